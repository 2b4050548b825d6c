package unnamed;

import com.google.zxing.common.BitMatrix;
import java.util.ArrayList;

public final class PatternCenterFinder {
    public final BitMatrix image;
    public final ArrayList possibleCenters;
    public final int startX;
    public final int startY;
    public final int minSize;
    public final int maxSize;
    public final float moduleSize;
    public final int[] stateCount;

    public PatternCenterFinder(BitMatrix bitGrid, int i, int i2, int i3, int i4, float f) {
        this.image = bitGrid;
        this.possibleCenters = new ArrayList(5);
        this.startX = i;
        this.startY = i2;
        this.minSize = i3;
        this.maxSize = i4;
        this.moduleSize = f;
        this.stateCount = new int[3];
    }

    /**
     * Each run must lie strictly within half a module of moduleSize; module 4 accepts runs of 3, 4
     * and 5.
     */
    public final boolean matchesModuleSize(int[] iArr) {
        float f = this.moduleSize;
        float f2 = f / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(f - iArr[i]) >= f2) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rechecks a horizontal run triple ending at column i2 vertically from row i; returns a merged
     * center when a close match exists, else stores it and returns null.
     */
    public final CenterCandidate handlePossibleCenter(int i, int i2, int[] iArr) {
        int i3 = iArr[0];
        int i4 = iArr[1];
        int i5 = iArr[2];
        int i6 = i3 + i4 + i5;
        // Horizontal center of the pattern, measured back from its end.
        float f = (i2 - i5) - (i4 / 2.0f);
        int centerX = (int) f;
        // Any vertical run longer than twice the middle horizontal run aborts the check.
        int i7 = i4 * 2;
        BitMatrix bitGrid = this.image;
        int i8 = bitGrid.getHeight();
        int[] iArr2 = this.stateCount;
        iArr2[0] = 0;
        iArr2[1] = 0;
        iArr2[2] = 0;
        int i9 = i;
        while (i9 >= 0 && bitGrid.get(centerX, i9) && iArr2[1] <= i7) {
            iArr2[1] = iArr2[1] + 1;
            i9--;
        }
        // Reaching the top edge while still inside the center run rejects it.
        if (i9 < 0 || iArr2[1] > i7) {
            return null;
        }
        while (i9 >= 0 && !bitGrid.get(centerX, i9) && iArr2[0] <= i7) {
            iArr2[0] = iArr2[0] + 1;
            i9--;
        }
        if (iArr2[0] > i7) {
            return null;
        }
        int i10 = i + 1;
        while (i10 < i8 && bitGrid.get(centerX, i10) && iArr2[1] <= i7) {
            iArr2[1] = iArr2[1] + 1;
            i10++;
        }
        // Reaching the bottom edge inside the center run rejects it too.
        if (i10 == i8 || iArr2[1] > i7) {
            return null;
        }
        while (i10 < i8 && !bitGrid.get(centerX, i10) && iArr2[2] <= i7) {
            iArr2[2] = iArr2[2] + 1;
            i10++;
        }
        int i11 = iArr2[2];
        // The vertical total must be within 40% of the horizontal one; a horizontal total of 15
        // allows 10..20.
        if (i11 > i7 || Math.abs((iArr2[0] + iArr2[1] + i11) - i6) * 5 >= i6 * 2 || !matchesModuleSize(iArr2)) {
            return null;
        }
        float f4 = (i10 - iArr2[2]) - (iArr2[1] / 2.0f);
        float f5 = (iArr[0] + iArr[1] + iArr[2]) / 3.0f;
        ArrayList arrayList = this.possibleCenters;
        for (CenterCandidate centerCandidate : (ArrayList<CenterCandidate>) arrayList) {
            float f6 = centerCandidate.estimatedModuleSize;
            float f7 = centerCandidate.x;
            float f8 = centerCandidate.y;
            // A candidate within one module on both axes and of similar size is averaged with this
            // one instead of being added.
            if (Math.abs(f8 - f4) <= f5 && Math.abs(f - f7) <= f5) {
                float abs = Math.abs(f5 - f6);
                if (abs <= 1.0f || abs <= f6) {
                    return new CenterCandidate((f7 + f) / 2.0f, (f8 + f4) / 2.0f, (f6 + f5) / 2.0f);
                }
            }
        }
        arrayList.add(new CenterCandidate(f, f4, f5));
        return null;
    }
}
