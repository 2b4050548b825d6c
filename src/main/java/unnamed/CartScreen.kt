/*
 * The cart screen's frame and a cart line, as the cart composables call them:
 * CardSessionContent's cart stage calls expandedCart (title, back label, header, the lines' list,
 * footer) and CartItemRenderer draws each line through renderCartItem. Neither holder is in the tree;
 * they are written from those calls on material3.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object CartScreen {
    /** An amount in minor units in the currency's format, in the kiosk's language. */
    @JvmStatic
    fun formatMoney(amountMinor: Long, currency: String?): String {
        val format = NumberFormat.getCurrencyInstance(Locale.forLanguageTag(Localization.current.toLanguageTag()))
        val unit = runCatching { Currency.getInstance(currency) }.getOrNull() ?: return (amountMinor / 100.0).toString()
        format.currency = unit
        format.maximumFractionDigits = unit.defaultFractionDigits
        return format.format(amountMinor / Math.pow(10.0, unit.defaultFractionDigits.toDouble()))
    }

    /**
     * The cart: its title with the way back ([backModifier] is its tap), [header] (the cart's own
     * actions), the lines ([items] into a list on [listState]) or the empty note, then [footer].
     */
    @JvmStatic
    @Composable
    fun expandedCart(
        title: String, actionLabel: String, hasItems: Boolean, listState: LazyListState, listModifier: Modifier,
        backModifier: Modifier, items: LazyListScope.() -> Unit, header: @Composable () -> Unit, footer: @Composable () -> Unit,
    ) {
        Surface(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize().padding(24.dp)) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(title, Modifier.weight(1f), style = MaterialTheme.typography.headlineMedium)
                    Text(actionLabel, backModifier.padding(12.dp), color = MaterialTheme.colorScheme.primary)
                }
                header()
                if (hasItems) {
                    LazyColumn(listModifier.weight(1f).fillMaxWidth(), state = listState, content = items)
                } else {
                    Text(Localization.current.cartEmpty(), Modifier.weight(1f).padding(vertical = 24.dp))
                }
                footer()
            }
        }
    }

    /**
     * One cart line: name and variant, the line's issue [message], quantity with take-one-off and
     * add-one, the price (with the price before discount struck through), remove. A tap on the name
     * is [onSelect]; the buttons work while [enabled].
     */
    @JvmStatic
    @Composable
    fun renderCartItem(
        item: CartItem, price: String, strikePrice: String?, message: String?, isFirst: Boolean, isLast: Boolean, enabled: Boolean,
        onSelect: () -> Unit, onRemove: () -> Unit, onMinus: () -> Unit, onPlus: () -> Unit,
    ) {
        Row(Modifier.fillMaxWidth().padding(top = if (isFirst) 0.dp else 8.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                TextButton(onClick = onSelect) { Text(item.productName ?: "") }
                item.productVariantName?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
            TextButton(onClick = onMinus, enabled = enabled && item.quantity > 1) { Text("−") }
            Text(item.quantity.toString())
            TextButton(onClick = onPlus, enabled = enabled) { Text("+") }
            Column(horizontalAlignment = Alignment.End) {
                strikePrice?.let { Text(it, textDecoration = TextDecoration.LineThrough, style = MaterialTheme.typography.bodySmall) }
                Text(price)
            }
            TextButton(onClick = onRemove, enabled = enabled) { Text(Localization.current.cartRemove()) }
        }
        if (!isLast) HorizontalDivider()
    }
}
