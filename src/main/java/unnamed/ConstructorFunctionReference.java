/*
 * Zero-argument function reference to PolicyHub's constructor; each invoke builds a new
 * PolicyHub(0). The static block constructs one reference and discards it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ConstructorFunctionReference extends FunctionReferenceImpl implements Function0 {
   public static final int ARITY;

   static {
      ARITY = 0;
      new ConstructorFunctionReference(0, PolicyHub.class, "<init>", "<init>()V", 0);
   }

   public ConstructorFunctionReference(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke() {
      return new PolicyHub(0);
   }
}
