package com.calrorel.kiosk.android.till;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.calrorel.kiosk.standin.terminal.SberPinpadStandIn;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import unnamed.MsbTransport;
import unnamed.OriginalData;
import unnamed.Payment;
import unnamed.SberMsbDriver;
import unnamed.TcpTransport;
import unnamed.TerminalCall;
import unnamed.TerminalException;
import unnamed.TransactionRequest;
import unnamed.TransactionType;

/** Card payments through the app's Sber pin-pad driver, over the PC relay link, to the terminal stand-in. */
public class CardTerminalTest {
    private SberPinpadStandIn terminal;
    private SberMsbDriver driver;

    @Before
    public void connect() throws Exception {
        terminal = new SberPinpadStandIn(0, SberPinpadStandIn.Mode.APPROVE);
        // the relay setting names the loopback address; an answer lost for 2 s counts as lost
        driver = new SberMsbDriver(new MsbTransport(new TcpTransport(terminal.address()), 2000L), line -> Unit.INSTANCE);
    }

    @After
    public void close() throws Exception {
        terminal.close();
    }

    @Test
    public void saleIsPaidDeclinedOrUnknownAndStatusFindsTheUnknown() throws Exception {
        Payment paid = pay(0x1001, 10000, TransactionType.SALE, null);
        assertTrue(paid.success);
        assertEquals(10000L, paid.amountMinor);
        assertTrue(paid.slipLines.contains("ОДОБРЕНО"));

        Payment declined = pay(0x1002, 10051, TransactionType.SALE, null);
        assertFalse(declined.success);
        assertTrue(declined.declined);
        assertEquals("Банк отказал в оплате", declined.errorMessage);

        terminal.setMode(SberPinpadStandIn.Mode.LOSE_REPLY);
        try {
            pay(0x1003, 500, TransactionType.SALE, null);
            fail("a lost answer is not an outcome");
        } catch (Exception unknown) {
            assertTrue(unknown instanceof TerminalException);
        }
        // the status query finds what the lost answer said; a request the terminal never got is 4311
        terminal.setMode(SberPinpadStandIn.Mode.APPROVE);
        assertTrue(status("00001003", 500).success);
        assertEquals("4311", status("00001004", 500).code);
    }

    @Test
    public void refundIsBoundedBySaleAndCloseDayTotalsTheBatch() throws Exception {
        Payment sale = pay(0x2001, 25000, TransactionType.SALE, null);
        Payment refund = pay(0x2002, 10000, TransactionType.REFUND, sale.rrn);
        assertTrue(refund.success);
        assertTrue(pay(0x2003, 20000, TransactionType.REFUND, sale.rrn).declined);

        List<?> report = (List<?>) call((scope, c) -> closeDay(c));
        assertTrue(report.contains("Оплата: 1 на 250.00 RUB"));
        assertTrue(report.contains("Возврат: 1 на 100.00 RUB"));
    }

    private Payment pay(long requestId, long amountMinor, TransactionType kind, String rrn) throws Exception {
        TransactionRequest request = new TransactionRequest(requestId, Long.toHexString(amountMinor), kind,
                rrn == null ? null : new OriginalData(rrn));
        return (Payment) call((scope, c) -> driver.performTransaction(request, c));
    }

    private Payment status(String requestId, long amountMinor) throws Exception {
        TerminalCall call = new TerminalCall("sber_msb", requestId, amountMinor, "", 0L, 0);
        return (Payment) call((scope, c) -> driver.getStatus(call, c));
    }

    private Object closeDay(Continuation<? super Object> c) {
        try {
            return driver.reconcile(c);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Object call(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }
}
