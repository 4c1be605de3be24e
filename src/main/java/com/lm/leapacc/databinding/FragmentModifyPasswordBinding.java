/*
 * Binding base for the password-change layout, with a click proxy and a view model as bindable
 * fields. getHandler/setHandler and getViewmodel/setViewmodel are aliases. Their getters return
 * the same fields, and their setters forward to the abstract setClickHandler and setViewModel, so
 * both naming styles reach one implementation.
 */
package com.lm.leapacc.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lm.leapacc.ui.fragment.member.ModifyPasswordFragment;
import com.lm.leapacc.viewmodel.state.ModifyPasswordViewModel;

public abstract class FragmentModifyPasswordBinding extends ViewDataBinding {
  @Bindable
  public ModifyPasswordFragment.ClickProxy mClickHandler;
  
  @Bindable
  public ModifyPasswordViewModel mViewModel;
  
  public FragmentModifyPasswordBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
  
  public abstract void setClickHandler(@Nullable ModifyPasswordFragment.ClickProxy clickHandler);
  
  public abstract void setViewModel(@Nullable ModifyPasswordViewModel viewModel);

  @Nullable
  public ModifyPasswordFragment.ClickProxy getHandler() {
    return mClickHandler;
  }

  /**
   * Forwards instead of assigning mClickHandler directly, so the result is always the same as
   * calling setClickHandler.
   */
  public void setHandler(@Nullable ModifyPasswordFragment.ClickProxy handler) {
    setClickHandler(handler);
  }

  @Nullable
  public ModifyPasswordViewModel getViewmodel() {
    return mViewModel;
  }

  public void setViewmodel(@Nullable ModifyPasswordViewModel viewmodel) {
    setViewModel(viewmodel);
  }
}
