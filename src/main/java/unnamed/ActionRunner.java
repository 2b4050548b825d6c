/*
 * Packs many unrelated one-argument callbacks into a single xn2 implementation. Each instance
 * carries an opcode, fixed at construction, and a state object. b casts both its argument and that
 * state to the types the opcode's branch expects. The branches cover order and till-run updates
 * after fiscal printing, driver log forwarding, a cash-register line-item command with read-back
 * checks, delta consumption for scrolling, copying element values onto ng7 scopes, writing a hello
 * message into an l40 buffer, and a kiosk schedule calculation (the libraries' branches stand in
 * ComposeActionRunner, KtorActionRunner and LibraryActionRunner). Instances share no state beyond
 * the objects they hold. Pairing an opcode with the wrong state type fails with a
 * ClassCastException, and every throwable leaves b unchecked.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import ru.talrevo.fr_drv_ng.classic_interface.classic_interface;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Instances never change after construction, so one runner can be invoked repeatedly; all mutation
 * happens in the objects it holds or receives.
 */
public final class ActionRunner implements Function1 {
    /**
     * Payload for the selected branch, whose required type depends on opcode: for example, a
     * CardInfo that may be null for 0, a ReceiptItem for 17, or another ActionRunner for 28.
     */
    public final Object state;
    /**
     * Selects the branch in b; values 0 to 28 each have a case, and any other value falls through
     * to default.
     */
    public final int opcode;

    /**
     * Always builds a case-28 runner. marker is not stored, and action becomes the runner that
     * case 28 calls with each matching node's l0.
     */
    public ActionRunner(ActionRunner action, bl8 marker) {
        this.opcode = 28;
        this.state = action;
    }

