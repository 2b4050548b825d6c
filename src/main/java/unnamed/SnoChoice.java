/*
 * The tax system (SNO) a receipt is printed with, from the register's mask of the systems it has:
 * split off the R8-merged KioskUtils, where PaymentProcessor.startSale calls it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SnoChoice {
    /**
     * Reduces rawMask to a single set bit and logs a message whenever it cannot keep the mask as
     * it is. getClass makes a null logger fail with NullPointerException before any check runs.
     */
    public static final int validateSnoCount(int rawMask, boolean hasLegalTaxId, Function1 logger) {
        logger.getClass();
        // A false hasLegalTaxId, a mask of 0 or any negative mask gives 0. A mask with only the
        // sign bit set (Integer.MIN_VALUE) is negative and is handled here too.
        if (!hasLegalTaxId || rawMask <= 0) {
            logger.invoke("\u0421\u041d\u041e \u043a\u0430\u0441\u0441\u044b \u043d\u0435 \u043f\u0440\u043e\u0447\u0438\u0442\u0430\u043d\u0430: \u0447\u0435\u043a \u0431\u0435\u0437 \u0421\u041d\u041e, \u0432\u044b\u0431\u0435\u0440\u0435\u0442 \u043a\u0430\u0441\u0441\u0430");
            return 0;
        }
        // A mask with exactly one bit set is returned unchanged and nothing is logged. Example: 4
        // stays 4.
        if (Integer.bitCount(rawMask) == 1) {
            return rawMask;
        }
        // Several tax systems are set: the lowest bit is used
        int sno = -rawMask & rawMask;
        // In two's complement, -rawMask & rawMask keeps only the lowest set bit. Example: rawMask
        // 6 (binary 110) gives 2, and rawMask 12 (binary 1100) gives 4. The logged text contains
        // both the original mask and the chosen bit.
        logger.invoke("\u0432 \u043a\u0430\u0441\u0441\u0435 \u043d\u0435\u0441\u043a\u043e\u043b\u044c\u043a\u043e \u0421\u041d\u041e (" + rawMask + "): \u0447\u0435\u043a \u043f\u043e \u043c\u043b\u0430\u0434\u0448\u0435\u0439, " + sno);
        return sno;
    }
}
