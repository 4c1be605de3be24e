/*
 * Binding base for the refer-friends layout, with three bindable slots: a click proxy, a
 * BindingVariables holder for referral data, and a view model. Each slot has a pair of short alias
 * accessors (getClick/setClick, getBindingVariables/setBindingVariables, getVm/setVm). Each getter
 * reads its field, and each setter forwards to the matching abstract setter, so a subclass
 * implements each assignment once.
 */
package com.lm.leapacc.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.helper.BindingVariables;

import com.lm.leapacc.ui.fragment.member.ReferFriendsFragment;
import com.lm.leapacc.viewmodel.state.ReferFriendsViewModel;

public abstract class FragmentReferFriendsBinding extends ViewDataBinding {
  @Bindable
  public ReferFriendsFragment.ReferFriendsClickProxy mClickHandler;
  
  @Bindable
  public BindingVariables mReferralData;
  
  /**
   * Unlike the other two slots this field is protected, so code outside this package and its
   * subclasses reaches it only through getVm.
   */
  @Bindable
  protected ReferFriendsViewModel mViewModel;
  
  public FragmentReferFriendsBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
  
  public abstract void setClickHandler(@Nullable ReferFriendsFragment.ReferFriendsClickProxy clickHandler);
  
  public abstract void setReferralData(@Nullable BindingVariables referralData);
  
  public abstract void setViewModel(@Nullable ReferFriendsViewModel viewModel);

  @Nullable
  public BindingVariables getBindingVariables() {
    return mReferralData;
  }

  public void setBindingVariables(@Nullable BindingVariables bindingVariables) {
    setReferralData(bindingVariables);
  }

  @Nullable
  public ReferFriendsViewModel getVm() {
    return mViewModel;
  }

  public void setVm(@Nullable ReferFriendsViewModel vm) {
    setViewModel(vm);
  }

  @Nullable
  public ReferFriendsFragment.ReferFriendsClickProxy getClick() {
    return mClickHandler;
  }

  public void setClick(@Nullable ReferFriendsFragment.ReferFriendsClickProxy click) {
    setClickHandler(click);
  }
}
