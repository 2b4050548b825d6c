/*
 * Runs one of many unrelated small actions from a single function object: an integer label picks
 * the branch, and three captured values plus the call argument supply its inputs. The apply method
 * casts the captured values and the argument to the types the chosen branch expects, then runs
 * that branch. The libraries' labels stand in PostHogPushSubscriptionSend (0) and
 * ComposeTextFieldCallbacks (9 to 12, the key commands and the context menu). Any throwable from
 * any branch, checked or not, leaves apply unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;

/**
 * Holds up to three captured values; {@link #label} selects which of the bound actions
 * {@link #apply(Object)} runs with them.
 */
public final class ResumableTask<P, R> implements Function1<P, R> {
    /**
     * Picks the branch in apply: values 1 through 8 here (the others stand in the files named
     * above). The receipt constructor always sets 8.
     */
    public final int label;
    /**
     * The meaning of first, second and third depends entirely on label. Each branch casts them to
     * fixed types, so a wrong combination fails with a ClassCastException that apply rethrows as
     * is.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Binds label 8. The reason goes into third and the details into second, which is exactly the
     * order branch 8 reads them back in.
     */
    public ResumableTask(FiscalReceipt receipt, String reason, RefundDetails details) {
        label = 8;
        first = receipt;
        third = reason;
        second = details;
    }

