/*
 * Composable callback that redraws a session range: invoke takes the Composer from its first
 * argument and passes the stored tag and offsets to SessionViews.sessionRange.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SessionInvoker implements Function2 {
    public final String tag;
    public final long startOffset;
    public final long endOffset;

    public SessionInvoker(int index, long startOffset, long endOffset, String str) {
        this.tag = str;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Flags are always rebuilt from 1; the incoming changed argument is not read.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        String str = this.tag;
        SessionViews.sessionRange(str, this.startOffset, this.endOffset, composer, changed);
        return Unit.INSTANCE;
    }
}
