/*
 * Implements many flow collectors in one class. stateIndex picks a branch of emit. The three
 * untyped fields delegate, holder and sharedState are cast to different roles in each branch, so
 * what a field means depends on the constructor that set the kind. The branches cover a boolean
 * comparison, image prefetch for visible sections, an animation reset, pairing status changes,
 * selection pruning and sort descriptions (kotlinx.coroutines' distinct, dropWhile and undispatched
 * context collectors stand in CoroutinesMultiStateContinuation). Suspending branches keep their progress in a continuation
 * frame whose label records the resume point, return COROUTINE_SUSPENDED upward, and are
 * re-entered with the same frame.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

// stateIndex selects which collector behaviour this instance implements
class MultiStateContinuation : ValueCollector {
    /**
     * Fixed for each instance. Every emit call routes on it, and each constructor sets the kind
     * that matches the roles it gives the other three fields.
     */
    val stateIndex: Int
    val sharedState: Any?
    val delegate: Any?
    val holder: Any?

    /**
     * Body of kind 4. It snaps the AnimatableValue in delegate to 0. Only after that snap has
     * finished, either at once or after resuming at label 1, does it set the FloatState in holder
     * to 0 and store the current uptime in sharedState, so both updates follow the completed snap.
     */
    fun runAnimation(index: Int, continuation: Continuation<Any?>): Any? {
        val frame: ResetContinuation
        // Reuse the caller's frame when this call is being resumed
        if (continuation is ResetContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            // Clearing the flag bit restores the real label. Left set, the label would fail both
            // the 0 and the 1 checks and end in the resume error.
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            // A fresh frame starts at label 0 and wraps the caller's continuation, so resumption
            // comes back into this method.
            frame = ResetContinuation(this, continuation)
        }
        val frameResult = frame.result
        val label = frame.label
        // Label 0 is a first call. Label 1 means the snap suspended and has now completed. Any
        // other label is a resume without a start.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineIntrinsics.throwOnFailure(frameResult)
        } else {
            CoroutineIntrinsics.throwOnFailure(frameResult)
            val animatable = delegate as AnimatableValue
            val target = 0.0f
            // The label is set before the call, so a suspended snap resumes past itself instead of
            // repeating.
            frame.label = 1
            val snapped = animatable.snapTo(frame, target)
            val suspended = COROUTINE_SUSPENDED
            if (snapped === suspended) {
                return suspended
            }
        }
        (holder as FloatState).setFloat(0.0f)
        (sharedState as ObservableValue).setValue(SystemClock.uptimeMillis())
        return Unit
    }

    /**
     * Reads the three role fields once and dispatches on stateIndex. outcome starts as the
     * suspension marker, and each suspending branch compares its downstream call against it,
     * passing suspension upward before it finally returns unit.
     */
    override fun emit(value: Any?, continuation: Continuation<Any?>): Any? {
        var pendingValue = value
        val kind = stateIndex
        var outcome: Any? = COROUTINE_SUSPENDED
        val fallback = false
        val unit: Any = Unit
        val shared = this.sharedState
        val held = holder
        val source = delegate
        when (kind) {
            0 -> {
                // Kind 0. When the incoming flag is true, the function held in sharedState is
                // applied to the first input's read value and the second input's current value,
                // and its Boolean result goes into the state in delegate. When the flag is false,
                // the state is set to false without calling the function.
                val enabled = value as Boolean
                val inputs = held as ComparisonInputs
                (source as SettableState)
                    .setValue(
                        if (enabled)
                            ((shared as ObservableValue).getValue() as Function2<Any?, Any?, Any?>)
                                .invoke(inputs.first.read(), inputs.second.getValue()) as Boolean
                        else fallback
                    )
                return unit
            }
            // Kind 1 turns a visible range of sections into image prefetch requests. With
            // range.skip set, the prefetcher receives the empty item list unchanged. Otherwise the
            // range is widened, the sections' items are collected in index order, and sized
            // requests are built from them.
            1 -> {
                val lowest: Number = 0
                val range = value as VisibleRange
                val context = held as Context
                val prefetcher = source as ImagePrefetcher
                val skip = range.skip
                var items: Iterable<*> = EmptyItems.instance
                if (!skip) {
                    val sectionList = shared as SectionList
                    val sections = sectionList.sections
                    // An empty section list skips the index work, so items stays empty and an
                    // empty request list is sent.
                    if (!sections.isEmpty()) {
                        // start is clamped into 0..size-1 first, then end is clamped between start
                        // and the last index. A range lying past either end of the list still
                        // yields at least one valid index.
                        var start = range.first
                        val bounds = IndexRange(0, sections.size - 1, 1)
                        if (!bounds.isEmpty()) {
                            if (start < lowest.toInt()) {
                                start = lowest.toInt()
                            } else {
                                val last = bounds.last
                                if (start > last) {
                                    start = last
                                }
                            }
                            val end = Ranges.coerceIn(range.last, start, sections.size - 1)
                            val indices = Builtins.newList()
                            indices.addAll(IndexRange(start, end, 1))
                            // Also look up to four sections ahead and two behind the visible ones
                            val ahead = Math.min(sections.size - 1, end + 4)
                            // The guard skips the ahead range when end is already the last index.
                            if (end < ahead) {
                                indices.addAll(IndexRange(end + 1, ahead, 1))
                            }
                            // Example: with 10 sections and visible range 3..5, the indices are 3,
                            // 4 and 5, then 6..9 ahead, then 1 and 2 behind. Visible sections come
                            // first, and this order sets the order of the requests.
                            val behind = Math.max(0, start - 2)
                            if (behind < start) {
                                indices.addAll(Ranges.until(behind, start))
                            }
                            val ordered = Builtins.buildList(indices)
                            // Items are gathered through PrefetchItems.put into an
                            // insertion-ordered map, and only its values are kept, in
                            // first-insertion order.
                            val byKey = LinkedHashMap<Any?, Any?>()
                            val iterator = ordered.listIterator(0)
                            while (true) {
                                val cursor = iterator as BuilderIterator
                                if (!cursor.hasNext()) {
                                    val collected = byKey.values
                                    items = (collected as Iterable<*>).toList()
                                    break
                                }
                                // Each boxed index from the built list maps back to a section, and
                                // the section's type decides how many items it contributes.
                                val section = sections[(cursor.next() as Number).toInt()] as Section
                                // Grid sections contribute all of their items.
                                if (section is GridSection) {
                                    for (item in section.items as ArrayList<*>) {
                                        PrefetchItems.put(byKey, item as CatalogItem)
                                    }
                                    continue
                                }
                                // These section kinds add nothing. The kinds tested below add one
                                // item, all items or a bounded number of items.
                                if (section !is HeaderSection && section !is SpacerSection
                                    && section != DividerSection.instance
                                    && section !is TitleSection && section !is FooterSection
                                    && section !is LoadingSection && section !is ErrorSection
                                    && section !is EmptySection && section !is PromoSection
                                    && section !is MessageSection && section !is ButtonSection
                                ) {
                                    if (section is HeroSection) {
                                        PrefetchItems.put(byKey, section.item)
                                        continue
                                    }
                                    if (section is BannerSection) {
                                        PrefetchItems.put(byKey, section.item)
                                        continue
                                    }
                                    if (section is CarouselSection) {
                                        val sectionItems = section.items.iterator()
                                        while (sectionItems.hasNext()) {
                                            PrefetchItems.put(byKey, sectionItems.next() as CatalogItem)
                                        }
                                        continue
                                    }
                                    // Rows contribute at most their first six items, while
                                    // carousels contribute all of theirs.
                                    if (section is RowSection) {
                                        val sectionItems = section.items.take(6).iterator()
                                        while (sectionItems.hasNext()) {
                                            PrefetchItems.put(byKey, sectionItems.next() as CatalogItem)
                                        }
                                        continue
                                    }
                                    // Any section type not listed above ends emit through
                                    // WhenErrors.noBranch with a null result.
                                    WhenErrors.noBranch()
                                    return null
                                }
                            }
                        } else {
                            ArgErrors.fail("Cannot coerce value to an empty range: ", bounds)
                            return null
                        }
                    }
                    val requests = Builtins.newList()
                    val itemIterator = items.iterator()
                    while (true) {
                        val hasNext = itemIterator.hasNext()
                        // The size resets to large for each item. Every item whose kind is not
                        // Collection gets medium instead.
                        var size = "large"
                        if (!hasNext) {
                            break
                        }
                        val item = itemIterator.next() as CatalogItem
                        var imageUrl = item.imageUrl
                        if (imageUrl != null) {
                            // A blank URL counts as absent and produces no request.
                            if (imageUrl.isBlank()) {
                                imageUrl = null
                            }
                            if (imageUrl != null) {
                                if (item.kind != ItemKind.Collection) {
                                    size = "medium"
                                }
                                val request = ImageRequests.sized(imageUrl, size)
                                requests.add(PrefetchRequest(request, PrefetchPriority.Medium))
                            }
                        }
                    }
                    // A second pass takes the first four items accepted by PredicateLambda(28).
                    // For each one with a non-blank heroImageUrl it adds a large request at
                    // Utility priority, placed after all the Medium-priority requests.
                    val sequence = IterableSequence(0, items)
                    val predicate = PredicateLambda(28)
                    val heroIterator = SequenceOps.take(FilteringSequence(sequence, true, predicate), 4).iterator()
                    while (heroIterator.hasNext()) {
                        val item = heroIterator.next() as CatalogItem
                        var heroUrl = item.heroImageUrl
                        if (heroUrl != null) {
                            if (heroUrl.isBlank()) {
                                heroUrl = null
                            }
                            if (heroUrl != null) {
                                val request = ImageRequests.sized(heroUrl, "large")
                                requests.add(PrefetchRequest(request, PrefetchPriority.Utility))
                            }
                        }
                    }
                    // The prefetcher gets the context from holder together with the collected
                    // requests.
                    prefetcher.prefetch(context, Builtins.buildList(requests))
                    return unit
                }
                // Reached only when range.skip is set, where items is still EmptyItems.instance.
                prefetcher.prefetch(context, items)
                return unit
            }
            // Kind 4 delegates to runAnimation, which manages its own frame.
            4 -> return runAnimation((value as Number).toInt(), continuation)
            // Kind 5 reacts to changes in the pairing status. It compares each update with the
            // status that delegate kept from the previous call.
            5 -> {
                val update = value as PairingUpdate
                val lastStatus = source as ValueHolder
                val session = held as KioskSession
                val pairing = session.pairing
                val status = update.status
                // Moving to PAIRED from PENDING or RECOVERING clears the stored token and the till
                // profile setting, refreshes pairing and launches a SessionLambda in the TaskScope
                // held in sharedState. A repeated PAIRED update does none of this.
                if (status == PairingStatus.PAIRED) {
                    val previous = lastStatus.value
                    if (previous === PairingStatus.PENDING || previous === PairingStatus.RECOVERING) {
                        session.tokenSlot.set(null)
                        session.settings.remove("kiosk.engine.till_profile")
                        pairing.refresh()
                        CoroutineCalls.launch(shared as CoroutineScope, null, null, SessionLambda(session, null, 20), 3)
                    }
                }
                val unpaired = PairingStatus.UNPAIRED
                // Only a switch into UNPAIRED clears the pairing data, writes a copy of the
                // current data built by PairingData.copyWith, and pushes a fresh snapshot to the
                // state holder. Repeated UNPAIRED updates change nothing.
                if (status == unpaired && lastStatus.value !== unpaired) {
                    pairing.clear()
                    pairing.update(PairingData.copyWith(pairing.current(), false, null, null, null, 14))
                    val stateHolder = pairing.state
                    val snapshot = pairing.snapshot(false)
                    stateHolder.updateState(null, snapshot)
                }
                // The status is saved last, so both checks above compare against the previous
                // update.
                lastStatus.value = status
                return unit
            }
            // Kind 6 prunes the selected ids to those that still match a row whose key
            // order.isSelectable accepts. It keeps the selection's iteration order.
            6 -> {
                (value as Number).toInt()
                val selection = shared as ObservableValue
                // An empty selection is left as it is and not reassigned.
                if (!(selection.getValue() as Set<*>).isEmpty()) {
                    val selected = selection.getValue() as Set<*>
                    val kept = LinkedHashSet<Any?>()
                    val rows = source as List<*>
                    val order = held as TableOrder
                    for (entry in selected) {
                        val id = (entry as Number).toInt()
                        // A linear search for the first row whose key.index equals the id. With no
                        // match, match stays null and the id is dropped. Example: selection {2, 5}
                        // with rows indexed 1, 2, 3 keeps 2 if it is selectable and drops 5.
                        val rowIterator = rows.iterator()
                        var match: Any?
                        do {
                            if (!rowIterator.hasNext()) {
                                match = null
                                break
                            }
                            match = rowIterator.next()
                        } while ((match as TableRow).key.index != id)
                        val row = match as TableRow?
                        if (if (row != null) order.isSelectable(row.key) else false) {
                            kept.add(entry)
                        }
                    }
                    selection.setValue(kept)
                }
                return unit
            }
            // Kind 7. For each sort event, it emits the text that the TableOrder in holder gives
            // for the column in sharedState to the collector in delegate. It suspends at label 1
            // if that collector suspends.
            7 -> {
                val frame: DescribeContinuation
                if (continuation is DescribeContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label = continuation.label - Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = DescribeContinuation(this, continuation)
                }
                val frameResult = frame.result
                val label = frame.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineIntrinsics.throwOnFailure(frameResult)
                } else {
                    CoroutineIntrinsics.throwOnFailure(frameResult)
                    val downstream = source as ValueCollector
                    val event = value as SortEvent
                    val text = (held as TableOrder).describe(shared as TableColumn)
                    frame.label = 1
                    if (downstream.emit(text, frame) === outcome) {
                        return outcome
                    }
                }
                outcome = unit
                return outcome
            }
            else -> throw IllegalStateException("unknown kind")
        }
    }

    /**
     * General constructor. first goes to delegate, second to holder and third to sharedState, so
     * callers must pass each branch's roles in that order.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        stateIndex = kind
        delegate = first
        holder = second
        sharedState = third
    }

    /**
     * Builds kind 6 from the selection state, the current rows and the table order that the
     * pruning branch uses.
     */
    constructor(selection: ObservableValue, rows: List<*>, order: TableOrder) {
        stateIndex = 6
        this.sharedState = selection
        delegate = rows
        holder = order
    }
}
