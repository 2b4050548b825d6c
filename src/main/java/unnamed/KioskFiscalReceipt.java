package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

@SerializableModel
public final class KioskFiscalReceipt {

   public static final GoogleTimezoneResponse Companion = new GoogleTimezoneResponse();

   public static final Lazy[] SERIALIZERS;
   public final OrderState status;
   public final String fiscalSign;
   public final String ofdUrl;
   public final boolean offline;
   public final List printLines;

   static {
      SerializerLambda lambdaKSerializer = new SerializerLambda(28);
      LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.PUBLICATION;
      // One slot per field in declaration order. status and printLines get lazily built
      // serializers, and the three plain fields use null. The order must match the serializer's
      // element indices.
      SERIALIZERS = new Lazy[]{LazyFactory.create(lazyMode, lambdaKSerializer), null, null, null, LazyFactory.create(lazyMode, new SerializerLambda(29))};
   }

   public KioskFiscalReceipt(int seen, OrderState status, String fiscalSign, String ofdUrl, boolean offline, List printLines) {
      // all five fields are required
      if (31 != (seen & 0x1F)) {
         KioskUtilsKt.throwUnsupportedBits(seen, 0x1F, KioskFiscalReceiptSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.status = status;
      this.fiscalSign = fiscalSign;
      this.ofdUrl = ofdUrl;
      this.offline = offline;
      this.printLines = printLines;
   }

   /**
    * Direct constructor with no presence check and no null checks.
    */
   public KioskFiscalReceipt(OrderState status, String fiscalSign, String ofdUrl, boolean offline, ArrayList printLines) {
      super();
      this.status = status;
      this.fiscalSign = fiscalSign;
      this.ofdUrl = ofdUrl;
      this.offline = offline;
      this.printLines = printLines;
   }

   @Override
   public boolean equals(Object object) {
      return object instanceof KioskFiscalReceipt ? this.status == ((KioskFiscalReceipt) object).status && (Intrinsics.areEqual(this.fiscalSign, ((KioskFiscalReceipt) object).fiscalSign) && (Intrinsics.areEqual(this.ofdUrl, ((KioskFiscalReceipt) object).ofdUrl) && (this.offline == ((KioskFiscalReceipt) object).offline && Intrinsics.areEqual(this.printLines, ((KioskFiscalReceipt) object).printLines)))) : false;
   }

   @Override
   public int hashCode() {
      // status and printLines are dereferenced here, so both must be non-null; fiscalSign and
      // ofdUrl may be null.
      int result = this.status.hashCode() * 0x1F;
      String sign = this.fiscalSign;
      int ofdHash = 0;
      int partial = (result + (sign == null ? 0 : sign.hashCode())) * 0x1F;
      String ofd = this.ofdUrl;
      if (ofd != null) {
         ofdHash = ofd.hashCode();
      }
      return this.printLines.hashCode() + HashUtils.hashBoolean((partial + ofdHash) * 0x1F, 0x1F, this.offline);
   }

   @Override
   public String toString() {
      return "KioskFiscalReceipt(status=" + this.status + ", fiscalSign=" + this.fiscalSign + ", ofdUrl=" + this.ofdUrl + ", offline=" + this.offline + ", printLines=" + this.printLines + ')';
   }
}
