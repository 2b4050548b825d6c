/*
 * Acts as a property reference that compares and hashes by owner, name and signature, and resolves
 * its reflected form lazily. reflect caches the value from f in X, and toString prints that form,
 * using a fixed text only when reflect returns this object itself.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ReflectivePropertyRef extends za0 implements cf3 {
    public final boolean isLazy;

    public ReflectivePropertyRef(Object receiver, Class ownerClass, String name, String signature, int flags) {
        // Only the lowest bit of flags matters here; it is passed up as a boolean.
        super(receiver, ownerClass, name, signature, (flags & 1) == 1);
        // Because this is always false, reflect never returns this object through the first
        // branch.
        this.isLazy = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReflectivePropertyRef) {
            ReflectivePropertyRef reflectivePropertyRef = (ReflectivePropertyRef) obj;
            // Two references are equal when g(), a0, b0 and Y all match.
            return g().equals(reflectivePropertyRef.g()) && this.a0.equals(reflectivePropertyRef.a0) && this.b0.equals(reflectivePropertyRef.b0) && Intrinsics.areEqual(this.Y, reflectivePropertyRef.Y);
        }
        // Another cf3 is compared against the reflected form, with its own equals doing the test.
        if (obj instanceof cf3) {
            return obj.equals(reflect());
        }
        return false;
    }

    public final se3 reflect() {
        if (this.isLazy) {
            return this;
        }
        se3 reflected = this.X;
        if (reflected != null) {
            return reflected;
        }
        // The computed value is stored in X, so f runs at most once while X stays non-null.
        se3 computed = f();
        this.X = computed;
        return computed;
    }

    @Override
    public final int hashCode() {
        // The hash mixes g(), a0 and b0, the same fields equals compares apart from Y.
        return this.b0.hashCode() + DataClassHelpers.hashString(this.a0, g().hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        se3 reflected = reflect();
        if (reflected != this) {
            return reflected.toString();
        }
        return "property " + this.a0 + " (Kotlin reflection is not available)";
    }
}
