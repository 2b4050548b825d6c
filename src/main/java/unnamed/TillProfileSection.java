/*
 * Composable content that lays out a vertical column for a section: an optional title, an optional
 * subtitle, and an optional value shown in a rounded, tinted box below a spacer. The compact flag
 * switches spacing, font sizes and paddings to larger values, and the four colors are fixed at
 * construction. Each optional part sits in its own replaceable group, so the group structure stays
 * stable when a part appears or disappears.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class TillProfileSection implements Function3 {
    public final boolean compact;
    public final SectionDetails details;
    public final long titleColor;
    public final long labelColor;
    public final long iconTint;
    public final long valueColor;

    public TillProfileSection(boolean compact, SectionDetails details, long titleColor, long labelColor, long iconTint, long valueColor) {
        this.compact = compact;
        this.details = details;
        this.titleColor = titleColor;
        this.labelColor = labelColor;
        this.iconTint = iconTint;
        this.valueColor = valueColor;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Modifier modifier = (Modifier) first;
        Composer composer = (Composer) second;
        int changed = ((Integer) third).intValue();
        modifier.getClass();
        // If the caller left bits 0x6 empty, they are filled in here: 4 when composer.changed
        // reports a new modifier, 2 when it is the same one.
        if ((changed & 6) == 0)
            changed |= composer.changed(modifier) ? 4 : 2;
        // The second argument to shouldExecute is false only when changed & 0x13 equals 18, that
        // is, bits 0x2 and 0x10 are set and bit 0x1 is clear. When shouldExecute returns false,
        // skipToGroupEnd runs instead of the body.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            float spacing = compact ? 12f : 8f;
            MeasurePolicy columnPolicy = RoundedCornerShape2.measurePolicy(new SpacedArrangement(spacing, true, new ArrangementAlign(9)), ConstantHolder.startAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocals locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ChannelFactory.materializeModifier(composer, modifier);
            UiNodeFactory.companion.getClass();
            // A fresh node is created only while the composer is inserting; otherwise the existing
            // node is reused. The set calls that follow must come after this step so that measure
            // policy, locals, key hash and modifier apply to that node.
            composer.startReusableNode();
            if (composer.getInserting())
                composer.createNode(LayoutNode2.factory);
            else
                composer.useNode();
            ComposeRuntime.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
            ComposeRuntime.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            ComposeRuntime.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
            ComposeRuntime.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            SectionDetails orderDetails = this.details;
            String orderDetails2 = orderDetails.title;
            // Null and blank titles both take the empty group, whose distinct key keeps it from
            // being treated as the same group as the title branch.
            if (orderDetails2 != null && !StringsKt.isBlank(orderDetails2)) {
                composer.startReplaceGroup(-2072275002);
                String orderDetails3 = this.details.title;
                // Compact mode picks the larger numbers for the title style: 34 and 40 rather than
                // 22 and 28.
                Selector6 text = compact ? ComposeSupport.createTextStyle(34, 40, FontFamily.titleFont, TextDefaults.base) : ComposeSupport.createTextStyle(22, 28, FontFamily.titleFont, TextDefaults.base);
                LabelText.render(orderDetails3, null, titleColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, text, composer, 0, 0, 131066);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2072049167);
                composer.endReplaceGroup();
            }
            orderDetails2 = this.details.subtitle;
            if (orderDetails2 != null && !StringsKt.isBlank(orderDetails2)) {
                composer.startReplaceGroup(-2071966862);
                orderDetails2 = this.details.subtitle;
                Selector6 text = compact ? ComposeSupport.createTextStyle(16, 22, FontFamily.subtitleFont, TextDefaults.base) : ComposeSupport.createTextStyle(15, 20, FontFamily.subtitleFont, TextDefaults.base);
                int i = compact ? 4 : 2;
                LabelText.render(orderDetails2, null, labelColor, null, 0L, null, null, 0L, null, null, 0L, 2, false, i, 0, null, text, composer, 0, 384, 110586);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2071646415);
                composer.endReplaceGroup();
            }
            // The value block adds a spacer of 12 or 8, matching the column spacing, then a box
            // whose clip corner, background tint and padding also depend on compact.
            if (this.details.showValue) {
                composer.startReplaceGroup(-2071581563);
                float f = compact ? 12f : 8f;
                Modifier base = Modifier.EMPTY;
                SharedHelpersKt.showLoadingIndicator(composer, SizeModifiers.withHeight(base, f));
                // A null value is shown through Texts.instance.emptyValue() rather than
                // formatValue, so the box is drawn even without data.
                orderDetails2 = this.details.value != null ? Texts.instance.formatValue(this.details.value) : Texts.instance.emptyValue();
                float startCorner = compact ? 25.0f : 21.0f;
                Modifier clipped = ClipModifiers.clip(base, CornerShapes.rounded(startCorner));
                Modifier padded = BuiltinSerializersKt.withPadding(ComposeSupport.applyBackgroundModifier(clipped, this.iconTint, Objects2.defaultShape), compact ? 28.0f : 20.0f, compact ? 14.0f : 11.0f);
                MeasurePolicy6 policy = BoxPolicies.measurePolicy(ConstantHolder.topStartAlignment, false);
                int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocals boxLocals = composer.getCurrentCompositionLocalMap();
                Modifier boxModifier = ChannelFactory.materializeModifier(composer, padded);
                composer.startReusableNode();
                if (composer.getInserting())
                    composer.createNode(LayoutNode2.factory);
                else
                    composer.useNode();
                Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();

                ComposeRuntime.set(setPolicy, composer, policy);
                Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                ComposeRuntime.set(setLocals, composer, boxLocals);
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                MessageBuilder.setKeyHash(boxKeyHash, composer, setKeyHash, composer);
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                ComposeRuntime.set(setModifier, composer, boxModifier);
                Selector6 valueStyle = ComposeSupport.createTextStyle(
                        compact ? 16 : 15,
                        compact ? 20 : 19,
                        FontFamily.valueFont,
                        TextDefaults.base);
                LabelText.render(orderDetails2, null, valueColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, valueStyle, composer, 0, 24576, 114682);
                // end(true) closes the box node and end(false) closes its replace group. The final
                // end(true) below closes the column node opened earlier, so these calls must stay
                // paired with their starts.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2070678223);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
