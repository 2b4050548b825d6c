package unnamed

// Loads the receipt first; only the submit step is wrapped into the returned Result.
suspend fun resultWrappingCoroutine(tokenSource: ContentLambda?, repository: CartRepository, request: CartPayload, tag: CartPayload, options: String, forceRetry: Boolean): Result<Unit> {
   // Runs outside the try, so a failure here propagates instead of becoming Result.failure.
   val sh = tokenSource?.load()
   return try {
       val s = if (forceRetry) LocaleTags.current(StringResources.instance) else ""
       // A null source or null load gives an empty list.
       val list = sh?.let { listOf(it) }
       repository.submit(request, options, tag, s, list ?: emptyList())
       Result.success(Unit)
   } catch (e: Throwable) {
       Result.failure(e)
   }
}
