/*
 * Builds a single TLS SSLContext in the static initializer and applies it, together with a
 * hostname verifier, to an OkHttpClient builder. The context's trust manager passes every client
 * and server chain check to the platform's default X509TrustManager. Any failure while creating
 * the context aborts class initialization, so SSL_CONTEXT is never left unassigned.
 */
package app.net;

import okhttp3.OkHttpClient;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Objects;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class SslUtils {
    public static final PlatformDelegatingTrustManager TRUST_MANAGER = new PlatformDelegatingTrustManager();
    public static final SSLContext SSL_CONTEXT;

    /**
     * The same TRUST_MANAGER instance given to the context is handed to OkHttp, so the socket
     * factory and OkHttp check chains with the same manager.
     */
    public static final OkHttpClient.Builder applyPlatformTrust(OkHttpClient.Builder builder) {
        SSLSocketFactory socketFactory = SSL_CONTEXT.getSocketFactory();
        Objects.requireNonNull(socketFactory, "sslSocketFactory == null");
        builder.sslSocketFactory(socketFactory, TRUST_MANAGER);
        builder.hostnameVerifier(PlatformHostnameVerifier.INSTANCE);
        return builder;
    }

    // System default trust manager used to validate certificate chains
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            // The lookup runs again on every call, so each check builds a fresh factory.
            // Initialising it with a null KeyStore loads the system's default trust anchors.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // The first X509 manager found is returned; if there is none, the loop ends and the
            // exception below is thrown.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Wrapping the error lets the check methods report every failure as a
            // CertificateException.
            throw new CertificateException(e);
        }
        throw new CertificateException("No platform X509TrustManager");
    }

    public static final class PlatformDelegatingTrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Always returns an empty array, not the platform manager's list of issuers.
            return new X509Certificate[0];
        }
    }

    static {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new PlatformDelegatingTrustManager[]{TRUST_MANAGER}, new SecureRandom());
            SSL_CONTEXT = sslContext;
        } catch (Throwable th) {
            // Because sneakyThrow is declared to return, the compiler treats this line as an exit,
            // so the final SSL_CONTEXT counts as definitely assigned.
            throw sneakyThrow(th);
        }
    }

    // Rethrows the original exception, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
