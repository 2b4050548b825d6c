/*
 * Turns an Android USB host connection to a device chosen by vendor and product ID into a
 * byte-stream port. open finds the device, asks for permission when needed and opens it, then
 * claims a CDC Data interface that has one IN and one OUT endpoint. It also starts a background
 * thread that keeps moving bytes from the IN endpoint into a shared list. read polls that list
 * under dataLock until enough bytes arrive or the wait timeout passes; write sends data in bulk
 * transfers and falls back to reconnect when a transfer fails. A detach receiver and the receiver
 * thread can clear isConnected while the port stays opened; close undoes open.
 */
package ru.obvonex.drivers10.fptr.ports;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ThrowHelpers;

public class UsbPort
{
    private static final String TAG = "Drivers10";

    /**
     * The same action string labels the PendingIntent sent with the permission request and the
     * filter of usbPermissionReceiver, which is how the system's answer reaches that receiver.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";

    private Context context = null;

    private int vendorID = 0;

    /**
     * The value 0xFFFF is a wildcard in both open and the detach receiver: any product of the
     * given vendor matches.
     */
    private int productID = 0;

    /**
     * This is the index of the first interface open searches; open rejects values outside
     * 0..getInterfaceCount()-1.
     */
    private int interfaceNumber = 0;

    private boolean isOpened = false;

    /**
     * open and close are the only places that set isOpened, while the detach receiver and the
     * receiver thread can also clear isConnected, so the port can be opened but disconnected.
     */
    private boolean isConnected = false;

    /**
     * This is how many milliseconds read waits for the requested bytes; it stays 0 until
     * setWaitTimeout is called, and read then makes only the attempts that fit within the same
     * millisecond.
     */
    private int timeout;

    // Объект устройства для обмена данными
    private UsbDevice device = null;

    // Объект соединения с устройством
    private UsbDeviceConnection connection = null;

    // Объект синхронизации для ожидания подключения
    private final Object connectLock = new Object();

    // Объект синхронизации для предотвращения конкурирующего доступа при работе с принятыми данными
    private final Object dataLock = new Object();

    // Входная конечная точка
    private UsbEndpoint epIn = null;

    // Выходная конечная точка
    private UsbEndpoint epOut = null;

    // Поток приема данных
    private ReceiverThread receiverThread = null;

    // Полученные данные
    private List<Byte> data = new ArrayList<>();

    public UsbPort(Context context)
    {
        // The context supplies the USB system service and is used to register and unregister both
        // broadcast receivers, so it has to stay valid for as long as the port is open.
        this.context = context;
    }

    // Добавление байтов в массив данных
    private void addData(byte[] bytes)
    {
        // The receiver thread appends here while read consumes through getData; both hold
        // dataLock, so a read never sees a half-appended chunk.
        synchronized (dataLock)
        {
            for (byte b : bytes)
                data.add(b);
        }
    }

    // Очистка буфера принятых данных
    private void clearData()
    {
        synchronized (dataLock)
        {
            data.clear();
        }
    }

    // Чтение заданного количества байтов из массива
    private byte[] getData(int count)
    {
        byte[] result = null;
        synchronized (dataLock)
        {
            // Reads are all-or-nothing: with 3 bytes buffered and count 5 the result is null and
            // the bytes stay put; once 7 are buffered, the first 5 are removed in arrival order
            // and 2 remain.
            if (data.size() >= count)
            {
                result = new byte[count];
                for (int i = 0; i < count; i++)
                    result[i] = data.remove(0);
            }
        }
        return result;
    }

    // Попытка переподключения
    private boolean reconnect()
    {
        // Each attempt closes the port, waits one second and opens it again, so about ten attempts
        // fit into the 10-second window. Exceptions from open are swallowed so that the next
        // attempt still runs.
        long timeLimit = SystemClock.elapsedRealtime() + 10000;

        while (SystemClock.elapsedRealtime() <= timeLimit)
        {
            // close returns at once when the port is not opened, and when it does run it also ends
            // the receiver thread and empties the receive buffer.
            close();
            sleep(1000);

            try
            {
                open();
                if (isOpened())
                    return true;
            }
            catch (Throwable ignored)
            {
                // ignored
            }
        }

        return false;
    }

    // Освобождение соединения при неудачном открытии
    private void releaseConnection()
    {
        if (connection != null)
            connection.close();
        connection = null;
        device = null;
    }

