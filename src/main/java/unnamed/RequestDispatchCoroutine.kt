/*
 * Derives a key from the store and pending scope, then runs a KeyedRequest under that key through
 * the shared gate; nonzero mode also passes the callback and unwraps a ResultBox.
 */
package unnamed

// Runs a keyed request; both modes answer what the gate returns.
suspend fun requestDispatchCoroutine(mode: Int, store: RequestSource, session: RequestSession, callback: UnitConverter, pending: RequestScope): Any? {
   if (mode != 0) {
       val context = RequestKeys.keyFor(store, pending).key
       val result = RequestGate.shared.runExclusive(context, KeyedRequest(CapturingAction(14, callback), session, context, null))
       // Any other result type makes this cast throw ClassCastException.
       return (result as ResultBox).value
   } else {
       val context = RequestKeys.keyFor(store, pending).key
       return RequestGate.shared.runExclusive(context, KeyedRequest(IndexedAction(25), session, context, null))
   }
}
