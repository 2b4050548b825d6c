// Kind 9 of the R8-merged ValueMapper, moved here whole (see README): the mascot bubble's tail under its box.
package unnamed;

import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BubbleTailDrawing implements Function1 {
    @Override
    public final Object invoke(Object o) {
                final DrawScope drawScopeOps = (DrawScope)o;
                drawScopeOps.getClass();
                final float intBitsToFloat4 = Float.intBitsToFloat((int) (PhotoCardCalls.size(drawScopeOps) >> 32));
                // The shape spans 11dp either side of a point 14dp left of the horizontal middle.
                // It starts at y=-1, just above the top edge, and curves down to the full height.
                final float n7 = intBitsToFloat4 / 2.0f - 14.0f * drawScopeOps.getDensity();
                final float dpToPx2 = 11.0f * drawScopeOps.getDensity();
                final Path pathBuilder = AndroidPath_androidKt.Path();
                final float n8 = n7 - dpToPx2;
                pathBuilder.moveTo(n8, -1.0f);
                pathBuilder.lineTo(n7 + dpToPx2, -1.0f);
                pathBuilder.quadraticTo(n7, Float.intBitsToFloat((int) (PhotoCardCalls.size(drawScopeOps) & 0xFFFFFFFFL)) / 2.0f, dpToPx2 * 0.4f + n8, Float.intBitsToFloat((int) (PhotoCardCalls.size(drawScopeOps) & 0xFFFFFFFFL)));
                pathBuilder.close();
                PhotoCardCalls.drawPath(drawScopeOps, pathBuilder, ColorKt.Color(0xFF000000L), 0.0f, 0.0f, false);
                return Unit.INSTANCE;
    }
}
