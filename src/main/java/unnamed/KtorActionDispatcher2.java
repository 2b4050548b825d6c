/*
 * Kind 26 of the R8-merged ActionDispatcher2, moved here whole (see README "R8-merged bags"): ktor's
 * URL percent-encoding of one byte.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.os.CancellationSignal;
import android.view.View;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class KtorActionDispatcher2 implements Function1 {
    /**
     * Selects the branch in invoke; it must agree with the runtime type of capturedValue, or the
     * cast in that branch throws ClassCastException.
     */
    public final int id;
    /**
     * Reinterpreted per branch: a collection, sink, map holder, host, USB device, border node,
     * etc.
     */
    public final Object capturedValue;

    public KtorActionDispatcher2(int id, Object capturedValue) {
        this.id = id;
        this.capturedValue = capturedValue;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        // Stays null unless case 25 finds a match, so that case returns null for unknown types or
        // missing references.
        ResolvedItem resolved = null;
        Unit unit = Unit.INSTANCE;
        Object captured = this.capturedValue;
        switch (id) {
            case 26: {
                StringBuilder out = (StringBuilder) captured;
                Byte boxed = (Byte) obj;
                byte b = boxed;
                // A space becomes "%20"; bytes in either allowed set are appended as characters;
                // all others go through percentEncode.
                if (b == 32) {
                    out.append("%20");
                } else if (!UrlEncoding.UNRESERVED.contains(boxed) && !UrlEncoding.ALLOWED_EXTRA.contains(boxed)) {
                    out.append(UrlEncoding.percentEncode(b));
                } else {
                    out.append((char) b);
                }
                return unit;
            }
        }
        return unit;
    }
}
