/*
 * Kinds 3, 4, 7, 8, 13, 14, 17, 19, 27 and the default of the R8-merged ActionDispatcher2, moved here
 * whole (see README "R8-merged bags"): library callbacks whose family the code does not pin (observable
 * dispatch, keyed visitors up a parent chain, node factories and resource texts, work wrappers, a
 * cipher IV write, cancellation on failure, a cached view wrapper); no app vocabulary.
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

public final class LibraryActionDispatcher2 implements Function1 {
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

    public LibraryActionDispatcher2(int id, Object capturedValue) {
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
            case 3: {
                Host host = (Host) captured;
                Observable observable = (Observable) obj;
                host.dispatcher.dispatch(observable, NodeLookup.resolve(host, Flags.DEFAULT));
                return unit;
            }
            case 4: {
                Visitor visitor = (Visitor) captured;
                VisitContext context = (VisitContext) obj;
                // A position of Integer.MAX_VALUE means nothing is visited at all and the branch
                // just returns Unit.
                if (context.position() != Integer.MAX_VALUE) {
                    // Dirty info is refreshed first so the counts iterated below are current.
                    if (context.info().dirty) {
                        context.refresh();
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) context.info().counts.entrySet()) {
                        visitor.visit((Key) entry.getKey(), ((Number) entry.getValue()).intValue(), context.ref());
                    }
                    // Walk up towards the visitor's root, visiting the keys recorded on each ancestor
                    Offset parent = context.ref().parentOffset;
                    parent.getClass();
                    // Stops when the parent offset equals the root's ref; each step reads the next
                    // parentOffset, whose getClass() throws if the chain ends in null before
                    // reaching the root.
                    while (!parent.equals(visitor.root.ref())) {
                        for (Key key : (Set<Key>) visitor.lookup(parent).keySet()) {
                            visitor.visit(key, visitor.count(parent, key), parent);
                        }
                        parent = parent.parentOffset;
                        parent.getClass();
                    }
                }
                return unit;
            }
            case 7:
                return ((Factory) captured).create(((NodeWrapper) obj).state);
            case 8: {
                Resources res = (Resources) captured;
                return ResourceTexts.fromResources((NodeWrapper) obj, res);
            }
            case 13: {
                PendingWork work = (PendingWork) captured;
                Dispatch dispatch = (Dispatch) obj;
                // The Dispatch argument is unused; only the captured work is wrapped with tag 4.
                return new Wrapper2(4, work);
            }
            case 14: {
                QueuedWork work = (QueuedWork) captured;
                Dispatch dispatch = (Dispatch) obj;
                // Same shape as case 13 but wraps queued work with tag 5.
                return new Wrapper2(5, work);
            }
            case 17: {
                Listener2 listener2 = (Listener2) captured;
                ((Dispatch) obj).getClass();
                return new Wrapper2(6, listener2);
            }
            case 19: {
                Cipher2 session = (Cipher2) captured;
                ByteBuffer2 buffer = (ByteBuffer2) obj;
                buffer.getClass();
                // The cipher's current IV is written into the buffer; a null IV throws before
                // anything is written.
                byte[] iv = session.cipher.getIV();
                iv.getClass();
                Flows.writeBytes(buffer, iv);
                return unit;
            }
            case 27: {
                CancellationSignal signal = (CancellationSignal) captured;
                // Only a non-null throwable cancels the signal; normal completion leaves it
                // untouched.
                if ((Throwable) obj != null) {
                    signal.cancel();
                }
                return unit;
            }
            default: {
                ViewHolderState holder = (ViewHolderState) captured;
                Trigger trigger = (Trigger) obj;
                ViewWrapper wrapper = holder.wrapper;
                // The wrapper is created once per holder and cached, so later calls return the
                // same instance.
                if (wrapper == null) {
                    View view = holder.view;
                    wrapper = new ViewWrapper(view);
                    holder.wrapper = wrapper;
                }
                return wrapper;
            }
        }
    }
}
