package com.lm.leapacc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lm.leapacc.app.weight.CircleImageView;
import com.lm.leapacc.ui.fragment.StatisticsFragment;
import com.lm.leapacc.viewmodel.state.StatisticsViewModel;

/**
 * Several constructor views are accepted but dropped, and only the fields below are kept.
 */
public abstract class FragmentStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;
  
  @NonNull
  public final TextView productTitle;
  
  @NonNull
  public final TextView autoFirstTextView;

  @NonNull
  public final TextView autoSecondTextView;

  @NonNull
  public final TextView productSubTitle;
  
  @Bindable
  public StatisticsFragment.ClickHandler mClickHandler;
  
  @Bindable
  public StatisticsViewModel mViewModel;
  
  /**
   * Views 1, 2, 5, 8 and 10 become fields. Both ImageViews and views 9 and 11 are discarded.
   */
  public FragmentStatisticsBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView1, TextView paramTextView2, ImageView paramImageView1, ImageView paramImageView2, CircleImageView paramCircleImageView, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, TextView paramTextView6) {
    super(paramObject, paramView, paramInt);
    this.autoFirstTextView = paramTextView1;
    this.autoSecondTextView = paramTextView2;
    this.avatarImage = paramCircleImageView;
    // The fourth TextView argument becomes productSubTitle, and the sixth becomes productTitle.
    this.productSubTitle = paramTextView4;
    this.productTitle = paramTextView6;
  }
  
  public abstract void setClickHandler(@Nullable StatisticsFragment.ClickHandler paramClickHandler);
  
  public abstract void setViewModel(@Nullable StatisticsViewModel paramStatisticsViewModel);

  @Nullable
  public StatisticsFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @Nullable
  public StatisticsViewModel getViewModel() {
    return mViewModel;
  }
}
