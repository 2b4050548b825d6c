/*
 * Builds a ReceiptRecord from a receipt trail, keeping only known payment and document keys from
 * JSON objects. buildRecord needs payment details whose amount_minor is a positive, unquoted
 * number; otherwise it returns null. Document fields fall back to an empty object when the data is
 * not a JSON object. The comment is trimmed and cut to 100 characters. filterFields keeps the
 * listed keys in list order, trims string values and drops absent keys.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class PaymentFields {
   /**
    * The only keys copied from payment data; every other key is dropped.
    */
   public static final List PAYMENT_KEYS = CollectionsKt.listOf(new String[]{"rrn", "auth_code", "card_mask", "terminal_id", "ecr_number", "amount_minor", "response_code"});
   /**
    * The only keys copied from document data.
    */
   public static final List DOCUMENT_KEYS = CollectionsKt.listOf(new String[]{"document_number", "fiscal_sign", "fn_number", "shift_number", "printed_at"});

   public static ReceiptRecord buildRecord(ReceiptTrail trail) {
      JsonObject payment = getPaymentDetails(trail.paymentData);
      if(payment == null) {
         return null;
      } else {
         // Unlike payment data, missing or non-object document data does not reject the record.
         JsonObject document = filterFields(trail.documentData, DOCUMENT_KEYS);
         if(document == null) {
            document = new JsonObject(EmptyJson.INSTANCE);
         }

         // Trimmed comment of at most 100 characters, or null when blank
         String comment = trail.comment;
         if(comment != null) {
            // Trimming runs before take, so the 100-character limit counts only text left after
            // outer whitespace is removed; "  ok  " becomes "ok".
            String trimmed = StringsKt.take(StringsKt.trim(comment).toString(), 100);
            CharSequence chars = (CharSequence)trimmed;
            comment = trimmed;
            if(!(chars.length() > 0)) {
               comment = null;
            }
         }

         return new ReceiptRecord(document, payment, comment);
      }
   }

   /**
    * Returns null when element is not a JSON object; otherwise returns a new object holding only
    * the listed keys found in it. An object with none of those keys gives an empty object, not
    * null.
    */
   public static JsonObject filterFields(JsonElement element, List keys) {
      JsonObject object = null;
      if(element instanceof JsonObject) {
         object = (JsonObject)element;
      }

      if(object == null) {
         return null;
      } else {
         // Pairs are gathered in key-list order, so the resulting map follows the order of
         // PAYMENT_KEYS or DOCUMENT_KEYS rather than the source object's.
         Collection entries = (Collection)(new ArrayList());
         Iterator iterator = keys.iterator();

         while(iterator.hasNext()) {
            String key = (String)iterator.next();
            JsonElement value = (JsonElement)((Map)object).get(key);
            Pair entry;
            // A key missing from the object yields no entry.
            if(value == null) {
               entry = null;
            } else {
               // String values are stored trimmed
               if(value instanceof JsonPrimitive) {
                  JsonPrimitive primitive = (JsonPrimitive)value;
                  if(primitive.isString()) {
                     // Only string primitives are rebuilt; numbers and booleans keep their
                     // original element.
                     value = FormatException.primitiveOf(StringsKt.trim(primitive.getContent()).toString());
                  }
               }

               entry = new Pair(key, value);
            }

            if(entry != null) {
               entries.add(entry);
            }
         }

         return new JsonObject(MapsKt.toMap((Iterable)entries));
      }
   }

   /**
    * amount_minor must be an unquoted number that parses as a base-10 long. 1500 keeps the
    * details, while a quoted "1500", 0, -5, 12.5 or a missing key leave amount at 0 and return
    * null.
    */
   public static JsonObject getPaymentDetails(JsonElement element) {
      JsonObject details = filterFields(element, PAYMENT_KEYS);
      long amount = 0L;
      if(details != null) {
         Object amountValue = details.get("amount_minor");
         JsonPrimitive primitive = null;
         if(amountValue instanceof JsonPrimitive) {
            primitive = (JsonPrimitive)amountValue;
         }

         Long parsed;
         if(primitive != null) {
            JsonPrimitive number = null;
            // Quoted amounts are rejected even when their text is numeric.
            if(!primitive.isString()) {
               number = primitive;
            }

            if(number != null) {
               String content = number.getContent();
               if(content != null) {
                  // toLongOrNull gives null for fractions or out-of-range values instead of
                  // throwing.
                  parsed = StringsKt.toLongOrNull(content, 10);
               } else {
                  parsed = null;
               }
            } else {
               parsed = null;
            }
         } else {
            parsed = null;
         }

         if(parsed != null) {
            amount = parsed.longValue();
         }

         // Only payments with a positive amount count
         if(amount > 0L) {
            return details;
         }
      }

      return null;
   }
}
