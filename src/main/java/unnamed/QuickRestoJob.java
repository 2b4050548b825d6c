/*
 * Holds one order's upload job as an immutable, serializable record. It covers the order id,
 * number, guest and table details, payable amount and lines, plus the current UploadStatus step.
 * It also holds the till-side ids and item text, skipped and unmatched entries, an attempt counter
 * and the last error. The bitmask constructor serves deserialization and fills absent optional
 * fields with defaults. The plain constructor and copy serve code that builds or changes jobs, and
 * matchesOrderTag checks receipt text for this order's tag.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import kotlin.LazyKt;

@Serializable
public final class QuickRestoJob {
    public static final QuickRestoJobCompanion Companion = new QuickRestoJobCompanion();
    /**
     * Lazy serializers sit at indices 5 (lines), 7 (step), 13 (skipped) and 16 (unmatched); the
     * null entries belong to fields that need none here.
     */
    public static final Lazy[] childSerializers = {null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(27)), null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(28)), null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(29)), null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory(0))};
    public final int orderId;
    public final String orderNumber;
    public final String guestName;
    public final String tableLocator;
    public final Long payableMinor;
    public final List lines;
    public final long createdAtMillis;
    /**
     * Never null once constructed, since both constructors guarantee a value.
     */
    public final UploadStatus step;
    public final String tillOrderId;
    public final String tillOrderNumber;
    public final String guestGuid;
    public final int itemsAdded;
    public final String tillItems;
    public final List skipped;
    public final int attempts;
    public final String lastError;
    public final List unmatched;

    public QuickRestoJob(int seen, int orderId, String orderNumber, String guestName, String tableLocator, Long payableMinor, List lines, long createdAtMillis, UploadStatus step, String tillOrderId, String tillOrderNumber, String guestGuid, int itemsAdded, String tillItems, List skipped, int attempts, String lastError, List unmatched) {
        // orderId, orderNumber, lines and createdAtMillis are required.
        if (99 != (seen & 99)) {
            SerializationErrors.throwMissingFieldException(seen, 99, QuickRestoJobSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        // Each optional field uses bit 1 << index. A clear bit means the argument is ignored and
        // the field's default is stored instead.
        if ((seen & 4) == 0) {
            this.guestName = null;
        } else {
            this.guestName = guestName;
        }
        if ((seen & 8) == 0) {
            this.tableLocator = null;
        } else {
            this.tableLocator = tableLocator;
        }
        if ((seen & 16) == 0) {
            this.payableMinor = null;
        } else {
            this.payableMinor = payableMinor;
        }
        this.lines = lines;
        this.createdAtMillis = createdAtMillis;
        // A job read without a step starts as PENDING.
        if ((seen & 128) == 0) {
            this.step = UploadStatus.PENDING;
        } else {
            this.step = step;
        }
        if ((seen & 256) == 0) {
            this.tillOrderId = null;
        } else {
            this.tillOrderId = tillOrderId;
        }
        if ((seen & 512) == 0) {
            this.tillOrderNumber = null;
        } else {
            this.tillOrderNumber = tillOrderNumber;
        }
        if ((seen & 1024) == 0) {
            this.guestGuid = null;
        } else {
            this.guestGuid = guestGuid;
        }
        if ((seen & 2048) == 0) {
            this.itemsAdded = 0;
        } else {
            this.itemsAdded = itemsAdded;
        }
        if ((seen & 4096) == 0) {
            this.tillItems = null;
        } else {
            this.tillItems = tillItems;
        }
        if ((seen & 8192) == 0) {
            // Missing lists become empty lists rather than null.
            this.skipped = CollectionsKt.emptyList();
        } else {
            this.skipped = skipped;
        }
        if ((seen & 16384) == 0) {
            this.attempts = 0;
        } else {
            this.attempts = attempts;
        }
        if ((32768 & seen) == 0) {
            this.lastError = null;
        } else {
            this.lastError = lastError;
        }
        if ((seen & 65536) == 0) {
            this.unmatched = CollectionsKt.emptyList();
        } else {
            this.unmatched = unmatched;
        }
    }

    /**
     * A set mask bit keeps the original's value for that field, using the same bit per index as
     * the serial mask: 64 for createdAtMillis up to 65536 for unmatched. Fields 0 to 5 always come
     * from original. With mask 131008 every field is kept; 130880 clears bit 128, so only step
     * comes from the argument.
     */
    public static QuickRestoJob copy(QuickRestoJob original, long createdAtMillis, UploadStatus step, String tillOrderId, String tillOrderNumber, String guestGuid, int itemsAdded, String tillItems, ArrayList skipped, int attempts, String lastError, ArrayList unmatched, int mask) {
        int orderId = original.orderId;
        String orderNumber = original.orderNumber;
        String guestName = original.guestName;
        String tableLocator = original.tableLocator;
        Long payableMinor = original.payableMinor;
        List lines = original.lines;
        long newCreatedAtMillis = (mask & 64) != 0 ? original.createdAtMillis : createdAtMillis;
        UploadStatus newStep = (mask & 128) != 0 ? original.step : step;
        String newTillOrderId = (mask & 256) != 0 ? original.tillOrderId : tillOrderId;
        String newTillOrderNumber = (mask & 512) != 0 ? original.tillOrderNumber : tillOrderNumber;
        String newGuestGuid = (mask & 1024) != 0 ? original.guestGuid : guestGuid;
        int newItemsAdded = (mask & 2048) != 0 ? original.itemsAdded : itemsAdded;
        String newTillItems = (mask & 4096) != 0 ? original.tillItems : tillItems;
        List newSkipped = (mask & 8192) != 0 ? original.skipped : skipped;
        int newAttempts = (mask & 16384) != 0 ? original.attempts : attempts;
        String newLastError = (mask & 32768) != 0 ? original.lastError : lastError;
        List newUnmatched = (mask & 65536) != 0 ? original.unmatched : unmatched;
        // Required values are null-checked after selection, so passing a null step or list for a
        // field whose bit is clear throws NullPointerException.
        original.getClass();
        orderNumber.getClass();
        lines.getClass();
        newStep.getClass();
        newSkipped.getClass();
        newUnmatched.getClass();
        // The plain constructor repeats the null checks on orderNumber, step, skipped and
        // unmatched.
        return new QuickRestoJob(orderId, orderNumber, guestName, tableLocator, payableMinor, lines, newCreatedAtMillis, newStep, newTillOrderId, newTillOrderNumber, newGuestGuid, newItemsAdded, newTillItems, newSkipped, newAttempts, newLastError, newUnmatched);
    }

    public final boolean matchesOrderTag(String receiptText) {
        // The lookahead (?!\d) stops one id from matching a longer one. For orderId 12, the tag
        // followed by "12 " matches but the tag followed by "123" does not. Null text gives false,
        // and the pattern is compiled anew on every call.
        return receiptText != null && Pattern.compile("calrorel:" + this.orderId + "(?!\\d)").matcher(receiptText).find();
    }

    @Override
    public final boolean equals(Object other) {
        // Compares all seventeen fields in declaration order. step is compared by reference; the
        // rest are compared by value, with null equal only to null.
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuickRestoJob)) {
            return false;
        }
        QuickRestoJob job = (QuickRestoJob) other;
        if (this.orderId != job.orderId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderNumber, job.orderNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.guestName, job.guestName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tableLocator, job.tableLocator)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payableMinor, job.payableMinor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lines, job.lines)) {
            return false;
        }
        if (this.createdAtMillis != job.createdAtMillis) {
            return false;
        }
        if (this.step != job.step) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tillOrderId, job.tillOrderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tillOrderNumber, job.tillOrderNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.guestGuid, job.guestGuid)) {
            return false;
        }
        if (this.itemsAdded != job.itemsAdded) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tillItems, job.tillItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.skipped, job.skipped)) {
            return false;
        }
        if (this.attempts != job.attempts) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastError, job.lastError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unmatched, job.unmatched)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, counting a null nullable field
        // as 0. step and unmatched are hashed directly, so either one being null throws.
        int orderIdHash = Integer.hashCode(this.orderId);
        String orderNumber = this.orderNumber;
        int lastErrorHash = 0;
        int hash = DataClassHelpers.mixString(orderNumber, orderIdHash * 31, 31);
        String guestName = this.guestName;
        hash = (hash + (guestName == null ? 0 : guestName.hashCode())) * 31;
        String tableLocator = this.tableLocator;
        hash = (hash + (tableLocator == null ? 0 : tableLocator.hashCode())) * 31;
        Long payableMinor = this.payableMinor;
        // The step hash is added only after payableMinor, lines and createdAtMillis are folded in,
        // which keeps the fold in field order.
        hash = (this.step.hashCode() + DataClassHelpers.mixLong(DataClassHelpers.mixList((hash + (payableMinor == null ? 0 : payableMinor.hashCode())) * 31, 31, this.lines), this.createdAtMillis, 31)) * 31;
        String tillOrderId = this.tillOrderId;
        hash = (hash + (tillOrderId == null ? 0 : tillOrderId.hashCode())) * 31;
        String tillOrderNumber = this.tillOrderNumber;
        hash = (hash + (tillOrderNumber == null ? 0 : tillOrderNumber.hashCode())) * 31;
        String guestGuid = this.guestGuid;
        hash = (hash + (guestGuid == null ? 0 : guestGuid.hashCode())) * 31;
        String tillItems = this.tillItems;
        hash = DataClassHelpers.mixList((DataClassHelpers.mixInt(this.itemsAdded, hash, 31) + (tillItems == null ? 0 : tillItems.hashCode())) * 31, 31, this.skipped);
        String lastError = this.lastError;
        if (lastError != null) {
            lastErrorHash = lastError.hashCode();
        }
        return this.unmatched.hashCode() + ((DataClassHelpers.mixInt(this.attempts, hash, 31) + lastErrorHash) * 31);
    }

    @Override
    public final String toString() {
        // Lists all seventeen fields in declaration order, with DataClassHelpers writing the first
        // few labels.
        StringBuilder builder = DataClassHelpers.startBuilder("QuickRestoJob(orderId=", this.orderId, ", orderNumber=", this.orderNumber, ", guestName=");
        DataClassHelpers.appendFields(builder, this.guestName, ", tableLocator=", this.tableLocator, ", payableMinor=");
        builder.append(this.payableMinor);
        builder.append(", lines=");
        builder.append(this.lines);
        builder.append(", createdAtMillis=");
        builder.append(this.createdAtMillis);
        builder.append(", step=");
        builder.append(this.step);
        DataClassHelpers.appendLabeled(builder, ", tillOrderId=", this.tillOrderId, ", tillOrderNumber=", this.tillOrderNumber);
        builder.append(", guestGuid=");
        builder.append(this.guestGuid);
        builder.append(", itemsAdded=");
        builder.append(this.itemsAdded);
        builder.append(", tillItems=");
        builder.append(this.tillItems);
        builder.append(", skipped=");
        builder.append(this.skipped);
        builder.append(", attempts=");
        builder.append(this.attempts);
        builder.append(", lastError=");
        builder.append(this.lastError);
        builder.append(", unmatched=");
        builder.append(this.unmatched);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Unlike the bitmask constructor, this one applies no defaults. orderNumber, step, skipped and
     * unmatched are null-checked, but lines is stored as given.
     */
    public QuickRestoJob(int orderId, String orderNumber, String guestName, String tableLocator, Long payableMinor, List lines, long createdAtMillis, UploadStatus step, String tillOrderId, String tillOrderNumber, String guestGuid, int itemsAdded, String tillItems, List skipped, int attempts, String lastError, List unmatched) {
        orderNumber.getClass();
        step.getClass();
        skipped.getClass();
        unmatched.getClass();
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        this.guestName = guestName;
        this.tableLocator = tableLocator;
        this.payableMinor = payableMinor;
        this.lines = lines;
        this.createdAtMillis = createdAtMillis;
        this.step = step;
        this.tillOrderId = tillOrderId;
        this.tillOrderNumber = tillOrderNumber;
        this.guestGuid = guestGuid;
        this.itemsAdded = itemsAdded;
        this.tillItems = tillItems;
        this.skipped = skipped;
        this.attempts = attempts;
        this.lastError = lastError;
        this.unmatched = unmatched;
    }
}
