package listeners;

import com.dorrafen.jetpackmvvm.base.activity.BaseVmActivity;
import com.lm.leapacc.ui.fragment.ChooseProxyFragment;

import actions.ActionHandler;
import app.user.session.AppSettings;
import stringutil.StringUtils;

public final class ChooseProxyCallback extends ActionHandler {
    public final ChooseProxyFragment fragment;


    public ChooseProxyCallback(ChooseProxyFragment chooseProxyFragment, BaseVmActivity<?> activity) {
        super(activity);
        fragment = chooseProxyFragment;
    }

    @Override
    public void handle(ActionHandler handler) {
        String powerUrl = AppSettings.sharedInstance.getPowUrl();
        if (!StringUtils.isEmpty(powerUrl)) {
            fragment.openUrlInBrowser(powerUrl);
        }
    }
}
