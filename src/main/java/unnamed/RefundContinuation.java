/*
 * Holds suspension state for PaymentProcessor.listOrders: resume stores the delivered result, sets
 * the sign bit of flags and calls listOrders again with this object.
 */
package unnamed;

public final class RefundContinuation extends ContinuationImpl5 {
   public Mutex state;
   public int label;
   public Object result;
   // the sign bit marks that the call is being resumed
   public int flags;
   public final PaymentProcessor owner;

   public RefundContinuation(PaymentProcessor owner, ContinuationImpl5 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      this.flags |= Integer.MIN_VALUE;
      return this.owner.listOrders(0, this);
   }
}
