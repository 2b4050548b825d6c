/*
 * Kinds 19 and 20 of the R8-merged Dispatcher, moved here whole (see README "R8-merged bags"): library
 * callbacks whose family the code does not pin (a resource closed on completion, a value delivered to
 * listener subscriptions); no app vocabulary.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.sync.Mutex;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.math.MathKt;

/**
 * Implements DataFunction by switching on kind. Each branch returns Unit.INSTANCE, a Boolean, a
 * string or a built object, so a caller must know which kind it holds to read the result.
 */
public final class LibraryDispatcher implements Function1 {
    /**
     * Read on every invoke. The values 0 through 28 have their own case, and every other value
     * runs the default order-draft branch.
     */
    public final int kind;
    /**
     * Cast on every call to the type its branch needs. Only kind 11 treats a null payload
     * specially, accepting every value.
     */
    public final Object payload;

    /**
     * Ignores tillManager and fixes kind at 28, so this instance always passes its tillInfo and
     * the given snapshot to TillManager.openedFromTill.
     */
    public LibraryDispatcher(TillManager tillManager, TillInfo tillInfo) {
        this.kind = 28;
        this.payload = tillInfo;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 19: {
                Resource resource = (Resource) this.payload;
                Throwable error = (Throwable) arg;
                // The resource is closed whatever the error is, including null.
                resource.close();
                return Unit.INSTANCE;
            }
            case 20: {
                Listeners listeners = (Listeners) this.payload;
                Object value = arg;

                ArrayList<Subscription> removals = (ArrayList<Subscription>) listeners.list;
                // Subscriptions are delivered in list order, each with the same value and its own
                // stored argument.
                for (Subscription subscription : removals) {
                    subscription.target.deliver(value, subscription.argument);
                }

                return Unit.INSTANCE;
            }
        }
        throw new IllegalStateException("Unsupported kind: " + this.kind);
    }

    // The third argument is accepted but not stored.
    public LibraryDispatcher(int kind, Object payload, Object extra) {
        // kind and payload must match one of the branches in invoke, or the casts there fail when
        // it runs.
        this.kind = kind;
        this.payload = payload;
    }

    public LibraryDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
