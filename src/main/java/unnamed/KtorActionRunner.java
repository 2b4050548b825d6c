/*
 * Kind 23 of the R8-merged ActionRunner, moved here whole (see README "R8-merged bags"): the TLS
 * client hello writer (cipher suites, client random, extensions) of ktor's TLS engine.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import ru.talrevo.fr_drv_ng.classic_interface.classic_interface;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Instances never change after construction, so one runner can be invoked repeatedly; all mutation
 * happens in the objects it holds or receives.
 */
public final class KtorActionRunner implements Function1 {
    /**
     * Payload for the selected branch, whose required type depends on opcode: for example, a
     * CardInfo that may be null for 0, a ReceiptItem for 17, or another KtorActionRunner for 28.
     */
    public final Object state;
    /**
     * Selects the branch in b; only 23 has a case here, and any other value, 28 included, throws.
     */
    public final int opcode;

    /**
     * Always builds a case-28 runner, which throws here: the node walk of case 28 stands in
     * ComposeActionRunner. marker is not stored.
     */
    public KtorActionRunner(KtorActionRunner action, bl8 marker) {
        this.opcode = 28;
        this.state = action;
    }

    /**
     * Dispatches on opcode. Branches with no value of their own return p59.a, and any throwable
     * raised inside a branch reaches the catch below.
     */
    @Override
    public final Object invoke(Object object) {
        try {
            switch (this.opcode) {
                case 23: {
                    oh8 clientHelloHandler = (oh8) this.state;
                    l40 builder = (l40) object;
                    gu config = clientHelloHandler.X;
                    List<e11> cipherSuites = (List<e11>) config.b0;
                    byte[] clientRandom = clientHelloHandler.b0;
                    // A fresh 32-byte array is written as the session id, after a length byte of
                    // 32.
                    byte[] legacySessionId = new byte[32];
                    String serverName = (String) config.X;
                    // Writes the fixed header in this order: a short version field, the client
                    // random, the session id, the cipher-suite list prefixed by its byte length
                    // (two bytes per suite, so 5 suites give 10), then a one-byte count of 1 and a
                    // single zero byte.
                    builder.I((short) 771);
                    wa5.K(builder, clientRandom);
                    builder.F((byte) 32);
                    builder.write(legacySessionId, 0, 32);
                    builder.I((short) (cipherSuites.size() * 2));
                    for (e11 suite : cipherSuites) {
                        builder.I(suite.a);
                    }
                    builder.F((byte) 1);
                    builder.F((byte) 0);
                    // extensions: signature algorithms (13), named curves (10), point formats (11), server name (0)
                    ArrayList extensions = new ArrayList<>();
                    // Each extension is built in its own l40 as type, body length and inner list
                    // length. With 4 signature algorithms the list takes 8 bytes and the body
                    // length is 10, because the inner length field itself takes 2 bytes. Each
                    // algorithm contributes one byte from a.X and one from b.X.
                    List<av2> supportedSignatureAlgorithms = i38.a;
                    l40 sized = new l40();
                    sized.I((short) 13);
                    int signaturesSize = supportedSignatureAlgorithms.size() * 2;
                    sized.I((short) (signaturesSize + 2));
                    sized.I((short) signaturesSize);
                    for (av2 algorithm : supportedSignatureAlgorithms) {
                        sized.F(algorithm.a.X);
                        sized.F(algorithm.b.X);
                    }
                    extensions.add(sized);

                    List namedCurves = fm5.a;
                    l40 sized2 = new l40();
                    // The cap keeps curvesSize + 2 inside a signed short: 16382 curves give 32764
                    // + 2 = 32766, just below 32767. Past the cap, the list goes to ca0.n and the
                    // branch returns null without appending extensions.
                    if (namedCurves.size() > 16382) {
                        ca0.n("Too many named curves provided: at most 16382 could be provided");
                        return null;
                    }
                    sized2.I((short) 10);
                    int curvesSize = namedCurves.size() * 2;
                    sized2.I((short) (curvesSize + 2));
                    sized2.I((short) curvesSize);
                    Iterator curveIterator = namedCurves.iterator();
                    while (curveIterator.hasNext()) {
                        sized2.I(((em5) curveIterator.next()).X);
                    }
                    extensions.add(sized2);

                    List pointFormats = h86.a;
                    l40 sized3 = new l40();
                    sized3.I((short) 11);
                    int formatCount = pointFormats.size();
                    // Point formats use a one-byte count, so the body length is the count plus 1;
                    // 2 formats give 3.
                    sized3.I((short) (formatCount + 1));
                    sized3.F((byte) formatCount);
                    Iterator formatIterator = pointFormats.iterator();
                    while (formatIterator.hasNext()) {
                        sized3.F(((g86) formatIterator.next()).X);
                    }
                    extensions.add(sized3);

                    // The server-name extension is added only when the config holds a name.
                    if (serverName != null) {
                        l40 sized4 = new l40();
                        // Names of 32762 characters or more are refused so that length + 5 still
                        // fits a signed short; 32761 gives 32766.
                        if (serverName.length() >= 32762) {
                            ca0.n("Server name length limit exceeded: at most 32762 characters allowed");
                            return null;
                        }
                        sized4.I((short) 0);
                        // The body length adds 5 for the list length (2), name type (1) and name
                        // length (2); the list length adds 3 for the last two. For a 10-character
                        // name the fields read 15, 13, 0 and 10.
                        sized4.I((short) (serverName.length() + 5));
                        sized4.I((short) (serverName.length() + 3));
                        sized4.F((byte) 0);
                        sized4.I((short) serverName.length());
                        q89.f0(sized4, serverName, 0, 14);
                        extensions.add(sized4);
                    }

                    // The total length written before the extensions is the sum of ch4.E over each
                    // buffer; the buffers are then appended in the order they were built.
                    int extensionsSize = 0;
                    for (o78 extension : (ArrayList<o78>) extensions) {
                        extensionsSize += (int) ch4.E(extension);
                    }
                    builder.I((short) extensionsSize);
                    Iterator extensionIterator = extensions.iterator();
                    while (extensionIterator.hasNext()) {
                        builder.z((o78) extensionIterator.next());
                    }
                    return Unit.INSTANCE;
                }
            }
            throw new IllegalStateException("Unsupported opcode " + this.opcode);
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked or not; the throw keyword only
            // satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Used for every opcode; obj must have the type the chosen branch casts state to.
     */
    public KtorActionRunner(int i, Object obj) {
        this.opcode = i;
        this.state = obj;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException can occur here and the
        // throwable escapes exactly as it was.
        throw (T) thrown;
    }
}
