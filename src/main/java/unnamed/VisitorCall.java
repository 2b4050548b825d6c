package unnamed;

public final class VisitorCall extends Continuation3 {
   public int flags;
   public long offset;
   public VisitorState state;
   public Object value;
   public final VisitorStateHolder owner;

   public VisitorCall(VisitorStateHolder owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      this.flags |= Integer.MIN_VALUE;
      return this.owner.fetchState(this);
   }
}
