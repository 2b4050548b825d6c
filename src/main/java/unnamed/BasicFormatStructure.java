/*
 * Format structure that wraps one field directive and forwards formatter and parser requests to
 * it. Two instances are equal and hash alike exactly when their directives do.
 */
package unnamed;

public final class BasicFormatStructure implements FormatStructure {
    public final FieldFormatDirective directive;

    public BasicFormatStructure(FieldFormatDirective directive) {
        this.directive = directive;
    }

    @Override
    public final FormatterStructure formatter() {
        return this.directive.formatter();
    }

    @Override
    public final ParserStructure parser() {
        return this.directive.parser();
    }

    @Override
    public final boolean equals(Object o) {
        // A null or foreign argument fails the instanceof check and returns false.
        if (o instanceof BasicFormatStructure) {
            if (this.directive.equals(((BasicFormatStructure) o).directive)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.directive.hashCode();
    }

    @Override
    public final String toString() {
        return "BasicFormatStructure(" + this.directive + ")";
    }
}
