/*
 * The restart blocks of the receipt-photo card's composables (ReceiptPhotoContent): each calls its function
 * again with the arguments it was composed with and the caller's changed flags (forced). Kind 0
 * ReceiptPhotoLayout, 1 ReceiptCameraPreview, 2 ReceiptCtaButton, 3 ProgressDot.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReceiptPhotoRestart implements Function2<Composer, Integer, Unit> {
    private final boolean[] flags;
    private final int changed;
    private final float value;
    private final int kind;
    private Function0 takePhoto;
    private Function0 onCapture;
    private Modifier modifier;

    public ReceiptPhotoRestart(boolean[] flags, int changed, float value, int kind) {
        this.flags = flags;
        this.changed = changed;
        this.value = value;
        this.kind = kind;
    }

    public ReceiptPhotoRestart(boolean[] flags, Function0 takePhoto, Function0 onCapture, Modifier modifier, float widthFraction, int changed) {
        this(flags, changed, widthFraction, 0);
        this.takePhoto = takePhoto;
        this.onCapture = onCapture;
        this.modifier = modifier;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        int forced = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 0:
                ReceiptPhotoContent.ReceiptPhotoLayout(flags[0], flags[1], flags[2], flags[3], flags[4], flags[5], takePhoto, onCapture, modifier, value, composer, forced);
                break;
            case 1: ReceiptPhotoContent.ReceiptCameraPreview(flags[0], flags[1], flags[2], composer, forced); break;
            case 2: ReceiptPhotoContent.ReceiptCtaButton(value, flags[0], flags[1], flags[2], composer, forced); break;
            default: ReceiptPhotoContent.ProgressDot(value, composer, forced);
        }
        return Unit.INSTANCE;
    }
}
