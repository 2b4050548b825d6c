/*
 * A library callback, split off TaskDispatcher (R8 had merged it there; case index kept):
 * 15 binds a layout target to its densities (obfuscated library types only).
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.posthog.internal.PostHogBatchEvent;
import com.posthog.internal.PostHogFlagsRequest;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;

public final class LibraryTaskCallbacks implements Function1 {
    /**
     * Values 0 to 28 select a case (27 is LifecycleObserverEffect); any other value runs the default branch.
     */
    public final int caseIndex;
    /**
     * The real types of these objects depend on caseIndex, and each case casts them itself.
     */
    public final Object first;
    public final Object second;

    /**
     * Fixes caseIndex to 12, the push-unregister branch; the boolean is not stored.
     */
    public LibraryTaskCallbacks(PushRegistration first, PushToken second, boolean unused) {
        caseIndex = 12;
        this.first = first;
        this.second = second;
    }

    public LibraryTaskCallbacks(int caseIndex, Object first, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes caseIndex to 17 and stores info and label as first and second; the manager is not
     * stored.
     */
    public LibraryTaskCallbacks(TillOrderManager manager, TillInfo info, String label) {
        caseIndex = 17;
        this.first = info;
        this.second = label;
    }

    /**
     * Behaves like the three-argument form; the trailing string is not stored.
     */
    public LibraryTaskCallbacks(int caseIndex, Object first, Object second, String unused) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            switch (caseIndex) {
                // The push unregister (12) and the till order (17) run where their work now lives.
                case 12:
                    return new PostHogTaskCallbacks(12, this.first, this.second).invoke(input);
                case 17:
                    return new TaskDispatcher(17, this.first, this.second).invoke(input);
                case 15: {
                    Density density = (Density) this.first;
                    DensityPair pair = (DensityPair) this.second;
                    LayoutTarget target = (LayoutTarget) input;
                    target.getClass();
                    // The target is always bound to the main density first and then synced. The
                    // left and right densities are bound only when non-null, each with a listener
                    // tagged 0 or 1 that refers back to the main density.
                    DensityBinder.bind(target, density, new Dispatcher(27, target));
                    CollectionArrays.sync(target, density);
                    Density leftDensity = pair.left;
                    if (leftDensity != null) {
                        DensityBinder.bind(target, leftDensity, new DensityListener(density, 0));
                    }

                    Density rightDensity = pair.right;
                    if (rightDensity != null) {
                        DensityBinder.bind(target, rightDensity, new DensityListener(density, 1));
                    }

                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable
        // propagates unchanged. The RuntimeException return type exists only so the caller can
        // write throw.
        throw (T) thrown;
    }
}
