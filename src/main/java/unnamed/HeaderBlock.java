/*
 * Composable content lambda that lays out a header column. The column holds a fixed-height clipped
 * box showing the current phone-number text, a title line and a keyboard. Each invoke receives a
 * padding holder, the composer and changed flags. It opens the column node and a nested box node
 * by hand through the composer's reusable-node calls, and sets the measure policy, locals, key
 * hash and modifier on each. The keyboard's input handler and its second action are both
 * remembered in the composition, and both capture the shared phoneNumber state that the box text
 * reads.
 */
package unnamed;

import androidx.compose.ui.draw.ClipKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class HeaderBlock implements Function3 {
    public final boolean $readOnly;
    public final boolean $loading;
    public final String $title;
    public final boolean $transparent;
    public final ColorPalette colors;
    public final int limit;
    public final MutableState phoneNumber;

    public HeaderBlock(boolean transparent, ColorPalette colorPalette, String title, boolean readOnly, boolean loading, int limit, MutableState mutableBooleanState) {
        this.$transparent = transparent;
        this.colors = colorPalette;
        this.$title = title;
        this.$readOnly = readOnly;
        this.$loading = loading;
        this.limit = limit;
        this.phoneNumber = mutableBooleanState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DimensionHolder contentPadding = (DimensionHolder) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // The caller leaves bits 1 to 2 clear when it has not compared the padding value, so it is
        // compared here: 4 means changed and 2 means unchanged. For example, flags 0 with a
        // changed value gives dirty = 4.
        int dirty = (intValue & 6) == 0 ? intValue | (composer.changedInstance(contentPadding.value) ? 4 : 2) : intValue;
        // Masking with 0x13 gives 18 only when the padding is reported unchanged (bit 2) and bit
        // 16 is set. That case skips the body. With dirty = 4 the mask gives 0, so the body runs.
        // The low bit is passed separately as the force flag.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Alignment columnAlignment = AlignmentPresets.columnAlignment;
            MeasurePolicy columnPolicy = ColumnPolicies.create(BufferedKt.defaultArrangement, columnAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            RootAligner root = RootAligner.INSTANCE;
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, root);
            UiNodeDefaults.INSTANCE.getClass();
            // A node is created when the composer is inserting and reused otherwise. This
            // startReusableNode is matched by the final endNode, after the keyboard.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeConstructor constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // The same four setter functions are looked up once and reused for the box node below,
            // each applied through NodeUpdates.set with the composer.
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setKeyHash, composer, keyHashValue);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, composer, columnModifier);
            boolean wide = this.$transparent;
            // The $transparent flag doubles the width to 400 (200 when false). The height stays
            // fixed at 64, and the box is clipped to the shared clip shape.
            Modifier boxBase = ClipKt.clip(SizeModifiers.height(SizeModifiers.width(root, wide ? 400.0F : 200.0F), 64.0F), ShapeValues.clipShape);
            ColorPalette colorPalette = this.colors;
            Modifier boxModifier = UiStatics.decorate(ComposeUtils.background(boxBase, colorPalette.background, AudioRecorderInternalKt.backgroundShape));
            BoxPolicy boxPolicy = BoxPolicies.create(AlignmentPresets.boxAlignment, false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            // The nested box node opened here is closed by the endNode right after its text,
            // before the title is emitted into the column.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
            NodeUpdates.set(setLocalMap, composer, boxLocalMap);
            NodeHashUpdater.setHash(boxKeyHash, composer, setKeyHash, composer);
            NodeUpdates.set(setModifier, composer, boxMaterialized);
            MutableState state = this.phoneNumber;
            // In the wide case the state's string goes through UiKit.formatWide; otherwise it is
            // shown as stored.
            String text = wide ? UiKit.formatWide((String) state.getValue()) : (String) state.getValue();
            long textColor = colorPalette.textPrimary;
            long fontSize = UiStatics.sp(24);
            long lineHeight = UiStatics.sp(30);
            TextComposables.Text(text, null, textColor, null, fontSize, null, FontWeights.titleWeight, null, 0L, null, null, lineHeight, 0, false, 1, 0, null, null, composer, 1597440,
                    24624, 243626);
            composer.endNode();
            String title = this.$title;
            // A null title is drawn as a single space, so Text always gets a non-null string.
            String shownTitle = title == null ? " " : title;
            // an absent title keeps its space but is fully transparent
            Modifier titleModifier = NodeStatics.alpha(Paddings.paddingEach(Paddings.paddingSymmetric(root, 24.0F, 0.0F, 2), 0.0F, 10.0F, 0.0F, 0.0F, 13), title != null ? 1.0F : 0.0F);
            long titleColor = colorPalette.textSecondary;
            long titleSize = UiStatics.sp(17);
            long titleLineHeight = UiStatics.sp(22);
            TextComposables.Text(shownTitle, titleModifier, titleColor, null, titleSize, null, FontWeights.subtitleWeight, null, 0L, null, new TextAlignment(3), titleLineHeight, 0, false, 0, 0, null, null, composer,
                    1597440, 48, 258984);
            // The keyboard is enabled only when neither read-only nor loading is set; loading =
            // true disables it even when the field is editable.
            boolean keyboardEnabled = !this.$readOnly && !this.$loading;
            int maxLength = this.limit;
            boolean limitChanged = composer.changed(maxLength);
            Object inputHandler = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            MutableState inputState;
            // The stored handler is reused only when the limit is unchanged and a value already
            // exists. Otherwise a new IntStateLambda captures the current limit and state, and it
            // replaces the stored one.
            if (!limitChanged && inputHandler != empty) {
                inputState = state;
            } else {
                inputHandler = new IntStateLambda(maxLength, inputState = state, 3);
                composer.updateRememberedValue(inputHandler);
            }
            Function1 onInput = (Function1) inputHandler;
            Object action = composer.rememberedValue();
            // This action is created only when its slot is empty. It captures just the state
            // object, so a limit change does not rebuild it.
            if (action == empty) {
                action = new StateLambda(inputState, 29);
                composer.updateRememberedValue(action);
            }
            // Shifting dirty left by 18 and masking with 0x380000 moves the padding's bits 1 to 3
            // into bits 19 to 21, the slot for the seventh parameter, which is the padding value.
            // For example, dirty = 4 becomes 0x100000.
            UiKit.Keyboard(keyboardEnabled, onInput, (Function0) action, Paddings.paddingEach(root, 0.0F, 10.0F, 0.0F, 0.0F, 13), null, null, contentPadding.value, composer,
                    0x380000 & dirty << 18 | 0xd80, 48);
            composer.endNode();
        } else {
            // Skipping leaves the nodes emitted earlier in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
