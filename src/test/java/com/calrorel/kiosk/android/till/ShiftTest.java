package com.calrorel.kiosk.android.till;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.*;

/** Open shift, X report, Z report on the register through FiscalDriver and FiscalService. */
@RunWith(RobolectricTestRunner.class)
public class ShiftTest {
    @Test
    public void openXAndZReportMoveTheRegistersShift() throws Exception {
        FiscalService service = Robolectric.buildService(FiscalService.class).create().get();
        FiscalDriver driver = FiscalServiceTest.atolDriver(service, "/dev/bus/usb/001/7");
        long now = System.currentTimeMillis();

        ShiftInfo closed = (ShiftInfo) FiscalServiceTest.call((s, c) -> driver.shiftInfo(c));
        ShiftStatus status = ShiftTransitions.classify(closed, null, now, null, now);
        assertEquals(new ShiftClosed(closed.shiftNumber), status);
        assertEquals(new RegisterRejected(RejectReason.REGISTER_SHIFT_CLOSED), ShiftTransitions.toRegisterResult(status, false));

        FiscalServiceTest.call((s, c) -> driver.openShift(c));
        FiscalServiceTest.call((s, c) -> driver.xReport(c));
        ShiftInfo open = (ShiftInfo) FiscalServiceTest.call((s, c) -> driver.shiftInfo(c));
        status = ShiftTransitions.classify(open, null, now, null, now);
        assertEquals(new ShiftOpenSince(closed.shiftNumber + 1, now), status);
        assertEquals(RegisterAllowed.INSTANCE, ShiftTransitions.toRegisterResult(status, false));

        ShiftOperation close = new ShiftOperation("close", open.shiftNumber, now, false, "settlement", null, null, null, 0);
        close = ShiftTransitions.transition(close, new CloseResult("r1", "kiosk", now));
        close = ShiftTransitions.transition(close, SlipPrinted.INSTANCE);
        assertEquals("z", close.step);
        FiscalServiceTest.call((s, c) -> driver.zReport(c));
        close = ShiftTransitions.transition(close, ZReportPrinted.INSTANCE);
        ShiftInfo after = (ShiftInfo) FiscalServiceTest.call((s, c) -> driver.shiftInfo(c));
        assertEquals(new ShiftClosed(open.shiftNumber), ShiftTransitions.classify(after, close, now, null, now));
        FnDocument z = (FnDocument) FiscalServiceTest.call((s, c) -> driver.lastDocument(c));
        String summary = new ShiftClose(Collections.emptyList(), null, after.shiftNumber, z, "skipped", 0, null).buildSummary();
        assertTrue(summary, summary.startsWith("Z-отчёт по\u00a0смене " + open.shiftNumber + " напечатан"));
        service.onDestroy();
    }

    private static kotlinx.datetime.Instant at(String iso) {
        return kotlinx.datetime.Instant.Companion.fromEpochMilliseconds(java.time.Instant.parse(iso).toEpochMilli());
    }

    @Test
    public void aShiftOpenedBeforeTheLastAutoCloseIsStale() {
        TillAutoShift auto = new TillAutoShift(true, true, "23:00", "Europe/Moscow", null);
        kotlinx.datetime.Instant now = at("2026-03-10T07:00:00Z"); // 10:00 in Moscow
        Pair close = auto.findNextClose(now);
        assertEquals(at("2026-03-09T20:00:00Z"), close.getSecond());
        long closingAt = ((kotlinx.datetime.Instant) close.getSecond()).toEpochMilliseconds();
        ShiftStatus status = ShiftTransitions.classify(new ShiftInfo(1, 7, 0L, 0, "", 0, false), null, closingAt - 3_600_000L, closingAt, closingAt + 39_600_000L);
        assertEquals(new ShiftExpired(7, ExpiryReason.BEFORE_CLOSING), status);
        assertEquals(RegisterStaleRecoverable.INSTANCE, ShiftTransitions.toRegisterResult(status, true));
        WorkingHours late = new WorkingHours(java.util.Collections.singletonMap("mon", java.util.Collections.singletonList("10:00-02:00")), "UTC");
        assertEquals(new kotlinx.datetime.LocalDate(2026, 3, 9),
                new TillAutoShift(true, true, null, "UTC", late).findCurrentShift(at("2026-03-10T01:00:00Z")));
    }

    @Test(expected = ShiftStateException.class)
    public void aZReportBeforeTheSlipIsRefused() {
        ShiftTransitions.transition(new ShiftOperation("close", 3, 0, false, "slip", null, null, null, 0), ZReportPrinted.INSTANCE);
    }
}
