/*
 * Immutable kb5 holding a minimum width and height, an extras map, two xn2 values and a d85
 * config. The accessors return the stored fields, and d sends one config value on to second.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class LayoutSpec implements kb5 {
    @Override
    public final int a() {
        return this.minHeight;
    }

    @Override
    public final int b() {
        return this.minWidth;
    }

    @Override
    public final Map c() {
        return this.extras;
    }

    @Override
    public final void d() {
        // config's m0 is passed to second's b; first is used only by g.
        this.second.b(this.config.m0);
    }

    @Override
    public final Function1 g() {
        return this.first;
    }

    public final int minWidth;
    public final int minHeight;
    public final Map extras;
    public final Function1 first;
    public final Function1 second;
    public final d85 config;

    public LayoutSpec(int minWidth, int minHeight, Map extras, Function1 first, Function1 second, d85 config) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.extras = extras;
        this.first = first;
        this.second = second;
        this.config = config;
    }
}
