// Kinds 0 of the R8-merged SettingsActionHandler, moved here whole (see README).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a one-argument action picked by caseId on the receiver bound in the superclass (this.S).
 * Each case casts both the receiver and the argument to its own types, so a caseId paired with the
 * wrong receiver fails with ClassCastException.
 */
public final class SessionActivationAction extends d32 implements Function1 {
    public final int caseId;

    public SessionActivationAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int caseId) {
        // caseId never changes after construction, so one instance always takes the same branch of
        // b.
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        Object receiver = this.S;
        switch(this.caseId) {
            case 0: {
                boolean enabled = ((Boolean)argument).booleanValue();
                Session session = (Session)receiver;
                mm4 pendingItems = session.pendingItems;
                // Enabling only activates the session. Disabling cancels work only while
                // activeHandle is set, but it always empties pendingItems and clears currentItem.
                if(enabled) {
                    session.activate();
                }
                else {
                    if(session.activeHandle != null) {
                        Object[] elements = pendingItems.c;
                        long[] metadata = pendingItems.a;
                        // Only groups 0 through lastIndex are scanned, so the final long of
                        // metadata is never read. An array shorter than two longs scans nothing.
                        int lastIndex = metadata.length - 2;
                        if(lastIndex >= 0) {
                            int index = 0;
                            while(true) {
                                long slot = metadata[index];
                                // Skip metadata groups without any occupied slot
                                if((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Gives 8 slots for every group before lastIndex and 7 for the
                                    // last one. For example, with lastIndex 2, groups 0 and 1 read
                                    // 8 slots and group 2 reads 7.
                                    int count = 8 - (~(index - lastIndex) >>> 0x1F);
                                    for(int offset = 0; offset < count; ++offset) {
                                        // A low byte below 0x80 marks an occupied slot. Bytes of
                                        // 0x80 and above are skipped.
                                        if((slot & 0xFFL) < 0x80L) {
                                            // The element index is group * 8 + offset, so group 2,
                                            // offset 3 reads elements[19].
                                            Item item = (Item)elements[(index << 3) + offset];
                                            // Each pending item gets its own CancelItemTask with
                                            // mode 0. The current item below uses mode 1.
                                            AnyOp.colorAliasH(session.getScope(), null, null, new CancelItemTask(session, item, null, 0), 3);
                                        }
                                        slot >>= 8;
                                    }
                                    // A partial group can only be the last one, so scanning stops
                                    // after it.
                                    if(count != 8) {
                                        break;
                                    }
                                }
                                if(index == lastIndex) {
                                    break;
                                }
                                ++index;
                            }
                        }
                        Item currentItem = session.currentItem;
                        if(currentItem != null) {
                            AnyOp.colorAliasH(session.getScope(), null, null, new CancelItemTask(session, currentItem, null, 1), 3);
                        }
                    }
                    // This runs after every cancel task has been handed its item, so clearing the
                    // set does not drop those references.
                    pendingItems.a();
                    session.currentItem = null;
                }
                return unit;
            }
        }
        return unit;
    }
}
