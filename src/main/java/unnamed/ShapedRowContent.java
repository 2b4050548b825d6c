/*
 * Composable body that draws a box. It chains the row modifier, paints a shaped background with a
 * border and a corner radius converted from dp to pixels, and makes the result clickable. It then
 * emits one layout node and runs the content slot inside it. Every input comes from final
 * constructor fields, so each call rebuilds the tree from the same values.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ShapedRowContent implements Function2 {
    public final Modifier rowContent;
    public final Shape shape;
    public final long brush;
    public final float alpha;
    public final Brush border;
    public final LayoutNode textStyle;
    public final boolean visible;
    public final Function0 insets;
    public final float cornerRadius;
    public final ComposableLambda contentSlot;

    public ShapedRowContent(Modifier rowContent, Shape shape, long brush, float alpha, Brush border, LayoutNode textStyle, boolean visible, Function0 insets, float cornerRadius, ComposableLambda contentSlot) {
        this.rowContent = rowContent;
        this.shape = shape;
        this.brush = brush;
        this.alpha = alpha;
        this.border = border;
        this.textStyle = textStyle;
        this.visible = visible;
        this.insets = insets;
        this.cornerRadius = cornerRadius;
        this.contentSlot = contentSlot;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // With changed = 2 the second argument is false, which lets the composer skip; the skip
        // path still calls skipToGroupEnd so group bookkeeping stays aligned.
        if (!$composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        CodecProvider currentSlotsHandle = CodecRegistry.stringCodec;
        ModifierTarget secondagain = ModifierTarget.INSTANCE;
        Modifier modifier = this.rowContent.then(secondagain);

        long resolved = ShapeMath.resolveTime(this.brush, this.alpha, $composer);
        PixelDensity shader = (PixelDensity) $composer.consume(CompositionLocals.LocalDensity);
        float radius = this.cornerRadius;
        // cornerRadius is held in dp and turned into pixels with the density the composition
        // provides, so the drawn radius follows the screen density.
        float px = shader.toPxFromDp(radius);

        Modifier background = ShapeMath.applyBackground(modifier, this.shape, resolved, this.border, px);

        InsetsValue indication = InsetsFactory.create(0.0f, 7, false);
        Function0 style = this.insets;
        Modifier merged = Modifiers.wrap(ClickModifiers.clickable(background, this.textStyle, indication, this.visible, null, style, 24));

        MeasurePolicy measurePolicy = Layouts.measurePolicy(ConstantHolder.topStartAlignment, true);
        int current = CompositionKeys.currentHash($composer);
        CompositionLocalMap localBuffer = $composer.getCurrentCompositionLocalMap();
        Modifier modifier2 = ChannelFactory.materialize($composer, merged);
        NodeFactory.INSTANCE.getClass();

        $composer.startNode();
        // A fresh node is built only while inserting; on recomposition the existing node is reused
        // and only its properties are updated below.
        if ($composer.getInserting()) {
            $composer.createNode(ComposeUiNode.Companion.getConstructor());
        } else {
            $composer.useNode();
        }
        Updater.set(ContextValue.ALIGNMENT_26, $composer, measurePolicy);
        Updater.set(ContextValue.ALIGNMENT_25, $composer, localBuffer);
        NodeBlock cond = ContextValue.ALIGNMENT_27;
        // The compound key is written only on insertion or when the remembered value differs from
        // the hash, which avoids a repeat write on every recomposition.
        if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), current)) {
            BuilderUtil.updateCompositeKey(current, $composer, current, cond);
        }
        Updater.set(ContextValue.ALIGNMENT_24, $composer, modifier2);
        Integer color = 0;
        // Content runs with changed flags of 0, after every node property is set and before
        // endNode closes the node.
        this.contentSlot.invoke($composer, color);
        $composer.endNode();
        return Unit.INSTANCE;
    }
}
