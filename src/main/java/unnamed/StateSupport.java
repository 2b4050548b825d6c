/*
 * State helpers as the Kotlin composables call them with the composer in hand (the runtime's
 * collectAsState is @Composable, which a Kotlin function that takes the composer itself cannot call).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlinx.coroutines.flow.StateFlow;

public final class StateSupport {
    /** The flow's value as composition state, collected in the composition's context. */
    public static State collectAsState(StateFlow flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }
}
