/*
 * Implements a one-argument Kotlin function whose behaviour is fixed at construction by an integer
 * kind, with payload carrying the data that branch needs. invoke switches on kind and casts
 * payload and the argument to the types that branch expects. It then returns a derived value, an
 * updated copy of the argument, or Unit after a side effect. The fields are only read, so calls
 * share no changing state. Any throwable raised inside a branch, including a ClassCastException
 * from a mismatched argument, leaves invoke unchanged.
 */
package unnamed;

import kotlinx.coroutines.JobKt;

import android.graphics.DashPathEffect;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance runs one behaviour, chosen by kind. The type of payload and of the argument to b
 * depend on kind, and the code casts them without checking. (The library's kinds stand in
 * KtorClientCallbacks, ComposeActionLambda, PostHogLogRecordParser and LibraryActionLambda.)
 */
public final class ActionLambda implements Function1 {
   /**
    * Selects the branch in invoke; any value other than 16 to 20 and 22 to 28, including 21, runs
    * the default branch, which compares upsale kinds.
    */
   public final int kind;
   /**
    * Its runtime type must match what the branch for kind casts it to, or invoke fails with
    * ClassCastException.
    */
   public final Object payload;

   public ActionLambda(int kind, Object payload) {
          this.kind = kind;
          this.payload = payload;
   }

   /**
    * The third argument is ignored, so the result matches the two-argument constructor.
    */
   public ActionLambda(int kind, Object payload, Object unused) {
          this.kind = kind;
          this.payload = payload;
   }

