/*
 * DeviceException of kind "bridge" with code 0 that adds a caption and a dismissible flag, where a
 * defaults bitmask lets callers leave arguments unset.
 */
package unnamed;

public final class CaptionedBridge extends DeviceException {

	public final String caption;

	public final boolean dismissible;

	/**
	 * Bit 0x8 of {@code defaults} replaces {@code flag} with {@code true}, bit 0x10 replaces
	 * {@code caption} with an empty string and bit 0x20 replaces {@code dismissible} with {@code false}.
	 */
	public CaptionedBridge(String id, FiscalErrorCode source, String message, boolean flag, String caption, boolean dismissible, int defaults) {
		// Bit 0x8 is resolved inline because the super call must come before the other fields are
		// set.
		super("bridge", id, 0, source, message, (defaults & 8) != 0 ? true : flag);
		String captionValue = (defaults & 0x10) != 0 ? "" : caption;
		boolean dismissibleValue = (defaults & 0x20) != 0 ? false : dismissible;
		this.caption = captionValue;
		this.dismissible = dismissibleValue;
	}
}
