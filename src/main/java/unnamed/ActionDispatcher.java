/*
 * Checks the held request state when dispatched and stops at once for success or error states.
 */
package unnamed;

public final class ActionDispatcher implements Task {

    public final EmptyMarker handler;

    public final RequestState2 state;


    public ActionDispatcher(EmptyMarker actionHandler,
                            RequestState2 actionState) {

        this.handler = actionHandler;
        this.state = actionState;
    }

    @Override
    public void dispatch() {
        if (this.state instanceof SuccessState) {
            return;
        }
        if (this.state instanceof ErrorState) {
            return;
        }
        // Reached only when the state is neither a SuccessState nor an ErrorState, which includes
        // a null state.
        WhenBranches.noMatch();
    }

}
