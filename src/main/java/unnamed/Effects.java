/*
 * Effects as the Kotlin composables call them with the composer in hand (the runtime's
 * DisposableEffect is @Composable, which a Kotlin function that takes the composer itself cannot call).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function1;

public final class Effects {
    /** Runs effect when key enters the composition or changes; its result is disposed on leaving or change. */
    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }
}
