package listeners;

import com.android.billingclient.api.SkuDetails;
import com.lm.leapacc.ui.fragment.BuyFragment;

import java.util.List;

/**
 * Puts the queried products into the Buy list on the UI thread; a null list (billing not ready or
 * failed) empties it.
 */
public final class BuyListTask implements Runnable {
    private final List<SkuDetails> subscriptions;
    private final BuyFragment fragment;

    public BuyListTask(List<SkuDetails> subscriptions, BuyFragment fragment) {
        this.subscriptions = subscriptions;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Run this on the UI thread, not from the billing callback, because it changes the adapter
        // the list shows.
        fragment.getVipAdapter().setList(subscriptions);
    }
}
