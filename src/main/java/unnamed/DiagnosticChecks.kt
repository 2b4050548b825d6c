/*
 * Runs a fixed sequence of diagnostic steps and turns each result into a JSON entry `{name, ok,
 * problem?, ...}`, then combines them into one overall `ok`. Steps one and two ask the bridge
 * through `checkGateway`, step three asks Quick Resto, steps four and five use `ownRegister()` and
 * `ownTerminal()`, and step six prints a test page only on request. Every step goes through
 * `runSafely` or its own try/catch, so a step that throws simply adds no entry, while cancellation
 * still propagates. `runCommand` sends incoming command names to the checks, the profile collector
 * or device discovery, and wraps each result the same way.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Диагностические проверки: мост, фискальник моста, Quick Resto, собственные касса и терминал,
 * тестовая печать. Массив результатов `{name, ok, problem?, ...}`; ошибка отдельного шага (кроме
 * отмены) только пропускает этот шаг и не валит весь прогон.
 */
class DiagnosticChecks(
    private val checkGateway: ChecksGateway,
    private val profiles: suspend (Boolean) -> JsonObject,
) {
    /** Собирает массив проверок и решает общий `ok` (все `ok == true`). */
    @Suppress("NestedBlockDepth", "LongMethod") // плоский чеклист
    suspend fun runChecks(printTest: Boolean): JsonObject {
        val checks = mutableListOf<JsonObject>()

        // 1) Мост: отвечает ли, его сборка и готовность ролей.
        val bridge = runSafely { val s = checkGateway.status(); checkGateway.hostOrEmpty() to s }
        // `bridge` is null only when `status()` or `hostOrEmpty()` threw; a null `status` inside
        // the pair means the bridge did not answer, and that still produces a failed entry.
        if (bridge != null) {
            val (host, status) = bridge
            val ok = status != null
            val problem =
                if (status == null) {
                    "Мост $host не отвечает."
                } else {
                    null
                }
            checks +=
                buildJsonObject {
                    put("name", "bridge")
                    put("ok", ok)
                    // Problem texts are cut to 500 characters in every entry.
                    if (!ok && problem != null) put("problem", problem.take(500))
                    put("host", host)
                    if (status != null) {
                        status.build?.let { put("build", it) }
                        put(
                            "roles",
                            JsonObject(
                                status.roles.mapValues { (_, r) ->
                                    buildJsonObject {
                                        put("ready", r.ready)
                                        r.device?.let { put("device", it) }
                                        r.reason?.let { put("reason", it) }
                                    }
                                },
                            ),
                        )
                    }
                }
        }

        // 2) Фискальник моста: флаг fiscal.ready (пустой/недоступный мост — сам по себе провал).
        val fiscal = runSafely { val s = checkGateway.status(); checkGateway.hostOrEmpty() to s }
        // This step calls `status()` again instead of reusing step one, so its result can differ
        // from the one reported under `bridge`.
        if (fiscal != null) {
            val (host, status) = fiscal
            val fs = status?.fiscal
            val problem =
                when {
                    // A blank host is checked before the status, so the "no bridge chosen" message
                    // wins even when `status` is null.
                    host.isBlank() -> "Мост не\u00a0выбран: чек напечатать негде."
                    status == null -> "Мост $host не\u00a0отвечает: чек напечатать негде."
                    fs != null ->
                        if (!fs.ready) {
                            "Касса через мост не\u00a0готова печатать чек${fs.reason?.let { " ($it)" } ?: ""}."
                        } else {
                            null
                        }
                    // Статус без блока fiscal — мост старой версии.
                    else -> "Мост $host слишком старый: он не\u00a0печатает чек за\u00a0оплату на\u00a0планшете. Обновите мост."
                }
            // Here `ok` comes only from the absence of a problem; a ready `fiscal` block is the
            // only way to pass.
            val ok = problem == null
            checks +=
                buildJsonObject {
                    put("name", "bridge_fiscal")
                    put("ok", ok)
                    if (!ok && problem != null) put("problem", problem.take(500))
                    put("host", host)
                    if (fs != null) {
                        fs.device?.let { put("device", it) }
                        fs.reason?.let { put("reason", it) }
                    }
                }
        }

        // 3) Quick Resto: касса отвечает + сколько блюд из меню находятся по названию.
        val quick = runSafely { checkGateway.quickRestoStatus() }
        if (quick != null) {
            val problem =
                when {
                    // An unreachable register takes priority over menu counts. Example: 37 matched
                    // out of 40 gives "does not know 3 of 40 dishes".
                    !quick.ready -> "Касса Quick Resto ${quick.host} не отвечает."
                    quick.menuMatched != null &&
                        quick.menuTotal != null &&
                        quick.menuMatched < quick.menuTotal -> {
                        val unknown = quick.menuTotal - quick.menuMatched
                        "Касса не знает $unknown из ${quick.menuTotal} блюд по названию."
                    }

                    else -> null
                }
            // The check for a missing menu count is skipped when either count is null, so such a
            // register passes as long as it is ready.
            val ok = quick.ready && problem == null
            checks +=
                buildJsonObject {
                    put("name", "quick_resto")
                    put("ok", ok)
                    if (!ok && problem != null) put("problem", problem.take(500))
                    put("host", quick.host)
                    quick.cashierOnDuty?.let { put("cashier_on_duty", it) }
                    if (quick.menuMatched != null) put("menu_matched", quick.menuMatched)
                    if (quick.menuTotal != null) put("menu_total", quick.menuTotal)
                    put("menu_match", "name")
                    // Only the first 50 missing dish names are sent.
                    put("menu_missing", JsonArray(quick.missing.take(50).map { JsonPrimitive(it) }))
                }
        }

        // 4) Собственная касса: найдена и готова.
        val register = runSafely { checkGateway.ownRegister() }
        if (register != null) {
            // For the register, `ok` follows `ready`; for the terminal below, it follows `found`.
            val ok = register.ready
            checks +=
                buildJsonObject {
                    put("name", "own_register")
                    put("ok", ok)
                    if (!ok && register.problem != null) put("problem", register.problem!!.take(500))
                    put("device", buildDeviceReport(register))
                }
        }

        // 5) Собственный терминал: найден.
        val terminal = runSafely { checkGateway.ownTerminal() }
        if (terminal != null) {
            val ok = terminal.found
            checks +=
                buildJsonObject {
                    put("name", "own_terminal")
                    put("ok", ok)
                    if (!ok && terminal.problem != null) put("problem", terminal.problem!!.take(500))
                    put("device", buildDeviceReport(terminal))
                }
        }

        // 6) Тестовая печать (по запросу — `test_print`).
        if (printTest) {
            val err =
                try {
                    checkGateway.printTestPage()
                } catch (ce: CancellationException) {
                    throw ce
                } catch (e: Throwable) {
                    // A null result from `printTestPage()` means success; any thrown error becomes
                    // the problem text, falling back to the exception's class name.
                    e.message ?: e::class.simpleName ?: ""
                }
            val ok = err == null
            checks +=
                buildJsonObject {
                    put("name", "test_print")
                    put("ok", ok)
                    if (!ok) put("problem", err!!.take(500))
                }
        }

        // `all` over an empty list is true, so when every step threw and no test print was
        // requested, the overall `ok` is true with an empty `checks` array.
        val ok = checks.all { isCheckOk(it, "ok") }
        return buildJsonObject {
            put("ok", ok)
            put("checks", JsonArray(checks))
        }
    }

    /**
     * Исполняет команду `discover_devices`, `apply_profile` или `run_checks` и заворачивает результат
     * в `{status: done, setup_result}` под именем пришедшей команды; незнакомая команда — null.
     */
    suspend fun runCommand(
        name: String,
        payload: JsonObject,
    ): JsonObject? =
        when (name) {
            "run_checks" -> {
                // The `test_print` flag in the payload counts only when it reads as boolean true;
                // a missing or different value means no printing.
                wrapResult(runChecks(isCheckOk(payload, "test_print")), "run_checks")
            }

            "apply_profile" -> {
                // `profiles` is invoked directly, with the `finish_setup` flag read the same way
                // as `test_print`.
                wrapResult(profiles(isCheckOk(payload, "finish_setup")), "apply_profile")
            }

            "discover_devices" -> {
                // Discovery runs inside `coroutineScope`, so coroutines started within it must
                // finish, or fail, before the result is wrapped.
                wrapResult(
                    coroutineScope { DeviceSyncCoroutine(checkGateway).collect() },
                    "discover_devices",
                )
            }

            else -> {
                // A null result tells the caller that this class does not handle the command.
                null
            }
        }

    companion object {
        // Команды, которые исполняет runCommand.
        val SUPPORTED_COMMANDS = setOf("discover_devices", "apply_profile", "run_checks")

        /** Заворачивает снимок/чеки в `{status: done, setup_result: {type, …}}`. */
        private fun wrapResult(
            result: JsonObject,
            type: String,
        ): JsonObject =
            buildJsonObject {
                put("status", "done")
                // With map `+`, keys from the right-hand map win, so a `type` key inside `result`
                // would replace the command name.
                put("setup_result", JsonObject(mapOf("type" to JsonPrimitive(type)) + result))
            }

        // Порты по умолчанию для поиска устройств в сети, по типу устройства.
        val DEFAULT_PORTS =
            listOf(
                "printers" to 9100,
                "atol" to 5555,
                "shtrih_lan" to 7778,
                "sber_ttk" to 8888,
            )
    }

    /**
     * Builds the device part of the register and terminal entries; each fact is sent with `error`
     * always false.
     */
    private fun buildDeviceReport(d: DeviceResult): JsonObject =
        buildJsonObject {
            put("found", d.found)
            put("name", d.name)
            d.problem?.let { put("problem", it) }
            put(
                "facts",
                JsonArray(
                    d.facts.map { f ->
                        buildJsonObject {
                            put("label", f.label)
                            put("value", f.value)
                            put("error", false)
                        }
                    },
                ),
            )
        }

    /**
     * Gives true only when the field is a primitive whose content parses as true; a missing key,
     * JSON null, object or array gives false.
     */
    private fun isCheckOk(
        c: JsonObject,
        field: String,
    ): Boolean = (c[field] as? JsonPrimitive)?.booleanOrNull == true

    /**
     * Выполняет блок диагностики: null при ошибке, но [CancellationException] пробрасывает —
     * иначе отмена корутины проглатывалась бы.
     */
    private suspend fun <T> runSafely(block: suspend () -> T): T? =
        try {
            block()
        } catch (ce: CancellationException) {
            throw ce
        } catch (_: Throwable) {
            // Any other throwable, including `Error` subclasses, becomes null, and the calling
            // step is then left out of the `checks` array.
            null
        }
}
