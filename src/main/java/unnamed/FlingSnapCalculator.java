/*
 * Computes a snapped two-dimensional position packed into a long, with x in the high 32 bits and y
 * in the low 32 bits. calculate shifts the y of the initial offset by a fixed amount. Then, for
 * each axis, it tries a head candidate, a tail candidate and a side-dependent fallback in order,
 * keeping the first result that fits the available span. The packed result is reported to the
 * listener, combined with velocity, before it is returned. All snappers are built once in the
 * constructor and never change.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class FlingSnapCalculator implements FlingCalculator {
    public final int offset;
    public final MutableAnchorState anchor;
    public final SnapListener listener;
    public final EdgeSnapper startEdgeSnapper;
    public final EdgeSnapper endEdgeSnapper;
    public final PairSnapper startSnapper;
    public final PairSnapper endSnapper;
    public final Snapper lowerSnapper;
    public final Snapper upperSnapper;
    public final SnapPolicy headPolicy;
    public final SnapPolicy tailPolicy;

    @Override
	public final long calculate(Rect2 layoutSize, long initialOffset, LayoutDirection2 layoutDirection, long velocity) {
        AnchorState state = this.anchor;
        if (state != null) {
            state.getValue();
        }

        // Keeps the high half and adds offset to the low half, masking so a carry cannot spill
        // into x; for example x=10, y=20 with offset 5 gives x=10, y=25.
        long targetOffset = (((long)((int)(initialOffset >> 32))) << 32) | ((((int)(initialOffset & 4294967295L)) + this.offset) & 4294967295L);
        int crossAxis = (int) (layoutSize.center() >> 32);
        int newOffsetX = (int) (targetOffset >> 32);
        // Chooses the lower snapper when the high half of the layout center is below half of the
        // target x; with target x 300, a center x of 120 picks lower and 160 picks upper.
        Snapper fallbackSnapper = (crossAxis < newOffsetX / 2) ? this.lowerSnapper : this.upperSnapper;

        List snappers = CollectionsKt.listOf(new HeadSnapper[]{this.headPolicy, this.tailPolicy, fallbackSnapper});
        int currentOffsetX = 0;
        for (int i = 0; i < snappers.size(); i++) {
            HeadSnapper snapper = (HeadSnapper) snappers.get(i);
            int currentVelocityX = (int) (velocity >> 32);
            currentOffsetX = snapper.offsetFor(layoutSize, targetOffset, currentVelocityX, layoutDirection);
            // The fallback, last in the list, is kept even if it fails the range test, so
            // currentOffsetX always ends up holding some candidate's result.
            if (i == snappers.size() - 1) {
                break;
            }
            // A candidate is accepted when it is non-negative and, added to the high half of
            // velocity, stays within the target x; with target 300 and velocity 100, an offset of
            // 150 fits and 250 does not.
            boolean valid = currentOffsetX >= 0 && currentVelocityX + currentOffsetX <= newOffsetX;
            if (valid) {
                break;
            }
        }

        int mainAxis = (int) (layoutSize.center() & 4294967295L);
        int newOffsetY = (int) (targetOffset & 4294967295L);
        // Same side test for the y axis, using the low halves and choosing between the start and
        // end edge snappers.
        EdgeSnapper crossAxisSnapper = (mainAxis < newOffsetY / 2) ? this.startEdgeSnapper : this.endEdgeSnapper;

        List snappers2 = CollectionsKt.listOf(new TailSnapper[]{this.startSnapper, this.endSnapper, crossAxisSnapper});
        int currentOffsetY = 0;
        for (int i = 0; i < snappers2.size(); i++) {
            TailSnapper snapper = (TailSnapper) snappers2.get(i);
            int currentVelocityY = (int) (velocity & 4294967295L);
            currentOffsetY = snapper.offsetFor(layoutSize, targetOffset, currentVelocityY);
            if (i == snappers2.size() - 1) {
                break;
            }
            boolean valid = currentOffsetY >= 0 && currentVelocityY + currentOffsetY <= newOffsetY;
            if (valid) {
                break;
            }
        }

        // Packs the chosen x into the high half and y into the low half, the same layout as the
        // input offset.
        long result = (((long)(currentOffsetX)) << 32) | ((currentOffsetY & 4294967295L));
        this.listener.onCalculated(layoutSize, DelayUtils.combine(result, velocity));
        return result;
    }

    public FlingSnapCalculator(DensityScope density, int offset, MutableAnchorState anchor, SnapListener listener) {
        // 48 density-independent units are rounded to whole pixels and used as the spacing of both
        // edge snappers.
        float initialEdgeSpacing = 48;
        int edgeSpacing = density.roundToPx(initialEdgeSpacing);
        this.offset = offset;
        this.anchor = anchor;
        this.listener = listener;
        this.headPolicy = new SnapPolicy(ConstantHolder.leadingEdge, ConstantHolder.leadingEdge);
        this.tailPolicy = new SnapPolicy(ConstantHolder.trailingEdge, ConstantHolder.trailingEdge);
        this.lowerSnapper = new Snapper(Globals.lowerAnchor);
        this.upperSnapper = new Snapper(Globals.upperAnchor);
        Anchor start = ConstantHolder.startAnchor;
        Anchor end = ConstantHolder.endAnchor;
        // The two pair snappers take the same two anchors in opposite order.
        this.startSnapper = new PairSnapper(start, end);
        this.endSnapper = new PairSnapper(end, start);
        this.startEdgeSnapper = new EdgeSnapper(start, edgeSpacing);
        this.endEdgeSnapper = new EdgeSnapper(end, edgeSpacing);
    }
}
