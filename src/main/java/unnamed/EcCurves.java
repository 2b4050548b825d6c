/*
 * Lists exactly two curves, secp256r1 then secp384r1.
 */
package unnamed;

import java.util.List;

public abstract class EcCurves {
    public static final List supportedCurves;

    static {
        supportedCurves = ab.M(new em5[]{em5.secp256r1, em5.secp384r1});
    }
}
