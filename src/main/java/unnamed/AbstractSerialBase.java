/*
 * Abstract DescriptorBase subtype that adds no members of its own.
 */
package unnamed;

public abstract class AbstractSerialBase extends DescriptorBase {}
