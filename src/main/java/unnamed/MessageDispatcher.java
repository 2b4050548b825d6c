/*
 * Routes Handler messages to one of four behaviours chosen by kind, and casts target to the type
 * that behaviour needs. Kind 0 completes a waiting request on the client side of a messenger
 * exchange. Kind 1 serves that request on the service side and answers with the same what and
 * arg1, so arg1 works as the request id that kind 0 looks up. Kind 2 delivers pending
 * iteration-end flags to registered listeners, and any other kind runs one of four callbacks
 * picked by what.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.calrorel.kiosk.android.till.FiscalService;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.serialization.KSerializer;

public final class MessageDispatcher implements Handler.Callback {

    public final int kind;

    public final Object target;

    public MessageDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.kind) {
            case 0: {
                FiscalServiceConnection connection = (FiscalServiceConnection) this.target;
                // arg1 is the request id, and remove both fetches and unregisters the waiter, so a
                // duplicate or late reply with the same id finds nothing and is ignored.
                CompletableDeferred pending = (CompletableDeferred) ((ConcurrentHashMap) connection.pendingRequests).remove(Integer.valueOf(message.arg1));
                if (pending != null) {
                    BaseBundle data = message.getData();
                    String answer = data != null ? data.getString("answer") : null;
                    // A reply with no data, or with no answer string, completes the waiter with an
                    // empty string rather than null.
                    pending.complete(answer != null ? answer : "");
                }
                return true;
            }
            case 1: {
                FiscalService service = (FiscalService) this.target;
                Messenger replyTo = message.replyTo;
                // With no replyTo there is nowhere to answer, so the request is neither decoded
                // nor run, but the message still counts as handled.
                if (replyTo != null) {
                    BaseBundle data = message.getData();
                    String requestJson = data != null ? data.getString("request") : null;
                    Object result;
                    try {
                        // A missing request string is decoded as empty text, and any decode
                        // failure lands in the catch below like any other failure.
                        FiscalRequest request = (FiscalRequest) FiscalProtocol.json.decodeFromString((KSerializer) FiscalRequest.Companion.serializer(), requestJson != null ? requestJson : "");
                        FiscalDevice device = service.openDriver(request.driverName, request.options);
                        // When no driver can be resolved, the result is a NO_DRIVER error response
                        // with the driver name in its text, not an exception.
                        if (device == null) {
                            String driverName = request.driverName;
                            FiscalError error = new FiscalError("fiscal", driverName, "driver", 0, FiscalErrorCode.NO_DRIVER, driverName + " driver did not load on this tablet", true);
                            result = new FiscalResponse(null, null, null, null, null, 0, error);
                        } else {
                            SuspendBlock block = new SuspendBlock(device, request);
                            // runBlocking runs the device call to completion on the thread
                            // handling this message, so that thread is held until the fiscal
                            // operation finishes.
                            result = (FiscalResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
                        }
                    } catch (Throwable e) {
                        result = new Result.Failure(e);
                    }
                    // Only a Result.Failure from the catch yields a throwable here, and it is
                    // turned into an error response, so the reply always carries a FiscalResponse.
                    Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                    if (failure != null) {
                        result = new FiscalResponse(null, null, null, null, null, 0, FiscalProtocol.errorFrom(failure));
                    }
                    FiscalResponse response = (FiscalResponse) result;
                    // Echoing what and arg1 lets the receiving side match this answer to its
                    // pending request.
                    Message reply = Message.obtain(null, message.what, message.arg1, 0);
                    Bundle bundle = new Bundle();
                    bundle.putString("answer", FiscalProtocol.json.encodeToString((KSerializer) FiscalResponse.Companion.serializer(), response));
                    reply.setData(bundle);
                    try {
                        // A failed send is swallowed and is not retried.
                        replyTo.send(reply);
                    } catch (Throwable ignored) {
                    }
                }
                return true;
            }
            case 2: {
                ListenerSet registry = (ListenerSet) this.target;
                IterationEndListener onIterationEnd = registry.onIterationEnd;
                // CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed
                // during a callback do not break the loop.
                for (ListenerEntry entry : registry.listeners) {
                    if (!entry.released && entry.pendingIterationEnd) {
                        // The flags are taken, and the entry is given a fresh builder and cleared,
                        // before the callback runs, so each batch is delivered once.
                        FlagSet flags = entry.flagsBuilder.build();
                        entry.flagsBuilder = new FlagsBuilder(5);
                        entry.pendingIterationEnd = false;
                        onIterationEnd.onIterationEnd(entry.listener, flags);
                    }
                    HandlerBox box = registry.handlerBox;
                    // Stop early when another iteration message is already queued.
                    if (box.handler.hasMessages(1)) {
                        break;
                    }
                }
                return true;
            }
            default:
                Callbacks callbacks = (Callbacks) this.target;
                int what = message.what;
                if (what == 1) {
                    callbacks.first.run();
                } else if (what == 2) {
                    callbacks.second.run();
                } else if (what == 3) {
                    callbacks.third.run();
                } else if (what != 4) {
                    // Returning false lets the Handler fall back to its own handleMessage for what
                    // values other than 1 to 4.
                    return false;
                } else {
                    callbacks.fourth.run();
                }
                return true;
        }
    }
}
