/*
 * Single test deciding whether a resolve candidate is kept.
 */
package unnamed;

public interface FilterPredicate {

    boolean accept(ResolveCandidate element);

}
