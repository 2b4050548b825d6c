/*
 * Provides a byte-stream channel to a paired Bluetooth device over an RFCOMM socket. open()
 * switches the adapter on if allowed, connects, and starts ReceiverThread, which copies incoming
 * bytes into the shared list data under lock. It then registers a broadcast receiver that marks
 * the link lost on adapter shutdown, unbonding or ACL disconnect. read() polls that buffer until
 * the requested count arrives or the wait timeout passes, while write() sends directly on the
 * socket output stream. setSettings() has to come before open() because connectToDevice() reads
 * mac, and close() undoes open() only while the port is open.
 */
package ru.obvonex.drivers10.fptr.ports;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import unnamed.ThrowHelpers;

/**
 *  Обеспечивает обмен по каналу Bluetooth
 *  Использует для работы {@link android.bluetooth.BluetoothAdapter}
 */
public class BluetoothPort {

	/**
	 * Guards data, which ReceiverThread fills on its own thread while read() drains it on the
	 * caller's thread.
	 */
	private final Object lock = new Object();

	/**
	 * Upper bound in milliseconds for how long waitForBluetoothEnabling() polls the adapter after
	 * asking it to turn on.
	 */
	private static final int ADAPTER_ENABLE_TIMEOUT = 5000;//таймаут на включение BT-адаптера
	private static final String TAG = "Drivers10";
	/** Общий идентификатор для SPP Bluetooth */
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	/**
	 * Первоначальное состояние соединения.
	 * Запоминается, чтобы определить возможность обменом.
	 * Если не равно {@link android.bluetooth.BluetoothDevice#BOND_BONDED},
	 * то обмен невозможен.
	 */
	private int bondStateOnOpening = BluetoothDevice.BOND_NONE;

	private boolean autoEnableBluetooth = true; //включать ли блютуз автоматически

	private boolean autoDisableBluetooth = false; //выключать ли блютуз автоматически

	private String mac = "";//mac-адрес

	private BluetoothAdapter adapter = null; //android-адаптер

	/**
	 * Milliseconds; the constructor sets it to 2000 and read() uses it as its polling deadline.
	 */
	private int timeout; //таймаут на ожидание данных

	private BluetoothSocket socket = null; //socket для соединения

	private boolean isOpened = false; //признак, что порт открыт

	/**
	 * Declared volatile because the broadcast receiver clears it on the main thread while read()
	 * and write() check it on the caller's thread.
	 */
	private volatile boolean isConnected = false; //признак, что соединение установлено

	/**
	 * FIFO of received bytes: addData appends at the end and getData removes from index 0.
	 */
	private List<Byte> data = new ArrayList<Byte>(); //принятые данные

	private ReceiverThread receiverThread = null; //вычитыватель из сокета
	private InputStream inStream; //поток ввода из socket
	private OutputStream outStream; //поток вывода в socket

	private Context context = null;

	/**
	 * Добавляет данные во входной буфер
	 * @param lastBytes данные
	 */
	private void addData(byte[] lastBytes) {
		synchronized (lock) {
			for (byte x : lastBytes)
				data.add(x);
		}
	}

	/**
	 * Обеспечивает приём данных из сокета
	 */
	public class ReceiverThread extends Thread {

		private boolean mCanceled = false;

		private InputStream mInStream;

		public ReceiverThread(InputStream in) {
			mInStream = in;
		}

		/**
		 * Устанавливает признак отмены, при котором работа потока завершится
		 */
		public void cancel() {
			mCanceled = true;
		}

		/**
		 * Заполняет буфер данными из {@link java.io.InputStream}
		 */
		@Override
		public void run() {
			int size;
			byte[] buffer = new byte[256];

			// read blocks until bytes arrive, so cancel() alone does not stop the loop; closing
			// the socket in disconnectFromDevice makes the blocked read fail, and the catch below
			// ends the thread.
			try {
				//в цикле заполняем внутренний буфер до тех пор, пока поток не будет отменён
				while (!mCanceled) {
					if (mInStream != null) {
						size = mInStream.read(buffer);
						// Only the bytes actually read are copied, e.g. 10 of the 256-byte buffer,
						// so stale bytes from an earlier read are never added.
						byte[] tmp = new byte[size];
						System.arraycopy(buffer, 0, tmp, 0, size);
						addData(tmp);
					}
				}
			} catch (Throwable e) {
				// The connection closed
				if (!mCanceled) isConnected = false;
			}
		}
	}

