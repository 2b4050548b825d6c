/*
 * A callback that creates an ImmutableEmpty from an id, a TrackSpec and an array of int values.
 */
package unnamed;

public interface TrackFactory {
   ImmutableEmpty create(int id, TrackSpec spec, int[] values);
}
