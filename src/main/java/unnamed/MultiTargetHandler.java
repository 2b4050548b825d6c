/*
 * Adapts one stored target object to many callback interfaces at once: each interface method casts
 * target to the type it needs and forwards the call, so callers must only invoke methods that
 * match the object they stored, or a ClassCastException follows. The kind field is read only by
 * dispatchValue and setTimestamp, where it picks which cast and action run; every other method
 * ignores it. Both fields are final, so an instance's role is fixed at construction.
 */
package unnamed;

import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import java.io.File;
import java.util.List;

import ru.obvonex.drivers10.fptr.settings.BluetoothSettingsActivity;
import ru.obvonex.drivers10.fptr.settings.PackageFoldersDialog;
import kotlin.jvm.functions.Function2;

public final class MultiTargetHandler
        implements SettingsHandler, ValueHandler, ResultCallback, ValueTransformer, TrackFactory, ValueConsumer, PublishTarget, TimestampSetter, EventHandler, PackageFoldersDialog.FileTreeAdapter.OnItemClickListener, SizeMeasurer, PositionClamp, CounterIncrementer {

    public final int kind;
    public final Object target;

    /**
     * Always sets kind to 8 whatever the arguments are; marker and j are not stored, so
     * dispatchValue on such an instance only null-checks its argument.
     */
    public MultiTargetHandler(Marker marker, Object obj, long j) {
        this.kind = 8;
        this.target = obj;
    }

    @Override
    public void onResult(Object obj) {
        ((ResultSink) this.target).submit(obj);
    }

    @Override
    public void showSettings(Object obj) {
        BluetoothSettingsActivity.onEnableBluetoothResult((BluetoothSettingsActivity) this.target, (ActivityResult) obj);
    }

    @Override
    public void accept(Object obj) {
        ((ListBuilder) this.target).add((TimedCueGroup) obj);
    }

    @Override
    public Output apply(Object obj) {
        return (Output) ((di) this.target).b(obj);
    }

    @Override
    public void dispatchValue(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // kind chooses the action; any kind not listed here, including 9, falls to default, which
        // expects target to be a List.
        switch (i) {
            case 6:
                Settings settings = (Settings) obj2;
                TargetNode arg2 = (TargetNode) obj;
                arg2.settings = settings;
                break;
            case 7:
                wm1 offset = (wm1) obj2;
                TargetNode renderNode = (TargetNode) obj;
                // Offsets accumulate: each dispatch adds g to offsetX and e to offsetY, so
                // dispatching twice with g = 4 moves offsetX by 8.
                renderNode.offsetX += offset.g;
                renderNode.offsetY += offset.e;
                break;
            // Only checks the argument: getClass() throws NullPointerException on null, and
            // otherwise nothing changes.
            case 8:
                ((TargetNode) obj).getClass();
                break;
            case 10:
                TimelineValues timelineValues = (TimelineValues) obj2;
                ItemSink sink = (ItemSink) obj;
                sink.put(timelineValues);
                break;
            case 11:
                c09 cue = (c09) obj2;
                ItemSink sink2 = (ItemSink) obj;
                sink2.putCue(cue);
                break;
            case 12:
                Group group = (Group) obj2;
                ItemSink sink3 = (ItemSink) obj;
                sink3.putGroup(group);
                break;
            case 13:
                Wrapper wrapper = (Wrapper) obj2;
                ItemSink sink4 = (ItemSink) obj;
                // Forwards the value two levels inside the wrapper, not the wrapper itself.
                sink4.put(wrapper.inner.value);
                break;
            case 14:
                Item item = (Item) obj2;
                ItemSink sink5 = (ItemSink) obj;
                sink5.putItem(item);
                break;
            default:
                List list = (List) obj2;
                ItemSink sink6 = (ItemSink) obj;
                sink6.putAll(list);
                break;
        }
    }

    @Override
    public void setTimestamp(long j, TimeRange timeRange) {
        int i = this.kind;
        Object obj = this.target;
        // Kind 18 lays out against a Renderer's buffer; every other kind treats target as a Track
        // and uses its clock.
        switch (i) {
            case 18:
                TimelineUtils.layout(j, timeRange, ((Renderer) obj).buffer);
                return;
            default:
                TimelineUtils.layout(j, timeRange, ((Track) obj).clock);
                return;
        }
    }

    @Override
    public int measureSize(int i, LayoutDirection2 layoutDirection2) {
        // The first argument passed to measure is always 0.
        return ((Measurer) this.target).measure(0, i, layoutDirection2);
    }

    @Override
    public ImmutableEmpty create(int i, Spec spec, int[] iArr) {
        sr1 context = (sr1) this.target;
        ListBuilder builder = t43.j();
        // Adds one ResolutionItem per slot, indexed 0 to spec.count - 1. iArr must hold at least
        // spec.count values, or the loop throws ArrayIndexOutOfBoundsException.
        for (int i2 = 0; i2 < spec.count; i2++) {
            builder.add(new ResolutionItem(i, spec, i2, context, iArr[i2]));
        }
        return builder.build();
    }

    @Override
    public long clampPosition(long j) {
        VbrSeekTable vbrSeekTable = (VbrSeekTable) this.target;
        // Scales j by rate, divides by 1,000,000, then clamps into [0, count - 1]. With rate 100
        // and j = 2,500,000 the raw value is 250, which a table with count 100 clamps to 99.
        return Constants2.clamp((vbrSeekTable.rate * j) / 1000000, 0L, vbrSeekTable.count - 1);
    }

    public void publishState() {
        Function2 observer = (Function2) this.target;
        // Reading state, joining and writing back all happen under the shared lock, so concurrent
        // calls cannot interleave between the read and the replacement.
        synchronized (TraceFactory.lock) {
            TraceFactory.state = CollectionJoiner.join(TraceFactory.state, observer);
        }
    }

    @Override
    public void incrementCounter(Pulse pulse) {
        Tracker tracker = (Tracker) this.target;
        // Only the increment is locked. record runs after the lock is released, so records may
        // land in a different order than the increments.
        synchronized (tracker.lock) {
            tracker.count++;
        }
        tracker.record(pulse);
    }

    @Override
    public void handleEvent(Event event) {
        ((xb0) this.target).i(event);
    }

    @Override // ru.obvonex.drivers10.fptr.settings.PackageFoldersDialog.FileTreeAdapter.OnItemClickListener
    public void onItemClick(File file) {
        PackageFoldersDialog.showSelectedPath((TextView) this.target, file);
    }

    public MultiTargetHandler(Marker marker, Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public MultiTargetHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object resolve(Object obj) {
        // Makes the same call as apply, but casts the result to Measurement instead of Output.
        return (Measurement) ((di) this.target).b(obj);
    }
}
