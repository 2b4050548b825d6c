/*
 * Cart error that carries a message and a cause, both passed unchanged to c11.
 */
package unnamed;

public final class ClientCartException extends c11 {
    public ClientCartException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
