/*
 * Starts one batch of queued RecyclerView item animations for a host. Kind 0 reads the batch as
 * PendingMove records and animates each view's translation back to zero over host.moveDuration.
 * Any other kind reads added holders and fades each view to full alpha over host.addDuration. Each
 * holder is recorded in the host's pending set before its animation starts, and the listener
 * receives the holder, view and animator. Once every entry is started, the batch is emptied and
 * removed from the host's matching map.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemAnimatorRunnable implements Runnable {
   public final int kind;
   public final ItemAnimatorHost host;
   public final ArrayList pending;

   public ItemAnimatorRunnable(ItemAnimatorHost host, ArrayList pending, int kind) {
      this.kind = kind;
      this.host = host;
      this.pending = pending;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      ArrayList pending = this.pending;
      ItemAnimatorHost host;
      Iterator iterator;
      switch (kind) {
         case 0:
            host = this.host;
            iterator = pending.iterator();

            while (true) {
               if (!iterator.hasNext()) {
                  // The batch is emptied and then removed from host.changesMap, so it is not
                  // started again.
                  pending.clear();
                  host.changesMap.remove(pending);
                  return;
               }

               PendingMove move = (PendingMove) iterator.next();
               androidx.recyclerview.widget.g holder = move.holder;
               int fromX = move.fromX;
               int fromY = move.fromY;
               int toX = move.toX;
               int toY = move.toY;
               View itemView = holder.itemView;
               // A move from fromX 10 to toX 40 gives deltaX 30. Only an axis with a nonzero delta
               // gets a translation target, so an axis that did not move is left out of the
               // animation.
               int deltaX = toX - fromX;
               int deltaY = toY - fromY;
               if (deltaX != 0) {
                  itemView.animate().translationX(0.0F);
               }

               if (deltaY != 0) {
                  itemView.animate().translationY(0.0F);
               }

               final ViewPropertyAnimator animator = itemView.animate();
               host.pendingMoves.add(holder);
               animator.setDuration(host.moveDuration).setListener(new MoveListener(host, holder, deltaX, itemView, deltaY, animator)).start();
            }
         // Reached for every kind other than 0, because the case 0 loop always returns.
         default:
            host = this.host;
            iterator = pending.iterator();

            while (true) {
               if (!iterator.hasNext()) {
                  pending.clear();
                  host.additionsMap.remove(pending);
                  return;
               }

               final androidx.recyclerview.widget.g holder = (androidx.recyclerview.widget.g) iterator.next();
               final View itemView = holder.itemView;
               final ViewPropertyAnimator animator = itemView.animate();
               host.pendingAdditions.add(holder);
               animator.alpha(1.0F).setDuration(host.addDuration).setListener(new dp1(host, holder, itemView, animator)).start();
            }
      }
   }
}
