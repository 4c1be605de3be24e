package com.lm.leapacc.viewmodel.state;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;

/**
 * Single input for a promo code; starts empty.
 */
public final class RedeemPromoCodeViewModel extends BaseViewModel {

    public StringObservableField promoCode = new StringObservableField();

}
