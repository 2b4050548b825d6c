package unnamed

/** The outlined last step of the generated toString methods. */
object StringOutlines {
    @JvmStatic
    fun appendAndBuild(sb: StringBuilder, value: Any?, end: String): String = sb.append(value).append(end).toString()
}
