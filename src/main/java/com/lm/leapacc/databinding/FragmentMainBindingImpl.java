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

/**
 * Binding for a layout with no variables. Views 1 and 2 are looked up by id, and nothing else is
 * bound.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  
  /**
   * It starts at -1 so that every bit is dirty until the first executeBindings clears it.
   */
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // This maps a resource id to a slot in the array from mapBindings. The constructor casts slot
    // 1 to ViewPager2 and slot 2 to BottomNavigationViewEx.
    sparseIntArray.put(2131296646, 1);
    sViewsWithIds.put(2131296645, 2);
  }
  
  public FragmentMainBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    // A count of 3 covers slots 0 to 2: the root and the two views with ids.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
  }
  
  // Receives the views mapped once by the public constructor
  private FragmentMainBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
    // The slot order is fixed by sViewsWithIds, and here the pager is passed after the navigation
    // view.
    super(paramDataBindingComponent, paramView, 0, (BottomNavigationViewEx)arrayOfObject[2], (ViewPager2)arrayOfObject[1]);
    ((LinearLayout)arrayOfObject[0]).setTag(null);
    setRootTag(paramView);
    // This marks everything dirty so that the first frame runs executeBindings.
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    // There are no expressions to evaluate, so a run only clears the dirty flags.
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
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject) {
    // This returns true for any id, so callers never learn that a variable is unknown here.
    return true;
  }
}
