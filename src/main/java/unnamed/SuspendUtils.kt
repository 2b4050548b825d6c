/*
 * Keeps three shared single-instance objects and two helpers. measureDuration hands a fresh Holder
 * to a CapturedTask run on the owner, then packs whatever the task stored. newRequestFlow only
 * forwards its arguments to DefaultRequestFlow.
 */
package unnamed

object SuspendUtils
{
    @JvmField
    val emptyHolder = IdentityInterpolator()
    @JvmField
    val fixedPool = FixedPool(1)
    @JvmField
    val sharedPool = SharedPool(1)

    /** Runs the captured task on [owner] and packs the value it left in the holder. */
    @JvmStatic
    suspend fun measureDuration(owner: Owner, timeoutMillis: Long): PackedValue
    {
        val  holder = Holder()
        owner
            .execute(InputMode.Default, CapturedTask(timeoutMillis, owner, holder, null, 5))

        // The holder is read right after execute returns, so pack sees the value the task had
        // stored by then.
        val w = owner

            .pack(holder.value)
        return  w
    }

    @JvmStatic
    fun newRequestFlow(
        state: FlowState,
        config: FlowConfig,
        enabled: Boolean,
        enableTls: Boolean,
        layoutNode: LayoutNode
    ): RequestFlow {
        return DefaultRequestFlow(state, config, enabled, enableTls, layoutNode)
    }
}
