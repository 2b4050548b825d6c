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
    public final SaleEventPublisher publisher;
    public final Function0 timeSource;
    public final long retentionMillis;
    public final Json jsonFormat;
    public final MutableStateFlow salesFlow;
    public List outbox;
    /**
     * Sale id to the last sequence number given to that sale's outbox entries.
     */
    public Map sequenceBySale;
    public final StateFlow salesStateFlow;
    /**
     * Spin-lock flag, true while some caller holds it; it is not reentrant.
     */
    public final AtomicBoolean lock;

    public SalesLedger(PreferenceStore storage, Function0 timeSource) {
        SaleEventPublisher publisher = SaleEventPublisher.DEFAULT;
        storage.getClass();
        this.storage = storage;
        this.publisher = publisher;
        this.timeSource = timeSource;
        // 172800000 ms is 48 hours.
        this.retentionMillis = 172800000L;
        this.jsonFormat = Json.Default;
        this.salesFlow = StateFlowKt.MutableStateFlow(loadList(Sale.Companion.serializer(), "kiosk.engine.sales"));
        this.outbox = loadList(SaleOutboxEntry.Companion.serializer(), "kiosk.engine.sale_outbox");
        Map storedSequences;
        String seq = storage.get("kiosk.engine.sale_seq");
        if (seq != null) {
            Object decoded;
            try {
                StringSerializer keySerializer = StringSerializer.INSTANCE;
                IntSerializer valueSerializer = IntSerializer.INSTANCE;
                // Any failure while decoding, not only bad JSON, becomes a Failure and then an
                // empty map, so corrupt stored counters never stop construction.
                decoded = (Map) this.jsonFormat.decodeFromString(BuiltinSerializersKt.MapSerializer(keySerializer, valueSerializer), seq);
            } catch (Throwable e) {
                decoded = e;
            }
            storedSequences = (Map) (decoded instanceof Throwable ? null : decoded);
            if (storedSequences == null) {
                storedSequences = MapsKt.emptyMap();
            }
        } else {
            storedSequences = MapsKt.emptyMap();
        }
        Iterable outboxItems = this.outbox;
        LinkedHashMap entriesBySale = new LinkedHashMap<>();
        // Groups the outbox entries by sale id, keeping their order.
        for (Object outboxEntry : outboxItems) {
            String saleId = ((SaleOutboxEntry) outboxEntry).saleId;
            Object group = entriesBySale.get(saleId);
            if (group == null) {
                group = new ArrayList<>();
                entriesBySale.put(saleId, group);
            }
            ((List) group).add(outboxEntry);
        }
        Map highestSequences = new LinkedHashMap<>(MapsKt.mapCapacity(entriesBySale.size()));
        for (Map.Entry entry : (Set<Map.Entry>) entriesBySale.entrySet()) {
            String saleId = (String) entry.getKey();
            Iterator entries = ((List) entry.getValue()).iterator();
            // Each group gets its first entry when it is created, so a group is never empty and
            // this branch is never taken.
            if (!entries.hasNext()) {
                throw new java.util.NoSuchElementException();
            }
            // Finds the highest sequence among this sale's outbox entries.
            int outboxMax = ((SaleOutboxEntry) entries.next()).sequence;
            while (entries.hasNext()) {
                int sequence = ((SaleOutboxEntry) entries.next()).sequence;
                if (outboxMax < sequence) {
                    outboxMax = sequence;
                }
            }
            Integer stored = (Integer) storedSequences.get(saleId);
            int storedMax = stored != null ? stored.intValue() : 0;
            // Example: stored counter 3 for S1 while the outbox still holds S1 entries 2 and 5
            // gives 5, so a new entry never reuses a number still waiting in the outbox.
            highestSequences.put(saleId, Math.max(outboxMax, storedMax));
        }
        // Merged with the stored map so sales without outbox entries keep their stored counter.
        this.sequenceBySale = MapsKt.plus(storedSequences, highestSequences);
        this.salesStateFlow = FlowKt.asStateFlow(this.salesFlow);
        this.lock = new AtomicBoolean(false);
    }

    public static Sale recordSale(SalesLedger ledger, String saleId, OrderDecision decision) {
        AtomicBoolean lock = ledger.lock;
        saleId.getClass();
        decision.getClass();
        // Busy-waits until it flips the flag from false to true; there is no sleep or timeout.
        while (!lock.compareAndSet(false, true)) {
        }
        try {
            return ledger.applyEvent(saleId, decision, null);
        } finally {
            // Released in finally so an exception from applyEvent cannot leave the lock held.
            lock.set(false);
        }
    }

    /** Records [decision] on the sale (recordSale, as the sale commands call it). */
    public final Sale applyAction(String saleId, OrderDecision decision) {
        return recordSale(this, saleId, decision);
    }

    public final void acknowledgeOutbox(ArrayList entryIds) {
        while (!lock.compareAndSet(false, true)) {
        }
        try {
            // An empty list neither filters nor rewrites storage.
            if (!entryIds.isEmpty()) {
                Set acknowledged = CollectionsKt.toSet(entryIds);
                Iterable outboxItems = this.outbox;
                ArrayList remaining = new ArrayList<>();
                for (Object outboxEntry : outboxItems) {
                    // Keeps every entry whose id is not in the list; ids that match nothing are
                    // ignored, and the sequence counters stay as they are.
                    if (!acknowledged.contains(((SaleOutboxEntry) outboxEntry).entryId)) {
                        remaining.add(outboxEntry);
                    }
                }
                this.outbox = remaining;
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
    public final Sale applyEvent(String saleId, OrderDecision decision, Object effect) {
        Sale current = findSale(saleId);
        if (current != null) {
            long now = ((Number) this.timeSource.invoke()).longValue();
            decision.getClass();
            Sale transitioned = null;
            try {
                // A SaleTransitionException leaves transitioned null, so the method returns null as
                // for an unknown sale.
                transitioned = SaleFlowUtils.transition(current, decision, now);
            } catch (SaleTransitionException ignored) {
            }
            if (transitioned != null) {
                // An unchanged sale with no payment action is returned as it is, with no outbox
                // entry and no write.
                if (transitioned.equals(current) && effect == null) {
                    return current;
                }
                Integer lastSequence = (Integer) this.sequenceBySale.get(saleId);
                // Next sequence for this sale, starting at 1 when none is stored.
                int sequence = (lastSequence != null ? lastSequence.intValue() : 0) + 1;
                // Entry id is the sale id, a colon and the sequence, e.g. "S42:3".
                String entryId = saleId + ":" + sequence;
                String simpleName = Reflection.getOrCreateKotlinClass(decision.getClass()).getSimpleName();
                // Falls back to "event" when the class has no simple name.
                String className = simpleName == null ? "event" : simpleName;
                // Convert the event class name from CamelCase to snake_case
                StringBuilder sb = new StringBuilder();
                int index = 0;
                for (int charIndex = 0; charIndex < className.length(); charIndex++) {
                    char ch = className.charAt(charIndex);
                    int nextIndex = index + 1;
                    // Puts an underscore before each capital except the first character:
                    // "PaymentTaken" gives "payment_taken", and "ABC" gives "a_b_c".
                    if (Character.isUpperCase(ch) && index > 0) {
                        sb.append('_');
                    }
                    sb.append(Character.toLowerCase(ch));
                    index = nextIndex;
                }
                String kind = sb.toString();
                OrderStatus from = current.step;
                OrderStatus to = transitioned.step;

                SaleOutboxEntry entry = new SaleOutboxEntry(entryId, saleId, sequence, now, kind, from, to, transitioned, effect);
                Map sequences = this.sequenceBySale;
                Integer boxedSequence = sequence;

                sequences.getClass();
                Map nextSequences;
                // Builds a new map rather than changing the current one in place.
                if (sequences.isEmpty()) {
                    nextSequences = Collections.singletonMap(saleId, boxedSequence);
                    nextSequences.getClass();
                } else {
                    AbstractMap copy = new LinkedHashMap<>(sequences);
                    copy.put(saleId, boxedSequence);
                    nextSequences = copy;
                }
                this.sequenceBySale = nextSequences;
                this.outbox = CollectionsKt.plus(this.outbox, entry);
                Iterable<Sale> sales = (Iterable) this.salesFlow.getValue();
                ArrayList updatedSales = new ArrayList<Sale>(CollectionsKt.collectionSizeOrDefault(sales, 10));
                for (Sale sale : sales) {
                    // Replaces only the matching sale and keeps the list's order.
                    updatedSales.add(Intrinsics.areEqual(sale.saleId, saleId) ? transitioned : sale);
                }
                // Sales, outbox and counters are all stored before the entry is published.
                persistSales(updatedSales, true);
                try {
                    // A failed publish is ignored; the entry already sits in the stored outbox.
                    this.publisher.publish(entry);
                } catch (Throwable ignored) {
                }
                return transitioned;
            }
        }
        return null;
    }

    public final Sale findSale(String saleId) {
        saleId.getClass();
        // Linear scan that returns the first sale with this id, or null.
        Iterator iterator = ((Iterable) this.salesFlow.getValue()).iterator();
        while (iterator.hasNext()) {
            Object sale = iterator.next();
            if (!Intrinsics.areEqual(((Sale) sale).saleId, saleId)) {
                continue;
            } else {
                return (Sale) sale;
            }
        }
        return null;
    }

    public final Sale latestLiveSale() {
        List sales = (List) this.salesFlow.getValue();
        ListIterator listIterator = sales.listIterator(sales.size());
        Sale latest = null;
        // First choice, from the end: the newest sale that is live and not taken.
        while (listIterator.hasPrevious()) {
            Sale candidate = (Sale) listIterator.previous();
            if (candidate.isLive() && !candidate.isTaken()) {
                latest = candidate;
                break;
            }
        }
        if (latest == null) {
            List currentSales = (List) this.salesFlow.getValue();
            ListIterator listIterator2 = currentSales.listIterator(currentSales.size());
            // Otherwise the newest live sale of any kind; null when none is live.
            while (listIterator2.hasPrevious()) {
                Object sale = listIterator2.previous();
                if (((Sale) sale).isLive()) {
                    return (Sale) sale;
                }
            }
            return null;
        }
        return latest;
    }

    public final List<Sale> parkedSales() {
        Iterable sales = (Iterable) this.salesFlow.getValue();
        ArrayList parked = new ArrayList<>();
        for (Object sale : sales) {
            // Collects parked sales into a new list, in ledger order.
            if (((Sale) sale).isParked()) {
                parked.add(sale);
            }
        }
        return parked;
    }

    public final List loadList(KSerializer elementSerializer, String key) {
        String json = this.storage.get(key);
        List list;
        if (json != null) {
            Object decoded;
            try {
                decoded = (List) this.jsonFormat.decodeFromString(BuiltinSerializersKt.ListSerializer(elementSerializer), json);
            } catch (Throwable e) {
                decoded = e;
            }
            // A missing key and unreadable data both give the shared empty list.
            list = (List) (decoded instanceof Throwable ? null : decoded);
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

    public final Sale addSaleUnlocked(Sale sale) {
        Sale existing = findSale(sale.saleId);
        // A sale whose id is already present is returned as stored, with no write.
        if (existing != null) {
            return existing;
        }
        Sale latest = latestLiveSale();
        if (latest != null) {
            if (latest.isTaken()) {
                latest = null;
            }
            // A taken latest sale is ignored; otherwise a BUSY device or a no-op decision that
            // cannot be applied makes the method refuse the new sale with null.
            if (latest != null && (latest.device == DeviceAvailability.BUSY || applyEvent(latest.saleId, NoopDecision.INSTANCE, null) == null)) {
                return null;
            }
        }
        long now = ((Number) this.timeSource.invoke()).longValue();

        // Stores a copy of the given sale that carries the current time.
        Sale addedSale = Sale.copy(sale, null, null, null, 0, now, null, null, null, null, null, null, null,
                null, null, null, 1048447);
        // Appended at the end; false leaves the outbox and counters unwritten.
        persistSales(CollectionsKt.plus((Collection) this.salesFlow.getValue(), addedSale), false);
        return addedSale;
    }

    public final void persistSales(List sales, boolean writeOutbox) {
        KSerializer saleSerializer = BuiltinSerializersKt.ListSerializer(Sale.Companion.serializer());
        String salesJson = this.jsonFormat.encodeToString(saleSerializer, sales);
        // The sales list is always written.
        this.storage.set("kiosk.engine.sales", salesJson);
        // With writeOutbox set, the outbox is written too, and the counters are trimmed to sales
        // still present before they are stored. Example: {A:3, B:1} with sales [A] becomes {A:3}.
        if (writeOutbox) {
            this.storage.set("kiosk.engine.sale_outbox", this.jsonFormat.encodeToString((KSerializer) BuiltinSerializersKt.ListSerializer(SaleOutboxEntry.Companion.serializer()), this.outbox));
            ArrayList saleIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sales, 10));
            for (Sale sale : (List<Sale>) sales) {
                saleIds.add(sale.saleId);
            }
            Set presentIds = CollectionsKt.toSet(saleIds);
            Map sequences = this.sequenceBySale;
            AbstractMap kept = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) sequences.entrySet()) {
                if (presentIds.contains((String) entry.getKey())) {
                    kept.put(entry.getKey(), entry.getValue());
                }
            }
            this.sequenceBySale = kept;
            StringSerializer keySerializer = StringSerializer.INSTANCE;
            IntSerializer valueSerializer = IntSerializer.INSTANCE;
            this.storage.set("kiosk.engine.sale_seq", this.jsonFormat.encodeToString((KSerializer) BuiltinSerializersKt.MapSerializer(keySerializer, valueSerializer), this.sequenceBySale));
        }
        MutableStateFlow flow = this.salesFlow;
        flow.getClass();
        // The flow changes last, so observers see the new list only after storage holds it.
        flow.setValue(sales);
    }
}