	/**
	 * Преобразует состояние блютуз-подключения в строку
	 * @param _state Состояние
	 * @return Строка с состоянием
	 */
	private String bondState(int _state) {
		// Used only to make bond-state changes readable in the log.
		switch (_state) {
			case BluetoothDevice.BOND_BONDED:
				return "BONDED";
			case BluetoothDevice.BOND_BONDING:
				return "BONDING";
			case BluetoothDevice.BOND_NONE:
				return "NONE";
			default:
				return "???";
		}
	}

	/**
	 * Очищает входной буфер
	 */
	private void clearData() {
		synchronized (lock) {
			data.clear();
		}
	}

	/**
	 * Подключается к Bluetooth-устройству
	 */
	private void connectToDevice() {
		// Checks run in this order: adapter, enabled state, MAC, address format, device lookup.
		// Each reports through ThrowHelpers.throwIoException with its own message and returns
		// without touching socket or state.
		if(adapter==null) {
			ThrowHelpers.throwIoException("Bluetooth-адаптер не найден");
			return;
		}

		if(!adapter.isEnabled()) {
			ThrowHelpers.throwIoException("Bluetooth-адаптер не включен");
			return;
		}

		if(mac == null) {
			ThrowHelpers.throwIoException("MAC-адрес не задан");
			return;
		}

		// The address is upper-cased before validation and lookup because checkBluetoothAddress
		// accepts only upper-case hex digits, so a lower-case mac still works.
		if (!BluetoothAdapter.checkBluetoothAddress(mac.toUpperCase(Locale.getDefault()))) {
			ThrowHelpers.throwIoException("Некорректный MAC <" + mac.toUpperCase(Locale.getDefault()) + ">");
			return;
		}

		BluetoothDevice dev = null;
		try{
			dev = adapter.getRemoteDevice(mac.toUpperCase(Locale.getDefault()));
		}catch (IllegalArgumentException ignored){}

		if(dev == null) {
			ThrowHelpers.throwIoException("Не удалось найти устройство по MAC");
			return;
		}

		// An ongoing discovery scan slows RFCOMM connections, so it is stopped before connecting.
		adapter.cancelDiscovery();
		// Kept so the receiver auto-confirms pairing requests only for a device that was already
		// bonded when the port opened.
		bondStateOnOpening = dev.getBondState();
		if(bondStateOnOpening==BluetoothDevice.BOND_BONDED){
			//пытаемся подключиться
			for (int i = 0; i < 3; i++) {
				try {
					socket = doConnect(dev);
					if(socket != null) break;
				} catch (IOException e) {
					sleep(100);
				}
			}
			//дергаем потоки ввода-вывода
			if(socket != null){
				InputStream in;
				OutputStream out;
				// If either stream cannot be obtained, the socket is closed and cleared so a later
				// open() starts with no socket.
				try {
					in = socket.getInputStream();
					out = socket.getOutputStream();
				} catch (IOException e) {
					e.printStackTrace();
					try {
						socket.close();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					socket = null;
					ThrowHelpers.throwIoException("Не удалось подключиться к устройству");
					return;
				}
				inStream = in;
				outStream = out;
			}else{
				ThrowHelpers.throwIoException("Не удалось подключиться к устройству");
				return;
			}
		}else{
			ThrowHelpers.throwIoException("Нет сопряжения с устройством");
			return;
		}

		//запускаем буферизатор для входящих данных
		receiverThread = new ReceiverThread(inStream);
		receiverThread.start();
		isConnected = true;
	}

	/**
	 * Turns the adapter off only when autoDisableBluetooth was set; close() calls this as its last
	 * step.
	 */
	private void disableBluetooth() {
		if(adapter != null && adapter.isEnabled() && autoDisableBluetooth){
			adapter.disable();
			Log.d(TAG, "Disabling bluetooth adapter.");
		}
	}

	/**
	 * Прекращает соединение с устройством
	 */
	private void disconnectFromDevice() {
		//останавливаем буферизатор входящих данных
		if (receiverThread != null) {
			// cancel() only sets a flag; closing the socket below is what unblocks the thread's
			// pending read.
			receiverThread.cancel();
			receiverThread = null;
		}
		inStream = null;
		outStream = null;

		if(socket != null){
			try {
				socket.close();
			} catch (IOException ignored) {
			}
			socket = null;
		}

		isConnected = false;
		// Fixed one-second pause, so close() blocks at least this long whenever the port was open.
		sleep(1000);
	}

	/**
	 * Creates an RFCOMM socket to the SPP service and connects it. A failed connect closes the
	 * socket and returns null instead of throwing, while an IOException from socket creation
	 * propagates to connectToDevice.
	 */
	private BluetoothSocket doConnect(BluetoothDevice dev) throws IOException {
		BluetoothSocket bluetoothSocket = dev.createRfcommSocketToServiceRecord(SPP_UUID);
		if (bluetoothSocket == null)
			return null;

		try {
			bluetoothSocket.connect();
		} catch (IOException e) {
			try {
				bluetoothSocket.close();
			} catch (IOException ignored) {
			}
			return null;
		}
		return bluetoothSocket;
	}

	/**
	 * Включает Bluetooth-адаптер
	 */
	private void enableBluetooth() {
		// When the adapter is off and autoEnableBluetooth is false, nothing happens here and
		// connectToDevice then reports the disabled adapter.
		if(adapter != null){
			if (!adapter.isEnabled()) {
				if (autoEnableBluetooth) {
					waitForBluetoothEnabling();
					if (!adapter.isEnabled()) ThrowHelpers.throwIoException("Не удалось включить Bluetooth-адаптер");
				}
			}
		}else{
			ThrowHelpers.throwIoException("Bluetooth-адаптер не найден");
		}
	}

	/**
	 * Получает данные из входного буфера
	 * @param size Размер требуемых данных
	 * @return Данные ({@code null} если данных не хватает
	 */
	private byte[] getData(int size) {
		// All or nothing: with 5 bytes buffered and size 8 it returns null and leaves the 5 in
		// place; with size 3 it removes and returns the first 3.
		synchronized (lock) {
			if (data.size() >= size) {
				byte[] res = new byte[size];
				for (int i = 0; i < size; i++)
					res[i] = data.remove(0);
				return res;
			}
		}
		return null;
	}

	/**
	 * Вызывает паузу
	 * @param period Время паузы
	 */
	private void sleep(int period) {
		try {
			Thread.sleep(period);
		} catch (InterruptedException ignored) {
		}
	}

	/**
	 * Включает блютуз-модуль и ожидает его включения
	 */
	private void waitForBluetoothEnabling() {
		// enable() only starts switching on; the loop then polls isEnabled every 100 ms for up to
		// 5000 ms. If enable() returns false, the method returns at once and enableBluetooth
		// reports the still-disabled adapter.
		final boolean enable = adapter.enable();
		if(enable){
			final long deadline = SystemClock.elapsedRealtime() + ADAPTER_ENABLE_TIMEOUT;
			while(SystemClock.elapsedRealtime()<=deadline){
				if(adapter.isEnabled()) {
					break;
				}

				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
					return;
				}
			}
		}
	}

