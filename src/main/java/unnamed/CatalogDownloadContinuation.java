/*
 * One suspend-lambda class carries five unrelated coroutine bodies, picked by classId 0 to 4. Each
 * body reads its captured values from $sizeBytes, $sha256, $onProgress and CancelChangeListener.
 * invoke builds a fresh copy through create and runs it once with Unit. Body 0, the update
 * download, moved whole to UpdateDownloadTask (in the build).
 * Bodies 1, 2 and 4 write shared mutable state, and body 3 launches two child coroutines. Every
 * body finishes in a single invokeSuspend pass and never branches on a resume label.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.JobKt;

public final class CatalogDownloadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses which of the five bodies runs. create passes it unchanged to every copy.
     */
    public final int classId;
    /**
     * Holds a per-body value. For bodies 0 and 3, create stores the scope here. For bodies 1, 2
     * and 4, it is the first constructor argument: a list, a string or a mutable value.
     */
    public Object CancelChangeListener;
    public final Object $sizeBytes;
    public final Object $sha256;
    public final Object $onProgress;

    /**
     * Constructor for bodies 1, 2 and 4, which capture four values. The 2 passed to super matches
     * the two arguments invoke receives.
     */
    public CatalogDownloadContinuation(Object obj, Object obj2, Object obj3, MutableValue mutableValue, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.CancelChangeListener = obj;
        this.$sizeBytes = obj2;
        this.$sha256 = obj3;
        this.$onProgress = mutableValue;
    }

    /**
     * Constructor for bodies 0 and 3, which capture three values. Their scope is set later by
     * create through CancelChangeListener.
     */
    public CatalogDownloadContinuation(Object obj, Object obj2, Object obj3, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.$sizeBytes = obj;
        this.$sha256 = obj2;
        this.$onProgress = obj3;
    }

    /**
     * All five branches are identical: copy through create with the scope, run the copy with Unit,
     * and return Unit. Whatever the copy's invokeSuspend returns is discarded.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.classId) {
            case 1:
                ((CatalogDownloadContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                ((CatalogDownloadContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 3:
                ((CatalogDownloadContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((CatalogDownloadContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Each branch casts the captured fields back to the types its body expects. A classId paired
     * with captures of other types fails here with ClassCastException.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.classId) {
            case 1:
                return new CatalogDownloadContinuation((List) this.CancelChangeListener, (String) this.$sizeBytes, (MutableValue) this.$sha256, (MutableValue) this.$onProgress, continuation, 1);
            case 2:
                return new CatalogDownloadContinuation((String) this.CancelChangeListener, (KioskCatalogCollectionState) this.$sizeBytes, (Clock3) this.$sha256, (MutableValue) this.$onProgress, continuation, 2);
            case 3:
                // Body 3 needs the scope because its two children are launched in it.
                CatalogDownloadContinuation catalogDownloadContinuation2 = new CatalogDownloadContinuation((ActionDispatcher) this.$sizeBytes, (ActionQueue) this.$sha256, (ActionMiddleware) this.$onProgress, continuation, 3);
                catalogDownloadContinuation2.CancelChangeListener = obj;
                return catalogDownloadContinuation2;
            default:
                return new CatalogDownloadContinuation((MutableValue) this.CancelChangeListener, (MutableValue) this.$sizeBytes, (MutableValue) this.$sha256, (MutableValue) this.$onProgress, continuation, 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The catch at the bottom rethrows checked exceptions, such as I/O failures, unchanged
        // through rethrowUnchecked, even though invokeSuspend declares none.
        try {
            Unit unit = Unit.INSTANCE;
            Object obj2 = this.$onProgress;
            Object obj3 = this.$sizeBytes;
            Object obj4 = this.$sha256;
            switch (this.classId) {
                case 1:
                    ResultKt.throwOnFailure(obj);
                    Collection list = (List) this.CancelChangeListener;
                    // Body 1: a non-empty list is stored in one state and the captured string in
                    // another. An empty list leaves both unchanged.
                    if (!list.isEmpty()) {
                        MutableValue mutableState = (MutableValue) obj4;
                        AnimSpec animationSpec = CatalogComponentsKt.springSpec;
                        mutableState.setValue(list);
                        ((MutableValue) obj2).setValue((String) obj3);
                    }
                    return unit;
                case 2:
                    MutableValue mutableState3 = (MutableValue) obj2;
                    ResultKt.throwOnFailure(obj);
                    String str = (String) this.CancelChangeListener;
                    // Body 2: "collection" sets the flag true. "catalog" clears the flag only when
                    // it is set, and resets the clock if the catalog state is loaded. Any other
                    // key changes nothing.
                    boolean zEqual = Intrinsics.areEqual(str, "collection");
                    if (zEqual) {
                        AnimSpec animationSpec2 = CatalogComponentsKt.springSpec;
                        mutableState3.setValue(Boolean.TRUE);
                    } else if (Intrinsics.areEqual(str, "catalog")) {
                        AnimSpec animationSpec3 = CatalogComponentsKt.springSpec;
                        // The flag's value is unboxed here, so that state must hold a non-null
                        // Boolean.
                        if ((Boolean) mutableState3.getValue()) {
                            mutableState3.setValue(Boolean.FALSE);
                            if (((KioskCatalogCollectionState) obj3).isLoaded()) {
                                ((Clock3) obj4).reset();
                            }
                        }
                    }
                    return unit;
                case 3:
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope22 = (CoroutineScope) this.CancelChangeListener;
                    ActionDispatcher actionDispatcher2 = (ActionDispatcher) obj3;
                    // Body 3: both children start UNDISPATCHED. Each runs in the caller up to its
                    // first suspension before launch returns, so the first child begins before the
                    // second.
                    Coroutines.launch(coroutineScope22, null, CoroutineStart.UNDISPATCHED, new SuspendAction(actionDispatcher2, (ActionQueue) obj4, null, 0), 1);
                    Coroutines.launch(coroutineScope22, null, CoroutineStart.UNDISPATCHED, new ViewAttachListener(actionDispatcher2, (ActionMiddleware) obj2, null, 18), 1);
                    return unit;
                default:
                    ResultKt.throwOnFailure(obj);
                    // Body 4 writes false to the first state, an empty string to the second,
                    // InputMode.KEYPAD to the third and null to the fourth, in that order.
                    KioskUtils.writeBooleanState((MutableValue) this.CancelChangeListener, false);
                    ((MutableValue) obj3).setValue("");
                    ((MutableValue) obj4).setValue(InputMode.KEYPAD);
                    ((MutableValue) obj2).setValue(null);
                    return unit;
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
