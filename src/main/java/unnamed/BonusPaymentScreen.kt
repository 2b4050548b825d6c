package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * Paying with points (as KioskLoyaltyStep calls it) for a verified guest with a balance: the most the cart
 * allows is spent ([onPay]); once spent, Continue goes on to payment, as does going on without points.
 */
object BonusPaymentScreen {
    @JvmStatic
    @Composable
    @NonSkippableComposable
    fun show(account: LoyaltyAccount, enabled: Boolean, errorText: String?, onContinue: (Any?) -> Any?, onPay: suspend (Long) -> Any?, onSkip: () -> Any?) {
        val strings = Localization.current
        val scope = rememberCoroutineScope()
        val paying = remember { mutableStateOf(false) }
        val spent = account.spend?.amountMinor?.toLong() ?: 0L
        val most = account.spend?.maxAmountMinor?.toLong() ?: account.balance?.amount ?: 0L
        Column(Modifier.padding(vertical = 16.dp)) {
            Text(listOfNotNull(account.name, account.phone).joinToString(" · "))
            Text(strings.loyaltyBalance(CartScreen.formatMoney(account.balance?.amount ?: 0L, account.currency)))
            LoyaltyScreens.errorLine(errorText)
            if (spent > 0) Text(strings.loyaltyPointsApplied(CartScreen.formatMoney(spent, account.currency)))
            Row {
                if (spent == 0L) Button(onClick = {
                    if (!paying.value) {
                        paying.value = true
                        scope.launch { try { runCatching { onPay(most) } } finally { paying.value = false } }
                    }
                }, enabled = enabled && most > 0 && !paying.value, modifier = Modifier.padding(8.dp)) {
                    Text(strings.loyaltyPayWithPoints(CartScreen.formatMoney(most, account.currency)))
                } else Button(onClick = { onContinue(account) }, Modifier.padding(8.dp)) { Text(strings.continueLabel()) }
                if (spent == 0L) TextButton(onClick = { onSkip() }, Modifier.padding(8.dp), enabled = enabled) { Text(strings.skipLabel()) }
            }
        }
    }
}
