/*
 * Binding base for the per-app proxy layout that exposes its RecyclerView. It declares no bindable
 * variables.
 */
package com.lm.leapacc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPerAppProxyBinding extends ViewDataBinding {
  /**
   * The subclass fills this field from slot 2 of its mapped views, the view with id recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;
  
  public FragmentPerAppProxyBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
  }
}
