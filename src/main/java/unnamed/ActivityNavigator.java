/*
 * Navigator registered under the name activity. It keeps the first Activity found from its Context
 * and finishes that Activity on popBackStack.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Iterator;

@NavigatorName("activity")
public class ActivityNavigator extends Navigator {
    public final Activity c;

    public ActivityNavigator(Context context) {
        Object activity;
        // Walks the sequence produced by Sequences.S from the context and stops at the first
        // Activity; if none is found, c stays null.
        Iterator it = Sequences.S(context, new ErrorHandler(1)).iterator();
        while (true) {
            if (!it.hasNext()) {
                activity = null;
                break;
            } else {
                activity = it.next();
                if (((Context) activity) instanceof Activity) {
                    break;
                }
            }
        }
        this.c = (Activity) activity;
    }

    @Override
    public final NavDestination createDestination() {
        return new ActivityDestination(this);
    }

    @Override
    public final NavDestination c(NavDestination destination) {
        // Always throws, naming the destination, so no navigation ever succeeds through this
        // method.
        throw new IllegalStateException(("Destination " + ((ActivityDestination) destination).Y.X + " does not have an Intent set.").toString());
    }

    @Override
    public final boolean popBackStack() {
        Activity activity = this.c;
        // Without an Activity there is nothing to finish, so false is returned.
        if (activity != null) {
            activity.finish();
            return true;
        }
        return false;
    }
}
