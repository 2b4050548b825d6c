/*
 * Gathers content actions in pendingActions and returns that same object from R; the sink receives
 * the host during construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ContentHost extends nq2 {
    public final ya pendingActions = new ya();

    /**
     * Field initializers run before this body, so pendingActions already exists when sink calls
     * back into the host.
     */
    public ContentHost(Function1 sink) {
        sink.invoke(this);
    }

    public static void show(ContentHost host, String key, mw0 content, int flags) {
        // Setting bit 1 in flags drops the key, so showContent receives null and builds no key
        // holder.
        host.showContent((flags & 1) != 0 ? null : key, null, content);
    }

    public final void showContent(Object key, ContentSource source, mw0 content) {
        l54 keyHolder = key != null ? new l54(0, key) : null;
        l54 sourceHolder = new l54(0, source);
        sb wrapper = new sb(2, content);
        mw0 wrapped = new mw0(-857469575, true, wrapper);
        k54 action = new k54(keyHolder, sourceHolder, wrapped);
        pendingActions.a(1, action);
    }

    public final void showWithKey(int priority, Function1 keys, Function1 sources, mw0 content) {
        k54 action = new k54(keys, sources, content);
        pendingActions.a(priority, action);
    }

    @Override
    public final ya R() {
        return pendingActions;
    }
}
