/*
 * View base subclass that creates its own ViewState and sets its dispatcher to
 * ThreadContext.DEFAULT at construction.
 */
package unnamed;

public final class ContextHolderView extends ViewBase {
    public final ViewState viewState;
    public final ComposableContent dispatcher;

    public ContextHolderView(ViewParams viewParams) {
        super(viewParams);
        this.viewState = new ViewState();
        this.dispatcher = ThreadContext.DEFAULT;
    }
}
