package unnamed

/**
 * The guest-name step of checkout: what the guest has typed ([input]), the names offered for a
 * random draw ([suggestions]) and the name confirmed for the order, null until confirmed or after
 * a skip.
 */
data class GuestNameState(
    val input: String = "",
    val suggestions: List<String> = emptyList(),
    val confirmedName: String? = null,
)
