/*
 * Runs one of nine coroutine bodies as a resumable state machine: an image fetch, an image execute
 * step that writes to the memory cache and builds a LoadSuccess, two priority-ordered runs of a
 * block under a lock, a bridge status and list refresh, a reaction to payment status changes, a
 * name list load, a spend result handler, and a loop that emits the animator duration scale on
 * each content change. A caller builds an instance with one of the constructors. invoke then calls
 * create to copy the captured values into a fresh instance and runs invokeSuspend on that copy.
 * Before each suspending call, invokeSuspend stores label and the locals it needs later in the
 * generic fields, so a resumption continues from the right point. The fields hold captured
 * arguments at first and saved locals afterwards, and their meaning differs for each resumeIndex.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Intrinsics
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Several suspend blocks share this class; resumeIndex picks the one to run.
class RequestSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
   /**
    * Resumption state: 0 before the first step, then the number of the suspension point the body
    * last stopped at. A value that a branch does not expect makes invokeSuspend throw
    * IllegalStateException.
    */
   @JvmField var label: Int = 0
   /**
    * Set once by the constructor. The first two constructors fix it at 0 and 1, and the others
    * take it as a parameter. Any value outside 0 to 7 takes the else branches.
    */
   @JvmField val resumeIndex: Int
   /**
    * These seven slots hold the constructor arguments of the chosen body. firstField, secondField,
    * thirdField and fifthField are vars and are reused to save locals across suspensions.
    * fourthField, sixthField and seventhField keep their captured values.
    */
   @JvmField var firstField: Any? = null
   @JvmField var secondField: Any? = null
   @JvmField var thirdField: Any? = null
   @JvmField val fourthField: Any?
   @JvmField var fifthField: Any? = null
   @JvmField val sixthField: Any?
   @JvmField val seventhField: Any?

   constructor(engine: ImageEngine, componentsRef: ValueRef, fetcherRef: ValueRef, request: ImageLoadRequest, data: Any?, optionsRef: ValueRef, listener: PolicyHub, continuation: Continuation<Any?>) : super(2, continuation) {
      this.resumeIndex = 0
      this.firstField = engine
      this.secondField = componentsRef
      this.thirdField = fetcherRef
      this.fourthField = request
      this.fifthField = data
      this.sixthField = optionsRef
      this.seventhField = listener
   }

   /**
    * Captures the execute body (index 1). A null cacheKey turns off the memory cache write, and a
    * null chain makes placeholderCached false in the result.
    */
   constructor(engine: ImageEngine, request: ImageLoadRequest, data: Any?, options: LoadOptions, listener: PolicyHub, cacheKey: CacheKey?, chain: InterceptorChain?, continuation: Continuation<Any?>) : super(2, continuation) {
      this.resumeIndex = 1
      this.firstField = engine
      this.fourthField = request
      this.fifthField = data
      this.secondField = options
      this.seventhField = listener
      this.thirdField = cacheKey
      this.sixthField = chain
   }

   /**
    * Used for indexes 2 and 7, which run a block under a lock with a priority. The scope is not a
    * parameter; create places it in thirdField.
    */
   constructor(priority: MutationPriority, guard: Any?, block: Function1<Any?, Any?>, continuation: Continuation<Any?>, index: Int) : super(2, continuation) {
      this.resumeIndex = index
      this.sixthField = priority
      this.fourthField = guard
      this.seventhField = block
   }

   /**
    * Seven-value form for indexes 4 and 6. The four StateCell parameters land in sixthField,
    * fourthField, fifthField and seventhField, in that order.
    */
   constructor(owner: Any?, onDone: Function0<Any?>, state: Any?, first: StateCell, second: StateCell, third: StateCell, fourth: StateCell, continuation: Continuation<Any?>, index: Int) : super(2, continuation) {
      this.resumeIndex = index
      this.firstField = owner
      this.secondField = onDone
      this.thirdField = state
      this.sixthField = first
      this.fourthField = second
      this.fifthField = third
      this.seventhField = fourth
   }

   /**
    * Five-value form for indexes 3, 5 and 8. firstField and fifthField start empty, and create
    * fills fifthField with the receiver.
    */
   constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, continuation: Continuation<Any?>, index: Int) : super(2, continuation) {
      this.resumeIndex = index
      this.secondField = first
      this.thirdField = second
      this.sixthField = third
      this.fourthField = fourth
      this.seventhField = fifth
   }

   /**
    * Entry point when the block is started. Each branch casts the receiver, asks create for a
    * fresh copy and runs the copy's body at once with a successful Unit result. The else branch
    * takes a ValueCollector instead of a CoroutineScope, since its body emits through it.
    */
   override fun invoke(value: Any?, continuation: Any?): Any? {
      val unit = Unit
      when (this.resumeIndex) {
         0 -> {
            val scope = value as CoroutineScope
            return (this.create(scope, continuation as Continuation<Any?>) as RequestSuspendLambda).invokeSuspend(Result.success(unit))
         }
         1 -> {
            val scope = value as CoroutineScope
            return (this.create(scope, continuation as Continuation<Any?>) as RequestSuspendLambda).invokeSuspend(Result.success(unit))
         }
         2 -> {
            val scope = value as CoroutineScope
            return (this.create(scope, continuation as Continuation<Any?>) as RequestSuspendLambda).invokeSuspend(Result.success(unit))
         }
         3 -> {
            val scope = value as CoroutineScope
            return (this.create(scope, continuation as Continuation<Any?>) as RequestSuspendLambda).invokeSuspend(Result.success(unit))
         }
         4 -> {
            val scope = value as CoroutineScope
            return (this.create(scope, continuation as Continuation<Any?>) as RequestSuspendLambda).invokeSuspend(Result.success(unit))
         }
         5 -> {
            val scope = value as CoroutineScope
            return (this.create(scope, continuation as Continuation<Any?>) as RequestSuspendLambda).invokeSuspend(Result.success(unit))
         }
         6 -> {
            val scope = value as CoroutineScope
            return (this.create(scope, continuation as Continuation<Any?>) as RequestSuspendLambda).invokeSuspend(Result.success(unit))
         }
         7 -> {
            val scope = value as CoroutineScope
            return (this.create(scope, continuation as Continuation<Any?>) as RequestSuspendLambda).invokeSuspend(Result.success(unit))
         }
         else -> {
            val collector = value as ValueCollector
            return (this.create(collector, continuation as Continuation<Any?>) as RequestSuspendLambda).invokeSuspend(Result.success(unit))
         }
      }
   }

   /**
    * Builds a new instance with the same captured values, so each start has its own label and
    * saved locals. Indexes 2 and 7 keep the receiver in thirdField, and 3, 5 and the else branch
    * keep it in fifthField. Indexes 0, 1, 4 and 6 drop it.
    */
   override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") val continuation = continuation as Continuation<Any?>
      when (this.resumeIndex) {
         0 -> return RequestSuspendLambda(this.firstField as ImageEngine, this.secondField as ValueRef, this.thirdField as ValueRef, this.fourthField as ImageLoadRequest, this.fifthField, this.sixthField as ValueRef, this.seventhField as PolicyHub, continuation)
         1 -> return RequestSuspendLambda(this.firstField as ImageEngine, this.fourthField as ImageLoadRequest, this.fifthField, this.secondField as LoadOptions, this.seventhField as PolicyHub, this.thirdField as CacheKey?, this.sixthField as InterceptorChain?, continuation)
         2 -> {
            val lambda = RequestSuspendLambda(this.sixthField as MutationPriority, this.fourthField as MutationGuard, this.seventhField as Function1<Any?, Any?>, continuation, 2)
            lambda.thirdField = value
            return lambda
         }
         3 -> {
            val lambda = RequestSuspendLambda(this.secondField as BridgeClient, this.thirdField as DeviceEntry, this.sixthField as StateCell, this.fourthField as StateCell, this.seventhField as StateCell, continuation, 3)
            lambda.fifthField = value
            return lambda
         }
         4 -> return RequestSuspendLambda(this.firstField as PaymentViewModel, this.secondField as Function0<Any?>, this.thirdField as StateCell, this.sixthField as StateCell, this.fourthField as StateCell, this.fifthField as StateCell, this.seventhField as StateCell, continuation, 4)
         5 -> {
            val lambda = RequestSuspendLambda(this.secondField as BridgeClient?, this.thirdField as NameProvider, this.sixthField as StateCell, this.fourthField as StateCell, this.seventhField as StateCell, continuation, 5)
            lambda.fifthField = value
            return lambda
         }
         6 -> return RequestSuspendLambda(this.firstField as Function1<Any?, Any?>, this.secondField as Function0<Any?>, this.thirdField as Function1<Any?, Any?>, this.sixthField as StateCell, this.fourthField as StateCell, this.fifthField as StateCell, this.seventhField as StateCell, continuation, 6)
         7 -> {
            val lambda = RequestSuspendLambda(this.sixthField as MutationPriority, this.fourthField as PriorityMutex, this.seventhField as Function1<Any?, Any?>, continuation, 7)
            lambda.thirdField = value
            return lambda
         }
         else -> {
            // The ContentResolver and Uri go back into secondField and thirdField, which is where
            // the else body reads them.
            val lambda = RequestSuspendLambda(this.secondField as ContentResolver, this.thirdField as Uri, this.sixthField as AnimatorScaleObserver, this.fourthField as SignalChannel, this.seventhField as Context, continuation, 8)
            lambda.fifthField = value
            return lambda
         }
      }
   }

   /**
    * Runs or resumes the body chosen by resumeIndex. A return of COROUTINE_SUSPENDED means an
    * inner call has suspended, and this same object will later be resumed with that call's result.
    * Any other return value is the body's result.
    */
   override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw value is the wrapped failure when the Result failed. throwOnFailure rethrows it
        // at each resumption point before the value is used.
        val result: Any? = result.value
      when (this.resumeIndex) {
         0 -> {
            val suspended = COROUTINE_SUSPENDED
            val state = this.label
            val outcome: Any?
            if (state != 0) {
               if (state == 1) {
                  CoroutineIntrinsics.throwOnFailure(result)
                  outcome = result
               } else {
                  throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                  outcome = null
               }
            } else {
               CoroutineIntrinsics.throwOnFailure(result)
               val engine = this.firstField as ImageEngine
               val components = (this.secondField as ValueRef).element as ImageComponents
               val fetcher = (this.thirdField as ValueRef).element as ImageFetcher
               val request = this.fourthField as ImageLoadRequest
               val data = this.fifthField
               val options = (this.sixthField as ValueRef).element as LoadOptions
               val listener = this.seventhField as PolicyHub
               // label is set before the call, so a resumption lands in the state 1 branch, which
               // only rethrows a failure or returns the fetch result.
               this.label = 1
               outcome = ImageEngine.fetch(engine, components, fetcher, request, data, options, listener, this)
            }
            return outcome
         }
         1 -> {
            val suspended = COROUTINE_SUSPENDED
            val state = this.label
            val executed: Any?
            if (state != 0) {
               if (state != 1) {
                  throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               CoroutineIntrinsics.throwOnFailure(result)
               executed = result
            } else {
               CoroutineIntrinsics.throwOnFailure(result)
               val engine = this.firstField as ImageEngine
               val request = this.fourthField as ImageLoadRequest
               val data = this.fifthField
               val options = this.secondField as LoadOptions
               val listener = this.seventhField as PolicyHub
               // When execute suspends, the later resumption at label 1 skips this block and
               // continues below with the delivered result.
               this.label = 1
               executed = ImageEngine.execute(engine, request, data, options, listener, this)
               if (executed === suspended) {
                  return suspended
               }
            }
            // Past this point execute has completed, either directly or after resuming. The body
            // then registers memory callbacks, may cache the image and wraps everything in a
            // LoadSuccess.
            val engineResult = executed as EngineResult
            val callbacks = (this.firstField as ImageEngine).systemCallbacks as MemoryCallbacks
            // Runs under the callbacks' lock. If the image loader is still reachable through the
            // weak reference and no context is recorded yet, the body stores the loader's context
            // and registers the trim callbacks once. If the loader has been collected, the
            // callbacks are shut down instead.
            synchronized(callbacks) {
               val loader = (callbacks.imageLoaderRef as WeakReference<*>).get() as ImageLoaderImpl?
               if (loader != null) {
                  if ((callbacks.context as Context?) == null) {
                     val context = loader.options.context
                     callbacks.context = context
                     context.registerComponentCallbacks(callbacks.componentCallbacks as TrimCallbacks)
                  }
               } else {
                  callbacks.shutdown()
               }
            }
            val cacheService = (this.firstField as ImageEngine).memoryCacheService as CacheService
            val cacheKey = this.thirdField as CacheKey?
            val request = this.fourthField as ImageLoadRequest
            var cached = false
            // The image goes into the strong memory cache only when a key exists, the request
            // allows memory cache writes and the image reports itself shareable. Otherwise cached
            // stays false.
            if (cacheKey != null && request.memoryCachePolicy.writeEnabled && engineResult.image.isShareable()) {
               val memoryCache = cacheService.imageLoader.memoryCache()
               if (memoryCache != null) {
                  val extras = LinkedHashMap<String, Any>()
                  // The extras stored with the entry record whether the image was sampled and,
                  // when one is known, its disk cache key.
                  extras.put("coil#is_sampled", engineResult.isSampled)
                  val diskCacheKey = engineResult.diskCacheKey
                  if (diskCacheKey != null) {
                     extras.put("coil#disk_cache_key", diskCacheKey)
                  }
                  val image = engineResult.image
                  val immutableExtras = CommonFunctions.toImmutableMap(extras)
                  synchronized(memoryCache.lock) {
                     val size = image.byteSize()
                     // A negative byte size aborts the write with IllegalStateException, which
                     // leaves the body. A size of zero is still stored.
                     if (size < 0L) {
                        throw IllegalStateException("Image size must be non-negative: $size")
                     }
                     memoryCache.strongCache.set(cacheKey, image, immutableExtras, size)
                     cached = true
                  }
               }
            }
            val image = engineResult.image
            val finalRequest = this.fourthField as ImageLoadRequest
            val dataSource = engineResult.dataSource
            val key = this.thirdField as CacheKey?
            val memoryCacheKey = if (cached) key else null
            val diskCacheKey = engineResult.diskCacheKey
            val isSampled = engineResult.isSampled
            val chain = this.sixthField as InterceptorChain?
            val placeholderCached = chain != null && chain.isPlaceholderCached
            return LoadSuccess(image, finalRequest, dataSource, memoryCacheKey, diskCacheKey, isSampled, placeholderCached)
         }
         2 -> {
            var guard = this.fourthField as MutationGuard
            val suspended = COROUTINE_SUSPENDED
            val state = this.label
            val mutation: Mutation
            val heldLock: SuspendLock
            val outcome: Any?
            if (state == 0 || state == 1) {
               val block: Function1<Any?, Any?>
               val lock: SuspendLock
               if (state == 0) {
                  CoroutineIntrinsics.throwOnFailure(result)
                  val scope = this.thirdField as CoroutineScope
                  val priority = this.sixthField as MutationPriority
                  // The job is read from the scope's context under the PolicyHub.policyTwentySix
                  // key and cast to JobHandle. The new Mutation pairs it with the requested
                  // priority so that a later claimant can cancel it.
                  val job = scope.coroutineContext.get(PolicyHub.policyTwentySix)
                  mutation = Mutation(priority, job as JobHandle)
                  val current = guard.currentMutation
                  // Replace the running mutation unless it has a higher priority, then cancel the replaced one
                  claim@ while (true) {
                     // compareTo below zero means the new priority ranks under the running one.
                     // That throws CancellationException before any lock is taken.
                     val previous = current.get() as Mutation?
                     if (previous != null && mutation.priority.compareTo(previous.priority) < 0) {
                        throw CancellationException("Current mutation had a higher priority")
                     }
                     // The swap is retried while the slot still holds previous. If another
                     // mutation got in first, the outer loop rereads the slot and compares
                     // priorities again.
                     do {
                        if (current.compareAndSet(previous, mutation)) {
                           if (previous != null) {
                              // The replaced job is cancelled only after the swap succeeds. Its
                              // own cleanup then finds the slot no longer holding its mutation and
                              // leaves the new one in place.
                              previous.job.cancel(null)
                           }
                           break@claim
                        }
                     } while (current.get() === previous)
                  }
                  val mutex = guard.mutex
                  block = this.seventhField as Function1<Any?, Any?>
                  // Mutation, mutex, block and guard are saved before lock, so a resumption at
                  // label 1 can restore them in the else branch below.
                  this.thirdField = mutation
                  this.firstField = mutex
                  this.fifthField = block
                  this.secondField = guard
                  this.label = 1
                  if (mutex.lock(this) === suspended) {
                     return suspended
                  }
                  lock = mutex
               } else {
                  guard = this.secondField as MutationGuard
                  block = this.fifthField as Function1<Any?, Any?>
                  lock = this.firstField as SuspendLock
                  mutation = this.thirdField as Mutation
                  CoroutineIntrinsics.throwOnFailure(result)
               }
               // block runs while the lock is held. label 2 and the saved mutation, lock and guard
               // let a suspended block resume into the state 2 branch. secondField is cleared
               // because that branch does not read it.
               outcome = try {
                  this.thirdField = mutation
                  this.firstField = lock
                  this.fifthField = guard
                  this.secondField = null
                  this.label = 2
                  block.invoke(this)
               } catch (e: Throwable) {
                  try {
                     val current = guard.currentMutation
                     // On failure the slot is cleared only if it still holds this mutation, so a
                     // newer mutation that replaced it stays installed. The lock is released in
                     // finally even if clearing throws, and then the error is rethrown.
                     while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                     }
                  } finally {
                     (lock as SuspendLockImpl).unlock(null)
                  }
                  throw e
               }
               if (outcome === suspended) {
                  return suspended
               }
               heldLock = lock
            } else if (state == 2) {
               // Resumes after block suspended. The lock is still held, so failure handling
               // matches the direct path.
               guard = this.fifthField as MutationGuard
               heldLock = this.firstField as SuspendLock
               mutation = this.thirdField as Mutation
               outcome = try {
                  CoroutineIntrinsics.throwOnFailure(result)
                  result
               } catch (e: Throwable) {
                  try {
                     val current = guard.currentMutation
                     while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                     }
                  } finally {
                     (heldLock as SuspendLockImpl).unlock(null)
                  }
                  throw e
               }
            } else {
               throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
               return null
            }
            try {
               val current = guard.currentMutation
               // Normal completion uses the same clear-then-unlock steps and returns block's
               // result unchanged.
               while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
               }
            } finally {
               (heldLock as SuspendLockImpl).unlock(null)
            }
            return outcome
         }
         3 -> {
            val client = this.secondField as BridgeClient
            // fifthField holds the scope that create stored. It is written back before the status
            // call and cleared before the list call.
            val scope = this.fifthField as CoroutineScope?
            val suspended = COROUTINE_SUSPENDED
            val state = this.label
            var target: StateCell
            val listOutcome: Any?
            if (state == 0 || state == 1) {
               var statusOutcome: Any?
               if (state != 0) {
                  target = this.firstField as StateCell
                  // At label 1 the status call's result or failure becomes either a BridgeStatus
                  // or a ResultFailure, the same as on the direct path.
                  statusOutcome = try {
                     CoroutineIntrinsics.throwOnFailure(result)
                     result as BridgeStatus?
                  } catch (e: Throwable) {
                     ResultFailure(e)
                  }
               } else {
                  CoroutineIntrinsics.throwOnFailure(result)
                  target = this.sixthField as StateCell
                  val device = this.thirdField as DeviceEntry
                  statusOutcome = try {
                     val id = device.id
                     this.fifthField = scope
                     this.firstField = target
                     this.label = 1
                     // label 1 and the target cell in firstField are saved first, so the resumed
                     // body writes into the same cell.
                     val status = client.fetchStatus(id, this)
                     if (status === suspended) {
                        return suspended
                     }
                     status as BridgeStatus?
                  } catch (e: Throwable) {
                     ResultFailure(e)
                  }
               }
               // Any failure while reading the status is shown as an unreachable bridge
               if (ResultOps.exceptionOrNull(statusOutcome) != null) {
                  statusOutcome = BridgeStatus(null, "bridge_unreachable", null, 5)
               }
               // The status cell in sixthField gets the mapped UI state. fourthField is then reset
               // to null before the list is loaded into seventhField.
               target.setValue(BridgeStatusMapper.toUiState(statusOutcome as BridgeStatus?))
               (this.fourthField as StateCell).setValue(null)
               target = this.seventhField as StateCell
               listOutcome = try {
                  this.fifthField = null
                  this.firstField = target
                  this.label = 2
                  // The list load suspends at label 2. target now points at seventhField and is
                  // saved so the state 2 branch can restore it.
                  val loaded = client.runBlock(BridgeTask(client, null, 3), this)
                  if (loaded === suspended) {
                     return suspended
                  }
                  loaded as List<*>?
               } catch (e: Throwable) {
                  ResultFailure(e)
               }
            } else if (state == 2) {
               target = this.firstField as StateCell
               listOutcome = try {
                  CoroutineIntrinsics.throwOnFailure(result)
                  result as List<*>?
               } catch (e: Throwable) {
                  ResultFailure(e)
               }
            } else {
               throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
               return null
            }
            // A failed list load stores null instead of rethrowing the error. A null list from the
            // client is stored the same way.
            target.setValue((if (listOutcome !is ResultFailure) listOutcome else null) as List<*>?)
            return Unit
         }
         4 -> {
            val timedOut = PaymentStatus.TIMED_OUT
            val failed = PaymentStatus.FAILED
            val message = this.seventhField as StateCell
            val unit = Unit
            val previousStatus = this.sixthField as StateCell
            val paymentState: ReadableState = this.thirdField as StateCell
            val dialogShown = this.fourthField as StateCell
            val controller: PaymentController = this.firstField as PaymentViewModel
            val loading = this.fifthField as StateCell
            val suspended = COROUTINE_SUSPENDED
            val state = this.label
            if (state != 0) {
               if (state != 1) {
                  throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               CoroutineIntrinsics.throwOnFailure(result)
            } else {
               CoroutineIntrinsics.throwOnFailure(result)
               // Each run compares the current payment status with the one recorded by the
               // previous run in sixthField, and records the current status before acting on it.
               val current = (paymentState.getValue() as PaymentState).status
               val previous = previousStatus.getValue() as PaymentStatus?
               previousStatus.setValue(current)
               // On the first run nothing is recorded yet. A current status of FAILED or TIMED_OUT
               // then resets the payment, and any other status does nothing.
               if (previous == null) {
                  if (current == failed || current == timedOut) {
                     controller.resetPayment()
                  }
                  return unit
               }
               // Branches go by the ordinal of the current status. Ordinals 1, 2, 5 and 8 only
               // show loading, 3 only hides it, and 4 also clears the message cell.
               when (current.ordinal) {
                  0 -> {
                     // Closes the dialog and hides loading only when the previous status was
                     // neither FAILED nor TIMED_OUT and the view model reports no error message.
                     // Otherwise both are left as they are.
                     if (previous != failed && previous != timedOut && (controller.uiState().getValue() as PaymentUiState).errorMessage == null) {
                        ContainerUtil.setShown(dialogShown, false)
                        ContainerUtil.setLoading(loading, false)
                     }
                     return unit
                  }
                  1, 2, 5, 8 -> {
                     ContainerUtil.setLoading(loading, true)
                     return unit
                  }
                  3 -> {
                     ContainerUtil.setLoading(loading, false)
                     return unit
                  }
                  4 -> {
                     ContainerUtil.setLoading(loading, false)
                     message.setValue(null)
                     return unit
                  }
                  6 -> {
                     // Only an open dialog is closed and given a message, and the error code
                     // chooses between the canceled-order text and the generic failure text. The
                     // payment is reset in either case.
                     if (dialogShown.getValue() as Boolean) {
                        dialogShown.setValue(false)
                        ContainerUtil.setLoading(loading, false)
                        message.setValue(if (Intrinsics.areEqual((paymentState.getValue() as PaymentState).errorCode, "TERMINAL_PAYMENT_ORDER_CANCELED")) StringResources.strings.orderCanceledMessage() else StringResources.strings.paymentFailedMessage())
                     }
                     controller.resetPayment()
                     return unit
                  }
                  7 -> {
                     // Waits 4000 ms at label 1 and then falls through to the shared steps below.
                     // A resumption goes straight there after rethrowing any failure.
                     this.label = 1
                     if (CommonFunctions.delay(4000L, this) === suspended) {
                        return suspended
                     }
                  }
                  else -> {
                     // Any other ordinal goes to BranchErrors.noBranchMatched.
                     BranchErrors.noBranchMatched()
                     return null
                  }
               }
            }
            // Reached only after the 4000 ms wait. It resets the payment, closes the dialog, hides
            // loading and calls the callback in secondField.
            controller.resetPayment()
            ContainerUtil.setShown(dialogShown, false)
            ContainerUtil.setLoading(loading, false)
            (this.secondField as Function0<Any?>).invoke()
            return unit
         }
         5 -> {
            val suspended = COROUTINE_SUSPENDED
            val state = this.label
            // At label 0 the client and provider come from the constructor slots. At label 1 the
            // provider saved in firstField is restored. Label 2 needs neither, since only the
            // names result remains.
            var client: BridgeClient? = null
            var provider: NameProvider? = null
            when (state) {
               0 -> {
                  CoroutineIntrinsics.throwOnFailure(result)
                  client = this.secondField as BridgeClient?
                  provider = this.thirdField as NameProvider?
               }
               1 -> provider = this.firstField as NameProvider?
               2 -> {
               }
               else -> {
                  throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
            }
            val outcome: Any? = try {
               var names: Any? = null
               var listed: List<*>? = null
               if (state == 2) {
                  CoroutineIntrinsics.throwOnFailure(result)
                  names = result
               } else {
                  var cached: Any? = null
                  var checkCached = true
                  if (state == 1) {
                     CoroutineIntrinsics.throwOnFailure(result)
                     cached = result
                  } else if (client != null) {
                     this.fifthField = null
                     this.firstField = provider
                     this.label = 1
                     val factory = IndexedFunction(25)
                     cached = CoroutineHelpers.runScoped(IndexedSuspendBlock(factory, null, 23), this)
                     if (cached === suspended) {
                        return suspended
                     }
                  } else {
                     checkCached = false
                  }
                  if (checkCached) {
                     listed = cached as List<*>?
                  }
                  // Fall back to the provider's names when nothing was loaded through the client
                  if (listed == null) {
                     // Both saved slots are cleared, because the resumption at label 2 reads only
                     // the delivered names.
                     this.fifthField = null
                     this.firstField = null
                     this.label = 2
                     names = provider!!.fetchNames(this)
                     if (names === suspended) {
                        return suspended
                     }
                  }
               }
               // A loaded list is used as it is. Otherwise each name becomes a NameItem with a
               // null second value, and the capacity comes from CollectionUtils.sizeOrDefault with
               // 10 passed as the default.
               if (listed != null) {
                  listed
               } else {
                  val iterable = names as Iterable<*>
                  val list = ArrayList<Any?>(CollectionUtils.sizeOrDefault(iterable, 10))
                  for (name in iterable) {
                     list.add(NameItem(name as String, null))
                  }
                  list
               }
            } catch (e: Throwable) {
               ResultFailure(e)
            }
            // Any failure, including a name that is not a String, yields the empty list. The list
            // goes to sixthField, its emptiness goes to fourthField, and seventhField is set to
            // false.
            val empty = EmptyListHolder.INSTANCE
            val list = (if (outcome is ResultFailure) empty else outcome) as List<*>
            (this.sixthField as StateCell).setValue(list)
            (this.fourthField as StateCell).setValue(list.isEmpty())
            (this.seventhField as StateCell).setValue(false)
            return Unit
         }
         6 -> {
            val suspended = COROUTINE_SUSPENDED
            val state = this.label
            val outcome: Any?
            if (state != 0) {
               if (state != 1) {
                  throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               CoroutineIntrinsics.throwOnFailure(result)
               outcome = result
            } else {
               CoroutineIntrinsics.throwOnFailure(result)
               val block = this.firstField as Function1<Any?, Any?>
               this.label = 1
               // The block in firstField produces the spend result, suspending at label 1 if
               // needed.
               outcome = block.invoke(this)
               if (outcome === suspended) {
                  return suspended
               }
            }
            // sixthField is set to false before the result is handled. SUCCESS only calls the
            // callback in secondField. Any other result, null included, is mapped to a message for
            // fourthField.
            val spendResult = outcome as SpendResult?
            (this.sixthField as StateCell).setValue(false)
            if (spendResult == SpendResult.SUCCESS) {
               (this.secondField as Function0<Any?>).invoke()
            } else {
               (this.fourthField as StateCell).setValue((this.thirdField as Function1<Any?, Any?>).invoke(spendResult) as String?)
               // SPEND_UNAVAILABLE also sets fifthField to false through StateFlags.set.
               // CODE_EXPIRED and VERIFICATION_REQUIRED put an empty string into seventhField.
               if (spendResult == SpendResult.SPEND_UNAVAILABLE) {
                  StateFlags.set(this.fifthField as StateCell, false)
               }
               if (spendResult == SpendResult.CODE_EXPIRED || spendResult == SpendResult.VERIFICATION_REQUIRED) {
                  (this.seventhField as StateCell).setValue("")
               }
            }
            return Unit
         }
         7 -> {
            // Follows the same lock-and-run flow as index 2. The claim on the current mutation is
            // handed to PriorityMutex.install, and the slot read during cleanup is mutex.current.
            var mutex = this.fourthField as PriorityMutex
            val suspended = COROUTINE_SUSPENDED
            val state = this.label
            val mutation: PriorityMutation
            val heldLock: SuspendLock
            val outcome: Any?
            if (state == 0 || state == 1) {
               val block: Function1<Any?, Any?>
               val lock: SuspendLock
               if (state != 0) {
                  mutex = this.secondField as PriorityMutex
                  block = this.fifthField as Function1<Any?, Any?>
                  lock = this.firstField as SuspendLock
                  mutation = this.thirdField as PriorityMutation
                  CoroutineIntrinsics.throwOnFailure(result)
               } else {
                  CoroutineIntrinsics.throwOnFailure(result)
                  val scope = this.thirdField as CoroutineScope
                  val priority = this.sixthField as MutationPriority
                  val job = scope.coroutineContext.get(PolicyHub.policyTwentySix)
                  mutation = PriorityMutation(priority, job as JobHandle)
                  // install runs before the inner lock is requested, so its effect on a running
                  // mutation happens before this body waits.
                  PriorityMutex.install(mutex, mutation)
                  val innerLock = mutex.mutex
                  block = this.seventhField as Function1<Any?, Any?>
                  this.thirdField = mutation
                  this.firstField = innerLock
                  this.fifthField = block
                  this.secondField = mutex
                  this.label = 1
                  if (innerLock.lock(this) === suspended) {
                     return suspended
                  }
                  lock = innerLock
               }
               outcome = try {
                  this.thirdField = mutation
                  this.firstField = lock
                  this.fifthField = mutex
                  this.secondField = null
                  this.label = 2
                  block.invoke(this)
               } catch (e: Throwable) {
                  try {
                     val current = mutex.current
                     // On failure mutex.current is cleared only while it still holds this
                     // mutation. The inner lock is released in finally before the error is
                     // rethrown.
                     while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                     }
                  } finally {
                     (lock as SuspendLockImpl).unlock(null)
                  }
                  throw e
               }
               if (outcome === suspended) {
                  return suspended
               }
               heldLock = lock
            } else if (state == 2) {
               mutex = this.fifthField as PriorityMutex
               heldLock = this.firstField as SuspendLock
               mutation = this.thirdField as PriorityMutation
               outcome = try {
                  CoroutineIntrinsics.throwOnFailure(result)
                  result
               } catch (e: Throwable) {
                  try {
                     val current = mutex.current
                     while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                     }
                  } finally {
                     (heldLock as SuspendLockImpl).unlock(null)
                  }
                  throw e
               }
            } else {
               throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
               return null
            }
            // mutex.current is cleared only while it still holds this mutation, then the lock is
            // released in finally and block's result is returned.
            try {
               val current = mutex.current
               while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
               }
            } finally {
               (heldLock as SuspendLockImpl).unlock(null)
            }
            return outcome
         }
         else -> {
            val observer = this.sixthField as AnimatorScaleObserver
            val resolver = this.secondField as ContentResolver
            val suspended = COROUTINE_SUSPENDED
            val state = this.label
            val collector: ValueCollector
            when (state) {
               0 -> {
                  CoroutineIntrinsics.throwOnFailure(result)
                  collector = this.fifthField as ValueCollector
                  // The observer is registered only at label 0, for the Uri in thirdField and
                  // without descendants. Resumptions skip this step.
                  resolver.registerContentObserver(this.thirdField as Uri, false, observer)
               }
               1, 2 -> collector = this.fifthField as ValueCollector
               else -> {
                  throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
            }
            // Emits the current animator duration scale every time the observer signals a change
            try {
               // The iterator over the signal channel is created at label 0 and restored from
               // firstField afterwards.
               val iterator = if (state == 0) SignalIterator(this.fourthField as SignalChannel) else this.firstField as SignalIterator
               var hasNext: Any?
               if (state == 1) {
                  CoroutineIntrinsics.throwOnFailure(result)
                  hasNext = result
               } else {
                  if (state == 2) {
                     CoroutineIntrinsics.throwOnFailure(result)
                  }
                  this.fifthField = collector
                  this.firstField = iterator
                  this.label = 1
                  hasNext = iterator.hasNext(this)
                  if (hasNext === suspended) {
                     return suspended
                  }
               }
               while (hasNext as Boolean) {
                  // The signal value is dropped; each signal only triggers a fresh read of the
                  // setting.
                  iterator.next()
                  val context = this.seventhField as Context
                  val scaleState = AnimationScale.state
                  // The setting is read from the global settings, with 1.0 as the default when it
                  // is absent. For example, a device where the setting is not present emits 1.0
                  // for every signal.
                  val scale = Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f)
                  this.fifthField = collector
                  this.firstField = iterator
                  this.label = 2
                  // emit suspends at label 2, with the collector and iterator saved for the
                  // resumption.
                  if (collector.emit(scale, this) === suspended) {
                     return suspended
                  }
                  this.fifthField = collector
                  this.firstField = iterator
                  this.label = 1
                  hasNext = iterator.hasNext(this)
                  if (hasNext === suspended) {
                     return suspended
                  }
               }
            } catch (e: Throwable) {
               // Any failure, including one delivered on resumption, such as cancellation while
               // suspended, unregisters the observer before it propagates.
               resolver.unregisterContentObserver(observer)
               throw e
            }
            // When hasNext reports false, the observer is removed and the flow completes.
            resolver.unregisterContentObserver(observer)
            return Unit
         }
      }
   }
}
