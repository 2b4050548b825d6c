/*
 * Turns AudioTrack stream callbacks into numbered AudioEvent entries on the host handler's event
 * queue, each enqueued with -1 as the first argument.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioTrackEventListener extends AudioTrack.StreamEventCallback {

    public final AudioTrackHost host;


    public AudioTrackEventListener(AudioTrackHost owner) {
        super();
        this.host = owner;
    }


    /**
     * host.handler is cast to AudioOutputHandler in every callback, so it must be a non-null
     * AudioOutputHandler or the callback throws.
     */
    @Override
    public void onDataRequest(AudioTrack track, int size) {

        ((AudioOutputHandler) this.host.handler)
                .eventQueue.enqueue(
                        -1,
                        new AudioEvent(14)
                );
    }


    /**
     * End of presentation posts code 15, while data requests and tear-down both post code 14.
     */
    @Override
    public void onPresentationEnded(AudioTrack track) {

        ((AudioOutputHandler) this.host.handler)
                .eventQueue.enqueue(
                        -1,
                        new AudioEvent(15)
                );
    }


    @Override
    public void onTearDown(AudioTrack track) {

        ((AudioOutputHandler) this.host.handler)
                .eventQueue.enqueue(
                        -1,
                        new AudioEvent(14)
                );
    }
}