   @Override
   public final Object invoke(Object value) {
         Object candidate;
         try {
                  // Every branch assigns candidate and leaves through break done, so exactly one
                  // value reaches the return.
                  done: {
                      Unit unit = Unit.INSTANCE;
                      switch (this.kind) {
                             case 16: {
                                    ApiException exception = (ApiException)this.payload;
                                    ErrorCopier report = (ErrorCopier)value;
                                    String message = exception.message;
                                    String error = report.error;
                                    // An existing report error is kept. Otherwise the error is
                                    // built from the exception message, or from the numeric code
                                    // when the message is null: error null, message null and code
                                    // 409 give "confirm_refused: 409".
                                    String msg = error == null ? "confirm_refused: " + String.valueOf(message == null ? (Object)Integer.valueOf(exception.code) : (Object)message) : error;
                                    candidate = ErrorCopier.copy(
                                            report, 0, 0, 0, null, null, null, message, null, msg, 1407);
                                    break done;
                             }
                             case 17:
                              // The counter only grows: a current 3 with payload 5 becomes 5,
                              // while a current 7 stays 7.
                              candidate = ErrorCopier.copy((ErrorCopier)value, 0, Math.max(((ErrorCopier)value).counter, ((Integer)this.payload).intValue()), 0, null, null, null, null, null, null, 2045);
                              break done;
                             case 18: {
                                    PinFailureReport report = (PinFailureReport)value;
                                    // Logs the report, then tracks the event. The verdict is
                                    // lowercased with Locale.ROOT so locale rules such as the
                                    // Turkish dotless i cannot change it. The limit -1 joins every
                                    // chain pin with commas without truncating.
                                    PageFetcher.logPolicy(report);
                                    ((KioskSession)this.payload).analytics.track("kiosk_tls_pin_mismatch", MapsKt.mapOf(new Pair[]{new Pair("host", report.host), new Pair("verdict", report.verdict.name().toLowerCase(Locale.ROOT)), new Pair("policy_version", report.policyVersion), new Pair("chain_pins", CollectionsKt.joinToString(report.chainPins, ",", "", "", -1, "...", null))}));
                                    candidate = unit;
                                    break done;
                             }
                             case 19: {
                                    ToggleEntry entry = (ToggleEntry)((Map)this.payload).get((Integer)value);
                                    // Yields null rather than false when the map has no entry for
                                    // the key, so an unknown key stays distinct from a disabled
                                    // one.
                                    candidate = entry != null ? Boolean.valueOf(entry.enabled) : null;
                                    break done;
                             }
                             case 20:
                                    // The payload becomes the fiscal receipt on a copy of the
                                    // incoming receipt.
                                    candidate = KioskCounterOrderReceipt.copy((KioskCounterOrderReceipt)value, null, null, null, (KioskFiscalReceipt)this.payload, 917503);
                                    break done;
                             case 22:
                                    candidate = ((TaskManager)this.payload).view;
                                    break done;
                             case 23: {
                                    gj1 scope = (gj1)value;
                                    float strokeWidth = scope.e0(2.0F);
                                    long color = as0.b(0.6F, ((kd4)this.payload).R);
                                    // Half the stroke width offsets the top-left corner: a stroke
                                    // width of 4 puts the corner at (2, 2).
                                    float inset = strokeWidth / 2.0F;
                                    // Offsets, sizes and radii are two floats packed into one long
                                    long topLeft = (long)Float.floatToRawIntBits(inset) << 32 | Float.floatToRawIntBits(inset) & 0xffffffffL;
                                    scope.d();
                                    // The high half of the long from d() gives the width and the
                                    // low half the height, each reduced by the full stroke width.
                                    // With stroke 4, 100 by 60 becomes 96 by 56.
                                    float width = Float.intBitsToFloat((int)(scope.d() >> 32)) - strokeWidth;
                                    float height = Float.intBitsToFloat((int)(scope.d() & 0xffffffffL)) - strokeWidth;
                                    long widthBits = Float.floatToRawIntBits(width);
                                    int heightBits = Float.floatToRawIntBits(height);
                                    float radius = scope.e0(23.0F);
                                    // The same radius goes into both halves, giving equal x and y
                                    // corner radii.
                                    long cornerRadius = (long)Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL;
                                    // The intervals alternate an on length and an off length, and
                                    // the pattern starts at phase 0.
                                    float[] intervals = {scope.e0(9.0F), scope.e0(7.0F)};
                                    DashPathEffect effect = new DashPathEffect(intervals, 0.0F);
                                    vb pathEffect = new vb(effect);
                                    // The size is packed back with the width in the high half and
                                    // the height in the low half, the same layout as topLeft and
                                    // cornerRadius.
                                    gj1.w0(scope, color, topLeft, heightBits & 0xffffffffL | widthBits << 32, cornerRadius,
                                            new ir6(strokeWidth, 0.0F, 0, 0, pathEffect, 14), 224);
                                    candidate = unit;
                                    break done;
                             }
                             case 24: {
                                    // The same scale goes to both p and s, while n always gets the
                                    // fixed 12.2.
                                    float scale = ((ux4)this.payload).a;
                                    ((q66)value).p(scale);
                                    ((q66)value).s(scale);
                                    ((q66)value).n(12.2F);
                                    candidate = unit;
                                    break done;
                             }
                             case 25:
                                    candidate = ((ViewHost)this.payload).view;
                                    break done;
                             case 26: {
                                    KioskRuntimeManager kioskRuntimeManager = (KioskRuntimeManager)this.payload;
                                    // Resumes only when not stopped, still active and holding a
                                    // session; otherwise nothing happens and Unit is returned.
                                    if (!kioskRuntimeManager.stopped && kioskRuntimeManager.active && kioskRuntimeManager.session != null) {
                                       kioskRuntimeManager.resume();
                                    }

                                    candidate = unit;
                                    break done;
                             }
                             case 27:
                                    ((ScreensaverController)this.payload).reset();
                                    candidate = unit;
                                    break done;
                             case 28:
                                    // True exactly for keys absent from the set.
                                    candidate = !((Set)this.payload).contains((Integer)value);
                                    break done;
                             default:
                                    // Compares by reference, not with equals.
                                    candidate = ((UpsaleOffer)value).kind == (UpsaleKind)this.payload;
                                    break done;
                      }
                  }
         } catch (Throwable thrown) {
                  // The throwable is rethrown as it is, so checked exceptions and
                  // CancellationException keep their type. sneakyThrow never returns; the throw
                  // keyword only lets the compiler see that this path ends.
                  throw sneakyThrow(thrown);
         }

         return candidate;
       }

   // Rethrows checked exceptions (such as from the XML parser) without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         // The cast to T is erased at runtime, so it cannot fail and the original throwable
         // propagates.
         throw (T)thrown;
   }

}
