/*
 * Fetches product recommendations for one request of the session and turns them into a
 * RecommendationResult. It returns null whenever the session has moved on. v is a resumable state
 * machine with these steps: check that the tracker still has an active store with the same request
 * id and revision, obtain a request key, load recommendations for that store and key, check the
 * session again, merge any response into the repository, and build the block with
 * RecommendationMapper. The fields store, requestKey and label carry what the body needs across
 * each suspension.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class MediaRequestJob(
    val session: KioskSession,
    val requestId: Long,
    val revision: Long,
    val options: RequestOptions,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Any?, Any?> {

    /**
     * A resume enters v with fresh locals, so the store and key that later stages need are
     * restored from these fields.
     */
    var store: Store? = null
    var requestKey: String? = null
    var label: Int = 0

    override fun invoke(completion: Any?): Any? {
        return (create(completion as Continuation<Any?>) as MediaRequestJob).invokeSuspend(Result.success(Unit))
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") val completion = completion as Continuation<Any?>
        return MediaRequestJob(session, requestId, revision, options, completion)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val result: Any? = result.value
        val session = this.session
        val tracker = session.sessionTracker
        val trigger = RecommendationTrigger.AFTER_PRODUCT_ADD
        val suspended = COROUTINE_SUSPENDED
        var value: Any? = result
        var store: Store? = null
        var key: String? = null
        var items: List<*>? = null
        // where the body continues: 1 after the key, 2 after the response, 3 after the merge
        val stage: Int
        // label picks the entry point. 0 runs the first checks. 1 to 3 restore the saved fields
        // and continue at the matching stage. Any other value reports through ca0.o and returns
        // null.
        when (label) {
            0 -> {
                da3.F(result)
                store = ((tracker.state as f67).X.value as SessionState).store
                if (store == null || !((tracker.state as f67).X.value as SessionState).active) {
                    return null
                }
                val activeRequestId = ((tracker.state as f67).X.value as SessionState).requestId
                if (activeRequestId == null || activeRequestId != requestId) {
                    return null
                }
                val currentRevision = (tracker.revision.value as Number).toLong()
                // The revision must equal the one this job was built with, so once the revision
                // changes, an older job returns null.
                if (currentRevision != revision) {
                    return null
                }
                this.store = store
                label = 1
                value = session.requestKeys.createKey(requestId, revision, options, null, this)
                if (value === suspended) {
                    return suspended
                }
                stage = 1
            }
            1 -> {
                store = this.store
                da3.F(result)
                stage = 1
            }
            2 -> {
                key = requestKey
                store = this.store
                da3.F(result)
                stage = 2
            }
            3 -> {
                key = requestKey
                da3.F(result)
                items = result as List<*>
                stage = 3
            }
            else -> {
                ca0.o("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (stage == 1) {
            // A null key stops the job with null before any load.
            key = value as String?
            if (key == null) {
                return null
            }
            val storeId = store!!.id
            this.store = store
            requestKey = key
            label = 2
            value = session.recommendationSource.load(storeId, this, key)
            if (value === suspended) {
                return suspended
            }
        }
        // Stage 3 skips this block, because the merged list arrived as the resume result.
        if (stage <= 2) {
            val response = value as RecommendationResponse?
            // drop the result when the session moved on meanwhile
            if (((tracker.state as f67).X.value as SessionState).store != store) {
                return null
            }
            val activeRequestId = ((tracker.state as f67).X.value as SessionState).requestId
            if (activeRequestId == null || activeRequestId != requestId ||
                (tracker.revision.value as Number).toLong() != revision
            ) {
                return null
            }
            val responseItems: Iterable<*>? = if (response != null) response.content.items else null
            // With no response, items stays r42.X and the block is built from it. The mapped
            // recommendations are used only by the merge.
            items = r42.X
            val source: Iterable<*> = responseItems ?: items
            // Every entry gets the AFTER_PRODUCT_ADD trigger, and its other fields are copied as
            // they are.
            val recommendations = ArrayList<ProductRecommendation>(l51.l0(source, 10))
            for (entry in source) {
                val product = entry as RecommendedProduct
                recommendations.add(
                    ProductRecommendation(
                        product.skuId,
                        product.itemId,
                        product.name,
                        product.price,
                        product.areaId,
                        trigger,
                        product.pickupEnabled,
                        product.deliveryEnabled,
                        product.deliveryMin,
                        product.stock,
                        product.weight,
                        product.fromCache,
                        product.search
                    )
                )
            }
            if (response != null) {
                val storeId = store!!.id
                // The store is not needed after the merge, so only the key is kept for the label 3
                // resume.
                this.store = null
                requestKey = key
                label = 3
                value = session.recommendationRepository.merge(storeId, revision, response.meta, recommendations, this)
                if (value === suspended) {
                    return suspended
                }
                items = value as List<*>
            }
        }
        // The block uses the config and display options read at this point, after any suspension.
        return RecommendationResult(
            key,
            RecommendationMapper.toBlock(
                (session.uiState.value as KioskUiState).config,
                trigger,
                key,
                session.displayOptions(),
                items
            )
        )
    }
}
