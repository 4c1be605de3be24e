/*
 * Routes the buy screen's billing and list events back to its fragment. SKU query results are
 * posted to the UI thread as a list-building task, and a tap on a list item selects that entry in
 * the VIP adapter.
 */
package listeners;

import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.leapacc.ui.fragment.BuyFragment;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class BuyListener implements OnItemClickListener, SkuDetailsResponseListener {
    public final BuyFragment fragment;

    public BuyListener(BuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> subscriptions) {
        BuyFragment fragment = this.fragment;
        int defaultMode = BuyFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The list is built through runOnUiThread, which runs the task at once only when already
        // on the UI thread. dismissLoading is called right after posting, so it can run before the
        // task does.
        fragment.getMActivity().runOnUiThread(new BuyListTask(subscriptions,fragment));
        fragment.dismissLoading();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        BuyFragment fragment = this.fragment;
        int defaultMode = BuyFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // position indexes the adapter's data list directly, so a position outside that list
        // throws.
        fragment.getVipAdapter().selectItem(fragment.getVipAdapter().getData().get(position));
    }
}
