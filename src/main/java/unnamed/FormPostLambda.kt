/*
 * Builds one authenticated request from a path and a parameter map, executes it, and returns
 * whatever the ApiCall yields. Variant 0 sends the parameters with POST, and any other variant
 * sends the same parameters with GET. Both branches copy the client-built URL and add auth headers
 * before adding parameters.
 */
package unnamed

class FormPostLambda(
    val client: ApiClient,
    val path: String,
    val params: Map<String, String?>,
    val variant: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val apiClient = client
        val urlPath = path
        val formParams = params

        when (variant) {
            0 -> {
                val httpClient = apiClient.httpClient
                val requestUrl = apiClient.buildRequest(urlPath)
                val mutableHttpRequest = MutableHttpRequest()
                mutableHttpRequest.method = RequestMethods.POST
                mutableHttpRequest.url.copyFrom(requestUrl)
                apiClient.addAuthHeaders(mutableHttpRequest, null, null)
                for ((key, value) in formParams) {
                    // Entries with null values are left out, so a map of a to "1" and b to null
                    // yields only parameter a.
                    if (value != null) {
                        mutableHttpRequest.addParameter(key, value)
                    }
                }
                mutableHttpRequest.method = RequestMethods.POST
                return ApiCall(mutableHttpRequest, httpClient).execute()
            }

            else -> {
                val httpClient = apiClient.httpClient
                val requestUrl = apiClient.buildRequest(urlPath)
                val mutableHttpRequest = MutableHttpRequest()
                mutableHttpRequest.url.copyFrom(requestUrl)
                apiClient.addAuthHeaders(mutableHttpRequest, null, null)
                for ((key, value) in formParams) {
                    if (value != null) {
                        mutableHttpRequest.addParameter(key, value)
                    }
                }
                // The method is assigned only after the URL, headers and parameters are in place.
                mutableHttpRequest.method = RequestMethods.GET
                return ApiCall(mutableHttpRequest, httpClient).execute()
            }
        }
    }
}
