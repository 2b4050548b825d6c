/*
 * Float animation contract. vectorize wraps this spec in an EventBus.
 */
package unnamed;

public abstract interface FloatAnimationSpec extends VectorConverter {
   
    @Override
    default VectorMapping vectorize(ConverterConfig converter) {
        return new EventBus(this);
    }
    
    long pack(float from, float to, float velocity);

    float velocityOf(long time, float from, float to, float velocity);

    float valueOf(long time, float from, float to, float velocity);

    /**
     * Passes pack's result to velocityOf as the time, giving the velocity at that point for the
     * same start, target and velocity.
     */
    default float interpolate(float from, float to, float velocity) {
        return this.velocityOf(this.pack(from, to, velocity), from, to, velocity);
    }
}