	/**
	 * Обработчик событий блютуз-адаптера
	 */
	private final BroadcastReceiver disconnectReceiver = new BroadcastReceiver() {
		// Runs on the main thread. It only clears data and isConnected, so the next read or write
		// reports the lost connection, while releasing the socket is left to close().
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			Log.d(TAG, intent.getAction());
			//Если событие - изменение состояния блютуз-адаптера,
			if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
				Bundle extra = intent.getExtras();
				int state = extra.getInt(BluetoothAdapter.EXTRA_STATE);
				//и адаптер выключается, то считаем, что мы потеряли соединение
				if (state == BluetoothAdapter.STATE_OFF||
						state == BluetoothAdapter.STATE_TURNING_OFF) {
					if (isOpened && isConnected) {
						Log.d(TAG, BluetoothPort.this.toString() + " " + action);
						clearData();
						isConnected = false;
						Log.d(TAG, "Connection lost (adapter disabled)");
					}
				}
				//если изменилось состояние сопряжения
			} else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
				BluetoothDevice dev = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				if (dev != null && dev.getAddress().equalsIgnoreCase(mac)) {
					if (isOpened && isConnected) {
						Log.d(TAG, BluetoothPort.this.toString() + " " + action);
						int bs = dev.getBondState();
						Log.d(TAG, "Bond state of <" + mac + "> changed to " + bondState(bs));
						if (bs != BluetoothDevice.BOND_BONDED) {
							clearData();
							isConnected = false;
							Log.d(TAG, "Connection lost (bond losted)");
						}
					}
				}

