/*
 * Concrete SerialFormatBase that hands its config and module straight to the base constructor.
 */
package unnamed;

public final class ModuleAwareSerializer extends SerialFormatBase {
	public ModuleAwareSerializer(ClientConfig config, Pricing module) {
		super(config, module);
	}
}
