/*
 * Interface constant holding a ScheduleParser wrapped by ImmutableFactory, created once on
 * initialization.
 */
package unnamed;

public interface SharedLazyHolder {
	ImmutableEmpty instance = ImmutableFactory.wrap(new ScheduleParser());
}
