/*
 * Creates one session when built and hands that same session to the manager on both start and
 * success; finish does nothing.
 */
package unnamed;

public final class SessionLifecycleHandler implements LifecycleListener {
    public final SessionManager manager;
    public final Session session;

    public SessionLifecycleHandler(SessionManager manager) {
        this.manager = manager;
        this.session = manager.createSession();
    }

    @Override
    public void onStart() {
        manager.handleSession(session);
    }

    @Override
    public void onSuccess() {
        manager.handleSession(session);
    }

    @Override
    public void onFinish() {
    }
}
