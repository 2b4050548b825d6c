/*
 * Acts as one callback whose behavior is picked by an integer kind; the constructor captures two
 * operands and invoke receives the per-call argument. Each branch casts first, second and the
 * argument to the types that kind expects, so a caller must pair each kind with matching operands
 * or the cast throws ClassCastException. Kept here: the staff sheet's printer host (kind 9); R8's
 * other branches (effects, completion handlers, handoff and setup reducers, drawing) moved out
 * whole (README). The bare getClass() calls on arguments act only as null checks, because calling it on null throws
 * NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.hardware.display.DisplayManager;
import android.view.accessibility.AccessibilityManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.CollectionsKt;

/**
 * Holds no mutable state of its own, so one instance can be invoked many times. Every call reads
 * the same kind and operands.
 */
public final class DispatchAction implements Function1 {
    /**
     * Branch selector for invoke. Kind 9 has its case; any other value throws.
     */
    public final int kind;

    /**
     * The meaning of first and second depends entirely on kind, and both are set once here and
     * never reassigned.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the operands without validation, so a wrong type or a null only shows up when invoke
     * casts or dereferences it.
     */
    public DispatchAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Dispatches on kind. The result type varies by branch: Unit, a disposer, a string, a list, a
     * new state or null.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 9: {
                EngineSettings settings = (EngineSettings) this.first;
                PreferenceStore store = (PreferenceStore) this.second;
                String typed = (String) obj;
                typed.getClass();
                MutableStateFlow<String> hostField = settings.printerHostField;
                // The input field receives the text exactly as typed, untrimmed, and only when the
                // field exists.
                if (hostField != null) {
                    hostField.setValue(typed);
                }
                store.getClass();
                // The stored value is the trimmed text. Input like "  printer1 " is saved as
                // "printer1", and input that trims to empty removes the host key instead of
                // storing a blank.
                String host = StringsKt.trim(typed).toString();
                if (host.length() == 0) {
                    store.remove("kiosk.receipt.printer.host");
                } else {
                    store.set("kiosk.receipt.printer.host", host);
                }
                // The port entry is written on every call with the value "9100", whether the host
                // was stored or removed.
                store.set("kiosk.receipt.printer.port", String.valueOf(9100));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown kind");
        }
    }
}
