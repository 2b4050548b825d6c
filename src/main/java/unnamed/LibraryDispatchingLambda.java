/*
 * Library callbacks, split off DispatchingLambda (R8 had merged them there; ids kept). They run
 * on obfuscated library types only (no app vocabulary): cancellations and unregistrations
 * (0, 5, 12, 22, 24, 25), a scheduled handle (2), an aligner (4), a back-press registry (6),
 * a launched event (7), a channel read (13), a DNS result copy (20).
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

// Runs one of several small callbacks, chosen by id, on the two captured values and the argument.
public final class LibraryDispatchingLambda implements Function1 {
    /**
     * Selects the case in invoke. first, second and the argument must have the types that case
     * casts to, or it throws ClassCastException.
     */
    public final int id;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke(final Object o) {
        // Everything runs inside try so that checked exceptions, such as a failed channel read,
        // reach the caller through rethrow unchanged.
        try {
            switch (this.id) {
                case 0: {
                    final Cancellable cancellable = (Cancellable)this.first;
                    final Handle handle = (Handle)this.second;
                    cancellable.cancel(handle);
                    return Unit.INSTANCE;
                }
                case 2: {
                    final Scheduler scheduler = (Scheduler)this.first;
                    final ViewScope viewScope = (ViewScope)this.second;
                    final SchedulerCallback callback = new SchedulerCallback(1, viewScope);
                    return new ScheduledHandle(scheduler, callback);
                }
                case 4: {
                    final Flag flag = (Flag)this.first;
                    final AlignerBase aligner = (AlignerBase)this.second;
                    final AlignerBase alignerBase = (AlignerBase)o;
                    flag.apply(alignerBase.resolve(aligner));
                    return Unit.INSTANCE;
                }
                case 5: {
                    final JobOwner jobOwner = (JobOwner)this.first;
                    final JobHolder jobHolder = (JobHolder)this.second;
                    final Result result = (Result)o;
                    final Unit instance = Unit.INSTANCE;
                    // Each reference is released and then cleared, registration first and job
                    // second. A second call finds both null and does nothing.
                    final Registration registration = jobOwner.registration;
                    if (registration != null) {
                        registration.dispose();
                    }
                    jobOwner.registration = null;
                    final JobCancellable job = jobHolder.job;
                    if (job != null) {
                        job.cancel(instance);
                    }
                    jobHolder.job = null;
                    return instance;
                }
                case 6: {
                    final Connection connection = (Connection)this.first;
                    final StateHolder stateHolder = (StateHolder)this.second;
                    final Event event2 = (Event)o;
                    final EventBus bus = connection.bus;
                    // With a bus, only the current state is published. Without a bus, a source is
                    // required, and a missing source logs and returns null.
                    if (bus != null) {
                        EventBus.publish(bus, stateHolder.state);
                        return new Wrapper(0, connection, stateHolder);
                    }
                    final Source source = connection.source;
                    if (source == null) {
                        ErrorLog.error("Unreachable");
                        return null;
                    }
                    final Registry registry = stateHolder.registry;
                    registry.getClass();
                    final OnBackPressedCallbackInfo callbackInfo = new OnBackPressedCallbackInfo(registry, null);
                    final Entry entry = new Entry(registry, callbackInfo);
                    // The entry is added to the registry before it is published, so anything
                    // reacting to the publish finds it registered.
                    registry.entries.add(entry);
                    EventBus.publish(source.bus(), entry);
                    return new Wrapper(0, connection, stateHolder);
                }
                case 7: {
                    final CoroutineScope scope = (CoroutineScope)this.first;
                    final CallbackHolder callbackHolder = (CallbackHolder)this.second;
                    final Event2 event = (Event2)o;
                    // launch returns without waiting, so invoke finishes before the coroutine's
                    // body runs.
                    Coroutines.launch(scope, null, null, new LaunchLambda(event, callbackHolder, null, 6), 3);
                    return Unit.INSTANCE;
                }
                case 12: {
                    final Owner owner = (Owner)this.first;
                    final Observer observer = (Observer)this.second;
                    // The throwable is ignored: the observer is unregistered however the work
                    // ended.
                    final Throwable t = (Throwable)o;
                    owner.observers.unregister(observer);
                    return Unit.INSTANCE;
                }
                // A null buffer fails on getClass before the read. At end of stream the read
                // returns -1, which is stored as is. An IOException from the read passes through
                // rethrow unchanged.
                case 13: {
                    ((ByteBuffer)o).getClass();
                    ((BitCursor)this.first).bytesRead = ((ReadableByteChannel)this.second).read((ByteBuffer)o);
                    return Unit.INSTANCE;
                }
                case 20: {
                    final Resolver resolver = (Resolver)this.first;
                    final Address2 address2 = (Address2)this.second;
                    final Addresses addresses = (Addresses)o;
                    addresses.getClass();
                    final Addresses data = resolver.result.data;
                    data.getClass();
                    // Resolved addresses are appended to the existing list, while aliases and the
                    // host name replace the existing values.
                    CollectionUtils.addAll(addresses.addressList, data.addressList);
                    final List aliases = data.aliases;
                    aliases.getClass();
                    addresses.aliases = aliases;
                    String hostName = data.hostName;
                    addresses.hostName = hostName;
                    // When the resolver has no host name, the captured address's host name is
                    // used, so the final hostName is never null.
                    if (hostName == null) {
                        hostName = address2.address.getHostName();
                        hostName.getClass();
                    }
                    addresses.hostName = hostName;
                    return Unit.INSTANCE;
                }
                case 22: {
                    final Cancellable cancellable2 = (Cancellable)this.first;
                    final Holder2 holder2 = (Holder2)this.second;
                    cancellable2.cancel(holder2);
                    return Unit.INSTANCE;
                }
                case 24: {
                    final Holder3 holder3 = (Holder3)this.first;
                    final Task task = (Task)this.second;
                    final Throwable t2 = (Throwable)o;
                    // As in case 12, the cause is ignored and the pending task is always removed
                    // from the handler.
                    holder3.handler.removeCallbacks(task);
                    return Unit.INSTANCE;
                }
                case 25: {
                    final Gate gate = (Gate)this.first;
                    final Link link = (Link)this.second;
                    final Event event3 = (Event)o;
                    gate.links.unregister(link);
                    // The link is unregistered before the flag is set, so anything reacting to the
                    // flag no longer sees the link.
                    gate.flag.setValue(Boolean.TRUE);
                    return new Wrapper(2, gate, link);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
        throw new IllegalArgumentException("Unknown id: " + this.id);
    }

    /**
     * The id must match the types of first and second expected by that case.
     */
    public LibraryDispatchingLambda(final int id, final Object first, final Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    // Rethrows checked exceptions (such as a failed channel read) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown. The return type only
        // lets callers write "throw rethrow(...)"; this method never returns.
        throw (T) thrown;
    }
}
