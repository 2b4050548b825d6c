/*
 * Immutable, serializable settings for a till: VAT rate, cashier, payment codes, department, card
 * register, register serial, terminal id and slip copies, plus a flag saying whether a VAT rate
 * was chosen. A profile is built in one of three ways: in full, through a bitmask constructor that
 * fills in defaults, or through copy, which can change only vat, cashierName, registerSerial and
 * vatSet. validationError then reports the first missing setting as a key string. equals, hashCode
 * and toString cover all ten fields in declaration order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class TillProfile {
    public static final TillProfileCompanion Companion = new TillProfileCompanion();
    public final VatRate vat;
    public final String cashierName;
    public final int paymentObject;
    public final int paymentMethod;
    public final int department;
    public final int cardRegister;
    public final String registerSerial;
    public final String terminalId;
    public final int slipCopies;
    /**
     * False means no VAT rate has been picked yet, and validationError checks this before anything
     * else.
     */
    public final boolean vatSet;

    public TillProfile(VatRate vat, String cashierName, int paymentObject, int paymentMethod, int department, int cardRegister, String registerSerial, String terminalId, int slipCopies, boolean vatSet) {
        // getClass() throws NullPointerException on a null vat. The other references are stored
        // unchecked, although hashCode dereferences cashierName, registerSerial and terminalId.
        vat.getClass();
        this.vat = vat;
        this.cashierName = cashierName;
        this.paymentObject = paymentObject;
        this.paymentMethod = paymentMethod;
        this.department = department;
        this.cardRegister = cardRegister;
        this.registerSerial = registerSerial;
        this.terminalId = terminalId;
        this.slipCopies = slipCopies;
        this.vatSet = vatSet;
    }

    // Fields whose bit is clear in mask take their defaults; vat and vatSet always do.
    public TillProfile(int mask, String cashierName, int paymentObject, int paymentMethod, int department, int cardRegister, String registerSerial, String terminalId, int slipCopies) {
        this.vat = VatRate.NONE;

        // Bits count from cashierName: 0x1 is cashierName and 0x80 is slipCopies. Text fields
        // default to empty strings, paymentObject, department and slipCopies to 1, paymentMethod
        // to 4 and cardRegister to 2. Example: mask 0x21 keeps only cashierName and
        // registerSerial.
        if ((mask & 1) == 0)
            this.cashierName = "";
        else
            this.cashierName = cashierName;

        if ((mask & 2) == 0)
            this.paymentObject = 1;
        else
            this.paymentObject = paymentObject;

        if ((mask & 4) == 0)
            this.paymentMethod = 4;
        else
            this.paymentMethod = paymentMethod;

        if ((mask & 8) == 0)
            this.department = 1;
        else
            this.department = department;

        if ((mask & 0x10) == 0)
            this.cardRegister = 2;
        else
            this.cardRegister = cardRegister;

        if ((mask & 0x20) == 0)
            this.registerSerial = "";
        else
            this.registerSerial = registerSerial;

        if ((mask & 0x40) == 0)
            this.terminalId = "";
        else
            this.terminalId = terminalId;

        if ((mask & 0x80) == 0)
            this.slipCopies = 1;
        else
            this.slipCopies = slipCopies;

        this.vatSet = true;
    }

    /**
     * Returns a new profile based on until. A clear bit in mask takes the matching argument, a set
     * bit keeps until's value, and every other field is always copied. Bits follow the full
     * constructor's parameter order, so 0x1 is vat, 0x2 cashierName, 0x40 registerSerial and 0x200
     * vatSet; in the bitmask constructor, registerSerial is 0x20 instead. Example: mask 0x241
     * replaces only cashierName.
     */
    public static TillProfile copy(TillProfile until, VatRate vat, String cashierName, String registerSerial, boolean vatSet, int mask) {
        VatRate newVat;
        String newCashierName;
        String newRegisterSerial;
        boolean newVatSet;
        if ((mask & 1) == 0) {
            newVat = vat;
        } else {
            newVat = until.vat;
        }
        if ((mask & 2) == 0) {
            newCashierName = cashierName;
        } else {
            newCashierName = until.cashierName;
        }
        int paymentObject = until.paymentObject;
        int paymentMethod = until.paymentMethod;
        int department = until.department;
        int cardRegister = until.cardRegister;
        if ((mask & 0x40) == 0) {
            newRegisterSerial = registerSerial;
        } else {
            newRegisterSerial = until.registerSerial;
        }
        String terminalId = until.terminalId;
        int slipCopies = until.slipCopies;
        if ((mask & 0x200) == 0) {
            newVatSet = vatSet;
        } else {
            newVatSet = until.vatSet;
        }
        // Each getClass() throws NullPointerException if the chosen value is null, so the result
        // never carries a null vat, cashierName, registerSerial or terminalId.
        newVat.getClass();
        newCashierName.getClass();
        newRegisterSerial.getClass();
        terminalId.getClass();
        return new TillProfile(newVat, newCashierName, paymentObject, paymentMethod, department, cardRegister, newRegisterSerial, terminalId, slipCopies, newVatSet);
    }

    /**
     * Checks run in a fixed order and only the first failure key is returned; an empty string
     * means all three checks pass. Example: a profile from the bitmask constructor with mask 0 has
     * vatSet true but a blank cashierName, so it yields cashier_not_set.
     */
    public final String validationError() {
        if (!this.vatSet)
            return "vat_not_set";
        if (StringsKt.isBlank(this.cashierName))
            return "cashier_not_set";
        if (StringsKt.isBlank(this.registerSerial))
            return "register_not_found";
        return "";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TillProfile))
            return false;
        TillProfile it = (TillProfile) other;
        if (this.vat != it.vat)
            return false;
        if (!Intrinsics.areEqual(this.cashierName, it.cashierName))
            return false;
        if (this.paymentObject != it.paymentObject)
            return false;
        if (this.paymentMethod != it.paymentMethod)
            return false;
        if (this.department != it.department)
            return false;
        if (this.cardRegister != it.cardRegister)
            return false;
        if (!Intrinsics.areEqual(this.registerSerial, it.registerSerial))
            return false;
        if (!Intrinsics.areEqual(this.terminalId, it.terminalId))
            return false;
        if (this.slipCopies != it.slipCopies)
            return false;
        if (this.vatSet != it.vatSet)
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.vat.hashCode();
        result = (result * 31) + this.cashierName.hashCode();
        result = (result * 31) + Integer.hashCode(this.paymentObject);
        result = (result * 31) + Integer.hashCode(this.paymentMethod);
        result = (result * 31) + Integer.hashCode(this.department);
        result = (result * 31) + Integer.hashCode(this.cardRegister);
        result = (result * 31) + this.registerSerial.hashCode();
        result = (result * 31) + this.terminalId.hashCode();
        result = (result * 31) + Integer.hashCode(this.slipCopies);
        result = (result * 31) + Boolean.hashCode(this.vatSet);
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("TillProfile(vat=").append(vat)
                .append(", cashierName=").append(cashierName).append(", paymentObject=").append(paymentObject)
                .append(", paymentMethod=").append(paymentMethod).append(", department=").append(department)
                .append(", cardRegister=").append(cardRegister).append(", registerSerial=").append(registerSerial)
                .append(", terminalId=").append(terminalId).append(", slipCopies=").append(slipCopies).append(", vatSet=")
                .append(vatSet).append(")").toString();
    }
}
