/*
 * Hash steps of the generated hashCode methods: each field's hash is added, then the sum is
 * multiplied by the factor (31) before the next field.
 */
package unnamed

object HashUtils {
    @JvmStatic
    fun addLongHash(result: Int, value: Long, factor: Int): Int = (result + value.hashCode()) * factor
}
