package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PairAction implements Function2 {

    public final int kind;
    public final AlignerBase target;

    /**
     * tag is accepted but not stored.
     */
    public PairAction(int tag, int kind, AlignerBase target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int selected = this.kind;
        Unit unit = Unit.INSTANCE;
        AlignerBase target = this.target;
        b42 composer = (b42) obj;
        ((Integer) obj2).getClass();
        switch (selected) {
            case 0:
                // Kinds 0 and 1 pass ts2.J(1), while kinds 2 and up pass ts2.J(7).
                CatalogUiKt.skeletonLoader(target, composer, ts2.J(1));
                return unit;
            case 1:
                AlignerViewsKt.alignerView(target, composer, ts2.J(1));
                return unit;
            case 2:
                AlignerPanelsKt.alignerPanel(target, composer, ts2.J(7));
                return unit;
            default:
                CaptureAnimations.ReceiptShine(target, composer, ts2.J(7));
                return unit;
        }
    }
}
