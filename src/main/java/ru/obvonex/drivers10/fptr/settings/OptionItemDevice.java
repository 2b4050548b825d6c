/*
 * Option that holds a device address as its string value and is shown read-only by the adapter's
 * device row.
 */
package ru.obvonex.drivers10.fptr.settings;

public class OptionItemDevice extends OptionItem {
    private String deviceAddr;

    public OptionItemDevice(String _name, String _text, String _textHint) {
        super(_name, _text, _textHint);

        type = itemType.itDevice;
        deviceAddr = "";
    }

    public String getDeviceAddr() {
        return deviceAddr;
    }

    public void setDeviceAddr(String deviceAddr) {
        this.deviceAddr = deviceAddr;
    }

    public String getValueAsString(){
        return deviceAddr;
    }

    public void setValueAsString(String value){
        // The value must contain "|". Without it, the address becomes empty; with it, the address
        // is the text before the first "|".
        int pos = value.indexOf("|");
        if(pos == - 1) {
            deviceAddr = "";
        } else {
            deviceAddr = value.substring(0, pos);
        }
    }
}
