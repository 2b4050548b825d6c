/*
 * Hash steps of the generated hashCode methods: each field's hash is added, then the sum is
 * multiplied by the factor (31) before the next field.
 */
package unnamed

object HashUtils {
    @JvmStatic
    fun addLongHash(result: Int, value: Long, factor: Int): Int = (result + value.hashCode()) * factor

    @JvmStatic
    fun addBoolean(result: Int, factor: Int, value: Boolean): Int = (result + value.hashCode()) * factor

    @JvmStatic
    fun addHash(result: Int, factor: Int, value: Any?): Int = (result + (value?.hashCode() ?: 0)) * factor

    /** Appends a flag, a label, a second flag and the next label, as toString's outlined steps do. */
    @JvmStatic
    fun appendFlags(sb: StringBuilder, first: Boolean, label: String, second: Boolean, next: String) {
        sb.append(first).append(label).append(second).append(next)
    }
}
