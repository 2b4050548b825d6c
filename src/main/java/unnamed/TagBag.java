/*
 * Wraps an ArrayMap of tags and offers a shared EMPTY instance; toString returns a fixed string
 * whatever the map holds.
 */
package unnamed;

import android.util.ArrayMap;

public class TagBag {
    public static final TagBag EMPTY = new TagBag(new ArrayMap());
    public final ArrayMap tags;

    public TagBag(ArrayMap arrayMap) {
        this.tags = arrayMap;
    }

    @Override
    public final String toString() {
        return "android.hardware.camera2.CaptureRequest.setTag.CX";
    }
}
