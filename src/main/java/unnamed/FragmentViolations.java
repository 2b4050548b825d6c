/*
 * Reports fragment reuse as a strict-mode violation: the violation is logged at debug level, and
 * then the fragment's policy is looked up.
 */
package unnamed;

import android.util.Log;

public abstract class FragmentViolations {
    public static final ViolationPolicy defaultCallbacks;

    static {
        defaultCallbacks = ViolationPolicy.DEFAULT;
    }

    public static ViolationPolicy findFragmentManager(Fragment fragment) {
        // Walks up from the fragment through its parents; whatever it finds, the shared default
        // policy is returned.
        while(fragment != null) {
            if(fragment.isAdded()) {
                fragment.getParentFragmentManager().getClass();
            }
            fragment = fragment.getParentFragment();
        }
        return FragmentViolations.defaultCallbacks;
    }

    public static void logViolation(WrappedException violation) {
        // Level 3 is Log.DEBUG, so the message is written only when FragmentManager reports that
        // level as enabled.
        if(FragmentManager.isLoggingEnabled(3)) {
            Log.d("FragmentManager", ("StrictMode violation in " + violation.fragment.getClass().getName()), violation);
        }
    }

    public static final void reportFragmentReuse(Fragment fragment, String previousId) {
        // A null previousId throws NullPointerException here, before anything is logged.
        previousId.getClass();
        logViolation(new FragmentReuseViolation(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousId));
        FragmentViolations.findFragmentManager(fragment).getClass();
    }
}
