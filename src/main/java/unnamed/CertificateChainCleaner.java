/*
 * Rebuilds a presented certificate chain into a path that ends at a trusted root. It starts from
 * the first certificate and repeatedly takes the last one in the path. If the TrustRootFinder
 * knows a trusted issuer for it, that issuer is appended; if not, the presented certificate that
 * signed it is moved into the path. The walk ends at a self-signed trust root, or when no signer
 * is found after a trust root was added, or after nine passes. Failures are
 * SSLPeerUnverifiedException, rethrown unchecked through sneakyThrow.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import kotlin.jvm.internal.Intrinsics;

public final class CertificateChainCleaner extends HashUtil {
    public final TrustRootFinder trustRootFinder;

    public CertificateChainCleaner(TrustRootFinder trustRootFinder) {
        super();
        trustRootFinder.getClass();
        this.trustRootFinder = trustRootFinder;
    }

    /**
     * The candidate's subject must equal the certificate's issuer, and getBasicConstraints must be
     * at least i (it is -1 for a non-CA). The signature must also verify with the candidate's
     * public key; a verification failure gives false instead of throwing.
     */
    public static boolean isIssuedBy(X509Certificate x509Certificate, X509Certificate x509Certificate2, int i) {
        if (Intrinsics.areEqual(x509Certificate.getIssuerDN(), x509Certificate2.getSubjectDN()) && x509Certificate2.getBasicConstraints() >= i) {
            try {
                x509Certificate.verify(x509Certificate2.getPublicKey());
                return true;
            } catch (GeneralSecurityException unused) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CertificateChainCleaner) {
            return Intrinsics.areEqual(((CertificateChainCleaner) obj).trustRootFinder, this.trustRootFinder);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.trustRootFinder.hashCode();
    }

    @Override
    public final List cleanChain(String str, List list) {
        try {
            list.getClass();
            str.getClass();
            // Copying into a deque leaves the caller's list untouched and lets used certificates
            // be removed as they are placed.
            ArrayDeque arrayDeque = new ArrayDeque(list);
            ArrayList arrayList = new ArrayList();
            Object first = arrayDeque.removeFirst();
            first.getClass();
            arrayList.add((X509Certificate) first);
            boolean z = false;
            nextSigner:
            for (int i = 0; i < 9; i++) {
                Object obj = arrayList.get(arrayList.size() - 1);
                obj.getClass();
                X509Certificate x509Certificate = (X509Certificate) obj;
                X509Certificate findTrustRoot = this.trustRootFinder.findTrustRoot(x509Certificate);
                if (findTrustRoot == null) {
                    Iterator it = arrayDeque.iterator();
                    it.getClass();
                    while (it.hasNext()) {
                        Object next = it.next();
                        next.getClass();
                        X509Certificate x509Certificate2 = (X509Certificate) next;
                        // Passing size - 1 makes the signer allow as many CAs below it as the path
                        // already has. With only the leaf the signer needs 0, which means it must
                        // be a CA; with leaf plus one intermediate it needs 1.
                        if (isIssuedBy(x509Certificate, x509Certificate2, arrayList.size() - 1)) {
                            // Removing the signer keeps it from being matched again later in the
                            // walk.
                            it.remove();
                            arrayList.add(x509Certificate2);
                            continue nextSigner;
                        }
                    }
                    // z becomes true only after a trust root has been appended. A path with no
                    // trusted anchor fails here, while one whose anchor is not self-signed is
                    // returned as it is.
                    if (!z) {
                        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed ".concat(x509Certificate.toString()));
                    }
                    return arrayList;
                }
                // When the leaf is itself the trusted certificate, it is not appended a second
                // time.
                if (arrayList.size() > 1 || !x509Certificate.equals(findTrustRoot)) {
                    arrayList.add(findTrustRoot);
                }
                // size - 2 counts the certificates below the root. A self-signed root ends the
                // path; otherwise the next pass looks for the root's own issuer.
                if (isIssuedBy(findTrustRoot, findTrustRoot, arrayList.size() - 2)) {
                    return arrayList;
                }
                z = true;
            }
            throw new SSLPeerUnverifiedException("Certificate chain too long: ".concat(arrayList.toString()));
        } catch (Throwable thrown) {
            // The original throwable, checked or not, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
