/*
 * Singleton whose serializer() returns the shared TerminalRefundSerializer instance for terminal
 * refunds.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class CompanionSerializers {
    public static final CompanionSerializers INSTANCE = new CompanionSerializers();
    public final KSerializer serializer() { return TerminalRefundSerializer.INSTANCE; }
}
