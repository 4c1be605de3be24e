/*
 * Binds the scan-login step info layout, whose only mapped content is an included toolbar. The
 * public constructor calls super, maps the views with no view-ID table, and links the toolbar as a
 * contained binding. Invalidation, the binding pass, pending checks and the lifecycle owner are
 * all passed through to the toolbar. setVariable accepts any id without storing it.
 */
package com.lm.leapacc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lm.leapacc.R;

public class FragmentScanLoginStepInfoBindingImpl extends FragmentScanLoginStepInfoBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  
  @Nullable
  public final IncludeToolbarMainBinding includeToolbar;
  
  public long mDirtyFlags = -1L;
  
  static {
    // Two slots: the root LinearLayout at 0 and the included toolbar at 1, matching the count
    // given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, new String[] { "include_toolbar_main" }, new int[] { 1 }, new int[] { R.layout.include_toolbar_main });
  }
  
  public FragmentScanLoginStepInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The view-ID table is null because no views beyond the root and the include are needed.
    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null);
    this.includeToolbar = (IncludeToolbarMainBinding)bindings[1];
    setContainedBinding(this.includeToolbar);
    ((LinearLayout)bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
    ViewDataBinding.executeBindingsOn(this.includeToolbar);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    if (this.includeToolbar.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 marks a full rebind. The constructor's call sets it, so the first scheduled pass
      // runs.
      this.mDirtyFlags = 1L;
    } 
    this.includeToolbar.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.includeToolbar.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
