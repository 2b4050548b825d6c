/*
 * Stand-in for the PIOT SDK model ru.obvonex.os.tspiot.driver.api.model.ReceiptImcData (vendor SDK, not
 * served): the fields the app fills from its JSON.
 */
package ru.obvonex.os.tspiot.driver.api.model;

public class ReceiptImcData {
    public final String ki;
    public final String ofdStatus;

    public ReceiptImcData(String ki, String ofdStatus) {
        this.ki = ki;
        this.ofdStatus = ofdStatus;
    }
}
