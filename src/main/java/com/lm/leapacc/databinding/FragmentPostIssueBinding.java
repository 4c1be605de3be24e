/*
 * Binding base for the issue-posting layout, holding one bindable view model. getViewmodel and
 * setViewmodel are lower-case aliases: the getter reads the field and the setter forwards to the
 * abstract setViewModel.
 */
package com.lm.leapacc.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lm.leapacc.viewmodel.state.PostIssueViewModel;

public abstract class FragmentPostIssueBinding extends ViewDataBinding {
  @Bindable
  public PostIssueViewModel mViewModel;
  
  public FragmentPostIssueBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
  
  public abstract void setViewModel(@Nullable PostIssueViewModel viewModel);

  @Nullable
  public PostIssueViewModel getViewmodel() {
    return mViewModel;
  }

  /**
   * Forwards the value, so this alias always behaves like setViewModel.
   */
  public void setViewmodel(@Nullable PostIssueViewModel viewmodel) {
    setViewModel(viewmodel);
  }
}
