/*
 * Subclass of gq2 that passes its iq2 descriptor straight to the superclass constructor.
 */
package unnamed;

public final class PairingBaseScreen extends gq2 {
    public PairingBaseScreen(iq2 serialDesc) {
        super(serialDesc);
    }
}
