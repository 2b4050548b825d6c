package unnamed

/**
 * The printer's link to the register that KioskViewModel hands KioskPrinterManager (its `source`):
 * R8's shared lambda class, kind 11. KioskViewModel passes itself; until the view model is in the
 * build, `device` is its till (KioskDevice), which prints.
 */
class ViewModelCallback(@JvmField val kind: Int, @JvmField val device: Any?)
