/*
 * Binds the main fragment layout by mapping its root LinearLayout, a ViewPager2 and a
 * BottomNavigationViewEx once, at construction, and passing the two child views to
 * FragmentMainBinding. The layout declares no variables, so a binding pass only clears
 * mDirtyFlags. That field is guarded by this object's lock and read by hasPendingBindings.
 */
package com.lm.leapacc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.lm.leapacc.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  
  /**
   * Starts with every bit set (-1L), so a pass is reported as pending until executeBindings first
   * runs.
   */
  public long mDirtyFlags = -1L;
  
  static {
    // Maps view IDs to slots in the array that mapBindings returns: slot 1 is the pager and slot 2
    // the bottom bar. Slot 0 is always the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mainViewpager, 1);
    sViewsWithIds.put(R.id.mainBottom, 2);
  }
  
  public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 3 covers the root and the two views with IDs. No included layouts are passed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  
  // Receives the views mapped once by the public constructor
  private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (BottomNavigationViewEx)bindings[2], (ViewPager2)bindings[1]);
    ((LinearLayout)bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting bit 0 keeps hasPendingBindings true until the scheduled pass clears it.
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every variable id without storing anything, so no id is ever rejected.
    return true;
  }
}
