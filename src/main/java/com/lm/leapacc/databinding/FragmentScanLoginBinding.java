/*
 * Binding base for the scan-login layout, with one bindable slot, a ViewProxy click handler, whose
 * setter a subclass provides. It exposes no views and no getter.
 */
package com.lm.leapacc.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lm.leapacc.ui.fragment.member.ScanLoginFragment;

public abstract class FragmentScanLoginBinding extends ViewDataBinding {
  @Bindable
  public ScanLoginFragment.ViewProxy mClickHandler;
  
  public FragmentScanLoginBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
  
  public abstract void setClickHandler(@Nullable ScanLoginFragment.ViewProxy clickHandler);
}
