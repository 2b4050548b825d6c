/*
 * Finds a USB device by vendor and product id and opens a UsbDeviceConnection to it, asking the
 * user for permission when needed. getConnection() blocks the calling thread on connectLock while
 * a helper thread sends the permission request; usbPermissionReceiver opens the device on a grant,
 * notifies connectLock and unregisters itself. In every lookup a pid of 65535 matches any product
 * id, and the first matching device wins. getFD() wraps getConnection() and returns the raw
 * descriptor, or -1.
 */
package ru.obvonex.drivers10.fptr.ports;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;

import java.util.HashMap;

public class UsbDeviceConnector {

	private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";

	/**
	 * Static, so closeConnection() on any instance closes the last connection opened directly in
	 * getConnection(); connections opened by the permission receiver are not stored here.
	 */
	public static UsbDeviceConnection _UsbconnectionClose=null;

	private final Object connectLock = new Object();

	private UsbDeviceConnection connection = null;

	private UsbDevice device = null;

	/**
	 * Возвращает путь к устройству
	 * @param context контекст
	 * @param vid VendorID
	 * @param pid ProductID
	 * @return Путь к устройству в псевдофайловой системе в виде "/dev/bus/usb/ххх/ххх"
	 * или пустая строка, если устройство не найдено.
	 */
	public static String getFilePath(Context context, int vid, int pid) {
		// Any failure, such as a missing USB service, is swallowed and yields an empty string.
		try{
			UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
			HashMap<String, UsbDevice> usbDevices = usbManager.getDeviceList();
			for (UsbDevice device : usbDevices.values()){
				if (device.getVendorId() == vid) {
					if(pid == 65535||device.getProductId() == pid){
						// Get dev name like : /dev/bus/usb/ddd/ddd
						return device.getDeviceName();
					}
				}
			}
		}catch (Exception e){
		}
		return "";
	}

	/**
	 * Matches devices the same way as getFilePath; returns false when nothing matches or the
	 * lookup fails.
	 */
	public static boolean hasPermission(Context context, int vid, int pid) {
		try{
			UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
			HashMap<String, UsbDevice> usbDevices = usbManager.getDeviceList();
			for (UsbDevice device : usbDevices.values()){
				if (device.getVendorId() == vid) {
					if(pid == 65535||device.getProductId() == pid){
						return usbManager.hasPermission(device);
					}
				}
			}
		}catch (Exception e){
		}
		return false;
	}

	//Закрывает соединение
	public void closeConnection(){
		if(_UsbconnectionClose!=null){
			_UsbconnectionClose.close();
			_UsbconnectionClose = null;
		}
	}

	/**
	 * Получает соединение USB
	 * @param context контекст
	 * @param vid VendorID
	 * @param pid ProductID
	 * @return соединение
	 */
	public UsbDeviceConnection getConnection(final Context context, int vid, int pid) {
		// Reset so that a denied or unmatched request returns null rather than an earlier
		// connection.
		connection = null;
		final UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
		for (final UsbDevice device : usbManager.getDeviceList().values()){
			if (device.getVendorId() == vid) {
				if(pid == 65535||device.getProductId() == pid){
					if (!usbManager.hasPermission(device)) {
						IntentFilter intentFilter = new IntentFilter(ACTION_USB_PERMISSION);
						int flags = Context.RECEIVER_NOT_EXPORTED;
						if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU)
							context.registerReceiver(usbPermissionReceiver, intentFilter, flags);
						else
							context.registerReceiver(usbPermissionReceiver, intentFilter);
						// The request is sent from another thread after 300 ms, while this thread
						// waits on connectLock until usbPermissionReceiver calls notify().
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									Thread.sleep(300);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								Intent permissionIntent = new Intent(ACTION_USB_PERMISSION);
								permissionIntent.setPackage(context.getPackageName());
								int mutableFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
								PendingIntent mPermissionIntent = PendingIntent.getBroadcast(context, 0, permissionIntent, PendingIntent.FLAG_UPDATE_CURRENT | mutableFlag);
								usbManager.requestPermission(device, mPermissionIntent);
							}
						}).start();

						// Waits with no timeout; once the receiver has handled the reply,
						// connection holds the opened device, or null if permission was denied.
						synchronized (connectLock){
							try {
								connectLock.wait();
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}else{
						this.device = device;
						_UsbconnectionClose=connection = usbManager.openDevice(device);
					}
					// Only the first matching device is tried.
					break;
				}
			}
		}
		return connection;
	}

	public UsbDevice getDevice()
	{
		return device;
	}

	/**
	 * Позволяет получить файловый дескриптор устройства из {@link android.hardware.usb.UsbDeviceConnection}
	 * @param context контекст
	 * @param vid VendorID
	 * @param pid ProductID
	 * @return файловый дескриптор
	 */
	public int getFD(Context context, int vid, int pid){
		UsbDeviceConnection connection = getConnection(context,vid,pid);
		if(connection != null){
			return connection.getFileDescriptor();
		}
		return -1;
	}

	private final BroadcastReceiver usbPermissionReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (ACTION_USB_PERMISSION.equals(action)) {
				try{
					// The device is recorded even when permission is denied, so getDevice()
					// reflects the last answered request.
					device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
					if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
						if (device != null) {
							UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
							connection = usbManager.openDevice(device);
						}
					}
				}catch (Exception e){
					e.printStackTrace();
					connection = null;
				}

				synchronized (connectLock){
					connectLock.notify();
				}
				// Unregisters itself after each answer, since getConnection registers it again for
				// every new request.
				context.unregisterReceiver(usbPermissionReceiver);
			}
		}
	};
}
