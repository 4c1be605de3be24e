/*
 * Carries the referral screen's bindable values, which the views read; nothing here derives or
 * checks them.
 */
package com.lm.leapacc.viewmodel.state;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.DoubleObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.IntObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;

/**
 * Referral figures start at zero and the link empty until loaded.
 */
public final class ReferFriendsViewModel extends BaseViewModel {

    public IntObservableField referralCount = new IntObservableField();

    /**
     * A double, so fractional amounts are kept.
     */
    public DoubleObservableField rewardAmount = new DoubleObservableField();

    /**
     * Separate from rewardAmount; this class never combines the two.
     */
    public DoubleObservableField pendingReward = new DoubleObservableField();

    public StringObservableField referralLink = new StringObservableField();

}
