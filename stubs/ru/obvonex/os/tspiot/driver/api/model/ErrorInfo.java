/*
 * Stand-in for the PIOT SDK model ru.obvonex.os.tspiot.driver.api.model.ErrorInfo (vendor SDK, not
 * served): the fields the app fills from its JSON.
 */
package ru.obvonex.os.tspiot.driver.api.model;

public class ErrorInfo {
    public final int code;
    public final String message;
    public final String module;
    public final String type;

    public ErrorInfo(int code, String message, String module, String type) {
        this.code = code;
        this.message = message;
        this.module = module;
        this.type = type;
    }
}
