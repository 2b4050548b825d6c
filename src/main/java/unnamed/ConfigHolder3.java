/*
 * A mutable bag of settings: two Function1 callbacks, a Listener, eight Panel slots and an enabled
 * flag. Its setters only assign the field, with no checks or notification, so null is accepted and
 * stored.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ConfigHolder3 extends ConfigHolder {

    public static final int DEFAULT_LEVEL = 0;

    public Function1 primaryCallback;
    public Listener listener;
    public Panel firstPanel;
    public Panel secondPanel;
    public Panel thirdPanel;
    public Panel fourthPanel;
    public Panel fifthPanel;
    public Panel sixthPanel;
    public Panel seventhPanel;
    public Panel eighthPanel;
    public Function1 secondaryCallback;
    /**
     * Starts false, the Java default, until setEnabled is called.
     */
    public boolean enabled;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean a) {
        this.enabled = a;
    }

    public final void setListener(Listener l) {
        this.listener = l;
    }

    public final void setPrimaryCallback(Function1 j) {
        this.primaryCallback = j;
    }

    public final void setSecondaryCallback(Function1 k) {
        this.secondaryCallback = k;
    }
}
