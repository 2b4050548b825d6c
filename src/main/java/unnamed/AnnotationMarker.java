/*
 * Wraps one string as a text annotation whose equality and hash follow that string alone, so
 * markers holding equal strings are interchangeable; toString labels it StringAnnotation.
 */
package unnamed;

public final class AnnotationMarker implements TextAnnotation {
    public final String value;

    public AnnotationMarker(String str) {
        this.value = str;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof AnnotationMarker) {
            return this.value.equals(((AnnotationMarker) obj).value);
        }
        return false;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return DataClassHelpers.format("StringAnnotation(value=", this.value, ")");
    }
}
