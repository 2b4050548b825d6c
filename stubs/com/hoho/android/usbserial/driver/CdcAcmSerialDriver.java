/*
 * Stand-in for usb-serial-for-android's com.hoho.android.usbserial.driver.CdcAcmSerialDriver
 * (served only from JitPack): one CDC ACM port on the device's data interface (the first with a
 * bulk endpoint each way), driven with bulk transfers and the ACM class requests SET_LINE_CODING
 * and SET_CONTROL_LINE_STATE.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class CdcAcmSerialDriver implements UsbSerialDriver {
    private final UsbDevice device;
    private final UsbSerialPort port;

    public CdcAcmSerialDriver(UsbDevice device) {
        this.device = device;
        this.port = new AcmPort();
    }

    @Override public UsbDevice getDevice() { return device; }
    @Override public List<UsbSerialPort> getPorts() { return Collections.singletonList(port); }

    private final class AcmPort implements UsbSerialPort {
        private UsbDeviceConnection connection;
        private UsbInterface control;
        private UsbInterface data;
        private UsbEndpoint readEndpoint;
        private UsbEndpoint writeEndpoint;
        private boolean dtr;
        private boolean rts;

        @Override public void open(UsbDeviceConnection connection) throws IOException {
            if (this.connection != null) throw new IOException("Already open");
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                UsbInterface intf = device.getInterface(i);
                if (intf.getInterfaceClass() == UsbConstants.USB_CLASS_COMM && control == null) control = intf;
                UsbEndpoint in = null, out = null;
                for (int e = 0; e < intf.getEndpointCount(); e++) {
                    UsbEndpoint endpoint = intf.getEndpoint(e);
                    if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
                    if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) in = endpoint; else out = endpoint;
                }
                if (in != null && out != null && data == null) {
                    data = intf;
                    readEndpoint = in;
                    writeEndpoint = out;
                }
            }
            if (data == null) throw new IOException("No CDC data interface with bulk endpoints");
            if (!connection.claimInterface(data, true)) throw new IOException("Could not claim data interface");
            if (control != null && control != data) connection.claimInterface(control, true);
            this.connection = connection;
        }

        @Override public void close() throws IOException {
            if (connection == null) throw new IOException("Already closed");
            try {
                connection.releaseInterface(data);
                if (control != null && control != data) connection.releaseInterface(control);
            } finally {
                connection.close();
                connection = null;
            }
        }

        @Override public int read(byte[] dest, int timeout) throws IOException {
            if (connection == null) throw new IOException("Connection closed");
            int read = connection.bulkTransfer(readEndpoint, dest, dest.length, timeout);
            return Math.max(read, 0);
        }

        @Override public void write(byte[] src, int timeout) throws IOException {
            if (connection == null) throw new IOException("Connection closed");
            int offset = 0;
            while (offset < src.length) {
                int length = Math.min(src.length - offset, Math.max(1, writeEndpoint.getMaxPacketSize()));
                int written = connection.bulkTransfer(writeEndpoint, src, offset, length, timeout);
                if (written <= 0) throw new IOException("Error writing " + length + " bytes at offset " + offset);
                offset += written;
            }
        }

        @Override public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
            byte stop = (byte) (stopBits == STOPBITS_1 ? 0 : stopBits == 3 ? 1 : 2);
            byte[] coding = {(byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16), (byte) (baudRate >> 24), stop, (byte) parity, (byte) dataBits};
            request(0x20, 0, coding);
        }

        @Override public void setDTR(boolean value) throws IOException {
            dtr = value;
            request(0x22, (dtr ? 1 : 0) | (rts ? 2 : 0), null);
        }

        @Override public void setRTS(boolean value) throws IOException {
            rts = value;
            request(0x22, (dtr ? 1 : 0) | (rts ? 2 : 0), null);
        }

        @Override public UsbEndpoint getReadEndpoint() { return readEndpoint; }

        private void request(int request, int value, byte[] buffer) throws IOException {
            if (connection == null) throw new IOException("Connection closed");
            int index = control != null ? control.getId() : 0;
            int result = connection.controlTransfer(0x21, request, value, index, buffer, buffer == null ? 0 : buffer.length, 5000);
            if (result < 0) throw new IOException("Control transfer 0x" + Integer.toHexString(request) + " failed: " + result);
        }
    }
}
