package unnamed;

public interface KeyedTextStore {
    
    /**
     * removeTextDurably and storeTextDurably pass their arguments unchanged to the abstract methods unless
     * overridden.
     */
    public default void removeTextDurably(String text) {
        removeText(text);
    }
    
    public abstract void removeText(String text);
    
    public default void storeTextDurably(String name, String value) {
        storeText(name, value);
    }
    
    public abstract void storeText(String name, String value);
    
    public abstract String readText(String text);
    
}
