/*
 * Holds the app's dark and light color palettes, a shape defaults holder and a fifteen-entry type
 * scale, all built once in the static initializer, along with a composable entry point that
 * applies them. ThemedContent asks SystemTheme whether the dark theme is active, picks the
 * matching palette, and passes a remembered content lambda carrying the palette, the dark flag and
 * the caller's slot to ThemeWrapper. Because every field is static final, all callers share the
 * same palette and style objects.
 */
package unnamed;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material3.tokens.TypographyTokens;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class AppTheme {
    public static final ColorPalette darkColors;
    public static final ProvidableCompositionLocal defaultShapes;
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
            boolean appCommentListSection = DarkThemeKt.isSystemInDarkTheme(composer, 0);
            ColorPalette palette = appCommentListSection ? darkColors : lightColors;
            // rememberLinkedState stores the content lambda under a fixed key so that it can be
            // reused when the function recomposes; the lambda receives the palette, the dark flag
            // and the content slot.
            ThemeWrapper.wrap((Function2) ComposableLambdaKt.rememberComposableLambda(1538370008, true, (Function2<Composer, Integer, Unit>) (inner, changed) -> {
                // The kiosk's palette and type scale for everything under the theme.
                if (inner.shouldExecute((changed & 3) != 2, changed & 1)) {
                    CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[] {defaultShapes.provides(palette), TypographyLocals.current.provides(typographyTokens)}, (Function2) imageView, inner, ProvidedValue.$stable | 48);
                } else {
                    inner.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }, composer, 54), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means nothing can restart this group; otherwise the scope gets a
        // restart that composes it again with the same slot and flags.
        ScopeUpdateScope videoCount = composer.endRestartGroup();
        if (videoCount != null) {
            videoCount.updateScope((restarted, ignored) -> {
                ThemedContent(imageView, restarted, RecomposeScopeImplKt.updateChangedFlags(actionAction | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final ProvidableCompositionLocal getShapes() {
        return defaultShapes;
    }

    static {
        // Dark palette of sixteen colors in constructor order. The third, fourth and fourteenth
        // slots get the same argument, the first and fifteenth share another, and three entries
        // come from colorOfInt rather than colorOf.
        long value = ColorKt.Color(4280032286L);
        long darkColor2 = ColorKt.Color(4279505942L);
        long darkColor3 = ColorKt.Color(4281084974L);
        long darkColor4 = ColorKt.Color(4281084974L);
        long darkColor5 = ColorKt.Color(4294309360L);
        long darkColor6 = ColorKt.Color(2918577648L);
        long darkAlpha1 = ColorKt.Color(1945499120);
        long darkAlpha2 = ColorKt.Color(352321535);
        long darkAlpha3 = ColorKt.Color(704643071);
        long darkColor7 = ColorKt.Color(4278219235L);
        long darkColor8 = ColorKt.Color(4294916912L);
        long darkColor9 = ColorKt.Color(4294939904L);
        long darkColor10 = ColorKt.Color(4281648985L);
        long darkColor11 = ColorKt.Color(4281084974L);
        darkColors = new ColorPalette(value, darkColor2, darkColor3, darkColor4, darkColor5, darkColor6, darkAlpha1, darkAlpha2, darkAlpha3, darkColor7, darkColor8, darkColor9, darkColor10, darkColor11, ColorKt.Color(4280032286L), ColorKt.Color(4282006076L));
        // The light palette reuses ColorConstants.base for its first, second and fourteenth slots,
        // and its tenth through thirteenth arguments are the same as the dark palette's.
        long base = ColorKt.Color(0xFFFFFFFFL);
        lightColors = new ColorPalette(base, base, ColorKt.Color(4293717746L), ColorKt.Color(4294112245L), ColorKt.Color(4279703322L), ColorKt.Color(2820085530L), ColorKt.Color(1880561434), ColorKt.Color(437720858), ColorKt.Color(773265178), ColorKt.Color(4278219235L), ColorKt.Color(4294916912L), ColorKt.Color(4294939904L), ColorKt.Color(4281648985L), base, ColorKt.Color(4293980400L), ColorKt.Color(4293454056L));
        defaultShapes = CompositionLocalKt.staticCompositionLocalOf(() -> lightColors);
        TextStyle selector = TypographyTokens.INSTANCE.getHeadlineLarge();
        TextStyle selector2 = TypographyTokens.INSTANCE.getHeadlineMedium();
        TextStyle selector3 = TypographyTokens.INSTANCE.getDisplayLarge();
        TextStyle selector4 = TypographyTokens.INSTANCE.getDisplayLarge();
        TextStyle selector5 = TypographyTokens.INSTANCE.getDisplayLarge();
        TextStyle selector6 = TypographyTokens.INSTANCE.getTitleSmall();
        TextStyle selector7 = TypographyTokens.INSTANCE.getDisplayLarge();
        TextStyle selector8 = TypographyTokens.INSTANCE.getDisplayLarge();
        TextStyle selector9 = TypographyTokens.INSTANCE.getLabelSmall();
        TextStyle selector10 = TypographyTokens.INSTANCE.getDisplayLarge();
        TextStyle selector11 = TypographyTokens.INSTANCE.getDisplayLarge();
        TextStyle selector12 = TypographyTokens.INSTANCE.getDisplaySmall();
        TextStyle selector13 = TypographyTokens.INSTANCE.getDisplayLarge();
        TextStyle selector14 = TypographyTokens.INSTANCE.getDisplayLarge();
        TextStyle selector15 = TypographyTokens.INSTANCE.getDisplayLarge();
        FontFamily family = AppFonts.family;
        // A copied entry keeps its base style and only swaps in the app font family. The other
        // entries are built from scratch with an explicit size, weight and line height; for
        // example, the third is bold at 32 sp on a 38 sp line.
        TextStyle style1 = TextStyleCalls.copy(selector, 0L, 0L, null, family, 0L, 0L, null, 0, 16777183);
        TextStyle style2 = TextStyleCalls.copy(selector2, 0L, 0L, null, family, 0L, 0L, null, 0, 16777183);
        FontWeight bold = FontWeight.Companion.getBold();
        long size1 = TextUnitKt.getSp(32);
        long height1 = TextUnitKt.getSp(38);
        TextStyle style3 = RuntimeOps.textStyle(0L, size1, bold, family, 0L, null, 0, height1, 16646105);
        long size2 = TextUnitKt.getSp(28);
        long height2 = TextUnitKt.getSp(34);
        TextStyle style4 = RuntimeOps.textStyle(0L, size2, bold, family, 0L, null, 0, height2, 16646105);
        long size3 = TextUnitKt.getSp(22);
        long height3 = TextUnitKt.getSp(28);
        TextStyle style5 = RuntimeOps.textStyle(0L, size3, bold, family, 0L, null, 0, height3, 16646105);
        TextStyle style6 = TextStyleCalls.copy(selector6, 0L, 0L, null, family, 0L, 0L, null, 0, 16777183);
        FontWeight semiBold = FontWeight.Companion.getSemiBold();
        long size4 = TextUnitKt.getSp(22);
        long height4 = TextUnitKt.getSp(27);
        TextStyle style7 = RuntimeOps.textStyle(0L, size4, semiBold, family, 0L, null, 0, height4, 16646105);
        long size5 = TextUnitKt.getSp(17);
        long height5 = TextUnitKt.getSp(22);
        TextStyle style8 = RuntimeOps.textStyle(0L, size5, semiBold, family, 0L, null, 0, height5, 16646105);
        TextStyle style9 = TextStyleCalls.copy(selector9, 0L, 0L, null, family, 0L, 0L, null, 0, 16777183);
        long size6 = TextUnitKt.getSp(17);
        long height6 = TextUnitKt.getSp(24);
        // A null weight leaves the weight unset, and these entries pass a different trailing
        // argument than the weighted ones.
        TextStyle style10 = RuntimeOps.textStyle(0L, size6, null, family, 0L, null, 0, height6, 16646109);
        long size7 = TextUnitKt.getSp(15);
        long height7 = TextUnitKt.getSp(21);
        TextStyle style11 = RuntimeOps.textStyle(0L, size7, null, family, 0L, null, 0, height7, 16646109);
        TextStyle style12 = TextStyleCalls.copy(selector12, 0L, 0L, null, family, 0L, 0L, null, 0, 16777183);
        long size8 = TextUnitKt.getSp(16);
        long height8 = TextUnitKt.getSp(20);
        TextStyle style13 = RuntimeOps.textStyle(0L, size8, semiBold, family, 0L, null, 0, height8, 16646105);
        FontWeight medium = FontWeight.Companion.getMedium();
        long size9 = TextUnitKt.getSp(14);
        long height9 = TextUnitKt.getSp(18);
        TextStyle style14 = RuntimeOps.textStyle(0L, size9, medium, family, 0L, null, 0, height9, 16646105);
        long size10 = TextUnitKt.getSp(12);
        long height10 = TextUnitKt.getSp(16);
        TextStyle style15 = RuntimeOps.textStyle(0L, size10, null, family, 0L, null, 0, height10, 16646109);
        // TypeScale takes the fifteen styles by position, so reordering the locals changes which
        // role each style fills.
        typographyTokens = new TypeScale(style1, style2, style3, style4, style5, style6, style7, style8, style9, style10, style11, style12, style13, style14, style15);
    }
}
