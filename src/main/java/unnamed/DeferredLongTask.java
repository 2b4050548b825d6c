/*
 * A queued task whose body either runs once (mode 0, from the three-argument constructor) or
 * returns the delay before its next run (mode 1, from the two-argument constructor, which is
 * always cancelable).
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeferredLongTask extends QueuedTask {
   public final int mode;
   public final Function0 body;

   public DeferredLongTask(String name, Function0 body) {
      super(name, true);
      this.mode = 1;
      this.body = body;
   }

   @Override
   public final long runOnce() {
      switch(this.mode) {
      case 0:
         // Run once without rescheduling
         this.body.invoke();
         return -1L;
      default:
         // The body's numeric result becomes the task's own return value, so the body decides
         // rescheduling.
         return ((Number)this.body.invoke()).longValue();
      }
   }

   public DeferredLongTask(String name, boolean cancelable, Function0 body) {
      super(name, cancelable);
      this.mode = 0;
      this.body = body;
   }
}
