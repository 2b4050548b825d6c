/*
 * Four-argument function whose behaviour is chosen by kind, with payload as the captured context.
 * Kind 0 resolves a Typeface through the holder's loader, falling back to a cached value on
 * failure. Kind 1 logs server timing for checkout API calls to stdout, the remote logger and
 * analytics. Any other kind runs a composable slot, skipping it when the composer reports nothing
 * changed.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import android.graphics.Typeface;

import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

public final class MultiFunction implements Function4 {
    public final int kind;
    public final Object payload;

    public MultiFunction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        switch (kind) {
            default: {
                ComposableLambda slot = (ComposableLambda) payload;
                ComposableState identity = (ComposableState) first;
                ((Integer) second).getClass();
                Composer composer = (Composer) third;
                int mask = (Integer) fourth;
                // When neither bit 2 nor bit 4 is set, they are filled from composer.changed: 4 if
                // the identity changed, 2 if not.
                if ((mask & 6) == 0) {
                    mask |= composer.changed(identity) ? 4 : 2;
                }

                // The slot is skipped when bits 0x80 and 0x02 are set and bit 0x01 is clear. For
                // example mask 130 skips and 131 executes.
                boolean skip = (mask & 0x83) == 130;
                int flags = mask & 1;
                if (composer.shouldExecute(!skip, flags)) {
                    // Only bits 2, 4 and 8 of the mask reach the slot.
                    slot.invoke(identity, composer, mask & 14);
                } else {
                    composer.skipCurrentGroup();
                }

                return unit;
            }

            case 1: {
                KioskSession sess = (KioskSession) payload;
                String method = (String) first;
                String path = (String) second;
                Integer statusInt = (Integer) third;
                int status = statusInt;

                String timing = (String) fourth;

                method.getClass();
                path.getClass();

                // The prefix match is case-sensitive. Paths outside /kiosk/orders and /kiosk/cart
                // return without logging anything.
                boolean isOrders =
                        StringsKt.startsWith(path, "/kiosk/orders", false);

                if (isOrders || StringsKt.startsWith(path, "/kiosk/cart", false)) {

                    Logger2 log = ServerTimingHolder.INSTANCE;

                    Object[] parts = new Object[]{
                            DataClassHelpers.appendAndBuild(
                                    new StringBuilder().append(method).append(" ").append(path).append(" ")
                                            .append(status),
                                    " Server-Timing: ", timing)
                    };

                    log.getClass();
                    String msg = SetFactory.join(62, parts);

                    String tag = log.tag;
                    // The message goes to stdout with an INFO tag prefix and to RemoteLogger.
                    String full = "INFO [" + tag + "]: " + msg;

                    System.out.println(full);

                    RemoteLogger rl = RemoteLogger.instance;
                    RemoteLogger.logLine(tag, "INFO ".concat(msg));

                    Analytics analytics = sess.analytics;

                    // The raw Integer status and the unmodified timing string become analytics
                    // properties.
                    Pair[] props = new Pair[4];
                    props[0] = new Pair("method", method);
                    props[1] = new Pair("path", path);
                    props[2] = new Pair("status", statusInt);
                    props[3] = new Pair("timing", timing);

                    Map map = MapFactory.mapOf(props);

                    analytics.track("checkout_server_timing", map);
                }

                return unit;
            }

            case 0: {
                LoadedTypefaceHolder holder = (LoadedTypefaceHolder) payload;
                Source source = (Source) first;
                FontFamily family = (FontFamily) second;
                WeightValue wr = (WeightValue) third;
                StyleValue sr = (StyleValue) fourth;

                TypefaceFactory factory = holder.source;
                int w = wr.value;
                int s = sr.value;

                LoadResult2 result = ((TypefaceLoader)factory).resolve(source, family, w, s);
                Typeface tf;

                // On a failed load, the result and the previous cache are wrapped in a new
                // AudioTrackHost that replaces the cache. Its cached value is then used as the
                // Typeface.
                if (!(result instanceof LoadSuccess)) {
                    AudioTrackHost host = new AudioTrackHost(result, holder.cache);
                    holder.cache = host;
                    Object fallbackObj = host.cached;
                    fallbackObj.getClass();
                    tf = (Typeface) fallbackObj;
                } else {
                    // On success, the loaded value is returned directly.
                    Object value = ((LoadSuccess) result).value;
                    value.getClass();
                    tf = (Typeface) value;
                }

                return tf;
            }
        }
    }
}