				//если пришёл запрос на сопряжение, то подтверждаем его
			} else if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {
				// Confirms pairing through reflection on setPairingConfirmation, only for the
				// configured mac and only if that device was bonded at opening; any failure is
				// just printed.
				if (bondStateOnOpening == BluetoothDevice.BOND_BONDED) {
					BluetoothDevice dev = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
					if (dev != null && dev.getAddress().equalsIgnoreCase(mac)) {
						try {
							Log.d(TAG, BluetoothPort.this.toString() + " " + action);
							Method m = dev.getClass().getMethod("setPairingConfirmation", boolean.class);
							m.invoke(dev, true);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}

				//Все варианты разрыва подключения считаем одинаковыми
			} else if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(action)
					|| BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
				BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				if (device != null && device.getAddress().equalsIgnoreCase(mac)) {
					if (isOpened && isConnected) {
						Log.d(TAG, BluetoothPort.this.toString() + " " + action);
						clearData();
						isConnected = false;
						Log.d(TAG, "Connection lost (disconnected)");
					}
				}
			}
		}
	};

	/**
	 * getDefaultAdapter returns null on hardware without Bluetooth; that case is reported by
	 * enableBluetooth at open().
	 */
	public BluetoothPort(Context context){
		//Получаем Bluetooth адаптер
		adapter = BluetoothAdapter.getDefaultAdapter();
		setWaitTimeout(2000);
		this.context = context;
	}

	/**
	 * Закрывает доступ к порту
	 */
	public void close() {
		// Order matters: the receiver is unregistered first so its events stop touching state,
		// then buffered bytes are dropped, the connection closed, and the adapter optionally
		// switched off.
		if (!isOpened) return;
		//разрегистрируем обработчик системных событий блютуз-связи
		try{
			if(context != null) context.unregisterReceiver(disconnectReceiver);
		}catch (Exception e){
		}
		isOpened = false;

		purge();
		disconnectFromDevice();
		disableBluetooth();
	}

	/**
	 * Возвращает признак потери связи
	 * @return true-если связь выполнена
	 */
	public boolean isConnected() {
		return isConnected;
	}

	/**
	 * Определяет готовность BluetoothPort к обмену
	 * @return true-если канал готов к обмену
	 */
	public boolean isOpened() {
		return isOpened;
	}

	/**
	 * Подключается к выбранному BT-устройству
	 */
	public void open() {
		// isOpened is set only at the end, after the connection and receiver registration, so a
		// repeated open() returns early only once all of them are done.
		if (isOpened) return;

		enableBluetooth();

		connectToDevice();

		//подписываемся на уведомления событий BT
		IntentFilter filter = new IntentFilter();

		filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
		filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
		filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
		filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
		context.registerReceiver(disconnectReceiver, filter);

		isOpened = true;
	}

	/**
	 * Очищает буфер порта
	 */
	public void purge() {
		clearData();
	}

	/**
	 * Читает данные длины {@code size}
	 * @param size Длина считываемых данных
	 * @return Данные (null, если данные не считывались
	 */
	public byte[] read(int size) {
		// Returns null for a closed port or a non-positive size; a lost connection is reported
		// through throwIoException.
		if (!isOpened())
			return null;

		if (size <= 0)
			return null;

		if (!isConnected())
			ThrowHelpers.throwIoException("Соединение потеряно");
		else {
			// Spins on getData without sleeping until the full size is buffered or timeout ms
			// pass; e.g. with timeout 2000, asking for 4 bytes when only 3 arrive returns null
			// after about two seconds and leaves the 3 bytes buffered.
			final long deadline = SystemClock.elapsedRealtime() + timeout;

			while(SystemClock.elapsedRealtime()<=deadline){
				byte[] res = getData(size);
				if(res != null) return res;
			}
			return null;
		}
		return null;
	}

	/**
	 * Установка настроечных параметров для {@link BluetoothPort}
	 *
	 * @param _mac					Mac-адрес
	 * @param _autoEnableBluetooth	Вкл./выкл. блютуз
	 * @param _autoDisableBluetooth Выкл./выкл. блютуз
	 */
	public void setSettings(String _mac, boolean _autoEnableBluetooth,boolean _autoDisableBluetooth) {
		mac = _mac;
		autoEnableBluetooth = _autoEnableBluetooth;
		autoDisableBluetooth= _autoDisableBluetooth;
	}

	/**
	 * Устанавливает время, в течение которого порт ждёт данных
	 * @param ms Время ожидания
	 */
	public void setWaitTimeout(int ms) {
		// Passing -1 keeps the current timeout.
		if (ms != -1)
			timeout = ms;
	}

	/**
	 * Посылает данные
	 * @param data Данные
	 * @return количество посылаемых байт
	 * @throws IOException Ошибка
	 */
	public int write(byte[] data) throws IOException {
		// Returns -1 when closed, 0 for null data, otherwise data.length after writing and
		// flushing; a write failure clears the buffer and marks the link lost before rethrowing.
		if (!isOpened())
			return -1;

		if (data == null)
			return 0;

		if (!isConnected())
			ThrowHelpers.throwIoException("Соединение потеряно");
		else {
			try {
				outStream.write(data);
				outStream.flush();
				return data.length;
			} catch (IOException e) {
				e.printStackTrace();
				// this.data is the receive buffer, shadowed here by the parameter.
				clearData();
				isConnected = false;
				throw e;
			}
		}
		return 0;
	}
}
