/*
 * The lines of Compose's remember-event dispatcher (RememberEventDispatcher: remembered and forgotten
 * observers, abandoned pools, side effects) that the decompiler filed under UpdateManager. The real
 * androidx.compose.runtime provides the class, so this copy stays out of the build.
 */
package unnamed

import android.os.Trace

class RememberEventDispatcherCopy {
    // Жизненный цикл.
    lateinit var forgotten: NodeArray<Any>
        private set
    lateinit var remembered: NodeArray<ActionRule>
        private set
    lateinit var sideEffects: NodeArray<() -> Unit>
        private set
    lateinit var rememberSet: SlotTable<ActionRule>
    /**
     * Supplied by the caller in prepare; pools are removed from it as they are remembered or
     * forgotten, so whatever is left gets onAbandoned from dispatchAbandons.
     */
    var abandoned: MutableSet<ObjectPool>? = null
    var errorHandler: ErrorHandler? = null
    /**
     * reset points this at the same array as remembered, so forget checks that one list twice
     * until it is reassigned.
     */
    lateinit var previousRemembered: NodeArray<ActionRule>
    /**
     * NodeCallbacks in this table are released during dispatch; all others are only deactivated.
     */
    var releasing: SlotTable<Any>? = null
    var pending: Any? = null
    var pendingOrder: Any? = null
    /**
     * Rules in this table are not added to forgotten by forget; dispatchRememberObservers sets it
     * back to null.
     */
    var retained: SlotTable<ActionRule>? = null

    constructor() {
        remembered = NodeArray(arrayOfNulls<ActionRule>(16))
        rememberSet = SlotTable()
        previousRemembered = remembered
        forgotten = NodeArray(arrayOfNulls<Any>(16))
        sideEffects = NodeArray(arrayOfNulls<() -> Unit>(16))
    }

    /**
     * Leaves retained as it is; dispatchRememberObservers is what sets it to null.
     */
    fun reset() {
        abandoned = null
        errorHandler = null
        remembered.clear()
        rememberSet.clear()
        previousRemembered = remembered
        forgotten.clear()
        sideEffects.clear()
        releasing = null
        pending = null
        pendingOrder = null
    }

    /**
     * Each pool is removed before onAbandoned runs, so if a callback throws, only the pools not
     * yet visited stay in the set.
     */
    fun dispatchAbandons() {
        val abandoned = abandoned
        if (abandoned == null || abandoned.isEmpty()) {
            return
        }
        Trace.beginSection("Compose:abandons")
        try {
            val iterator = abandoned.iterator()
            while (iterator.hasNext()) {
                val pool = iterator.next()
                iterator.remove()
                pool.onAbandoned()
            }
        } finally {
            Trace.endSection()
        }
    }

    // Сначала забытые объекты в обратном порядке, потом запомненные
    fun dispatchRememberObservers() {
        // Nothing is dispatched unless prepare supplied an abandoned set; the lists are not
        // cleared here, which is left to reset.
        val remembered = remembered
        val forgotten = forgotten
        val abandoned = abandoned
        if (abandoned != null) {
            retained = null
            if (forgotten.size != 0) {
                Trace.beginSection("Compose:onForgotten")
                try {
                    val releasing = releasing
                    // Walks from the last forgotten item to the first, the reverse of the order
                    // they were added.
                    for (index in forgotten.size - 1 downTo 0) {
                        val item = forgotten.content[index]
                        try {
                            if (item is ActionRule) {
                                val pool = item.wrapped
                                // Removing the pool first means it gets onForgotten but never
                                // onAbandoned as well.
                                abandoned.remove(pool)
                                pool.onForgotten()
                            }
                            if (item is NodeCallback) {
                                if (releasing != null && releasing.contains(item)) {
                                    item.release()
                                } else {
                                    item.deactivate()
                                }
                            }
                        } catch (e: Throwable) {
                            val handler = errorHandler
                            if (handler != null) {
                                // The error handler's description of the failing item is attached
                                // to the trace, then the error is rethrown, so the remaining items
                                // are not dispatched.
                                appendTrace(e) { handler.describe(item) }
                            }
                            throw e
                        }
                    }
                } finally {
                    Trace.endSection()
                }
            }
            if (remembered.size != 0) {
                Trace.beginSection("Compose:onRemembered")
                try {
                    val currentAbandoned = this.abandoned
                    if (currentAbandoned != null) {
                        val content = remembered.content
                        val size = remembered.size
                        var index = 0
                        while (index < size) {
                            val rule = content[index] as ActionRule
                            val pool = rule.wrapped
                            currentAbandoned.remove(pool)
                            try {
                                pool.onRemembered()
                                // The index moves on only after a successful callback; a throw
                                // leaves the loop through the rethrow below.
                                index++
                            } catch (e: Throwable) {
                                val handler = errorHandler
                                if (handler != null) {
                                    appendTrace(e) { handler.describe(rule) }
                                }
                                throw e
                            }
                        }
                    }
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * Runs the effects in the order they were added and clears the list only after all of them
     * ran, so a throwing effect leaves the whole list in place.
     */
    fun dispatchSideEffects() {
        val sideEffects = sideEffects
        if (sideEffects.size != 0) {
            Trace.beginSection("Compose:sideeffects")
            try {
                val content = sideEffects.content
                val size = sideEffects.size
                for (index in 0 until size) {
                    (content[index] as () -> Unit)()
                }
                sideEffects.clear()
            } finally {
                Trace.endSection()
            }
        }
    }

    /**
     * A rule remembered in this pass is taken out of rememberSet and its pool goes to abandoned;
     * any other rule is queued in forgotten unless retained holds it.
     */
    fun forget(rule: ActionRule) {
        val remembered = remembered
        if (rememberSet.contains(rule)) {
            rememberSet.remove(rule)
            removeRule(rule, remembered)
            if (!previousRemembered.contains(rule) && !remembered.contains(rule)) {
                containsNested(rule, remembered)
            }
            val abandoned = abandoned
            if (abandoned != null) {
                abandoned.add(rule.wrapped)
            }
        } else {
            val retained = retained
            if (retained == null || !retained.contains(rule)) {
                forgotten.add(rule)
            }
        }
    }

    /**
     * Must run before a pass: it clears all lists, then installs the abandoned set and handler
     * that the dispatch methods use.
     */
    fun prepare(abandoned: MutableSet<ObjectPool>?, errorHandler: ErrorHandler?) {
        reset()
        this.abandoned = abandoned
        this.errorHandler = errorHandler
    }

    private fun removeRule(rule: ActionRule, list: NodeArray<ActionRule>) {
        val kept = ArrayList<ActionRule>()
        val content = list.content
        for (index in 0 until list.size) {
            val item = content[index] as ActionRule
            if (item !== rule) kept.add(item)
        }
        list.clear()
        for (item in kept) list.add(item)
    }

    companion object {
        // Ищет правило во вложенных списках рекурсивно
        @JvmStatic
        fun containsNested(rule: ActionRule, list: NodeArray<ActionRule>): Boolean {
            val content = list.content
            val size = list.size
            for (index in 0 until size) {
                val pool = (content[index] as ActionRule).wrapped
                if (pool is NestedPool) {
                    val children = pool.children
                    if (children.contains(rule) || containsNested(rule, children)) {
                        return true
                    }
                }
            }
            return false
        }
    }
}
