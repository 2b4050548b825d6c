package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

/**
 * One Function0 holding two computations. The constructor used fixes variant and decides what
 * index, primary, secondary and tertiary hold.
 */
public final class LazyValueComputation implements Function0 {
    public final int variant;
    public final Object index;
    public final int primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * variant 1: map key, scroll bounds and viewport size source.
     */
    public LazyValueComputation(SnapshotStateMap stateMap, int i, ScrollState scrollState, PollingDelegate pollingDelegate) {
        this.variant = 1;
        this.index = stateMap;
        this.primary = i;
        this.secondary = scrollState;
        this.tertiary = pollingDelegate;
    }

    /**
     * variant 0: text being parsed, parse state, field index and spec.
     */
    public LazyValueComputation(String str, ParseState parseState, int i, FieldSpec fieldSpec) {
        this.variant = 0;
        this.index = str;
        this.secondary = parseState;
        this.primary = i;
        this.tertiary = fieldSpec;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Produces an error message naming the field's token type and the spec's
                // description.
                StringBuilder sb = DataClassHelpers.builder("Can not interpret the string '", (String) this.index, "' as ");
                TokenType type = (TokenType) ((ParseState) this.secondary).fields.get(this.primary);
                sb.append(type.name);
                sb.append(": ");
                sb.append(((FieldSpec) this.tertiary).describe());
                return sb.toString();
            default:
                // Returns null when the map has no entry for the key.
                KeyRequest key = (KeyRequest) ((SnapshotStateMap) this.index).get(this.primary);
                if (key != null) {
                    Dp dp = DimensConstants.defaultSpacing;
                    // A viewport size of 0 also yields null. Example: first = 300, second = 100,
                    // viewport = 400 gives 50 + 300 − 200 = 150, then clamped to 0..maxValue.
                    if (((PollingDelegate) this.tertiary).intValue() != 0) {
                        int intValue = ((Number) key.first).intValue();
                        // Centers the item in the viewport, clamped to the scrollable range
                        return RangesKt.coerceIn(((Number) key.second).intValue() / 2 + intValue - ((PollingDelegate) this.tertiary).intValue() / 2, 0, ((ScrollState) this.secondary).maxValue.intValue());
                    }
                }
                return null;
        }
    }
}
