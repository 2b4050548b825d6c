/*
 * Declares two render callbacks: one receives a RenderFirst, the other a sender, an event and a
 * state.
 */
package unnamed;

public interface RenderCallbacks {

    void onFirst(RenderFirst renderFirst);

    void onSecond(RenderSender renderSender, RenderEvent renderEvent, RenderState renderState);
}
