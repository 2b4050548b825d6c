package unnamed;

import kotlinx.serialization.internal.EnumsKt;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.annotation.Annotation;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Returns a default value chosen by kind. Kinds 3 to 7 have no default and report the missing
 * local instead of returning.
 */
public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // If nextInt(n) returns 0..n-1, the result spans 65536..Integer.MAX_VALUE.
                // 2147418112 + 65536 is 2^31, so the sum never overflows.
                return RandomSource.Default.nextInt(2147418112) + 65536;
            case 1:
                // Case 1 returns the UUID as a string. Cases 8 and 11 return the UUID object
                // itself.
                return UUID.randomUUID().toString();
            case 2: {
                CompositionLocalKey localKey = AndroidLocals.localKey;
                return ComposableLambdas.lambda1;
            }
            case 3:
                LocalErrors.missingLocal("LocalConfiguration");
                // throw null ends the branch for the compiler. If missingLocal returned normally,
                // this would raise NullPointerException.
                throw null;
            case 4:
                LocalErrors.missingLocal("LocalContext");
                throw null;
            case 5:
                LocalErrors.missingLocal("LocalImageVectorCache");
                throw null;
            case 6:
                LocalErrors.missingLocal("LocalResourceIdCache");
                throw null;
            case 7:
                LocalErrors.missingLocal("LocalView");
                throw null;
            case 8:
                return UUID.randomUUID();
            case 9: {
                TestTagConfig config = TestTags.config;
                return "DEFAULT_TEST_TAG";
            }
            case 10: {
                TestTagConfig config = TestTags.config;
                return Boolean.FALSE;
            }
            case 11:
                return UUID.randomUUID();
            case 12: {
                Object mainDispatcher = UiDispatcher.Main;
                Choreographer choreographer;
                // On the main thread the Choreographer is read directly. Any other thread blocks
                // until it is obtained.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    choreographer = Choreographer.getInstance();
                } else {
                    // the Choreographer is fetched on the main thread
                    DispatcherBase dispatcher = DispatcherRegistry.dispatcher;
                    choreographer = (Choreographer) ComposeUtils.blockOn(MainDispatcherHolder.dispatcher, new CoroutineTask(2, null, 0));
                }
                // An async Handler posts messages that are not held back by synchronization
                // barriers.
                Handler handler = Handler.createAsync(Looper.getMainLooper());
                UiDispatcher uiDispatcher = new UiDispatcher(choreographer, handler);
                return KeyBuilder.build(uiDispatcher, uiDispatcher.frameClock);
            }
            case 13:
                LayerState layerState = LayerDefaults.state;
                return Unit.INSTANCE;
            case 14:
                long nextSeed = AnimationUtil.nextSeed(1308617531);
                return new SolidColorBrush(nextSeed);
            case 15:
                StateFactory factory = StateDefaults.factory;
                return null;
            case 16:
                return new ListSerializerWrapper(BundleSerializer.INSTANCE, 0);
            case 17:
                return new ListSerializerWrapper(BundleSlotCartSelectionInputSerializer.INSTANCE, 0);
            case 18:
                return new ListSerializerWrapper(BundleSlotSerializer.INSTANCE, 0);
            case 19:
                return new ListSerializerWrapper(BundleSlotOptionSerializer.INSTANCE, 0);
            case 20:
                return new ListSerializerWrapper(CartHandoffItemSerializer.INSTANCE, 0);
            case 21:
                return CartHandoffStatus.Companion.serializer();
            case 22:
                // The name and annotation arrays hold one entry per listed status. Keep them in
                // step with the enum constants.
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CartHandoffSnapshot.Status", CartHandoffStatus.values(), new String[]{"waiting", "transferred", "expired", "canceled"}, new Annotation[][]{null, null, null, null});
            case 23:
                // The icon is built from open stroked segments whose coordinates all stay within
                // 0..24.
                IconVectorBuilder vectorBuilder = new IconVectorBuilder("CartTrash", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                long j = ColorUtilsKt.defaultColor;
                SolidColorBrush solidColor = new SolidColorBrush(j);
                int i = StringSplitter.DEFAULT_FLAGS;
                IconPathBuilder pathBuilder = new IconPathBuilder(3);
                pathBuilder.moveTo(8.6f, 6.2f);
                pathBuilder.verticalTo(4.65f);
                pathBuilder.curveTo(8.6f, 3.7f, 9.35f, 3.0f, 10.3f, 3.0f);
                pathBuilder.horizontalTo(13.7f);
                pathBuilder.curveTo(14.65f, 3.0f, 15.4f, 3.7f, 15.4f, 4.65f);
                pathBuilder.verticalTo(6.2f);
                pathBuilder.moveTo(2.4f, 6.8f);
                pathBuilder.horizontalTo(21.6f);
                pathBuilder.moveTo(5.1f, 8.65f);
                pathBuilder.lineTo(5.95f, 20.25f);
                pathBuilder.curveTo(6.03f, 21.3f, 6.9f, 22.1f, 7.95f, 22.1f);
                pathBuilder.horizontalTo(16.05f);
                pathBuilder.curveTo(17.1f, 22.1f, 17.97f, 21.3f, 18.05f, 20.25f);
                pathBuilder.lineTo(18.9f, 8.65f);
                pathBuilder.moveTo(9.0f, 9.8f);
                pathBuilder.lineTo(9.35f, 18.9f);
                pathBuilder.moveTo(12.0f, 9.8f);
                pathBuilder.verticalTo(18.9f);
                pathBuilder.moveTo(15.0f, 9.8f);
                pathBuilder.lineTo(14.65f, 18.9f);
                IconVectorBuilder.addPathDefault(vectorBuilder, pathBuilder.nodes, null, solidColor, 1.9f, 1, 1, 4.0f);
                return vectorBuilder.build();
            case 24:
                return new ListSerializerWrapper(CartHandoffItemSerializer.INSTANCE, 0);
            case 25:
                return new ListSerializerWrapper(CartHandoffLineSerializer.INSTANCE, 0);
            case 26:
                return CartUpsalePlacement.Companion.serializer();
            case 27:
                return new ListSerializerWrapper(CartUpsaleProductSerializer.INSTANCE, 0);
            case 28:
                // The name and annotation arrays each hold a single entry, one per listed
                // placement.
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CartMutationUpsale.Placement", CartUpsalePlacement.values(), new String[]{"after_product_add"}, new Annotation[][]{null});
            default:
                // Any kind outside 0..28 lands here, so an unknown kind yields the
                // CartMutationUpsale serializer rather than failing.
                return CartMutationUpsale.Companion.serializer();
        }
    }
}
