/*
 * Dialog subclass for the proxy-choice screen. Its confirm action opens, in the browser, a URL
 * read from app settings.
 */
package listeners;

import com.dorrafen.jetpackmvvm.base.activity.BaseVmActivity;
import com.lm.leapacc.ui.fragment.ChooseProxyFragment;

import app.user.session.AppSettings;
import dialogs.SubscriptionExpiresDialog;
import com.blankj.utilcode.util.StringUtils;

public final class ChooseProxyCallback extends SubscriptionExpiresDialog {
    public final ChooseProxyFragment fragment;


    public ChooseProxyCallback(ChooseProxyFragment chooseProxyFragment, BaseVmActivity<?> activity) {
        super(activity);
        fragment = chooseProxyFragment;
    }

    @Override
    public void onConfirm(SubscriptionExpiresDialog handler) {
        String powerUrl = AppSettings.INSTANCE.getPowUrl();
        // A null or empty URL is skipped silently, so confirming then has no effect.
        if (!StringUtils.isEmpty(powerUrl)) {
            fragment.openUrlInBrowser(powerUrl);
        }
    }
}
