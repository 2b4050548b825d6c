/*
 * Raw List type that also carries the CollectionMarker type.
 */
package unnamed;

import java.util.List;

public interface ExtendedList extends List, CollectionMarker {}
