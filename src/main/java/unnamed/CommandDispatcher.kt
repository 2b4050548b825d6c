/*
 * Polls the server for pending commands under a mutex and runs them on the kiosk. Diagnostic
 * commands (log upload, state dump) run in executeCommand, sale commands go to the command
 * executor, and any other type is forwarded to a callback. Each result is cached by command id and
 * queued in pendingResults. retryPending posts that queue before and after each poll, so a result
 * whose post failed is sent again on a later call. A command id that comes back is answered from
 * the cache instead of being run a second time.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * A pull-based dispatcher: the kiosk asks the server which commands are pending and runs
 * them itself. Results are cached by command id (so a repeated command gets the same answer)
 * and re-posted until the server accepts them or definitively refuses them.
 */
internal class CommandDispatcher(
  private val server: ServerApi,
  private val logStorage: LogStorage,
  private val stateDumper: StateDumper,
  private val callbackProvider: () -> ((List<JsonObject>) -> Unit)?,
  private val enabledProvider: () -> Boolean,
  executorFactory: CommandExecutor,
) {
  private var job: Job? = null
  private val commandExecutor: CommandExecutor = executorFactory
  private val clock: () -> Long = System::currentTimeMillis
  private val logger: (String) -> Unit = { RemoteLogger.logLine("engine", it) }
  private val timeoutMillis: Long = 60_000
  private val commandChannel: Channel<Unit> = Channel(Channel.CONFLATED)
  private val lock: Mutex = Mutex()
  /**
   * Results the server has not yet accepted, keyed by command id. An entry leaves only after a
   * successful post or a definitive 4xx refusal.
   */
  private val pendingResults: MutableMap<String, JsonObject> = mutableMapOf()
  /**
   * Capped at 200 entries by cacheResult. Because mutableMapOf keeps insertion order, the first
   * key is always the oldest one inserted.
   */
  private val resultCache: MutableMap<String, JsonObject> = mutableMapOf()

  /** Wakes the poll loop now (a realtime command event). */
  fun wake() {
    commandChannel.trySend(Unit)
  }

  /**
   * Starts the poll loop once (a later call while it runs starts no second copy): a wake-up is
   * posted first, so the first poll runs at once; then each wake-up or [timeoutMillis] without one
   * leads to a poll. A failed poll is logged and the loop goes on.
   */
  fun start(scope: CoroutineScope) {
    if (job != null) return
    job = scope.launch {
      wake()
      while (isActive) {
        withTimeoutOrNull(timeoutMillis) { commandChannel.receive() }
        try {
          processServerCommands()
        } catch (e: CancellationException) {
          throw e
        } catch (e: Throwable) {
          logger("команды сервера: " + e.message)
        }
      }
    }
  }

  private suspend fun retryPending() {
    // The loop walks a copy because it removes entries from pendingResults as it goes.
    val snapshot = pendingResults.entries.toList()
    for ((id, result) in snapshot) {
      try {
        server.postCommandResult(id, result)
        pendingResults.remove(id)
      } catch (e: CancellationException) {
        // Cancellation is rethrown so that a cancelled coroutine is never mistaken for a failed
        // post; every catch block here follows the same pattern.
        throw e
      } catch (e: Throwable) {
        // A non-HTTP failure has a null status. That case, along with 408, 429 and 5xx, ends the
        // pass at once and leaves this result and all later ones for the next call. For example, a
        // 404 drops the result and the loop moves on, while a 503 stops it.
        val status = (e as? ApiException)?.status
        // A definitive refusal (any 4xx other than 408/429) is dropped instead of retried.
        if (status != null && status in 400..499 && status != 408 && status != 429) {
          logger("ответ на команду $id не принят: $status ${e.message}")
          pendingResults.remove(id)
        } else {
          return
        }
      }
    }
  }

  private fun cacheResult(result: JsonObject, commandId: String) {
    resultCache.put(
      key = commandId,
      value = result,
    )
    // Adding a 201st id evicts the earliest inserted id. Re-caching an existing id replaces its
    // value but keeps its original position.
    while (resultCache.size > 200) {
      val oldest = resultCache.keys.first()
      resultCache.remove(oldest)
    }
  }

  private fun doneResponse(): JsonObject {
    val entries: MutableMap<String, JsonElement> = mutableMapOf()
    val key: String = "status"
    val value: JsonElement = JsonPrimitive("done")
    entries[key] = value
    return JsonObject(entries)
  }

  private suspend fun executeCommand(
    commandId: String?,
    type: String,
    command: JsonObject,
  ): JsonObject {
    val nowMs = clock()
    val commandResult: JsonObject = try {
      // The arguments come from the first of log_request, params or payload that is a JSON object;
      // if none is, the whole command is used.
      val payload: JsonObject =
        (command["log_request"] as? JsonObject)
          ?: (command["params"] as? JsonObject)
          ?: (command["payload"] as? JsonObject)
          ?: command
      if (type == "upload_logs") {
        val fromMs = payload.getLong("from")
        val toMs = payload.getLong("to")
        // The order id is taken from sale_id as a string, then sale_id as a number, then order_id
        // as a number, and is null if none of these is present.
        val orderId = payload.getString("sale_id")
          ?: payload.getLongOrNull("sale_id")?.toString()
          ?: payload.getLongOrNull("order_id")?.toString()
        logStorage.upload("logs", fromMs, toMs, orderId, commandId, null)
        doneResponse()
      } else if (type == "dump_state") {
        val dump = stateDumper.dump()
        logStorage.uploadState(dump, commandId)
        doneResponse()
      } else {
        errorResponse("unsupported", "Эта версия киоска не\u00a0умеет «$type».")
      }
    } catch (e: CancellationException) {
      throw e
    } catch (e: ApiException) {
      errorResponse(e.code, e.message.orEmpty())
    } catch (e: Throwable) {
      val message = e.message
      errorResponse("upload_failed", "Не\u00a0удалось отправить: ${message ?: e::class.simpleName}")
    }
    // The duration covers the whole attempt, failures included. The logged event carries the id,
    // the type, any error object and the result's status.
    val duration = clock() - nowMs
    val logPayload: MutableMap<String, JsonElement> = mutableMapOf()
    put(commandId, logPayload, "command_id")
    put(type, logPayload, "type")
    val errorField = commandResult["error"] as? JsonObject
    if (errorField != null) {
      logPayload["error"] = errorField
    }
    RemoteLogger.logEvent(
      "engine",
      "command_done",
      null, null, (commandResult["status"] as? JsonPrimitive)?.content,
      duration,
      JsonObject(logPayload), null, null, null, 0,
    )
    return commandResult
  }

  suspend fun processServerCommands() {
    // The mutex serializes polls, so two calls cannot run the same new command at the same time or
    // interleave changes to the two maps.
    lock.withLock {
      if (!enabledProvider.invoke()) {
        return
      }
      // Retrying first lets older results reach the server even when the fetch that follows fails
      // and the method returns.
      retryPending()
      val commands = try {
        server.getPendingTillCommands()
      } catch (e: CancellationException) {
        throw e
      } catch (e: Throwable) {
        logger("команды сервера не получены: ${e.message}")
        return
      }
      val forwarded = ArrayList<JsonObject>()
      for (command in commands) {
        // A command without an id is skipped entirely. A missing type becomes an empty string,
        // which matches neither set and so is forwarded.
        val id = command.getString("id") ?: continue
        val type = command.getString("type") ?: ""
        if (type in diagnosticCommands) {
          val cached = resultCache[id]
          // A cached id is queued again with its stored result rather than run again, so a command
          // the server lists twice gets the same answer both times.
          if (cached != null) {
            pendingResults[id] = cached
            continue
          }
          logger("команда сервера $type ($id) получена")
          val result = executeCommand(id, type, command)
          cacheResult(result, id)
          pendingResults[id] = result
          continue
        }
        if (type !in saleCommands) {
          forwarded.add(command)
          continue
        }
        val cached = resultCache[id]
        if (cached != null) {
          pendingResults[id] = cached
          continue
        }
        logger("команда сервера $type ($id) получена")
        val payload =
          (command["params"] as? JsonObject)
            ?: (command["payload"] as? JsonObject)
            ?: command
        val result: JsonObject = try {
          // A null result from the executor is reported as an unsupported type.
          commandExecutor.execute(type, payload)
            ?: errorResponse("unsupported", "Эта версия киоска не умеет «$type».")
        } catch (e: CancellationException) {
          throw e
        } catch (e: Throwable) {
          errorResponse("failed", e.message ?: e::class.simpleName ?: "")
        }
        cacheResult(result, id)
        pendingResults[id] = result
      }
      // When a callback exists, forwarded commands get no cached or queued result here. Without a
      // callback, each one is answered with not_ready.
      if (forwarded.isNotEmpty()) {
        val callback = callbackProvider.invoke()
        if (callback != null) {
          callback(forwarded)
        } else {
          for (command in forwarded) {
            val id = command.getString("id") ?: continue
            val type = command.getString("type") ?: ""
            logger("команда сервера $type ($id): у планшета нет своей кассы")
            val result = errorResponse("not_ready", "У\u00a0этого планшета нет своей кассы.")
            cacheResult(result, id)
            pendingResults[id] = result
          }
        }
      }
      // This second pass posts the results produced during this poll.
      retryPending()
    }
  }

  companion object {
    private val diagnosticCommands: Set<String> = setOf("upload_logs", "dump_state")
    /**
     * Any type that is in neither set is forwarded.
     */
    private val saleCommands: Set<String> =
      setOf("resolve_sale", "recheck_sale", "cancel_live_sale", "reload_profile") + DiagnosticChecks.SUPPORTED_COMMANDS
  }
}

/**
 * Builds a failure object whose status entry is written through put as failed. Its nested error
 * object holds the code cut to 100 characters and the message cut to 1000.
 */
internal fun errorResponse(code: String, message: String): JsonObject {
  val entries: MutableMap<String, JsonElement> = mutableMapOf()
  put("failed", entries, "status")
  val errorEntries: MutableMap<String, JsonElement> = mutableMapOf()
  val codeKey: String = "code"
  val codeValue: JsonElement = JsonPrimitive(code.take(100))
  errorEntries[codeKey] = codeValue
  val messageKey: String = "message"
  val messageValue: JsonElement = JsonPrimitive(message.take(1000))
  errorEntries[messageKey] = messageValue
  val errorObject: JsonObject = JsonObject(errorEntries)
  entries["error"] = errorObject
  return JsonObject(entries)
}
