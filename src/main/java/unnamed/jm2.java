/*
 * Pop request for manager b with id a; when a is negative it tries the child manager of b.w first.
 */
package unnamed;

import java.util.ArrayList;

public final class jm2 implements im2 {
    public final km2 b;
    public final int a;

    public jm2(km2 fragmentManager, int i) {
        this.b = fragmentManager;
        this.a = i;
    }

    @Override
    public final boolean a(ArrayList arrayList, ArrayList arrayList2) {
        km2 fragmentManager = this.b;
        pl2 fragment = fragmentManager.w;
        int popId = this.a;
        // Returns false without calling O when the child manager's N(-1, 0) succeeds.
        if (fragment != null && popId < 0 && fragment.getChildFragmentManager().N(-1, 0)) {
            return false;
        }
        return fragmentManager.O(arrayList, arrayList2, popId, 1);
    }
}
