/*
 * The catalog header slot CatalogPanel remembers when the header state has items: the catalog's languages.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderLambda implements Function2 {
    public final KioskSession viewModel;
    public final MutableState filtersState;
    public final State headerState;
    public final State catalogState;
    public final int kind;

    public HeaderLambda(KioskSession viewModel, MutableState filtersState, State headerState, State catalogState, int kind) {
        this.viewModel = viewModel;
        this.filtersState = filtersState;
        this.headerState = headerState;
        this.catalogState = catalogState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            CatalogComponentsKt.LocaleChips(this.viewModel, this.filtersState, this.headerState, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
