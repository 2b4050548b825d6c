/*
 * Value object that pairs a back callback with an optional lifecycle owner. Equality, hashing and
 * the text form all use both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OnBackPressedCallbackInfo extends StringUtil
{
    public final BackCallback callback;
    public final LifecycleProvider owner;
    
    public OnBackPressedCallbackInfo(final BackCallback callback, final LifecycleProvider owner) {
        super();
        this.callback = callback;
        this.owner = owner;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnBackPressedCallbackInfo)) {
            return false;
        }
        final OnBackPressedCallbackInfo onBackPressedCallbackInfo = (OnBackPressedCallbackInfo)o;
        // Intrinsics.areEqual is null-safe, so two entries that both have a null owner are equal
        // when their callbacks are equal.
        return Intrinsics.areEqual(this.callback, onBackPressedCallbackInfo.callback) && Intrinsics.areEqual(this.owner, onBackPressedCallbackInfo.owner);
    }
    
    @Override
    public final int hashCode() {
        // The callback is dereferenced here, so it must not be null. A null owner hashes as 0. For
        // example, a callback hash of 2 with a null owner gives 2*31+0 = 62.
        final int hashCode = this.callback.hashCode();
        final LifecycleProvider owner = this.owner;
        int hashCode2;
        if (owner == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = owner.hashCode();
        }
        return hashCode * 31 + hashCode2;
    }
    
    @Override
    public final String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ")";
    }
}
