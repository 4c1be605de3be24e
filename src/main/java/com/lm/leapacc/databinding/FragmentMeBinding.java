/*
 * Holds the Me screen's image view and upgrade text view, plus two bindable slots: a click handler
 * and a view model. Subclasses must supply the setters for those slots. The getters return the
 * stored fields unchanged.
 */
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
   * ivVip is accepted but not stored. Only upgradeText and imageView are kept.
   */
  public FragmentMeBinding(Object bindingComponent, View root, int localFieldCount, TextView upgradeText, ImageView ivVip, ImageView imageView) {
    super(bindingComponent, root, localFieldCount);
    this.upgradeText = upgradeText;
    this.imageView = imageView;
  }
  
  public abstract void setClickHandler(@Nullable MeFragment.MeNavActions clickHandler);
  
  public abstract void setViewModel(@Nullable MeViewModel viewModel);

  @Nullable
  public MeFragment.MeNavActions getClickHandler() {
    return mClickHandler;
  }

  @Nullable
  public MeViewModel getViewModel() {
    return mViewModel;
  }
}
