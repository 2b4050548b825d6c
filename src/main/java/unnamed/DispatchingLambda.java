/*
 * Implements one Function1 whose invoke switches on a numeric id to run one of eight callbacks.
 * Each callback reads the two captured objects as its own pair of types and takes the call
 * argument as a third. Most branches return an updated copy of the argument (style data, summary,
 * record, cart line) or return it unchanged. The rest have side effects, such as writing text,
 * recording a count and launching a coroutine, or prefetching an image, and then return Unit. Any
 * throwable raised in a branch leaves through rethrow.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

// Runs one of several small callbacks, chosen by id, on the two captured values and the argument.
public final class DispatchingLambda implements Function1 {
    /**
     * Selects the branch in invoke: 14 to 17 and 26 to 28 have their own cases, and any other
     * value runs the default handoff check.
     */
    public final int id;
    /**
     * The type of these captured values depends on id, and each branch casts them without checks,
     * so a mismatch throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke(final Object o) {
        try {
            switch (this.id) {
                case 14: {
                    final BooleanRef ref = (BooleanRef)this.first;
                    final EventBus bus = (EventBus)this.second;
                    TextStyleData data = (TextStyleData)o;
                    // getClass() acts as a null check here: a null argument throws
                    // NullPointerException before any field is read.
                    data.getClass();
                    final List items = data.items;
                    // With no items, the data is returned as given and the ref keeps its old
                    // value; otherwise a fresh random id is stored in the ref as well as in the
                    // copy.
                    if (!items.isEmpty()) {
                        final String newId = Ids.randomId().toString();
                        ref.element = newId;
                        bus.getClass();
                        // The copy carries the new id, the list produced by EventBus.toList and
                        // ItemState.PENDING, together with a true flag.
                        data = TextStyleData.copy(data, newId, 0, null, null, null, EventBus.toList(items), 0L, null, false,
                                ItemState.PENDING, true, false, null, 0L, 14556);
                    }
                    return data;
                }
                case 15: {
                    final StatusTexts statusTexts = (StatusTexts)this.first;
                    final String str = (String)this.second;
                    final Writer out = (Writer)o;
                    out.getClass();
                    // Writes the text that statusTexts formats from the captured string into the
                    // writer passed as the argument.
                    Writers.write(out, statusTexts.format(str));
                    return Unit.INSTANCE;
                }
                case 16: {
                    final EvictionOwner evictionOwner = (EvictionOwner)this.first;
                    final Key key = (Key)this.second;
                    final int intValue = (Integer)o;
                    // A null owner, an index with no entry, a missing line id or a missing session
                    // revision each end the branch with Unit and change nothing.
                    if (evictionOwner != null) {
                        final int index = key.index;
                        final CatalogCardCartState catalogCardCartState = (CatalogCardCartState)((Map)evictionOwner.entries.getValue()).get(index);
                        if (catalogCardCartState != null) {
                            final String lineId = catalogCardCartState.lineId;
                            if (lineId != null) {
                                final Long sessionRevision = ((KioskShellState)evictionOwner.store.state().flow.getValue()).sessionRevision;
                                if (sessionRevision != null) {
                                    final long longValue = sessionRevision;
                                    // The new count is the index's current cost plus the argument
                                    // delta, floored at zero; for example, a cost of 2 and a delta
                                    // of -5 give -3, which is stored as 0.
                                    int count = evictionOwner.costOf(index) + intValue;
                                    if (count < 0) {
                                        count = 0;
                                    }
                                    final SnapshotStateMap counts = evictionOwner.counts;
                                    final Integer boxedIndex = index;
                                    final long elapsedRealtime = SystemClock.elapsedRealtime();
                                    // The count is stored with an elapsed-realtime timestamp,
                                    // which is monotonic and does not jump when the wall clock is
                                    // changed.
                                    counts.put(boxedIndex, new Count(count, elapsedRealtime));
                                    // Launches DownloadRetryLambda on the owner's scope with the
                                    // clamped count, the session revision read above, the line id
                                    // and the index.
                                    Coroutines.launch(evictionOwner.scope, null, null, new DownloadRetryLambda(count, evictionOwner, longValue, lineId, index, null), 3);
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    final Holder holder = (Holder)this.first;
                    final Context context = (Context)this.second;
                    final Integer integer = (Integer)o;
                    integer.intValue();
                    // An unknown id, an item without a primary image, or a null or blank image URL
                    // skips the prefetch.
                    final CatalogItem item = (CatalogItem)holder.itemsById().get(integer);
                    if (item != null) {
                        final ImageRef image = ItemImages.primaryImage(item);
                        if (image != null) {
                            String url = image.url;
                            if (url != null) {
                                // Blank URLs such as "  " become null so they take the same skip
                                // path as a missing URL.
                                if (StringsKt.isBlank(url)) {
                                    url = null;
                                }
                                if (url != null) {
                                    final ImagePipeline pipeline = Prefetcher.INSTANCE;
                                    // Requests one high-priority prefetch of the "large" sized
                                    // variant of the URL, using the captured context.
                                    Prefetcher.prefetch(context, CollectionsKt.listOf(Prefetcher.sizedUrl(url, "large")), Priority.High);
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 26: {
                    final CardStatus cardStatus = (CardStatus)this.first;
                    final String str2 = (String)this.second;
                    final Summary summary = (Summary)o;
                    summary.getClass();
                    // Returns a summary copy that carries the captured card status and string.
                    return Summary.copy(summary, null, cardStatus, str2, null, 207);
                }
                case 27: {
                    final String title = (String)this.first;
                    final String detail = (String)this.second;
                    final Record record = (Record)o;
                    record.getClass();
                    final StringBuilder sb = new StringBuilder();
                    sb.append(title);
                    sb.append(": ");
                    sb.append(detail);
                    // Joins the two strings as "title: detail" and keeps at most 200 characters; a
                    // 150-character title and a 100-character detail give 252 characters, which
                    // are cut to 200.
                    final String truncate = StringsKt.take(sb.toString(), 200);
                    return Record.copy(record, 0, 0, 0, null, null, null, null, truncate, null, 1791);
                }
                case 28: {
                    final Rule rule = (Rule)this.first;
                    final HandoffRequest handoffRequest = (HandoffRequest)this.second;
                    final CartLineState cartLineState = (CartLineState)o;
                    cartLineState.getClass();
                    // The start of the rule's range and the request's cart id decide whether the
                    // line belongs to this handoff.
                    final int start = rule.range.start;
                    final String cartId = handoffRequest.cartId;
                    if (cartId != null) {
                        // Only a line that matches the handoff and whose line id equals the rule
                        // target is replaced by a copy; every other line is returned as it was.
                        if (CartRules.matchesHandoff(cartLineState, start, cartId) && Intrinsics.areEqual(cartLineState.lineId, rule.target)) {
                            final CartLineState copy = CartLineState.copy(cartLineState, null, null, null, null, 31);
                            return copy;
                        }
                        return cartLineState;
                    }
                    else {
                        // A null cart id logs a warning and yields null for this line instead of
                        // throwing.
                        ErrorLog.warn("Required value was null.");
                        return null;
                    }
                }
                default: {
                    // Handles every id without its own case, matching the line against the check's
                    // range start and the request's cart id.
                    final Check check = (Check)this.first;
                    final HandoffRequest handoffRequest2 = (HandoffRequest)this.second;
                    final CartLineState cartLineState2 = (CartLineState)o;
                    cartLineState2.getClass();
                    final int start2 = check.range.start;
                    final String cartId2 = handoffRequest2.cartId;
                    if (cartId2 != null) {
                        CartLineState copy2;
                        if (CartRules.matchesHandoff(cartLineState2, start2, cartId2)) {
                            final CartHandoffInput handoff = cartLineState2.handoff;
                            String id;
                            // A line without handoff input gives a null id, which matches only
                            // when the check's request id is also null, because
                            // Intrinsics.areEqual treats two nulls as equal.
                            if (handoff != null) {
                                id = handoff.id;
                            }
                            else {
                                id = null;
                            }
                            if (Intrinsics.areEqual(id, check.request.id)) {
                                copy2 = CartLineState.copy(cartLineState2, null, null, null, null, 47);
                                return copy2;
                            }
                        }
                        // Lines that fail either test pass through unchanged.
                        copy2 = cartLineState2;
                        return copy2;
                    }
                    else {
                        // As in case 28, a null cart id logs a warning and yields null.
                        ErrorLog.warn("Required value was null.");
                        return null;
                    }
                }
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw is never reached with a value; checked
            // exceptions leave invoke with their original type.
            throw rethrow(thrown);
        }
    }

    public DispatchingLambda(final int id, final Object first, final Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    // Rethrows checked exceptions (such as a failed channel read) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is,
        // without wrapping.
        throw (T) thrown;
    }
}
