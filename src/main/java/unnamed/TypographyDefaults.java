/*
 * Exposes TypographyDefault.DEFAULT as a static default style shared by callers.
 */
package unnamed;

public abstract class TypographyDefaults {
    public static final TypographyDefault defaultStyle = TypographyDefault.DEFAULT;
}