    @Override
    public final Object invoke(Object value) {
        // Wraps every branch so checked exceptions, such as the socket calls in branch 1, can
        // escape through sneakyThrow even though apply declares none.
        try {
            switch (label) {
                // Reads once from a socket stream, with the timeout in milliseconds taken from the
                // Long argument. The result is EndOfStream when read returns -1, Timeout on
                // SocketTimeoutException, and otherwise the bytes read.
                case 1:
                    {
                        Socket socket = (Socket) first;
                        InputStream stream = (InputStream) second;
                        byte[] buffer = (byte[]) third;
                        int timeout = (int) ((Long) value).longValue();
                        // The timeout is clamped to at least 1 because a socket timeout of 0 means
                        // waiting forever. An argument of 0 therefore becomes 1 millisecond.
                        socket.setSoTimeout(timeout >= 1 ? timeout : 1);
                        Object result;
                        try {
                            int read = stream.read(buffer);
                            // Only the first read bytes are copied, because the captured buffer is
                            // reused between calls. Reading 5 bytes into a 1024-byte buffer
                            // returns a 5-byte array.
                            result = read < 0 ? EndOfStream.INSTANCE : new ByteArrayHolder(Arrays.copyOf(buffer, read));
                        } catch (SocketTimeoutException e) {
                            result = Timeout.INSTANCE;
                        }
                        return result;
                    }
                // Copies the target task's row values onto this slot's row when the target is
                // enabled and shows the same group. It proceeds only when this task has an
                // arrangement and a group for the slot, and the target has an arrangement too.
                case 2:
                    {
                        ResetTask task = (ResetTask) first;
                        ParticipantWrite write = (ParticipantWrite) second;
                        ResetTask target = (ResetTask) third;
                        Callback callback = (Callback) value;
                        EntryKey entry = write.entry;
                        Slot slot = write.slot;
                        StateFlowBox uiState = task.uiState;
                        int slotIndex = slot.index;
                        Arrangement arrangement = task.current;
                        if (arrangement != null) {
                            SlotGroup group = task.findGroup(slot);
                            if (group != null) {
                                Arrangement targetArrangement = target.current;
                                if (targetArrangement != null && target.enabled) {
                                    // The position starts at -1 and stays there when the target
                                    // has no current group, and then nothing changes. It becomes
                                    // null only when a group exists but the target's arrangement
                                    // cannot be placed in it.
                                    Integer position = -1;
                                    SlotGroup targetGroup = target.currentGroup();
                                    if (targetGroup != null) {
                                        Arrangement latest = target.current;
                                        if (latest != null) {
                                            GroupPosition found = Helpers.findPosition(targetGroup, latest);
                                            position = found != null ? Integer.valueOf(found.index) : null;
                                        }
                                    }
                                    if (position == null && targetArrangement.id == group.id) {
                                        // Inserts the entry when the slot has no count yet, so the
                                        // slot then counts once and the copy below can run.
                                        if (task.countFor(slotIndex) <= 0) {
                                            arrangement = Helpers.insertEntry(arrangement, entry, slot, 1);
                                        }
                                        // Copies only when the slot appears exactly once. The
                                        // target rows are reduced to distinct index and value
                                        // pairs and written into the matching row of this
                                        // arrangement.
                                        if (Helpers.countIn(slotIndex, arrangement) == 1) {
                                            Iterable targetRows = targetArrangement.rows;
                                            ArrayList pairs = new ArrayList<>(CollectionHelpers.sizeOrDefault(targetRows, 10));
                                            for (ArrangementRow row : (Iterable<ArrangementRow>) targetRows) {
                                                Integer rowIndex = row.index;
                                                Integer rowValue = row.value;
                                                pairs.add(new IntPair(rowIndex, rowValue));
                                            }
                                            ArrayList distinct = Helpers.distinctPairs(pairs);
                                            Iterable rows = arrangement.rows;
                                            ArrayList updated = new ArrayList<>(CollectionHelpers.sizeOrDefault(rows, 10));
                                            for (ArrangementRow row : (Iterable<ArrangementRow>) rows) {
                                                if (row.index == slotIndex) {
                                                    row = ArrangementRow.copy(row, 0, distinct, 3);
                                                }
                                                updated.add(row);
                                            }
                                            task.current = Arrangement.withRows(arrangement, updated);
                                            // Bumps the UI snapshot version by one so observers
                                            // see a new value, then tells the callback.
                                            uiState.update(null,
                                                    UiSnapshot.copy((UiSnapshot) uiState.getValue(), null, 0,
                                                            ((UiSnapshot) uiState.getValue()).version + 1, 7));
                                            callback.notifyChanged();
                                        }
                                    }
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }
                // Cancels any running job, stores the chosen index, then launches a new job and
                // keeps it in jobState. That order means only the newest selection's job stays
                // alive.
                case 3:
                    {
                        LaunchScope scope = (LaunchScope) first;
                        MutableValue jobState = (MutableValue) second;
                        MutableValue selected = (MutableValue) third;
                        Integer index = (Integer) value;
                        CancellableJob running = (CancellableJob) jobState.getValue();
                        if (running != null) {
                            running.cancel(null);
                        }
                        selected.setValue(index);
                        jobState.setValue(Coroutines.launch(scope, null, null, new ValueUpdateBlock(selected, null, 4), 3));
                        return Unit.INSTANCE;
                    }
                // Finds the first option whose key id equals the argument. If the match exists and
                // its key is not locked, the id is added to the selection set. No match leaves the
                // set untouched.
                case 4:
                    {
                        Iterable options = (List) first;
                        ResetTask task = (ResetTask) second;
                        MutableValue selection = (MutableValue) third;
                        Integer id = (Integer) value;
                        int idValue = id;
                        Iterator iterator = options.iterator();
                        Object match;
                        do {
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = iterator.next();
                        } while (((ChoiceOption) match).key.id != idValue);
                        ChoiceOption option = (ChoiceOption) match;
                        EntryKey key = null;
                        if (option != null) {
                            key = option.key;
                        }
                        if (key != null && !task.isLocked(key)) {
                            selection.setValue(SetsKt.plus((Set) selection.getValue(), id));
                        }
                        return Unit.INSTANCE;
                    }
                // Starts payment by moving the state to PAYING. An existing startedAt is kept, and
                // otherwise the clock supplies the start time. Item ids come only from items not
                // in the excluded list, skipping null ids. A payment_started event is attached.
                case 5:
                    {
                        CheckoutViewModel model = (CheckoutViewModel) first;
                        Order order = (Order) second;
                        ArrayList excluded = (ArrayList) third;
                        CheckoutState state = (CheckoutState) value;
                        CheckoutStage stage = CheckoutStage.PAYING;
                        Long startedAt = state.startedAt;
                        long start = startedAt != null ? startedAt.longValue() : ((Number) model.clock.get()).longValue();
                        Iterable items = order.items;
                        ArrayList remaining = new ArrayList<>();
                        for (Object item : items) {
                            // Exclusion uses the list's contains, which compares with equals, not
                            // by identity.
                            if (!excluded.contains((OrderItem) item)) {
                                remaining.add(item);
                            }
                        }
                        ArrayList ids = new ArrayList<>();
                        for (OrderItem item : (ArrayList<OrderItem>) remaining) {
                            String itemId = item.id;
                            if (itemId != null) {
                                ids.add(itemId);
                            }
                        }
                        return CheckoutViewModel.withEvent(CheckoutState.copy(state, stage, null, null, null, null, 0, false, null, 0, start, ids,
                                null, false, false, true, false, false, 0, null, null, null, 0L, 267861983),
                                CheckoutViewModel.event(model, "payment_started", state, null, null, null, null, null, 124));
                    }
                // Opens an order in the ADDING stage with its id and source. A null order name
                // keeps the current title, and an opened event carries the order's id and name.
                case 6:
                    {
                        CheckoutViewModel model = (CheckoutViewModel) first;
                        Order order = (Order) second;
                        String source = (String) third;
                        CheckoutState state = (CheckoutState) value;
                        CheckoutStage stage = CheckoutStage.ADDING;
                        String orderId = order.id;
                        String name = order.name;
                        return CheckoutViewModel.withEvent(CheckoutState.copy(state, stage, null, orderId, source, name == null ? state.title : name, 0,
                                false, null, 0, null, null, null, false, false, false, false, false, 0, null, null, null, 0L,
                                234880095),
                                CheckoutViewModel.event(model, "opened", state, order.id, order.name, null, null, null, 112));
                    }
                // Replaces every entry whose product id matches the original's, not only the
                // first, with the replacement. A null title is filled from the fallback holder.
                case 7:
                    {
                        ObjectHolder fallback = (ObjectHolder) first;
                        CartEntry original = (CartEntry) second;
                        CartEntry replacement = (CartEntry) third;
                        CheckoutState state = (CheckoutState) value;
                        String title = state.title;
                        String resolved = title == null ? (String) fallback.value : title;
                        Iterable entries = state.entries;
                        ArrayList updated = new ArrayList<>(CollectionHelpers.sizeOrDefault(entries, 10));
                        for (CartEntry entry : (Iterable<CartEntry>) entries) {
                            if (Intrinsics.areEqual(entry.product.id, original.product.id)) {
                                entry = replacement;
                            }
                            updated.add(entry);
                        }
                        return CheckoutState.copy(state, null, null, null, null, resolved, 0, false, null, 0, null, null, null, false,
                                false, false, false, false, 0, null, null, updated, 0L, 201326079);
                    }
                // Marks a refund operation as ended. The status is timed_out only when the reason
                // equals "timeout" exactly, and cancelled for any other reason.
                case 8:
                    {
                        FiscalReceipt receipt = (FiscalReceipt) first;
                        String reason = (String) third;
                        RefundDetails details = (RefundDetails) second;
                        OperationState state = (OperationState) value;
                        // The note is the receipt's document number placed between a fixed prefix
                        // and a closing parenthesis.
                        String note = Texts.surround(receipt.documentNumber,
                                "\u0447\u0435\u043a \u0432\u043e\u0437\u0432\u0440\u0430\u0442\u0430 \u043d\u0430\u0439\u0434\u0435\u043d \u0432 \u0424\u041d (\u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442 ",
                                ")");
                        return OperationState.copy(state, null, 0, reason.equals("timeout") ? "timed_out" : "cancelled", null, null,
                                null, details, null, note, 0, null, null, null, null, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, null,
                                null, 0, false, null, 0, 0L, null, false, null, null, null, null, false, null, -325, 63);
                    }
                default:
                    throw new IllegalStateException("unknown kind");
            }
        } catch (Throwable thrown) {
            // Every throwable passes through unchanged. The throw keyword only satisfies the
            // compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * General constructor, used for every label. Note that label comes last here but first in the
     * field order.
     */
    public ResumableTask(Object first, Object second, Object third, int label) {
        this.label = label;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no cast check happens and the original throwable
        // propagates untouched. The RuntimeException return type lets callers write throw in front
        // of the call.
        throw (T) thrown;
    }
}
