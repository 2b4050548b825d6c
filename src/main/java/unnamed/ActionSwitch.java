/*
 * Serves many unrelated one-argument callbacks from one DataFunction class, choosing the branch by
 * the variant given to the constructor. invoke casts its argument to the type that branch expects,
 * then mutates it, returns a derived value, or returns Unit. Variants 14 to 20 leave their
 * argument unchanged and return copies built through copy methods with a field mask. Any variant
 * without its own case, including negative ones, falls to the GridRow test.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class ActionSwitch implements Function1 {
    /**
     * Picks the branch in invoke and stays fixed for the object's lifetime.
     */
    public final int variant;

    public ActionSwitch(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p0) {
        final Kotlin kotlin2;
        switch (this.variant) {
            case 0:
                StateEvent event = (StateEvent) p0;
                int code = Codes.DEFAULT_CODE;
                return Unit.INSTANCE;
            case 1:
                Builder builder = (Builder) p0;
                builder.getClass();
                // Registers a FallbackSpec and a ValueSpec on the builder under their respective
                // keys.
                builder.put(FallbackLookup.KEY, new FallbackSpec(3, null));
                builder.put(ContextValue.VARIANT_1, new ValueSpec(2, null, 0));
                return Unit.INSTANCE;
            case 2:
                ((Disposable) p0).dispose();
                return Unit.INSTANCE;
            case 3:
                ExpandState state = (ExpandState) p0;
                return true;
            // Variants 4 and 5 behave the same: both switch the toggle on.
            case 4:
                Toggle toggle = (Toggle) p0;
                toggle.getClass();
                toggle.on = true;
                return Unit.INSTANCE;
            case 5:
                Toggle toggle2 = (Toggle) p0;
                toggle2.getClass();
                toggle2.on = true;
                return Unit.INSTANCE;
            case 6:
                ParsedResponse response = (ParsedResponse) p0;
                response.getClass();
                String str = response.state;
                // Returns false for the states refunding, refund_printing and paid, and true for
                // any other state.
                return (Intrinsics.areEqual(str, "refunding") || Intrinsics.areEqual(str, "refund_printing") || Intrinsics.areEqual(str, "paid")) ? false : true;
            case 7:
                ParsedResponse response2 = (ParsedResponse) p0;
                response2.getClass();
                // Returns true for every state outside the three in the set.
                return !SetFactory.of(new String[]{"cancelling", "kiosk_charging", "fiscal_printing"}).contains(response2.state);
            case 8:
                ((String) p0).getClass();
                return null;
            case 9:
                KotlinHolder holder = (KotlinHolder) p0;
                ArgKey key = Keys.LOCAL_CONTEXT;
                holder.getClass();
                // Reads the Context stored under Keys.LOCAL_CONTEXT. It picks Holder3.LEANBACK
                // when the package manager reports the Android leanback feature, and
                // Holder2.DEFAULT otherwise.
                if (!((Context) CollectionsKt.get(holder, key)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    HolderDefaults.INSTANCE.getClass();
                    return Holder2.DEFAULT;
                }
                return Holder3.LEANBACK;
            // Variants 10 and 11 both copy the items into a list.
            case 10:
                Fields fields = (Fields) p0;
                fields.getClass();
                return CollectionsKt.toList(fields.items);
            case 11:
                Fields fields2 = (Fields) p0;
                fields2.getClass();
                return CollectionsKt.toList(fields2.items);
            case 12:
                ArgsBuilder args = (ArgsBuilder) p0;
                // Resets the builder through FieldOps.reset with 0.
                FieldOps.reset(args, 0);
                return Unit.INSTANCE;
            case 13:
                Toggle toggle3 = (Toggle) p0;
                toggle3.getClass();
                // Turns the toggle's active flag off and leaves on untouched.
                toggle3.active = false;
                return Unit.INSTANCE;
            case 14:
                KioskCardEvidence evidence = (KioskCardEvidence) p0;
                evidence.getClass();
                // Copies the evidence with zeros and nulls in every slot, passing 1023 as the
                // mask.
                return KioskCardEvidence.copy(evidence, 0, 0, 0, null, null, null, null, null, null, 1023);
            case 15:
                KioskCardEvidence db = (KioskCardEvidence) p0;
                db.getClass();
                int i2 = db.roundsAcknowledged;
                // Returns a copy carrying roundsStarted in the third slot only when fewer rounds
                // are acknowledged than started; for example, 2 acknowledged of 3 started gives a
                // copy with 3. Otherwise the same instance comes back.
                return i2 < db.roundsStarted ? KioskCardEvidence.copy(db, 0, 0, db.roundsStarted, null, null, null, null, null, null, 2043) : db;
            case 16:
                KioskCardEvidence evidence3 = (KioskCardEvidence) p0;
                evidence3.getClass();
                return KioskCardEvidence.copy(evidence3, 0, 0, 0, null, null, null, null, null, null, 1983);
            case 17:
                KioskCardEvidence tr = (KioskCardEvidence) p0;
                tr.getClass();
                // Returns a copy with roundsStarted + 1 in the second slot, so 4 becomes 5.
                return KioskCardEvidence.copy(tr, 0, tr.roundsStarted + 1, 0, null, null, null, null, null, null, 2045);
            case 18:
                KioskCardEvidence tr2 = (KioskCardEvidence) p0;
                tr2.getClass();
                // The second slot gets the larger of roundsStarted - 1 and rounds.size(): 3
                // started with 5 rounds gives 5, and 8 started with 5 rounds gives 7.
                int i3 = tr2.roundsStarted - 1;
                List rounds = tr2.rounds;
                return KioskCardEvidence.copy(tr2, 0, i3 < rounds.size() ? rounds.size() : i3, 0, null, null, null, null, null, null, 2045);
            case 19:
                PayloadSnapshot snapshot = (PayloadSnapshot) p0;
                snapshot.getClass();
                return PayloadSnapshot.copy(snapshot, null, 0, null, null, null, null, 0L, null, false, null, true, false, null, 0L, 15359);
            case 20:
                PayloadSnapshot snapshot2 = (PayloadSnapshot) p0;
                snapshot2.getClass();
                final OrderType orderType = OrderType.DINE_IN;
                final String currentKey = snapshot2.currentKey;
                final List list = snapshot2.keys;
                // Removes currentKey from keys and drops duplicates; a null currentKey passes the
                // key list on unchanged. The copy also sets DINE_IN as order type and fills both
                // list slots with the empty list.
                final List list2 = currentKey != null ? CollectionsKt.distinct(CollectionsKt.minus(list, currentKey)) : list;
                EmptyList empty = EmptyList.INSTANCE;
                return PayloadSnapshot.copy(snapshot2, null, 0, orderType, null, null, empty, 0L, null, false, empty, false, false, list2, 0L, 11739);
            case 21:
                Long res = (Long) p0;
                res.longValue();
                return res;
            case 22:
                Integer nodeCount = (Integer) p0;
                nodeCount.getClass();
                Spec spec = CatalogComponentsKt.springSpec;
                return Unit.INSTANCE;
            case 23:
                ((String) p0).getClass();
                return Unit.INSTANCE;
            case 24:
                ArgsBuilder args2 = (ArgsBuilder) p0;
                args2.getClass();
                kotlin2 = Kotlin.DEFAULT;
                KPropertyAccessor[] properties = FieldOps.PROPERTIES;
                FieldKey descriptor = LookaheadKeys.STYLE;
                KPropertyAccessor property = FieldOps.PROPERTIES[1];
                descriptor.getClass();
                // Stores Kotlin.DEFAULT under LookaheadKeys.STYLE in the builder.
                args2.put(descriptor, kotlin2);
                return Unit.INSTANCE;
            case 25:
                Integer nodeCount2 = (Integer) p0;
                // Passes the count and the collection-skeleton- prefix to JsonHelper.prefixed.
                return DataClassHelpers.withPrefix(nodeCount2, "collection-skeleton-");
            case 26:
                ((ArgsBuilder) p0).getClass();
                return Unit.INSTANCE;
            case 27:
                CatalogItem item = (CatalogItem) p0;
                item.getClass();
                p0 = item.type;
                return p0;
            case 28:
                CatalogItem item2 = (CatalogItem) p0;
                item2.getClass();
                // True for every item whose type is not ItemType.Collection.
                return (item2.type != ItemType.Collection);
            default:
                // Reports whether the argument is the GridRow component type; the argument may be
                // of any type.
                return (p0 == ComponentType.GridRow);
        }
    }
}
