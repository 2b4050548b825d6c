/*
 * Layout node that drives a DragAnchorState through its mutator lock and keeps a fling policy in
 * measureStateFlow. Scrolling and flings each run a DragStateBlock inside a MutateBlock with
 * default priority. runFloatAnimation returns the part of the requested value that is left after
 * its step runs. The policy is rebuilt on attach and whenever the node's density changes.
 */
package unnamed

import kotlin.jvm.internal.Ref

class OrientedLayoutNode(content: ContentLambda, vertical: Boolean, measurePolicy: InputSource?, arrangementSpec: Orientation?) : LayoutBase(content, vertical, measurePolicy, arrangementSpec) {
    var measureStateFlow: FlingPolicy? = null

    lateinit var scrollState: DragAnchorState

    var sizeDensity: UnitConverter? = null
    var layoutState: SnapFlingPolicy? = null

    suspend fun runFloatAnimation(value: Float): Float {
        val state = scrollState
        // remaining starts at the full value and is shared with ScrollStep, which may update it;
        // whatever it holds after the block has run is returned.
        val remaining = Ref.FloatRef()
        remaining.element = value
        val step = ScrollStep(this, remaining, value, null)
        val lock = state.mutatorLock as MutationLock
        ScopeRunner.run(MutateBlock(MutationPriority.Default, lock, DragStateBlock(state, step, null, 1), null, 7))
        return remaining.element
    }

    override fun onAttached() {
        updateMeasurePolicy(layoutState)
    }

    override suspend fun handleFling(block: DragBlock) {
        val state = scrollState
        val forward = DragForward(block, this, null)
        val lock = state.mutatorLock as MutationLock
        ScopeRunner.run(MutateBlock(MutationPriority.Default, lock, DragStateBlock(state, forward, null, 1), null, 7))
    }

    override fun isActive(): Boolean {
        // The node counts as active only while the drag target holds a non-null value.
        return (scrollState.dragTarget as ValueHolder).value != null
    }

    fun isRtlHorizontal(): Boolean {
        val node = AnimationUtil.requireNode(this)
        return node.layoutDirection === LayoutDirection.Rtl && orientation === Orientation.Horizontal
    }

    override fun updateLayout() {
        update()
        if (isAttached) {
            val density = AnimationUtil.requireNode(this).density
            val current = sizeDensity
            // sizeDensity caches the density last used, so a change from 2.0 to 3.0 rebuilds the
            // policy while a repeat of 2.0 does not.
            if (current == null || current != density) {
                sizeDensity = density
                updateMeasurePolicy(layoutState)
            }
        }
    }

    // Without an explicit policy a default one is built for the current density.
    fun updateMeasurePolicy(policy: SnapFlingPolicy?) {
        var resolved = policy
        if (resolved == null) {
            val spec = DragDefaults.animationSpec
            val threshold = DragDefaults.threshold
            val density = AnimationUtil.requireNode(this).density
            // Recording the density here keeps updateLayout from rebuilding again for the same
            // value.
            sizeDensity = density
            val state = scrollState
            val sharedSpec = CommonSupport.defaultSpec
            val densityFunction = DensityFunction(0, density)
            val layoutInfo = AnchorLayoutInfo(state, threshold, densityFunction)
            resolved = SnapFlingPolicy(layoutInfo, sharedSpec, spec)
        }
        measureStateFlow = resolved
    }

    override fun onEvent(keyEvent: StopEvent) {
        // Events are ignored while the node is detached; otherwise they are handled asynchronously
        // in the node's scope.
        if (!isAttached) return
        BackgroundKt.launch(nodeScope(), null, null, EventTask(this, keyEvent, null, 2), 3)
    }

    override fun onScrollDelta(newOffset: Long) {}
}
