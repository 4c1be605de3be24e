package com.lm.leapacc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Only the included toolbar is bound, and the root has no variables.
 */
public class FragmentScanLoginStepInfoBindingImpl extends FragmentScanLoginStepInfoBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  
  @Nullable
  public final IncludeToolbarMainBinding mboundView11;
  
  public long mDirtyFlags = -1L;
  
  static {
    // There are 2 slots: the root at 0 and the include at 1.
    ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
    sIncludes = includedLayouts;
    includedLayouts.setIncludes(0, new String[] { "include_toolbar_main" }, new int[] { 1 }, new int[] { 2131492953 });
  }
  
  public FragmentScanLoginStepInfoBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    super(paramDataBindingComponent, paramView, 0);
    // The superclass is built before mapping, because no view fields need passing up.
    Object[] arrayOfObject = ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 2, sIncludes, null);
    IncludeToolbarMainBinding includeToolbarMainBinding = (IncludeToolbarMainBinding)arrayOfObject[1];
    this.mboundView11 = includeToolbarMainBinding;
    // This ties the toolbar's rebinds and lifecycle to this binding.
    setContainedBinding(includeToolbarMainBinding);
    ((LinearLayout)arrayOfObject[0]).setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
    // The flags are cleared first, then the child's pending bindings are flushed.
    ViewDataBinding.executeBindingsOn(this.mboundView11);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    // Child work counts as pending for this binding.
    if (this.mboundView11.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    this.mboundView11.invalidateAll();
    // The child is invalidated before the rebind is scheduled.
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner paramLifecycleOwner) {
    super.setLifecycleOwner(paramLifecycleOwner);
    // The lifecycle owner is forwarded so the include observes with the same owner.
    this.mboundView11.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject) {
    // Every id is accepted even though there are no variables.
    return true;
  }
}
