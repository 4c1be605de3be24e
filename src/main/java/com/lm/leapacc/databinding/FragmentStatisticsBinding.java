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
  public final TextView fourthTextView;
  
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;
  
  @Bindable
  public StatisticsFragment.ClickHandler mClickHandler;
  
  @Bindable
  public StatisticsViewModel mViewModel;
  
  /**
   * Views 1, 2, 5, 8 and 10 become fields. Both ImageViews and views 9 and 11 are discarded.
   */
  public FragmentStatisticsBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView1, TextView paramTextView2, ImageView paramImageView1, ImageView paramImageView2, CircleImageView paramCircleImageView, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, TextView paramTextView6) {
    super(paramObject, paramView, paramInt);
    this.firstTextView = paramTextView1;
    this.secondTextView = paramTextView2;
    this.avatarImage = paramCircleImageView;
    // The fourth TextView argument becomes thirdTextView, and the sixth becomes fourthTextView.
    this.thirdTextView = paramTextView4;
    this.fourthTextView = paramTextView6;
  }
  
  public abstract void setClickHandler(@Nullable StatisticsFragment.ClickHandler paramClickHandler);
  
  public abstract void setViewModel(@Nullable StatisticsViewModel paramStatisticsViewModel);
}
