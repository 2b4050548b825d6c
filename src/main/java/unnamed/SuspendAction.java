package unnamed;

public interface SuspendAction {
    /**
     * Receives the value and the v21 continuation that the call resumes through.
     */
    Object run(Object value, v21 continuation);
}
