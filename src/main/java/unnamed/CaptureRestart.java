/*
 * The restart blocks of the capture screen's composables (CaptureAnimations): each calls its function again
 * with the arguments it was composed with and the caller's changed flags (forced). Kind 0 countdownNumber,
 * 1 primaryActionButton, 2 secondaryActionButton, 3 shutterButton, 4 timerToggle, 5 buttonLabel,
 * 7 cameraCaptureScreen (shineOverlay's is PairAction).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class CaptureRestart implements Function2<Composer, Integer, Unit> {
    private final int kind;
    private final int changed;
    private int count;
    private Modifier modifier;
    private boolean flag;
    private Function0 onClick;
    private String text;
    private long color;
    private MutableSharedFlow event;
    private String hint;
    private Function2 onResult;
    private Function1 onCapture;
    private int defaults;

    public CaptureRestart(int count, int changed, Modifier modifier, int kind) {
        this.count = count;
        this.changed = changed;
        this.modifier = modifier;
        this.kind = kind;
    }

    public CaptureRestart(boolean flag, Function0 onClick, int changed, int kind) {
        this.flag = flag;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    public CaptureRestart(String text, long color, int changed, int kind) {
        this.text = text;
        this.color = color;
        this.changed = changed;
        this.kind = kind;
    }

    public CaptureRestart(MutableSharedFlow event, String title, String hint, boolean enabled, Function0 onClose, Function2 onResult,
                          Function1 onCapture, int changed, int defaults) {
        this.event = event;
        this.text = title;
        this.hint = hint;
        this.flag = enabled;
        this.onClick = onClose;
        this.onResult = onResult;
        this.onCapture = onCapture;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = 7;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        int forced = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 0: CaptureAnimations.countdownNumber(count, forced, composer, modifier); break;
            case 1: CaptureAnimations.primaryActionButton(flag, onClick, composer, forced); break;
            case 2: CaptureAnimations.secondaryActionButton(flag, onClick, composer, forced); break;
            case 3: CaptureAnimations.shutterButton(flag, onClick, composer, forced); break;
            case 4: CaptureAnimations.timerToggle(flag, onClick, composer, forced); break;
            case 5: CaptureAnimations.buttonLabel(text, color, composer, forced); break;
            default: CaptureAnimations.cameraCaptureScreen(event, text, hint, flag, onClick, onResult, onCapture, composer, forced, defaults);
        }
        return Unit.INSTANCE;
    }
}
