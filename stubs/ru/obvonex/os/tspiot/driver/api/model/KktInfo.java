/*
 * Stand-in for the PIOT SDK model ru.obvonex.os.tspiot.driver.api.model.KktInfo (vendor SDK, not
 * served): the fields the app fills from its JSON.
 */
package ru.obvonex.os.tspiot.driver.api.model;

public class KktInfo {
    public final String fnSerial;
    public final String kktInn;
    public final String kktSerial;
    public final String firmwareVersion;
    public final String fnVersion;

    public KktInfo(String fnSerial, String kktInn, String kktSerial, String firmwareVersion, String fnVersion) {
        this.fnSerial = fnSerial;
        this.kktInn = kktInn;
        this.kktSerial = kktSerial;
        this.firmwareVersion = firmwareVersion;
        this.fnVersion = fnVersion;
    }
}
