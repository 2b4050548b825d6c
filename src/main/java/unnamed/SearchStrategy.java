/*
 * Base for matchers that hold an optional Integer pattern and a group name, and match between
 * start and end.
 */
package unnamed;

public abstract class SearchStrategy {
    public final Integer pattern;
    public final String group;

    public SearchStrategy(Integer pattern, String group) {
        this.pattern = pattern;
        this.group = group;
    }

    public abstract qr5 match(Object obj, CharSequence charSequence, int start, int end);
}
