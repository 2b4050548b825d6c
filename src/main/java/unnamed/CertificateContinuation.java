/*
 * Carries the suspended state of CertificateChecker.checkCertificate between resumptions. It has
 * slots for the connection, certificate, route, handshake and a byte buffer, plus the last resumed
 * value and a state label.
 */
package unnamed;

import java.security.cert.Certificate;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CertificateContinuation extends ContinuationImpl {
    public lc6 connection;
    public Certificate certificate;
    public i46 route;
    public ao1 handshake;
    public byte[] buffer;
    public Object result;
    public int resultLabel;
    public final CertificateChecker owner;

    public CertificateContinuation(CertificateChecker owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the top bit of resultLabel marks the label as a resumption. checkCertificate is
        // then re-entered with null arguments and this object as its continuation.
        this.resultLabel |= Integer.MIN_VALUE;
        return this.owner.checkCertificate(null, null, null, null, this);
    }
}
