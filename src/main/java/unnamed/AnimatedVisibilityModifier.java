/*
 * Layout modifier that measures its content and, while the enabled state is true, lays it out with
 * animated size, offset and position taken from FlowSlotRegistry slots. The lookahead pass records
 * the content's plain size in lastSize, and the later main pass animates toward that size; reset
 * puts lastSize back to its unset value. Once a transition is under way it also picks a background
 * from the enter or exit transition, and it clears that choice when the transition rests. When the
 * enabled state is false, content is measured and placed without any animation.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatedVisibilityModifier extends LayoutModifierNode implements FrameCallback {
    /**
     * Cached once per transition and cleared when the current and target states match, so
     * resolveBackground runs only on the first measure of a change.
     */
    public Background resolvedBackground;
    public TransitionState transitionState;
    public FlowSlotRegistry sizeAnimation;
    public FlowSlotRegistry offsetAnimation;
    public FlowSlotRegistry positionAnimation;
    public EnterTransition enterTransition;
    public ExitTransition exitTransition;
    public ScaleData scaleData;
    public Clock3 enabledState;
    public AnimationData animationData;
    /**
     * Width in the high 32 bits and height in the low; 0x8000000080000000 puts Integer.MIN_VALUE
     * in both halves and is the unset value that the main pass checks before using a lookahead
     * size.
     */
    public long lastSize;
    public final ProviderLambda sizeProvider;
    public final ProviderLambda offsetProvider;

    public AnimatedVisibilityModifier(TransitionState transitionState, FlowSlotRegistry sizeAnimation, FlowSlotRegistry offsetAnimation, FlowSlotRegistry positionAnimation, EnterTransition enterTransition, ExitTransition exitTransition, ScaleData scaleData, Clock3 enabledState, AnimationData animationData) {
        super(1);
        this.transitionState = transitionState;
        this.sizeAnimation = sizeAnimation;
        this.offsetAnimation = offsetAnimation;
        this.positionAnimation = positionAnimation;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.scaleData = scaleData;
        this.enabledState = enabledState;
        this.animationData = animationData;
        this.lastSize = 0x8000000080000000L;
        Constraints3.of(0, 0, 0, 0, 15);
        this.sizeProvider = new ProviderLambda(this, 0);
        this.offsetProvider = new ProviderLambda(this, 1);
    }

    @Override
    public final void reset() {
        this.lastSize = 0x8000000080000000L;
    }

    /**
     * Prefers the background of the transition that is playing: while entering (segment PreEnter
     * to Visible) the enter transition's, otherwise the exit's, falling back to the other one; the
     * result is null when neither holds a non-null background.
     */
    public final Background resolveBackground() {
        if(this.transitionState.segment().contains(EnterExitState.PreEnter, EnterExitState.Visible)) {
            BackgroundHolder holder = this.enterTransition.data.backgroundHolder;
            if(holder != null) {
                Background background = holder.background;
                if(background != null) {
                    return background;
                }
            }
            BackgroundHolder fallback = this.exitTransition.data.backgroundHolder;
            if(fallback != null) {
                return fallback.background;
            }
        }
        else {
            BackgroundHolder holder = this.exitTransition.data.backgroundHolder;
            if(holder != null) {
                Background background = holder.background;
                if(background != null) {
                    return background;
                }
            }
            BackgroundHolder fallback = this.enterTransition.data.backgroundHolder;
            if(fallback != null) {
                return fallback.background;
            }
        }
        return null;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Constraints2 measurable, long constraints) {
        // At rest the cached background is dropped, so the next transition resolves it again.
        if(this.transitionState.transition.currentState() == this.transitionState.targetState.getValue()) {
            this.resolvedBackground = null;
        }
        else if(this.resolvedBackground == null) {
            Background background = this.resolveBackground();
            // A transition with no background of either kind still gets topStartAlignment, so the
            // field stays non-null for the whole run.
            this.resolvedBackground = background == null ? ConstantHolder.topStartAlignment : background;
        }
        boolean lookingAhead = measureScope.isLookingAhead();
        EmptyMap alignmentLines = EmptyMap.INSTANCE;
        // The lookahead pass measures without animation and stores the size; for example width 100
        // and height 40 become (100 << 32) | 40, which the main pass then uses as its target.
        if(lookingAhead) {
            Placeable placeable = measurable.measure(constraints);
            long size = (long)placeable.width << 0x20 | placeable.height & 0xFFFFFFFFL;
            this.lastSize = size;
            return measureScope.layout(((int)(size >> 0x20)), ((int)(size & 0xFFFFFFFFL)), alignmentLines, new PlacementLambda(placeable, 1));
        }
        // Builds the animation states from animationData; any slot may be null, and then its state
        // is null and that part is not animated.
        if((Boolean)this.enabledState.isEnabled()) {
            AnimationData data = this.animationData;
            FlowSlotRegistry sizeSlot = data.sizeAnimation;
            ScaleData scale = data.scaleData;
            FlowSlotRegistry offsetSlot = data.offsetAnimation;
            TransitionState state = data.transitionState;
            EnterTransition enter = data.enterTransition;
            TransitionData enterData = enter.data;
            ExitTransition exit = data.exitTransition;
            FlowSlotRegistry positionSlot = data.positionAnimation;
            State sizeState = sizeSlot != null ? sizeSlot.resolve(new EnterLambda(0, enter, exit), scale.isSpecified() ? Float.valueOf(scale.endScale) : null, null, new ExitLambda(enter, exit, scale, 0)) : null;
            State offsetState;
            if(offsetSlot != null) {
                EnterLambda enterLambda = new EnterLambda(1, enter, exit);
                Float startScale = scale.isSpecified() ? Float.valueOf(scale.startScale) : null;
                FloatScalar scalar;
                if(scale.isSpecified()) {
                    FloatSource source = scale.floatSource;
                    float floatValue;
                    if(source != null) {
                        float raw = source.value();
                        Float boxed = raw;
                        // A NaN value from the float source is treated as missing and replaced by
                        // 0.
                        if(Float.isNaN(raw)) {
                            boxed = null;
                        }
                        floatValue = boxed != null ? boxed : 0.0F;
                    }
                    else {
                        floatValue = 0.0F;
                    }
                    scalar = new FloatScalar(floatValue);
                }
                else {
                    scalar = null;
                }
                offsetState = offsetSlot.resolve(enterLambda, startScale, scalar, new ExitLambda(enter, exit, scale, 1));
            }
            else {
                offsetState = null;
            }
            LongState transformOrigin;
            // Before entering, the transform origin comes from the enter scale and falls back to
            // the exit scale; in any other state the order is reversed, and with neither scale it
            // is null.
            if(state.transition.currentState() == EnterExitState.PreEnter) {
                ScaleTransform enterScale = enterData.scaleState;
                if(enterScale != null) {
                    transformOrigin = new LongState(enterScale.transformOrigin);
                }
                else {
                    ScaleTransform exitScale = exit.data.scaleState;
                    transformOrigin = exitScale != null ? new LongState(exitScale.transformOrigin) : null;
                }
            }
            else {
                ScaleTransform exitScale = exit.data.scaleState;
                if(exitScale != null) {
                    transformOrigin = new LongState(exitScale.transformOrigin);
                }
                else {
                    ScaleTransform enterScale = enterData.scaleState;
                    transformOrigin = enterScale != null ? new LongState(enterScale.transformOrigin) : null;
                }
            }
            State positionState;
            if(positionSlot != null) {
                Transition converter = Transition.originConverter;
                LongState startOffset = scale.isSpecified() ? new LongState(scale.startOffset) : null;
                positionState = positionSlot.resolve(converter, startOffset, null, new ContentLambda(transformOrigin, enter, exit, scale));
            }
            else {
                positionState = null;
            }
            // Bundles the three animated states with scale for use at placement time.
            ContentLambda content = new ContentLambda(scale, sizeState, offsetState, positionState);
            Placeable placeable = measurable.measure(constraints);
            long measuredSize = (long)placeable.width << 0x20 | placeable.height & 0xFFFFFFFFL;
            // Uses the lookahead size when one was recorded and the measured size otherwise, so
            // the animations aim at the size the lookahead pass chose.
            long targetSize = !Intrinsics.areEqual(this.lastSize, 0x8000000080000000L) ? this.lastSize : measuredSize;
            FlowSlotRegistry sizeAnimation = this.sizeAnimation;
            State animatedSize = sizeAnimation != null ? sizeAnimation.resolve(this.sizeProvider, null, null, new AnchoredOffsetCalculator(this, targetSize, 0)) : null;
            // The laid out size is the animated size when a size animation exists and the measured
            // size otherwise, constrained either way to the incoming constraints.
            long constrained = Constraints3.constrain(constraints, animatedSize != null ? ((ConstraintsHolder)animatedSize.getValue()).packedValue : measuredSize);
            FlowSlotRegistry offsetAnimation = this.offsetAnimation;
            // Without an offset animation the content is offset by 0.
            long offset = offsetAnimation != null ? ((OffsetValue)offsetAnimation.resolve(Transition.offsetConverter, null, null, new AnchoredOffsetCalculator(this, targetSize, 2)).getValue()).packedValue : 0L;
            FlowSlotRegistry positionAnimation = this.positionAnimation;
            State animatedPosition;
            if(positionAnimation != null) {
                ScaleData scaleData = this.scaleData;
                OffsetValue endOffset = scaleData.isSpecified() ? new OffsetValue(scaleData.endOffset) : null;
                FloatOffset floatOffset;
                // NaN start coordinates are replaced by 0, as for the scale value above.
                if(this.scaleData.isSpecified()) {
                    float x = Offsets.getX(0L);
                    Float boxedX = x;
                    if(Float.isNaN(x)) {
                        boxedX = null;
                    }
                    float startX = boxedX != null ? boxedX.floatValue() : 0.0F;
                    float y = Offsets.getY(0L);
                    Float boxedY = y;
                    if(Float.isNaN(y)) {
                        boxedY = null;
                    }
                    float startY = boxedY != null ? boxedY.floatValue() : 0.0F;
                    floatOffset = new FloatOffset(startX, startY);
                }
                else {
                    floatOffset = null;
                }
                animatedPosition = positionAnimation.resolve(this.offsetProvider, endOffset, floatOffset, new AnchoredOffsetCalculator(this, targetSize, 1));
            }
            else {
                animatedPosition = null;
            }
            int height = (int)(constrained & 0xFFFFFFFFL);
            // Unpacks width from the high half and height from the low half; the layout lambda
            // receives both sizes, the constrained size, the offset and the animated position it
            // needs to place the content.
            return measureScope.layout(((int)(constrained >> 0x20)), height, alignmentLines, new LayoutLambda(this, animatedPosition, measuredSize, targetSize, constrained, placeable, offset, content));
        }
        // Disabled path: plain measurement and placement with no animation.
        Placeable placeable = measurable.measure(constraints);
        return measureScope.layout(placeable.width, placeable.height, alignmentLines, new PlacementLambda(placeable, 2));
    }

    @Override
    public final void onEvent(FrameEvent event) {
    }
}
