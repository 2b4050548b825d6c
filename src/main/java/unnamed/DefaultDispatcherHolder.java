package unnamed;

public abstract class DefaultDispatcherHolder {
    /**
     * Mutable static. getInstance returns whatever was last assigned, starting with
     * StatusTextDefaults.value.
     */
    public static StatusTexts instance = StatusTextDefaults.value;

    public static StatusTexts getInstance() {
        return instance;
    }
}
