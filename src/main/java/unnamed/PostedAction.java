/*
 * Posted on the main handler once the video cache is set up (PlayerSetupTask kind 0): kind 3
 * releases the idle players, which were built before the cache existed, so that the next request
 * builds them on the cached source.
 */
package unnamed;

public final class PostedAction implements Runnable {
    public final int kind;

    public PostedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        VideoCacheManager.trimPlayers(0);
    }
}