    // Функция-обертка на Thread.sleep
    private void sleep(int milliseconds)
    {
        try
        {
            Thread.sleep(milliseconds);
        }
        catch (InterruptedException ignored)
        {

        }
    }
    
    public void close()
    {
        // Returning early here also avoids unregistering usbDetachReceiver, which open registers
        // only after a fully successful open.
        if (!isOpened())
            return;

        // Закрытие соединения с устройством
        if (connection != null) connection.close();

        // Завершение потока приема данных
        if (receiverThread != null)
        {
            receiverThread.cancel();
            try
            {
                // The thread finishes once its current 100 ms transfer returns and it sees the
                // cancel flag, or when the closed connection makes the transfer throw.
                receiverThread.join();
            }
            catch (InterruptedException ie)
            {
                ie.printStackTrace();
            }
            receiverThread = null;
        }

        // Освобождение объектов
        connection = null;
        device = null;
        isOpened = false;
        isConnected = false;

        // Bytes still buffered are dropped, so the next open starts with an empty buffer.
        purge();

        // Отключение приемника широковещательных сообщений
        context.unregisterReceiver(usbDetachReceiver);
    }

    // Широковещательный приемник для обработки получения разрешения на доступ к устройству
    private final BroadcastReceiver usbPermissionReceiver = new BroadcastReceiver()
    {
        // The system delivers the answer to requestPermission here. device is taken from the
        // intent even when permission was denied; in that case connection stays null and open
        // fails at its connection check.
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (ACTION_USB_PERMISSION.equals(intent.getAction()))
            {
                try
                {
                    device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false))
                    {
                        if (device != null)
                        {
                            UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
                            // Открытие соединения
                            connection = manager.openDevice(device);
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    // An exception while opening leaves connection null, so open reports a
                    // connection failure rather than using a half-opened device.
                    connection = null;
                }

                // Пробуждение потока, ожидающего подключения
                synchronized (connectLock)
                {
                    // This wakes the thread blocked in open's connectLock.wait whether permission
                    // was granted or denied.
                    connectLock.notify();
                }

                // The receiver handles a single answer, so every open that needs permission
                // registers it again.
                context.unregisterReceiver(usbPermissionReceiver);
            }
        }
    };

    public int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int timeout)
    {
        if (!isOpened())
            return -1;
        // The whole buffer length is used; the result is the transferred byte count or a negative
        // value from UsbDeviceConnection, and -1 when the port is not opened.
        return connection.controlTransfer(requestType, request, value, index, buffer, buffer.length, timeout);
    }

    public int getEpIn()
    {
        // This returns the endpoint address, including its direction bit, of the endpoint chosen
        // by open; it is meaningful only after a successful open.
        return epIn.getAddress();
    }

    public int getEpOut()
    {
        return epOut.getAddress();
    }

    public boolean isConnected()
    {
        return isConnected;
    }

    public boolean isOpened()
    {
        return isOpened;
    }

    public void open() throws IOException
    {
        if (isOpened)
            return;

        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);

        // Only the first attached device that matches is used, because of the break below; later
        // matching devices are ignored.
        for (final UsbDevice d : manager.getDeviceList().values())
        {

            // Если совпали VID, PID, то устройство найдено
            if ((d.getVendorId() == vendorID) && ((productID == 0xFFFF) || (d.getProductId() == productID)))
            {

                // Проверка наличия разрешения на доступ к устройству
                if (!manager.hasPermission(d))
                {
                    // Подключение широковещательного приемника
                    IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);

                    // On API 33 and later the receiver is registered with RECEIVER_NOT_EXPORTED;
                    // older versions take no export flag.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    {
                        context.registerReceiver(usbPermissionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
                    }
                    else
                    {
                        context.registerReceiver(usbPermissionReceiver, filter);
                    }

                    // Запрос разрешения в отдельном потоке
                    Thread t = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Задержка перед запросом разрешения
                            try {
                                // The 300 ms delay gives the calling thread time to enter
                                // connectLock.wait before the answer can arrive, since a notify
                                // sent before the wait wakes nobody.
                                Thread.sleep(300);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            // Request code 0 and the fixed action make every request share one
                            // PendingIntent, which FLAG_UPDATE_CURRENT updates instead of
                            // duplicating.
                            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                                flags |= PendingIntent.FLAG_MUTABLE;

                            // Запрос разрешения
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName()), flags);
                            manager.requestPermission(d, pendingIntent);
                        }
                    });
                    t.start();

                    // Разрешения пока нет, ожидаем его получения
                    synchronized (connectLock)
                    {
                        try
                        {
                            // There is no timeout here: open blocks until usbPermissionReceiver
                            // answers, however long the permission dialog stays open.
                            connectLock.wait();
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                else
                {
                    // Разрешение уже есть - получаем
                    device = d;
                    // Открываем соединение
                    connection = manager.openDevice(d);
                }

                break;
            }
        }

        if (device == null)
        {
            // The IDs are printed as four hex digits, so vendorID 0x1234 with the wildcard product
            // shows as "1234:FFFF".
            throw new IOException(String.format("Устройство %04X:%04X не найдено", vendorID, productID));
        }

        // connection is null when openDevice failed or when permission was denied.
        if (connection == null)
        {
            ThrowHelpers.throwIoException("Не удалось выполнить подключение");
            return;
        }

        if (interfaceNumber < 0 || interfaceNumber > device.getInterfaceCount() - 1)
        {
            releaseConnection();
            ThrowHelpers.throwIoException("Неверное количество интерфейсов устройства");
            return;
        }

        // Ищем нужный интерфейс
        UsbInterface intf = null;
        epIn = null;
        epOut = null;

        // The search starts at interfaceNumber and skips any interface whose class is not CDC
        // Data. It continues to later interfaces only while an endpoint is still missing, and
        // within an interface the last endpoint of each direction wins. For example, with
        // interfaceNumber 0, a control interface at 0 and a data interface at 1, both endpoints
        // come from interface 1. intf is left on the last interface examined, and that is the one
        // claimed.
        for (int i = interfaceNumber; i < device.getInterfaceCount() && (epIn == null || epOut == null); i++)
        {

            intf = device.getInterface(i);

            // Берем только интерфейсы класса CDC Data
            if (intf.getInterfaceClass() != UsbConstants.USB_CLASS_CDC_DATA)
                continue;

            for (int j = 0; j < intf.getEndpointCount(); j++)
            {
                UsbEndpoint ep = intf.getEndpoint(j);

                if (ep.getDirection() == UsbConstants.USB_DIR_IN)
                    epIn = ep;
                else
                    epOut = ep;
            }
        }

        if (epIn == null || epOut == null)
        {
            releaseConnection();
            ThrowHelpers.throwIoException("Не удалось найти endpoint-ы");
            return;
        }

        // Захват интерфейса
        if (!connection.claimInterface(intf, true))
        {
            releaseConnection();
            ThrowHelpers.throwIoException("Не удалось захватить интерфейс");
            return;
        }

        // Запуск потока получения данных
        receiverThread = new ReceiverThread();
        // The thread starts only after the interface is claimed, because its run method reads the
        // connection and epIn fields.
        receiverThread.start();

        // Подключение широковещательного приемника
        IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            context.registerReceiver(usbDetachReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        else
        {
            context.registerReceiver(usbDetachReceiver, filter);
        }

        // Установим признак готовности
        isOpened = true;
        // These flags are set last, so read and write keep returning early after any earlier
        // failure in open.
        isConnected = true;

    }

    // Сброс буфера полученных данных
    public void purge()
    {
        clearData();
    }

    // Прочитать данные
    public byte[] read(int count)
    {
        // read returns null when the port is not opened or when count is zero or negative.
        if (!isOpened())
            return null;

        if (count <= 0)
            return null;

        if (isConnected())
        {
            // With a timeout of 500 and count 10, the loop checks the buffer every 5 ms, about a
            // hundred times. It returns as soon as 10 bytes are buffered, otherwise null; bytes
            // that arrive too late stay in the buffer for the next read.
            long timeLimit = SystemClock.elapsedRealtime() + timeout;

            while (SystemClock.elapsedRealtime() <= timeLimit)
            {
                byte[] data = getData(count);

                if (data != null)
                    return data;

                sleep(5);
            }
        }
        else
            ThrowHelpers.throwIoException("Соединение потеряно");

        return null;
    }

    // Широковещательный приемник для обработки отключения устройства
    private BroadcastReceiver usbDetachReceiver = new BroadcastReceiver()
    {
        // This receiver sees every detached device but acts only on one that matches the
        // configured IDs. It leaves isOpened set, so close is still needed to release the
        // connection and unregister the receiver.
        @Override
        public void onReceive(Context context, Intent intent)
        {

            // Если устройство отключено
            if (intent.getAction().equals(UsbManager.ACTION_USB_DEVICE_DETACHED))
            {
                UsbDevice dev = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if ((dev.getVendorId() == vendorID) && (
                    // Если передан специальный pid, то он не анализируется
                    (productID == 0xFFFF) || 
                        (dev.getProductId() == productID)))
                {

                    Log.d(TAG, "ACTION_USB_DEVICE_DETACHED");

                    // Установим признак отсутствия связи с устройством
                    isConnected = false;

                    // Завершение потока приема данных
                    if (receiverThread != null)
                    {
                        // The thread is stopped here just as in close; close later finds
                        // receiverThread null and skips its own join.
                        receiverThread.cancel();
                        try
                        {
                            receiverThread.join();
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }

                        receiverThread = null;
                    }
                }
            }
        }
    };

    // Настройки устройства
    public void setSettings(int vendorID, int productID, int interfaceNumber)
    {
        // New values take effect on the next open, but the detach receiver reads them right away.
        this.vendorID = vendorID;
        this.productID = productID;
        this.interfaceNumber = interfaceNumber;
    }

    // Установка таймаута ожидания ответа
    public void setWaitTimeout(int value)
    {
        // A value of -1 keeps the current timeout.
        if (value == -1)
            return;
        timeout = value;
    }

    // Отправить данные
    public int write(byte[] data)
    {
        // write returns -1 when the port is not opened and 0 when data is null.
        if (!isOpened())
            return -1;

        if (data == null)
            return 0;

        if (isConnected())
        {
            int length = 0;
            int remain = data.length;

            // Data goes out in blocks of at most 1024 bytes. With 2500 bytes and full transfers
            // the block sizes are 1024, 1024 and 452, and the method returns 2500; a partial
            // transfer advances the counters only by the bytes actually sent.
            while (remain > 0)
            {
                // Разбиение данных на порции по 1КБ
                int blockLen = 1024;
                byte[] buf = new byte[blockLen];
                blockLen = Math.min(remain, blockLen);
                // The first block passes data directly, since bulkTransfer reads blockLen bytes
                // from index 0; later blocks are copied in from offset length.
                if (length == 0)
                {
                    buf = data;
                }
                else
                {
                    System.arraycopy(data, length, buf, 0, blockLen);
                }

                // Передача данных
                int d = connection.bulkTransfer(epOut, buf, blockLen, 1000);
                // Если передать не удалось
                if (d <= 0)
                {
                    // After a successful reconnect the same block is sent again, because d=0
                    // leaves both counters unchanged. If reconnecting fails, the result is 0 even
                    // when some blocks were already sent.
                    if (reconnect())
                    {
                        d = 0;
                    }
                    else
                    {
                        length = 0;
                        break;
                    }
                }
                else
                {
                    length += d;
                    remain -= d;
                }
            }
            return length;
        }
        else
            ThrowHelpers.throwIoException("Соединение потеряно");

        return 0;
    }

    // Поток, который принимает данные из порта
    public class ReceiverThread extends Thread
    {
        private boolean canceled = false;

        public void cancel()
        {
            canceled = true;
        }

        @Override
        public void run()
        {
            // Пытаемся принять данные, пока не снимут флаг или не возникнет исключение
            byte[] buf = new byte[256];
            try
            {
                // Each transfer waits at most 100 ms, so a cancel is noticed within about that
                // time; a result of zero or less simply starts the next transfer.
                while (!canceled)
                {
                    int len = connection.bulkTransfer(epIn, buf, buf.length, 100);
                    if (len > 0)
                    {
                        // buf is reused on every pass, so only the len bytes received in this
                        // transfer are copied into the buffer.
                        byte[] trbf = new byte[len];
                        System.arraycopy(buf, 0, trbf, 0, len);
                        addData(trbf);
                    }
                }
            }
            catch (Throwable e)
            {
                // Any exception ends the thread and marks the port disconnected, so later reads
                // and writes report a lost connection while isOpened stays true.
                Log.d(TAG, "Connection lost " + e.getMessage());

                // Установим признак отсутствия связи с устройством
                isConnected = false;
            }
        }
    }
}
