/*
 * Bundles several small callbacks selected by kind. Each one reads the current value from source
 * when invoked instead of caching it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionHandler implements Function1 {
    public final int kind;
    public final Function0 source;

    public ActionHandler(int i, Function0 clock3) {
        this.kind = i;
        this.source = clock3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((DensityScope) obj).getClass();
                // The int is widened and masked to its low 32 bits, so -1 becomes 4294967295
                // rather than a negative long.
                return new j83(((long) ((Number) this.source.invoke()).intValue()) & 4294967295L);
            case 1:
                mu4 drawContext = (mu4) obj;
                drawContext.getClass();
                if (((Number) this.source.invoke()).intValue() <= 0) {
                    drawContext.a();
                }
                return Unit.INSTANCE;
            case 2:
                return this.source.invoke();
            case 3:
                mu4 drawContext2 = (mu4) obj;
                drawContext2.getClass();
                GraphicsHolder graphicsHolder = drawContext2.X;
                long packed = graphicsHolder.getPacked();
                // Width is the high 32 bits of the packed value read as a float and scaled by the
                // source, so width 200 with source 0.25 gives 50. Height is the low 32 bits,
                // unscaled.
                float fIntBitsToFloat = Float.intBitsToFloat((int) (packed >> 32)) * ((Number) this.source.invoke()).floatValue();
                float fIntBitsToFloat2 = Float.intBitsToFloat((int) (graphicsHolder.getPacked() & 4294967295L));
                long jSave = graphicsHolder.client.save();
                graphicsHolder.client.beginFrame().flush();
                // save runs before the try and the restore sits in finally, so the saved token is
                // restored even if a() throws.
                try {
                    ((jf0) graphicsHolder.client.surface).P(0.0f, 0.0f, fIntBitsToFloat, fIntBitsToFloat2, 1);
                    drawContext2.a();
                } finally {
                    BuilderUtil.restore(graphicsHolder.client, jSave);
                }
                return Unit.INSTANCE;
            case 4:
                Ratio ratio = (Ratio) obj;
                ratio.getClass();
                // The result drops three times as fast as the source rises and is clamped to 0..1.
                // Source 0.1 gives 0.7, and any source at or above one third gives 0.
                ratio.set(Geometry.clamp(1.0f - (((Number) this.source.invoke()).floatValue() * 3.0f), 0.0f, 1.0f));
                return Unit.INSTANCE;
            case 5:
                Holder holder = (Holder) obj;
                holder.getClass();
                this.source.invoke();
                return Unit.INSTANCE;
            case 6:
                ((Float) obj).floatValue();
                return Float.valueOf(((Number) this.source.invoke()).floatValue());
            default:
                DensityScope densityScope = (DensityScope) obj;
                return (ns5) this.source.invoke();
        }
    }
}
