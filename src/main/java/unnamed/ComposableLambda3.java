/*
 * Compose content lambda whose behavior depends on kind. Kind 0 draws the optional content in its
 * own replace group and then the scope. Any other kind renders BottomAppBarSlots with a remembered
 * kind-0 instance built from the same content and scope, so the two kinds nest.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda3 implements Function2 {
    public final int kind;
    public final Function2 content;
    public final ChildRenderer scope;

    public ComposableLambda3(Function2 content, ChildRenderer childRenderer, int kind) {
        this.kind = kind;
        this.content = content;
        this.scope = childRenderer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The int argument holds change flags. (flags & 3) != 2 is passed as the changed
                // value and bit 0 as the second argument. For flags 2 the changed value is false,
                // so the composer may skip to the group end.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Function2 content = this.content;
                    Integer num = 0;
                    // Null and non-null content open replace groups with different keys, so the
                    // composer keeps the two shapes apart. A null content leaves an empty group.
                    if (content == null) {
                        composer.startReplaceGroup(-1102039173);
                    } else {
                        composer.startReplaceGroup(795734342);
                        content.invoke(composer, num);
                    }
                    composer.endReplaceGroup();
                    // The scope always runs after the content group is closed, whether or not
                    // content was present.
                    this.scope.invoke(composer, num);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    SlotTable slotTable = BottomAppBarSlots.slotTable;
                    // Wraps the same content and scope in a kind-0 instance remembered under a
                    // fixed key. This kind only lays out the slot, and the inner kind draws into
                    // it.
                    BottomAppBarSlots.render(Equality.rememberLambda(-459506658, new ComposableLambda3(this.content, this.scope, 0), composer2), composer2, 438);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
