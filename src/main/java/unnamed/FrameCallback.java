/*
 * One callback class that does five unrelated jobs, selected by type. It can draw a fill and a
 * shape, decide whether a pending quantity change has settled, draw a width-scaled fill, write
 * elapsed seconds to a float holder, or apply a uniform scale to a layer. The long field and the
 * data object mean different things in each case, so each instance must be built with the objects
 * its type casts to.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FrameCallback implements Function1 {

    /**
     * Its meaning depends on type: a value passed to the draw calls in cases 0 and 2, a reference
     * time in cases 1 and 3, or the transform origin in the default case.
     */
    public final long frameTimeNanos;

    public final Object data;

    public final int type;

    public FrameCallback(Object controller, long frameTimeNanos, int type) {
        this.type = type;
        this.data = controller;
        this.frameTimeNanos = frameTimeNanos;
    }

     /**
      * Gives the same result as the other constructor; only the argument order differs.
      */
     public FrameCallback(long value, Object source, int type){
        this.type = type;
        this.frameTimeNanos = value;
        this.data = source;
     }

    @Override
    public final Object invoke(Object obj) {
        switch (type) {
            case 0:
                DrawableShape shape = (DrawableShape) data;
                DrawScopeOps drawScopeOps = (DrawScopeOps) obj;
                DrawScopeOps.drawPointsDefault(drawScopeOps, this.frameTimeNanos, 0L, 126);
                DrawScopeOps.drawPathDefault(drawScopeOps, shape, 0L, 0L, 0.0f, null, 0, 126);
                break;
            case 1:
                LinkedHashMap linkedHashMap = (LinkedHashMap) data;
                Map.Entry entry = (Map.Entry) obj;
                int intValue = ((Number) entry.getKey()).intValue();
                QuantityChange change = (QuantityChange) entry.getValue();
                // The int key is boxed again for the lookup, so the map must be keyed by Integer.
                QuantityEntry current = (QuantityEntry) linkedHashMap.get(intValue);

                // Settled when the stored quantity (0 if absent) already equals the change, or
                // when 2000 or more has passed since its timestamp. For example, stored 3 and
                // change 5 give false at 1500 elapsed and true at 2000.
                return (current != null ? current.quantity : 0) == change.quantity
                        || frameTimeNanos - change.timestampMillis >= 2000L;
            case 2:
                Function0 widthFraction = (Function0) data;
                DrawScopeOps drawScopeOps2 = (DrawScopeOps) obj;
                float width = Float.intBitsToFloat((int) (drawScopeOps2.getSize() >> 32));
                float scaledWidth = ((Number) widthFraction.invoke()).floatValue() * width;
                float height = Float.intBitsToFloat((int) (drawScopeOps2.getSize() & 0xffffffffL));
                // Keeps the height and scales only the width; a 200 by 40 area with fraction 0.25
                // draws 50 by 40.
                long size = (long) Float.floatToRawIntBits(scaledWidth) << 32
                        | Float.floatToRawIntBits(height) & 0xffffffffL;
                DrawScopeOps.drawPointsDefault(drawScopeOps2, this.frameTimeNanos, size, 122);
                break;
            case 3:
                ((FloatStateHolder) data).setFloat((((Long) obj).longValue() - frameTimeNanos) / 1E09F);
                break;
            default:
                ValueSource scale = (ValueSource) data;
                LayerProperties layer = (LayerProperties) obj;
                // Both axes read the same source, so the scaling is uniform.
                layer.setScaleX(((Number) scale.currentValue()).floatValue());
                layer.setScaleY(((Number) scale.currentValue()).floatValue());
                layer.setTransformOrigin(this.frameTimeNanos);
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

}
