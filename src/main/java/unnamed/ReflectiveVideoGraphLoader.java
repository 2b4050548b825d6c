/*
 * Looks up a video graph factory class by name, builds it with the shared FrameProcessorFactory
 * through its one-argument constructor, and calls loadVideoGraphFactory on the result. Any
 * reflective failure is rethrown as an IllegalStateException.
 */
package unnamed;

public final class ReflectiveVideoGraphLoader {
    public final FrameProcessorFactory factoryListener = new FrameProcessorFactory();

    public final void loadVideoGraphFactory() {
        ReflectiveVideoGraphLoader loader;
        try {
            loader = (ReflectiveVideoGraphLoader) Class.forName("androidx.media3.effect.SingleInputVideoGraph$Factory").getConstructor(FrameProcessorFactory.class).newInstance(this.factoryListener);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        loader.loadVideoGraphFactory();
    }
}
