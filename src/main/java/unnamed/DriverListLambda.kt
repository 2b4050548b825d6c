/*
 * Runs one of two suspend bodies chosen by kind: kind 0 forwards a DeviceEvent to the registry,
 * and any other kind polls a FiscalDriver and returns a driver list.
 */
package unnamed

internal class DriverListLambda(
    private val registry: DriverRegistry,
    private val kind: Int,
) {

    suspend operator fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> registry.handleEvent(arg as DeviceEvent)
            else -> {
                val device = arg as FiscalDriver
                // Если опрос не вернул списка — список из одного драйвера устройства.
                (registry.pollDevice(DriverPollLambda(device, null, 3)) as List<*>?) ?: listOf(device.driver)
            }
        }
}
