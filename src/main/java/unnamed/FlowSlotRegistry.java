/*
 * Creates one v09 lazily on the first resolve and keeps it in stateHolder. Later calls reuse it
 * and swap in the latest factory and initializer. Every call then invokes its a method with the
 * scope's f() result, the key and persistence.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FlowSlotRegistry {
    public final g19 scope;
    public final e39 registry;
    public final y06 stateHolder;

    public FlowSlotRegistry(g19 scope, e39 registry, String tag) {
        this.scope = scope;
        this.registry = registry;
        this.stateHolder = q89.C(null);
    }

    public final v09 resolve(Function1 factory, Object key, rj persistence, Function1 initializer) {
        y06 holder = this.stateHolder;
        v09 existing = (v09) holder.getValue();
        if (existing == null) {
            // initializer runs twice here, each time on a separate scope.a.n() result. The first
            // result goes to z09, and the second goes to registry.a.b to obtain the rj whose d
            // method is called.
            Object first = initializer.b(this.scope.a.n());
            Object second = initializer.b(this.scope.a.n());

            e39 registry = this.registry;
            rj logger = (rj) registry.a.b(second);
            logger.d();

            z09 entry = new z09(this.scope, first, logger, registry);
            v09 resolved = new v09(this, entry, factory, initializer);
            holder.setValue(resolved);
            this.scope.j.add(entry);
            existing = resolved;
        }

        existing.Z = initializer;
        existing.Y = factory;
        existing.a(this.scope.f(), key, persistence);
        return existing;
    }
}
