/*
 * A concrete subclass of ChangedBits that adds no members.
 */
package unnamed;

public final class ChangedBitsImpl extends ChangedBits {}
