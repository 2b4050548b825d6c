/*
 * The sale journal's step once the receipt is printed, split off the R8-merged TaskDispatcher (its
 * case 24): the sale waits for the card, with the receipt's document, its message cleared and the
 * card wait's clock started.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CardWaitingUpdate implements Function1 {
    public final Document document;
    public final PaymentProcessor processor;

    public CardWaitingUpdate(Document document, PaymentProcessor processor) {
        this.document = document;
        this.processor = processor;
    }

    @Override
    public final Object invoke(Object input) {
        Document document = this.document;
        PaymentProcessor processor = this.processor;
        Order order = (Order) input;
        order.getClass();
        Function0 clock = processor.clock;
        // Sets status card_waiting, stores the document and clears the message. The
        // two timestamps come from separate clock.now() calls, so they can differ if
        // the clock advances between them.
        return Order.copy(order, null, 0, "card_waiting", null, document, null, null, null, "", 0, null, null, null, null, ((Number) clock.invoke()).longValue(), ((Number) clock.invoke()).longValue(), 0L, 0L, null, 0L, 0L, 0L, 0L, null, null, 0, false, null, 0, 0L, null, false, null, null, null, null, false, null, -49429, 63);
    }
}
