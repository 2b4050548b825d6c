/*
 * Composable body called with a Composer and change flags. It reads the selector from the current
 * theme and passes it to ResultKt.provideContent, together with the stored duration and a
 * remembered content slot built from the builder and renderer.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScopedTransitionContent implements Function2 {
    public final long $durationMillis;
    public final Function3 $contentState;
    public final ContentBuilder $contentBuilder;

    public ScopedTransitionContent(long j, ContentBuilder contentBuilder, Function3 contentRenderer) {
        this.$durationMillis = j;
        this.$contentBuilder = contentBuilder;
        this.$contentState = contentRenderer;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The second argument is true unless the two low flag bits equal 2. When shouldExecute
        // declines, the whole group is skipped and nothing is provided.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Selector selector = ((ThemeValues) composer.consume(ThemeLocals.localTheme)).selector;
            ComposableLambda rememberLinkedState = CatalogUtilsKt.rememberLinkedState(417635459, new ContentLambda(2, this.$contentBuilder, this.$contentState), composer);
            ResultKt.provideContent(this.$durationMillis, selector, rememberLinkedState, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
