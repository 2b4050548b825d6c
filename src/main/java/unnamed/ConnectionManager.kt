/*
 * Finds and keeps one fiscal register and one payment pin-pad connected, over USB serial, an RNDIS
 * link, the local network, a PC relay or a TTK link, and publishes the live drivers through
 * usbConnectionFlow and terminalFlow. Construction registers USB broadcast receivers and launches
 * ensureConnections, which quietly restores endpoints saved in PreferenceStore, plus a
 * RelayHostMonitor. searchRegister and searchTerminal run a full logged search that first drops
 * the current endpoint. The search and restore paths share usbTarget, terminalTarget and the two
 * state flows, and searchRegister, searchTerminal, ensureConnections and onDeviceDetached
 * serialize on one mutex.
 */
package unnamed

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.app.PendingIntent
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.net.ConnectivityManager
import android.os.Build
import com.hoho.android.usbserial.driver.CdcAcmSerialDriver
import com.hoho.android.usbserial.driver.UsbSerialDriver
import com.hoho.android.usbserial.driver.UsbSerialPort
import com.hoho.android.usbserial.driver.UsbSerialProber
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import java.net.Inet4Address
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class ConnectionManager(
    val context: Application,
    val prefs: PreferenceStore,
    val scope: CoroutineScope,
    val logger: (String) -> Unit
) {

  val usbManager: UsbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
  /**
   * One FiscalServiceConnection is shared by every FiscalDriver created here, for both the atol
   * and the shtrih kinds.
   */
  val fiscal = FiscalServiceConnection(context)
  /**
   * A kotlinx Mutex is not reentrant. Helpers called while it is held (closeUsbHost, probeTcpHost,
   * searchShtrihOnNetwork, searchPinpadRelay, restoreRegister, restoreTerminal) must not lock it
   * again, or they suspend forever.
   */
  val mutex = Mutex()

  /**
   * Null means no register is connected. reprobe and ensureConnections test for null to decide
   * whether a search or a restore is needed.
   */
  val usbConnectionState = MutableStateFlow<FiscalDriver?>(null)
  val usbConnectionFlow: StateFlow<FiscalDriver?> = usbConnectionState.asStateFlow()
  /**
   * Holds whichever pin-pad driver was last connected, a SberMsbDriver or a TerminalSession; null
   * means none.
   */
  val terminalState = MutableStateFlow<Any?>(null)
  val terminalFlow: StateFlow<Any?> = terminalState.asStateFlow()

  /**
   * The name is either a USB deviceName or "tcp:" plus the host. onDeviceDetached and the pin-pad
   * candidate filter compare against it. Register endpoints carry no transport, so closeUsbHost
   * has nothing of its own to close.
   */
  var usbTarget: EndpointInfo? = null
  /**
   * For USB and relay pin-pads, transport is the open channel that closeTerminalHost closes; TTK
   * endpoints carry none.
   */
  var terminalTarget: EndpointInfo? = null

  val shtrihLinkState =
      MutableStateFlow(
          prefs.get(LINK_KEY_SHTRIH_LINK)?.split('|').orEmpty().let { parts ->
            ShtrihLinkSetting(
                parts.getOrNull(0).let { value ->
                  UsbModeKind.all.firstOrNull { it.value == value } ?: UsbModeKind.AUTO
                },
                parts.getOrNull(1).orEmpty().trim())
          })

  @JvmField val shtrihLinkFlow: StateFlow<ShtrihLinkSetting> = shtrihLinkState.asStateFlow()

  /**
   * Parsed the same way as the register link: an unknown kind becomes TerminalKind.AUTO and the
   * host is trimmed.
   */
  val terminalLinkState =
      MutableStateFlow(
          prefs.get(LINK_KEY_TERMINAL_LINK)?.split('|').orEmpty().let { parts ->
            TerminalLinkSetting(
                parts.getOrNull(0).let { value ->
                  TerminalKind.all.firstOrNull { it.value == value } ?: TerminalKind.AUTO
                },
                parts.getOrNull(1).orEmpty().trim())
          })

  @JvmField val terminalLinkFlow: StateFlow<TerminalLinkSetting> = terminalLinkState.asStateFlow()

  init {
    val filter =
        IntentFilter().apply {
          addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
          addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        }
    // Attach/detach broadcasts and the GRANTED broadcast go to two separate UsbEventReceiver
    // instances, told apart by the second argument.
    registerReceiverCompat(UsbEventReceiver(this, 1), filter)
    // This action differs from LOCAL_TILL_USB_PERMISSION. That one is only heard by the one-shot
    // receiver inside awaitUsbPermission.
    val permissionFilter = IntentFilter(context.packageName + ".LOCAL_TILL_USB_GRANTED")
    registerReceiverCompat(UsbEventReceiver(this, 0), permissionFilter)

    // Both coroutines start in scope at once. ensureConnections takes the mutex, while the relay
    // monitor is launched independently of it.
    scope.launch { ensureConnections() }
    scope.launch { RelayHostMonitor(this@ConnectionManager).run(this) }
  }

  /**
   * A single scanner serves the port-7778, 7790 and 8888 subnet scans, TtkClient and the plain
   * connect check in probeTtkTerminal.
   */
  val tcpScanner = SubnetScanner(12)

  fun getShtrihLinkFlow(): StateFlow<ShtrihLinkSetting> = shtrihLinkFlow

  fun getTerminalLinkFlow(): StateFlow<TerminalLinkSetting> = terminalLinkFlow

  /**
   * The host is trimmed before it is saved, so restoreRegister and searchShtrihOnNetwork read the
   * same trimmed value. The search launched afterwards closes the current register first, and its
   * returned log is dropped.
   */
  fun setShtrihLink(value: ShtrihLinkSetting) {
    val normalized = ShtrihLinkSetting(value.link, value.host.trim())
    prefs.set(LINK_KEY_SHTRIH_LINK, "${normalized.link.value}|${normalized.host}")
    shtrihLinkState.value = normalized
    // The host is appended to the log line only when it is non-empty.
    logger("касса: связь со Штрих-М — ${normalized.link.value}" + normalized.host.takeIf { it.isNotEmpty() }?.let { " $it" }.orEmpty())
    scope.launch { searchRegister() }
  }

  /**
   * Same save-then-publish order as setShtrihLink, but reconnection is left to
   * ConnectionSetupLambda with the normalized setting.
   */
  fun setTerminalLink(value: TerminalLinkSetting) {
    val normalized = TerminalLinkSetting(value.link, value.host.trim())
    prefs.set(LINK_KEY_TERMINAL_LINK, "${normalized.link.value}|${normalized.host}")
    terminalLinkState.value = normalized
    logger("терминал: связь — ${normalized.link.value}" + normalized.host.takeIf { it.isNotEmpty() }?.let { " $it" }.orEmpty())
    scope.launch { ConnectionSetupLambda(this@ConnectionManager, normalized)(this) }
  }

  fun createShtrihDriver(url: String): FiscalDriver =
      FiscalDriver("shtrih", url, fiscal)

  /**
   * The first MsbTransport only waits for readiness. On success the same TcpTransport is wrapped
   * in a fresh MsbTransport for the driver; on any failure the socket is closed and false is
   * returned. This method neither takes the mutex nor closes an earlier terminalTarget.
   */
  suspend fun registerTerminalRelay(host: String): Boolean {
    val tcp = TcpTransport(host)
    val result = runCatching {
      val probeTransport = MsbTransport(tcp)
      probeTransport.awaitReady()
    }
    if (result.isFailure) {
      tcp.close()
      return false
    }
    terminalTarget = EndpointInfo("tcp:" + host, tcp)
    val driver = SberMsbDriver(MsbTransport(tcp), logger)
    terminalState.value = driver
    // Saving the relay host and removing the saved USB pin-pad makes restoreTerminal try this
    // relay first next time.
    prefs.set(LINK_KEY_TERMINAL_HOST, host)
    prefs.remove(LINK_KEY_TERMINAL_USB)
    logger("терминал: пинпад через ПК $host:7790")
    return true
  }

  /**
   * The register endpoint is keyed by deviceName so that detaching this device drops it. This
   * holds for RNDIS too, even though that driver talks TCP. Removing the saved network host stops
   * restoreRegister from preferring the network next time.
   */
  fun registerUsbHost(device: UsbDevice, driver: FiscalDriver, name: String) {
    usbTarget = EndpointInfo(device.deviceName, null)
    usbConnectionState.value = driver
    saveDeviceSettings(LINK_KEY_SHTRIH_USB, device, name)
    prefs.remove(LINK_KEY_SHTRIH_HOST)
    logger("" + describeDevice(device) + "" + name)
  }

  suspend fun probeTcpHost(host: String, devices: MutableList<String>): Boolean {
    val driver = createShtrihDriver("tcp://" + host + ":7778?timeout=30000&protocol=v1&plain_transfer=auto")
    val shift = runCatching { driver.shiftInfo() }
    if (shift.isSuccess) {
      val receipt = shift.getOrThrow()
      usbTarget = EndpointInfo("tcp:" + host, null)
      usbConnectionState.value = driver
      prefs.set(LINK_KEY_SHTRIH_HOST, host)
      prefs.remove(LINK_KEY_SHTRIH_USB)
      // shiftInfo may return null, in which case the line reads "null" for the serial.
      devices.add("  Штрих-М по сети " + host + ", заводской номер " + receipt?.serial)
      logger("касса: Штрих-М по сети $host:7778")
    }
    shift.exceptionOrNull()?.let { devices.add("  не ответила: ${it.message}") }
    return shift.isSuccess
  }

  suspend fun probeTtkTerminal(ttk: String, restore: Boolean): Boolean {
    val trimmed = ttk.trim()
    val explicitPort = trimmed.substringAfterLast(':', "").toIntOrNull()?.takeIf { it in 1..65535 }
    val (host, port) =
        if (explicitPort != null) trimmed.substringBeforeLast(':') to explicitPort else trimmed to 8888
    val client = TtkClient(host, port, tcpScanner)
    // The session is built before the check and simply dropped if the check fails.
    val driver = TerminalSession(ttk, 0, client, logger)
    val connected =
        if (restore) {
          // searchTtkTerminal passes true and gets a full ensureLink. restoreTerminal passes false
          // and gets only the TCP check below.
          client.ensureLink()
        } else {
          // Only checks that the port accepts a connection.
          runCatching { tcpScanner.connect(port, 3000L, host).close() }.isSuccess
        }
    if (!connected) {
      return false
    }
    terminalTarget = EndpointInfo("ttk:" + ttk, null)
    terminalState.value = driver
    prefs.set(LINK_KEY_TTK_HOST, ttk)
    logger("терминал: Сбербанк по\u00a0ТТК2 " + host + ":" + port)
    return true
  }

  /** Sends ENQ; a fiscal register answers with ACK or NAK. */
  suspend fun answersEnq(channel: Transport): Boolean =
      runCatching {
        // First drains up to 256 pending bytes for 50 ms, so stale input is not taken for an
        // answer. It then looks at no more than 16 bytes read within 300 ms. Any exception counts
        // as no answer.
        channel.request(256, 50L)
        channel.send(byteArrayOf(5))
        channel.request(16, 300L).any { it == 21.toByte() || it == 6.toByte() }
      }.getOrDefault(false)

  /**
   * name is a USB deviceName, so only USB-keyed endpoints can match. The register and the pin-pad
   * are checked independently, and either, both or neither may be closed.
   */
  suspend fun onDeviceDetached(name: String) {
    mutex.lock()
    try {
      if (usbTarget?.name == name) {
        logger("касса отключена от USB")
        closeUsbHost()
      }
      if (terminalTarget?.name == name) {
        logger("терминал отключён от USB")
        closeTerminalHost()
      }
    } finally {
      mutex.unlock()
    }
  }

  /** A USB device came or was granted: looks for whichever of the register and the pin-pad is missing. */
  suspend fun reprobe() {
    // Each search locks the mutex itself, so reprobe must not run while the mutex is held. Search
    // logs are forwarded line by line to logger.
    if (usbConnectionState.value == null) {
      searchRegister().forEach(logger)
    }
    // In BRIDGE mode no pin-pad search is made here at all.
    if (terminalState.value == null && terminalLinkState.value.link != TerminalKind.BRIDGE) {
      searchTerminal().forEach(logger)
    }
  }

  /**
   * Only restores what is missing, without prompting for USB permission and without logging the
   * attempts. The mutex is held across both restores.
   */
  suspend fun ensureConnections() {
    mutex.lock()
    try {
      if (usbConnectionState.value == null) {
        restoreRegister()
      }
      if (terminalState.value == null) {
        restoreTerminal()
      }
    } finally {
      mutex.unlock()
    }
  }

  suspend fun closeUsbHost() {
    // The flow is cleared before the transport is closed, so collectors see null first. Close
    // errors are swallowed.
    usbConnectionState.value = null
    val target = usbTarget
    usbTarget = null
    target?.transport?.let { runCatching { it.close() } }
  }

  suspend fun closeTerminalHost() {
    terminalState.value = null
    val target = terminalTarget
    terminalTarget = null
    target?.transport?.let { runCatching { it.close() } }
  }

  /**
   * Candidates are tried in order, stopping at the first register that answers. A host from the
   * setting is the only candidate when set, and its result is returned as is. Otherwise the saved
   * host is tried, then each local /24 is scanned for port 7778, with hosts that responded tried
   * before hosts that were merely open.
   */
  suspend fun searchShtrihOnNetwork(devices: MutableList<String>): Boolean {
    val host = shtrihLinkState.value.host
    if (host.isNotEmpty()) {
      devices.add("Сеть: Штрих-М по адресу из настроек " + host)
      return probeTcpHost(host, devices)
    }
    val saved = prefs.get(LINK_KEY_SHTRIH_HOST)?.takeUnless { it.isBlank() }
    if (saved != null) {
      devices.add("Сеть: пробую прошлый адрес " + saved)
      if (probeTcpHost(saved, devices)) {
        return true
      }
    }
    val (responding, open) = withContext(Dispatchers.IO) { tcpScanner.findShtrih(getLocalSubnetParts()) }
    if (responding.isEmpty() && open.isEmpty()) {
      val subnets = getLocalSubnetParts().joinToString(transform = { "$it.0/24" })
      devices.add(
          "Сеть: в сети планшета (" + (if (subnets.isEmpty()) "нет сети" else subnets) +
              ") никто не слушает порт 7778")
      return false
    }
    for (candidate in responding + open) {
      devices.add("" + candidate + ":7778 " + (if (candidate in responding) "отвечает как Штрих-М" else ""))
      if (probeTcpHost(candidate, devices)) {
        return true
      }
    }
    return false
  }

  /**
   * Search order: USB devices with vendor id 10514 as atol, in every mode; then ShtrihUsbIds
   * devices over cdcacm; then the first RNDIS device; then the network. The USB ids and RNDIS
   * steps are skipped in NETWORK mode, and the network step in USB mode. The first driver whose
   * shiftInfo succeeds is registered and the log returned. The whole search, network scan
   * included, runs under the mutex.
   */
  suspend fun searchRegister(): List<String> {
    mutex.withLock {
      val log = ArrayList<String>()
      closeUsbHost()
      val mode = shtrihLinkState.value.link
      // Sorted by deviceName so the probing order is the same on each run.
      val devices = usbManager.deviceList.values.sortedBy { it.deviceName }
      if (devices.isEmpty()) {
        log.add("USB: устройств нет")
      }
      for (device in devices.filter { it.vendorId == 10514 }) {
        log.add(describeDevice(device) + "")
        // Without permission this suspends for up to 60 s awaiting the user's answer, with the
        // mutex held.
        if (!requestUsbPermission(device)) {
          log.add("  нет разрешения USB")
          continue
        }
        val driver = FiscalDriver("atol", device.deviceName, fiscal)
        val shift = runCatching { driver.shiftInfo() }
        if (shift.isSuccess) {
          val receipt = shift.getOrThrow()
          log.add("  ответила: заводской номер " + receipt?.serial)
          registerUsbHost(device, driver, "atol")
          return log
        }
        shift.exceptionOrNull()?.let { log.add("  не ответила: ${it.message}") }
      }
      if (mode == UsbModeKind.NETWORK) {
        log.add("Штрих-М по USB пропущен: в настройках только сеть")
      }
      // The mode check is inside the filter, so in NETWORK mode this loop runs over an empty list.
      for (device in devices.filter { mode != UsbModeKind.NETWORK && ShtrihUsbIds.matches(it) }) {
        log.add(describeDevice(device) + ": Штрих-М (VCOM)")
        if (!requestUsbPermission(device)) {
          log.add("  нет разрешения USB")
          continue
        }
        val driver = createShtrihDriver("cdcacm://" + device.deviceName)
        val shift = runCatching { driver.shiftInfo() }
        if (shift.isSuccess) {
          val receipt = shift.getOrThrow()
          log.add("" + receipt?.serial)
          registerUsbHost(device, driver, "")
          return log
        }
        shift.exceptionOrNull()?.let { log.add("  не ответила: ${it.message}") }
      }
      // Only the first RNDIS device is used, and the driver connects to rndisHost rather than to
      // anything read from the device. Saving the mode "shtrih_rndis" routes restoreRegister down
      // the same path.
      val rndis = devices.firstOrNull { mode != UsbModeKind.NETWORK && isRndisDevice(it) }
      if (rndis != null) {
        log.add("RNDIS: пробую $rndisHost:7778")
        val driver = createShtrihDriver("tcp://$rndisHost:7778?timeout=30000&protocol=v1&plain_transfer=auto")
        val shift = runCatching { driver.shiftInfo() }
        if (shift.isSuccess) {
          val receipt = shift.getOrThrow()
          log.add("  Штрих-М по RNDIS, заводской номер " + receipt?.serial)
          registerUsbHost(rndis, driver, "shtrih_rndis")
          return log
        }
        shift.exceptionOrNull()?.let { log.add("  не ответила: ${it.message}") }
      }
      // AUTO and NETWORK both fall through to the network search.
      if (mode == UsbModeKind.USB) {
        log.add("Сеть: не ищу, в настройках Штрих-М только USB")
      } else if (searchShtrihOnNetwork(log)) {
        return log
      }
      log.add("Касса не найдена")
      return log
    }
  }

  suspend fun searchPinpadRelay(devices: MutableList<String>): Boolean {
    val host = terminalLinkState.value.host
    val saved = prefs.get(LINK_KEY_TERMINAL_HOST)?.takeUnless { it.isBlank() }
    val candidates =
        if (host.isNotEmpty()) {
          listOf(host)
        } else {
          (listOfNotNull(saved) + withContext(Dispatchers.IO) { tcpScanner.scan(7790, getLocalSubnetParts()) }).distinct()
        }
    if (candidates.isEmpty()) {
      devices.add("Сеть: пинпада через ПК (порт 7790) не найдено")
      return false
    }
    for (candidate in candidates) {
      if (registerTerminalRelay(candidate)) {
        devices.add("Сеть: пинпад через ПК " + candidate + ":7790 ответил на GETREADY")
        return true
      }
      devices.add("" + candidate + ":7790 открыт, но пинпад не ответил")
    }
    return false
  }

  /**
   * Reads the list that saveDeviceSettings wrote: hex vendor, hex product, then serial. For
   * example, "1a2b|3c4d|X1|sber|9600" matches vendor 0x1a2b and product 0x3c4d. A serial match
   * needs permission to read serialNumber. Otherwise the first vid/pid match from deviceList is
   * returned, and deviceList has no defined order.
   */
  fun findUsbDevice(devices: List<String>): UsbDevice? {
    val vendor = devices.getOrNull(0)?.toIntOrNull(16) ?: return null
    val product = devices.getOrNull(1)?.toIntOrNull(16) ?: return null
    val serial = devices.getOrNull(2).orEmpty()
    val candidates =
        usbManager.deviceList.values.filter {
          it.vendorId == vendor && it.productId == product
        }
    val preferred =
        candidates.firstOrNull { serial.isNotEmpty() && usbManager.hasPermission(it) && runCatching { it.serialNumber }.getOrNull() == serial }
    return preferred ?: candidates.firstOrNull()
  }

  /**
   * TTK mode searches only the TTK network, BRIDGE mode does nothing, and PC_RELAY mode searches
   * only the relay. Other modes probe USB candidates, then the relay unless the mode is USB. The
   * current pin-pad is closed before any of this.
   */
  suspend fun searchTerminal(): List<String> {
    mutex.withLock {
      val log = ArrayList<String>()
      closeTerminalHost()
      val mode = terminalLinkState.value.link
      if (mode == TerminalKind.TTK) {
        log.add("")
        if (!searchTtkTerminal(log)) {
          log.add("Терминал не найден")
        }
        return log
      }
      if (mode == TerminalKind.BRIDGE) {
        log.add("Не ищу: терминал на\u00a0компьютере кассы, его ведёт мост (сверку итогов делает мост)")
        return log
      }
      if (mode == TerminalKind.PC_RELAY) {
        log.add("USB: не ищу, в настройках терминал только через ПК")
        if (!searchPinpadRelay(log)) {
          log.add("Терминал не найден")
        }
        return log
      }
      val candidates =
          usbManager.deviceList.values
              .filter { device ->
                device.vendorId != 10514 &&
                    !ShtrihUsbIds.matches(device) &&
                    !isRndisDevice(device) &&
                    device.deviceName != usbTarget?.name &&
                    isCandidateDevice(device)
              }
              .sortedByDescending { isSberbankPinpad(it) }
      if (candidates.isEmpty()) {
        log.add("USB: нет устройств, похожих на пинпад")
      }
      for (device in candidates) {
        log.add(describeDevice(device) + ": " + (if (isSberbankPinpad(device)) "VID пинпада Сбербанка" else ""))
        if (!requestUsbPermission(device)) {
          log.add("  нет разрешения USB")
          continue
        }
        var answeredEnq = false
        // Each rate gets a freshly opened port, which is closed before the next rate is tried.
        for (rate in SberPinpadIds.baudRates) {
          val baudRate = rate.toInt()
          val channel = withContext(Dispatchers.IO) { openSerialPort(device, baudRate) }
          // A port that will not open ends this device. Since answeredEnq stays false, the "no
          // answer at any speed" line is logged as well.
          if (channel == null) {
            log.add("  порт не открылся")
            break
          }
          // A device that answers the ENQ probe is given up on at once, and no other rates are
          // tried.
          if (answersEnq(channel)) {
            log.add("  отвечает на ENQ — это касса, не пинпад")
            channel.close()
            answeredEnq = true
            break
          }
          val result = runCatching { MsbTransport(channel).awaitReady() }
          if (result.isSuccess) {
            log.add("  пинпад MSB @" + baudRate + " ответил на GETREADY")
            // Like the relay path, the tested channel is wrapped again in a new MsbTransport for
            // the driver.
            val driver = SberMsbDriver(MsbTransport(channel), logger)
            terminalTarget = EndpointInfo(device.deviceName, channel)
            terminalState.value = driver
            // The mode "sber|" plus the rate makes the saved value "vid|pid|serial|sber|rate",
            // which is why restoreTerminal reads the baud rate at index 4.
            saveDeviceSettings(LINK_KEY_TERMINAL_USB, device, "sber|" + baudRate)
            prefs.remove(LINK_KEY_TERMINAL_HOST)
            return log
          }
          channel.close()
        }
        if (!answeredEnq) {
          log.add("  на MSB не ответил ни на одной скорости")
        }
      }
      if (mode == TerminalKind.USB) {
        log.add("Сеть: не ищу, в настройках терминал только по USB")
        log.add("Терминал не найден")
        return log
      }
      if (!searchPinpadRelay(log)) {
        log.add("Терминал не найден")
      }
      return log
    }
  }

  /**
   * Same candidate rule as searchPinpadRelay but on port 8888, with a progress line logged only
   * when scanning.
   */
  suspend fun searchTtkTerminal(devices: MutableList<String>): Boolean {
    val host = terminalLinkState.value.host
    val saved = prefs.get(LINK_KEY_TTK_HOST)?.takeUnless { it.isBlank() }
    val candidates =
        if (host.isNotEmpty()) {
          listOf(host)
        } else {
          devices.add("Сеть: ищу терминал (порт 8888) в\u00a0сети планшета")
          (listOfNotNull(saved) + withContext(Dispatchers.IO) { tcpScanner.scan(8888, getLocalSubnetParts()) }).distinct()
        }
    if (candidates.isEmpty()) {
      devices.add("Сеть: терминала с\u00a0портом 8888 не\u00a0найдено")
      return false
    }
    for (candidate in candidates) {
      if (probeTtkTerminal(candidate, true)) {
        devices.add("Сеть: терминал Сбербанка " + candidate + " ответил по\u00a0ТТК2")
        return true
      }
      devices.add("" + candidate + " не\u00a0ответил по\u00a0ТТК2")
    }
    return false
  }

  /**
   * Only IPv4 addresses are kept; loopback (127.) and link-local (169.254.) ones are dropped.
   */
  fun getLocalIpAddresses(): List<String> {
    val manager = context.getSystemService(ConnectivityManager::class.java) ?: return emptyList()
    return manager.allNetworks
        .flatMap { network ->
          manager
              .getLinkProperties(network)
              ?.linkAddresses
              .orEmpty()
              .mapNotNull { (it.address as? Inet4Address)?.hostAddress }
        }
        .filterNot { it.startsWith("127.") || it.startsWith("169.254.") }
  }

  fun getLocalSubnetParts(): List<String> =
      getLocalIpAddresses().map { value -> value.substringBeforeLast('.') }.distinct()

  /**
   * Returns true at once when permission is already held. Otherwise it waits up to 60 s for the
   * user, and a timeout gives false.
   */
  suspend fun requestUsbPermission(device: UsbDevice): Boolean {
    if (usbManager.hasPermission(device)) {
      return true
    }
    val action = context.packageName + ".LOCAL_TILL_USB_PERMISSION"
    return withTimeoutOrNull(60_000L) { awaitUsbPermission(action, device) } ?: false
  }

  fun registerReceiverCompat(receiver: BroadcastReceiver,
filter: IntentFilter) {
    // From API 33 the receiver is registered with the not-exported flag; older versions use the
    // plain overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      context.registerReceiver(
          receiver,
          filter,
          Context.RECEIVER_NOT_EXPORTED)
    } else {
      @Suppress("DEPRECATION")
      context.registerReceiver(receiver, filter)
    }
  }

  /** The Shtrih-M register's address on its RNDIS link: its factory one unless the setting names another. */
  val rndisHost: String
    get() = prefs.get(LINK_KEY_RNDIS_HOST)?.takeUnless { it.isBlank() } ?: "192.168.137.111"

  /** Asks the user for USB access to [device]; the answer comes back as the broadcast [action]. */
  suspend fun awaitUsbPermission(action: String, device: UsbDevice): Boolean =
      suspendCancellableCoroutine { cont ->
        val receiver =
            object : BroadcastReceiver() {
              // The receiver unregisters itself on the first matching broadcast and resumes only
              // if the wait is still active, since it may already have timed out. The answer is
              // not checked against the device, and a missing extra counts as denied.
              override fun onReceive(c: Context, intent: Intent) {
                runCatching { context.unregisterReceiver(this) }
                if (cont.isActive) {
                  cont.resume(intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false))
                }
              }
            }
        // Registered before requestPermission, so the answer cannot arrive before anyone is
        // listening.
        registerReceiverCompat(receiver, IntentFilter(action))
        // runCatching is there because onReceive may already have unregistered the receiver, and
        // unregistering twice throws.
        cont.invokeOnCancellation { runCatching { context.unregisterReceiver(receiver) } }
        val intent = Intent(action).setPackage(context.packageName)
        // The PendingIntent is mutable so the system can add EXTRA_PERMISSION_GRANTED to it.
        usbManager.requestPermission(
            device, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE))
      }

  /**
   * Opens the first port of the device's USB serial driver at [baudRate], 8N1, DTR and RTS on;
   * null when there is no driver, no connection or no port, or after logging any other error.
   */
  fun openSerialPort(device: UsbDevice, baudRate: Int): Transport? {
    try {
      val driver = findSerialDriver(device) ?: return null
      // openDevice returns null when the app lacks permission for the device.
      val conn = usbManager.openDevice(device) ?: return null
      val port = driver.ports.firstOrNull()
      if (port == null) {
        conn.close()
        return null
      }
      port.open(conn)
      // Errors setting line parameters or control lines are ignored, and the port is used as it
      // is.
      runCatching { port.setParameters(baudRate, 8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE) }
      runCatching { port.setDTR(true); port.setRTS(true) }
      // For example, vendor 0x1a2b, product 0x3c4d at 9600 baud gives "usb 1a2b:3c4d @9600".
      val name = "usb " + String.format("%04x:%04x", device.vendorId, device.productId) + " @" + baudRate
      return object : Transport {
        override val name = name

        override suspend fun send(bs: ByteArray) = withContext(Dispatchers.IO) { port.write(bs, 3000) }

        /**
         * type is the maximum number of bytes returned. The read buffer holds at least 64 bytes,
         * but the result is cut to type; a negative count gives an empty array. For example,
         * request(16, …) that reads 40 bytes returns the first 16 and drops the other 24.
         */
        override suspend fun request(type: Int, timeout: Long): ByteArray =
            withContext(Dispatchers.IO) {
              val buffer = ByteArray(maxOf(type, 64))
              val n = port.read(buffer, timeout.toInt())
              buffer.copyOf(minOf(maxOf(n, 0), type))
            }

        override suspend fun close() {
          runCatching { port.close() }
        }
      }
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      logger("USB " + device.deviceName + ": " + e.message)
    }
    return null
  }

  /**
   * The serial is stored only when permission allows reading it, and bars are removed from it so
   * split('|') keeps its position. For example, 0x1a2b, 0x3c4d, serial "A|B" and mode "atol" give
   * "1a2b|3c4d|AB|atol". A mode containing bars adds further fields.
   */
  fun saveDeviceSettings(key: String, device: UsbDevice, mode: String) {
    val serial = if (usbManager.hasPermission(device)) {
      runCatching { device.serialNumber }.getOrNull().orEmpty()
    } else {
      ""
    }
    prefs.set(
        key,
        String.format("%04x|%04x|%s|%s", device.vendorId, device.productId, serial.replace("|", ""), mode))
  }

  /**
   * Unless the mode is USB, the configured or saved network host is tried first. In NETWORK mode
   * the method stops after that attempt whether or not it succeeded. Next comes the saved USB
   * register, but only when permission is already held. Its kind field at index 3 picks the
   * driver; an unknown kind does nothing.
   */
  suspend fun restoreRegister() {
    val link = shtrihLinkState.value
    var host = link.host
    if (host.isEmpty()) {
      host = prefs.get(LINK_KEY_SHTRIH_HOST) ?: ""
    }
    if (link.link != UsbModeKind.USB && !host.isBlank()) {
      if (probeTcpHost(host, ArrayList()) || link.link == UsbModeKind.NETWORK) {
        return
      }
    }
    val mode = link.link
    val saved = prefs.get(LINK_KEY_SHTRIH_USB) ?: return
    val parts = saved.split('|')
    val device = findUsbDevice(parts) ?: return
    if (!usbManager.hasPermission(device)) {
      return
    }
    // The empty kind is what registerUsbHost saves for the cdcacm register, so "" is a real value
    // here.
    val kind = parts.getOrNull(3) ?: return
    when (kind) {
      "" -> {
        if (mode == UsbModeKind.NETWORK) {
          return
        }
        val driver = createShtrihDriver("cdcacm://" + device.deviceName)
        if (runCatching { driver.shiftInfo() }.isSuccess) {
          registerUsbHost(device, driver, "")
        }
      }
      "atol" -> {
        val driver = FiscalDriver("atol", device.deviceName, fiscal)
        if (runCatching { driver.shiftInfo() }.isSuccess) {
          registerUsbHost(device, driver, "atol")
        }
      }
      "shtrih_rndis" -> {
        if (mode == UsbModeKind.NETWORK) {
          return
        }
        val driver = createShtrihDriver("tcp://$rndisHost:7778?timeout=30000&protocol=v1&plain_transfer=auto")
        if (runCatching { driver.shiftInfo() }.isSuccess) {
          registerUsbHost(device, driver, "shtrih_rndis")
        }
      }
    }
  }

  /**
   * BRIDGE restores nothing, and TTK only checks that the port accepts a connection. Other modes
   * try the configured or saved relay before the saved USB pin-pad.
   */
  suspend fun restoreTerminal() {
    val link = terminalLinkState.value
    val kind = link.link
    val host = link.host
    if (kind == TerminalKind.BRIDGE) {
      return
    }
    if (kind == TerminalKind.TTK) {
      val ttkHost =
          (if (host.isEmpty()) prefs.get(LINK_KEY_TTK_HOST) ?: "" else host)
              .takeUnless { it.isBlank() } ?: return
      probeTtkTerminal(ttkHost, false)
      return
    }
    if (kind != TerminalKind.USB) {
      val relayHost =
          (if (host.isEmpty()) prefs.get(LINK_KEY_TERMINAL_HOST) ?: "" else host)
              .takeUnless { it.isBlank() }
      // For example, in AUTO with a saved relay host that fails: if a USB pin-pad is saved the
      // method goes on to USB, otherwise it returns.
      if (relayHost != null &&
          (registerTerminalRelay(relayHost) || kind == TerminalKind.PC_RELAY ||
              prefs.get(LINK_KEY_TERMINAL_USB) == null)) {
        return
      }
      if (kind == TerminalKind.PC_RELAY) {
        return
      }
    }
    val saved = prefs.get(LINK_KEY_TERMINAL_USB) ?: return
    val parts = saved.split('|')
    val device = findUsbDevice(parts) ?: return
    if (!usbManager.hasPermission(device)) {
      return
    }
    // The device already held by the register is never opened as the pin-pad.
    if (device.deviceName == usbTarget?.name) {
      return
    }
    // Only the saved rate is tried, and no ENQ check is made. A value without a numeric fifth
    // field ends the restore.
    val baudRate = parts.getOrNull(4)?.toIntOrNull() ?: return
    val channel = withContext(Dispatchers.IO) { openSerialPort(device, baudRate) } ?: return
    val result = runCatching { MsbTransport(channel).awaitReady() }
    if (result.isSuccess) {
      terminalTarget = EndpointInfo(device.deviceName, channel)
      terminalState.value = SberMsbDriver(MsbTransport(channel), logger)
      return
    }
    channel.close()
  }

  companion object {
    private const val LINK_KEY_SHTRIH_LINK = "android.local_till.shtrih_link"
    private const val LINK_KEY_TERMINAL_LINK = "android.local_till.terminal_link"
    private const val LINK_KEY_SHTRIH_HOST = "android.local_till.register_net_host"
    private const val LINK_KEY_SHTRIH_USB = "android.local_till.register_usb"
    private const val LINK_KEY_TERMINAL_HOST = "android.local_till.terminal_relay_host"
    private const val LINK_KEY_TERMINAL_USB = "android.local_till.terminal_usb"
    private const val LINK_KEY_TTK_HOST = "android.local_till.terminal_ttk_host"
    private const val LINK_KEY_RNDIS_HOST = "android.local_till.register_rndis_host"

    @JvmStatic
    fun hasInterfaceClass(device: UsbDevice, expectedClass: Int): Boolean =
        (0 until device.interfaceCount).any { index ->
          device.getInterface(index).interfaceClass == expectedClass
        }

    @JvmStatic
    fun isRndisDevice(device: UsbDevice): Boolean {
      for (index in 0 until device.interfaceCount) {
        val interfaceInfo = device.getInterface(index)
        if (interfaceInfo.interfaceClass == UsbConstants.USB_CLASS_WIRELESS_CONTROLLER && interfaceInfo.interfaceSubclass == 1 &&
                interfaceInfo.interfaceProtocol == 3) {
          return true
        }
        if (interfaceInfo.interfaceClass == UsbConstants.USB_CLASS_COMM && interfaceInfo.interfaceSubclass == 2 &&
                interfaceInfo.interfaceProtocol == 255) {
          return true
        }
        if (interfaceInfo.interfaceClass == UsbConstants.USB_CLASS_MISC && interfaceInfo.interfaceSubclass == 4 &&
                interfaceInfo.interfaceProtocol == 1) {
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun isCandidateDevice(device: UsbDevice): Boolean =
        isSberbankPinpad(device) || hasInterfaceClass(device, UsbConstants.USB_CLASS_CDC_DATA) || hasInterfaceClass(device, UsbConstants.USB_CLASS_COMM) ||
            (0 until device.interfaceCount).any { index ->
              val intf = device.getInterface(index)
              intf.interfaceClass == UsbConstants.USB_CLASS_VENDOR_SPEC && intf.endpointCount >= 2
            }

    @JvmStatic
    fun describeDevice(device: UsbDevice): String =
        String.format("USB %04x:%04x %s", device.vendorId, device.productId, device.deviceName)

    @JvmStatic
    fun isSberbankPinpad(device: UsbDevice): Boolean {
      val vendor = String.format("%04x", device.vendorId)
      return SberPinpadIds.vendorPrefixes.any { vendor.startsWith(it) }
    }

    @JvmStatic
    fun findSerialDriver(device: UsbDevice): UsbSerialDriver? {
      val driver = UsbSerialProber.getDefaultProber().probeDevice(device)
      if (driver != null) {
        return driver
      }
      for (index in 0 until device.interfaceCount) {
        val intf = device.getInterface(index)
        val bulkEndpoints = (0 until intf.endpointCount).map(intf::getEndpoint).filter {
          it.type == UsbConstants.USB_ENDPOINT_XFER_BULK
        }
        if (bulkEndpoints.isEmpty()) {
          continue
        }
        if (bulkEndpoints.none { it.direction == UsbConstants.USB_DIR_IN } ||
            bulkEndpoints.none { it.direction == UsbConstants.USB_DIR_OUT }) {
          continue
        }
        return CdcAcmSerialDriver(device)
      }
      return if (hasInterfaceClass(device, UsbConstants.USB_CLASS_CDC_DATA)) CdcAcmSerialDriver(device) else null
    }
  }
}
