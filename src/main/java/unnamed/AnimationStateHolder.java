/*
 * The current value lives in a MutableState2 from StateKt.createState, so reads go through that
 * state object. The velocity is kept as a MotionVector and turned back into a value through the
 * converter. Frame time, finish time and the running flag are plain public fields that callers set
 * directly.
 */
package unnamed;

/**
 * Holds an animation's value, its velocity vector and its timing and running state.
 */
public final class AnimationStateHolder implements ValueHolder {

    public MotionVector velocityVector;
    public final MutableState2 value;

    public final FunctionPair converter;

    public long lastFrameTimeNanos;

    public long finishedTimeNanos;

    public boolean isRunning;

    public AnimationStateHolder(
            FunctionPair typeConverter,
            Object initialValue,
            MotionVector initialVelocityVector,
            long lastFrameTimeNanos,
            long finishedTimeNanos,
            boolean isRunning
    ) {
        this.converter = typeConverter;
        this.value = StateKt.createState(initialValue);
        MotionVector velocity;
        // A given vector goes through ComposeSupport.copyVector. Without one, a vector is built
        // from initialValue through converter.primary and then reset.
        if (initialVelocityVector != null) {
            velocity = ComposeSupport.copyVector(initialVelocityVector);
        } else {
            velocity = (MotionVector) typeConverter.primary.invoke(initialValue);
            velocity.reset();
        }
        this.velocityVector = velocity;
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.finishedTimeNanos = finishedTimeNanos;
        this.isRunning = isRunning;
    }

    public final Object getVelocity() {
        // converter.secondary turns the vector back into a value, so the result is a fresh
        // conversion on each call.
        return this.converter.secondary.apply(this.velocityVector);
    }

    @Override
    public final Object getValue() {
        return this.value.getValue();
    }

    @Override
    public final String toString() {
        return "AnimationState(value=" + this.value.getValue() + ", velocity=" + getVelocity() + ", isRunning=" + this.isRunning + ", lastFrameTimeNanos=" + this.lastFrameTimeNanos + ", finishedTimeNanos=" + this.finishedTimeNanos + ')';
    }

    public AnimationStateHolder(FunctionPair typeConverter, Object initialValue, MotionVector initialVelocityVector, int mask) {
        // When bit 4 of mask is set, the velocity argument is ignored and the vector is built from
        // initialValue instead. Both times start at Long.MIN_VALUE, and the animation starts as
        // not running.
        this(typeConverter, initialValue, (mask & 4) != 0 ? null : initialVelocityVector, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }
}
