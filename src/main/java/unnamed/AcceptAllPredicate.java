/*
 * Use the shared INSTANCE. test ignores its argument, so null passes too.
 */
package unnamed;

/** Accepts every value. */
public final class AcceptAllPredicate implements ObjectPredicate {
    public static final AcceptAllPredicate INSTANCE = new AcceptAllPredicate();

    @Override
    public boolean test(Object value) {
        return true;
    }
}
