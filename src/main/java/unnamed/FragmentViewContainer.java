/*
 * Exposes a dialog fragment's view for lookups. findViewById searches inside that view, and
 * hasView reports whether the view currently exists.
 */
package unnamed;

import android.view.View;

public final class FragmentViewContainer extends wl2 {
   public final BaseDialogFragment fragment;

   public FragmentViewContainer(BaseDialogFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final View findViewById(int id) {
      Fragment owner = this.fragment;
      View view = owner.mView;
      // Without a view, the lookup fails through ThrowHelpers.throwIllegalStateWithPair naming the
      // fragment, so callers should check hasView first.
      if (view != null) {
         return view.findViewById(id);
      } else {
         ThrowHelpers.throwIllegalStateWithPair("Fragment ", owner, " does not have a view");
         return null;
      }
   }

   @Override
   public final boolean hasView() {
      boolean present;
      if (this.fragment.mView != null) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }
}
