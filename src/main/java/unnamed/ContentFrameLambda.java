/*
 * Captures every argument of a content-rendering call so the call can be replayed later with a
 * fresh Composer. invoke takes that composer and an Integer, rebuilds the change bits and forwards
 * the captured values to GroupBuilder.renderContent in constructor order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentFrameLambda implements Function2 {
    public final String label;
    public final Modifier aligner;
    public final LocalConfig localConfig;
    public final Function1 onClick;
    public final int count;
    public final boolean enabled;
    public final int width;
    public final int height;
    public final ComposeHolder holder;
    public final int changedBits;
    public final int defaultBits;

    /**
     * The eleven values are stored unchanged. changedBits and defaultBits are bit flags for the
     * call, not UI data.
     */
    public ContentFrameLambda(String str, Modifier alignerBase, LocalConfig localConfig, Function1 floatSink, int i, boolean z, int i2, int i3, ComposeHolder composeHolder, int i4, int i5) {
        this.label = str;
        this.aligner = alignerBase;
        this.localConfig = localConfig;
        this.onClick = floatSink;
        this.count = i;
        this.enabled = z;
        this.width = i2;
        this.height = i3;
        this.holder = composeHolder;
        this.changedBits = i4;
        this.defaultBits = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // The Integer argument is null-checked here and not read further.
        num.getClass();
        // Bit 0 is set on the captured changedBits before ComposeBits.interleaveBits converts
        // them, while defaultBits is passed through as captured.
        int i4 = ComposeBits.interleaveBits(this.changedBits | 1);
        GroupBuilder.renderContent(this.label, this.aligner, this.localConfig, this.onClick, this.count, this.enabled, this.width, this.height, this.holder, composer, i4, this.defaultBits);
        return Unit.INSTANCE;
    }
}
