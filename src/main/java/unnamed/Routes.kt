/*
 * The session's routes (ApiEventHandler draws them): sessionContent is the guest's cart and checkout,
 * shown in place of the catalog while the session's checkoutStep is open (the catalog's cart button
 * opens it).
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

object Routes {
    @JvmStatic
    @Composable
    fun sessionContent(session: KioskSession) {
        val step by session.checkoutStep.collectAsState()
        val ui by session.uiState().collectAsState()
        val binding by session.sessions.sessionState.collectAsState()
        val carts by session.cartsState().collectAsState()
        val catalog by session.venueRepository.stateFlow.collectAsState()
        val scope = rememberCoroutineScope()
        // A new visit (the revision moved: idle reset, unpair) goes back to the catalog.
        val visit = ui.sessionId
        val openedIn = remember { visit }
        LaunchedEffect(visit) { if (visit != openedIn) session.checkoutStep.value = null }
        val sessionId = binding.sessionRevision
        val requestId = ui.sessionId
        val cart = session.activeVisitId()?.let { carts[it] }
        @Suppress("UNCHECKED_CAST")
        val lines = (cart?.items ?: emptyList<CartItem>()) as List<CartItem>
        val currency = catalog.catalog?.catalog?.currencyCode ?: cart?.currency
        val listState = rememberLazyListState()
        val collapsed = remember { mutableStateOf(false) }
        if (step == null) return
        val strings = Localization.current
        CartScreen.expandedCart(
            strings.cartTitle(), strings.cartActionLabel(), lines.isNotEmpty(), listState, Modifier,
            Modifier.clickable { session.checkoutStep.value = null },
            items = {
                val keys = lines.map { it.id }
                items(lines.size, key = { keys[it] }) { index ->
                    // The line's scope and index count as changed: the list recomposes a line only when the lines changed.
                    CartItemRenderer(lines, session, currency, cart, keys, true, {}, {}, sessionId, scope, requestId, collapsed)
                        .invoke(this, index, currentComposer, 0x24)
                }
            },
            header = {
                TextButton(onClick = { sessionId?.let { scope.launch { session.clearCart(it, requestId) } } }, enabled = lines.isNotEmpty()) {
                    Text(strings.cartClear())
                }
            },
            footer = {
                Row(Modifier.fillMaxWidth().padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(strings.cartTotal() + ": " + CartScreen.formatMoney(cart?.totalAmountMinor ?: 0L, currency), Modifier.weight(1f))
                    Button(onClick = { session.checkoutStep.value = CheckoutStep.FULFILLMENT }, enabled = lines.isNotEmpty()) {
                        Text(strings.checkoutAction())
                    }
                }
            },
        )
    }
}
