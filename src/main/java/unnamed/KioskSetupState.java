/*
 * Holds one immutable snapshot of the kiosk setup flow: the current step, bridge discovery, host
 * connection, device checks, print status, cashier details and VAT choice. New snapshots come from
 * copy, which takes the old state, a full set of replacement values and a bitmask saying which to
 * ignore. canProceed reads the current step's ordinal and checks only the fields that step depends
 * on. equals, hashCode and toString cover all twenty-three fields in declaration order, so any new
 * field must be added to all three, to copy and to the constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class KioskSetupState {
    /**
     * copy always keeps this value, so only the constructor can set it.
     */
    public final boolean pending;
    /**
     * Must be non-null: canProceed calls ordinal on it and hashCode calls hashCode on it.
     */
    public final ScreenMode step;
    /**
     * Like pending, copy always keeps this value.
     */
    public final boolean ownTillAvailable;
    public final boolean isSearching;
    public final boolean notFound;
    public final List bridges;
    public final boolean isConnecting;
    public final String hostError;
    public final String bridgeHost;
    public final List checks;
    public final boolean isReady;
    public final List quickRestoHosts;
    public final String quickRestoHost;
    /**
     * canProceed on step ordinal 5 needs this to be non-null and isSuccess to be true.
     */
    public final DeviceResult register;
    /**
     * canProceed on step ordinal 7 needs this to be non-null with success set.
     */
    public final DeviceResult terminal;
    /**
     * Must be non-null for hashCode; on step ordinal 8, PRINTING blocks progress.
     */
    public final PrintStatus print;
    public final String printDetail;
    /**
     * equals and hashCode read this and cashier without a null check, so both are expected to be
     * non-null.
     */
    public final String autoShift;
    public final String cashier;
    public final VatRate vat;
    /**
     * copy sets this to true unless mask bit 0x100000 keeps the old value.
     */
    public final boolean vatAsked;
    public final boolean isSaving;
    public final String vatError;

    // A set bit in the mask keeps the current value of the matching field.
    public static KioskSetupState copy(KioskSetupState state, ScreenMode step, boolean isSearching, boolean notFound, List bridges, boolean isConnecting, String hostError, String bridgeHost, ArrayList checks, boolean isReady, List quickRestoHosts, String quickRestoHost, DeviceResult register, DeviceResult terminal, PrintStatus print, String printDetail, String autoShift, String cashier, VatRate vat, boolean isSaving, String vatError, int mask) {
        // Bits 0x1 and 0x4 are never tested, because pending and ownTillAvailable have no
        // replacement argument.
        boolean newPending = state.pending;
        ScreenMode newStep;
        if ((mask & 2) != 0) {
            newStep = state.step;
        } else {
            newStep = step;
        }
        boolean newOwnTillAvailable = state.ownTillAvailable;
        // Example: a mask with every bit from 0x2 to 0x400000 set except 0x8 changes only
        // isSearching and keeps vatAsked as it was.
        boolean newIsSearching = (mask & 8) != 0 ? state.isSearching : isSearching;
        boolean newNotFound = (mask & 0x10) != 0 ? state.notFound : notFound;
        List newBridges;
        if ((mask & 0x20) != 0) {
            newBridges = state.bridges;
        } else {
            newBridges = bridges;
        }
        boolean newIsConnecting = (mask & 0x40) != 0 ? state.isConnecting : isConnecting;
        String newHostError = (mask & 0x80) != 0 ? state.hostError : hostError;
        String newBridgeHost = (mask & 0x100) != 0 ? state.bridgeHost : bridgeHost;
        List newChecks;
        if ((mask & 0x200) != 0) {
            newChecks = state.checks;
        } else {
            newChecks = checks;
        }
        boolean newIsReady = (mask & 0x400) != 0 ? state.isReady : isReady;
        List newQuickRestoHosts;
        if ((mask & 0x800) != 0) {
            newQuickRestoHosts = state.quickRestoHosts;
        } else {
            newQuickRestoHosts = quickRestoHosts;
        }
        String newQuickRestoHost = (mask & 0x1000) != 0 ? state.quickRestoHost : quickRestoHost;
        DeviceResult newRegister = (mask & 0x2000) != 0 ? state.register : register;
        DeviceResult newTerminal = (mask & 0x4000) != 0 ? state.terminal : terminal;
        PrintStatus newPrint = (mask & 0x8000) != 0 ? state.print : print;
        String newPrintDetail = (mask & 0x10000) != 0 ? state.printDetail : printDetail;
        String newAutoShift = (mask & 0x20000) != 0 ? state.autoShift : autoShift;
        String newCashier = (mask & 0x40000) != 0 ? state.cashier : cashier;
        VatRate newVat = (mask & 0x80000) != 0 ? state.vat : vat;
        // There is no vatAsked argument: a clear bit always yields true, never false.
        boolean newVatAsked = (mask & 0x100000) != 0 ? state.vatAsked : true;
        boolean newIsSaving = (mask & 0x200000) != 0 ? state.isSaving : isSaving;
        String newVatError = (mask & 0x400000) != 0 ? state.vatError : vatError;
        // checks arrives as an ArrayList but is stored as a List; the lists are stored as given,
        // with no copy made.
        return new KioskSetupState(newPending, newStep, newOwnTillAvailable, newIsSearching, newNotFound, newBridges, newIsConnecting, newHostError, newBridgeHost, newChecks, newIsReady, newQuickRestoHosts, newQuickRestoHost, newRegister, newTerminal, newPrint, newPrintDetail, newAutoShift, newCashier, newVat, newVatAsked, newIsSaving, newVatError);
    }

    /**
     * Step 5 needs no search running and a successful register result; step 6 needs a VAT rate and
     * no save in progress; step 7 needs no search running and a successful terminal result; step 8
     * blocks while printing; every other step may proceed.
     */
    public final boolean canProceed() {
        int ordinal = this.step.ordinal();
        boolean searching = this.isSearching;
        return ordinal != 5 ? ordinal != 6 ? ordinal != 7 ? ordinal != 8 ? true : this.print != PrintStatus.PRINTING : !searching && this.terminal != null && this.terminal.ok : this.vat != null && !this.isSaving : !searching && this.register != null && this.register.ok;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof KioskSetupState) {
            KioskSetupState kioskSetupState = (KioskSetupState) obj;
            // Enums and booleans are compared by identity or value, autoShift and cashier by their
            // own equals, and the other reference fields through Intrinsics.areEqual.
            return this.pending == kioskSetupState.pending && this.step == kioskSetupState.step && this.ownTillAvailable == kioskSetupState.ownTillAvailable && this.isSearching == kioskSetupState.isSearching && this.notFound == kioskSetupState.notFound && Intrinsics.areEqual(this.bridges, kioskSetupState.bridges) && this.isConnecting == kioskSetupState.isConnecting && Intrinsics.areEqual(this.hostError, kioskSetupState.hostError) && Intrinsics.areEqual(this.bridgeHost, kioskSetupState.bridgeHost) && Intrinsics.areEqual(this.checks, kioskSetupState.checks) && this.isReady == kioskSetupState.isReady && Intrinsics.areEqual(this.quickRestoHosts, kioskSetupState.quickRestoHosts) && Intrinsics.areEqual(this.quickRestoHost, kioskSetupState.quickRestoHost) && Intrinsics.areEqual(this.register, kioskSetupState.register) && Intrinsics.areEqual(this.terminal, kioskSetupState.terminal) && this.print == kioskSetupState.print && Intrinsics.areEqual(this.printDetail, kioskSetupState.printDetail) && this.autoShift.equals(kioskSetupState.autoShift) && this.cashier.equals(kioskSetupState.cashier) && this.vat == kioskSetupState.vat && this.vatAsked == kioskSetupState.vatAsked && this.isSaving == kioskSetupState.isSaving && Intrinsics.areEqual(this.vatError, kioskSetupState.vatError);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running hash by 31 and adds the next field, in the same order
        // as equals; nullable references add 0 when null.
        int pendingHash = Boolean.hashCode(this.pending) * 31;
        int hash = DataClassHelpers.hashBoolean(DataClassHelpers.hashObject(DataClassHelpers.hashBoolean(DataClassHelpers.hashBoolean(DataClassHelpers.hashBoolean((this.step.hashCode() + pendingHash) * 31, 31, this.ownTillAvailable), 31, this.isSearching), 31, this.notFound), 31, this.bridges), 31, this.isConnecting);
        String hostError = this.hostError;
        int hash2 = (hash + (hostError == null ? 0 : hostError.hashCode())) * 31;
        String bridgeHost = this.bridgeHost;
        int hash3 = DataClassHelpers.hashObject(DataClassHelpers.hashBoolean(DataClassHelpers.hashObject((hash2 + (bridgeHost == null ? 0 : bridgeHost.hashCode())) * 31, 31, this.checks), 31, this.isReady), 31, this.quickRestoHosts);
        String quickRestoHost = this.quickRestoHost;
        int hash4 = (hash3 + (quickRestoHost == null ? 0 : quickRestoHost.hashCode())) * 31;
        DeviceResult registerResult = this.register;
        int hash5 = (hash4 + (registerResult == null ? 0 : registerResult.hashCode())) * 31;
        DeviceResult terminalResult = this.terminal;
        int hash6 = (hash5 + (terminalResult == null ? 0 : terminalResult.hashCode())) * 31;
        int hash7 = (this.print.hashCode() + hash6) * 31;
        String printDetail = this.printDetail;
        int hash8 = (hash7 + (printDetail == null ? 0 : printDetail.hashCode())) * 31;
        // autoShift and cashier are folded in through DataClassHelpers.hashString without a null check.
        int hash9 = DataClassHelpers.hashString(this.autoShift, hash8, 31);
        int hash10 = DataClassHelpers.hashString(this.cashier, hash9, 31);
        VatRate vatRate = this.vat;
        int hash11 = DataClassHelpers.hashBoolean(DataClassHelpers.hashBoolean((hash10 + (vatRate == null ? 0 : vatRate.hashCode())) * 31, 31, this.vatAsked), 31, this.isSaving);
        String vatError = this.vatError;
        return hash11 + (vatError != null ? vatError.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "KioskSetupState(pending=" + this.pending + ", step=" + this.step + ", ownTillAvailable=" + this.ownTillAvailable + ", isSearching=" + this.isSearching + ", notFound=" + this.notFound + ", bridges=" + this.bridges + ", isConnecting=" + this.isConnecting + ", hostError=" + this.hostError + ", bridgeHost=" + this.bridgeHost + ", checks=" + this.checks + ", isReady=" + this.isReady + ", quickRestoHosts=" + this.quickRestoHosts + ", quickRestoHost=" + this.quickRestoHost + ", register=" + this.register + ", terminal=" + this.terminal + ", print=" + this.print + ", printDetail=" + this.printDetail + ", autoShift=" + this.autoShift + ", cashier=" + this.cashier + ", vat=" + this.vat + ", vatAsked=" + this.vatAsked + ", isSaving=" + this.isSaving + ", vatError=" + this.vatError + ")";
    }

    /**
     * Stores every argument as given; no field is validated or copied.
     */
    public KioskSetupState(boolean pending, ScreenMode step, boolean ownTillAvailable, boolean isSearching, boolean notFound, List bridges, boolean isConnecting, String hostError, String bridgeHost, List checks, boolean isReady, List quickRestoHosts, String quickRestoHost, DeviceResult register, DeviceResult terminal, PrintStatus print, String printDetail, String autoShift, String cashier, VatRate vat, boolean vatAsked, boolean isSaving, String vatError) {
        this.pending = pending;
        this.step = step;
        this.ownTillAvailable = ownTillAvailable;
        this.isSearching = isSearching;
        this.notFound = notFound;
        this.bridges = bridges;
        this.isConnecting = isConnecting;
        this.hostError = hostError;
        this.bridgeHost = bridgeHost;
        this.checks = checks;
        this.isReady = isReady;
        this.quickRestoHosts = quickRestoHosts;
        this.quickRestoHost = quickRestoHost;
        this.register = register;
        this.terminal = terminal;
        this.print = print;
        this.printDetail = printDetail;
        this.autoShift = autoShift;
        this.cashier = cashier;
        this.vat = vat;
        this.vatAsked = vatAsked;
        this.isSaving = isSaving;
        this.vatError = vatError;
    }
}
