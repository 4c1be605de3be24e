/*
 * Binding base for the settings layout. It holds two Switch views, switchProtocolX and
 * switchPerAppProxy, and two bindable slots: a click proxy and a view model. getClick/setClick and
 * getVm/setVm are alias accessors: the getters read the fields, and the setters forward to the
 * abstract setClickHandler and setViewModel.
 */
package com.lm.leapacc.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lm.leapacc.ui.fragment.member.SettingsFragment;
import com.lm.leapacc.viewmodel.state.SettingViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Switch switchProtocolX;
  
  @Bindable
  public SettingsFragment.SettingsClickProxy mClickHandler;
  
  /**
   * Protected, so code outside this package and its subclasses reads it through getVm.
   */
  @Bindable
  protected SettingViewModel mViewModel;
  
  @NonNull
  public final Switch switchPerAppProxy;
  
  public FragmentSettingsBinding(Object bindingComponent, View root, int localFieldCount, Switch switchProtocolX, Switch switchPerAppProxy) {
    super(bindingComponent, root, localFieldCount);
    this.switchProtocolX = switchProtocolX;
    this.switchPerAppProxy = switchPerAppProxy;
  }
  
  public abstract void setClickHandler(@Nullable SettingsFragment.SettingsClickProxy clickHandler);
  
  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingsFragment.SettingsClickProxy getClick() {
    return mClickHandler;
  }

  public void setClick(@Nullable SettingsFragment.SettingsClickProxy click) {
    // Forwards instead of assigning the field, so the alias always does what setClickHandler does.
    setClickHandler(click);
  }

  @Nullable
  public SettingViewModel getVm() {
    return mViewModel;
  }

  public void setVm(@Nullable SettingViewModel vm) {
    setViewModel(vm);
  }
}
