/*
 * Captures the arguments for one CardScreens.renderSheet call so that o can replay it. o takes its
 * composer from its first argument and ignores the second.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetRenderer implements Function2 {
    public final CatalogProduct theme;
    public final TableOrder content;
    public final UiState state;
    public final boolean enabled;
    public final boolean loading;
    public final boolean dismissible;
    public final Modifier palette;
    public final int widthHint;
    public final int heightHint;

    public PaymentSheetRenderer(CatalogProduct catalogProduct, TableOrder shape, UiState uiState, boolean z, boolean z2, boolean z3, Modifier coroutineScope3, int i, int i2) {
        this.theme = catalogProduct;
        this.content = shape;
        this.state = uiState;
        this.enabled = z;
        this.loading = z2;
        this.dismissible = z3;
        this.palette = coroutineScope3;
        this.widthHint = i;
        this.heightHint = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // widthHint is OR-ed with 1 before ComposeUtils.updateChangedFlags, so a widthHint of 6
        // becomes 7. heightHint is passed through unchanged as the last argument.
        int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.widthHint | 1);
        CardScreens.renderSheet(this.theme, this.content, this.state, this.enabled, this.loading, this.dismissible, this.palette, (Composer) obj, iUpdateChangedFlags, this.heightHint);
        return Unit.INSTANCE;
    }
}
