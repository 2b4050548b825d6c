package unnamed;

import kotlinx.serialization.KSerializer;

/** CartValidationIssue, as its serializer CartValidationIssueSerializer reads and writes it. */
public final class CartValidationIssue {
    public final String code;
    public final String cartItemId;

    public CartValidationIssue(String code, int seen, String cartItemId) {
        if (1 != (seen & 1)) {
            SerializationErrors.throwMissingFieldException(seen, 1, CartValidationIssueSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        if ((seen & 2) == 0) {
            this.cartItemId = null;
        } else {
            this.cartItemId = cartItemId;
        }
    }

    public static KSerializer serializer() {
        return CartValidationIssueSerializer.INSTANCE;
    }
}
