/*
 * Builds a shape outline for a packed size, with the shape chosen by the integer kind given at
 * construction. The size long holds the width's float bits in its upper 32 bits and the height's
 * in its lower 32, and each branch unpacks them to return a path or rectangle outline. Kinds 0 to
 * 3 have shared constants, while kind 4 and other values come only from the public constructor.
 * Unknown kinds fall back to a plain rectangle.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;
import kotlin.math.MathKt;

public final class ShapeKind implements ShapeDefinition {
    public static final ShapeKind CIRCLE = new ShapeKind(0);
    public static final ShapeKind TOP_TAB = new ShapeKind(1);
    public static final ShapeKind ZIGZAG = new ShapeKind(2);
    public static final ShapeKind LEFT_TAB = new ShapeKind(3);
    public final int kind;

    public ShapeKind(int kind) {
        this.kind = kind;
    }

    @Override
    public final ApiMappers createOutline(long size, LayoutDirection direction, UnitConverter density) {
        switch (this.kind) {
            case 0: {
                PathBuilder path = PathFactory.obtain();
                // The upper 32 bits are the width's float bits and the lower 32 the height's, so a
                // 100 by 40 size gives right 100 and bottom 40.
                float right = Float.intBitsToFloat((int) (size >> 32));
                float bottom = Float.intBitsToFloat((int) (size & 0xffffffffL));
                // The bounds rectangle is created on first use and then reused for this path.
                if (path.bounds == null) {
                    path.bounds = new RectF();
                }
                RectF bounds = path.bounds;
                bounds.set(0.0F, 0.0F, right, bottom);
                Path androidPath = path.path;
                RectF ovalBounds = path.bounds;
                androidPath.addOval(ovalBounds, PathFactory.toAndroidDirection(PathDirection.CounterClockwise));
                return new PathOutline(path);
            }
            case 1: {
                // The rectangle reaches tabHeight above the top and below the bottom at full
                // width: with height 100 and a tab of 30 px it spans -30 to 130 vertically.
                float tabHeight = density.dpToRoundedPx(30.0F);
                return new RectOutline(new RectBounds(0.0F, -tabHeight, Float.intBitsToFloat((int) (size >> 32)),
                        Float.intBitsToFloat((int) (size & 0xffffffffL)) + tabHeight));
            }
            case 2: {
                float corner = density.dpToPx(6.0F);
                float stepWidth = density.dpToPx(10.0F);
                float toothDepth = density.dpToPx(5.0F);
                int widthBits = (int) (size >> 32);
                // The tooth count is the width over the nominal step, rounded, and never below 2.
                // A width of 95 px with a 10 px step gives round(9.5) = 10 teeth; a width of 12 px
                // gives 1, which is raised to 2.
                int notchSteps = MathKt.roundToInt(Float.intBitsToFloat(widthBits) / stepWidth);
                if (notchSteps < 2) {
                    notchSteps = 2;
                }
                // Spreads the width evenly over the teeth, so 95 px over 10 teeth makes each tooth
                // 9.5 px wide and the last tooth ends exactly at x 0.
                float actualStep = Float.intBitsToFloat(widthBits) / notchSteps;
                PathBuilder path = PathFactory.obtain();
                // Draws the top edge with quadratic rounded corners, then the right side down to
                // where the teeth begin, toothDepth above the bottom.
                path.moveTo(0.0F, corner);
                path.quadTo(0.0F, 0.0F, corner, 0.0F);
                path.lineTo(Float.intBitsToFloat(widthBits) - corner, 0.0F);
                path.quadTo(Float.intBitsToFloat(widthBits), 0.0F, Float.intBitsToFloat(widthBits), corner);
                float width = Float.intBitsToFloat(widthBits);
                int heightBits = (int) (size & 0xffffffffL);
                path.lineTo(width, Float.intBitsToFloat(heightBits) - toothDepth);
                // Turns the count into the index of the rightmost tooth, so the loop runs from n-1
                // down to 0.
                notchSteps--;
                // Teeth along the bottom edge, drawn from right to left.
                for (; -1 < notchSteps; notchSteps--) {
                    // Tooth i spans startX to startX + actualStep: its tip sits at the middle on
                    // the bottom edge, and the line returns to toothDepth above the bottom at
                    // startX. After i = 0 the pen is at x 0, and close draws the left side up to
                    // the first point.
                    float startX = notchSteps * actualStep;
                    path.lineTo(actualStep / 2.0F + startX, Float.intBitsToFloat(heightBits));
                    path.lineTo(startX, Float.intBitsToFloat(heightBits) - toothDepth);
                }
                path.close();
                return new PathOutline(path);
            }
            case 3: {
                // Like kind 1 but horizontal: the rectangle spans -tabWidth to width + tabWidth at
                // full height.
                float tabWidth = density.dpToRoundedPx(30.0F);
                return new RectOutline(new RectBounds(-tabWidth, 0.0F, Float.intBitsToFloat((int) (size >> 32)) + tabWidth,
                        Float.intBitsToFloat((int) (size & 0xffffffffL))));
            }
            case 4: {
                float notchWidth = density.dpToPx(14.0F);
                float cornerRadius = density.dpToPx(22.0F);
                int heightBits = (int) (size & 0xffffffffL);
                // The rounded body stops notchWidth short of the bottom, leaving room for the tail
                // drawn below it.
                float bodyHeight = Float.intBitsToFloat(heightBits) - notchWidth;
                PathBuilder path = PathFactory.obtain();
                // The same 22 dp radius is packed into one long as both the x and y corner radius.
                PathBuilder.addRoundRect(path,
                        RoundRectFactory.create(0.0F, 0.0F, Float.intBitsToFloat((int) (size >> 32)), bodyHeight,
                        (long) Float.floatToRawIntBits(cornerRadius) << 32 | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL));
                float notchStart = density.dpToPx(26.0F);
                float notchLength = density.dpToPx(22.0F);
                // One pixel above the body's bottom, so the tail overlaps the body instead of
                // leaving a seam.
                float lineY = bodyHeight - 1.0F;
                path.moveTo(notchStart, lineY);
                path.lineTo(notchStart + notchLength, lineY);
                // Curves from the tail's right end, pulled by a control point halfway down the
                // free strip, to a tip 4 dp from the left on the bottom edge; close then returns
                // to notchStart.
                path.quadTo(notchLength * 0.2F + notchStart, notchWidth * 0.5F + bodyHeight, density.dpToPx(4.0F), Float.intBitsToFloat(heightBits));
                path.close();
                return new PathOutline(path);
            }
            default:
                // Any other kind, 5 included, gets a rectangle outline built from offset 0 and the
                // full size.
                return new RectOutline(CardUtils.createSize(0L, size));
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Only kind 5 has a custom name; every other kind, including the four constants, uses
            // Object's toString.
            case 5:
                return "RectangleShape";
            default:
                return super.toString();
        }
    }
}
