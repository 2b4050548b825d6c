/*
 * Holds immutable text-editing state whose constructor clamps the selection and any composition
 * range to the current text length, so every instance holds in-range ranges. copy and the masked
 * constructor both build new instances through that constructor, and equals, hashCode and toString
 * compare, hash and print the three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Text being edited together with its selection and an optional composition range.
 * Ranges are packed into longs and clamped to the text length.
 */
public final class TextFieldValue {
    public final AnnotatedText text;
    public final long selection;
    public final TextRange composition;

    public TextFieldValue(AnnotatedText text, long selection, TextRange composition) {
        this.text = text;
        this.selection = Invalidator.clampRange(text.value.length(), selection);
        TextRange clampedComposition;
        if (composition != null) {
            long packed = composition.packedValue;
            // The composition goes through the same clampRange call as the selection and is
            // rewrapped in a new TextRange, so the passed object itself is never stored.
            long clamped = Invalidator.clampRange(text.value.length(), packed);
            clampedComposition = new TextRange(clamped);
        } else {
            clampedComposition = null;
        }
        this.composition = clampedComposition;
    }

    // Bits of mask mark arguments left at their defaults.
    public static TextFieldValue copy(TextFieldValue value, AnnotatedText text, long selection, int mask) {
        AnnotatedText newText = (mask & 1) != 0 ? value.text : text;
        long newSelection = (mask & 2) != 0 ? value.selection : selection;
        // Unlike text and selection, a composition cannot be passed in: without bit 4, the copy
        // always sets the composition to null.
        TextRange newComposition = (mask & 4) != 0 ? value.composition : null;
        value.getClass();
        return new TextFieldValue(newText, newSelection, newComposition);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextFieldValue)) {
            return false;
        }
        TextFieldValue other = (TextFieldValue) o;
        long otherSelection = other.selection;
        // Selections are compared as packed longs through TextRange.equalsPacked; the composition
        // check allows both sides to be null.
        return TextRange.equalsPacked(this.selection, otherSelection)
                && Intrinsics.areEqual(composition, other.composition)
                && Intrinsics.areEqual(text, other.text);
    }

    @Override
    public final int hashCode() {
        int result = text.hashCode() * 31;
        int seed = TextRange.hashSeed;
        int combined = DataClassHelpers.mixHash(result, selection, 31);
        TextRange currentComposition = this.composition;
        return combined + (currentComposition != null ? Long.hashCode(currentComposition.packedValue) : 0);
    }

    @Override
    public final String toString() {
        String formattedSelection = TextRange.format(selection);
        return "TextFieldValue(text='" + text + "', selection=" + formattedSelection + ", composition=" + composition + ")";
    }

    // Bits of mask mark arguments left at their defaults.
    public TextFieldValue(long selection, int mask, String text) {
        // For example, mask 1 gives empty text, mask 2 gives TextRange.Unspecified as the
        // selection, and mask 3 gives both; the composition is always null.
        this(new AnnotatedText((mask & 1) != 0 ? "" : text), (mask & 2) != 0 ? TextRange.Unspecified : selection, null);
    }
}
