/*
 * Holds four corners over a grid and derives integer left, right, top and bottom edges from them.
 * The main constructor accepts one missing pair of corners and fills it in. If either top corner
 * is null, both are rebuilt with 0 as the first argument and the bottom corners' y values. If
 * either bottom corner is null, both are rebuilt with size - 1 and the top corners' y values. If a
 * corner is missing from both pairs, it throws. The copy constructor shares every field with the
 * source box.
 */
package unnamed;

public final class BoundingBox {
    public final Grid source;
    public final Corner topLeft;
    public final Corner topRight;
    public final Corner bottomLeft;
    public final Corner bottomRight;
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;

    public BoundingBox(Grid source, Corner topLeft, Corner topRight, Corner bottomLeft, Corner bottomRight)
        throws InvalidCornersException {
        // True when either top corner is missing; the next flag does the same for the bottom pair.
        boolean topLeftIsNull = topLeft == null || topRight == null;
        boolean bottomLeftIsNull = bottomLeft == null || bottomRight == null;

        // With a corner missing from both pairs there is nothing to build the other pair from, so
        // construction fails.
        if (topLeftIsNull && bottomLeftIsNull) {
            throw InvalidCornersException.create();
        }

        if (topLeftIsNull) {
            topLeft = new Corner(0.0f, bottomLeft.y);
            topRight = new Corner(0.0f, bottomRight.y);
        } else if (bottomLeftIsNull) {
            bottomLeft = new Corner(source.size - 1, topLeft.y);
            bottomRight = new Corner(source.size - 1, topRight.y);
        }

        this.source = source;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        // The int cast truncates toward zero. Example: topLeft.x 3.7 and topRight.x 2.2 give left
        // = (int) 2.2 = 2.
        this.left = (int) Math.min(this.topLeft.x, this.topRight.x);
        this.right = (int) Math.max(this.bottomLeft.x, this.bottomRight.x);
        this.top = (int) Math.min(this.topLeft.y, this.bottomLeft.y);
        this.bottom = (int) Math.max(this.topRight.y, this.bottomRight.y);
    }

    public BoundingBox(BoundingBox other) {
        this.source = other.source;
        this.topLeft = other.topLeft;
        this.topRight = other.topRight;
        this.bottomLeft = other.bottomLeft;
        this.bottomRight = other.bottomRight;
        this.left = other.left;
        this.right = other.right;
        this.top = other.top;
        this.bottom = other.bottom;
    }
}
