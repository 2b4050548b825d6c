/*
 * Composable lambdas as the Kotlin composables call them with the composer in hand (the runtime's
 * rememberComposableLambda is @Composable, which a Kotlin function that takes the composer itself
 * cannot call).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdas {
    /** The block as a tracked composable lambda remembered under key. */
    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
