package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

/**
 * Keeps the kiosk's sales, an outbox of change entries and a per-sale sequence counter, each
 * stored as JSON in a PreferenceStore under its own key. The constructor loads all three and falls
 * back to empty on missing or unreadable data. The public mutators spin on an AtomicBoolean lock
 * and then call unlocked helpers: applyEvent moves a sale to its next state, appends an outbox
 * entry, raises the sale's counter, persists everything and publishes the entry. persistSales is
 * the one place that writes the sales list and updates salesFlow, which readers observe through
 * salesStateFlow.
 */
public final class SalesLedger {
    public final PreferenceStore storage;
    public final SaleEventPublisher codec;
    public final Function0 timeSource;
    public final long retentionMillis;
    public final Json jsonFormat;
    public final MutableStateFlow salesFlow;
    public List outbox;
    /**
     * Sale id to the last sequence number given to that sale's outbox entries.
     */
    public Map sequenceByEvent;
    public final StateFlow salesStateFlow;
    /**
     * Spin-lock flag, true while some caller holds it; it is not reentrant.
     */
    public final AtomicBoolean lock;

    public SalesLedger(PreferenceStore storage, Function0 timeSource) {
        SaleEventPublisher codec = SaleEventPublisher.DEFAULT;
        storage.getClass();
        this.storage = storage;
        this.codec = codec;
        this.timeSource = timeSource;
        // 172800000 ms is 48 hours.
        this.retentionMillis = 172800000L;
        this.jsonFormat = Json.Default;
        this.salesFlow = StateFlowKt.MutableStateFlow(loadList(Sale.Companion.serializer(), "kiosk.engine.sales"));
        this.outbox = loadList(SaleOutboxEntry.Companion.serializer(), "kiosk.engine.sale_outbox");
        Map map0;
        String seq = storage.get("kiosk.engine.sale_seq");
        if (seq != null) {
            Object o;
            try {
                StringSerializer a1 = StringSerializer.INSTANCE;
                IntSerializer a2 = IntSerializer.INSTANCE;
                // Any failure while decoding, not only bad JSON, becomes a Failure and then an
                // empty map, so corrupt stored counters never stop construction.
                o = (Map) this.jsonFormat.decodeFromString(BuiltinSerializersKt.MapSerializer(a1, a2), seq);
            } catch (Throwable e) {
                o = e;
            }
            map0 = (Map) (o instanceof Throwable ? null : o);
            if (map0 == null) {
                map0 = MapsKt.emptyMap();
            }
        } else {
            map0 = MapsKt.emptyMap();
        }
        Iterable outboxItems = this.outbox;
        LinkedHashMap map1 = new LinkedHashMap<>();
        // Groups the outbox entries by sale id, keeping their order.
        for (Object o : outboxItems) {
            Object o1;
            Object e = o1 = o;
            String b = ((SaleOutboxEntry) e).saleId;
            Object o3 = map1.get(b);
            if (o3 == null) {
                o3 = new ArrayList<>();
                map1.put(b, o3);
            }
            ((List) o3).add(o1);
        }
        Map map2 = new LinkedHashMap<>(MapsKt.mapCapacity(map1.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map1.entrySet()) {
            Object key = entry.getKey();
            String key1 = (String) entry.getKey();
            Iterator iterator1 = ((List) entry.getValue()).iterator();
            // Each group gets its first entry when it is created, so a group is never empty and
            // this branch is never taken.
            if (!iterator1.hasNext()) {
                throw new java.util.NoSuchElementException();
            }
            // Finds the highest sequence among this sale's outbox entries.
            int c2 = ((SaleOutboxEntry) iterator1.next()).sequence;
            while (iterator1.hasNext()) {
                int c3 = ((SaleOutboxEntry) iterator1.next()).sequence;
                if (c2 < c3) {
                    c2 = c3;
                }
            }
            Integer integer = (Integer) map0.get(key1);
            int b2 = integer != null ? integer.intValue() : 0;
            // Example: stored counter 3 for S1 while the outbox still holds S1 entries 2 and 5
            // gives 5, so a new entry never reuses a number still waiting in the outbox.
            map2.put(key, Math.max(c2, b2));
        }
        // Merged with the stored map so sales without outbox entries keep their stored counter.
        this.sequenceByEvent = MapsKt.plus(map0, map2);
        this.salesStateFlow = FlowKt.asStateFlow(this.salesFlow);
        this.lock = new AtomicBoolean(false);
    }

    public static Sale recordSale(SalesLedger ledger, String eventId, OrderDecision decision) {
        AtomicBoolean lock = ledger.lock;
        eventId.getClass();
        decision.getClass();
        // Busy-waits until it flips the flag from false to true; there is no sleep or timeout.
        while (!lock.compareAndSet(false, true)) {
        }
        try {
            return ledger.applyEvent(eventId, decision, null);
        } finally {
            // Released in finally so an exception from applyEvent cannot leave the lock held.
            lock.set(false);
        }
    }

    /** Records [decision] on the sale (recordSale, as the sale commands call it). */
    public final Sale applyAction(String saleId, OrderDecision decision) {
        return recordSale(this, saleId, decision);
    }

    public final void acknowledgeOutbox(ArrayList arrayList) {
        while (!lock.compareAndSet(false, true)) {
        }
        try {
            // An empty list neither filters nor rewrites storage.
            if (!arrayList.isEmpty()) {
                Set set = CollectionsKt.toSet(arrayList);
                Iterable outboxItems = this.outbox;
                ArrayList list1 = new ArrayList<>();
                for (Object o : outboxItems) {
                    Object o1;
                    Object e = o1 = o;
                    // Keeps every entry whose id is not in the list; ids that match nothing are
                    // ignored, and the sequence counters stay as they are.
                    if (!set.contains(((SaleOutboxEntry) e).entryId)) {
                        list1.add(o1);
                    }
                }
                this.outbox = list1;
                this.storage.set("kiosk.engine.sale_outbox", this.jsonFormat.encodeToString((KSerializer) BuiltinSerializersKt.ListSerializer(SaleOutboxEntry.Companion.serializer()), this.outbox));
            }
        } finally {
            lock.set(false);
        }
    }

    /**
     * Takes no lock itself; recordSale and addSaleUnlocked (through addSale) call it while holding
     * the lock. Returns null for an unknown sale or a rejected transition.
     */
    public final Sale applyEvent(String eventId, OrderDecision decision, Object rm) {
        Sale findSale = findSale(eventId);
        if (findSale != null) {
            long l = ((Number) this.timeSource.invoke()).longValue();
            decision.getClass();
            Sale cj = null;
            try {
                // A SaleTransitionException leaves cj null, so the method returns null as for an
                // unknown sale.
                cj = SaleFlowUtils.transition(findSale, decision, l);
            } catch (SaleTransitionException ignored) {
            }
            if (cj != null) {
                // An unchanged sale with no payment action is returned as it is, with no outbox
                // entry and no write.
                if (cj.equals(findSale) && rm == null) {
                    return findSale;
                }
                Integer n = (Integer) this.sequenceByEvent.get(eventId);
                // Next sequence for this sale, starting at 1 when none is stored.
                int i = (n != null ? n.intValue() : 0) + 1;
                Object companion = SaleOutboxEntry.Companion;
                // Entry id is the sale id, a colon and the sequence, e.g. "S42:3".
                String s = eventId + ":" + i;
                String s1 = Reflection.getOrCreateKotlinClass(decision.getClass()).getSimpleName();
                // Falls back to "event" when the class has no simple name.
                String str = s1 == null ? "event" : s1;
                // Convert the event class name from CamelCase to snake_case
                StringBuilder sb = new StringBuilder();
                int i2 = 0;
                for (int i3 = 0; i3 < str.length(); i3++) {
                    char ch = str.charAt(i3);
                    int i4 = i2 + 1;
                    // Puts an underscore before each capital except the first character:
                    // "PaymentTaken" gives "payment_taken", and "ABC" gives "a_b_c".
                    if (Character.isUpperCase(ch) && i2 > 0) {
                        sb.append('_');
                    }
                    sb.append(Character.toLowerCase(ch));
                    i2 = i4;
                }
                String s3 = sb.toString();
                OrderStatus d = findSale.step;
                OrderStatus d1 = cj.step;

                SaleOutboxEntry gq = new SaleOutboxEntry(s, eventId, i, l, s3, d, d1, cj, rm);
                Map map = this.sequenceByEvent;
                Integer integer1 = i;

                map.getClass();
                Map updated;
                // Builds a new map rather than changing the current one in place.
                if (map.isEmpty()) {
                    updated = Collections.singletonMap(eventId, integer1);
                    updated.getClass();
                } else {
                    AbstractMap copy = new LinkedHashMap<>(map);
                    copy.put(eventId, integer1);
                    updated = copy;
                }
                this.sequenceByEvent = updated;
                this.outbox = CollectionsKt.plus(this.outbox, gq);
                Iterable<Sale> iterable = (Iterable) this.salesFlow.getValue();
                ArrayList arrayList = new ArrayList<Sale>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Sale cj12 : iterable) {
                    // Replaces only the matching sale and keeps the list's order.
                    arrayList.add(Intrinsics.areEqual(cj12.saleId, eventId) ? cj : cj12);
                }
                // Sales, outbox and counters are all stored before the entry is published.
                persistSales(arrayList, true);
                try {
                    // A failed publish is ignored; the entry already sits in the stored outbox.
                    this.codec.publish(gq);
                } catch (Throwable th) {
                }
                return cj;
            }
        }
        return null;
    }

