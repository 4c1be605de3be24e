package app.net;

import android.text.TextUtils;

import com.lm.leapacc.data.model.bean.SessionToken;
import com.lm.leapacc.data.model.bean.UserInfoModel;
import com.tencent.mmkv.MMKV;

import app.ui.helper.AppConfig2;

import h6.b0_2;
import h6.t_2;
import h6.u_2;
import h6.z_2;

import java.io.IOException;
import java.util.UUID;

import l6.f_2;

/**
 * Sends every request to the configured host and adds app id, request id, request hash, token and
 * User-Agent headers.
 */
public final class AuthHeaderInterceptor implements u_2 {
    @Override
    public b0_2 intercept(u_2.a_2 chain) throws IOException {
        f_2 realChain = (f_2) chain;
        z_2 request = realChain.f;

        // Base URL
        String defaultBaseUrl = "https://api.service.example";
        String baseUrl = MMKV.g("leap_vpn").getString("key_base_url", "");

        if (baseUrl == null) {
            baseUrl = "";
        }

        if (baseUrl.isEmpty() || !baseUrl.startsWith("https://")) {
            baseUrl = defaultBaseUrl;
        }

        // Remove https:// prefix
        baseUrl = baseUrl.substring(8);

        t_2.a_2 urlBuilder = request.a.m();
        // Only the host changes; the scheme, path and query of the original request stay as they
        // were.
        urlBuilder.f(baseUrl);
        t_2 httpUrl = urlBuilder.b();

        z_2.a_2 requestBuilder = new z_2.a_2(request);
        requestBuilder.g(httpUrl);

        // Each request gets a fresh id, so the hash is worked out again for every call.
        String id = UUID.randomUUID().toString();
        requestBuilder.c.a("X-ML-AppId", "YOUR_APP_ID");
        requestBuilder.c.a("X-ML-ReqId", id);

        String appId = "YOUR_APP_ID";
        String str = HashUtils.shortTag(appId, id);

        // Sends an empty header, rather than leaving it out, when no tag is produced.
        requestBuilder.c.a("X-ML-ReqHash", str != null ? str : "");

        // X-ML-Token
        MMKV mmkv = MMKV.g("leap_vpn");
        // The token comes from the stored user JSON; no user, no session or no id all give an
        // empty X-ML-Token.
        String userJson = mmkv.c("user");
        UserInfoModel userInfo = TextUtils.isEmpty(userJson) ? null : (UserInfoModel) androidx.constraintlayout.core.a_2.a(userJson, UserInfoModel.class);
        SessionToken sessionToken = userInfo != null ? userInfo.getSessionToken() : null;
        String token = sessionToken != null ? sessionToken.getId() : null;
        requestBuilder.c.a("X-ML-Token", token != null ? token : "");

        // User-Agent
        requestBuilder.c.e("User-Agent");

        requestBuilder.c.a("User-Agent", AppConfig2.INSTANCE.getUserAgent());
        return realChain.b(requestBuilder.a(), realChain.b, realChain.c, realChain.d);
    }
}
