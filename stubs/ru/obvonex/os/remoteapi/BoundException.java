/*
 * Stand-in for the PIOT SDK's ru.obvonex.os.remoteapi.BoundException (vendor SDK, not served):
 * thrown when the PIOT service cannot be bound.
 */
package ru.obvonex.os.remoteapi;

public class BoundException extends Exception {
    public BoundException(String message) {
        super(message);
    }
}
