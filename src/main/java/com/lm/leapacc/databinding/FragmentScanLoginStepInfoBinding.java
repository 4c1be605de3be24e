/*
 * Binding base for the scan-login step info layout. It carries no views or variables and only
 * forwards construction to ViewDataBinding.
 */
package com.lm.leapacc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentScanLoginStepInfoBinding extends ViewDataBinding {
  public FragmentScanLoginStepInfoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
