/*
 * The checkout's order-type selector (PrinterUi's OrderTypeSelector, moved out of it whole): takeaway and dine-in
 * as the choice section's tiles; the mode being set shows its spinner. The first parameter reaches the tiles'
 * clickable as its enabled flag.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class OrderTypePicker {
    public static final void OrderTypeSelector(boolean locked, String error, FulfillmentMode currentMode, Function1 onSelect, Composer composer, int $changed) {
        composer.startRestartGroup(492827800);
        int $dirty0 = $changed | (composer.changed(locked) ? 4 : 2) | (composer.changed(error) ? 32 : 16);
        int modeIndex = -1;
        // The mode is compared by ordinal, with null mapped to -1, and modeIndex keeps -1 when
        // there is no current mode.
        int $dirty = $dirty0 | (composer.changed(currentMode == null ? -1 : currentMode.ordinal()) ? 256 : 128) | (composer.changedInstance(onSelect) ? 2048 : 1024);
        if (composer.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            String error2 = Localization.current.fulfillmentTitle();
            String h = Localization.current.orderTypeSubtitle();
            if (currentMode != null) {
                modeIndex = currentMode == FulfillmentMode.TAKEAWAY ? 1 : 2;
            }
            // The switch-map value 1 selects entry 0 and 2 selects entry 1; anything else leaves
            // nothing selected. These indices must match the order of the entries array below.
            Integer selectedIndex2 = modeIndex != 1 ? modeIndex != 2 ? null : Integer.valueOf(1) : Integer.valueOf(0);
            ImageVector cs = VectorIcons.shoppingBag;
            // The icon is built once, stored in a static field, and reused on every later call.
            if (cs == null) {
                ImageVector.Builder builder = VectorIcons.builder("Rounded.ShoppingBag", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                Brush fill = VectorIcons.solid(ColorKt.Color(0xFF000000L));
                PathBuilder path = new PathBuilder();
                path.moveTo(18.0f, 6.0f);
                path.horizontalLineToRelative(-2.0f);
                path.curveToRelative(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f);
                path.reflectiveCurveTo(8.0f, 3.79f, 8.0f, 6.0f);
                path.horizontalLineTo(6.0f);
                path.curveTo(4.9f, 6.0f, 4.0f, 6.9f, 4.0f, 8.0f);
                path.verticalLineToRelative(12.0f);
                path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                path.horizontalLineToRelative(12.0f);
                path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                path.verticalLineTo(8.0f);
                path.curveTo(20.0f, 6.9f, 19.1f, 6.0f, 18.0f, 6.0f);
                path.close();
                path.moveTo(10.0f, 10.0f);
                path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                path.reflectiveCurveToRelative(-1.0f, -0.45f, -1.0f, -1.0f);
                path.verticalLineTo(8.0f);
                path.horizontalLineToRelative(2.0f);
                path.verticalLineTo(10.0f);
                path.close();
                path.moveTo(12.0f, 4.0f);
                path.curveToRelative(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f);
                path.horizontalLineToRelative(-4.0f);
                path.curveTo(10.0f, 4.9f, 10.9f, 4.0f, 12.0f, 4.0f);
                path.close();
                path.moveTo(16.0f, 10.0f);
                path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                path.reflectiveCurveToRelative(-1.0f, -0.45f, -1.0f, -1.0f);
                path.verticalLineTo(8.0f);
                path.horizontalLineToRelative(2.0f);
                path.verticalLineTo(10.0f);
                path.close();
                VectorIcons.addPath(builder, path.getNodes(), fill, null, 1.0f, 0, 2, 1.0f);
                cs = builder.build();
                VectorIcons.shoppingBag = cs;
            }
            String counter = Localization.current.takeawayLabel();
            // 2048 is onSelect's "changed" value in slot 3; both option callbacks are rebuilt when
            // onSelect changes.
            int selectMask = $dirty & 0x1c00;
            int selectChanged = selectMask == 2048 ? 1 : 0;
            Object curP$iv = composer.rememberedValue();
            Object it = Composer.Companion.getEmpty();
            if (selectChanged != 0 || curP$iv == it) {
                curP$iv = (Function0) () -> onSelect.invoke(FulfillmentMode.TAKEAWAY);
                composer.updateRememberedValue(curP$iv);
            }
            Function0 onClick = (Function0) curP$iv;
            ChoiceEntry takeout = new ChoiceEntry(cs, counter, onClick, null);
            ImageVector restaurantIcon = VectorIcons.restaurant;
            if (restaurantIcon == null) {
                ImageVector.Builder builder2 = VectorIcons.builder("Rounded.Restaurant", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                Brush fill2 = VectorIcons.solid(ColorKt.Color(0xFF000000L));
                PathBuilder path2 = new PathBuilder();
                path2.moveTo(16.0f, 6.0f);
                path2.verticalLineToRelative(6.0f);
                path2.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                path2.horizontalLineToRelative(1.0f);
                path2.verticalLineToRelative(7.0f);
                path2.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                path2.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f);
                path2.lineTo(21.0f, 3.13f);
                path2.curveToRelative(0.0f, -0.65f, -0.61f, -1.13f, -1.24f, -0.98f);
                path2.curveTo(17.6f, 2.68f, 16.0f, 4.51f, 16.0f, 6.0f);
                path2.close();
                path2.moveTo(11.0f, 9.0f);
                path2.lineTo(9.0f, 9.0f);
                path2.lineTo(9.0f, 3.0f);
                path2.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                path2.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f);
                path2.verticalLineToRelative(6.0f);
                path2.lineTo(5.0f, 9.0f);
                path2.lineTo(5.0f, 3.0f);
                path2.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                path2.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f);
                path2.verticalLineToRelative(6.0f);
                path2.curveToRelative(0.0f, 2.21f, 1.79f, 4.0f, 4.0f, 4.0f);
                path2.verticalLineToRelative(8.0f);
                path2.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                path2.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f);
                path2.verticalLineToRelative(-8.0f);
                path2.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
                path2.lineTo(13.0f, 3.0f);
                path2.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                path2.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f);
                path2.verticalLineToRelative(6.0f);
                path2.close();
                VectorIcons.addPath(builder2, path2.getNodes(), fill2, null, 1.0f, 0, 2, 1.0f);
                restaurantIcon = builder2.build();
                VectorIcons.restaurant = restaurantIcon;
            }
            String pickup = Localization.current.dineInLabel();
            int selectChanged2 = selectMask == 2048 ? 1 : 0;
            Object curP$iv2 = composer.rememberedValue();
            if (selectChanged2 != 0 || curP$iv2 == it) {
                curP$iv2 = (Function0) () -> onSelect.invoke(FulfillmentMode.DINE_IN);
                composer.updateRememberedValue(curP$iv2);
            }
            ChoiceEntry[] entries = new ChoiceEntry[2];
            entries[0] = takeout;
            Function0 onClick2 = (Function0) curP$iv2;
            entries[1] = new ChoiceEntry(restaurantIcon, pickup, onClick2, null);
            // $dirty << 6 & 0x1f80 moves locked and error from slots 0 and 1 into ReceiptSection's
            // slots 2 and 3, where error is shown as the origin caption. 64 marks transformed as
            // defaulted, so it is null in the section.
            // The staff sheet's "takeaway only" (CheckoutFlags) leaves the takeaway choice alone; a change redraws the tiles.
            List options = (SnapshotStateKt.collectAsState(CheckoutFlags.takeawayOnly, null, composer, 0, 1).getValue()) ? ArraysKt.asList(new ChoiceEntry[]{takeout}) : ArraysKt.asList(entries);
            ChoiceSection.ReceiptSection(error2, h, locked, error, options, selectedIndex2, null, composer, $dirty << 6 & 0x1f80, 64);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope tn = composer.endRestartGroup();
        if (tn != null) {
            tn.updateScope((c, i) -> {
                OrderTypeSelector(locked, error, currentMode, onSelect, c, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
