/*
 * Packs many unrelated one-argument callbacks into a single xn2 implementation. Each instance
 * carries an opcode, fixed at construction, and a state object. b casts both its argument and that
 * state to the types the opcode's branch expects. The branches cover order and till-run updates
 * after fiscal printing, driver log forwarding, a cash-register line-item command with read-back
 * checks, delta consumption for scrolling, copying element values onto ng7 scopes, writing a hello
 * message into an l40 buffer, and a kiosk schedule calculation. Instances share no state beyond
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
                case 1: {
                    hc1 target = (hc1) this.state;
                    target.y(object);
                    return Unit.INSTANCE;
                }
                case 2: {
                    Throwable th = (Throwable) object;
                    aa7 recomposer = (aa7) this.state;
                    CancellationException cancellationException = xr.a("Recomposer effect job completed", th);
                    // The null test on d and the state changes that follow run together under the
                    // lock on recomposer.c, so code taking the same lock cannot see them half
                    // done.
                    synchronized (recomposer.c) {
                        gb3 effectJob = recomposer.d;
                        // If a job is still present, the state moves to ShuttingDown, the job
                        // receives the cancellation, r is cleared, and a ComposeTaskCallbacks holding
                        // the recomposer and the cause is handed to the job's S. If no job is
                        // present, the cancellation is kept in e and the state goes straight to
                        // ShutDown.
                        if (effectJob != null) {
                            recomposer.u.l(null, x97.ShuttingDown);
                            effectJob.h(cancellationException);
                            recomposer.r = null;
                            effectJob.S(new ComposeTaskCallbacks(21, recomposer, th));
                        } else {
                            recomposer.e = cancellationException;
                            recomposer.u.l(null, x97.ShutDown);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    ja7 receiver = (ja7) this.state;
                    receiver.a((h22) object);
                    return Unit.INSTANCE;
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
                case 10: {
                    float floatValue = ((Float) object).floatValue();
                    nt7 scroller = (nt7) this.state;
                    v06 position = scroller.a;
                    // Adds the carried fraction g to the delta so sub-unit deltas are not lost
                    // between calls. Example: position.h() is 10, the delta 0.4 and g 0.3, giving
                    // a target of 10.7. If k83.j returns 10.7, consumed is 0.7, position.i gets 11
                    // and g becomes -0.3.
                    float target = position.h() + floatValue + scroller.g;
                    float clamped = k83.j(target, 0.0f, scroller.f.h());
                    // When k83.j returns something other than the target, the amount actually
                    // consumed is returned instead of the full delta.
                    boolean withinBounds = target == clamped;
                    float consumed = clamped - position.h();
                    int roundToInt = Math.round(consumed);
                    position.i(position.h() + roundToInt);
                    // Keeps the rounding error for the next call, so the value passed to
                    // position.i only ever moves by whole steps.
                    scroller.g = consumed - roundToInt;
                    return !withinBounds ? consumed : floatValue;
                }
                case 11: {
                    ns5 offset = (ns5) object;
                    cu7 transformer = (cu7) this.state;
                    // Builds a fresh ns5 from transformer.d applied to k, the offset's a and j;
                    // the incoming ns5 is left as is.
                    long mapped = transformer.d(transformer.k, offset.a, transformer.j);
                    return new ns5(mapped);
                }
                case 12: {
                    p86 event = (p86) object;
                    pc manager = (pc) this.state;
                    long eventPosition = event.c;
                    wm8 selectionNode = (wm8) manager.a0;
                    boolean handled = true;
                    xy4 layout;
                    // manager.t runs only when all four checks pass: selectionNode.k() is true,
                    // the text reached through n() is non-empty, layout d is set, and layout.d()
                    // is non-null. Short-circuiting stops the later checks from being reached once
                    // one fails.
                    if (selectionNode.k() && selectionNode.n().a.Y.length() != 0
                            && (layout = selectionNode.d) != null && layout.d() != null) {
                        manager.t(selectionNode.n(), eventPosition, false, lq7.J0);
                    } else {
                        handled = false;
                    }
                    // event.a() runs only for handled events; the branch returns p59.a either way.
                    if (handled) {
                        event.a();
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    vw7 receiver = (vw7) object;
                    hh7 element = (hh7) this.state;
                    tw7.h(receiver, element.a);
                    return Unit.INSTANCE;
                }
                case 14: {
                    List<Float> values = (List<Float>) object;
                    kx4 source = (kx4) this.state;
                    // Appends whatever source.c() yields to the given list, then reports true.
                    values.add((Float) source.c());
                    return true;
                }
                case 15:
                    return ((i5) this.state).c();
                case 16: {
                    ng7 layerScope = (ng7) object;
                    az7 element = (az7) this.state;
                    float f2 = element.X;
                    // Only X is scaled, by the density read from q0; the other four values are
                    // copied unchanged.
                    layerScope.t(layerScope.q0.getDensity() * f2);
                    layerScope.u(element.Y);
                    layerScope.h(element.Z);
                    layerScope.c(element.a0);
                    layerScope.x(element.b0);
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
                case 19: {
                    ng7 graphicsLayerScope = (ng7) object;
                    t38 graphicsLayerElement = (t38) this.state;
                    graphicsLayerScope.p(graphicsLayerElement.l0);
                    graphicsLayerScope.s(graphicsLayerElement.m0);
                    graphicsLayerScope.b(graphicsLayerElement.n0);
                    graphicsLayerScope.A(graphicsLayerElement.o0);
                    graphicsLayerScope.C(graphicsLayerElement.p0);
                    graphicsLayerScope.t(graphicsLayerElement.q0);
                    graphicsLayerScope.l(graphicsLayerElement.r0);
                    graphicsLayerScope.m(graphicsLayerElement.s0);
                    graphicsLayerScope.n(graphicsLayerElement.t0);
                    graphicsLayerScope.e(graphicsLayerElement.u0);
                    graphicsLayerScope.z(graphicsLayerElement.v0);
                    graphicsLayerScope.u(graphicsLayerElement.w0);
                    graphicsLayerScope.h(graphicsLayerElement.x0);
                    graphicsLayerScope.k(graphicsLayerElement.y0);
                    graphicsLayerScope.c(graphicsLayerElement.z0);
                    graphicsLayerScope.x(graphicsLayerElement.A0);
                    graphicsLayerScope.i(graphicsLayerElement.B0);
                    // The last three fields are written only when they differ, and each change ORs
                    // its own bit into X, so unchanged values leave X as it was. For the two
                    // object fields, a change means x93.v returned false.
                    int layerFlag = graphicsLayerElement.C0;
                    if (graphicsLayerScope.u0 != layerFlag) {
                        graphicsLayerScope.X |= 0x80000;
                        graphicsLayerScope.u0 = layerFlag;
                    }
                    r51 layerValue = graphicsLayerElement.D0;
                    if (!Intrinsics.areEqual(graphicsLayerScope.t0, layerValue)) {
                        graphicsLayerScope.X |= 0x40000;
                        graphicsLayerScope.t0 = layerValue;
                    }
                    pt4 layerOption = graphicsLayerElement.E0;
                    if (!Intrinsics.areEqual(graphicsLayerScope.p0, layerOption)) {
                        graphicsLayerScope.X |= 0x100000;
                        graphicsLayerScope.p0 = layerOption;
                    }
                    return Unit.INSTANCE;
                }
                case 20: {
                    x38 flowManager = (x38) this.state;
                    ex7 subscription = flowManager.c0;
                    if (!Intrinsics.areEqual(flowManager.c0, subscription)) {
                        ig6.b("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                    }
                    // Keeps at most one of Z and b0 set. The first object goes to Z; a second one
                    // moves Z and the new object into a fresh zk5 stored in b0 and clears Z; later
                    // objects go straight into b0.
                    zk5 watchSet = flowManager.b0;
                    Object soleWatched = flowManager.Z;
                    if (watchSet == null) {
                        if (soleWatched == null) {
                            flowManager.Z = object;
                        } else {
                            zk5 emptySet = ls7.a;
                            zk5 newWatchSet = new zk5();
                            newWatchSet.a(soleWatched);
                            newWatchSet.a(object);
                            flowManager.b0 = newWatchSet;
                            flowManager.Z = null;
                        }
                    } else {
                        // A non-null Z alongside a set b0 breaks that rule; it is reported to
                        // ig6.b, and the object is added anyway.
                        if (soleWatched != null) {
                            ig6.b("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                        }
                        watchSet.a(object);
                    }
                    return Unit.INSTANCE;
                }
                case 21: {
                    tr3 owner = (tr3) this.state;
                    // The whole update runs under the lock on owner.h, so the lazy creation of c
                    // and the call to tracker.b do not interleave with other code taking that
                    // lock.
                    synchronized (owner.h) {
                        r68 tracker = (r68) owner.j;
                        Object scope = tracker.b;
                        int token = tracker.d;
                        mk5 instances = tracker.c;
                        // Created only while c is null: the new mk5 is stored in c and passed with
                        // the current scope to f.n before first use, and later calls reuse it.
                        if (instances == null) {
                            instances = new mk5();
                            tracker.c = instances;
                            tracker.f.n(scope, instances);
                        }
                        // scope and token are read before any mk5 is created, so the registration
                        // and this call use the same values.
                        tracker.b(object, token, scope, instances);
                    }
                    return Unit.INSTANCE;
                }
                case 22: {
                    Throwable cause = (Throwable) object;
                    x68 completionTarget = (x68) this.state;
                    // The completion cause is ignored; every completion leads to F().
                    completionTarget.F();
                    return Unit.INSTANCE;
                }
                case 23: {
                    oh8 clientHelloHandler = (oh8) this.state;
                    l40 builder = (l40) object;
                    gu config = clientHelloHandler.X;
                    List<e11> cipherSuites = (List<e11>) config.b0;
                    byte[] clientRandom = clientHelloHandler.b0;
                    // A fresh 32-byte array is written as the session id, after a length byte of
                    // 32.
                    byte[] legacySessionId = new byte[32];
                    String serverName = (String) config.X;
                    // Writes the fixed header in this order: a short version field, the client
                    // random, the session id, the cipher-suite list prefixed by its byte length
                    // (two bytes per suite, so 5 suites give 10), then a one-byte count of 1 and a
                    // single zero byte.
                    builder.I((short) 771);
                    wa5.K(builder, clientRandom);
                    builder.F((byte) 32);
                    builder.write(legacySessionId, 0, 32);
                    builder.I((short) (cipherSuites.size() * 2));
                    for (e11 suite : cipherSuites) {
                        builder.I(suite.a);
                    }
                    builder.F((byte) 1);
                    builder.F((byte) 0);
                    // extensions: signature algorithms (13), named curves (10), point formats (11), server name (0)
                    ArrayList extensions = new ArrayList<>();
                    // Each extension is built in its own l40 as type, body length and inner list
                    // length. With 4 signature algorithms the list takes 8 bytes and the body
                    // length is 10, because the inner length field itself takes 2 bytes. Each
                    // algorithm contributes one byte from a.X and one from b.X.
                    List<av2> supportedSignatureAlgorithms = i38.a;
                    l40 sized = new l40();
                    sized.I((short) 13);
                    int signaturesSize = supportedSignatureAlgorithms.size() * 2;
                    sized.I((short) (signaturesSize + 2));
                    sized.I((short) signaturesSize);
                    for (av2 algorithm : supportedSignatureAlgorithms) {
                        sized.F(algorithm.a.X);
                        sized.F(algorithm.b.X);
                    }
                    extensions.add(sized);

                    List namedCurves = fm5.a;
                    l40 sized2 = new l40();
                    // The cap keeps curvesSize + 2 inside a signed short: 16382 curves give 32764
                    // + 2 = 32766, just below 32767. Past the cap, the list goes to ca0.n and the
                    // branch returns null without appending extensions.
                    if (namedCurves.size() > 16382) {
                        ca0.n("Too many named curves provided: at most 16382 could be provided");
                        return null;
                    }
                    sized2.I((short) 10);
                    int curvesSize = namedCurves.size() * 2;
                    sized2.I((short) (curvesSize + 2));
                    sized2.I((short) curvesSize);
                    Iterator curveIterator = namedCurves.iterator();
                    while (curveIterator.hasNext()) {
                        sized2.I(((em5) curveIterator.next()).X);
                    }
                    extensions.add(sized2);

                    List pointFormats = h86.a;
                    l40 sized3 = new l40();
                    sized3.I((short) 11);
                    int formatCount = pointFormats.size();
                    // Point formats use a one-byte count, so the body length is the count plus 1;
                    // 2 formats give 3.
                    sized3.I((short) (formatCount + 1));
                    sized3.F((byte) formatCount);
                    Iterator formatIterator = pointFormats.iterator();
                    while (formatIterator.hasNext()) {
                        sized3.F(((g86) formatIterator.next()).X);
                    }
                    extensions.add(sized3);

                    // The server-name extension is added only when the config holds a name.
                    if (serverName != null) {
                        l40 sized4 = new l40();
                        // Names of 32762 characters or more are refused so that length + 5 still
                        // fits a signed short; 32761 gives 32766.
                        if (serverName.length() >= 32762) {
                            ca0.n("Server name length limit exceeded: at most 32762 characters allowed");
                            return null;
                        }
                        sized4.I((short) 0);
                        // The body length adds 5 for the list length (2), name type (1) and name
                        // length (2); the list length adds 3 for the last two. For a 10-character
                        // name the fields read 15, 13, 0 and 10.
                        sized4.I((short) (serverName.length() + 5));
                        sized4.I((short) (serverName.length() + 3));
                        sized4.F((byte) 0);
                        sized4.I((short) serverName.length());
                        q89.f0(sized4, serverName, 0, 14);
                        extensions.add(sized4);
                    }

                    // The total length written before the extensions is the sum of ch4.E over each
                    // buffer; the buffers are then appended in the order they were built.
                    int extensionsSize = 0;
                    for (o78 extension : (ArrayList<o78>) extensions) {
                        extensionsSize += (int) ch4.E(extension);
                    }
                    builder.I((short) extensionsSize);
                    Iterator extensionIterator = extensions.iterator();
                    while (extensionIterator.hasNext()) {
                        builder.z((o78) extensionIterator.next());
                    }
                    return Unit.INSTANCE;
                }
                case 24: {
                    Throwable cause = (Throwable) object;
                    gi8 closeable = (gi8) this.state;
                    // The cause is ignored; Y is closed whenever this branch runs.
                    closeable.Y.close();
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
                case 26: {
                    Drawable drawable = (Drawable) this.state;
                    bz1 drawScope = (bz1) object;
                    ff0 canvas = drawScope.l0().E();
                    // the size is packed as two float bit patterns
                    drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (drawScope.d() >> 32)),
                            (int) Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL)));
                    // The drawable paints onto the canvas taken from l0().E(), converted by s9.a.
                    drawable.draw(s9.a(canvas));
                    return Unit.INSTANCE;
                }
                case 27: {
                    vk8 drawCallback = (vk8) this.state;
                    ((Function1) object).b(drawCallback);
                    return Unit.INSTANCE;
                }
                case 28: {
                    w19 node = (w19) object;
                    ActionRunner parent = (ActionRunner) this.state;
                    // Nodes that are not i6 are reported through ca0.o and yield null; matching
                    // nodes pass their l0 to the parent runner and yield true.
                    if (!(node instanceof i6)) {
                        ca0.o("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                        return null;
                    } else {
                        parent.b(((i6) node).l0);
                        return true;
                    }
                }
                default: {
                    float floatValue2 = ((Float) object).floatValue();
                    pm8 pm8State = (pm8) this.state;
                    u06 internalState = pm8State.a;
                    // Limits the delta so that a.h() plus the delta stays between 0 and b.h().
                    // Example: with a at 5 and b at 8, a delta of 4 becomes 3, so a moves to 8 and
                    // 3 is returned; a delta of -7 becomes -5.
                    float f3 = internalState.h() + floatValue2;
                    u06 externalState = pm8State.b;
                    if (f3 > externalState.h()) {
                        floatValue2 = externalState.h() - internalState.h();
                    } else if (f3 < 0.0f) {
                        floatValue2 = -internalState.h();
                    }
                    internalState.i(floatValue2 + internalState.h());
                    return floatValue2;
                }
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
