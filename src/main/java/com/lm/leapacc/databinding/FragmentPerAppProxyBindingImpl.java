/*
 * Binds the per-app proxy layout, which nests the toolbar layout as a child binding. The
 * constructor maps the root, the included toolbar and the RecyclerView, then links the toolbar as
 * a contained binding. After that, invalidateAll, executeBindings, hasPendingBindings and
 * setLifecycleOwner each act on this binding and pass through to the toolbar, so the two refresh
 * together.
 */
package com.lm.leapacc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.lm.leapacc.R;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentPerAppProxyBindingImpl extends FragmentPerAppProxyBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  
  @Nullable
  public final IncludeToolbarMainBinding includeToolbar;
  
  public long mDirtyFlags = -1L;
  
  static {
    // The include_toolbar_main layout is placed inside slot 0 and receives slot 1. The size of 3
    // matches the slot count given to mapBindings: root, toolbar and recycler.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] { "include_toolbar_main" }, new int[] { 1 }, new int[] { R.layout.include_toolbar_main });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 2);
  }
  
  public FragmentPerAppProxyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  
  // Receives the views mapped once by the public constructor
  private FragmentPerAppProxyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView)bindings[2]);
    this.includeToolbar = (IncludeToolbarMainBinding)bindings[1];
    // Registers the toolbar as a child, so the library treats it as part of this binding.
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
    // Clears this binding's own flags under the lock first, then runs the toolbar's pending work
    // outside the lock.
    ViewDataBinding.executeBindingsOn(this.includeToolbar);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    // Pending work in the included toolbar also counts, so a caller waiting on this binding waits
    // for both.
    if (this.includeToolbar.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 (value 2) is the only flag this class sets. Any nonzero value reads as pending.
      this.mDirtyFlags = 2L;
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
    // Forwarded so the toolbar observes with the same owner as its host.
    this.includeToolbar.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (8 == variableId) {
      // Variable 8 is accepted but not bound to any view in this layout
      return true;
    } 
    return false;
  }
}
