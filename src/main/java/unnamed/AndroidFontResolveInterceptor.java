/*
 * Holds one integer, the font weight adjustment, as an immutable value with value-based equality
 * and a readable string form.
 */
package unnamed;

public final class AndroidFontResolveInterceptor implements FontResolveInterceptor {
    public final int fontWeightAdjustment;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AndroidFontResolveInterceptor)) {
            return false;
        }
        final AndroidFontResolveInterceptor androidFontResolveInterceptor = (AndroidFontResolveInterceptor)o;
        // Two interceptors are equal exactly when their adjustments match, which agrees with
        // hashCode hashing that same int.
        return this.fontWeightAdjustment == androidFontResolveInterceptor.fontWeightAdjustment;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.fontWeightAdjustment);
    }

    @Override
    public final String toString() {
        return DataClassHelpers.format("AndroidFontResolveInterceptor(fontWeightAdjustment=", this.fontWeightAdjustment, ")");
    }

    public AndroidFontResolveInterceptor(final int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }
}
