/*
 * Holds auto-size settings for a TextView, whose fields start out as -1, empty or false. It also
 * provides a helper that normalizes a list of preset text sizes. supportsAutoSize reports false
 * only for views that are cm instances.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.os.Build;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

public final class AutoSizeHelper {
    public float autoSizeMinTextSize = -1.0f;
    public float autoSizeMaxTextSize = -1.0f;
    public float autoSizeStepGranularity = -1.0f;
    public int[] autoSizeTextSizes = new int[0];
    public int autoSizeType = 0;
    public boolean needsAutoSize = false;
    public final TextView textView;
    public final Context context;

    static {
        // These objects are created and discarded when the class loads.
        new RectF();
        new ConcurrentHashMap();
    }

    public AutoSizeHelper(TextView textView) {
        this.textView = textView;
        this.context = textView.getContext();
        // An in is created on API 29 and above and an hn below that. Neither object is stored.
        if (Build.VERSION.SDK_INT >= 29) {
            new in();
        } else {
            new hn();
        }
    }

    /**
     * Sorts the input array in place, so the caller's array is reordered even when a new array is
     * returned.
     */
    public static int[] validateAndSortSizes(int[] sizes) {
        int length = sizes.length;
        if (length == 0) {
            return sizes;
        }
        Arrays.sort(sizes);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < length; i++) {
            int size = sizes[i];
            // Sizes of 0 or less are dropped, and duplicates are dropped as well. The binary
            // search works because values arrive in ascending order, which keeps the list sorted.
            if (size > 0 && Collections.binarySearch(arrayList, Integer.valueOf(size)) < 0) {
                arrayList.add(Integer.valueOf(size));
            }
        }
        // The original sorted array is returned when nothing was dropped. For example, {2, 1}
        // returns the same array as {1, 2}, while {3, 1, 3, 0} returns a new {1, 3}.
        if (length == arrayList.size()) {
            return sizes;
        }
        int count = arrayList.size();
        int[] uniqueSizes = new int[count];
        for (int i = 0; i < count; i++) {
            uniqueSizes[i] = ((Integer) arrayList.get(i)).intValue();
        }
        return uniqueSizes;
    }

    public final boolean supportsAutoSize() {
        return !(this.textView instanceof cm);
    }
}
