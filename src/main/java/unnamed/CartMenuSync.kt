/*
 * Reacts to three kinds of input, picked by kind: 0 turns a plan key, a sync request and a
 * treatment into the auto-collections state for the kiosk menu; 1 re-saves the cart when a
 * menu-change pair advances; any other value follows device pairing-state changes. All three share
 * ref as the last value seen, and each branch reads it back as the type it writes: a
 * TreatmentKind, a Pair or a PairingState. Kind 0 merges the treatment into the cached plan and
 * logs the experiment assignment. It then builds tiles from the store's day-part schedule and
 * publishes them through session.autoCollections.
 */
package unnamed

import java.time.DateTimeException
import java.time.ZoneId
import java.util.concurrent.CancellationException

class CartMenuSync(
    private val ref: SharedRef,
    private val session: KioskSession,
    private val kind: Int,
) : SuspendAction {
    /**
     * Dispatches on kind and returns Unit from every branch; the casts on input throw if the
     * caller passes a value of another shape.
     */
    override suspend fun run(input: Any?): Any? {
        when (kind) {
            0 -> {
                val bundle = input as Bundle2
                val planFlow = session.planFlow
                val planKey = (bundle.first as Number).toLong()
                val request = bundle.second as SyncRequest
                val treatment = bundle.third as TreatmentKind
                val store = request.store
                val menu = request.menu
                val assignments = store?.assignments
                // Single-entry map keyed "auto_collections", passed both to the cache merge and to
                // planFor so both see the same treatment.
                val map = java.util.Collections.singletonMap("auto_collections", treatment)
                // Only a change of treatment from the last one seen rewrites the cached plan; a
                // repeated treatment goes straight to planFor.
                if (treatment != ref.value) {
                    ref.value = treatment
                    val state = planFlow.state
                    // Lock-free update: snapshot is rebuilt from each freshly read value and the
                    // loop retries until compareAndSet wins. With a null snapshot or no store
                    // assignments the same value is written back, so the state stays as it was.
                    do {
                        val current = state.value
                        var snapshot = current
                        if (snapshot != null && assignments != null) {
                            val plan = snapshot.plan
                            // The rebuilt snapshot carries the merged entries and a true flag.
                            snapshot = PlanSnapshot(plan.copy(entries = CacheStore.merge(plan.entries, assignments, map)), true)
                        }
                    } while (!state.compareAndSet(current, snapshot))
                }
                val plan = planFlow.planFor(planKey, assignments, map)
                val planId = plan.id
                val experiments = plan.experiments
                val eventLogger = session.eventLogger
                // Keys are fixed, so with several experiments the last one's variant key and
                // version overwrite earlier ones; exp_forced appears only when at least one
                // experiment is forced.
                val properties = buildMap<String, Any?> {
                    for (experiment in experiments) {
                        put("exp_auto_collections", experiment.variant.key)
                        put("exp_version_auto_collections", experiment.version)
                    }
                    if (experiments.any { it.forced }) {
                        put("exp_forced", true)
                    }
                }
                // The properties are posted through a QueuedTask that holds the logger itself.
                eventLogger.post(QueuedTask(10, eventLogger, properties))
                val language = store?.language
                // A null or blank store language falls back to StringResources instead of
                // per-language strings.
                val strings = if (language == null || language.isBlank()) {
                    StringResources
                } else {
                    UserProfile.stringsFor(language)
                }
                val autoCollections = session.autoCollections
                val schedule = store?.collectionSchedule
                val fetchedAt = plan.fetchedAt
                val firstExperiment = experiments.firstOrNull()
                // Tiles are built only when the first experiment is TREATMENT, a menu and a
                // schedule exist and the layout is "categories", with a null layout counting as
                // that; every other case publishes a state holding just the plan id.
                val newState = if (firstExperiment?.variant != TreatmentKind.TREATMENT || menu == null || schedule == null || (menu.layout ?: "categories") != "categories") {
                    AutoCollectionsState(62, planId)
                } else {
                    // store cannot be null here, since schedule was read from it.
                    val storeInfo = store!!
                    // local hour at the store, falling back to the device's zone
                    val hour = runCatching {
                        val zoneName = storeInfo.location.timeZone
                        val timeZone = try {
                            // Lowercase "z" is mapped to "Z", the UTC id that ZoneId.of accepts.
                            val zoneId = ZoneId.of(if (zoneName == "z") "Z" else zoneName)
                            PlatformUtils.timeZoneOf(zoneId)
                        } catch (e: Exception) {
                            // A DateTimeException is wrapped so it reports an invalid time zone;
                            // any other failure is rethrown unchanged, and runCatching sends both
                            // to the fallback below.
                            if (e is DateTimeException) {
                                throw InvalidTimeZoneException(e)
                            }
                            throw e
                        }
                        SharedUtils.toLocalDateTime(fetchedAt, timeZone).value.hour
                    }.getOrElse {
                        // Fallback: the same fetch time read in the device's default zone.
                        SharedUtils.toLocalDateTime(fetchedAt, PlatformUtils.timeZoneOf(ZoneId.systemDefault())).value.hour
                    }
                    // Day parts are half-open: hour 11 matches a part with start 11 and end 14 but
                    // not one ending at 11. The first match wins, and no match leaves an empty
                    // tile list.
                    val dayPart = schedule.dayParts.firstOrNull { hour >= it.startHour && hour < it.endHour }
                    val currencyCode = storeInfo.location.currencyCode
                    val collections = dayPart?.collections ?: emptyList()
                    val tiles = ArrayList<KioskAutoCollectionTile>()
                    for (collection in collections) {
                        val listedIds = ArrayList<Int>()
                        for (itemId in collection.itemIds) {
                            val item = menu.findItem(itemId)
                            // An item counts only if it is found in the menu, listed, and not sold
                            // out, hidden or blocked.
                            if (item != null && item.listed && !item.soldOut && !item.hidden && !item.blocked) {
                                listedIds.add(itemId)
                            }
                        }
                        val itemIds = ListOps.snapshot(listedIds)
                        // Collections with fewer than three eligible items produce no tile.
                        if (itemIds.size < 3) {
                            continue
                        }
                        val prices = ArrayList<Long>()
                        for (itemId in itemIds) {
                            val pricedItem = MenuPricing.itemFor(menu, itemId)
                            // Items with no priced entry or no amount add nothing to prices.
                            val price = if (pricedItem != null) MenuPricing.priceOf(pricedItem, null).amount else null
                            if (price != null) {
                                prices.add(price)
                            }
                        }
                        val positivePrices = prices.filter { it > 0L }
                        // Zero and negative amounts are dropped first. With no positive price left
                        // the label is only the item count; otherwise it is the count and a
                        // formatted price label joined by a middle dot.
                        val price = ListOps.extremeOrNull(positivePrices)
                        val label = if (price == null) {
                            strings.itemCount(itemIds.size)
                        } else {
                            val formatted = MessageFormats.formatPrice(price, currencyCode)
                            TextJoin.join(strings.itemCount(itemIds.size), " \u00b7 ", strings.priceLabel(formatted))
                        }
                        // At most two ids go into the preview, while every eligible id stays on
                        // the tile.
                        val preview = ListOps.limit(itemIds, 2)
                        val tile = KioskAutoCollectionTile(collection.id, collection.title.text, collection.detail, label, itemIds, preview)
                        tiles.add(tile)
                    }
                    val scheduleId = schedule.id
                    val dayPartLabel = dayPart?.label?.text
                    val scheduleTitle = schedule.title.text
                    val sectionTitle = strings.sectionTitle()
                    AutoCollectionsState(planId, scheduleId, dayPartLabel, scheduleTitle, sectionTitle, tiles)
                }
                // The new state is published whichever branch built it.
                autoCollections.updateState(null, newState)
                return Unit
            }
            1 -> {
                return saveCartOnMenuChange(input as Pair<*, *>?)
            }
            else -> {
                // Any kind other than 0 and 1 lands here, and ref holds the previous PairingState.
                val command = input as DeviceCommand
                val manager = session.pairingManager
                val state = command.state
                // Moving to PAIRED from PENDING or RECOVERING routes an event through the manager;
                // PAIRED reached from any other state does not.
                if (state == PairingState.PAIRED && (ref.value == PairingState.PENDING || ref.value == PairingState.RECOVERING)) {
                    manager.routeEvent()
                }
                // Entering UNPAIRED from another state runs the manager's hardware call, publishes
                // a setup state with false and the current details, then resets the setup options;
                // a repeated UNPAIRED does none of this.
                if (state == PairingState.UNPAIRED && ref.value != PairingState.UNPAIRED) {
                    manager.epsonFreeHardware()
                    manager.publish(KioskSetupState(false, manager.setupState().details))
                    val setupOptions = manager.setupOptions
                    setupOptions.updateState(null, SetupOptionsState(false, null, 4095))
                }
                // ref is updated for every command, so the next comparison uses this state.
                ref.value = state
                return Unit
            }
        }
    }

    /**
     * previous is read before ref is overwritten, and a null current leaves ref unchanged.
     * Example: previous (5, 3) with current (5, 4) triggers a save, while (6, 9) or (5, 3) only
     * updates ref.
     */
    private suspend fun saveCartOnMenuChange(current: Pair<*, *>?) {
        val previous = ref.value as Pair<*, *>?
        if (current != null) {
            ref.value = current
        }
        // same first value with a larger second value triggers a re-save
        if (current != null && previous != null
            && (current.first as Number).toInt() == (previous.first as Number).toInt()
            && (current.second as Number).toInt() > (previous.second as Number).toInt()
        ) {
            try {
                session.runWithDispatcher(CartSaveRequest(session, null, 0))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorLog.logger.error(TextConcat.join("cart not re-saved after a menu change: ",
                        MessageFormats.describe(e)))
            }
        }
    }
}
