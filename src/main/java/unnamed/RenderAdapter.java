/*
 * Stores the arguments of one of two render calls and replays them when invoked as a two-argument
 * callback. Each constructor fixes mode to 0 or 1, and the shared Object fields hold different
 * types per mode, which invoke casts back before calling the matching render function.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RenderAdapter implements Function2 {
    public final int mode;
    public final String name;
    public final String label;
    /**
     * source, extra, payload and next are loosely typed because mode 0 stores strings and Clock2
     * values in them, while mode 1 stores a scope, a state holder, a style and a callback.
     */
    public final Object source;
    public final String key;
    public final Object extra;
    public final boolean flag;
    public final Object payload;
    public final FunctionBase next;
    public final int argCount;
    public final int flags;

    public RenderAdapter(String str, String str2, RenderScope renderScope, String str3, RenderStateHolder renderStateHolder, boolean z, DisplayStyle displayStyle, Function2 callback, int i, int i2) {
        this.mode = 1;
        this.name = str;
        this.label = str2;
        this.source = renderScope;
        this.key = str3;
        this.extra = renderStateHolder;
        this.flag = z;
        this.payload = displayStyle;
        this.next = (FunctionBase) callback;
        this.argCount = i;
        this.flags = i2;
    }

    public RenderAdapter(String str, String str2, boolean z, String str3, Function0 clock2, String str4, Function0 clock22, Function0 clock23, int i, int i2) {
        this.mode = 0;
        this.name = str;
        this.label = str2;
        this.flag = z;
        this.key = str3;
        this.extra = clock2;
        this.source = str4;
        this.payload = clock22;
        this.next = (FunctionBase) clock23;
        this.argCount = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.argCount;
        FunctionBase obj3 = this.next;
        Object obj4 = this.payload;
        Object obj5 = this.extra;
        Object obj6 = this.source;
        switch (this.mode) {
            case 0:
                // The first callback argument is the composer and the second is unused; argCount
                // with bit 0 set goes through updateChangedFlags, while flags is passed unchanged.
                RenderAdapters.render(this.name, this.label, this.flag, this.key, (Function0) obj5, (String) obj6, (Function0) obj4, (Function0) obj3, (Composer) obj, ComposeUtils.updateChangedFlags(i | 1), this.flags);
                return unit;
            default:
                RenderAdaptersKt.render(this.name, this.label, (RenderScope) obj6, this.key, (RenderStateHolder) obj5, this.flag, (DisplayStyle) obj4, (Function2) obj3, (Composer) obj, ComposeUtils.updateChangedFlags(i | 1), this.flags);
                return unit;
        }
    }
}
