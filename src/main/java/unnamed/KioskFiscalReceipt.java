/*
 * A serializable fiscal receipt result: a status, an optional fiscalSign and ofdUrl, an offline
 * flag and the lines to print. One constructor is used when deserializing and checks a bitmask of
 * the fields read. The other builds a receipt directly without that check. SERIALIZERS holds one
 * lazily created serializer per field position; status and printLines have one, and the three
 * positions between hold null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.functions.Function0;

@Serializable
public final class KioskFiscalReceipt {

   public static final KioskFiscalReceiptCompanion Companion = new KioskFiscalReceiptCompanion();

   public static final Lazy[] SERIALIZERS;
   public final KioskFiscalReceiptStatus status;
   public final String fiscalSign;
   public final String ofdUrl;
   public final boolean offline;
   public final List printLines;

   static {
      // The enum serializer gets the serial name and every status value from values().
      Function0 lambdaKSerializer = () -> new EnumSerializer("com.calrorel.client.kiosk.KioskFiscalReceiptStatus", KioskFiscalReceiptStatus.values());
      // PUBLICATION mode lets several threads compute the value at once but keeps only the first
      // result, so a factory may run more than once.
      LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.PUBLICATION;
      // Positions follow the constructor's field order: 0 is status and 4 is printLines, a list of
      // strings.
      SERIALIZERS = new Lazy[]{LazyKt.lazy(lazyMode, lambdaKSerializer), null, null, null, LazyKt.lazy(lazyMode, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE))};
   }

   public KioskFiscalReceipt(int seen, KioskFiscalReceiptStatus status, String fiscalSign, String ofdUrl, boolean offline, List printLines) {
      // all five fields are required
      if (31 != (seen & 0x1F)) {
         // For example, seen = 0x17 (binary 10111) lacks bit 3, so 0x17 & 0x1F is not 0x1F and
         // construction fails here.
         SerializationErrors.throwMissingFieldException(seen, 0x1F, KioskFiscalReceiptSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.status = status;
      this.fiscalSign = fiscalSign;
      this.ofdUrl = ofdUrl;
      this.offline = offline;
      this.printLines = printLines;
   }

   /**
    * This constructor has no presence check, and it accepts only an ArrayList for printLines.
    */
   public KioskFiscalReceipt(KioskFiscalReceiptStatus status, String fiscalSign, String ofdUrl, boolean offline, ArrayList printLines) {
      super();
      this.status = status;
      this.fiscalSign = fiscalSign;
      this.ofdUrl = ofdUrl;
      this.offline = offline;
      this.printLines = printLines;
   }

   @Override
   public boolean equals(Object object) {
      // There is no identity shortcut here, and status is compared by reference.
      return object instanceof KioskFiscalReceipt ? this.status == ((KioskFiscalReceipt) object).status && (Intrinsics.areEqual(this.fiscalSign, ((KioskFiscalReceipt) object).fiscalSign) && (Intrinsics.areEqual(this.ofdUrl, ((KioskFiscalReceipt) object).ofdUrl) && (this.offline == ((KioskFiscalReceipt) object).offline && Intrinsics.areEqual(this.printLines, ((KioskFiscalReceipt) object).printLines)))) : false;
   }

   @Override
   public int hashCode() {
      // status and printLines are dereferenced here, so both must be non-null. fiscalSign and
      // ofdUrl add 0 when null.
      int result = this.status.hashCode() * 0x1F;
      String sign = this.fiscalSign;
      int ofdHash = 0;
      int partial = (result + (sign == null ? 0 : sign.hashCode())) * 0x1F;
      String ofd = this.ofdUrl;
      if (ofd != null) {
         ofdHash = ofd.hashCode();
      }
      // A helper folds the offline flag into the running value, and the hash of printLines is
      // added last.
      return this.printLines.hashCode() + DataClassHelpers.hashBoolean((partial + ofdHash) * 0x1F, 0x1F, this.offline);
   }

   @Override
   public String toString() {
      return "KioskFiscalReceipt(status=" + this.status + ", fiscalSign=" + this.fiscalSign + ", ofdUrl=" + this.ofdUrl + ", offline=" + this.offline + ", printLines=" + this.printLines + ')';
   }
}
