/*
 * Validates TLS server chains against the platform's default trust store, then applies public-key
 * pinning from a PinningPolicy snapshot read through PageFetcher. Each server-check overload works
 * out a host name: none for the two-argument form, the handshake session's peer host for an
 * SSLSocket, and the peer host for an SSLEngine. It then calls checkPinnedChain, which runs the
 * platform check, extracts each certificate's SubjectPublicKeyInfo with DerParser, hashes it and
 * compares the Base64 hashes with the host's pins. Mismatches go to PageFetcher.cacheResult; of
 * the pin outcomes, only a mismatch under an enforcing, unexpired policy throws. Client
 * certificates are refused.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.net.Socket;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.internal.ProgressionUtilKt;
import kotlinx.datetime.Clock;
import kotlinx.datetime.Instant;
import kotlin.text.StringsKt;

public final class PinningTrustManager extends X509ExtendedTrustManager {
    /**
     * Wraps platformTrustManager; its host-aware checkServerTrusted returns the chain as validated
     * against the trust store, and pins are compared against that chain rather than the one the
     * peer sent.
     */
    public final X509TrustManagerExtensions chainCleaner;
    public final X509TrustManager platformTrustManager;

    public PinningTrustManager() throws KeyStoreException, NoSuchAlgorithmException {
        // Initialising with a null KeyStore makes the factory use the system's default trust
        // anchors.
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        TrustManager[] trustManagers = factory.getTrustManagers();
        ArrayList x509Managers = new ArrayList();
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                x509Managers.add(trustManager);
            }
        }
        // single throws when the factory yields no X509TrustManager or more than one, so
        // construction fails rather than picking one.
        X509TrustManager x509TrustManager = (X509TrustManager) CollectionsKt.single(x509Managers);
        this.platformTrustManager = x509TrustManager;
        this.chainCleaner = new X509TrustManagerExtensions(x509TrustManager);
    }

    @Override // javax.net.ssl.X509TrustManager
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Every client-check overload rejects, whatever the chain.
        throw new CertificateException("client certificates are not accepted");
    }

    @Override // javax.net.ssl.X509TrustManager
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // No host is known here, so checkPinnedChain falls back to platform validation alone and
        // pinning never applies.
        checkPinnedChain(chain, authType, null);
    }

    @Override // javax.net.ssl.X509TrustManager
    public X509Certificate[] getAcceptedIssuers() {
        return this.platformTrustManager.getAcceptedIssuers();
    }

    @Override // javax.net.ssl.X509ExtendedTrustManager
    public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
        throw new CertificateException("client certificates are not accepted");
    }

    @Override // javax.net.ssl.X509ExtendedTrustManager
    public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
        throw new CertificateException("client certificates are not accepted");
    }

    @Override // javax.net.ssl.X509ExtendedTrustManager
    public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
        String host = null;
        // A host is found only for an SSLSocket whose handshake session is present; otherwise it
        // stays null and the chain is not pinned.
        SSLSocket sslSocket = socket instanceof SSLSocket ? (SSLSocket) socket : null;
        if (sslSocket != null) {
            SSLSession handshakeSession = sslSocket.getHandshakeSession();
            if (handshakeSession != null) {
                host = handshakeSession.getPeerHost();
            }
        }
        checkPinnedChain(chain, authType, host);
    }

    @Override // javax.net.ssl.X509ExtendedTrustManager
    public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
        // A null engine yields a null host and platform-only validation.
        checkPinnedChain(chain, authType, engine != null ? engine.getPeerHost() : null);
    }

    public final void checkPinnedChain(X509Certificate[] chain, String authType, String host) throws CertificateException {
        PinResult blocked = PinResult.MISMATCH_BLOCKED;
        // A blank host such as "  " is treated like null: only the plain platform check runs.
        if (host == null || StringsKt.isBlank(host)) {
            this.platformTrustManager.checkServerTrusted(chain, authType);
            return;
        }
        // Throws CertificateException when the chain fails platform validation for this host, so
        // pin evaluation only ever sees chains that already passed.
        List validatedChain = (List) this.chainCleaner.checkServerTrusted(chain, authType, host);
        PageFetcher pageFetcher = PageFetcher.INSTANCE;
        ArrayList encodedChain = new ArrayList(CollectionsKt.collectionSizeOrDefault(validatedChain, 10));
        Iterator it = validatedChain.iterator();
        while (it.hasNext()) {
            encodedChain.add(((X509Certificate) it.next()).getEncoded());
        }
        // Read once; the same instant is used for the expiry test and for any failure report.
        Instant now = Clock.System.INSTANCE.now();
        // With no fetcher, or no policy value, PinningPolicy.DEFAULT is used. The snapshot is
        // taken once, so the pin lookups and the reported version all refer to one policy object.
        PolicyReference fetcherContext = PageFetcher.fetcher;
        PinningPolicy snapshot;
        if (fetcherContext != null) {
            snapshot = fetcherContext.getPolicy().getValue();
        } else {
            snapshot = null;
        }
        if (snapshot == null) {
            snapshot = PinningPolicy.DEFAULT;
        }
        // Once the policy has expired, mismatches are only reported.
        PinningMode effectiveMode;
        // Because the test is >= 0, a policy already counts as expired at exactly expiresAt.
        if (now.compareTo(snapshot.expiresAt) >= 0) {
            effectiveMode = PinningMode.REPORT;
        } else {
            effectiveMode = snapshot.mode;
        }
        PinResult result;
        // Mode OFF, or no pins for this host, gives NOT_PINNED without parsing or hashing any
        // certificate.
        if (effectiveMode != PinningMode.OFF && snapshot.pinsFor(host) != null) {
            List publicKeyHashes = new ArrayList();
            Iterator it2 = encodedChain.iterator();
            while (it2.hasNext()) {
                byte[] certBytes = (byte[]) it2.next();
                // Locate the SubjectPublicKeyInfo element of the DER-encoded TBSCertificate.
                byte[] keyInfo = null;
                // The whole certificate must be a DER SEQUENCE (tag 48, 0x30) ending exactly at
                // the array's end; any other tag or trailing bytes leaves keyInfo null.
                DerHeader certificate = DerParser.readHeader(0, certBytes);
                if (certificate != null && certificate.tag == 48 && certificate.end == certBytes.length) {
                    DerHeader tbs = DerParser.readHeader(certificate.contentStart, certBytes);
                    if (tbs != null) {
                        int tbsEnd = tbs.end;
                        if (tbs.tag == 48) {
                            int offset = tbs.contentStart;
                            DerHeader first = DerParser.readHeader(offset, certBytes);
                            // TBSCertificate may begin with an explicit [0] version element (tag
                            // 160, 0xA0). When present, the offset moves past it and the next
                            // header must parse. When absent, the first element is counted among
                            // the five fields skipped below.
                            if (first != null && (first.tag != 160 || DerParser.readHeader(offset = first.end, certBytes) != null)) {
                                // Skips the five X.509 fields before the key: serial number,
                                // signature algorithm, issuer, validity and subject. Every skipped
                                // element must end inside the TBSCertificate, or no key is taken.
                                int skipped = 0;
                                while (true) {
                                    if (skipped >= 5) {
                                        DerHeader keyHeader = DerParser.readHeader(offset, certBytes);
                                        if (keyHeader == null || keyHeader.tag != 48) {
                                            break;
                                        }
                                        int keyEnd = keyHeader.end;
                                        if (keyEnd > tbsEnd) {
                                            break;
                                        }
                                        // Copies from the header's start, so the bytes hashed are
                                        // the complete DER encoding of SubjectPublicKeyInfo, tag
                                        // and length included.
                                        keyInfo = Arrays.copyOfRange(certBytes, keyHeader.start, keyEnd);
                                        break;
                                    }
                                    DerHeader element = DerParser.readHeader(offset, certBytes);
                                    if (element == null) {
                                        break;
                                    }
                                    offset = element.end;
                                    if (offset > tbsEnd) {
                                        break;
                                    }
                                    skipped++;
                                }
                            }
                        }
                    }
                }
                // A certificate whose key could not be located adds no hash, so it can never
                // satisfy a pin.
                String hash;
                if (keyInfo != null) {
                    Base64.Encoder encoding = Base64.getEncoder();
                    // SHA-256 of the SubjectPublicKeyInfo
                    long[] roundConstantValues = {1116352408L, 1899447441L, 3049323471L, 3921009573L, 961987163L, 1508970993L,
                            2453635748L, 2870763221L, 3624381080L, 310598401L, 607225278L, 1426881987L,
                            1925078388L, 2162078206L, 2614888103L, 3248222580L, 3835390401L, 4022224774L,
                            264347078L, 604807628L, 770255983L, 1249150122L, 1555081692L, 1996064986L,
                            2554220882L, 2821834349L, 2952996808L, 3210313671L, 3336571891L, 3584528711L,
                            113926993L, 338241895L, 666307205L, 773529912L, 1294757372L, 1396182291L,
                            1695183700L, 1986661051L, 2177026350L, 2456956037L, 2730485921L, 2820302411L,
                            3259730800L, 3345764771L, 3516065817L, 3600352804L, 4094571909L, 275423344L,
                            430227734L, 506948616L, 659060556L, 883997877L, 958139571L, 1322822218L,
                            1537002063L, 1747873779L, 1955562222L, 2024104815L, 2227730452L, 2361852424L,
                            2428436474L, 2756734187L, 3204031479L, 3329325298L};
                    ArrayList roundConstantList = new ArrayList(64);
                    for (int k = 0; k < 64; k++) {
                        // Values above 2^31-1 become negative ints with the same 32 bits; for
                        // example, 3049323471 becomes -1245643825. Arithmetic on int wraps modulo
                        // 2^32, as the digest requires.
                        roundConstantList.add(Integer.valueOf((int) roundConstantValues[k]));
                    }
                    int[] roundConstants = CollectionsKt.toIntArray(roundConstantList);
                    long[] initialValues = {1779033703L, 3144134277L, 1013904242L, 2773480762L, 1359893119L, 2600822924L,
                            528734635L, 1541459225L};
                    ArrayList stateList = new ArrayList(8);
                    for (int k = 0; k < 8; k++) {
                        stateList.add(Integer.valueOf((int) initialValues[k]));
                    }
                    int[] state = CollectionsKt.toIntArray(stateList);
                    // Message length in bits; a 294-byte key gives 2352.
                    long bitLength = keyInfo.length * 8L;
                    // Leaves room for the 0x80 marker and an 8-byte length, rounded up to whole
                    // 64-byte blocks: 294 bytes give (294+72)/64*64 = 320. Because (n+72)/64*64 >=
                    // n+9, the padding always fits.
                    int paddedLength = (keyInfo.length + 72) / 64 * 64;
                    byte[] padded = new byte[paddedLength];
                    ArraysKt.copyInto(keyInfo, padded, 0, 0, keyInfo.length);
                    // The single 0x80 byte directly after the message; the bytes between it and
                    // the length stay zero.
                    padded[keyInfo.length] = -128;
                    // Writes the bit length big-endian: k=0 puts the lowest byte last, so 2352
                    // (0x0930) ends the buffer with 0x09, 0x30.
                    for (int k = 0; k < 8; k++) {
                        padded[paddedLength - 1 - k] = (byte) (int) (bitLength >>> k * 8);
                    }
                    int[] words = new int[64];
                    // paddedLength is a positive multiple of 64, so this is paddedLength-64; for
                    // 320 it is 256, giving blocks at 0, 64, 128, 192 and 256.
                    int lastBlock = ProgressionUtilKt.getProgressionLastElement(0, paddedLength - 1, 64);
                    if (lastBlock >= 0) {
                        int blockStart = 0;
                        while (true) {
                            // Reads the block's sixteen big-endian 32-bit words.
                            for (int t = 0; t < 16; t++) {
                                int p = t * 4 + blockStart;
                                words[t] = (padded[p] & 0xff) << 24 | (padded[p + 1] & 0xff) << 16
                                        | (padded[p + 2] & 0xff) << 8 | padded[p + 3] & 0xff;
                            }
                            // Extends them to 64 words, each built from four earlier words.
                            for (int t = 16; t < 64; t++) {
                                int w15 = words[t - 15];
                                int sigma0 = Integer.rotateRight(w15, 18) ^ Integer.rotateRight(w15, 7) ^ w15 >>> 3;
                                int w2 = words[t - 2];
                                int sigma1 = Integer.rotateRight(w2, 19) ^ Integer.rotateRight(w2, 17) ^ w2 >>> 10;
                                words[t] = words[t - 16] + sigma0 + words[t - 7] + sigma1;
                            }
                            int a = state[0];
                            int b = state[1];
                            int c = state[2];
                            int d = state[3];
                            int e = state[4];
                            int f = state[5];
                            int g = state[6];
                            int h = state[7];
                            // Sixty-four rounds, each shifting the eight working variables down by
                            // one and feeding in one round constant and one word.
                            for (int round = 0; round < 64; round++) {
                                int temp1 = h + (Integer.rotateRight(e, 6) ^ Integer.rotateRight(e, 11)
                                        ^ Integer.rotateRight(e, 25)) + (~e & g ^ e & f) + roundConstants[round]
                                        + words[round];
                                int temp2 = (Integer.rotateRight(a, 13) ^ Integer.rotateRight(a, 2)
                                        ^ Integer.rotateRight(a, 22)) + (a & b ^ a & c ^ b & c);
                                int newE = d + temp1;
                                d = c;
                                h = g;
                                c = b;
                                g = f;
                                b = a;
                                a = temp1 + temp2;
                                f = e;
                                e = newE;
                            }
                            // Adds the block's result into the running state, which carries over
                            // to the next block.
                            state[0] += a;
                            state[1] += b;
                            state[2] += c;
                            state[3] += d;
                            state[4] += e;
                            state[5] += f;
                            state[6] += g;
                            state[7] += h;
                            if (blockStart == lastBlock) {
                                break;
                            }
                            blockStart += 64;
                        }
                    }
                    // Writes the eight state words big-endian into 32 bytes; Base64 with padding
                    // turns them into a 44-character string.
                    byte[] digest = new byte[32];
                    for (int k = 0; k < 8; k++) {
                        for (int m = 0; m < 4; m++) {
                            digest[k * 4 + m] = (byte) (state[k] >>> 24 - m * 8);
                        }
                    }
                    hash = encoding.encodeToString(digest);
                } else {
                    hash = null;
                }
                if (hash != null) {
                    publicKeyHashes.add(hash);
                }
            }
            Set pins = snapshot.pinsFor(host);
            if (pins != null) {
                boolean matched = false;
                // Any certificate in the validated chain can satisfy a pin: leaf, intermediate or
                // root. With no hashes at all the result is a mismatch.
                if (!publicKeyHashes.isEmpty()) {
                    Iterator it3 = publicKeyHashes.iterator();
                    while (it3.hasNext()) {
                        if (pins.contains((String) it3.next())) {
                            matched = true;
                            break;
                        }
                    }
                }
                if (matched) {
                    result = PinResult.MATCH;
                } else {
                    // ENFORCE blocks; REPORT, including an expired policy that had been enforcing,
                    // only records the mismatch.
                    if (effectiveMode == PinningMode.ENFORCE) {
                        result = blocked;
                    } else {
                        result = PinResult.MISMATCH_REPORTED;
                    }
                    // Lower-cased with Locale.ROOT so the device locale cannot change letters in
                    // the reported host.
                    String lowerHost = host.toLowerCase(Locale.ROOT);
                    // The report carries the outcome, the policy version, every hash computed and
                    // the time read at the start.
                    PageFetcher.cacheResult(new PinFailureReport(lowerHost, result, snapshot.version, publicKeyHashes), now);
                }
            } else {
                result = PinResult.MATCH;
            }
        } else {
            result = PinResult.NOT_PINNED;
        }
        // Only a blocked mismatch throws; MATCH, NOT_PINNED and MISMATCH_REPORTED return normally,
        // and the platform validation above has already passed.
        if (result == blocked) {
            throw new CertificateException(host + ": no certificate in the chain matches the TLS policy");
        }
    }
}
