/*
 * Base listener whose four callbacks do nothing, so subclasses override only the events they need.
 */
package unnamed;

public abstract class PlaybackListener {
    public void onEvent(int i, PlaybackEvent playbackEvent) {
    }

    public void onIndexChanged(int i) {
    }

    public void onItemSelected(int i, PlaybackItem playbackItem) {
    }

    public void onCountChanged(int i) {
    }
}
