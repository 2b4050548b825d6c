/*
 * Writes each emitted value as serialized text in the given charset to channel, putting
 * itemSeparator bytes before every value but the first and flushing after each.
 */
package unnamed

import java.nio.charset.Charset
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.KSerializer

class StreamEncoder(
  private val channel: OutputByteChannel,
  private val separators: JsonSeparators,
  private val converter: JsonFlowConverter,
  private val serializer: KSerializer<Any?>,
  private val charset: Charset
) : FlowCollector<Any?> {
  private var counter = 0

  override suspend fun emit(value: Any?) {
    // counter numbers the emits, and wrapping negative on Int overflow throws instead of writing.
    val index = counter++
    if (index < 0) throw ArithmeticException("Index overflow has happened")
    if (index > 0) {
      val separator = this.separators.itemSeparator
      this.channel.writeFully(separator, 0, separator.size)
    }
    val string = this.converter.format.encodeToString(this.serializer, value)
    val bytes = string.toByteArray(this.charset)
    this.channel.writeFully(bytes, 0, bytes.size)
    this.channel.flush()
  }
}
