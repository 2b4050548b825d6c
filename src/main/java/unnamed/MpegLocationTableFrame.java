/*
 * Holds the contents of an ID3 MLLT frame: the frame, byte and millisecond spacing between
 * reference points, plus byte and millisecond deviation arrays per reference. The arrays are
 * stored as passed, not copied, so later changes by the caller show in equals and hashCode.
 */
package unnamed;

import java.util.Arrays;

public final class MpegLocationTableFrame extends u13 {
    public final int bytesBetweenReferences;
    public final int framesBetweenReferences;
    public final int[] bytesDeviations;
    public final int millisecondsBetweenReferences;
    public final int[] millisecondsDeviations;

    public MpegLocationTableFrame(int framesBetweenReferences, int bytesBetweenReferences, int millisecondsBetweenReferences, int[] bytesDeviations, int[] millisecondsDeviations) {
        super("MLLT");
        this.framesBetweenReferences = framesBetweenReferences;
        this.bytesBetweenReferences = bytesBetweenReferences;
        this.millisecondsBetweenReferences = millisecondsBetweenReferences;
        this.bytesDeviations = bytesDeviations;
        this.millisecondsDeviations = millisecondsDeviations;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, and compares the deviation arrays element by element with
        // Arrays.equals.
        if (obj != null && MpegLocationTableFrame.class == obj.getClass()) {
            MpegLocationTableFrame mpegLocationTableFrame = (MpegLocationTableFrame) obj;
            if (this.framesBetweenReferences == mpegLocationTableFrame.framesBetweenReferences && this.bytesBetweenReferences == mpegLocationTableFrame.bytesBetweenReferences && this.millisecondsBetweenReferences == mpegLocationTableFrame.millisecondsBetweenReferences && Arrays.equals(this.bytesDeviations, mpegLocationTableFrame.bytesDeviations) && Arrays.equals(this.millisecondsDeviations, mpegLocationTableFrame.millisecondsDeviations)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equivalent to starting at 17 and, for each of frames, bytes, milliseconds and then the
        // two array hashes, multiplying by 31 and adding. 527 is 17 times 31 with frames added to
        // it. Example: all counts 0 and both arrays null give 527 times 31 to the fourth, which is
        // 486695567.
        return Arrays.hashCode(this.millisecondsDeviations) + ((Arrays.hashCode(this.bytesDeviations) + ((((((this.framesBetweenReferences + 527) * 31) + this.bytesBetweenReferences) * 31) + this.millisecondsBetweenReferences) * 31)) * 31);
    }
}
