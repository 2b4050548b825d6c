/*
 * Wraps a USB serial port as a Transport. It sizes a read buffer from the port's read endpoint and
 * runs write, flush and timeout work on IoDispatcher through coroutine lambdas that receive this
 * channel. Each suspending method returns COROUTINE_SUSPENDED while that work is pending.
 */
package unnamed;

import com.hoho.android.usbserial.driver.UsbSerialPort;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * {@link Transport} over a USB serial port.
 */
public final class UsbSerialChannel implements Transport {
    public final UsbSerialPort port;
    public final byte[] buffer;
    public final String portName;

    public UsbSerialChannel(UsbSerialPort port, String portName) {
        this.port = port;
        this.portName = portName;
        Object packetSize;
        // getMaxPacketSize may throw. The failure is kept as a Failure value instead of
        // propagating, so construction always completes.
        try {
            packetSize = port.getReadEndpoint().getMaxPacketSize();
        } catch (Throwable e) {
            packetSize = new Failure(e);
        }
        // On failure 64 is used, which the 512 floor then overrides, so the buffer is 512 bytes; a
        // 1024-byte packet gives a 1024-byte buffer.
        Integer fallbackSize = 64;
        // At least 512 bytes, or one full packet of the read endpoint if that is larger.
        this.buffer = new byte[Math.max(512, ((Number) (packetSize instanceof Failure ? fallbackSize : packetSize)).intValue())];
    }

    @Override
    public String getName() {
        return portName;
    }

    @Override
    public Object write(byte[] data, Continuation continuationimpl5) {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new SuspendLambdaTask(this, data, null, 19), continuationimpl5);
        // Unit is returned when withContext finished without suspending.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }

    @Override
    public Object flush(Continuation continuationimpl5) {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new SuspendLambdaTask(this, null, 18), continuationimpl5);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }

    @Override
    public Object setTimeout(int i, long timeoutMs, Continuation continuationimpl5) {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Unlike write and flush, this returns the withContext result as is rather than replacing
        // it with Unit.
        return BuildersKt.withContext(Dispatchers.getIO(), new UsbReadLambda(this, timeoutMs, null, 2), continuationimpl5);
    }
}
