/*
 * Builds one of many objects chosen by kind: sale serializers, collection adapters, stores,
 * provider lists, a decoded byte payload, a configured HTTP client and theme colors. Most kinds
 * build a new object on every create call, so any caching is up to the caller. Any Throwable,
 * checked ones included, leaves create unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.StringSerializer;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ServiceConfigurationError;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import kotlin.text.StringsKt;
import kotlin.sequences.SequencesKt;

public final class LazyDescriptorFactory2 implements Function0 {
    /**
     * Selects the branch in create; values outside 0 to 28 fall through to the default list
     * adapter.
     */
    public final int kind;

    public LazyDescriptorFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The whole switch sits in one try so that checked exceptions from the TLS setup can
        // escape a method that declares none.
        try {
            switch(this.kind) {
                case 0: {
                    KClass baseClass = Reflection.getOrCreateKotlinClass(PaymentAction.class);
                    // The seven subclasses and seven serializers are paired by position, so
                    // SendOrder goes with SendOrderSerializer and both arrays must change
                    // together.
                    KClass[] subclasses = {Reflection.getOrCreateKotlinClass(SendOrder.class),
                            Reflection.getOrCreateKotlinClass(StartTerminal.class),
                            Reflection.getOrCreateKotlinClass(Refund.class),
                            Reflection.getOrCreateKotlinClass(Resolution.class),
                            Reflection.getOrCreateKotlinClass(SwitchToCounter.class),
                            Reflection.getOrCreateKotlinClass(PrintReceipt.class),
                            Reflection.getOrCreateKotlinClass(ConfirmOrder.class)};
                    KSerializer[] serializers = {SendOrderSerializer.INSTANCE, StartTerminalSerializer.INSTANCE,
                            RefundSerializer.INSTANCE, ResolutionSerializer.INSTANCE, SwitchToCounterSerializer.INSTANCE,
                            PrintReceiptSerializer.INSTANCE, ConfirmOrderSerializer.INSTANCE};
                    Annotation[] annotations = {new SaleEffectAnnotation()};
                    return new SealedSerializer("com.calrorel.kiosk.engine.SaleEffect", baseClass, subclasses, serializers, annotations);
                }
                case 1: {
                    // Cases 1 to 4 build identical adapters, each call a new instance with second
                    // argument 0.
                    return new CollectionAdapter(ItemSerializer.INSTANCE, 0);
                }
                case 2: {
                    return new CollectionAdapter(ItemSerializer.INSTANCE, 0);
                }
                case 3: {
                    return new CollectionAdapter(ItemSerializer.INSTANCE, 0);
                }
                case 4: {
                    return new CollectionAdapter(ItemSerializer.INSTANCE, 0);
                }
                case 5: {
                    // Six names for the SaleIssue constants, passed with values(); the
                    // annotation array has the same six slots, all null.
                    String[] issueNames = new String[]{"payment_unknown", "receipt_unknown", "void_failed", "paid_no_receipt", "refund_due", "order_not_in_pos"};
                    Annotation[][] entryAnnotations = new Annotation[6][];
                    return EnumsKt.createMarkedEnumSerializer("com.calrorel.kiosk.engine.SaleIssue", SaleIssue.values(), issueNames, entryAnnotations);
                }
                case 6: {
                    return new CollectionAdapter(EntrySerializer.INSTANCE, 0);
                }
                case 7: {
                    return new CollectionAdapter(StringSerializer.INSTANCE, 0);
                }
                case 8: {
                    return new CollectionAdapter(RecordSerializer.INSTANCE, 0);
                }
                case 9: {
                    return new CollectionAdapter(StringSerializer.INSTANCE, 0);
                }
                // Cases 10 and 11 (the sale engine's SaleRoute and SaleStep) moved whole to EngineEnumSerializers.
                case 12: {
                    // Cases 12 and 13 both return the companion serializer of OrderStatus.
                    return OrderStatus.Companion.serializer();
                }
                case 13: {
                    return OrderStatus.Companion.serializer();
                }
                case 14: {
                    return PaymentAction.Companion.serializer();
                }
                case 15: {
                    // Backed by a new empty LinkedHashMap, so iteration follows insertion order.
                    return new MapStore(new LinkedHashMap());
                }
                case 16: {
                    SharedInstance sharedInstance = SharedInstances.DEFAULT;
                    return null;
                }
                case 17: {
                    return new SaleStateHolder(0);
                }
                case 18: {
                    DefaultValue defaultValue = Defaults3.DEFAULT;
                    return null;
                }
                case 21: {
                    return new SaleStore();
                }
                case 22: {
                    return new CollectionAdapter(StringSerializer.INSTANCE, 0);
                }
                case 23: {
                    return DefaultsProvider.INSTANCE.create();
                }
                case 24: {
                    // Decodes the embedded base64 data into bytes.
                    ArrayList bytes = new ArrayList<>(897);
                    // bits gathers 6-bit groups, and bitCount counts its low bits that have not
                    // yet been emitted.
                    int bits = 0;
                    int bitCount = 0;
                    // The loop reads exactly 1196 characters, and the list above is presized to
                    // 897, three quarters of that, because every 4 symbols give 3 bytes.
                    for (int index = 0; index < 1196; index++) {
                        char c = "8AAAAAAABwAAAAAAAAAOAAAAAAAHgADwAAHAAAAAAADwAAAAAf8HgAAAAAAAAB4AAAAAAAeAAPAAAcAAAAAAAPAAAAAH/weAAAAAAAAAHgAAAAAAB4CA8AABwAAAAAAA8AAAAAf+B4AAAAAAAAAeAAAAAAAHg4DwAAHAAAAAAADwAAAAB4AAAAAAAAAAAB4AAAAAAAADgPAAAcAAAAAAAPAAAAAPAAAAAAAAAAAAHgAAAAAAAAOA8AABwAAAAAAA88AAAA8AAAHwADweAPAeB+AAAAAAB8DxwAHAPgAAAPj/48DwDwAHh/+P/v8D/B4f+AHD4eeP+P/wAcD/hwPD/P/xwPAPgAeH/w///wf+Hh/4AcPhx4/4//ABwf/Hg8f+/PHg4AfAB48eD///D54eCHwB4+HHh8D/8AHD58eDx5/wceHgB4IHjg8PD4ePDx4APAHj8ceDgPhwAcPB44OPD/Bw4eADBweODw4PB48PHgA8AOdzx4OA8HABw8Hjx48P8HDxwAAPh44PDg8Hj/8eADwA53PHg4DwcAHDwePHj//wcPPAAAeHjw8ODweP/x4P/ADne4eDgPBwAcPB4ccP//Bw88AAB4eP/g4PB4//Hh/8AO87h4OA8HABw8Hhzw//8HBzgAAHh4f+Dg8HjwAeH/wA/j+Hg4DwcAHDweHvDwDwcH+AAAeHg/gODwePAB48PAD+P4eDgPBwAcPB4e4PAPDwf4AAB4eHgA4PB48AHjw8AH4fh4PA8HABw8PA/g8A//A/AAH/h48ADg8Hj/4eHvwAfB8Hg/jwcAHD/8D+B/7/4D8AA/8Hj/gODweH/h4f/AB8HweD+PBwAcH/wPwH///APwAD/geH/g4PB4P+Hg/8AHwPB4H48HABwP8AfAP+AAAOAAAAAAP/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAB4AAAAAAA8AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAHgAAAAAABwAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAcAAAAAA+fAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAABwAAAAAD/8AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAPAAAAAAP/gAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA="
                                .charAt(index);
                        // Line breaks and '=' padding are skipped, so they add no bits and no
                        // bytes.
                        if (c != '\n' && c != '\r' && c != '=') {
                            // The symbol's position in the standard base64 alphabet gives its
                            // 6-bit value, e.g. 'A' is 0 and '/' is 63; any other symbol stops
                            // decoding with an exception.
                            int digit = StringsKt.indexOfChar("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", c, 0, 6);
                            if (digit < 0) {
                                throw new IllegalArgumentException(("unexpected base64 symbol: " + c).toString());
                            }
                            // Older bits shift out of the top of the int, which is harmless
                            // because only the 8 bits just above bitCount are ever read.
                            bits = bits << 6 | digit;
                            int nextCount = bitCount + 6;
                            // Trace: one symbol leaves bitCount at 6; the second gives 12 bits, so
                            // bitCount becomes 4 and the byte is bits >> 4; the third gives 10 and
                            // bitCount 2; the fourth gives 8 and bitCount 0, so the low byte is
                            // emitted.
                            if (nextCount >= 8) {
                                // Same as nextCount - 8, the bits left over after one byte is
                                // taken.
                                bitCount -= 2;
                                bytes.add(Byte.valueOf((byte) (bits >> bitCount & 0xFF)));
                            } else {
                                bitCount = nextCount;
                            }
                        }
                    }
                    // The decoded bytes are passed with the values 256 and 28 into PictureParams.
                    return new PictureParams(256, 28, CollectionJoiner.toByteArray(bytes));
                }
                case 25: {
                    CustomTrustManager[] trustManagers = new CustomTrustManager[1];
                    CustomTrustManager trustManager = new CustomTrustManager();
                    trustManagers[0] = trustManager;
                    // getInstance and init can throw checked exceptions, which reach the caller
                    // through the outer catch.
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    // The context's only trust manager is the new CustomTrustManager; the key
                    // managers and random source are passed as null.
                    sslContext.init(null, (TrustManager[]) trustManagers, null);
                    HttpClientBuilder builder = new HttpClientBuilder();
                    SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                    // If the socket factory or the trust manager differs from what the builder
                    // held, routeDatabase is cleared before the new ones are set.
                    if (!socketFactory.equals(builder.sslSocketFactory) || trustManager != builder.trustManager) {
                        builder.routeDatabase = null;
                    }
                    builder.sslSocketFactory = socketFactory;
                    TlsPlatform platform = TlsPlatform.INSTANCE;
                    // The certificate chain cleaner is derived from the same trust manager that is
                    // installed on the next line.
                    builder.certificateChainCleaner = TlsPlatform.INSTANCE.certificateChainCleaner(trustManager);
                    builder.trustManager = trustManager;
                    builder.listenerFactory = new UnsupportedOperations(20);
                    // Both redirect flags are set to false before the client is built from this
                    // builder.
                    builder.followRedirects = false;
                    builder.followSslRedirects = false;
                    return new HttpClient(builder);
                }
                case 26: {
                    return AppTheme.lightColors;
                }
                case 27: {
                    throw null;
                }
                case 28: {
                    return SearchParams.Companion.serializer();
                }
                default: {
                    // Covers kind 29 and above as well as negative values, and builds a new
                    // adapter each time.
                    return new CollectionAdapter(ValueSerializer.INSTANCE, 0);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unwrapped, whatever its type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the exception is thrown as
        // is; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
