/*
 * An immutable value that holds every input of a text layout pass: text, style, placeholders, line
 * and wrap settings, overflow, density, direction, font resolver and constraints. Two instances
 * are equal only when all ten fields match. hashCode and toString cover the same ten fields, so
 * equal instances always hash alike.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TextLayoutInput {
    public final xj text;
    public final io8 style;
    public final List placeholders;
    public final int maxLines;
    public final boolean softWrap;
    /**
     * overflow is a plain int, and toString renders it through da3.I rather than as a number.
     */
    public final int overflow;
    public final jt1 density;
    public final ut4 layoutDirection;
    public final hj2 fontFamilyResolver;
    /**
     * constraints is a single long that is compared with fe1.b and printed with fe1.l.
     */
    public final long constraints;

    public TextLayoutInput(final xj text, final io8 style, final List placeholders, final int maxLines, final boolean softWrap, final int overflow, final jt1 density, final ut4 layoutDirection, final hj2 fontFamilyResolver, final long constraints) {
        this.text = text;
        this.style = style;
        this.placeholders = placeholders;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.fontFamilyResolver = fontFamilyResolver;
        this.constraints = constraints;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof TextLayoutInput)) {
                return false;
            }
            final TextLayoutInput textLayoutInput = (TextLayoutInput) o;
            // Fields are checked in declaration order, and the first mismatch returns false.
            // layoutDirection is compared by reference with !=, while the other object fields go
            // through x93.v.
            if (!Intrinsics.areEqual(this.text, textLayoutInput.text) || !Intrinsics.areEqual(this.style, textLayoutInput.style) || !Intrinsics.areEqual(this.placeholders, textLayoutInput.placeholders) || this.maxLines != textLayoutInput.maxLines || this.softWrap != textLayoutInput.softWrap || this.overflow != textLayoutInput.overflow || !Intrinsics.areEqual(this.density, textLayoutInput.density) || this.layoutDirection != textLayoutInput.layoutDirection || !Intrinsics.areEqual(this.fontFamilyResolver, textLayoutInput.fontFamilyResolver) || !fe1.b(this.constraints, textLayoutInput.constraints)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash folds in the fields in the same order as equals, multiplying by 31 between
        // steps through the xg3 and w51 helpers, and adds Long.hashCode of constraints last.
        return Long.hashCode(this.constraints) + (this.fontFamilyResolver.hashCode() + (this.layoutDirection.hashCode() + (this.density.hashCode() + w51.e(this.overflow, xg3.g((xg3.f(xg3.i(this.style, this.text.hashCode() * 31, 31), 31, this.placeholders) + this.maxLines) * 31, 31, this.softWrap), 31)) * 31) * 31) * 31;
    }

    @Override
    public String toString() {
        // Both converted strings are computed before the builder, so the output shows overflow in
        // named form and constraints in formatted form.
        final String overflowName = da3.I(this.overflow);
        final String constraintsText = fe1.l(this.constraints);
        final StringBuilder sb = new StringBuilder();
        sb.append("TextLayoutInput(text=");
        sb.append(this.text);
        sb.append(", style=");
        sb.append(this.style);
        sb.append(", placeholders=");
        sb.append(this.placeholders);
        sb.append(", maxLines=");
        sb.append(this.maxLines);
        sb.append(", softWrap=");
        sb.append(this.softWrap);
        sb.append(", overflow=");
        sb.append(overflowName);
        sb.append(", density=");
        sb.append(this.density);
        sb.append(", layoutDirection=");
        sb.append(this.layoutDirection);
        sb.append(", fontFamilyResolver=");
        sb.append(this.fontFamilyResolver);
        sb.append(", constraints=");
        sb.append(constraintsText);
        sb.append(')');
        return sb.toString();
    }
}
