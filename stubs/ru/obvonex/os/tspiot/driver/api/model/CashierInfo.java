/*
 * Stand-in for the PIOT SDK model ru.obvonex.os.tspiot.driver.api.model.CashierInfo (vendor SDK, not
 * served): the fields the app fills from its JSON.
 */
package ru.obvonex.os.tspiot.driver.api.model;

public class CashierInfo {
    public final String name;
    public final String vatin;

    public CashierInfo(String name, String vatin) {
        this.name = name;
        this.vatin = vatin;
    }
}
