/*
 * Holds the app's dark and light color palettes, a shape defaults holder and a fifteen-entry type
 * scale, all built once in the static initializer, along with a composable entry point that
 * applies them. ThemedContent asks SystemTheme whether the dark theme is active, picks the
 * matching palette, and passes a remembered content lambda carrying the palette, the dark flag and
 * the caller's slot to ThemeWrapper. Because every field is static final, all callers share the
 * same palette and style objects.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class AppTheme {
    public static final ColorPalette darkColors;
    public static final StaticLocal defaultShapes;
    public static final TypeScale typographyTokens;
    public static final ColorPalette lightColors;

    /**
     * The group key given to startRestartGroup must stay paired with the endRestartGroup call
     * below, and the change flags in actionAction decide whether the body runs or the group is
     * skipped.
     */
    public static final void ThemedContent(ComposableLambda imageView, Composer composer, int actionAction) {
        composer.startRestartGroup(-186695467);
        // The body runs only when R allows it; its second argument is false exactly when the low
        // two bits of actionAction equal 2.
        if (composer.shouldExecute((actionAction & 3) != 2, actionAction & 1)) {
            boolean appCommentListSection = SystemTheme.isDark(composer);
            ColorPalette palette = appCommentListSection ? darkColors : lightColors;
            // rememberLinkedState stores the content lambda under a fixed key so that it can be
            // reused when the function recomposes; the lambda receives the palette, the dark flag
            // and the content slot.
            ThemeWrapper.wrap(CatalogUtilsKt.rememberLinkedState(1538370008, new ThemeContentLambda(palette, appCommentListSection, imageView, 0), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means nothing can restart this group; otherwise the scope gets a
        // SlotRestartLambda carrying the same slot and flags.
        ScopeUpdateScope videoCount = composer.endRestartGroup();
        if (videoCount != null) {
            videoCount.updateScope(new SlotRestartLambda(imageView, actionAction, 8));
        }
    }

    public static final StaticLocal getShapes() {
        return defaultShapes;
    }

    static {
        // Dark palette of sixteen colors in constructor order. The third, fourth and fourteenth
        // slots get the same argument, the first and fifteenth share another, and three entries
        // come from colorOfInt rather than colorOf.
        long value = ColorFactory.colorOf(4280032286L);
        long darkColor2 = ColorFactory.colorOf(4279505942L);
        long darkColor3 = ColorFactory.colorOf(4281084974L);
        long darkColor4 = ColorFactory.colorOf(4281084974L);
        long darkColor5 = ColorFactory.colorOf(4294309360L);
        long darkColor6 = ColorFactory.colorOf(2918577648L);
        long darkAlpha1 = ColorFactory.colorOfInt(1945499120);
        long darkAlpha2 = ColorFactory.colorOfInt(352321535);
        long darkAlpha3 = ColorFactory.colorOfInt(704643071);
        long darkColor7 = ColorFactory.colorOf(4278219235L);
        long darkColor8 = ColorFactory.colorOf(4294916912L);
        long darkColor9 = ColorFactory.colorOf(4294939904L);
        long darkColor10 = ColorFactory.colorOf(4281648985L);
        long darkColor11 = ColorFactory.colorOf(4281084974L);
        darkColors = new ColorPalette(value, darkColor2, darkColor3, darkColor4, darkColor5, darkColor6, darkAlpha1, darkAlpha2, darkAlpha3, darkColor7, darkColor8, darkColor9, darkColor10, darkColor11, ColorFactory.colorOf(4280032286L), ColorFactory.colorOf(4282006076L));
        // The light palette reuses ColorConstants.base for its first, second and fourteenth slots,
        // and its tenth through thirteenth arguments are the same as the dark palette's.
        long base = ColorConstants.base;
        lightColors = new ColorPalette(base, base, ColorFactory.colorOf(4293717746L), ColorFactory.colorOf(4294112245L), ColorFactory.colorOf(4279703322L), ColorFactory.colorOf(2820085530L), ColorFactory.colorOfInt(1880561434), ColorFactory.colorOfInt(437720858), ColorFactory.colorOfInt(773265178), ColorFactory.colorOf(4278219235L), ColorFactory.colorOf(4294916912L), ColorFactory.colorOf(4294939904L), ColorFactory.colorOf(4281648985L), base, ColorFactory.colorOf(4293980400L), ColorFactory.colorOf(4293454056L));
        DefaultsFactory factory = new DefaultsFactory(26);
        defaultShapes = new StaticLocal(factory);
        Selector selector = TypographyStyles.headlineLarge;
        Selector selector2 = TypographyStyles.headlineMedium;
        Selector selector3 = TypographyStyles.displayLarge;
        Selector selector4 = TypographyStyles.displayLarge;
        Selector selector5 = TypographyStyles.displayLarge;
        Selector selector6 = TypographyStyles.titleSmall;
        Selector selector7 = TypographyStyles.displayLarge;
        Selector selector8 = TypographyStyles.displayLarge;
        Selector selector9 = TypographyStyles.labelSmall;
        Selector selector10 = TypographyStyles.displayLarge;
        Selector selector11 = TypographyStyles.displayLarge;
        Selector selector12 = TypographyStyles.displaySmall;
        Selector selector13 = TypographyStyles.displayLarge;
        Selector selector14 = TypographyStyles.displayLarge;
        Selector selector15 = TypographyStyles.displayLarge;
        TypefaceFamily family = AppFonts.family;
        // A copied entry keeps its base style and only swaps in the app font family. The other
        // entries are built from scratch with an explicit size, weight and line height; for
        // example, the third is bold at 32 sp on a 38 sp line.
        Selector style1 = Selector.copyOf(selector, 0L, 0L, null, family, 0L, 0L, null, 0, 16777183);
        Selector style2 = Selector.copyOf(selector2, 0L, 0L, null, family, 0L, 0L, null, 0, 16777183);
        FontWeights bold = FontWeight.Companion.getBold();
        long size1 = TextUnitKt.getSp(32);
        long height1 = TextUnitKt.getSp(38);
        Selector style3 = new Selector(0L, size1, bold, family, 0L, null, 0, height1, 16646105);
        long size2 = TextUnitKt.getSp(28);
        long height2 = TextUnitKt.getSp(34);
        Selector style4 = new Selector(0L, size2, bold, family, 0L, null, 0, height2, 16646105);
        long size3 = TextUnitKt.getSp(22);
        long height3 = TextUnitKt.getSp(28);
        Selector style5 = new Selector(0L, size3, bold, family, 0L, null, 0, height3, 16646105);
        Selector style6 = Selector.copyOf(selector6, 0L, 0L, null, family, 0L, 0L, null, 0, 16777183);
        FontWeights semiBold = FontWeight.Companion.getSemiBold();
        long size4 = TextUnitKt.getSp(22);
        long height4 = TextUnitKt.getSp(27);
        Selector style7 = new Selector(0L, size4, semiBold, family, 0L, null, 0, height4, 16646105);
        long size5 = TextUnitKt.getSp(17);
        long height5 = TextUnitKt.getSp(22);
        Selector style8 = new Selector(0L, size5, semiBold, family, 0L, null, 0, height5, 16646105);
        Selector style9 = Selector.copyOf(selector9, 0L, 0L, null, family, 0L, 0L, null, 0, 16777183);
        long size6 = TextUnitKt.getSp(17);
        long height6 = TextUnitKt.getSp(24);
        // A null weight leaves the weight unset, and these entries pass a different trailing
        // argument than the weighted ones.
        Selector style10 = new Selector(0L, size6, null, family, 0L, null, 0, height6, 16646109);
        long size7 = TextUnitKt.getSp(15);
        long height7 = TextUnitKt.getSp(21);
        Selector style11 = new Selector(0L, size7, null, family, 0L, null, 0, height7, 16646109);
        Selector style12 = Selector.copyOf(selector12, 0L, 0L, null, family, 0L, 0L, null, 0, 16777183);
        long size8 = TextUnitKt.getSp(16);
        long height8 = TextUnitKt.getSp(20);
        Selector style13 = new Selector(0L, size8, semiBold, family, 0L, null, 0, height8, 16646105);
        FontWeights medium = FontWeight.Companion.getMedium();
        long size9 = TextUnitKt.getSp(14);
        long height9 = TextUnitKt.getSp(18);
        Selector style14 = new Selector(0L, size9, medium, family, 0L, null, 0, height9, 16646105);
        long size10 = TextUnitKt.getSp(12);
        long height10 = TextUnitKt.getSp(16);
        Selector style15 = new Selector(0L, size10, null, family, 0L, null, 0, height10, 16646109);
        // TypeScale takes the fifteen styles by position, so reordering the locals changes which
        // role each style fills.
        typographyTokens = new TypeScale(style1, style2, style3, style4, style5, style6, style7, style8, style9, style10, style11, style12, style13, style14, style15);
    }
}
