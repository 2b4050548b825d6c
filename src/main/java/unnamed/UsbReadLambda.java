/*
 * Runs one of three small coroutine bodies chosen by variant: 0 opens a receipt photo on a kiosk
 * session, 1 pushes a value into an owner's update, and 2 reads bytes from a USB serial port.
 * invoke always builds a fresh instance through create and then runs invokeSuspend on it, so the
 * instance that was invoked serves only as a template holding target and value. Variants 0 and 1
 * finish with Unit, while variant 2 returns the bytes it read. Any throwable from a body leaves
 * invokeSuspend unwrapped through rethrowUnchecked.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UsbReadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in invoke, create and invokeSuspend; any value other than 0 or 1 takes the
     * USB read path.
     */
    public final int variant;
    public final long value;
    /**
     * Holds the KioskSession, OwnerHolder or UsbSerialChannel for the variant; it is not final
     * because variant 1 receives it only in create.
     */
    public Object target;

    public UsbReadLambda(Object target, long value, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.target = target;
        this.value = value;
    }

    /**
     * Always variant 1; target stays null until create copies in the object passed there.
     */
    public UsbReadLambda(long value, Continuation continuation) {
        super(2, continuation);
        variant = 1;
        this.value = value;
    }

    /**
     * Throws the given throwable as it is, checked or not, without wrapping; the declared return
     * type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) p1;
                ((UsbReadLambda) create(scope, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                OwnerHolder holder = (OwnerHolder) p1;
                ((UsbReadLambda) create(holder, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope scope = (CoroutineScope) p1;
                return ((UsbReadLambda) create(scope, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        switch (variant) {
            case 0:
                return new UsbReadLambda((KioskSession) this.target, this.value, continuation, 0);
            case 1: {
                UsbReadLambda lambda = new UsbReadLambda(this.value, continuation);
                // Unlike the other variants, the target here is the argument to create, not the
                // template's own target.
                lambda.target = object;
                return lambda;
            }
            default:
                return new UsbReadLambda((UsbSerialChannel) this.target, this.value, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (variant) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    KioskSession kioskSession = (KioskSession) this.target;
                    if (kioskSession != null) {
                        kioskSession.onReceiptPhotoOpened(this.value, EntryPoint.DEVELOPER_MENU);
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    ResultKt.throwOnFailure(result);
                    Owner owner = ((OwnerHolder) this.target).owner;
                    owner.update(owner.key, this.value, 1);
                    return Unit.INSTANCE;
                }
                default: {
                    UsbSerialChannel channel = (UsbSerialChannel) this.target;
                    byte[] buffer = channel.buffer;
                    ResultKt.throwOnFailure(result);
                    int read;
                    try {
                        // the read call may throw IOException without declaring it
                        if (false) {
                            throw (IOException) null;
                        }
                        // The requested length is clamped to 1..2147483647, so 0 becomes 1 and
                        // 5000000000 becomes 2147483647, which keeps the int cast from wrapping.
                        read = channel.port.read(buffer, (int) Geometry.clampLong(this.value, 1L, 2147483647L));
                    } catch (IOException ex) {
                        // Turns a port failure into a StopSignal whose text starts with "USB: "
                        // and carries the exception message.
                        throw new StopSignal(Texts.concat("USB: ", ex.getMessage()));
                    }
                    // Returns a new array holding exactly the bytes read: a read of 3 into a 64
                    // byte buffer yields its first 3 bytes, and a zero or negative count yields an
                    // empty array. The copy matters because the same channel buffer is passed to
                    // every read.
                    return read <= 0 ? new byte[0] : Arrays.copyOf(buffer, read);
                }
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }
}
