package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Plain holder. The setters store their argument as given, without null checks or notification.
 */
public final class ConfigHolder3 implements ConfigHolder {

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
     * Starts false until setEnabled is called.
     */
    public boolean enabled;

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void setEnabled(boolean a) {
        this.enabled = a;
    }

    @Override
    public final void setListener(Listener l) {
        this.listener = l;
    }

    @Override
    public final void setPrimaryCallback(Function1 j) {
        // The Callback argument is stored in a FloatSink field.
        this.primaryCallback = j;
    }

    @Override
    public final void setSecondaryCallback(Function1 k) {
        this.secondaryCallback = k;
    }
}
