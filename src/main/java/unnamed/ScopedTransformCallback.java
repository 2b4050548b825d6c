/*
 * Serves two roles chosen by kind, both acting on a shared TransformState. Kind 0 is a layout
 * callback: it marks the state laid out and runs the state's layout listener. Any other kind is a
 * draw callback: it saves the canvas, applies the state's scaleX and scaleY, runs the state's draw
 * block, and restores the draw state in a finally block.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScopedTransformCallback implements Function1 {
    public final int kind;
    public final TransformState state;

    public ScopedTransformCallback(TransformState transformState, int i) {
        this.kind = i;
        this.state = transformState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        TransformState transformState = this.state;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                MeasureHandle layout = (MeasureHandle) obj;
                // The flag is set before the listener runs, so the listener already sees the state
                // as laid out.
                transformState.laidOut = true;
                transformState.layoutListener.run();
                return unit;
            default:
                DrawScopeOps onDrawWithContent = (DrawScopeOps) obj;
                DrawBlock drawBlock = transformState.drawBlock;
                float f = transformState.scaleX;
                float f2 = transformState.scaleY;
                DrawContextState drawContext = onDrawWithContent.getDrawContext();
                // The size is captured before any change so the finally block can restore it.
                long previousSize = drawContext.getSize();
                // The canvas is saved before scaling so the restore below can undo the transform.
                drawContext.getCanvas().save();
                try {
                    ((CanvasTransform) drawContext.transform).scale(f, f2, 0L);
                    // The draw block paints under the scale applied just above.
                    drawBlock.draw(onDrawWithContent);
                    return unit;
                } finally {
                    // Runs even if the draw block throws, so the canvas never stays scaled for
                    // later drawing.
                    SharedHelpers.restoreDrawState(drawContext, previousSize);
                }
        }
    }
}
