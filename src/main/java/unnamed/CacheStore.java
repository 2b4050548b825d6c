package unnamed;

import java.util.List;
import java.util.Map;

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

    List getAll();

    Object updateTextAt(long ownerId, long entryId, String text, int position, SuspendLambda2 continuation);

    boolean contains(long ownerId, long entryId);

    Object updateText(long ownerId, long entryId, String text, SuspendLambda2 continuation);

    Object loadBefore(long ownerId, long entryId, PageCursor cursor, Continuation2 continuation);

    Object trimTo(long ownerId, long entryId, int count, TrimContinuation continuation);

    Object deleteRange(long ownerId, long entryId, Continuation2 continuation);

    Object insertItem(long ownerId, long entryId, ItemRecord item, PageCursor cursor, SuspendLambda2 continuation);

    ItemStream streamItem(ItemRecord item, PageCursor cursor);

    Object loadPage(long ownerId, long entryId, PageCursor cursor, Continuation2 continuation);

    Map snapshot();

    void setMode(int mode);

    void setLimit(int limit);

    void reset();

    void record(int type, long entryId, String text);

    Object updateWithPage(long ownerId, long entryId, String text, PageCursor cursor, SuspendLambda2 continuation);

    void remove(String key);

    void putCount(String key, int count);

    Object applyChange(long ownerId, ChangeSet change, Continuation2 continuation);

    String getCurrentKey();

    Object fetchByKey(String key, Continuation2 continuation);

    void shutdown();

    String getLastKey();

    void putItem(long ownerId, ItemRecord item);

    String getName();

    Object query(long sessionId, long retentionWindowMs, String cacheControlHeader, QueryContinuation cacheCallback);

    String resolveKey(long ownerId, String key);

    StoreConfig getConfig();

    boolean isEmpty();
}
