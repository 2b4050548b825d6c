/*
 * Orders items by area, the product of the format's v and w, or -1 when either is -1, so unknown
 * sizes sort below any positive area. a reports isHighDensity as 0 or 1, and b returns false for
 * any ResolutionItem.
 */
package unnamed;

public final class ResolutionItem extends vr1 implements Comparable {
    public final int area;
    public final int isHighDensity;

    public ResolutionItem(int groupIndex, uz8 trackGroup, int trackIndex, sr1 trackSelectionParameters, int support) {
        super(groupIndex, trackGroup, trackIndex);
        this.isHighDensity = cx.n(support, trackSelectionParameters.C) ? 1 : 0;
        pk2 format = this.a0;
        this.area = (format.v == -1 || format.w == -1) ? -1 : format.v * format.w;
    }

    @Override
    public final boolean b(vr1 candidate) {
        ResolutionItem resolutionItem = (ResolutionItem) candidate;
        return false;
    }

    @Override
    public final int a() {
        return this.isHighDensity;
    }

    @Override
    public final int compareTo(Object obj) {
        return Integer.compare(this.area, ((ResolutionItem) obj).area);
    }
}
