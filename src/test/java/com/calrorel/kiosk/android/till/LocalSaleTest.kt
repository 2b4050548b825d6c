package com.calrorel.kiosk.android.till

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.calrorel.kiosk.standin.terminal.SberPinpadStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ApiRequestException
import unnamed.ConnectionManager
import unnamed.FiscalDriver
import unnamed.FiscalServiceConnection
import unnamed.JsonLogStore
import unnamed.KioskDevice
import unnamed.Order
import unnamed.PreferenceStore
import unnamed.ResultState
import unnamed.SaleRequest
import unnamed.TerminalKind
import unnamed.TerminalLinkSetting
import unnamed.TillBridgeSaleLine
import unnamed.TillProfile
import unnamed.TillSettings
import unnamed.VatRate
import java.io.File
import java.util.concurrent.FutureTask

/**
 * On the kiosk's own till: KioskDevice's PaymentProcessor prints the sale on the
 * ATOL register stand-in through FiscalService, takes the card on the Sber pin-pad stand-in, and
 * refunds it on both.
 */
@RunWith(RobolectricTestRunner::class)
class LocalSaleTest {
    private val app = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.IO)
    private val pinpad = SberPinpadStandIn(0, SberPinpadStandIn.Mode.APPROVE)

    @After
    fun stop() {
        scope.cancel()
        pinpad.close()
    }

    /** Runs a suspending call on its own thread while the main looper delivers the fiscal service. */
    private fun <T> call(block: suspend () -> T): T {
        val task = FutureTask { runBlocking { block() } }
        Thread(task).start()
        until { task.isDone }
        return task.get()
    }

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    /** The till as KioskViewModel builds it, on an ATOL register and the pin-pad behind the PC relay. */
    private fun till(path: String, openShift: Boolean, scope: CoroutineScope = this.scope): Pair<KioskDevice, FiscalDriver> {
        val service = Robolectric.buildService(FiscalService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, FiscalService::class.java), ComponentName(app, FiscalService::class.java), service.onBind(Intent()),
        )
        val store = PreferenceStore(app, 0)
        val connections = ConnectionManager(app, store, scope) { }
        val register = FiscalDriver("atol", path, FiscalServiceConnection(app))
        connections.usbConnectionState.value = register
        connections.setTerminalLink(TerminalLinkSetting(TerminalKind.PC_RELAY, pinpad.address()))
        until { connections.terminalFlow.value != null }
        if (openShift) call { register.openShift() }
        val serial = call { register.shiftInfo()!!.serial }
        @Suppress("UNCHECKED_CAST")
        val profile = Json.encodeToString(
            TillProfile.Companion.serializer() as KSerializer<TillProfile>,
            TillProfile(VatRate.S20, "Иванова", 1, 4, 1, 2, serial, "", 1, true),
        )
        store.set(TillSettings.PROFILE_KEY, profile)
        val files = File(app.filesDir, "local-till-$path".replace('/', '_'))
        val device = KioskDevice(store, connections, JsonLogStore(File(files, "journal")), scope, System::currentTimeMillis,
            JsonLogStore(File(files, "commands")), System::currentTimeMillis)
        return device to register
    }

    /** The ATOL stand-in's register at [path] (its state is package-private to the stand-in). */
    private fun standIn(path: String): Any {
        val registers = Class.forName("ru.obvonex.drivers10.fptr.Fptr").getDeclaredField("REGISTERS").apply { isAccessible = true }.get(null) as Map<*, *>
        return registers[path]!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun tape(path: String): List<String> =
        standIn(path).let { r -> r.javaClass.getDeclaredField("tape").apply { isAccessible = true }.get(r) as List<String> }.toList()

    private fun request(orderId: String) =
        SaleRequest(orderId, "17", arrayListOf(TillBridgeSaleLine(7, 2, 25000L, "Капучино")), 50000L, 30, emptyList<String>(), 1001L)

    private fun KioskDevice.sale(orderId: String): Order = processor.lookupSale(orderId).first

    @Test
    fun aCardSaleIsPrintedOnTheRegisterAndRefundedOnBoth() {
        val (till, register) = till("/dev/bus/usb/001/31", openShift = true)
        val before = call { register.lastDocument()!!.number }

        val started = call { till.processor.startSale(request("A1")) }
        assertEquals("fiscal_printing", started.saleStatus)
        until { till.sale("A1").state == "paid" }
        val paid = till.sale("A1")
        assertEquals(before + 1, paid.fiscal!!.documentNumber)
        assertEquals(paid.fiscal!!.documentNumber, call { register.lastDocument()!!.number })
        val sale = pinpad.journal().single { it.rrn == paid.payment!!.rrn }
        assertEquals(50000L, sale.amount)
        // The register's tape shows the order's line and total, then the card slip.
        val tape = tape("/dev/bus/usb/001/31")
        assertTrue(tape.toString(), tape.contains("Капучино 2.0 x 250.0"))
        assertTrue(tape.toString(), tape.any { it.startsWith("ИТОГ 500.0 ФД ${paid.fiscal!!.documentNumber} ") })
        assertTrue(tape.toString(), paid.slipLines.isNotEmpty() && tape.containsAll(paid.slipLines))

        call { till.processor.startRefund("A1") }
        until { till.sale("A1").let { it.state == "refunded" && it.refund?.receipt != null } }
        assertEquals(before + 2, call { register.lastDocument()!!.number })
        // Refunded the same day: the pin-pad voids the sale by its RRN.
        assertTrue(pinpad.journal().any { it.op == 13 && it.rrn == paid.payment!!.rrn && it.code == 0 })
    }

    @Test
    fun aDeclinedCardVoidsThePrintedReceipt() {
        pinpad.setMode(SberPinpadStandIn.Mode.DECLINE)
        val (till, register) = till("/dev/bus/usb/001/33", openShift = true)
        val before = call { register.lastDocument()!!.number }
        call { till.processor.startSale(request("A3")) }
        until { till.sale("A3").state == "cancelled" }
        val sale = till.sale("A3")
        assertEquals(3, sale.attempt)
        assertEquals(before + 1, sale.fiscal!!.documentNumber)
        assertEquals(before + 2, sale.voidFiscal!!.documentNumber)
        assertEquals(null, sale.payment)
    }

    @Test
    fun aSaleTheGuestCancelsIsVoided() {
        pinpad.setMode(SberPinpadStandIn.Mode.DECLINE)
        val (till, register) = till("/dev/bus/usb/001/36", openShift = true)
        val before = call { register.lastDocument()!!.number }
        call { till.processor.startSale(request("A6")) }
        until { till.sale("A6").let { it.state == "card_waiting" && it.attempt == 1 && it.cardResponse != null } }
        assertEquals(true, call { till.processor.cancelOrder("A6", "guest") }.cancelPending)
        until { till.sale("A6").state == "cancelled" }
        val sale = till.sale("A6")
        assertEquals(1, sale.attempt)
        assertEquals("guest", sale.cancelledBy)
        assertEquals(before + 2, sale.voidFiscal!!.documentNumber)
    }

    @Test
    fun aSaleInterruptedOnThePinPadIsUnknownAfterARestartUntilStaffResolveIt() {
        pinpad.setMode(SberPinpadStandIn.Mode.LOSE_REPLY)
        val first = CoroutineScope(Dispatchers.IO)
        val (till, _) = till("/dev/bus/usb/001/34", openShift = true, scope = first)
        call { till.processor.startSale(request("A4")) }
        until { till.sale("A4").let { it.state == "card_waiting" && it.attempt == 1 } }
        first.cancel()

        val restarted = KioskDevice(till.store, till.connectionManager, till.journal, scope, System::currentTimeMillis, till.commands, System::currentTimeMillis)
        until { restarted.sale("A4").state == "card_unknown" }
        assertEquals("киоск перезапустился во время оплаты", restarted.sale("A4").message)

        // Staff checked the bank: the card was charged.
        val status = call { restarted.processor.confirmCardPayment("A4", " 123456 ", "проверено в банке") }
        assertEquals("paid", status.saleStatus)
        assertEquals("paid", restarted.sale("A4").state)
        assertEquals("123456", restarted.sale("A4").payment!!.code)
    }

    @Test
    fun aCardStaffMarkNotChargedIsVoidedOnTheRegister() {
        pinpad.setMode(SberPinpadStandIn.Mode.LOSE_REPLY)
        val first = CoroutineScope(Dispatchers.IO)
        val (till, register) = till("/dev/bus/usb/001/37", openShift = true, scope = first)
        val before = call { register.lastDocument()!!.number }
        call { till.processor.startSale(request("A7")) }
        until { till.sale("A7").let { it.state == "card_waiting" && it.attempt == 1 } }
        first.cancel()

        val restarted = KioskDevice(till.store, till.connectionManager, till.journal, scope, System::currentTimeMillis, till.commands, System::currentTimeMillis)
        until { restarted.sale("A7").state == "card_unknown" }
        // Staff checked the bank: the card was not charged, so the receipt is voided.
        call { restarted.processor.markCardNotCharged("A7", "проверено в банке") }
        until { restarted.sale("A7").state == "cancelled" }
        assertEquals(before + 2, restarted.sale("A7").voidFiscal!!.documentNumber)
    }

    @Test
    fun aReceiptTheRegisterRefusesTakesNoCard() {
        val (till, register) = till("/dev/bus/usb/001/35", openShift = true)
        val before = call { register.lastDocument()!!.number }
        // The ATOL stand-in's register at this path runs out of paper.
        standIn("/dev/bus/usb/001/35").let { r -> r.javaClass.getDeclaredField("paperPresent").apply { isAccessible = true }.setBoolean(r, false) }

        call { till.processor.startSale(request("A5")) }
        until { till.sale("A5").state != "fiscal_printing" }
        val sale = till.sale("A5")
        assertEquals(sale.message, "fiscal_refused", sale.state)
        assertEquals(before, call { register.lastDocument()!!.number })
        assertTrue(pinpad.journal().isEmpty())
    }

    @Test
    fun aSaleOnAClosedShiftIsRefused() {
        val (till, register) = till("/dev/bus/usb/001/32", openShift = false)
        try {
            call { till.processor.startSale(request("A2")) }
            fail("sold on a closed shift")
        } catch (e: java.util.concurrent.ExecutionException) {
            val refusal = e.cause as ApiRequestException
            assertEquals(ResultState.NOT_READY, refusal.code)
            assertEquals("shift_closed", refusal.errorMessage)
        }
        assertEquals(false, till.processor.lookupSale("A2").second)
        assertEquals(0L, call { register.lastDocument()?.number ?: 0L })
    }
}
