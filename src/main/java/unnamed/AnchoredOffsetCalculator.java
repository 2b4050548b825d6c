/*
 * Maps an EnterExitState to a packed size or offset for an animated visibility modifier; the id
 * given at construction picks one of three mappings. Id 0 returns the target size, passed through
 * the enter or exit size transform. Id 1 returns a slide offset from the offset transforms,
 * falling back to the expanded full size after exit. Any other id returns the shift between the
 * positions given by the two ContentAlignment values during exit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnchoredOffsetCalculator extends Lambda implements Function1 {
    /**
     * Selects which mapping invoke applies; it is set once in the constructor.
     */
    public final int $r8$classId;
    /**
     * Packed long that every mapping starts from; transforms receive it wrapped in
     * ConstraintsHolder.
     */
    public final long $targetOffset;
    public final AnimatedVisibilityModifier this$0;

    public AnchoredOffsetCalculator(AnimatedVisibilityModifier animatedVisibilityModifier, long j, int i) {
        super(1);
        this.$r8$classId = i;
        this.this$0 = animatedVisibilityModifier;
        this.$targetOffset = j;
    }

    @Override // unnamed.DataFunction
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0: {
                EnterExitState state = (EnterExitState) obj;
                int ordinal = state.ordinal();
                long j = this.$targetOffset;
                AnimatedVisibilityModifier animatedVisibilityModifier = this.this$0;
                // Ordinal 0 uses the enter size transform, ordinal 2 uses the exit transform, and
                // ordinal 1 keeps the target unchanged. Any other ordinal goes to the
                // unexpected-branch path and returns null.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Exceptions.unexpectedBranch();
                            return null;
                        }
                        SizeTransform exitSize = animatedVisibilityModifier.exitTransition.data.sizeTransform;
                        if (exitSize != null) {
                            Function1 transform = exitSize.transform;
                            if (transform != null) {
                                // A missing transform or a missing function leaves j equal to the
                                // target, so an unset exit size returns the input unchanged.
                                j = ((ConstraintsHolder) transform.invoke(new ConstraintsHolder(j))).packedValue;
                            }
                        }
                    }
                } else {
                    SizeTransform enterSize = animatedVisibilityModifier.enterTransition.data.sizeTransform;
                    if (enterSize != null) {
                        Function1 transform = enterSize.transform;
                        if (transform != null) {
                            j = ((ConstraintsHolder) transform.invoke(new ConstraintsHolder(j))).packedValue;
                        }
                    }
                }
                return new ConstraintsHolder(j);
            }
            case 1: {
                EnterExitState state = (EnterExitState) obj;
                AnimatedVisibilityModifier animatedVisibilityModifier = this.this$0;
                long j = 0;
                // After exit with no exit offset transform, the offset becomes the expanded full
                // size instead of zero.
                if (state == EnterExitState.PostExit && animatedVisibilityModifier.exitTransition.data.offsetTransform == null) {
                    j = animatedVisibilityModifier.expand.fullSize;
                } else {
                    OffsetTransform enterOffset = animatedVisibilityModifier.enterTransition.data.offsetTransform;
                    Function1 enterFunction;
                    long enterValue;
                    // Both the enter and exit offsets are computed from the target before the
                    // state is checked, each defaulting to 0 when the transform or its function is
                    // absent.
                    if (enterOffset != null && (enterFunction = enterOffset.transform) != null) {
                        enterValue = ((MeasureResult) enterFunction.invoke(new ConstraintsHolder(this.$targetOffset))).packedValue;
                    } else {
                        enterValue = 0L;
                    }
                    OffsetTransform exitOffset = animatedVisibilityModifier.exitTransition.data.offsetTransform;
                    Function1 exitFunction;
                    long exitValue;
                    if (exitOffset != null && (exitFunction = exitOffset.transform) != null) {
                        exitValue = ((MeasureResult) exitFunction.invoke(new ConstraintsHolder(this.$targetOffset))).packedValue;
                    } else {
                        exitValue = 0L;
                    }
                    int ordinal = state.ordinal();
                    // Ordinal 1 keeps j at 0, ordinal 0 takes the enter offset, and ordinal 2
                    // takes the exit offset.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                Exceptions.unexpectedBranch();
                                return null;
                            }
                            j = exitValue;
                        }
                    } else {
                        j = enterValue;
                    }
                }
                return new MeasureResult(j);
            }
            default: {
                EnterExitState state = (EnterExitState) obj;
                long j = 0;
                AnimatedVisibilityModifier animatedVisibilityModifier = this.this$0;
                // A shift is computed only when both alignments are non-null and differ; otherwise
                // the result is a zero offset.
                if (animatedVisibilityModifier.resolvedBackground != null && animatedVisibilityModifier.resolveBackground() != null && !Intrinsics.areEqual(animatedVisibilityModifier.resolvedBackground, animatedVisibilityModifier.resolveBackground())) {
                    int ordinal = state.ordinal();
                    // Ordinals 0 and 1 give zero shift; only ordinal 2 with an exit size transform
                    // can yield a non-zero value.
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal != 2) {
                            Exceptions.unexpectedBranch();
                            return null;
                        }
                        SizeTransform exitSize = animatedVisibilityModifier.exitTransition.data.sizeTransform;
                        if (exitSize != null) {
                            long offset = this.$targetOffset;
                            long size = ((ConstraintsHolder) exitSize.transform.invoke(new ConstraintsHolder(offset))).packedValue;
                            ContentAlignment resolveBackground = animatedVisibilityModifier.resolveBackground();
                            resolveBackground.getClass();
                            LayoutDirection2 layoutDirection = LayoutDirection2.Ltr;
                            // Both alignments place the transformed size within the target using
                            // left-to-right direction, and the result is the difference between
                            // the current alignment's position and the resolved alignment's
                            // position.
                            long aligned = resolveBackground.align(offset, size, layoutDirection);
                            ContentAlignment resolvedBackground = animatedVisibilityModifier.resolvedBackground;
                            resolvedBackground.getClass();
                            j = MeasureResult.difference(aligned, resolvedBackground.align(offset, size, layoutDirection));
                        }
                    }
                }
                return new MeasureResult(j);
            }
        }
    }
}
