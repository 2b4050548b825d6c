/*
 * Checks a server certificate chain for a host with Android's X509TrustManagerExtensions and
 * returns the list that call yields. Failures surface as SSLPeerUnverifiedException, with the
 * CertificateException as its cause. Two cleaners are equal when they hold the same trust manager
 * instance.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class AndroidCertificateChainCleaner extends ChainCleaner {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions extensions;

    public AndroidCertificateChainCleaner(X509TrustManager trustmanager, X509TrustManagerExtensions extensions) {
        this.trustManager = trustmanager;
        this.extensions = extensions;
    }

    @Override
    public List checkServerTrusted(String hostname, List chain) {
        // Both arguments must be non-null; getClass throws NullPointerException otherwise.
        chain.getClass();
        hostname.getClass();
        X509Certificate[] results = (X509Certificate[]) chain.toArray(new X509Certificate[0]);
        try {
            // The auth type is always passed as "RSA".
            List resultslist = this.extensions.checkServerTrusted(results, "RSA", hostname);
            resultslist.getClass();
            return resultslist;
        } catch (CertificateException e) {
            SSLPeerUnverifiedException ex = new SSLPeerUnverifiedException(e.getMessage());
            ex.initCause(e);
            // rethrow lets the checked exception leave without a throws clause, and the throw in
            // front of it tells Java the method ends here.
            throw rethrow(ex);
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AndroidCertificateChainCleaner && ((AndroidCertificateChainCleaner) obj).trustManager == this.trustManager;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.trustManager);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
