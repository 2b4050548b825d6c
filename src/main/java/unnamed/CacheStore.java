/*
 * Declares the contract of a store that extends NetworkGateway. It covers lifecycle calls,
 * StateStream getters for observing the store, paged and streamed access driven by a PageCursor,
 * changes addressed by an owner id and an entry id, and string-keyed lookups. Methods with a
 * trailing Continuation are Kotlin suspend functions as seen from Java. Each of them returns
 * either its result or the coroutine suspension marker, and callers must handle both.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;

public interface CacheStore extends NetworkGateway {

    void invalidate();

    void refresh();

    PagedSource pagedSource(int index, PageCursor cursor);

    ItemStream streamByIndex(int index, PageCursor cursor);

    StateStream observeSelection();

    StateStream observeErrors();

    StateStream observeItems();

    StateStream observeStatus();

    void start();

    StateStream observeConnection();

    void clear();

    StateStream observeCount();

    StateStream observeProgress();

    void flush();

    /**
     * The List here and the Map from snapshot are raw types with no element type, so callers must
     * cast the entries themselves.
     */
    List getAll();

    Object updateTextAt(long ownerId, long entryId, String text, int position, Continuation continuation);

    boolean contains(long ownerId, long entryId);

    Object updateText(long ownerId, long entryId, String text, Continuation continuation);

    Object loadBefore(long ownerId, long entryId, PageCursor cursor, Continuation continuation);

    Object trimTo(long ownerId, long entryId, int count, Continuation continuation);

    Object deleteRange(long ownerId, long entryId, Continuation continuation);

    Object insertItem(long ownerId, long entryId, ItemRecord item, PageCursor cursor, Continuation continuation);

    ItemStream streamItem(ItemRecord item, PageCursor cursor);

    Object loadPage(long ownerId, long entryId, PageCursor cursor, Continuation continuation);

    Map snapshot();

    void setMode(int mode);

    void setLimit(int limit);

    void reset();

    void record(int type, long entryId, String text);

    Object updateWithPage(long ownerId, long entryId, String text, PageCursor cursor, Continuation continuation);

    void remove(String key);

    void putCount(String key, int count);

    Object applyChange(long ownerId, ChangeSet change, Continuation continuation);

    String getCurrentKey();

    Object fetchByKey(String key, Continuation continuation);

    void shutdown();

    String getLastKey();

    void putItem(long ownerId, ItemRecord item);

    String getName();

    Object query(long sessionId, long retentionWindowMs, String cacheControlHeader, QueryContinuation cacheCallback);

    String resolveKey(long ownerId, String key);

    StoreConfig getConfig();

    boolean isEmpty();
}
