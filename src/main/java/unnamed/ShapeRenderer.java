/*
 * Renders an lt7 using two Float values, an xn2 and an n58.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ShapeRenderer {
    Object render(final lt7 p0, final Float p1, final Float p2, final Function1 p3, final n58 p4);
}
