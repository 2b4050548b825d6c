/*
 * Restarts a composable by holding every argument of a ContentComposables.invokeContent call and
 * replaying that call when invoked with a Composer and an Integer. The four switch branches
 * contain the same call, so variant only chooses which of several identical branches runs. Each
 * replay forces bit 0 of the stored changed flags, passes the result through updateChangedFlags,
 * hands it and flags to invokeContent, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRestartLambda implements Function2 {
    /**
     * Any value is accepted: 0, 1 and 2 hit explicit cases and everything else falls to default,
     * and all of them behave alike.
     */
    public final int variant;
    public final ContentState state;
    public final int id;
    public final long kiosk;
    public final ContentSource content;
    public final Function0 header;
    /**
     * Change-flag bits captured from the original call; they stay unchanged here and are adjusted
     * again on every replay.
     */
    public final int changed;
    public final int flags;

    public ContentRestartLambda(ContentState state, int id, long kiosk, ContentSource content, Function0 header, int changed, int flags, int variant) {
        this.variant = variant;
        this.state = state;
        this.id = id;
        this.kiosk = kiosk;
        this.content = content;
        this.header = header;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing 1 sets the lowest bit whatever changed holds, e.g. 4 becomes 5 and 5
                // stays 5, before updateChangedFlags rewrites the value.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ContentComposables.invokeContent(this.state, this.id, this.kiosk, this.content, this.header, composer, updatedChanged, this.flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ContentComposables.invokeContent(this.state, this.id, this.kiosk, this.content, this.header, composer2, updatedChanged2, this.flags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedChanged3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ContentComposables.invokeContent(this.state, this.id, this.kiosk, this.content, this.header, composer3, updatedChanged3, this.flags);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedChanged4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ContentComposables.invokeContent(this.state, this.id, this.kiosk, this.content, this.header, composer4, updatedChanged4, this.flags);
                return Unit.INSTANCE;
        }
    }
}
