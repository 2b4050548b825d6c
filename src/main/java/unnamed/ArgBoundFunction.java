/*
 * Binds a screen model, two scopes, response data and a changed-flags value so that
 * ScaffoldRenderer.render can later run as a two-argument function. Only the first invoke
 * argument, the Composer, is used; the second is never read.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArgBoundFunction implements Function2 {

    public final int arity;
    public final ScreenModel arg0;
    public final ColumnScope arg1;
    public final RowScope arg2;
    public final HttpResponseData arg3;
    public final int arg4;

    public ArgBoundFunction(ScreenModel arg0, ColumnScope arg1, RowScope arg2, HttpResponseData arg3, int arg4, int arity) {
        this.arity = arity;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        // The stored flags get their lowest bit set before BitUtils.adjust on every call. Both
        // switch branches make the same call, so arity does not change the result.
        int changed = this.arg4;
        switch (this.arity) {
            case 0: {
                Composer composer = (Composer) p1;
                int flags = BitUtils.adjust(changed | 1);
                ScaffoldRenderer.render(this.arg0, this.arg1, this.arg2, this.arg3, composer, flags);
                return unit;
            }
            default: {
                Composer composer = (Composer) p1;
                int flags = BitUtils.adjust(changed | 1);
                ScaffoldRenderer.render(this.arg0, this.arg1, this.arg2, this.arg3, composer, flags);
                return unit;
            }
        }
    }
}
