/*
 * Stand-in for the PIOT SDK model ru.obvonex.os.tspiot.driver.api.model.ReceiptInfo (vendor SDK, not
 * served): the fields the app fills from its JSON.
 */
package ru.obvonex.os.tspiot.driver.api.model;

import java.util.List;

public class ReceiptInfo {
    public final String id;
    public final List<ReceiptImcData> imcData;

    public ReceiptInfo(String id, List<ReceiptImcData> imcData) {
        this.id = id;
        this.imcData = imcData;
    }
}
