/*
 * Binding base for the promo code redemption layout. It keeps the redeem Button and two bindable
 * slots: a RedeemActions click handler and a view model. The getters read the fields directly, and
 * setting them is left to the abstract setters a subclass implements.
 */
package com.lm.leapacc.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lm.leapacc.ui.fragment.RedeemPromoCodeFragment;
import com.lm.leapacc.viewmodel.state.RedeemPromoCodeViewModel;

public abstract class FragmentRedeemPromoCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button redeemButton;
  
  @Bindable
  public RedeemPromoCodeFragment.RedeemActions mClickHandler;
  
  @Bindable
  public RedeemPromoCodeViewModel mViewModel;
  
  public FragmentRedeemPromoCodeBinding(Object bindingComponent, View root, int localFieldCount, Button redeemButton) {
    super(bindingComponent, root, localFieldCount);
    this.redeemButton = redeemButton;
  }
  
  @Nullable
  public RedeemPromoCodeFragment.RedeemActions getClickHandler() {
    return this.mClickHandler;
  }

  @Nullable
  public RedeemPromoCodeViewModel getViewModel() {
    return this.mViewModel;
  }

  public abstract void setClickHandler(@Nullable RedeemPromoCodeFragment.RedeemActions clickHandler);
  
  public abstract void setViewModel(@Nullable RedeemPromoCodeViewModel viewModel);
}
