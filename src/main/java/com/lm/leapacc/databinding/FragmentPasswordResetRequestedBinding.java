/*
 * Binding base for the password-reset-requested layout. It keeps only the TextView: the ImageView
 * passed to the constructor is not stored, and the view model setter is left to a subclass.
 */
package com.lm.leapacc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lm.leapacc.viewmodel.state.PasswordResetRequestedViewModel;

public abstract class FragmentPasswordResetRequestedBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;
  
  public FragmentPasswordResetRequestedBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.textView = textView;
  }
  
  public abstract void setViewModel(@Nullable PasswordResetRequestedViewModel viewModel);
}
