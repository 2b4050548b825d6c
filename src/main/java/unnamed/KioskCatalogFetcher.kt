package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Задача обновления каталога киоск-демо: выполняется через [KioskDemoViewModel.runExclusive].
 */
internal fun catalogRefreshTask(
    viewModel: KioskDemoViewModel,
    config: KioskDemoConfig,
): suspend CoroutineScope.() -> Unit = {
    viewModel.runExclusive(refreshCatalogBlock(viewModel, config))
}

/**
 * Загружает данные компании киоск-демо и проверяет их: компания должна совпадать
 * с [KioskDemoConfig.companyId], а каталог — присутствовать и успешно разбираться.
 */
internal fun catalogLoadTask(
    viewModel: KioskDemoViewModel,
    config: KioskDemoConfig,
): suspend CoroutineScope.() -> KioskDemoData = {
    val response = viewModel.repository.fetchCompany(config.companyId)
    if (response.company.id != config.companyId) error("KIOSK_DEMO_COMPANY_MISMATCH")
    val catalog = response.catalog?.let { parseCatalog(it) } ?: error("KIOSK_DEMO_CATALOG_INVALID")
    KioskDemoData(response, catalog)
}
