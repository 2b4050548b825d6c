/*
 * Turns a single captured object plus one call argument into a result, with the integer id picking
 * which of many unrelated actions runs. Each branch casts capturedValue and the argument to the
 * types it expects. It then either returns a computed value or performs a side effect and returns
 * Unit.INSTANCE. Cases cover a bridge error sink, a USB interface label, atomic progress updates,
 * card evidence and payload snapshot copies and catalog lookups; the libraries' cases stand in
 * ComposeActionDispatcher2, StdlibActionDispatcher2, KtorActionDispatcher2 and
 * LibraryActionDispatcher2. The only state held is the immutable id/value pair, though many
 * branches mutate the objects they were given.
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

public final class ActionDispatcher2 implements Function1 {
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

    public ActionDispatcher2(int id, Object capturedValue) {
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
            case 1: {
                Sink sink = (Sink) captured;
                BridgeErrorCode code = (BridgeErrorCode) obj;
                // getClass() forces a NullPointerException here on a null argument, before it
                // reaches sink.write.
                code.getClass();
                sink.write(code, (String) CollectionJoiner.selectElement(sink.items));
                return unit;
            }
            case 10: {
                Object[] args = new Object[3];
                // The argument is the interface index; getInterface is given it unboxed, so a null
                // argument fails on unboxing.
                UsbInterface iface = ((UsbDevice) captured).getInterface((Integer) obj);
                iface.getClass();
                args[0] = iface.getInterfaceClass();
                args[1] = iface.getInterfaceSubclass();
                args[2] = iface.getInterfaceProtocol();
                // Formats class, subclass and protocol as two-digit lowercase hex, e.g. 3, 0, 1
                // gives "03/00/01" and 255 gives "ff".
                return String.format("%02x/%02x/%02x", Arrays.copyOf(args, 3));
            }
            case 12: {
                UpdateManager manager = (UpdateManager) captured;
                int percent = (Integer) obj;
                MutableStateFlow state = (MutableStateFlow) manager.state;
                Object value;
                // Retry until the clamped percentage is stored atomically
                while (!state.compareAndSet(value = state.getValue(),
                        DownloadState.copy((DownloadState) value, null, null, MathUtils.clamp(percent, 0, 100), null, 27))) {}
                return unit;
            }
            case 18: {
                CompletionListener callback2 = (CompletionListener) captured;
                Throwable exception = (Throwable) obj;
                // A null throwable means normal completion, so the error callback only fires for
                // real exceptions.
                if (exception != null) {
                    callback2.onError(exception);
                }
                return unit;
            }
            case 21: {
                ApiException ex = (ApiException) captured;
                KioskCardEvidence ev = (KioskCardEvidence) obj;
                ev.getClass();
                String str = ex.message;
                String detail = ev.detail;
                // An existing detail is kept; otherwise it becomes "confirm_refused: " plus the
                // message, or the numeric code when the message is null, e.g. null and 409 give
                // "confirm_refused: 409".
                return KioskCardEvidence.copy(ev, 0, 0, 0, null, null, null, str, null,
                        detail == null
                        ? "confirm_refused: "
                        + String.valueOf(str == null ? (Object) Integer.valueOf(ex.code) : (Object) str) : detail, 1407);
            }
            case 22: {
                OrderState order = (OrderState) captured;
                KioskCardEvidence ev2 = (KioskCardEvidence) obj;
                ev2.getClass();
                String reason = order.reason;
                // Builds "parked: " plus the reason or "see_cashier", passed through
                // StringTrim.takeFirst with 200.
                return KioskCardEvidence.copy(ev2, 0, 0, 0, null, null, null, null, null,
                        StringTrim.takeFirst(200, "parked: ".concat(reason == null ? "see_cashier" : reason)), 1535);
            }
            case 23: {
                Result result = (Result) captured;
                PayloadSnapshot instance = (PayloadSnapshot) obj;
                instance.getClass();
                // Stores the result and sets the flag to true when lines remain or the snapshot is
                // pending.
                return PayloadSnapshot.copy(instance, null, 0, result, null, null, null, 0L, null, false, null,
                        !instance.lines.isEmpty() || instance.pending, false, null, 0L, 15355);
            }
            case 24: {
                ImmutableLists lists = (ImmutableLists) captured;
                PayloadSnapshot instance2 = (PayloadSnapshot) obj;
                instance2.getClass();
                List lines = instance2.lines;
                lists.getClass();
                // The lines are copied into a new list, and the total is computed from that copy
                // rather than from the snapshot's list.
                ArrayList whatsNext = ImmutableLists.copyOf(lines);
                return PayloadSnapshot.copy(instance2, null, 0, null, null, null, whatsNext, ImmutableLists.totalOf(whatsNext),
                        null, false, EmptyValues.INSTANCE, true, false, null, 0L, 14751);
            }
            case 25: {
                AudioTrackHost audioTrackHost = (AudioTrackHost) captured;
                Catalog u = (Catalog) obj;
                u.getClass();
                Map extras = u.extras;
                Number refId = u.refId;
                String type = u.type;
                int hashCode = type.hashCode();
                // The hash switch narrows the type cheaply, and each branch then confirms with
                // equals on its matching string, so a hash collision cannot pick the wrong kind.
                if (hashCode != -1741312354) {
                    if (hashCode != -1377881982) {
                        // Products and bundles need a non-null refId; when the lookup misses,
                        // resolved stays null.
                        if (hashCode == -309474065 && type.equals("product") && refId != null) {
                            Table product = ((ProductIndex) audioTrackHost.products).find(refId.intValue());
                            if (product != null) {
                                int itemId = u.id;
                                int productId = product.id;
                                String label = u.label;
                                resolved = new ResolvedItem(itemId, "product", productId, label, product, null, null, extras);
                            }
                        }
                    } else if (type.equals("bundle") && refId != null) {
                        Bundle bundle = (Bundle) ((Map) audioTrackHost.bundles).get(refId.intValue());
                        if (bundle != null) {
                            int itemId = u.id;
                            int bundleId = bundle.id;
                            String label = u.label;
                            resolved = new ResolvedItem(itemId, "bundle", bundleId, label, null, bundle, null, extras);
                        }
                    }
                } else if (type.equals("collection")) {
                    Number collectionId = u.collectionId;
                    if (collectionId != null) {
                        Collection collection = (Collection) ((Map) audioTrackHost.collections).get(collectionId.intValue());
                        if (collection != null) {
                            // A collection of any type other than CATALOG is treated as not found.
                            if (collection.type != CollectionType.CATALOG) {
                                collection = null;
                            }
                            if (collection != null) {
                                int itemId = u.id;
                                int ownId = collection.id;
                                resolved = new ResolvedItem(itemId, "collection", ownId, null, null, null, collection, extras);
                            }
                        }
                    }
                }
                return resolved;
            }
            default:
                throw new IllegalStateException("unknown kind");
        }
    }
}
