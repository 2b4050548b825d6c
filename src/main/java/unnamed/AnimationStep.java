/*
 * Draws one of two overlays, chosen by type, which each constructor fixes. Type 0 draws the
 * existing content and then a brush over it. Type 1 draws one rounded bar whose position comes
 * from an animated value and the list's scroll position. The three shared fields hold whatever the
 * constructor received, and invoke casts them back by type, so the casts hold only for objects
 * built by the matching constructor.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimationStep implements Function1  {

     public final Object source;
      public final Object data;
      /**
       * Holds the constructor's long argument; both branches of invoke pass it on as the draw
       * color.
       */
      public final long offset;


    public final int type;

    public AnimationStep(ValueSource owner, CacheReader waveBar, long offset) {
        this.type = 1;
        this.source = owner;
        this.data = waveBar;
        this.offset = offset;
    }

    public AnimationStep(StrokePath scope, long radius, StrokeStyle2 style) {
        this.type = 0;
        this.source = scope;
        this.offset = radius;
        this.data = style;
    }




    @Override
    public Object invoke(Object drawScope) {
        switch (type) {
            case 0:
            {
                StrokePath brush = (StrokePath) source;
                StrokeStyle2 style = (StrokeStyle2) data;
                ContentScope content = (ContentScope) drawScope;
                // Content is drawn first so the brush lands on top of it.
                content.drawContent();
                DrawScopeOps.drawBrushDefault(content, brush, ColorUtilsKt.withAlpha(0.8f, offset), 0f, style, 52);
                return Unit.INSTANCE;
            }
            default:
        {
            ValueSource hostState = (ValueSource) source;
            CacheReader waveBar = (CacheReader) data;

            DrawScopeOps scope = (DrawScopeOps) drawScope;

            float animValue = ((Number) hostState.currentValue()).floatValue();
            // A negative animated value draws nothing.
            if (!(animValue < 0.0f)) {
                float spacing = Dimensions.itemSpacing;
                float itemHeight = scope.toPx(6f + 52f);
                float scrolled = waveBar.firstVisibleIndex() * itemHeight + waveBar.firstVisibleOffset();
                // Bar top is the animated row position times row height, plus 12, minus the
                // scrolled distance. With toPx as identity, value 2, row height 58, first index 1
                // and offset 10 give scrolled 68 and top 116 + 12 - 68 = 60.
                float top = animValue * itemHeight + scope.toPx(12f) - scrolled;
                float corner = scope.toPx(14f);
                // Width is the high 32 bits of the packed size, read back as a float.
                float width = Float.intBitsToFloat((int) (scope.getSize() >> 32));
                float height = scope.toPx(52f);

                // Position (0, top), size (width, height) and corner radii are each packed as two
                // float bit patterns in one long, with the first value in the high half.
                DrawScopeOps.drawLineDefault(
                        scope,
                        offset, // color passed as offset in this lambda
                        ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(top) & 4294967295L),
                        ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 4294967295L),
                        ((long) Float.floatToRawIntBits(corner) << 32) | (Float.floatToRawIntBits(corner) & 4294967295L),
                        null,
                        240
                );
            }
            return Unit.INSTANCE;
        }
        }
    }
}
