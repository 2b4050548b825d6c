package unnamed

// ─── Response Mapper ─────────────────────────────────────────────────────────
// Unwraps LoaderSource results into success or error states.

object ResponseMapper {

    /**
     * Loads [request] through [source], then wraps the result.
     *
     * @param source  The loader that executes the request.
     * @param request The request to load.
     * @return [SuccessState] for a [LoadSuccess], [ErrorState] for a [LoadError].
     */
    suspend fun awaitResult(
        source: LoaderSource,
        request: ResultType,
    ): Any {
        // Both outcomes use the same payload conversion. An error without a payload gives an
        // ErrorState holding null, and any other result type throws.
        return when (val result = source.load(request)) {
            is LoadSuccess -> SuccessState(
                PayloadConverter.convert(result.payload, request.context, 1), result
            )
            is LoadError -> ErrorState(
                result.payload?.let { PayloadConverter.convert(it, request.context, 1) }, result
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
