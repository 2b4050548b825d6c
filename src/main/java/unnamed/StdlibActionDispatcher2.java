/*
 * Kinds 0 and 2 of the R8-merged ActionDispatcher2, moved here whole (see README "R8-merged bags"):
 * the Kotlin stdlib's collection and map toString elements ("(this Collection)", "(this Map)").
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

public final class StdlibActionDispatcher2 implements Function1 {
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

    public StdlibActionDispatcher2(int id, Object capturedValue) {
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
            case 0:
                // Comparing by identity prints a placeholder instead of recursing into
                // String.valueOf when the collection contains itself.
                return obj == (ItemCollection) captured ? "(this Collection)" : String.valueOf(obj);
            case 2: {
                MapHolder holder = (MapHolder) captured;
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                StringBuilder builder = new StringBuilder();
                Object key = entry.getKey();
                // Both key and value are checked by identity against the holder, so a map stored
                // inside itself prints "(this Map)" instead of recursing forever.
                StringBuilder keyPart = builder.append(key == holder ? "(this Map)" : String.valueOf(key))
                        .append('=');
                Object value = entry.getValue();
                return keyPart.append(value != holder ? String.valueOf(value) : "(this Map)").toString();
            }
        }
        throw new IllegalStateException("Unknown id " + id);
    }
}
