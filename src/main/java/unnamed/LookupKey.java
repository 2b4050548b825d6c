/*
 * Composite lookup key made of a KeyType, a value and a CacheConfig. Two keys are equal when their
 * keys are equal, the key says the values match and the policy is the same instance. hashCode
 * mixes the policy, key.hashOf(value) and the key with a factor of 31, so equal keys get equal
 * hashes as long as hashOf agrees with matches.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LookupKey {
    public final Object value;
    public final KeyType key;
    public final CacheConfig policy;

    public LookupKey(KeyType key, ValueType value, CacheConfig policy) {
        this.value = value;
        this.key = key;
        this.policy = policy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        else if (o instanceof LookupKey) {
            o = (LookupKey)o;
            return Intrinsics.areEqual(key, ((LookupKey) o).key)
                    && key.matches(value, ((LookupKey) o).value)
                    && policy == ((LookupKey) o).policy;

        }
      return false;
   }

   @Override
   public final int hashCode() {
      return policy.hashCode() + (31 * (key.hashOf(value) +
            31 * key.hashCode()));
   }
}
