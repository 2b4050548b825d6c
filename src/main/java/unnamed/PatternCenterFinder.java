/*
 * Confirms centers of a square pattern in a BitMatrix, where set pixels form a middle run between
 * unset runs. handlePossibleCenter takes a horizontal run triple and re-measures it vertically
 * through its middle. It checks the result against the horizontal size and moduleSize.
 * possibleCenters persists across calls, so a center is returned only once a second nearby
 * sighting averages with a stored one.
 */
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
    /**
     * Scratch counts for the vertical runs above, through and below the center; overwritten on
     * every call.
     */
    public final int[] stateCount;

    public PatternCenterFinder(BitMatrix image, int startX, int startY, int minSize, int maxSize, float moduleSize) {
        this.image = image;
        this.possibleCenters = new ArrayList(5);
        this.startX = startX;
        this.startY = startY;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.moduleSize = moduleSize;
        this.stateCount = new int[3];
    }

    /**
     * Each run must be strictly within half a module of moduleSize: with moduleSize 4 only runs of
     * 3, 4 or 5 pass.
     */
    public final boolean matchesModuleSize(int[] runLengths) {
        float moduleSize = this.moduleSize;
        float maxVariance = moduleSize / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(moduleSize - runLengths[i]) >= maxVariance) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rechecks a horizontal run triple ending at endX vertically from that row; returns a merged
     * center when a close match exists, else stores it and returns null.
     */
    public final CenterCandidate handlePossibleCenter(int row, int endX, int[] runLengths) {
        int firstRun = runLengths[0];
        int middleRun = runLengths[1];
        int lastRun = runLengths[2];
        int horizontalTotal = firstRun + middleRun + lastRun;
        // Horizontal center of the pattern, measured back from its end.
        float exactCenterX = (endX - lastRun) - (middleRun / 2.0f);
        int centerX = (int) exactCenterX;
        // Any vertical run longer than twice the horizontal middle run aborts; a middle run of 4
        // allows at most 8.
        int maxRun = middleRun * 2;
        BitMatrix image = this.image;
        int height = image.getHeight();
        int[] verticalRuns = this.stateCount;
        verticalRuns[0] = 0;
        verticalRuns[1] = 0;
        verticalRuns[2] = 0;
        int upY = row;
        // The row's own pixel is counted here, so the downward scan starts at row + 1.
        while (upY >= 0 && image.get(centerX, upY) && verticalRuns[1] <= maxRun) {
            verticalRuns[1] = verticalRuns[1] + 1;
            upY--;
        }
        // A middle run that reaches the top edge is cut off, so no center is reported; the bottom
        // edge is treated the same way below.
        if (upY < 0 || verticalRuns[1] > maxRun) {
            return null;
        }
        while (upY >= 0 && !image.get(centerX, upY) && verticalRuns[0] <= maxRun) {
            verticalRuns[0] = verticalRuns[0] + 1;
            upY--;
        }
        if (verticalRuns[0] > maxRun) {
            return null;
        }
        int downY = row + 1;
        while (downY < height && image.get(centerX, downY) && verticalRuns[1] <= maxRun) {
            verticalRuns[1] = verticalRuns[1] + 1;
            downY++;
        }
        if (downY == height || verticalRuns[1] > maxRun) {
            return null;
        }
        while (downY < height && !image.get(centerX, downY) && verticalRuns[2] <= maxRun) {
            verticalRuns[2] = verticalRuns[2] + 1;
            downY++;
        }
        int lastVerticalRun = verticalRuns[2];
        // The vertical total must differ from the horizontal one by under 40 percent: with a
        // horizontal total of 12, a difference of 4 passes and 5 fails.
        if (lastVerticalRun > maxRun || Math.abs((verticalRuns[0] + verticalRuns[1] + lastVerticalRun) - horizontalTotal) * 5 >= horizontalTotal * 2 || !matchesModuleSize(verticalRuns)) {
            return null;
        }
        // Example: downY 20 and vertical runs [4, 4, 4] give 20 - 4 - 2 = 14.
        float exactCenterY = (downY - verticalRuns[2]) - (verticalRuns[1] / 2.0f);
        float estimatedModuleSize = (runLengths[0] + runLengths[1] + runLengths[2]) / 3.0f;
        ArrayList candidates = this.possibleCenters;
        for (CenterCandidate centerCandidate : (ArrayList<CenterCandidate>) candidates) {
            float candidateModuleSize = centerCandidate.estimatedModuleSize;
            float candidateX = centerCandidate.x;
            float candidateY = centerCandidate.y;
            // A match needs both coordinates within one estimated module, and sizes differing by
            // at most 1 or by no more than the stored size.
            if (Math.abs(candidateY - exactCenterY) <= estimatedModuleSize && Math.abs(exactCenterX - candidateX) <= estimatedModuleSize) {
                float moduleSizeDiff = Math.abs(estimatedModuleSize - candidateModuleSize);
                if (moduleSizeDiff <= 1.0f || moduleSizeDiff <= candidateModuleSize) {
                    return new CenterCandidate((candidateX + exactCenterX) / 2.0f, (candidateY + exactCenterY) / 2.0f, (candidateModuleSize + estimatedModuleSize) / 2.0f);
                }
            }
        }
        // An unmatched center is kept for later calls, and null means not yet confirmed.
        candidates.add(new CenterCandidate(exactCenterX, exactCenterY, estimatedModuleSize));
        return null;
    }
}
