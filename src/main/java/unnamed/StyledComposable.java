/*
 * Stores every argument of AnimationUtil.render so the Compose runtime can replay the call with
 * each new Composer it passes to invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class StyledComposable implements Function2 {

    public final ContentLabel label;
    public final Lambda0 shape;
    public final long elevation;
    public final Modifier handler;
    public final boolean inSelectableGroup;
    public final long elevationRes;
    public final StyleColors resolvedElevation;
    public final float positionInLine;
    public final ChildRenderer rendererRef;
    /**
     * Used as the changed-flags mask. invoke ORs in bit 0 and runs it through updateChangedFlags;
     * for example, 4 becomes 5 before the update.
     */
    public final int fileRef;

    public StyledComposable(ContentLabel label, Lambda0 shape, long elevation, Modifier handler,
        boolean inSelectableGroup, long elevationRes, StyleColors resolvedElevation,
        float positionInLine, ChildRenderer rendererRef, int fileRef) {
        this.label = label;
        this.shape = shape;
        this.elevation = elevation;
        this.handler = handler;
        this.inSelectableGroup = inSelectableGroup;
        this.elevationRes = elevationRes;
        this.resolvedElevation = resolvedElevation;
        this.positionInLine = positionInLine;
        this.rendererRef = rendererRef;
        this.fileRef = fileRef;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer b = (Composer) composer;
        ((Integer) changed).getClass();
        int chrc = RecomposeScopeImplKt.updateChangedFlags(fileRef | 1);
        AnimationUtil.render(label, shape, elevation, handler, inSelectableGroup, elevationRes, resolvedElevation, positionInLine, rendererRef, b, chrc);
        // The result is always VoidResult.INSTANCE, whatever render did.
        return VoidResult.INSTANCE;
    }
}