    public final Sale findSale(String s) {
        s.getClass();
        // Linear scan that returns the first sale with this id, or null.
        Iterator iterator = ((Iterable) this.salesFlow.getValue()).iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (!Intrinsics.areEqual(((Sale) next).saleId, s)) {
                continue;
            } else {
                return (Sale) next;
            }
        }
        return null;
    }

    public final Sale latestCompletedSale() {
        List previous = (List) this.salesFlow.getValue();
        ListIterator listIterator = previous.listIterator(previous.size());
        Sale rdVar = null;
        // First choice, from the end: the newest sale that is live and not taken.
        while (listIterator.hasPrevious()) {
            Sale candidate = (Sale) listIterator.previous();
            if (candidate.isLive() && !candidate.isTaken()) {
                rdVar = candidate;
                break;
            }
        }
        if (rdVar == null) {
            List previous2 = (List) this.salesFlow.getValue();
            ListIterator listIterator2 = previous2.listIterator(previous2.size());
            // Otherwise the newest live sale of any kind; null when none is live.
            while (listIterator2.hasPrevious()) {
                Object previous3 = listIterator2.previous();
                if (((Sale) previous3).isLive()) {
                    return (Sale) previous3;
                }
            }
            return null;
        }
        return rdVar;
    }

    public final List<Sale> activeSales() {
        Iterable iterator = (Iterable) this.salesFlow.getValue();
        ArrayList list1 = new ArrayList<>();
        for (Object o : iterator) {
            Object o1;
            Object e = o1 = o;
            // Collects parked sales into a new list, in ledger order.
            if (((Sale) e).isParked()) {
                list1.add(o1);
            }
        }
        return list1;
    }

    public final List loadList(KSerializer df, String s) {
        String notation = this.storage.get(s);
        List list;
        if (notation != null) {
            Object obj;
            try {
                obj = (List) this.jsonFormat.decodeFromString(BuiltinSerializersKt.ListSerializer(df), notation);
            } catch (Throwable e) {
                obj = e;
            }
            // A missing key and unreadable data both give the shared empty list.
            list = (List) (obj instanceof Throwable ? null : obj);
            if (list != null) {
                return list;
            }
        }
        list = EmptyList.INSTANCE;
        return list;
    }

    public final Sale addSale(Sale sale) {
        while (!lock.compareAndSet(false, true)) {
        }
        try {
            return addSaleUnlocked(sale);
        } finally {
            lock.set(false);
        }
    }

    public final Sale addSaleUnlocked(Sale cj) {
        Sale findSale = findSale(cj.saleId);
        // A sale whose id is already present is returned as stored, with no write.
        if (findSale != null) {
            return findSale;
        }
        Sale latestCompletedSale = latestCompletedSale();
        if (latestCompletedSale != null) {
            if (latestCompletedSale.isTaken()) {
                latestCompletedSale = null;
            }
            // A taken latest sale is ignored; otherwise a BUSY device or a no-op decision that
            // cannot be applied makes the method refuse the new sale with null.
            if (latestCompletedSale != null && (latestCompletedSale.device == Resolution2.BUSY || applyEvent(latestCompletedSale.saleId, NoopDecision.INSTANCE, null) == null)) {
                return null;
            }
        }
        long l = ((Number) this.timeSource.invoke()).longValue();

        // Stores a copy of the given sale that carries the current time l.
        Sale addedSale = Sale.copy(cj, null, null, null, 0, l, null, null, null, null, null, null, null,
                null, null, null, 1048447);
        // Appended at the end; false leaves the outbox and counters unwritten.
        persistSales(CollectionsKt.plus((Collection) this.salesFlow.getValue(), addedSale), false);
        return addedSale;
    }

    public final void persistSales(List arrayList, boolean z) {
        KSerializer saleSerializer = BuiltinSerializersKt.ListSerializer(Sale.Companion.serializer());
        String s = this.jsonFormat.encodeToString(saleSerializer, arrayList);
        // The sales list is always written.
        this.storage.set("kiosk.engine.sales", s);
        // With z set, the outbox is written too, and the counters are trimmed to sales still
        // present before they are stored. Example: {A:3, B:1} with sales [A] becomes {A:3}.
        if (z) {
            this.storage.set("kiosk.engine.sale_outbox", this.jsonFormat.encodeToString((KSerializer) BuiltinSerializersKt.ListSerializer(SaleOutboxEntry.Companion.serializer()), this.outbox));
            ArrayList list1 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            for (Sale cj : (List<Sale>) arrayList) {
                list1.add(cj.saleId);
            }
            Set set = CollectionsKt.toSet(list1);
            Map map = this.sequenceByEvent;
            AbstractMap map2 = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (set.contains((String) entry.getKey())) {
                    map2.put(entry.getKey(), entry.getValue());
                }
            }
            this.sequenceByEvent = map2;
            StringSerializer a1 = StringSerializer.INSTANCE;
            IntSerializer a2 = IntSerializer.INSTANCE;
            this.storage.set("kiosk.engine.sale_seq", this.jsonFormat.encodeToString((KSerializer) BuiltinSerializersKt.MapSerializer(a1, a2), this.sequenceByEvent));
        }
        MutableStateFlow state = this.salesFlow;
        state.getClass();
        // The flow changes last, so observers see the new list only after storage holds it.
        state.setValue(arrayList);
    }
}
