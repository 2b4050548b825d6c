/*
 * Wraps a two-argument delegate and acts according to kind. Kind 0 runs the delegate on a g96
 * receiver and checks every non-null item of its list result against the receiver's registry. It
 * returns a copy of the list, or null if the list is empty or any item is rejected. Any other kind
 * treats the arguments as a header name and a list of values and forwards them to the delegate.
 * Content-Length and Content-Type are dropped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderOrListTransform implements Function2 {
    public final int kind;
    public final Function2 delegate;

    public HeaderOrListTransform(int kind, Function2 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Function2 delegate = this.delegate;
        switch (kind) {
            case 0:
                g96 receiver = (g96) first;
                // The delegate's result must be a List, or the cast fails.
                List<Object> result = (List<Object>) delegate.invoke(receiver, second);

                int count = result.size();
                int index = 0;

                while (true) {
                    if (index >= count) {
                        // This check runs only after every item has passed, so an empty result
                        // gives null rather than an empty copy.
                        if (result.isEmpty()) {
                            return null;
                        } else {
                            return new ArrayList<>(result);
                        }
                    }
                    Object element = result.get(index);
                    if (element != null) {
                        k96 registry = receiver.S;
                        // The check runs only when the receiver has a registry. With a null
                        // registry every item is accepted.
                        if (registry != null && !registry.c(element)) {
                            // The first rejected item stops the scan. The message is built from
                            // its index and value, and null is returned.
                            TextHelpers.joinIndexed(index, " can't be saved: ", element, "item at index ");
                            return null;
                        }
                    }
                    index++;
                }
            default:
                String name = (String) first;
                Iterable<?> values = (List<?>) second;

                // These calls throw if name or values is null.
                name.getClass();
                values.getClass();

                // Both headers are skipped entirely, and the delegate is not called for them.
                if ("Content-Length".equals(name) || "Content-Type".equals(name)) {
                    return Unit.INSTANCE;
                }

                // Headers in this set are passed on value by value instead of joined.
                if (bh7.a.contains(name)) {
                    for (String value : (Iterable<String>) values) {
                        delegate.invoke(name, value);
                    }
                } else {
                    // Cookie values are joined with "; " and every other multi-value header with
                    // ",". For example, Accept with [a, b] becomes "a,b".
                    String delimiter = "Cookie".equals(name) ? "; " : ",";
                    String joinedValue = ur0.G0(values, delimiter, null, null, null, 62);
                    delegate.invoke(name, joinedValue);
                }
                return Unit.INSTANCE;
        }
    }
}
