/*
 * Captures the arguments for CatalogComponentsKt.BundleCard and renders that card whenever o is
 * called with a composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenInvokeAction implements Function2 {
    public final String title;
    public final String subtitle;
    public final String message;
    public final boolean showIcon;
    public final boolean showBorder;
    public final String tag;
    public final String contentDescription;
    public final boolean isVisible;

    public ScreenInvokeAction(String title, String subtitle, String message, boolean showIcon, boolean showBorder, String tag, String contentDescription, boolean isVisible, int i) {
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.showIcon = showIcon;
        this.showBorder = showBorder;
        this.tag = tag;
        this.contentDescription = contentDescription;
        this.isVisible = isVisible;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer2 = (Composer) arg0;
        ((Integer) arg1).getClass();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Passes the eight fields in constructor order, with flags from va3.Q(1) rather than the
        // incoming integer.
        CatalogComponentsKt.BundleCard(this.title, this.subtitle, this.message, this.showIcon, this.showBorder, this.tag, this.contentDescription, this.isVisible, composer2, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
