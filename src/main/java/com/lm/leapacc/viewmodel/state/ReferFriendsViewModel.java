package com.lm.leapacc.viewmodel.state;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.DoubleObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.IntObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;

/**
 * Referral figures start at zero and the link at null until loaded.
 */
public final class ReferFriendsViewModel extends BaseViewModel {

    public IntObservableField referralCount = new IntObservableField(0, 1, null);

    /**
     * Amounts are doubles, so large sums may lose precision in display.
     */
    public DoubleObservableField rewardAmount = new DoubleObservableField(0.0, 1, null);

    public DoubleObservableField pendingReward = new DoubleObservableField(0.0, 1, null);

    public StringObservableField referralLink = new StringObservableField(null, 1, null);

}
