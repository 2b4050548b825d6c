/*
 * Composable content lambda that captures the arguments of ListSectionLayout.ListSection and
 * replays them whenever it is invoked with a Composer and an Integer. Each call passes the same
 * captured list, title, profile, enabled flag, click callback, alignment and modifier.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRenderLambda implements Function2 {
    public final List items;
    public final String title;
    public final UserProfile theme;
    public final boolean enabled;
    public final Function0 onClick;
    public final Alignment2D state;
    public final Modifier style;

    public ContentRenderLambda(List list, String str, UserProfile userProfile, boolean z, Function0 function0, Alignment2D alignment2D, Modifier alignerBase, int flags) {
        this.items = list;
        this.title = str;
        this.theme = userProfile;
        this.enabled = z;
        this.onClick = function0;
        this.state = alignment2D;
        this.style = alignerBase;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The change flags are derived from a constant, not from the incoming Integer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1597441);
        ListSectionLayout.ListSection(this.items, this.title, this.theme, this.enabled, this.onClick, this.state, this.style, composer, changed);
        // Function2 must return a value; Unit stands for no result.
        return Unit.INSTANCE;
    }
}
