/*
 * Builds one shared default text style once: Selector.DEFAULT copied with only a platform style
 * built from LineMode.standard applied to it.
 */
package unnamed;

public abstract class DefaultTextStyleHolder {
    public static final Selector defaultTextStyle;

    static {
        PlatformStyle spanStyle = new PlatformStyle(LineMode.standard, 0, 0);
        Selector style = Selector.DEFAULT;
        Selector style1 = Selector.copyOf(style, 0L, 0L, null, null, 0L, 0L, spanStyle, 0, 15204351);
        defaultTextStyle = style1;
    }
}
