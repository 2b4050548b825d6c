/*
 * Failures of register operations. DeviceException: the register (or its link) refused, with the
 * driver, the step, the driver's code and its category; fatal means the refusal is certain, so no
 * fiscal document was made. FiscalException: the outcome is unknown or a document may have been
 * made, so the operation must not simply be repeated. FnNotReadException: the fiscal storage could
 * not be read. UnsupportedException: the model cannot do it. DriverResultException: a nonzero
 * result code of one fr_drv_ng command, which ResultChecker raises.
 */
package unnamed

open class DeviceException(
    @JvmField val driver: String,
    @JvmField val state: String,
    @JvmField val code: Int,
    @JvmField val kind: FiscalErrorCode,
    message: String,
    @JvmField val fatal: Boolean,
) : Exception(message)

class FiscalException(message: String?, @JvmField val code: Int = 0) : Exception(message)

class FnNotReadException(cause: Throwable?) : Exception(cause?.message, cause)

class UnsupportedException(message: String) : Exception(message)

class DriverResultException(@JvmField val code: Int, @JvmField val description: String) :
    Exception("$code $description")

object ResultChecker {
    @JvmStatic
    fun fail(code: Int, description: String): Nothing = throw DriverResultException(code, description)
}
