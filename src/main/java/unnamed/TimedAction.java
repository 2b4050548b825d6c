/*
 * Abstract action carrying a time and a pending flag, leaving begin and finish to subclasses.
 */
package unnamed;

public abstract class TimedAction extends BaseAction {
    public long time;
    public boolean pending;

    public abstract void begin();

    public abstract void finish();
}
