package app.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

/**
 * Despite the name, this hands off to the platform default hostname check.
 */
public final class TrustAllHostnameVerifier implements HostnameVerifier {
    public static final TrustAllHostnameVerifier INSTANCE = new TrustAllHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // This local is never read; the result depends only on the default verifier.
        X509TrustManager trustManager = SslUtils.TRUST_ALL_MANAGER;
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
