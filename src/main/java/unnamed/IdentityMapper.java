package unnamed;

public final class IdentityMapper extends Continuation3 {
   public IdentityMapper(Continuation completion, CoroutineContext context) {
      super(completion, context);
   }

   /**
    * Rethrows if result holds a failure; otherwise returns it unchanged.
    */
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      return result;
   }
}
