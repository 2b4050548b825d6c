/*
 * Draw callback that places a fixed image in a DrawScope at a point given as fractions of the
 * layout's width and height, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class ImageDrawAction implements Function1 {
    public final IntPoint image;
    public final float offsetX;
    public final CatalogProductLabelRead layout;
    public final float offsetY;

    public ImageDrawAction(IntPoint image, float offsetX, CatalogProductLabelRead layout,
            float offsetY) {
        this.image = image;
        this.offsetX = offsetX;
        this.layout = layout;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke(Object obj) {
        // Example: offsetX 0.5, layout.width 200 and image.X 40 give x = round(100) - 20 = 80.
        // Integer division halves odd sizes down.
        DrawScope scope = (DrawScope) obj;
        // centres the image on the scaled offset
        scope.place(image, MathKt.roundToInt((double) offsetX * layout.width) - image.X / 2,
                MathKt.roundToInt(offsetY * layout.height) - image.Y / 2, 0.0F);
        return Unit.INSTANCE;
    }
}
