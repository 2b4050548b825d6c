/*
 * ContextValue puts many unrelated single-method interfaces into one class. Its integer kind
 * chooses behaviour only in toString and install. Every other method works the same for every
 * instance, such as window metrics, a fixed offset formula, Compose box modifiers, background
 * dispatch and word ranges. Callers take a prebuilt instance from the companion and pass it
 * wherever the matching interface is expected. The companion also holds two mutable static slots
 * that every instance reads.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.view.Display
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor fixes kind. Only toString and install read it.
 */
class ContextValue(@JvmField val kind: Int) :
    ManualActionHandler,
    WindowMetricsSource,
    ValueTypeHint,
    ActionStep,
    BackgroundRunner,
    EqualityPolicy,
    OffsetCalculator,
    ClientHook,
    WordRangeFinder {

    override suspend fun handle(context: ActionContext, request: ActionRequest): Any? {
        // Returns a fixed message to show the user and carries out nothing. Both context and
        // request are ignored.
        return "Это действие пока выполняется на кассе вручную; затем закройте заказ отметкой."
    }

    /**
     * Peels ContextWrapper layers until it reaches an Activity or InputMethodService. An Activity
     * gets its bounds from the SDK-specific helper. An InputMethodService or Application gets the
     * real default display size. Any other context is reported as an invalid argument and returns
     * null.
     */
    override fun computeMetrics(context: Context, densityProvider: DensityProvider): WindowMetricsInfo? {
        // Unwrap the context until an Activity or InputMethodService is reached.
        var uiContext = context
        while (true) {
            if (uiContext !is ContextWrapper) {
                // When the walk reaches a context that is not a wrapper, it drops the walk and
                // checks the caller's original context instead.
                uiContext = context
                break
            }
            if (uiContext is Activity || uiContext is InputMethodService) {
                break
            }
            // A null base context stops the walk at the current wrapper.
            val base = uiContext.baseContext ?: break
            uiContext = base
        }
        if (uiContext is Activity) {
            val sdk = Build.VERSION.SDK_INT
            // Picks the helper by SDK level: 30 and up, 29, then everything older.
            val bounds = (
                if (sdk >= 30) Api30Instances.bounds
                else if (sdk >= 29) SharedInstances.boundsApi29
                else LegacyInstances.bounds
                ).currentBounds(uiContext)
            val wrapped = BoundsWrapper(bounds)
            val density = densityProvider.density(uiContext)
            return WindowMetricsInfo(wrapped, density)
        }
        if (uiContext !is InputMethodService && uiContext !is Application) {
            Failures.invalidArgument("Must provide a UiContext or Application Context")
            return null
        }
        // Uses the original context, not the unwrapped one, to get the window service.
        val windowManager = context.getSystemService("window") as WindowManager
        val display: Display = windowManager.defaultDisplay
        val point = Point()
        display.getRealSize(point)
        val x = point.x
        val y = point.y
        // Bounds always start at the origin, so a 1080x2400 display gives Rect(0, 0, 1080, 2400).
        val bounds = Rect(0, 0, x, y)
        val density = densityProvider.density(context)
        return WindowMetricsInfo(bounds, density)
    }

    override fun expectedDescription(): String {
        return "expected an Int value"
    }

    override suspend fun run(context: ActionContext): Any? {
        return NoResult
    }

    override suspend fun runInBackground(index: Int, stamp: Long, key: String): Any? {
        // BackgroundTask runs as the block on the IO dispatcher. The caller suspends until it
        // finishes and gets its result.
        return withContext(Dispatchers.IO, BackgroundTask(null, key, index, stamp))
    }

    @Composable
    fun DrawableContent(drawable: Drawable) {
        val modifier = Modifier.fillTo(FillSpec.FULL)
        // remember keyed on the drawable keeps the same callback across recompositions and
        // rebuilds it only when a different drawable is passed.
        val onDraw = remember(drawable) { IndexedCallback(26, drawable) }
        DrawingSurface(modifier.drawBehindWith(onDraw))
    }

    fun align(alignment: AlignmentRule): Modifier {
        // Passes false as the flag, where matchParentSize passes true with the shared center
        // alignment.
        return BoxChildElement(alignment, false)
    }

    // Returns the resolver's answer for the key, or runs the fallback when there is none.
    suspend fun resolveFlag(key: String, fallback: FlagFallback): Any? {
        // Reads the companion field once, so the null check and the call use the same resolver.
        val resolver = flagResolver
        if (resolver != null) {
            val resolved = resolver.resolve(key)
            if (resolved != null) {
                return resolved
            }
        }
        // The fallback also runs when a resolver exists but returns null for this key.
        return fallback()
    }

    fun matchParentSize(): Modifier {
        return BoxChildElement(SharedInstances.center, true)
    }

    override fun equivalent(a: Any?, b: Any?): Boolean {
        // Always returns false, so any two values count as different, even the same reference.
        // toString reports kind 16 under the matching policy name.
        return false
    }

    override fun offset(total: Int, size: Int, before: Int, after: Int): Int {
        // Centers size inside the space left after before and after. For example, total 100,
        // before 10, after 30 and size 20 give 60 / 2 - 10 = 20. Both divisions truncate, so odd
        // values round toward zero.
        return (total - before - after) / 2 - size / 2
    }

    override fun toString(): String {
        // Only kinds 16 and 24 have names. Every other kind falls back to the default object
        // string.
        return when (kind) {
            16 -> "NeverEqualPolicy"
            24 -> "Center"
            else -> super.toString()
        }
    }

    @Throws(ClientException::class)
    override fun install(client: ApiClient, handler: Any) {
        // Kind picks the pipeline and phase. Every kind not listed, including 16 and 24, takes the
        // transform branch. The handler must have the type that branch casts to, or a
        // ClassCastException is thrown.
        when (kind) {
            1 -> {
                val sendHandler = handler as SendHandler
                client.sendPipeline.intercept(ClientPhases.send, SendInterceptor(sendHandler, 0))
            }
            20 -> {
                val responseHandler = handler as ResponseHandler
                val phase = Phase("BeforeReceive", 9, false)
                val pipeline = client.receivePipeline
                val reference = ClientPhases.receiveState
                // Insert the phase before the reference phase unless it is already present.
                if (!pipeline.hasPhase(phase)) {
                    // Adding at the reference phase's index puts the new phase directly before it
                    // and shifts the reference one place later.
                    val index = pipeline.findPhaseIndex(reference)
                    if (index == -1) {
                        // Throws when the reference phase is missing, before anything is added to
                        // the pipeline.
                        throw ClientException("Phase $reference was not registered for this pipeline", 3)
                    }
                    pipeline.phases.add(index, PhaseEntry(phase, PhaseRelation()))
                }
                // Intercepts even when the phase already existed, so installing twice adds a
                // second interceptor.
                pipeline.intercept(phase, ResponseInterceptor(responseHandler, 0))
            }
            21 -> {
                val responseHandler = handler as ResponseHandler
                client.responsePipeline.intercept(ClientPhases.response, ResponseInterceptor(responseHandler, 1))
            }
            23 -> {
                val responseHandler = handler as ResponseHandler
                val plugin = ResponseHooks.plugin
                val installed = client.attributes.getOrNull(ClientAttributes.installedPlugins)
                val instance = installed?.getOrNull(ResponseHooks.key)
                // The ResponseHooks plugin must already be installed on this client. Otherwise
                // this throws and no handler is added.
                if (instance == null) {
                    throw IllegalStateException(
                        "Plugin " + plugin + " is not installed. Consider using `install(" +
                            ResponseHooks.key + ")` in client config first."
                    )
                }
                val hooks = instance as ResponseHooks
                // Appends the handler to the plugin's own list, together with the client it
                // belongs to.
                hooks.handlers.add(ClientInterceptor(responseHandler, client, 10))
            }
            else -> {
                val transformHandler = handler as TransformHandler
                client.responsePipeline.intercept(ClientPhases.transform, TransformInterceptor(transformHandler, 5))
            }
        }
    }

    override fun wordRange(holder: TextLayoutHolder, offset: Int): Long {
        // holder.layout must be a TextLayoutResultInfo, or the cast throws.
        val text = (holder.layout as TextLayoutResultInfo).layoutInput.content.text
        // Finds the word start and end around the same offset and combines them into one Long with
        // TextRanges.of.
        return TextRanges.of(WordBoundaries.startOf(text, offset), WordBoundaries.endOf(text, offset))
    }

    /**
     * Prebuilt shared instances. The ContextValue entries differ only in kind.
     */
    companion object {
        /**
         * Mutable static slots shared by all instances and threads, with no synchronization here.
         */
        @JvmField var interceptor: ClientInterceptor? = null
        /**
         * While this is null, resolveFlag always runs its fallback.
         */
        @JvmField var flagResolver: FlagResolver? = null
        @JvmField val CLIENT_SEND_HOOK: ContextValue = ContextValue(1)
        @JvmField val KIND_2: ContextValue = ContextValue(2)
        @JvmField val KIND_3: ContextValue = ContextValue(3)
        @JvmField val KIND_4: ContextValue = ContextValue(4)
        @JvmField val KIND_5: ContextValue = ContextValue(5)
        @JvmField val POLICY_11: IndexedPolicy = IndexedPolicy(11)
        @JvmField val FACTORY_24: IndexedFactory = IndexedFactory(24)
        @JvmField val FACTORY_25: IndexedFactory = IndexedFactory(25)
        @JvmField val FACTORY_26: IndexedFactory = IndexedFactory(26)
        @JvmField val FACTORY_27: IndexedFactory = IndexedFactory(27)
        @JvmField val PROVIDER_12: IndexedProvider = IndexedProvider(12)
        @JvmField val KIND_6: ContextValue = ContextValue(6)
        @JvmField val KIND_7: ContextValue = ContextValue(7)
        @JvmField val KIND_8: ContextValue = ContextValue(8)
        @JvmField val KIND_9: ContextValue = ContextValue(9)
        /**
         * All four components are NaN.
         */
        @JvmField val UNSPECIFIED_QUAD: FloatQuad = FloatQuad(Float.NaN, Float.NaN, Float.NaN, Float.NaN)
        @JvmField val KIND_11: ContextValue = ContextValue(11)
        @JvmField val KIND_12: ContextValue = ContextValue(12)
        @JvmField val KIND_13: ContextValue = ContextValue(13)
        @JvmField val KIND_14: ContextValue = ContextValue(14)
        @JvmField val KIND_15: ContextValue = ContextValue(15)
        @JvmField val NEVER_EQUAL_POLICY: ContextValue = ContextValue(16)
        @JvmField val KIND_17: ContextValue = ContextValue(17)
        @JvmField val KIND_18: ContextValue = ContextValue(18)
        @JvmField val KIND_19: ContextValue = ContextValue(19)
        @JvmField val BEFORE_RECEIVE_HOOK: ContextValue = ContextValue(20)
        @JvmField val RESPONSE_HOOK: ContextValue = ContextValue(21)
        @JvmField val KIND_22: ContextValue = ContextValue(22)
        @JvmField val PLUGIN_HOOK: ContextValue = ContextValue(23)
        @JvmField val CENTER: ContextValue = ContextValue(24)
        @JvmField val KIND_25: ContextValue = ContextValue(25)
        @JvmField val KIND_26: ContextValue = ContextValue(26)
        @JvmField val KIND_27: ContextValue = ContextValue(27)
        @JvmField val KIND_28: ContextValue = ContextValue(28)
    }
}
