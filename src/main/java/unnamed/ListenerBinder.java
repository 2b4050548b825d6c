/*
 * While attached, connects its ActionDispatcher2 to a listener registry, and on detach clears that
 * link by passing null.
 */
package unnamed;

public final class ListenerBinder extends LayoutNodeBase {
  public ListenerRegistry listener;
  public final ActionDispatcher2 binder;

  public ListenerBinder(ListenerRegistry listener) {
    this.listener = listener;
    this.binder = new ActionDispatcher2(16, this);
  }

  @Override
  public final void onAttach() {
    this.listener.onAction(this.binder);
  }

  @Override
  public final void onDetach() {
    this.listener.onAction(null);
  }
}
