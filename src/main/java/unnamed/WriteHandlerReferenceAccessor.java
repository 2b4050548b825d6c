/*
 * Mutable property reference to writeHandlerReference on WriteHandlerHolder, shared as a single
 * instance; reads and writes go through the holder's static getter and setter.
 */
package unnamed;

public final class WriteHandlerReferenceAccessor extends MutableProperty {
   public static final WriteHandlerReferenceAccessor INSTANCE = new WriteHandlerReferenceAccessor(WriteHandlerHolder.class, "writeHandlerReference",
           "getWriteHandlerReference()Lkotlinx/coroutines/CancellableContinuation;", 0);

   public WriteHandlerReferenceAccessor(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   public final Object get(Object receiver) {
      return WriteHandlerHolder.getWriteHandlerReference((WriteHandlerHolder)receiver);
   }

   public final void set(Object receiver, Object value) {
      // The value is cast to WriteHandlerCallback, so any other type throws ClassCastException
      // before the setter runs.
      WriteHandlerHolder.writeHandlerReference$set((WriteHandlerHolder)receiver, (WriteHandlerCallback)value);
   }
}
