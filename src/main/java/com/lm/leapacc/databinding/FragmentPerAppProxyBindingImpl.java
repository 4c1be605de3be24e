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

import com.lm.leapacc.viewmodel.state.HomeViewModel;

/**
 * Layout with an included toolbar at slot 1 and a RecyclerView at slot 2.
 */
public class FragmentPerAppProxyBindingImpl extends FragmentPerAppProxyBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  
  @Nullable
  public final IncludeToolbarMainBinding mboundView11;
  
  /**
   * All bits are set until the first executeBindings.
   */
  public long mDirtyFlags = -1L;
  
  static {
    // There are 3 slots: the root at 0, the include at 1 and the list at 2.
    ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    sIncludes = includedLayouts;
    // Index 0 means the include sits inside the root view, and it fills slot 1.
    includedLayouts.setIncludes(0, new String[] { "include_toolbar_main" }, new int[] { 1 }, new int[] { 2131492953 });
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.recycler_view, 2);
  }
  
  public FragmentPerAppProxyBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }
  
  // Receives the views mapped once by the public constructor
  private FragmentPerAppProxyBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
    // Slot 2 must be the RecyclerView because sViewsWithIds maps recycler_view to 2.
    super(paramDataBindingComponent, paramView, 0, (RecyclerView)arrayOfObject[2]);
    IncludeToolbarMainBinding includeToolbarMainBinding = (IncludeToolbarMainBinding)arrayOfObject[1];
    this.mboundView11 = includeToolbarMainBinding;
    // Registering the child lets this binding drive the child's bindings and lifecycle.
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
    // The child runs after the flags are cleared, so a rebind requested during it is not lost.
    ViewDataBinding.executeBindingsOn(this.mboundView11);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    // This is pending if either this binding or the included toolbar still has work.
    if (this.mboundView11.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 marks everything dirty here, and the included binding is invalidated separately.
      this.mDirtyFlags = 2L;
    } 
    this.mboundView11.invalidateAll();
    // The child is invalidated before the rebind is scheduled, so one pass covers both.
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner paramLifecycleOwner) {
    super.setLifecycleOwner(paramLifecycleOwner);
    // The included toolbar needs the same owner, or its LiveData bindings would not observe.
    this.mboundView11.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject) {
    // Only id 8 is claimed; any other id returns false.
    if (8 == paramInt) {
      // Variable 8 is accepted but not bound to any view in this layout
      HomeViewModel viewModel = (HomeViewModel)paramObject;
      return true;
    } 
    return false;
  }
}