    /**
     * Dispatches on opcode. Branches with no value of their own return p59.a, and any throwable
     * raised inside a branch reaches the catch below.
     */
    @Override
    public final Object invoke(Object object) {
        try {
            switch (this.opcode) {
                case 0: {
                    TillRun tillRun = (TillRun) object;
                    CardInfo cardInfo = (CardInfo) this.state;
                    // A non-null CardInfo with a non-null guid wins. Otherwise the till run keeps
                    // its current transactionGuid, so a null state leaves the guid as it was.
                    String guid = cardInfo != null && cardInfo.guid != null ? cardInfo.guid : tillRun.transactionGuid;
                    return TillRun.copy(tillRun, null, null,
                            null, null, null,
                            0, false, null,
                            0, null, null,
                            guid,
                            false, false, false,
                            false, false,
                            0, null, null, null,
                            0L,
                            268369919);
                }
                // Cases 4 to 7 (the sale journal's updates after fiscal printing) are SaleFiscalUpdate.
                case 8: {
                    PropertyStore propertyStore = ((PropertyOwner) this.state).propertyStore;
                    // An owner without a property store accepts every value; otherwise the store's
                    // isValid decides.
                    return propertyStore == null ? true : propertyStore.isValid(object);
                }
                case 9: {
                    String str = (String) object;
                    BankTerminalDriver terminalDriver = (BankTerminalDriver) this.state;
                    // Tags each line from this driver before it reaches the driver's logger; case
                    // 18 does the same with its own tag for the other driver class.
                    terminalDriver.logger.log("ТТК: ".concat(str));
                    return Unit.INSTANCE;
                }
                case 17: {
                    PrinterCommands commands = (PrinterCommands) object;
                    ReceiptItem item = (ReceiptItem) this.state;
                    // Stays empty unless Get_ResultCodeDescription returns a value; it becomes the
                    // text passed to DriverErrors.fail.
                    Object description = "";
                    classic_interface driver = commands.driver;
                    int checkType = item.checkType;
                    // Every property is set before any is read back, and all read-backs finish
                    // before Set_Password and FNOperation, so verify sees each accepted value
                    // before the operation starts.
                    driver.Set_CheckType(checkType);
                    double quantity = item.quantity;
                    driver.Set_Quantity(quantity);
                    long price = item.price;
                    driver.Set_Price(price);
                    driver.Set_Summ1(item.sum);
                    driver.Set_Summ1Enabled(false);
                    driver.Set_TaxValueEnabled(false);
                    int tax = item.tax;
                    driver.Set_Tax1(tax);
                    int department = item.department;
                    driver.Set_Department(department);
                    int paymentTypeSign = item.paymentTypeSign;
                    driver.Set_PaymentTypeSign(paymentTypeSign);
                    int paymentItemSign = item.paymentItemSign;
                    driver.Set_PaymentItemSign(paymentItemSign);
                    String text = item.text;
                    driver.Set_StringForPrinting(text);
                    // read every property back to make sure the driver accepted it
                    PrinterCommands.verify("CheckType", checkType, driver.Get_CheckType());
                    PrinterCommands.verify("Quantity", quantity, driver.Get_Quantity());
                    PrinterCommands.verify("Price", price, driver.Get_Price());
                    Boolean disabled = Boolean.FALSE;
                    // Summ1Enabled and TaxValueEnabled are both forced to false above and compared
                    // against Boolean.FALSE here.
                    PrinterCommands.verify("Summ1Enabled", disabled, driver.Get_Summ1Enabled());
                    PrinterCommands.verify("TaxValueEnabled", disabled, driver.Get_TaxValueEnabled());
                    PrinterCommands.verify("Tax1", tax, driver.Get_Tax1());
                    PrinterCommands.verify("Department", department, driver.Get_Department());
                    PrinterCommands.verify("PaymentTypeSign", paymentTypeSign, driver.Get_PaymentTypeSign());
                    PrinterCommands.verify("PaymentItemSign", paymentItemSign, driver.Get_PaymentItemSign());
                    String printedText = driver.Get_StringForPrinting();
                    // A null text from the driver is compared as an empty string.
                    PrinterCommands.verify("StringForPrinting", text, printedText == null ? "" : printedText);
                    driver.Set_Password(30L);
                    int resultCode = driver.FNOperation();
                    // A result code of zero returns p59.a; any other code ends in
                    // DriverErrors.fail.
                    if (resultCode != 0) {
                        Object result;
                        // If Get_ResultCodeDescription throws, the error is caught and wrapped in
                        // ag7, so fail still receives the result code, just with an empty
                        // description.
                        try {
                            result = driver.Get_ResultCodeDescription();
                        } catch (Throwable e) {
                            result = new ag7(e);
                        }
                        if (!(result instanceof ag7)) {
                            description = result;
                        }
                        DriverErrors.fail(resultCode, (String) description);
                        // Reached only if DriverErrors.fail returns normally.
                        return null;
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    String str2 = (String) object;
                    ShtrihFrDriver shtrihFrDriver = (ShtrihFrDriver) this.state;
                    shtrihFrDriver.logger.invoke("Штрих-М: ".concat(str2));
                    return Unit.INSTANCE;
                }
                case 25: {
                    KioskSchedule kioskSchedule = (KioskSchedule) this.state;
                    g35 date = (g35) object;
                    kc7 rangeFormat = KioskSchedule.rangeFormat;
                    List noRanges = r42.X;
                    Map rawSchedule = kioskSchedule.rawSchedule;
                    List dayKeys = KioskSchedule.dayKeys;
                    // Looks for the first day key whose raw ranges contain at least one string
                    // that ScheduleParser accepts. Days with no entry, an empty list, or only
                    // unparsable ranges are skipped.
                    if (dayKeys == null || !dayKeys.isEmpty()) {
                        days:
                        for (String dayKey : (List<String>) dayKeys) {
                            List ranges;
                            if (rawSchedule != null) {
                                ranges = (List) rawSchedule.get(dayKey);
                            } else {
                                ranges = null;
                            }
                            if (ranges == null) {
                                ranges = noRanges;
                            }
                            if (ranges.isEmpty()) {
                                continue;
                            }
                            Iterator rangeIterator = ranges.iterator();
                            // Advances until a range parses; running out of ranges jumps to the
                            // next day key through the days label.
                            do {
                                if (!rangeIterator.hasNext()) {
                                    continue days;
                                }
                            } while (ScheduleParser.parseTimeRange((String) rangeIterator.next()) == null);
                            // the schedule has a valid range: use the ranges of the day after the given date
                            DayOfWeek dayOfWeek = date.X.getDayOfWeek();
                            // getValue() runs from 1 for Monday to 7 for Sunday, so subtracting 1
                            // indexes ScheduleDay.entries, and the modulo wraps ordinal 6 back to
                            // key 0.
                            ScheduleDay today = (ScheduleDay) ScheduleDay.entries.get(dayOfWeek.getValue() - 1);
                            String nextDayKey = (String) dayKeys.get((today.ordinal() + 1) % 7);
                            List nextDayRaw;
                            if (rawSchedule != null) {
                                nextDayRaw = (List) rawSchedule.get(nextDayKey);
                            } else {
                                nextDayRaw = null;
                            }
                            List nextDayRanges = nextDayRaw != null ? nextDayRaw : noRanges;
                            // Unparsable ranges of the following day are dropped without notice.
                            ArrayList parsedRanges = new ArrayList<>();
                            Iterator nextDayIterator = nextDayRanges.iterator();
                            while (nextDayIterator.hasNext()) {
                                c06 parsed = ScheduleParser.parseTimeRange((String) nextDayIterator.next());
                                if (parsed != null) {
                                    parsedRanges.add(parsed);
                                }
                            }
                            ArrayList endTimes = new ArrayList<>();
                            for (c06 range : (ArrayList<c06>) parsedRanges) {
                                int startMinutes = ((Number) range.X).intValue();
                                int endMinutes = ((Number) range.Y).intValue();
                                o35 endTime;
                                // Ranges are in minutes. 540 to 1260 gives 21:00 on date. 1320 to
                                // 120 ends before it starts, so it becomes 02:00 on date shifted
                                // by tk1(0, 0, 1). An end of exactly 1440 becomes 00:00 on that
                                // shifted date. Equal start and end give no end time.
                                if (startMinutes == endMinutes) {
                                    endTime = null;
                                } else if (endMinutes >= startMinutes && endMinutes != 1440) {
                                    endTime = g83.k(date, endMinutes / 60, endMinutes % 60);
                                } else {
                                    // the range ends after midnight
                                    g35 nextDay = k35.b(date, new tk1(0, 0, 1));
                                    int wrappedMinutes = endMinutes % 1440;
                                    endTime = g83.k(nextDay, wrappedMinutes / 60, wrappedMinutes % 60);
                                }
                                if (endTime != null) {
                                    endTimes.add(endTime);
                                }
                            }
                            // The end times go to j51.L0. If it returns null, or k83.d0 returns
                            // null in the kiosk's time zone, the branch returns null rather than
                            // using the fallback below; otherwise KioskSchedule.openingOffset is
                            // applied through c.
                            o35 earliest = (o35) j51.L0(endTimes);
                            if (earliest != null) {
                                w73 result = k83.d0(earliest, kioskSchedule.timeZone());
                                if (result != null) {
                                    return result.c(KioskSchedule.openingOffset);
                                }
                            }
                            return null;
                        }
                    }
                    // Reached when dayKeys is empty or no key has a parsable range: 04:00 on date
                    // shifted by tk1(0, 0, 1), in the kiosk's time zone, with no openingOffset
                    // applied.
                    return k83.d0(g83.k(k35.b(date, new tk1(0, 0, 1)), 4, 0), kioskSchedule.timeZone());
                }
                default:
                    throw new IllegalStateException("unknown kind");
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked or not; the throw keyword only
            // satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Used for every opcode; obj must have the type the chosen branch casts state to.
     */
    public ActionRunner(int i, Object obj) {
        this.opcode = i;
        this.state = obj;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException can occur here and the
        // throwable escapes exactly as it was.
        throw (T) thrown;
    }
}
