/*
 * Compose content lambda that draws a rounded, full-width card on the palette's surface color. The
 * card holds a toggleable row with a switch and a label, both bound to checkedState, then an info
 * icon button that sets infoDialogState through a state lambda. Below them come a full-width
 * primary button and secondary button. All enablement comes from the enabled and loading flags
 * captured at construction plus the current checked value, so recomposing after the state changes
 * updates the switch, the row and the primary button together.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The two MutableState fields are shared with whoever built this lambda, so the row toggle and the
 * info button write state that the caller can observe.
 */
public final class CartItemContentLambda implements Function3 {
    public final ColorPalette palette;
    public final boolean enabled;
    public final boolean loading;
    public final MutableState checkedState;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final MutableState infoDialogState;

    public CartItemContentLambda(ColorPalette colorPalette, boolean z, boolean z2, MutableState mutableBooleanState, Function0 function0, Function0 function02, MutableState mutableBooleanState2) {
        this.palette = colorPalette;
        this.enabled = z;
        this.loading = z2;
        this.checkedState = mutableBooleanState;
        this.onPrimaryClick = function0;
        this.onSecondaryClick = function02;
        this.infoDialogState = mutableBooleanState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope scope = (ContentScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        scope.getClass();
        // The check (changed & 0x11) != 16 is false only when bit 4 is set and bit 0 is clear, for
        // example changed = 16. In that case shouldExecute may let the composer skip this group,
        // and the else branch then calls skipToGroupEnd.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            Modifier emptyModifier = Modifier.Companion;
            Modifier clipped = UiKit.clip(Sizing.fillMaxWidth(emptyModifier, 1.0F), CornerShapes.rounded(20.0F));
            ColorPalette colorPalette = this.palette;
            Modifier background = Backgrounds.background(clipped, colorPalette.surface, ShapeDefaults.RECTANGLE);
            MutableState checked = this.checkedState;
            boolean checkedValue = (Boolean) checked.getValue();
            boolean isEnabled = this.enabled;
            boolean isLoading = this.loading;
            // The row can be toggled only when it is enabled and not loading. For example, enabled
            // = true with loading = true gives false, so taps are ignored while loading.
            boolean toggleEnabled = isEnabled && !isLoading;
            Role role = new Role(1);
            boolean stateChanged = composer.changed(checked);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The callback is built again only when checkedState differs from the one seen at the
            // last composition, or when the slot is still empty on first composition. Otherwise
            // the same instance is reused across recompositions.
            if (stateChanged || remembered == empty) {
                remembered = new StateLambda(checked, 11);
                composer.updateRememberedValue(remembered);
            }
            ValueCallback onValueChange = (ValueCallback) remembered;
            // Padding is chained after the toggleable element, so the padded area sits inside the
            // clickable region that flips checkedState.
            Modifier rowModifier = Paddings.padding(background.then(new ToggleableElement(checkedValue, null, true, toggleEnabled, role, onValueChange)), 16.0F, 14.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Children of the row are spaced 12 apart and centered vertically.
            MeasurePolicy measurePolicy = RowMeasurePolicies.rowMeasurePolicy(new SpacedArrangement(12.0F, true, new AlignmentLambda(10)), centerVertically, composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            // The row node is emitted by hand: an existing node is reused while recomposing, and a
            // new one is created only while the composer is inserting. The four Updater calls then
            // push the measure policy, the locals, the key hash and the modifier, and the endNode
            // call after the label closes the node.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Integer integer = hashCode;
            Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, integer);
            Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // The switch reads checkedState again, so it always shows the same value that the
            // toggleable row uses.
            boolean switchChecked = (Boolean) checked.getValue();
            boolean switchEnabled;
            if (isEnabled && !isLoading) {
                switchEnabled = true;
            } else {
                switchEnabled = false;
            }
            long accent = colorPalette.accent;
            long thumbColor = ColorTokens.THUMB_COLOR;
            SwitchColors defaults = SwitchDefaults.defaultColors((ColorScheme) composer.consume(ColorSchemeLocals.LOCAL_COLOR_SCHEME));
            long trackColor = ColorTokens.TRACK_COLOR;
            // 16L is the unspecified color; such slots fall back to the default switch colors.
            long l = thumbColor != 16L ? thumbColor : defaults.checkedThumb;
            long l1;
            if (trackColor != 16L) {
                l1 = trackColor;
            } else {
                l1 = defaults.checkedTrack;
            }
            // accentCompare is 0 only when accent equals 16, the unspecified value. For example,
            // accent = 16 makes the checked border and the unchecked icon fall back to the
            // defaults, while any other accent is used for both.
            int accentCompare = accent < 16L ? -1 : accent == 16L ? 0 : 1;
            long l2;
            if (accentCompare != 0) {
                l2 = accent;
            } else {
                l2 = defaults.checkedBorder;
            }
            long l3 = trackColor != 16L ? trackColor : defaults.checkedIcon;
            long l4 = thumbColor != 16L ? thumbColor : defaults.uncheckedThumb;
            long l5 = trackColor != 16L ? trackColor : defaults.uncheckedTrack;
            long l6 = thumbColor != 16L ? thumbColor : defaults.uncheckedBorder;
            long l7 = accentCompare == 0 ? defaults.uncheckedIcon : accent;
            // When thumbColor is specified it fills all four disabled slots, including the two
            // disabled track slots.
            long l8 = thumbColor != 16L ? thumbColor : defaults.disabledCheckedThumb;
            long l9 = thumbColor != 16L ? thumbColor : defaults.disabledCheckedTrack;
            long l10 = thumbColor != 16L ? thumbColor : defaults.disabledUncheckedThumb;
            long l11 = thumbColor != 16L ? thumbColor : defaults.disabledUncheckedTrack;
            Switches.toggleSwitch(switchChecked, null, switchEnabled, new SwitchColors(l, l1, l2, l3, l4, l5, l6, l7, l8, l9, l10, l11), composer, 48);
            String switchLabel = AppStrings.current.switchLabel();
            WeightModifier weight = new WeightModifier(1.0F, true);
            long textColor = colorPalette.textPrimary;
            long fontSize = TextUnits.sp(17);
            long lineHeight = TextUnits.sp(22);
            // This alias of checkedState is read below to gate the primary button.
            State checkedValueState = checked;
            // The weight of 1 with fill makes the label take the row's remaining width. It is
            // drawn at 17sp with a 22sp line height in the primary text color.
            Texts.text(switchLabel, weight, textColor, null, fontSize, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 24576, 48,
                    260072);
            composer.endNode();
            Object onInfoClick = composer.rememberedValue();
            // No key is checked here, so the info-click lambda is created only once, when the slot
            // is empty, and keeps the infoDialogState it captured at that time.
            if (onInfoClick == empty) {
                onInfoClick = new SetStateLambda(this.infoDialogState, 17);
                composer.updateRememberedValue(onInfoClick);
            }
            UiKit.iconButton((Function0) onInfoClick, null, false, null, null, null, UiKit.composableLambda(-66496025, new IconContentLambda(colorPalette, 11), composer), composer, 805306374, 510);
            String primaryText = AppStrings.current.primaryButtonText();
            Modifier primaryModifier = Sizing.fillMaxWidth(emptyModifier, 1.0F);
            // The primary button also requires the box to be checked. For example, enabled and not
            // loading but unchecked gives a disabled button. isLoading is passed on separately.
            boolean primaryEnabled = isEnabled && !isLoading && (Boolean) checkedValueState.getValue();
            Buttons.primaryButton(primaryText, this.onPrimaryClick, primaryModifier, primaryEnabled, isLoading, null, 0, composer, 384, 96);
            String secondaryText = AppStrings.current.secondaryButtonText();
            Modifier secondaryModifier = Sizing.fillMaxWidth(emptyModifier, 1.0F);
            // The secondary button depends only on loading: it is enabled whenever loading is
            // false, whatever the enabled flag or the checked value.
            Buttons.secondaryButton(secondaryText, this.onSecondaryClick, secondaryModifier, !isLoading, composer, 384, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
