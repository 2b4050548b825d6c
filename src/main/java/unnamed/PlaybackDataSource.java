/*
 * Contract for a data source that reads, writes and sends values keyed by pairs of long ids, and
 * exposes totals, orders, entries and properties. Many operations take a continuation and return
 * Object, so their result comes through that call shape rather than a typed return. It also hands
 * out the several coroutine scopes that callers run work in, together with lifecycle calls for
 * stopping, clearing, resetting and releasing.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public interface PlaybackDataSource extends SourceBase {

    /**
     * Takes the same firstId and secondId pair as the read, load, write and send operations below.
     */
    boolean isReady(long firstId, long secondId);

    Object readBlock(long firstId, long secondId, String value, ClockSource clock, Continuation continuation);

    NutritionInfo getTotals();

    ReadHandle openHandle(int index, ClockSource clock);

    Object sendMessage(long firstId, long secondId, String value, Continuation continuation);

    void close();

    Object applyUpsale(long firstId, long secondId, UpsaleCandidate candidate, ClockSource clock, Continuation continuation);

    void clear();

    /**
     * Unlike readBlock, this takes read options in place of a value string and continuation.
     */
    Object loadBlock(long firstId, long secondId, ClockSource clock, ReadOptions options);

    Object fetchName(String name, Continuation continuation);

    String getTitle();

    CoroutineScope createScope();

    CoroutineScope getScope();

    String getName();

    TableOrder findOrder(UpsaleCandidate candidate, ClockSource clock);

    Object resume(Continuation continuation);

    boolean isActive();

    TableOrder lookupOrder(int index, ClockSource clock);

    Object performWrite(long firstId, long secondId, String value, Continuation continuation);

    void setTag(String tag);

    void setMode(int mode);

    String getId();

    Object writeBlock(long firstId, long secondId, String value, int index, Continuation continuation);

    void applyChange(long id, UpsaleCandidate candidate);

    void reset();

    void setLevel(int level);

    CoroutineScope getJob();

    Pair getPair();

    void stop();

    CoroutineScope getSupervisor();

    Object awaitResult(long firstId, long secondId, Continuation continuation);

    /**
     * Combines a single id with a string into one key string.
     */
    String formatKey(long id, String value);

    CoroutineScope getRootScope();

    List listItems(long id);

    CoroutineScope getIoScope();

    Object processEvent(long id, CacheEvent event, Continuation continuation);

    List getEntries();

    void release();

    void resetState();

    void logState(long id, int index, String value);

    Object fetchValue(long firstId, long secondId, ClockSource clock, Continuation continuation);

    void setLabel(int index, String label);

    Map getProperties();

    void sync();

    CoroutineScope getMainScope();

    void setPair(Pair pair);
}
