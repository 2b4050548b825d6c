package unnamed

/**
 * The printer's link to the register that KioskViewModel hands KioskPrinterManager (its `source`):
 * R8's shared lambda class, kind 11. `device` is the view model's till (KioskDevice), which prints.
 */
class ViewModelCallback(@JvmField val kind: Int, @JvmField val device: Any?)
