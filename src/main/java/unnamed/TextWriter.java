package unnamed;

public interface TextWriter {
    
    /**
     * writeLine and writeEntry pass their arguments unchanged to the abstract methods unless
     * overridden.
     */
    public default void writeLine(String text) {
        writeText(text);
    }
    
    public abstract void writeText(String text);
    
    public default void writeEntry(String name, String value) {
        writeEntryText(name, value);
    }
    
    public abstract void writeEntryText(String name, String value);
    
    public abstract String escape(String text);
    
}
