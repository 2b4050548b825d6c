/*
 * Holds a listener slot along with a StateHandler and a StatePresenter that both receive this
 * holder. The handler field initializer runs before the presenter is built.
 */
package unnamed;

public final class StateHolder6 {
    public NoArgCallback listener;
    public final StateHandler handler = new StateHandler(0, this);
    public final StatePresenter presenter;

    public StateHolder6(ScenarioSource scenario) {
        this.presenter = new StatePresenter(this, scenario);
    }
}
