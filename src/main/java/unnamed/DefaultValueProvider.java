/*
 * Supplies a value on demand, with the kind fixed at construction choosing what invoke builds. The
 * kinds cover random ids, list serializers for cart and bundle models, enum serializers for
 * handoff status and upsale placement, and a vector icon drawn from path commands. invoke keeps no
 * state besides kind and builds its result on each call.
 */
package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;

import java.lang.annotation.Annotation;
import java.util.UUID;
import kotlin.random.Random;
import kotlin.jvm.functions.Function0;

/**
 * Returns a default value chosen by kind (Compose's defaults stand in ComposeLocalDefaults).
 */
public final class DefaultValueProvider implements Function0 {
    /**
     * Only 0, 1, 8, 11 and 16 through 28 have their own case; every other value goes to the
     * default branch.
     */
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // nextInt(2147418112) gives 0 to 2147418111, so adding 65536 yields 65536 up to
                // 2147483647, which is Integer.MAX_VALUE; the result is never below 65536 and
                // never overflows.
                return Random.Default.nextInt(2147418112) + 65536;
            case 1:
                // Kind 1 returns the UUID's string form, while kinds 8 and 11 return the UUID
                // object itself.
                return UUID.randomUUID().toString();
            case 8:
                return UUID.randomUUID();
            case 11:
                return UUID.randomUUID();
            case 16:
                return new ArrayListSerializer(BundleSerializer.INSTANCE);
            case 17:
                return new ArrayListSerializer(BundleSlotCartSelectionInputSerializer.INSTANCE);
            case 18:
                return new ArrayListSerializer(BundleSlotSerializer.INSTANCE);
            case 19:
                return new ArrayListSerializer(BundleSlotOptionSerializer.INSTANCE);
            case 20:
                return new ArrayListSerializer(CartHandoffItemSerializer.INSTANCE);
            case 21:
                return CartHandoffStatus.Companion.serializer();
            case 22:
                // The four wire names pair with CartHandoffStatus.values() by position, so waiting
                // decodes to the first constant; reordering either array changes decoding. Each
                // null entry means that constant carries no annotations.
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CartHandoffSnapshot.Status", CartHandoffStatus.values(), new String[]{"waiting", "transferred", "expired", "canceled"}, new Annotation[][]{null, null, null, null});
            case 23:
                // Draws the CartTrash icon on 24-unit dimensions. The path has a handle from 8.6
                // to 15.4 across, a lid line from 2.4 to 21.6 at height 6.8, a body from 5.1 to
                // 18.9 with curved bottom corners near 22.1, and three vertical strokes at about
                // 9, 12 and 15.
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
                // The path nodes are added with a null brush, the solid default color and width
                // value 1.9f. build then turns the builder into the icon that is returned.
                IconVectorBuilder.addPathDefault(vectorBuilder, pathBuilder.nodes, null, solidColor, 1.9f, 1, 1, 4.0f);
                return vectorBuilder.build();
            case 24:
                return new ArrayListSerializer(CartHandoffItemSerializer.INSTANCE);
            case 25:
                return new ArrayListSerializer(CartHandoffLineSerializer.INSTANCE);
            case 26:
                return CartUpsalePlacement.Companion.serializer();
            case 27:
                return new ArrayListSerializer(CartUpsaleProductSerializer.INSTANCE);
            case 28:
                // Placement has one wire name, after_product_add, which pairs with the first
                // CartUpsalePlacement constant.
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CartMutationUpsale.Placement", CartUpsalePlacement.values(), new String[]{"after_product_add"}, new Annotation[][]{null});
            default:
                // Reached for kind 29 and for any unlisted kind, including negatives and 2 through
                // 7.
                return CartMutationUpsale.Companion.serializer();
        }
    }
}
