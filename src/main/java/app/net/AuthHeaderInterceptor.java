/*
 * Rewrites each outgoing OkHttp request before sending it. The host is replaced with the base URL
 * stored in the "leap_vpn" MMKV store, or a fixed default. It then adds an app id, a fresh random
 * request id with a hash derived from both, the stored user's session token, and a replacement
 * User-Agent.
 */
package app.net;

import android.text.TextUtils;

import com.lm.leapacc.data.model.bean.SessionToken;
import com.lm.leapacc.data.model.bean.UserInfoModel;
import com.tencent.mmkv.MMKV;

import app.ui.helper.AppConfig;

import com.blankj.utilcode.util.GsonUtils;

import java.io.IOException;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // Base URL
        String defaultBaseUrl = "https://api.service.example";
        // The empty default means an unset key falls through to the fixed default below.
        String baseUrl = MMKV.mmkvWithID("leap_vpn").getString("key_base_url", "");

        if (baseUrl == null) {
            baseUrl = "";
        }

        if (baseUrl.isEmpty() || !baseUrl.startsWith("https://")) {
            baseUrl = defaultBaseUrl;
        }

        // Remove https:// prefix
        baseUrl = baseUrl.substring(8);

        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        // Only the host changes; the scheme, port, path and query of the original request stay as
        // they were.
        urlBuilder.host(baseUrl);
        HttpUrl httpUrl = urlBuilder.build();

        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.url(httpUrl);

        String id = UUID.randomUUID().toString();
        requestBuilder.addHeader("X-ML-AppId", "YOUR_APP_ID");
        requestBuilder.addHeader("X-ML-ReqId", id);

        String appId = "YOUR_APP_ID";
        String reqHash = HashUtils.shortTag(appId, id);

        requestBuilder.addHeader("X-ML-ReqHash", reqHash != null ? reqHash : "");

        // X-ML-Token
        MMKV mmkv = MMKV.mmkvWithID("leap_vpn");
        String userJson = mmkv.decodeString("user");
        // Each step from JSON to user, session token and id may yield null, and any null ends in
        // an empty token header rather than no header.
        UserInfoModel userInfo = TextUtils.isEmpty(userJson) ? null : GsonUtils.fromJson(userJson, UserInfoModel.class);
        SessionToken sessionToken = userInfo != null ? userInfo.getSessionToken() : null;
        String token = sessionToken != null ? sessionToken.getId() : null;
        requestBuilder.addHeader("X-ML-Token", token != null ? token : "");

        // User-Agent
        requestBuilder.removeHeader("User-Agent");

        requestBuilder.addHeader("User-Agent", AppConfig.INSTANCE.getUserAgent());
        return chain.proceed(requestBuilder.build());
    }
}
