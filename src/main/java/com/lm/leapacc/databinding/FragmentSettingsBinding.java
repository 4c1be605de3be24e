package com.lm.leapacc.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lm.leapacc.ui.fragment.member.SettingsFragment;
import com.lm.leapacc.viewmodel.state.SettingViewModel;

/**
 * Two switches are exposed in constructor order: the first and then the second.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Switch switchProtocolX;
  
  @Bindable
  public SettingsFragment.SettingsClickProxy mClickHandler;
  
  @Bindable
  protected SettingViewModel mViewModel;
  
  @NonNull
  public final Switch secondSwitch;

  /** The per-app proxy switch, also known as secondSwitch. */
  @NonNull
  public final Switch switchPerAppProxy;
  
  /**
   * The argument order must follow the layout's id order used by the subclass.
   */
  public FragmentSettingsBinding(Object paramObject, View paramView, int paramInt, Switch paramSwitch1, Switch paramSwitch2) {
    super(paramObject, paramView, paramInt);
    this.switchProtocolX = paramSwitch1;
    this.secondSwitch = paramSwitch2;
    this.switchPerAppProxy = paramSwitch2;
  }
  
  public abstract void setClickHandler(@Nullable SettingsFragment.SettingsClickProxy paramSettingsClickProxy);
  
  public abstract void setViewModel(@Nullable SettingViewModel paramSettingViewModel);

  @Nullable
  public SettingsFragment.SettingsClickProxy getClick() {
    return mClickHandler;
  }

  public void setClick(@Nullable SettingsFragment.SettingsClickProxy click) {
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
