/*
 * One lambda class holding many small functions, selected by id, each applied to the argument of
 * invoke with value as its string input. Many cases fill an ArgsBuilder, others return a changed
 * copy of an immutable object through copy$default, one hashes a ByteSource using a pooled buffer,
 * and two update a CountMap. Any Throwable is rethrown unchanged, so checked exceptions keep their
 * type. The constructor that takes ItemLists always selects case 6.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class PaymentMessage implements Function1 {

    /**
     * Chooses the case run by invoke; fixed for the life of the object.
     */
    public final int id;
    public final String value;

    /**
     * The owner argument is not kept.
     */
    public PaymentMessage(ItemLists owner, String value) {

        this.id = 6;
        this.value = value;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            Unit unit = Unit.INSTANCE;
            String str = this.value;
            switch (this.id) {
                // Marks STATUS with LiveRegionMode(1) and stores value under NAME.
                case 0: {
                    ArgsBuilder builder = (ArgsBuilder) o;
                    ConstsCounter[] descriptors = FieldOps.DESCRIPTORS;
                    LiveRegionMode mode = new LiveRegionMode(1);

                    FieldKeys.STATUS.getClass();
                    builder.put(FieldKeys.STATUS, mode);

                    FieldKeys.NAME.getClass();
                    builder.put(FieldKeys.NAME, str);
                    return unit;
                }
                case 1:
                    FieldOps.setString((ArgsBuilder) o, str);
                    return unit;
                case 2: {
                    ExtractCopier copier = (ExtractCopier) o;

                    return ExtractCopier.copy$default(copier, str, null, 191);
                }
                case 3: {
                    KioskCardEvidence evidence = (KioskCardEvidence) o;

                    // Fills the reason only when none is set, clipped to the first 200 characters;
                    // an evidence that already has a reason is returned as the same object.
                    return evidence.unknownReason == null ? KioskCardEvidence.copy$default(evidence, 0, 0, 0, null, null, null, null, null, StringsKt.take(str, 200), 1535) : evidence;
                }
                case 4: {
                    KioskCardEvidence evidence = (KioskCardEvidence) o;
                    String reason = evidence.unknownReason;
                    // Keeps an existing unknownReason and falls back to value only when it is
                    // null.
                    return KioskCardEvidence.copy$default(evidence, 0, 0, 0, null, null, null, null, null, reason != null ? reason : str, 511);
                }
                case 5: {
                    CartState cart = (CartState) o;
                    // The cart is reused when its persistenceOwner matches value; otherwise a
                    // fresh CartState for value replaces it.
                    return ByteUtils.startsWith(cart.persistenceOwner, str) ? cart : new CartState(str, 13, false);
                }
                case 6: {
                    PayloadSnapshot snapshot = (PayloadSnapshot) o;
                    Iterable items = snapshot.items;
                    ArrayList list = new ArrayList<>();
                    for (Object item : items) {
                        // Drops every item whose id matches value. The kept items are passed
                        // twice, as the list and as an ItemLists.copyOf copy, and the flag
                        // argument is true only if any items remain.
                        if (!ByteUtils.startsWith(((ClockSource) item).id, str)) {
                            list.add(item);
                        }
                    }
                    return PayloadSnapshot.copy$default(snapshot, null, 0, null, null, null, list, ItemLists.copyOf(list), null, !list.isEmpty(), NoValue.INSTANCE,
                            true, false, null, 0L, 14495);
                }
                case 7: {
                    ArgsBuilder builder = (ArgsBuilder) o;
                    ConstsCounter[] descriptors = FieldOps.DESCRIPTORS;
                    FieldKeys.NAME.getClass();
                    builder.put(FieldKeys.NAME, str);
                    return unit;
                }
                case 8: {
                    ByteSource source = (ByteSource) o;

                    // An unknown algorithm name makes getInstance throw, and the outer catch
                    // rethrows that unchanged.
                    MessageDigest instance = MessageDigest.getInstance(str);
                    ByteBuffer byteBuffer = (ByteBuffer) BufferPool.POOL.acquire();
                    try {
                        // Each round fills the pooled buffer, flips it so update sees only the
                        // bytes just read, then clears it for the next read.
                        while (!source.isExhausted()) {
                            int remaining = byteBuffer.remaining();
                            KioskUtils.readInto(source, byteBuffer);
                            if (-1 == remaining - byteBuffer.remaining()) {
                                break;
                            }
                            ((Buffer) byteBuffer).flip();
                            instance.update(byteBuffer);
                            ((Buffer) byteBuffer).clear();
                        }
                        return instance.digest();
                    } finally {
                        BufferPool.POOL.release(byteBuffer);
                    }
                }
                case 9: {
                    ArgsBuilder builder = (ArgsBuilder) o;

                    FieldOps.setString(builder, str);
                    FieldOps.setInt(builder, 5);
                    return unit;
                }
                case 10: {
                    ArgsBuilder builder = (ArgsBuilder) o;
                    FieldOps.setString(builder, str);
                    FieldOps.setInt(builder, 5);

                    return unit;
                }
                case 11: {
                    ArgsBuilder builder = (ArgsBuilder) o;
                    builder.getClass();
                    FieldOps.setString(builder, str);
                    return unit;
                }
                case 12: {
                    CacheEntry2 entry = (CacheEntry2) o;

                    // A null value matches every entry; otherwise the entry's key must match
                    // value.
                    return str == null || ByteUtils.startsWith(entry.key, str);
                }
                case 13: {
                    ArgsBuilder builder = (ArgsBuilder) o;
                    builder.getClass();
                    FieldOps.setString(builder, str);
                    return unit;
                }
                case 14: {
                    Ratio ratio = (Ratio) o;

                    // Sets 0.7 when value is present and 0 when it is null.
                    ratio.set(str == null ? 0.0f : 0.7f);
                    return unit;
                }
                case 15: {
                    TrackSnapshot track = (TrackSnapshot) o;
                    // Advances index by one and stores value in the same copy.
                    return TrackSnapshot.copy$default(track, 0L, null, null, null, null, 1 + track.index, str, null, 0, null, null, 124927);
                }
                case 16: {
                    QuickRestoTillRun run = (QuickRestoTillRun) o;

                    return QuickRestoTillRun.copy$default(run, null, null, null, null, null, 0, false, null, 0, null, null, str, false, true,
                            true, false, false, 0, null, null, null, 0L, 234029055);
                }
                case 17: {
                    CountMap countMap = (CountMap) o;
                    Map counts = countMap.counts;
                    // A frozen CountMap is returned untouched. Otherwise value's count rises by
                    // one, starting from 0, in a new map, and the original map is not modified:
                    // with value "a", {a=2} becomes {a=3}, and an empty map becomes a one-entry
                    // map.
                    if (!countMap.frozen) {
                        Integer count = (Integer) counts.get(str);
                        Integer incremented = (count != null ? count.intValue() : 0) + 1;
                        Map updated;
                        if (counts.isEmpty()) {
                            updated = Collections.singletonMap(str, incremented);
                        } else {
                            AbstractMap copy = new LinkedHashMap(counts);
                            copy.put(str, incremented);
                            updated = copy;
                        }
                        countMap = CountMap.copy$default(countMap, false, null, updated, 7);
                    }

                    return countMap;
                }
                case 18: {
                    CountMap countMap = (CountMap) o;

                    Map counts = countMap.counts;
                    Integer count = (Integer) counts.get(str);
                    // An absent key leaves the CountMap as it is. A count above 1 drops by one,
                    // and a count of 1 removes the key through MapFactory.without, so no zero
                    // counts are stored.
                    if (count != null) {
                        int current = count;
                        Map updated;
                        if (current > 1) {
                            Integer decremented = current - 1;
                            if (counts.isEmpty()) {
                                updated = Collections.singletonMap(str, decremented);
                            } else {
                                AbstractMap copy = new LinkedHashMap(counts);
                                copy.put(str, decremented);
                                updated = copy;
                            }
                        } else {
                            updated = MapFactory.without(str, counts);
                        }
                        countMap = CountMap.copy$default(countMap, false, null, updated, 7);
                    }
                    return countMap;
                }
                case 19: {
                    Order order = (Order) o;

                    // value replaces cardType; a null value keeps the order's current cardType.
                    return Order.copy$default(order, null, 0, null, null, null, null, null, null, null, 0, null, null, null, null,
                            0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, null, null, 0, false, null, 0, 0L, null, false,
                            null, null, null, null, false, str == null ? order.cardType : str, -1, 15);
                }
                case 20: {
                    Order order = (Order) o;

                    // Writes the literal "cancelling" into the third copy argument, value into the
                    // eighth and an empty string into the ninth.
                    return Order.copy$default(order, null, 0, "cancelling", null, null, null, null, str, "", 0, null, null, null,
                            null, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, null, null, 0, false, null, 0, 0L, null,
                            false, null, null, null, null, false, null, -389, 63);
                }
                case 21: {
                    Order order = (Order) o;
                    // Puts value in the same copy slot that case 22 fills with the merged comment.
                    return Order.copy$default(order, null, 0, null, null, null, null, null, null, str, 0, null, null, null, null, 0L,
                            0L, 0L, 0L, null, 0L, 0L, 0L, 0L, null, null, 0, false, null, 0, 0L, null, false, null,
                            null, null, null, false, null, -257, 63);
                }
                case 22: {
                    Order order = (Order) o;
                    // Appends value after "; ", trims, strips trailing semicolons and trims again.
                    // With comment "late", an empty value gives "late" and value "paid" gives
                    // "late; paid".
                    String comment = StringsKt.trim((CharSequence) (StringsKt.trimEnd(StringsKt.trim((CharSequence) (order.comment + "; " + str)).toString(), ';'))).toString();
                    return Order.copy$default(order, null, 0, null, null, null, null, null, null,
                            comment, 0, null, null, null,
                            null, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, null, null, 0, false, null, 0, 0L, null,
                            false, null, null, null, null, false, null, -257, 63);
                }
                case 23: {
                    Order order = (Order) o;
                    // Writes "fiscal_failed" into the third slot and a fixed message into the
                    // comment slot, followed by value in parentheses, or by a fixed note when
                    // value is null.
                    return Order.copy$default(order, null, 0, "fiscal_failed", null, null, null, null, null,
                            "мост: чек не пробит".concat(str != null ? (" (" + str + ")") : " (заказа на мосту нет)"),
                            0, null, null, null, null, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, null, null, 0, false,
                            null, 0, 0L, null, false, null, null, null, null, false, null, -261, 63);
                }
                case 24:
                    FieldOps.setString((ArgsBuilder) o, str);
                    return unit;

                case 25: {
                    PrinterCommands commands = (PrinterCommands) o;
                    // Prints at most the first 249 characters of value.
                    commands.printString(StringsKt.take(str, 249));
                    return unit;
                }
                case 26: {
                    // Like case 0 but with LiveRegionMode(0), plus a LABEL pair whose second part
                    // is a LazyDescriptorFactory2(27).
                    ArgsBuilder builder = (ArgsBuilder) o;
                    ConstsCounter[] descriptors = FieldOps.DESCRIPTORS;
                    LiveRegionMode mode = new LiveRegionMode(0);

                    FieldKeys.STATUS.getClass();
                    builder.put(FieldKeys.STATUS, mode);
                    LazyDescriptorFactory2 labelFactory = new LazyDescriptorFactory2(27);
                    builder.put(ArgKeys.LABEL, new Pair3(null, labelFactory));

                    FieldKeys.NAME.getClass();
                    builder.put(FieldKeys.NAME, str);
                    return unit;
                }
                default: {
                    ArgsBuilder builder = (ArgsBuilder) o;
                    ConstsCounter[] descriptors = FieldOps.DESCRIPTORS;

                    // Any id above 26 stores value under NOTE.
                    builder.put(FieldKeys.NOTE, str);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public PaymentMessage(String value, int id) {
        this.id = id;
        this.value = value;
    }

    // Rethrows checked exceptions (such as from MessageDigest.getInstance) unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
