/*
 * Converts payment and fiscal document models into JSON objects and a flat sale result DTO.
 * toTransactionDto is the entry point: it copies the plain fields of an ErrorDetails, turns blank
 * strings into null, and maps each nested document or card payment through the two builders,
 * leaving null where the source is null. Loading the class also registers two default values with
 * Flows in its static initializer.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class PaymentMappers {
    static {
        Flows.register(new TerminalValue(TerminalKind.AUTO, ""));
        Flows.register(new UsbModeValue(3));
    }

    /**
     * Writes the card fields under snake_case keys in a fixed order; how a null field is written
     * is left to Conversions.
     */
    public static final JsonObject toCardPaymentDto(Payment payment) {
        JsonObjectBuilder builder = new JsonObjectBuilder();
        Conversions.putString(builder, "rrn", payment.rrn);
        Conversions.putString(builder, "auth_code", payment.authCode);
        Conversions.putString(builder, "card_mask", payment.cardNumber);
        Conversions.putString(builder, "terminal_id", payment.terminalId);
        Conversions.putString(builder, "ecr_number", payment.ecrNumber);
        Conversions.putNumber(builder, "amount_minor", payment.amountMinor);
        Conversions.putString(builder, "response_code", payment.code);
        return builder.build();
    }

    /**
     * Same builder pattern for a fiscal document: two numeric fields and three strings.
     */
    public static final JsonObject toFiscalDocumentDto(Document document) {
        JsonObjectBuilder builder = new JsonObjectBuilder();
        Conversions.putNumber(builder, "document_number", document.documentNumber);
        Conversions.putString(builder, "fiscal_sign", document.fiscalSign);
        Conversions.putString(builder, "fn_number", document.fnNumber);
        Conversions.putNumber(builder, "shift_number", document.shiftNumber);
        Conversions.putString(builder, "printed_at", document.printedAt);
        return builder.build();
    }

    public static final SaleResultDto toTransactionDto(ErrorDetails state) {
        String error;
        JsonObject jsonObject0;
        JsonObject jsonObject1;
        String message = state.message;
        Integer amountMinor = state.amountMinor;
        String status = state.status;
        // Blank details become null rather than an empty or whitespace string; the same rule is
        // applied to cancelMessage, refundError and error below.
        String details = StringsKt.isBlank(state.details) ? null : state.details;
        Document sale = state.saleDocument;
        if(sale == null) {
            jsonObject0 = null;
        }
        else {
            jsonObject0 = PaymentMappers.toFiscalDocumentDto(sale);
        }
        Payment payment = state.payment;
        if(payment == null) {
            jsonObject1 = null;
        }
        else {
            jsonObject1 = PaymentMappers.toCardPaymentDto(payment);
        }
        String paymentTypeName = state.paymentTypeName;
        Document cancel = state.cancelDocument;
        // The cancel and refund documents reuse the fiscal document mapper, and refundCard reuses
        // the card mapper.
        JsonObject jsonObject2 = cancel == null ? null : PaymentMappers.toFiscalDocumentDto(cancel);
        int outCount = state.outCount;
        String cancelMessage = StringsKt.isBlank(state.cancelMessage) ? null : state.cancelMessage;
        boolean canCancel = state.canCancel;
        Integer queue = state.queue;
        boolean cancelQueued = state.cancelQueued;
        Boolean clearing = state.clearing;
        String refundStatus = state.refundStatus;
        Document refundDocument = state.refundDocument;
        JsonObject jsonObject3 = refundDocument == null ? null : PaymentMappers.toFiscalDocumentDto(refundDocument);
        Payment refundCard = state.refundCard;
        JsonObject jsonObject4 = refundCard == null ? null : PaymentMappers.toCardPaymentDto(refundCard);
        Long refundAmount = state.refundAmount;
        String refundError = StringsKt.isBlank(state.refundError) ? null : state.refundError;
        if(StringsKt.isBlank(state.error)) {
            error = null;
        }
        else {
            error = state.error;
        }
        BridgeErrorCode errorCode = state.errorCode;
        String reference = state.reference;
        // Argument order must match the SaleResultDto constructor exactly, because neighbouring
        // arguments often share a type, such as refundError and error or the several JsonObject
        // values, and a swap would still compile.
        return new SaleResultDto(message, amountMinor, status, details, jsonObject0, jsonObject1, paymentTypeName, jsonObject2, outCount, cancelMessage, canCancel, queue, cancelQueued, clearing, refundStatus, jsonObject3, jsonObject4, refundAmount, refundError, error, errorCode, reference);
    }
}
