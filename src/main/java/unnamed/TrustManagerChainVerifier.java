/*
 * Validates a server certificate chain for a hostname through Android's X509TrustManagerExtensions
 * and returns the chain the platform verified. A certificate failure comes back as
 * SSLPeerUnverifiedException, raised without a throws clause through rethrow. Two verifiers are
 * equal only when they wrap the very same trust manager object, and they hash by that object's
 * identity.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class TrustManagerChainVerifier extends HashUtil {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions trustManagerExtensions;

    public TrustManagerChainVerifier(X509TrustManager x509TrustManager, X509TrustManagerExtensions x509TrustManagerExtensions) {
        this.trustManager = x509TrustManager;
        this.trustManagerExtensions = x509TrustManagerExtensions;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the wrapped trust manager by identity, not equals; hashCode uses the identity
        // hash to stay consistent with this.
        return (obj instanceof TrustManagerChainVerifier) && ((TrustManagerChainVerifier) obj).trustManager == this.trustManager;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.trustManager);
    }

    @Override
    public final List checkServerTrusted(String hostname, List list) {
        try {
            list.getClass();
            hostname.getClass();
            X509Certificate[] certificates = (X509Certificate[]) list.toArray(new X509Certificate[0]);
            try {
                // Passes the RSA auth type and the hostname along with the chain as an array.
                List<X509Certificate> trusted = this.trustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname);
                trusted.getClass();
                return trusted;
            } catch (CertificateException e) {
                // Turns the checked CertificateException into the peer-unverified type and keeps
                // the original exception as its cause.
                SSLPeerUnverifiedException unverified = new SSLPeerUnverifiedException(e.getMessage());
                unverified.initCause(e);
                throw unverified;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
