/*
 * The kiosk's root screens, one per device class (MainActivity picks by the smallest screen width):
 * phone shows PhoneNotSupportedNotice, since the kiosk runs only on tablets; tablet is the app's
 * root, AppRoot with the activity's KioskViewModel.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class MainScreens {
    public static final ComposableLambda phone = ComposableLambdaKt.composableLambdaInstance(-1314287127, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    PhoneNotSupportedNotice(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            });

    public static final ComposableLambda tablet = ComposableLambdaKt.composableLambdaInstance(1861440345, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The activity's view model (the default factory gives it the Application).
                    KioskViewModel viewModel = (KioskViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(KioskViewModel.class), null, null, null, null, composer, 0, 30);
                    AppRootKt.AppRoot(viewModel, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            });

    /**
     * Draws a full-size white column with horizontal padding and centered content: a fixed
     * headline text, a 12 dp spacer, then a smaller hint text.
     */
    public static final void PhoneNotSupportedNotice(int changed, Composer composer) {
        composer.startRestartGroup(-879756531);
        // With no parameters, this runs unless changed is 0 and skipping is allowed.
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            Modifier modifier = Paddings.symmetricPadding(
                    Backgrounds.background(SizeModifiers.FILL_MAX_SIZE, ColorKt.Color(0xFFFFFFFFL), RectangleShapeKt.getRectangleShape()),
                    32.0F, 0.0F, 2);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterHorizontally(), composer, 54);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            long titleColor = ColorKt.Color(4279308561L);
            long titleSize = TextUnitKt.getSp(26);
            long titleLineHeight = TextUnitKt.getSp(32);
            FontWeight titleWeight = FontWeight.Companion.getSemiBold();
            RuntimeOps.text("\u041d\u0430\u00a0\u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0435 \u0440\u0430\u0431\u043e\u0442\u0430\u0442\u044c \u043d\u0435\u00a0\u0431\u0443\u0434\u0435\u0442",
                    null, RuntimeOps.textStyle(titleColor, titleSize, titleWeight, null, 0L, null, 3, titleLineHeight, 16613368),
                    null, 0, false, 0, 0, null, composer, 6, 1018);
            SpacerKt.Spacer(SizeModifiers.height(Modifier.Companion, 12.0F), composer, 0);
            long hintColor = ColorKt.Color(4285229931L);
            long hintSize = TextUnitKt.getSp(18);
            long hintLineHeight = TextUnitKt.getSp(24);
            RuntimeOps.text("\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u043d\u0430\u00a0\u043f\u043b\u0430\u043d\u0448\u0435\u0442",
                    null, RuntimeOps.textStyle(hintColor, hintSize, null, null, 0L, null, 3, hintLineHeight, 16613372),
                    null, 0, false, 0, 0, null, composer, 6, 1018);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restarted, ignored) -> {
                PhoneNotSupportedNotice(RecomposeScopeImplKt.updateChangedFlags(changed | 1), restarted);
                return Unit.INSTANCE;
            });
        }
    }
}
