/*
 * Runs one job of a kiosk session, picked by the case index given at construction. Cases 0 to 17
 * build flows from the session's sources, often combining several or dropping repeated values, and
 * hand each emission to a collector object built with the session and its own index. The later
 * cases make one-shot calls on the session's journal, sync, catalog or client. run suspends until
 * the chosen job ends, which for the collecting cases lasts as long as their flows keep emitting.
 */
package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * One of the long-running or one-shot jobs of a [KioskSession], selected by [caseIndex].
 */
@OptIn(ExperimentalCoroutinesApi::class)
class KioskTaskCoroutine(
    private val owner: KioskSession,
    private val caseIndex: Int,
) {
    /**
     * Any index without its own branch, including negative ones, falls to the else branch and
     * makes a tracked request through the session's client.
     */
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                // combine emits nothing until all three sources have emitted once. collectLatest
                // cancels the coordinator's work on the previous combined value when a new one
                // arrives.
                combine(
                    MappedFlow(owner.connection.status, 2).distinctUntilChanged(),
                    owner.kioskMode,
                    owner.visibility,
                    ApplyStateCoroutine(4, null),
                ).collectLatest(KioskCheckoutCoordinator(owner, null))
            }

            1 -> {
                // distinctUntilChanged passes a mapped status on only when it differs from the one
                // before it.
                MappedFlow(owner.connection.status, 3)
                    .distinctUntilChanged()
                    .collect(DeviceSyncHandler(owner, 0))
            }

            2 -> {
                val active = owner.store.active
                // A new cursor is made on each run and is used only by this collector.
                val cursor = BitCursor()
                active.collect(ActionSwitch(0, cursor, DeviceSyncHandler(owner, 1)))
            }

            3 -> {
                // The fetch collector is cancelled and restarted for every new journal state, so a
                // slow fetch does not hold back the next state.
                owner.journal.state
                    .collectLatest(FetchCoroutine(owner, null, 0))
                // This line is reached only if collection ends normally, and error then throws an
                // IllegalStateException instead of returning.
                error("SharedFlow never completes, this call should never return.")
            }

            4 -> {
                // Plain collect handles each combined value in order, and the next value waits
                // until the handler returns.
                combine(
                    owner.store.items,
                    owner.orders.state,
                    AppSignals.state,
                    ModeStateCombiner(4, null),
                ).collect(DeviceSyncHandler(owner, 2))
            }

            5 -> {
                // Remembers the last settings value so the collector can react to changes only.
                val previous = ValueHolder(0)
                // The holder is seeded with the current settings before collecting, so the first
                // emission can be compared against the value present at start.
                previous.value = GlobalSettings.current.value
                combine(
                    owner.store.active,
                    owner.screen,
                    GlobalSettings.current,
                    ScreenStateCombiner(4, null),
                ).collect(ChangeTrackingCollector(previous, owner, 0))
            }

            6 -> {
                combine(
                    owner.store.items,
                    owner.store.active,
                    PairStateCombiner(3, null),
                ).collect(DeviceSyncHandler(owner, 3))
            }

            7 -> {
                MappedFlow(owner.store.items, 4)
                    .distinctUntilChanged()
                    .collect(DeviceSyncHandler(owner, 4))
            }

            8 -> {
                // Nesting keeps each combine call to five flows or fewer. Nothing reaches the
                // handler until every one of the ten source flows has emitted at least once.
                val readiness =
                    combine(
                        owner.profiles.state,
                        owner.store.items,
                        owner.printer.state,
                        owner.orders.state,
                        owner.payments.state,
                        ReadinessCombiner,
                    )
                val withSchedule =
                    readiness.combine(
                        MappedFlow(owner.schedule.state, 5).distinctUntilChanged(),
                        SessionPairCombiner(3, null),
                    )
                combine(
                    withSchedule,
                    owner.display.state,
                    owner.connection.status,
                    owner.network.source.status,
                    owner.store.active,
                    SessionStateCombiner(null),
                ).collect(DeviceSyncHandler(owner, 5))
            }

            9 -> {
                // collectLatest cancels a mode change still in progress when the orders value, the
                // journal value or the kiosk mode moves on.
                combine(
                    MappedFlow(owner.orders.state, 6).distinctUntilChanged(),
                    MappedFlow(owner.journal.state, 7).distinctUntilChanged(),
                    owner.kioskMode,
                    JournalStateCombiner(4, null),
                ).collectLatest(
                    ModeChangeCoordinator(
                        owner,
                        null,
                    ),
                )
            }

            10 -> {
                // Unlike cases 5 and 16, the holder is not seeded from a current value before
                // collecting.
                val previous = ValueHolder(0)
                MappedFlow(owner.orders.state, 8)
                    .distinctUntilChanged()
                    .collect(ChangeTrackingCollector(previous, owner, 1))
            }

            11 -> {
                MappedFlow(owner.updates.state, 9)
                    .distinctUntilChanged()
                    .collectLatest(
                        UpdateCoordinator(
                            owner,
                            null,
                        ),
                    )
            }

            12 -> {
                // Duplicates are judged by StatusComparator, not by equals, so two statuses count
                // as the same whenever the comparator says so.
                val statusChanges =
                    MappedFlow(owner.connection.status, 10)
                        .distinctUntilChanged(StatusComparator(13))
                statusChanges.collect(
                    DeviceSyncHandler(
                        owner,
                        6,
                    ),
                )
            }

            13 -> {
                // Distinct hardware values go to transformLatest, which cancels the transform for
                // the previous value when a new one arrives. A second distinct filter then applies
                // to what the transform emits.
                MappedFlow(owner.hardware.events, 16)
                    .distinctUntilChanged()
                    .transformLatest(LatestEventTransform(3, null))
                    .distinctUntilChanged()
                    .collect(
                        DeviceSyncHandler(
                            owner,
                            7,
                        ),
                    )
            }

            14 -> {
                // Reports the device every six hours, for as long as the job runs.
                do {
                    // The id is read again on each pass, so a changed id is reported on the next
                    // cycle.
                    val deviceId = owner.device.id
                    // When the handler is null, the call is skipped, but the delay still runs and
                    // the loop continues.
                    PeriodicReporter.handler?.report(deviceId)
                    delay(21600000L)
                } while (true)
            }

            15 -> {
                // The journal's push function is passed as a reference, so the bus calls it on the
                // journal held at this moment.
                EventBus(
                    owner.journal::pushJournal,
                    SessionCallback(owner, 16),
                ).start()
            }

            16 -> {
                val profiles = owner.profiles
                val previous = ValueHolder(0)
                // The holder is seeded with the current profile, so the collector can compare it
                // against the first state it receives.
                previous.value = profiles.state.value.current
                profiles.state.collect(
                    ChangeTrackingCollector(
                        previous,
                        owner,
                        2,
                    ),
                )
            }

            17 -> {
                owner.profiles.state.collect(DeviceSyncHandler(owner, 8))
            }

            18 -> {
                owner.refreshConfiguration()
            }

            19 -> {
                owner.journal.refresh()
            }

            20 -> {
                owner.journal.prune()
            }

            21 -> {
                val journal = owner.journal
                // The job refreshes first, then suspends until the first journal state that the
                // predicate accepts, and uploads only if that state has pending entries.
                journal.refresh()
                val state = journal.state.first(StatePredicate(2, null, 4))
                if (state.hasPending()) {
                    journal.upload()
                }
            }

            22 -> {
                val journal = owner.journal
                // endOperation runs in finally, so it is called whether restore returns or throws,
                // and any exception still propagates. Cases 25 and 26 follow the same pattern.
                try {
                    journal.restore()
                } finally {
                    journal.endOperation()
                }
            }

            // Indexes 23 and 24 run the same synchronization.
            23, 24 -> {
                owner.sync.synchronize()
            }

            25 -> {
                val journal = owner.journal
                try {
                    journal.export()
                } finally {
                    journal.endOperation()
                }
            }

            26 -> {
                val journal = owner.journal
                try {
                    journal.clear()
                } finally {
                    journal.endOperation()
                }
            }

            27 -> {
                // The credentials are replaced before the catalog is touched. With no selection,
                // the credential change is the only effect.
                owner.auth.credentials.value =
                    CredentialStore(
                        null,
                        0x0f,
                    )
                val catalog = owner.catalog
                val selection = catalog.state.value.selection
                if (selection != null) {
                    catalog.refresh(selection.id)
                }
            }

            28 -> {
                // The work is tied to the owner's scope, and join suspends the caller until it
                // finishes. Cancelling the caller cancels the join but not the launched job.
                owner.scope.launch {
                    KioskTaskCoroutine(owner, 27).run()
                }.join()
            }

            else ->
                owner.client.trackedRequest(
                    "kiosk_pairing_code_requested",
                    mapper = Presenter(29),
                    onResult = SessionCallback(owner, 13),
                    block = VisitorStateHolder(owner, null, 7),
                )
        }
    }
}
