package unnamed

import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json

/** GET /kiosk/demo/companies/{id}/catalog: a demo company's catalog, under the demo access token. */
internal suspend fun ServerApi.fetchCompany(companyId: Int): GetKioskDemoCatalogResponse {
    val text = httpClient.get("/kiosk/demo/companies/$companyId/catalog", emptyMap<String, String>()).bodyAsText(Charsets.UTF_8)
    return json.decodeFromString(Envelope.serializer(GetKioskDemoCatalogResponseSerializer.INSTANCE), text).data as GetKioskDemoCatalogResponse
}

/**
 * Задача обновления каталога киоск-демо: выполняется через [KioskDemoViewModel.runOnDispatcher].
 */
internal fun catalogRefreshTask(
    viewModel: KioskDemoViewModel,
    config: KioskDemoCompany,
): suspend CoroutineScope.() -> Unit = {
    viewModel.runOnDispatcher(refreshCatalogBlock(viewModel, config))
}

/**
 * Loads the company's catalog and shows it with an empty session cart when no newer request or
 * stop came meanwhile; a failure goes to handleLoadFailure with the request id it started under.
 */
internal fun refreshCatalogBlock(
    viewModel: KioskDemoViewModel,
    config: KioskDemoCompany,
): suspend CoroutineScope.() -> Unit = {
    val id = viewModel.mutex.withLock { viewModel.requestId }
    try {
        val data = catalogLoadTask(viewModel, config)()
        viewModel.mutex.withLock {
            if (!viewModel.closed && viewModel.requestId == id) {
                viewModel.state.value = viewModel.state.value.copy(catalog = data.catalog, session = data, phase = KioskDemoPhase.IDLE, errorKey = null)
            }
        }
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Throwable) {
        KioskDemoViewModel.handleLoadFailure(viewModel, id, e)
    }
}

/**
 * Загружает данные компании киоск-демо и проверяет их: компания должна совпадать
 * с [KioskDemoCompany.id], а каталог — присутствовать и успешно разбираться.
 */
internal fun catalogLoadTask(
    viewModel: KioskDemoViewModel,
    config: KioskDemoCompany,
): suspend () -> KioskDemoData = {
    val response = viewModel.sender.fetchCompany(config.id)
    if (response.company.id != config.id) error("KIOSK_DEMO_COMPANY_MISMATCH")
    val catalog = response.catalog ?: error("KIOSK_DEMO_CATALOG_INVALID")
    KioskDemoData(response, catalog)
}
