/*
 * Composable lambda that builds an im8 key processor from its nine captured fields plus two
 * remembered objects. It returns an rg5 made by i39.Z from a bl8 reference to im8's process
 * method. The zn8 and ul1 instances are created once and reused on later calls.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class jm8 implements no2 {
    public final xy4 X;
    public final wm8 Y;
    public final en8 Z;
    public final boolean a0;
    public final boolean b0;
    public final ws5 c0;
    public final m59 d0;
    public final Function1 e0;
    public final int f0;

    public jm8(xy4 xy, wm8 wm, en8 en, boolean a0, boolean b0, ws5 c0, m59 d0, Function1 e0, int f0) {
        this.X = xy;
        this.Y = wm;
        this.Z = en;
        this.a0 = a0;
        this.b0 = b0;
        this.c0 = c0;
        this.d0 = d0;
        this.e0 = e0;
        this.f0 = f0;
    }

    @Override
    public final Object e(Object scope, Object composer, Object flags) {
        Modifier scope2 = (Modifier) scope;
        Composer composer2 = (Composer) composer;
        ((Integer) flags).getClass();
        // Opened with a fixed key and closed by p(false); the three O() reads must keep this order
        // between the two calls.
        composer2.startReplaceGroup(851809892);
        Object rememberedValue = composer2.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // ob1.a marks an empty slot; only then is a new object created and stored with j0.
        if (rememberedValue == empty) {
            rememberedValue = new zn8();
            composer2.updateRememberedValue(rememberedValue);
        }
        zn8 keyScopeState = (zn8) rememberedValue;
        Object rememberedValue2 = composer2.rememberedValue();
        if (rememberedValue2 == empty) {
            rememberedValue2 = new ul1();
            composer2.updateRememberedValue(rememberedValue2);
        }
        ul1 rememberedState = (ul1) rememberedValue2;
        im8 processor = new im8(this.X, this.Y, this.Z, this.a0, this.b0, keyScopeState, this.c0, this.d0, rememberedState, this.e0, this.f0);
        boolean zChanged = composer2.changedInstance(processor);
        Object rememberedValue3 = composer2.rememberedValue();
        // Recreate the key handler reference whenever the processor changes
        if (zChanged || rememberedValue3 == empty) {
            bl8 reference = new bl8(1, processor, im8.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 0, 2);
            composer2.updateRememberedValue(reference);
            rememberedValue3 = reference;
        }
        Modifier handler = i39.Z((Function1) (yo2) rememberedValue3);
        composer2.endReplaceGroup();
        return handler;
    }
}
