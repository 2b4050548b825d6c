/*
 * Callback that receives a ForwardingResource result and may throw any exception.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(ForwardingResource res) throws Exception;
}
