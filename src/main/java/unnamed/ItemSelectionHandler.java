/*
 * Handles picking an item by its integer code. It looks up the code in an index map, then signals
 * the selection channel, invokes the onSelected callback and cancels any job still stored in the
 * job state. Next it records the code as selected and launches a SelectionJob. The launched job is
 * written back into the same job state, so the next selection can cancel it. The selected-code
 * state is both set here and handed to the job.
 */
package unnamed;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemSelectionHandler implements Function1 {
    public final CacheReader $config;
    public final CoroutineScopeProvider $coroutineScope;
    public final Map $indexMap;
    public final MutableBooleanState $jobState;
    public final SelectionSource $onSelect;
    public final Function1 $onSelected;
    public final PollingDelegate $scrollJob;
    public final boolean $scrollToTop;
    public final MutableBooleanState $selectedCode;
    public final int $top;

    public ItemSelectionHandler(Map map, SelectionSource selectionSource, Function1 floatSink, CoroutineScopeProvider coroutineScopeProvider, MutableBooleanState mutableBooleanState, PollingDelegate pollingDelegate, MutableBooleanState mutableBooleanState2, CacheReader cacheReader, boolean scrollToTop, int top) {
        this.$indexMap = map;
        this.$onSelect = selectionSource;
        this.$onSelected = floatSink;
        this.$coroutineScope = coroutineScopeProvider;
        this.$jobState = mutableBooleanState;
        this.$scrollJob = pollingDelegate;
        this.$selectedCode = mutableBooleanState2;
        this.$config = cacheReader;
        this.$scrollToTop = scrollToTop;
        this.$top = top;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = (Integer) obj;
        Integer num = (Integer) this.$indexMap.get(Integer.valueOf(intValue));
        // Codes missing from the map are ignored: nothing is sent, cancelled or recorded.
        if (num == null) {
            return Unit.INSTANCE;
        }
        // trySend does not suspend, and its result is ignored, so a send the channel cannot accept
        // is simply dropped.
        this.$onSelect.channel.trySend(Unit.INSTANCE);
        this.$onSelected.invoke(Integer.valueOf(intValue));
        MutableBooleanState mutableBooleanState = this.$jobState;
        CoroutineJob job = (CoroutineJob) mutableBooleanState.getValue();
        // The previous job is cancelled before a new one starts, so two selection jobs started
        // from here never both stay active.
        if (job != null) {
            job.cancelInternal(null);
        }
        this.$scrollJob.markSelected(intValue);
        this.$selectedCode.setValue(Integer.valueOf(intValue));
        CacheReader cacheReader = this.$config;
        MutableBooleanState mutableBooleanState2 = this.$selectedCode;
        // The job gets both the mapped index num and the raw code. Passing 3 as the mask makes
        // launchJob$default fill in its two null arguments with their defaults.
        mutableBooleanState.setValue(ComposeUtils.launchJob$default(this.$coroutineScope, null, null, new SelectionJob(cacheReader, num, this.$scrollToTop, this.$top, intValue, mutableBooleanState2, null), 3));
        return Unit.INSTANCE;
    }
}
