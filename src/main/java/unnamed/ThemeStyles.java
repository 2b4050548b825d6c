/*
 * Builds the shared text styles once at class load. defaultStyle wraps DefaultStyleBody.INSTANCE
 * and secondaryStyle wraps StyleBody.secondary, each as a TextStyle made from a fixed integer key,
 * a false flag and that body.
 */
package unnamed;

public abstract class ThemeStyles {

    public static final TextStyle defaultStyle;

    public static final TextStyle secondaryStyle;

    static {
        TextStyle w1;
        TextStyle w2;
        StyleBody primaryBody = StyleBody.primary;
        new TextStyle(1392012807, false, primaryBody);
        DefaultStyleBody defaultBody = DefaultStyleBody.INSTANCE;
        w1 = new TextStyle(1768941633, false, defaultBody);
        defaultStyle = w1;
        StyleBody secondaryBody = StyleBody.secondary;
        w2 = new TextStyle(-788244078, false, secondaryBody);
        secondaryStyle = w2;
    }
}
