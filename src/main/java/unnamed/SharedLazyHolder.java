/*
 * Interface constant holding a LibraryScheduleParser wrapped by ImmutableFactory, created once on
 * initialization.
 */
package unnamed;

public interface SharedLazyHolder {
	ImmutableEmpty instance = ImmutableFactory.wrap(new LibraryScheduleParser());
}
