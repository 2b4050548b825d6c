/*
 * Immutable value object bundling a context, image loader, cache request, cache load request,
 * sequence number and optional catalog generation. toString, hashCode and equals all cover the six
 * fields.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class PrefetchWork {
    public final Context context;
    public final LoaderSource imageLoader;
    public final CacheRequest spec;
    public final CacheLoadRequest priority;
    public final long sequence;
    /**
     * Nullable: null contributes 0 to the hash and equals only another null.
     */
    public final Long catalogGeneration;

    public PrefetchWork(Context context, LoaderSource imageLoader, CacheRequest spec, CacheLoadRequest priority, long sequence, Long catalogGeneration) {
        super();
        this.context = context;
        this.imageLoader = imageLoader;
        this.spec = spec;
        this.priority = priority;
        this.sequence = sequence;
        this.catalogGeneration = catalogGeneration;
    }

    @Override
    public String toString() {
        return "PrefetchWork(context=" + this.context + ", imageLoader=" + this.imageLoader + ", spec=" + this.spec + ", priority=" + this.priority + ", sequence=" + this.sequence + ", catalogGeneration=" + this.catalogGeneration + ")";
    }

    @Override
    public int hashCode() {
        int contextHash = this.context.hashCode();
        // Fields are chained with the multiplier 31: ((context * 31 + loader) * 31 + spec).
        int result = (contextHash * 31 + this.imageLoader.hashCode()) * 31 + this.spec.hashCode();
        int priorityHash = this.priority.hashCode();
        // After priority is folded in, the long sequence is mixed into the running hash through
        // mixHash before the generation is added.
        result = DataClassHelpers.mixHash((result * 31 + priorityHash) * 31, this.sequence, 31);
        Long generation = this.catalogGeneration;
        int generationHash = 0;
        if (generation != null) {
            generationHash = generation.hashCode();
        }

        // The generation's hash is added last without a further multiply.
        return result + generationHash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PrefetchWork)) {
            return false;
        } else {
            PrefetchWork work = (PrefetchWork)other;
            if (!Intrinsics.areEqual(this.context, work.context)) {
                return false;
            } else if (!Intrinsics.areEqual(this.imageLoader, work.imageLoader)) {
                return false;
            } else if (!Intrinsics.areEqual(this.spec, work.spec)) {
                return false;
            } else if (this.priority != work.priority) {
                return false;
            } else if (this.sequence != work.sequence) {
                return false;
            } else if (!Intrinsics.areEqual(this.catalogGeneration, work.catalogGeneration)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
