/*
 * A handler that processes a request and its arguments as a suspending call.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendHandler extends BaseHandler {
   Object handle(HandlerRequest request, HandlerArgs args, Continuation continuation);
}
