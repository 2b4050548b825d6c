/*
 * Wraps a Java Class as a JavaClassHolder whose equality and hash follow the wrapped class, and
 * whose toString names the class with a note that Kotlin reflection is not available.
 */
package unnamed;

public final class KotlinClassReference implements JavaClassHolder {
   public final Class jClass;

   public KotlinClassReference(Class jClass) {
      this.jClass = jClass;
   }

   @Override
   public final Class getJavaClass() {
      return this.jClass;
   }

   @Override
   public final boolean equals(Object other) {
      // Null and objects of other types fail the instanceof test.
      return other instanceof KotlinClassReference && this.jClass.equals(((KotlinClassReference)other).jClass);
   }

   @Override
   public final int hashCode() {
      return this.jClass.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.jClass.toString());
      builder.append(" (Kotlin reflection is not available)");
      return builder.toString();
   }
}
