package unnamed

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.net.ConnectivityManager
import android.os.Build
import com.hoho.android.usbserial.driver.CdcAcmSerialDriver
import com.hoho.android.usbserial.driver.UsbSerialDriver
import com.hoho.android.usbserial.driver.UsbSerialProber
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
    val logger: ErrorHandler
) {

  val usbManager: UsbManager = context.getSystemService(UsbManager::class.java)
  val usbPermissionHelper = AnalyticsClient(context.applicationContext)
  val mutex = Mutex()

  val usbConnectionState = MutableStateFlow<FiscalDriver?>(null)
  val usbConnectionFlow: StateFlow<FiscalDriver?> = usbConnectionState.asStateFlow()
  val terminalState = MutableStateFlow<Any?>(null)
  val terminalFlow: StateFlow<Any?> = terminalState.asStateFlow()

  var usbTarget: EndpointInfo? = null
  var terminalTarget: EndpointInfo? = null

  val shtrihLinkState =
      MutableStateFlow(
          prefs.getString(LINK_KEY_SHTRIH_LINK)?.split(*charArrayOf()).orEmpty().let { parts ->
            UsbModeValue(
                parts.getOrNull(0).let { value ->
                  UsbModeKind.all.firstOrNull { it.value == value } ?: UsbModeKind.AUTO
                },
                parts.getOrNull(1).orEmpty().trim())
          })

  @JvmField val shtrihLinkFlow: StateFlow<UsbModeValue> = shtrihLinkState.asStateFlow()

  val terminalLinkState =
      MutableStateFlow(
          prefs.getString(LINK_KEY_TERMINAL_LINK)?.split(*charArrayOf()).orEmpty().let { parts ->
            TerminalValue(
                parts.getOrNull(0).let { value ->
                  TerminalKind.all.firstOrNull { it.value == value } ?: TerminalKind.AUTO
                },
                parts.getOrNull(1).orEmpty().trim())
          })

  @JvmField val terminalLinkFlow: StateFlow<TerminalValue> = terminalLinkState.asStateFlow()

  val dispatcher: ContextValue = ContextValue.DEFAULT

  init {
    val filter =
        IntentFilter().apply {
          addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
          addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        }
    registerReceiverCompat(UsbEventReceiver(this, 1), filter)
    val permissionFilter = IntentFilter(context.packageName + ".LOCAL_TILL_USB_GRANTED")
    registerReceiverCompat(UsbEventReceiver(this, 0), permissionFilter)

    scope.launch(block = ConnectionWatcher(0, this, null))
    scope.launch(block = LinkWatcher(this, null))
  }

  val tcpScanner = SubnetScanner(12, this)

  fun getShtrihLinkFlow(): StateFlow<UsbModeValue> = shtrihLinkFlow

  fun getTerminalLinkFlow(): StateFlow<TerminalValue> = terminalLinkFlow

  fun setShtrihLink(value: UsbModeValue) {
    val normalized = value.copy(host = value.host.trim())
    prefs.putString(LINK_KEY_SHTRIH_LINK, "${normalized.link.value}|${normalized.host}")
    shtrihLinkState.value = normalized
    logger.log("касса: связь со Штрих-М — ${normalized.link.value}" + normalized.host.takeIf { it.isNotEmpty() }?.let { " $it" }.orEmpty())
    scope.launch(block = ShtrihLinkTask(this, normalized, null, 1))
  }

  fun setTerminalLink(value: TerminalValue) {
    val normalized = value.copy(host = value.host.trim())
    prefs.putString(LINK_KEY_TERMINAL_LINK, "${normalized.link.value}|${normalized.host}")
    terminalLinkState.value = normalized
    logger.log("терминал: связь — ${normalized.link.value}" + normalized.host.takeIf { it.isNotEmpty() }?.let { " $it" }.orEmpty())
    scope.launch(block = TerminalLinkTask(this, normalized, null))
  }

  fun createShtrihDriver(url: String): FiscalDriver =
      FiscalDriver("shtrih", url, ProbeTransport(2, this, null))

  suspend fun registerTerminalRelay(host: String): Boolean {
    val tr = TcpTransport(host)
    val result = runCatching {
      val probeTransport = Transport(tr, dispatcher, Backoff(54), logger, 8)
      probeTransport.run()
    }
    if (result.isFailure) {
      tr.close()
      return false
    }
    terminalTarget = EndpointInfo("tcp:" + host, tr)
    val driver = SberMsbDriver(Transport(tr, dispatcher, null, logger, 12), logger)
    terminalState.value = driver
    prefs.putString(LINK_KEY_TERMINAL_HOST, host)
    prefs.remove(LINK_KEY_TERMINAL_USB)
    logger.log("терминал: пинпад через ПК $host:7790")
    return true
  }

  fun registerUsbHost(device: UsbDevice, ud: FiscalDriver, name: String) {
    usbTarget = EndpointInfo(device.deviceName, null)
    usbConnectionState.value = ud
    saveDeviceSettings(LINK_KEY_SHTRIH_USB, device, name)
    prefs.remove(LINK_KEY_SHTRIH_HOST)
    logger.log("" + describeDevice(device) + "" + name)
  }

  suspend fun probeTcpHost(host: String, devices: MutableList<String>): Boolean {
    val ud = createShtrihDriver("tcp://" + host + ":7778?timeout=30000&protocol=v1&plain_transfer=auto")
    val shift = runCatching { ud.shift() }
    if (shift.isSuccess) {
      val receipt = shift.getOrThrow()
      usbTarget = EndpointInfo("tcp:" + host, null)
      usbConnectionState.value = ud
      prefs.putString(LINK_KEY_SHTRIH_HOST, host)
      prefs.remove(LINK_KEY_SHTRIH_USB)
      devices.add("  Штрих-М по сети " + host + ", заводской номер " + receipt.serialNumber + "" + receipt.model)
      logger.log("касса: Штрих-М по сети $host:7778")
    }
    shift.exceptionOrNull()?.let { devices.add("  не ответила: ${it.message}") }
    return shift.isSuccess
  }

  suspend fun probeTtkTerminal(ttk: String, restore: Boolean): Boolean {
    val trimmed = ttk.trim()
    val explicitPort = trimmed.substringAfterLast(':', "").toIntOrNull()?.takeIf { it in 1..65535 }
    val (host, port) =
        if (explicitPort != null) trimmed.substringBeforeLast(':') to explicitPort else trimmed to 8888
    val driver = TerminalSession(TtkClient(host, port, tcpScanner, logger), logger)
    val connected =
        if (restore) {
          driver.ensureLink()
        } else {
          // Only checks that the port accepts a connection.
          runCatching { tcpScanner.connect(port, 3000L, host).close() }.isSuccess
        }
    if (!connected) {
      return false
    }
    terminalTarget = EndpointInfo("" + ttk, null)
    terminalState.value = driver
    prefs.putString(LINK_KEY_TTK_HOST, ttk)
    logger.log("терминал: Сбербанк по\u00a0ТТК2 " + host + ":" + port)
    return true
  }

  /** Sends ENQ; a fiscal register answers with ACK or NAK. */
  suspend fun answersEnq(channel: DeviceChannel): Boolean =
      runCatching {
        channel.drain()
        channel.write(byteArrayOf(5))
        channel.read(16, 300L).any { it == 21.toByte() || it == 6.toByte() }
      }.getOrDefault(false)

  suspend fun onDeviceDetached(name: String) {
    mutex.lock()
    try {
      if (usbTarget?.name == name) {
        logger.log("касса отключена от USB")
        closeUsbHost()
      }
      if (terminalTarget?.name == name) {
        logger.log("терминал отключён от USB")
        closeTerminalHost()
      }
    } finally {
      mutex.unlock()
    }
  }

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

  suspend fun searchShtrihOnNetwork(devices: MutableList<String>): Boolean {
    val host = shtrihLinkState.value.host
    if (host.isNotEmpty()) {
      devices.add("Сеть: Штрих-М по адресу из настроек " + host)
      return probeTcpHost(host, devices)
    }
    val saved = prefs.getString(LINK_KEY_SHTRIH_HOST)?.takeUnless { it.isBlank() }
    if (saved != null) {
      devices.add("Сеть: пробую прошлый адрес " + saved)
      if (probeTcpHost(saved, devices)) {
        return true
      }
    }
    val (responding, open) = withContext(Dispatchers.IO, ShtrihNetworkScan(this, null))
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

  suspend fun searchRegister(): List<String> {
    mutex.withLock {
      val log = ArrayList<String>()
      closeUsbHost()
      val mode = shtrihLinkState.value.link
      val devices = usbManager.deviceList.values.sortedWith(UsbDeviceOrder(5))
      if (devices.isEmpty()) {
        log.add("USB: устройств нет")
      }
      for (device in devices.filter { it.vendorId == 10514 }) {
        log.add(describeDevice(device) + "")
        if (!requestUsbPermission(device)) {
          log.add("  нет разрешения USB")
          continue
        }
        val ud = FiscalDriver(device.deviceName, ProbeTransport(0, this, null))
        val shift = runCatching { ud.shift() }
        if (shift.isSuccess) {
          val receipt = shift.getOrThrow()
          log.add("  ответила: заводской номер " + receipt.serialNumber + "" + receipt.model)
          registerUsbHost(device, ud, "atol")
          return log
        }
        shift.exceptionOrNull()?.let { log.add("  не ответила: ${it.message}") }
      }
      if (mode == UsbModeKind.NETWORK) {
        log.add("Штрих-М по USB пропущен: в настройках только сеть")
      }
      for (device in devices.filter { mode != UsbModeKind.NETWORK && ShtrihUsbIds.matches(it) }) {
        log.add(describeDevice(device) + ": Штрих-М (VCOM)")
        if (!requestUsbPermission(device)) {
          log.add("  нет разрешения USB")
          continue
        }
        val ud = createShtrihDriver("")
        val shift = runCatching { ud.shift() }
        if (shift.isSuccess) {
          val receipt = shift.getOrThrow()
          log.add("" + receipt.serialNumber + "" + receipt.model)
          registerUsbHost(device, ud, "")
          return log
        }
        shift.exceptionOrNull()?.let { log.add("  не ответила: ${it.message}") }
      }
      val rndis = devices.firstOrNull { mode != UsbModeKind.NETWORK && isRndisDevice(it) }
      if (rndis != null) {
        log.add("RNDIS: пробую 192.168.137.111:7778")
        val ud = createShtrihDriver("tcp://192.168.137.111:7778?timeout=30000&protocol=v1&plain_transfer=auto")
        val shift = runCatching { ud.shift() }
        if (shift.isSuccess) {
          val receipt = shift.getOrThrow()
          log.add("  Штрих-М по RNDIS, заводской номер " + receipt.serialNumber + "" + receipt.model)
          registerUsbHost(rndis, ud, "shtrih_rndis")
          return log
        }
        shift.exceptionOrNull()?.let { log.add("  не ответила: ${it.message}") }
      }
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
    val saved = prefs.getString(LINK_KEY_TERMINAL_HOST)?.takeUnless { it.isBlank() }
    val candidates =
        if (host.isNotEmpty()) {
          listOf(host)
        } else {
          (listOfNotNull(saved) + withContext(Dispatchers.IO, PortScan(7790, this, null))).distinct()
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
              .sortedWith(PinpadOrder(0, this))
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
        for (rate in SberPinpadIds.baudRates) {
          val baudRate = rate.toInt()
          val channel = withContext(Dispatchers.IO, OpenSerialPort(this, device, baudRate, null))
          if (channel == null) {
            log.add("  порт не открылся")
            break
          }
          if (answersEnq(channel)) {
            log.add("  отвечает на ENQ — это касса, не пинпад")
            channel.close()
            answeredEnq = true
            break
          }
          val result = runCatching { Transport(channel, dispatcher, Backoff(54), logger, 8).run() }
          if (result.isSuccess) {
            log.add("  пинпад MSB @" + baudRate + " ответил на GETREADY")
            val driver = SberMsbDriver(Transport(channel, dispatcher, null, logger, 12), logger)
            terminalTarget = EndpointInfo(device.deviceName, channel)
            terminalState.value = driver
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

  suspend fun searchTtkTerminal(devices: MutableList<String>): Boolean {
    val host = terminalLinkState.value.host
    val saved = prefs.getString(LINK_KEY_TTK_HOST)?.takeUnless { it.isBlank() }
    val candidates =
        if (host.isNotEmpty()) {
          listOf(host)
        } else {
          devices.add("Сеть: ищу терминал (порт 8888) в\u00a0сети планшета")
          (listOfNotNull(saved) + withContext(Dispatchers.IO, PortScan(8888, this, null))).distinct()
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
        .filterNot { it.startsWith("127.") || it.startsWith("") }
  }

  fun getLocalSubnetParts(): List<String> =
      getLocalIpAddresses().map { value -> value.substringBeforeLast('.') }.distinct()

  suspend fun requestUsbPermission(device: UsbDevice): Boolean {
    if (usbManager.hasPermission(device)) {
      return true
    }
    val action = context.packageName + ".LOCAL_TILL_USB_PERMISSION"
    return withTimeoutOrNull(60_000L, PermissionRequest(this, action, device, null, 2)) ?: false
  }

  fun registerReceiverCompat(receiver: BroadcastReceiver,
filter: IntentFilter) {
    if (Build.VERSION.SDK_INT >= 33) {
      context.registerReceiver(
          receiver,
          filter,
          Context.RECEIVER_NOT_EXPORTED)
    } else {
      @Suppress("DEPRECATION")
      context.registerReceiver(receiver, filter)
    }
  }

  fun saveDeviceSettings(key: String, device: UsbDevice, mode: String) {
    val serial = if (usbManager.hasPermission(device)) {
      runCatching { device.serialNumber }.getOrNull().orEmpty()
    } else {
      ""
    }
    prefs.putString(
        key,
        String.format("", device.vendorId, device.productId, serial.replace("|", ""), mode))
  }

  suspend fun restoreRegister() {
    val link = shtrihLinkState.value
    var host = link.host
    if (host.isEmpty()) {
      host = prefs.getString(LINK_KEY_SHTRIH_HOST) ?: ""
    }
    if (link.link != UsbModeKind.USB && !host.isBlank()) {
      if (probeTcpHost(host, ArrayList()) || link.link == UsbModeKind.NETWORK) {
        return
      }
    }
    val mode = link.link
    val saved = prefs.getString(LINK_KEY_SHTRIH_USB) ?: return
    val parts = saved.split(*charArrayOf())
    val device = findUsbDevice(parts) ?: return
    if (!usbManager.hasPermission(device)) {
      return
    }
    val kind = parts.getOrNull(3) ?: return
    when (kind) {
      "" -> {
        if (mode == UsbModeKind.NETWORK) {
          return
        }
        val ud = createShtrihDriver("")
        if (runCatching { ud.shift() }.isSuccess) {
          registerUsbHost(device, ud, "")
        }
      }
      "atol" -> {
        val ud = FiscalDriver(device.deviceName, ProbeTransport(1, this, null))
        if (runCatching { ud.shift() }.isSuccess) {
          registerUsbHost(device, ud, "atol")
        }
      }
      "shtrih_rndis" -> {
        if (mode == UsbModeKind.NETWORK) {
          return
        }
        val ud = createShtrihDriver("tcp://192.168.137.111:7778?timeout=30000&protocol=v1&plain_transfer=auto")
        if (runCatching { ud.shift() }.isSuccess) {
          registerUsbHost(device, ud, "shtrih_rndis")
        }
      }
    }
  }

  suspend fun restoreTerminal() {
    val link = terminalLinkState.value
    val kind = link.link
    val host = link.host
    if (kind == TerminalKind.BRIDGE) {
      return
    }
    if (kind == TerminalKind.TTK) {
      val ttkHost =
          (if (host.isEmpty()) prefs.getString(LINK_KEY_TTK_HOST) ?: "" else host)
              .takeUnless { it.isBlank() } ?: return
      probeTtkTerminal(ttkHost, false)
      return
    }
    if (kind != TerminalKind.USB) {
      val relayHost =
          (if (host.isEmpty()) prefs.getString(LINK_KEY_TERMINAL_HOST) ?: "" else host)
              .takeUnless { it.isBlank() }
      if (relayHost != null &&
          (registerTerminalRelay(relayHost) || kind == TerminalKind.PC_RELAY ||
              prefs.getString(LINK_KEY_TERMINAL_USB) == null)) {
        return
      }
      if (kind == TerminalKind.PC_RELAY) {
        return
      }
    }
    val saved = prefs.getString(LINK_KEY_TERMINAL_USB) ?: return
    val parts = saved.split(*charArrayOf())
    val device = findUsbDevice(parts) ?: return
    if (!usbManager.hasPermission(device)) {
      return
    }
    if (device.deviceName == usbTarget?.name) {
      return
    }
    val baudRate = parts.getOrNull(4)?.toIntOrNull() ?: return
    val channel = withContext(Dispatchers.IO, OpenSerialPort(this, device, baudRate, null)) ?: return
    val result = runCatching { Transport(channel, dispatcher, Backoff(62), logger, 8).run() }
    if (result.isSuccess) {
      terminalTarget = EndpointInfo(device.deviceName, channel)
      terminalState.value = SberMsbDriver(Transport(channel, dispatcher, null, logger, 12), logger)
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

    @JvmStatic
    fun hasInterfaceClass(device: UsbDevice, expectedClass: Int): Boolean =
        (0 until device.interfaceCount).any { index ->
          device.getInterface(index).interfaceClass == expectedClass
        }

    @JvmStatic
    fun isRndisDevice(device: UsbDevice): Boolean {
      for (index in 0 until device.interfaceCount) {
        val interfaceInfo = device.getInterface(index)
        if (interfaceInfo.interfaceClass == 224 && interfaceInfo.interfaceSubclass == 1 &&
                interfaceInfo.interfaceProtocol == 3) {
          return true
        }
        if (interfaceInfo.interfaceClass == 2 && interfaceInfo.interfaceSubclass == 2 &&
                interfaceInfo.interfaceProtocol == 255) {
          return true
        }
        if (interfaceInfo.interfaceClass == 239 && interfaceInfo.interfaceSubclass == 4 &&
                interfaceInfo.interfaceProtocol == 1) {
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun isCandidateDevice(device: UsbDevice): Boolean =
        isSberbankPinpad(device) || hasInterfaceClass(device, 10) || hasInterfaceClass(device, 2) ||
            (0 until device.interfaceCount).any { index ->
              val intf = device.getInterface(index)
              intf.interfaceClass == 255 && intf.endpointCount >= 2
            }

    @JvmStatic
    fun describeDevice(device: UsbDevice): String =
        String.format("", device.vendorId, device.productId, device.deviceName)

    @JvmStatic
    fun isSberbankPinpad(device: UsbDevice): Boolean {
      val vendor = String.format("", device.vendorId)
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
          it.type == 2
        }
        if (bulkEndpoints.isEmpty()) {
          continue
        }
        if (bulkEndpoints.none { it.direction == 128 } ||
            bulkEndpoints.none { it.direction == 0 }) {
          continue
        }
        return CdcAcmSerialDriver(device)
      }
      return if (hasInterfaceClass(device, 10)) CdcAcmSerialDriver(device) else null
    }
  }
}
