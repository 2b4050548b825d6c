/*
 * Runs one of three callbacks, picked by kind, for a holder that places an Android View inside a
 * Compose layout. Kind 0 registers the holder with the owner's views handler and makes the wrapped
 * view its child. Kind 1 re-syncs state after a position change and re-dispatches window insets if
 * the view moved. Any other kind only re-syncs state.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.compose.ui.platform.AndroidComposeView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeViewAction implements Function1 {
    public final Flag node;
    public final AndroidViewHolder holder;
    public final int kind;

    public ComposeViewAction(AndroidViewHolder holder, Flag node, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.node = node;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Flag flag = this.node;
        AndroidViewHolder holder = this.holder;
        switch (i) {
            case 0: {
                View view = holder.view;
                ComposeOwner owner = (ComposeOwner) arg;
                // Registration is skipped for owners that are not an AndroidComposeView, but the
                // view is still added to the holder below.
                AndroidComposeView composeView = owner instanceof AndroidComposeView ? (AndroidComposeView) owner : null;
                if (composeView != null) {
                    // Both the holder-to-node and node-to-holder maps are filled, so the handler
                    // can look up either side from the other.
                    composeView.getAndroidViewsHandler$ui().getHolderToLayoutNode().put(holder, flag);
                    composeView.getAndroidViewsHandler$ui().addView(holder);
                    composeView.getAndroidViewsHandler$ui().getLayoutNodeToHolder().put(flag, holder);
                    holder.setImportantForAccessibility(1);
                    ViewAttachHelper.addOnAttachListener(holder, new AttachListener(composeView, flag, composeView));
                }
                // A View can have only one parent, so adding it again would throw; the check keeps
                // repeated calls harmless.
                if (view.getParent() != holder) holder.addView(view);
                return unit;
            }
            case 1: {
                LayoutPosition layoutPosition = (LayoutPosition) arg;
                ViewStateSync.sync(holder, flag);
                ((AndroidComposeView) holder.owner).x0 = true;
                // The old coordinates are read first because getLocationOnScreen overwrites the
                // holder's array in place.
                int previousX = holder.locationOnScreen[0];
                int previousY = holder.locationOnScreen[1];
                View view = holder.view;
                view.getLocationOnScreen(holder.locationOnScreen);
                // previousPosition is updated on every call, so the next comparison is against the
                // last position seen.
                long previousOffset = holder.previousPosition;
                long currentOffset = layoutPosition.position();
                holder.previousPosition = currentOffset;
                InsetsHolder insets = holder.insets;
                if (insets != null) {
                    // Insets are re-dispatched only if either screen coordinate or the layout
                    // position changed; if nothing moved, the view keeps the insets it has.
                    boolean locationChanged = (previousX != holder.locationOnScreen[0] || previousY != holder.locationOnScreen[1] ||
                            !PackedSize.areEqual(previousOffset, currentOffset));
                    if (locationChanged) {
                        WindowInsets platform = holder.getInsetsFor(insets).toPlatform();
                        // If there are no platform insets to convert to, nothing is dispatched.
                        if (platform != null) {
                            view.dispatchApplyWindowInsets(platform);
                            return unit;
                        }
                    }
                }
                return unit;
            }
            default: {
                PlaceableScope scope = (PlaceableScope) arg;
                ViewStateSync.sync(holder, flag);
                return unit;
            }
        }
    }
}
