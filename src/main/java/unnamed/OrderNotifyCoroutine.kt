/*
 * Finishes the session of a parked order once the cashier step resolves, and logs the order
 * number. Otherwise it clears or resets state and leaves the session open.
 */
package unnamed

internal suspend fun notifyCashier(controller: OrderController, order: Order) {
    // A false card outcome clears the repository and returns without finishing.
    if (!controller.orderRepository.awaitCardOutcome()) {
        controller.orderRepository.clear()
        return
    }
    controller.log("заказ кассы ${order.receipt?.number} припаркован: «подойдите к кассиру» закрыт")
    controller.session.finish()
}

internal suspend fun notifyIfFree(controller: OrderController, order: Order) {
    if (controller.payment.awaitConfirmation()) {
        controller
            .log("заказ ${order.receipt!!.number} припаркован: «подойдите к кассиру» закрыт, планшет свободен")
        controller.session.finish()
    } else {
        // Сессия завершается, только если был «подойдите к кассиру» и после сброса оплата в IDLE.
        val ps = controller.payment.store.state.value
        // This snapshot is taken before reset(). Both SEE_CASHIER and active must hold in it.
        val accepted = ps.status == CardPaymentPhase.SEE_CASHIER && ps.active
        controller.payment.reset()
        if (!accepted || controller.payment.store.state.value.status != CardPaymentPhase.IDLE) return
        controller.session.finish()
    }
}
