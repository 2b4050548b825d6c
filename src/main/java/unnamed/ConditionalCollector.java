/*
 * Packs two Function0 actions into one class, picked by the constructor used: kind 0 handles a
 * page eviction request and kind 1 chooses between two callbacks. The fields source and target are
 * untyped and are cast back in invoke according to kind. Kind 0 reads the owner's current sync and
 * shell snapshots each time it runs. It either schedules an eviction job once per page index,
 * calls the owner's eviction callback directly, or hands the item to the fallback callback.
 */
package unnamed;

import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.EmptyList;

public final class ConditionalCollector implements Function0 {
    public final int kind;
    public final Object source;
    public final boolean flag;
    public final ContentLambda callback;
    public final Object target;

    /**
     * Kind 0 constructor: source must be an EvictionOwner (null is allowed) and target an
     * EvictionItem, because invoke casts them back on that basis.
     */
    public ConditionalCollector(final EvictionOwner source, final boolean b, final ContentLambda callback, final EvictionItem target) {
        this.kind = 0;
        this.source = source;
        this.flag = b;
        this.callback = callback;
        this.target = target;
    }

    /**
     * Kind 1 constructor: source is the fallback action and target holds the String that goes to
     * callback when the flag is set.
     */
    public ConditionalCollector(final boolean b, final ContentLambda callback, final Function0 source, final MutableState target) {
        this.kind = 1;
        this.flag = b;
        this.callback = callback;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final EvictionOwner evictionOwner = (EvictionOwner)this.source;
                final EvictionItem evictionItem = (EvictionItem)this.target;
                // A null owner or a set flag skips eviction entirely, and the item goes to
                // callback instead. Apart from that case, a missing page index or missing page
                // produces no call at all.
                if (evictionOwner != null && !this.flag) {
                    final int pageIndex = evictionItem.pageIndex;
                    final CacheStore cacheStore = evictionOwner.cacheStore;
                    final PageIndex pages = ((SyncSnapshot) cacheStore.getSyncRequestState().value.getValue()).pages;
                    if (pages != null) {
                        final Page page = pages.getPage(pageIndex);
                        if (page != null) {
                            if (ComposeUtils.cornerExtraSmallShape(page) != null) {
                                final PageGroup pageGroup = ClickableKt.findGroup(pages, pageIndex);
                                Collection filterVisibleItems;
                                if (pageGroup != null) {
                                    filterVisibleItems = ComposeUtils.filterVisibleItems(pageGroup);
                                }
                                else {
                                    filterVisibleItems = null;
                                }
                                // A page whose group has no visible items, or no group at all
                                // (treated as an empty list), is deferred to a scheduled job
                                // rather than evicted at once.
                                if ((filterVisibleItems == null ? EmptyList.INSTANCE : filterVisibleItems).isEmpty()) {
                                    // Without a session revision nothing is scheduled and nothing
                                    // is evicted; the method just returns.
                                    final Long sessionRevision = ((ShellSnapshot) cacheStore.getShellState().value.getValue()).sessionRevision;
                                    if (sessionRevision != null) {
                                        final long longValue = sessionRevision;
                                        // If add reports that scheduled did not change, the index
                                        // is already there, so a second job for the same page is
                                        // not launched.
                                        if (!evictionOwner.scheduled.add(pageIndex)) {
                                            return Unit.INSTANCE;
                                        }
                                        ComposeUtils.launchCoroutine$default(evictionOwner.scope, null, null, new EvictionScheduler(evictionOwner, longValue, pageIndex, null), 3);
                                    }
                                    return Unit.INSTANCE;
                                }
                            }
                            // Reached when the page has no extra-small-corner shape or its group
                            // still has visible items, so eviction happens right away.
                            evictionOwner.evictionCallback.invoke(pageIndex);
                        }
                    }
                }
                else {
                    this.callback.invoke(evictionItem);
                }
                return Unit.INSTANCE;
            }
            default: {
                final Function0 clock2 = (Function0)this.source;
                final MutableState state = (MutableState)this.target;
                // Kind 1: with the flag set, the current string in the state goes to callback;
                // otherwise the stored function runs with no argument.
                if (this.flag) {
                    this.callback.invoke((String) state.getValue());
                }
                else {
                    clock2.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
