package com.lm.leapacc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lm.leapacc.ui.fragment.MeFragment;
import com.lm.leapacc.viewmodel.state.MeViewModel;

public abstract class FragmentMeBinding extends ViewDataBinding {
  @Bindable
  public MeFragment.MeNavActions mClickHandler;
  
  @NonNull
  public final ImageView imageView;
  
  @NonNull
  public final TextView upgradeText;
  
  @Bindable
  public MeViewModel mViewModel;
  
  /**
   * The first ImageView is accepted but not kept; only the second becomes imageView.
   */
  public FragmentMeBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView, ImageView paramImageView1, ImageView paramImageView2) {
    super(paramObject, paramView, paramInt);
    this.upgradeText = paramTextView;
    this.imageView = paramImageView2;
  }
  
  public abstract void setClickHandler(@Nullable MeFragment.MeNavActions paramMeNavActions);
  
  public abstract void setViewModel(@Nullable MeViewModel paramMeViewModel);

  @Nullable
  public MeFragment.MeNavActions getClickHandler() {
    return mClickHandler;
  }

  @Nullable
  public MeViewModel getViewModel() {
    return mViewModel;
  }
}
