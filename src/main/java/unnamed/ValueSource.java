/*
 * Supplies a value on demand from a held composer; variant 1 and every other nonzero variant both
 * return the composer's m().
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueSource implements Function0 {
    public final xp2 source;
    public final int variant;

    public ValueSource(int variant, xp2 composer) {
        this.variant = variant;
        this.source = composer;
    }

    /**
     * This constructor always yields variant 0 and does not store sourceKey.
     */
    public ValueSource(xp2 composer, SourceKey sourceKey) {
        this.variant = 0;
        this.source = composer;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                throw null;
            case 1:
                return this.source.m();
            default:
                return this.source.m();
        }
    }
}
