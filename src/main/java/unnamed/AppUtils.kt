/*
 * Static helpers for several jobs: scheduling the kiosk cart-handoff expiry job, mapping DTOs and
 * error codes, matching order lines to menu items by normalized text, checking ECDSA signatures,
 * point-in-shape tests, placing text-selection handles, serialization helpers and a Compose video
 * player. The helpers keep no state of their own. The handoff functions read and write fields of
 * KioskCartHandoffManager, and the video player shares players through VideoPlayerPool. matchItems
 * depends on normalizeText and findMatchingOption, so menu names and order text are always
 * compared in one canonical form. The abstract members at the end are for subclasses that supply
 * reflective access to a given type.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.os.Looper
import android.provider.Settings
import android.view.View
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Objects
import java.util.Random
import java.util.regex.Pattern
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation

/**
 * Abstract, so only subclasses can be instantiated. Every helper sits in the companion object and
 * is exposed as a JVM static, so no instance is needed to call them.
 */
abstract class AppUtils() {
  companion object {
    /**
     * Calls g with Long.MAX_VALUE on the source first. It then decodes the buffer returned by d(),
     * taking its full Z count of bytes, through readStringBytes. The result is null only where
     * readStringBytes returns null.
     */
    @JvmStatic
    fun readAllString(large: o78): String? {
      large.g(Long.MAX_VALUE)
      return readStringBytes(large.d(), large.d().Z)
    }

    /**
     * Folds c39 entries looked up by id into one value. With no style: null ids give null, and a
     * single id returns the map entry itself, which may be null. Several ids are each merged with
     * a into a new c39, and an empty array falls through to null. With a style, every looked-up
     * entry is merged into that same object, which is then returned.
     */
    @JvmStatic
    fun resolveAll(
      style: c39?,
      ids: Array<String>?,
      map: Map<String?, c39?>,
    ): c39? {
      if (style == null) {
        if (ids == null) {
          return null
        }
        if (ids.size == 1) {
          return map[ids[0]]
        } else if (ids.size > 1) {
          val merged = c39()
          for (id in ids) {
            merged.a(map[id])
          }
          return merged
        }
      } else {
        if (ids != null && ids.size == 1) {
          style.a(map[ids[0]])
          return style
        } else if (ids != null && ids.size > 1) {
          for (id in ids) {
            style.a(map[id])
          }
        }
      }
      return style
    }

    /**
     * Passes null to h on the pending debounce job, if there is one. It then clears the field, so
     * resumeCartHandoff always starts from no scheduled job.
     */
    @JvmStatic
    fun cancelHandoffJob(manager: KioskCartHandoffManager) {
      val job = manager.debounce
      if (job != null) {
        job.h(null)
      }
      manager.debounce = null
    }

    @JvmStatic
    fun resumeCartHandoff(manager: KioskCartHandoffManager) {
      // Any earlier job is dropped first, so each call replaces the scheduled job rather than
      // adding a second one.
      cancelHandoffJob(manager)
      val orderKey = manager.cachedOrderKey ?: return
      val state = manager.handoffState
      // Scheduling happens only when the manager is initialized, not paused and the handoff is
      // WAITING; otherwise the call ends with no job pending.
      if (manager.paused || !manager.initialized || state.status != HandoffStatus.WAITING) {
        return
      }
      if (!manager.matchesOrder(orderKey.id)) {
        return
      }
      val parsed: Any =
          try {
            // A missing expiresAt throws inside the try. It is therefore handled like an
            // unparsable expiry and ends in the CART_HANDOFF_EXPIRY_INVALID abort.
            val expiresAt = state.expiresAt ?: throw IllegalArgumentException("Required value was null.")
            v73.i0(expiresAt)
          } catch (e: Throwable) {
            ag7(e)
          }
      // parsed holds either the parsed expiry or an ag7 wrapping the caught throwable. Only when
      // bg7.a returns null is it used as a w73.
      if (bg7.a(parsed) == null) {
        val expiry = parsed as w73
        val sessionKey = manager.sessionKey
        val count = state.count
        if (count != null) {
          val countValue = count.toInt()
          // remaining is the expiry's d() minus the clock's current d(). A gap of zero or more
          // gets 1000 added, an already-passed expiry uses 10000, and the result is floored at
          // 1000. For example, 250 gives 1250, -5 gives 10000 and 0 gives 1000.
          val remaining = expiry.d() - manager.clock.c().d()
          val delayCandidate = if (remaining >= 0) remaining + 1000 else 10000L
          val delayMs = if (delayCandidate < 1000) 1000L else delayCandidate
          // The job captures the session key, order key and count as they are now. Its handle is
          // kept in debounce so that cancelHandoffJob can stop it.
          manager.debounce = yl1.O(manager.scope, null, null, bn3(delayMs, manager, sessionKey, orderKey, countValue, null), 3)
          return
        }
        // A WAITING state without a count reaches ca0.n with the required-value message and
        // schedules nothing.
        ca0.n("Required value was null.")
        return
      }
      KioskCartHandoffManager.abortHandoff(manager, false, "CART_HANDOFF_EXPIRY_INVALID", 2)
    }

    /**
     * Sums the elevation of every ancestor View and stores the total in the drawable state's l. It
     * calls k only when that total changed. Nothing happens unless X.b exists and its a flag is
     * set.
     */
    @JvmStatic
    fun updateElevation(
      view: View,
      drawable: ta5,
    ) {
      val overlay = drawable.X.b
      if (overlay == null || !overlay.a) {
        return
      }
      var viewParent = view.parent
      var elevation = 0.0f
      // The walk stops at the first parent that is not a View. Two View ancestors with elevations
      // 4 and 2 therefore store 6.
      while (viewParent is View) {
        elevation += viewParent.elevation
        viewParent = viewParent.parent
      }
      val state = drawable.X
      if (state.l != elevation) {
        state.l = elevation
        drawable.k()
      }
    }

    /**
     * Builds an n16 for a number field of start..end characters, where start and end include one
     * extra place for a sign when signed. Unsigned fields with no minDigits start at 1, and a
     * missing maxDigits means no upper bound. Without space padding beyond start, a single
     * buildPatternItem covers the whole range. For example, minDigits 1, maxDigits 3 and
     * spacePadding 0 give item(1, 3).
     */
    @JvmStatic
    fun buildRepeatedPattern(
      minDigits: Int?,
      maxDigits: Int?,
      spacePadding: Int?,
      accessor: pp6,
      name: String,
      signed: Boolean,
    ): n16? {
      var start = (minDigits ?: 1) + (if (signed) 1 else 0)
      val end =
          if (maxDigits != null) {
            if (signed) maxDigits + 1 else maxDigits
          } else {
            Int.MAX_VALUE
          }
      val padding = spacePadding ?: 0
      val min = Math.min(end, padding)
      // With padding, widths are built one at a time from start up to min(end, padding). Each step
      // joins, under r42.X, a field of exactly that width with a single space followed by the
      // pattern built so far. For example, 1..3 with padding 3 nests item(1,1), then item(2,2),
      // then item(3,3).
      if (start < min) {
        var pattern: n16? = buildPatternItem(signed, accessor, name, start, start)
        while (start < min) {
          val item = buildPatternItem(signed, accessor, name, ++start, start)
          pattern = n16(r42.X,
                  ab.M(arrayOf(item, tc3.r(ab.M(arrayOf(n16(
                          ab.L(p56(" ")),
                                  r42.X),
                          pattern)
                  )))))
        }
        // When the padding is wider than the widest field, the result is prefixed with padding
        // minus end spaces. For example, padding 5 with end 3 adds two spaces.
        if (padding > end) {
          return tc3.r(ab.M(arrayOf(n16(
                  ab.L(p56(kc8.t0(padding - end, " "))),
                          r42.X),
                  pattern)
          ))
        }
        // When the padding is narrower than end, widths padding+1..end are added as one more item
        // next to the padded pattern.
        return if (padding == end) pattern else n16(r42.X,
                ab.M(arrayOf(buildPatternItem(signed, accessor, name, padding + 1, end),
                        pattern)))
      } else {
        return buildPatternItem(signed, accessor, name, start, end)
      }
    }

    /**
     * Builds one number field: a literal "-" when signed, then an r69 wrapped in rr5. The r69
     * digit bounds leave out the sign position, so signed 2..4 becomes 1..3. maxDigits must leave
     * room for at least one digit after the sign; otherwise ca0.o gets "Check failed." and null is
     * returned.
     */
    @JvmStatic
    fun buildPatternItem(
      signed: Boolean,
      accessor: pp6,
      name: String,
      minDigits: Int,
      maxDigits: Int,
    ): n16? {
      if (maxDigits >= (if (signed) 1 else 0) + 1) {
        val operations = ab.y()
        if (signed) {
          operations.add(p56("-"))
        }
        operations.add(rr5(ab.L(r69(minDigits - (if (signed) 1 else 0), maxDigits - (if (signed) 1 else 0), accessor, name, signed))))
        return n16(ab.q(operations), r42.X)
      } else {
        ca0.o("Check failed.")
        return null
      }
    }

    /**
     * Maps an error code to an HTTP status. The three validation or bad-request codes give 400.
     * Then, checked in this order, kc8.p0 against _NOT_FOUND gives 404, and the conflict,
     * cancelled-order or exists markers, or KIOSK_TILL_NOTHING_TO_REFUND, give 409. Every other
     * code gives 422, so a code matching both a not-found and a conflict marker gets 404.
     */
    @JvmStatic
    fun httpStatusForCode(code: String): Int {
      if (code != "VALIDATION_ERROR" && code != "VALIDATION_FAILED" && code != "BAD_REQUEST" ) {
        if (kc8.p0(code, "_NOT_FOUND", false)) {
          return 404
        }
        if (kc8.p0(code, "_CONFLICT", false) || kc8.p0(code, "_ORDER_CANCELED", false) || kc8.p0(code, "_EXISTS", false) || code == "KIOSK_TILL_NOTHING_TO_REFUND") {
          return 409
        }
        return 422
      }
      return 400
    }

    /**
     * Chooses how a value is encoded from its descriptor kind. z86 kinds give POLY_OBJ and nc8.d
     * gives LIST. nc8.e gives MAP only when the unwrapped key descriptor has an ii6 kind or is
     * sx7.c; other keys give LIST when json.a.d is set and otherwise throw the q89.b exception.
     * Everything else gives OBJ.
     */
    @JvmStatic
    fun classifyJsonValue(
      json: ub3,
      descriptor: ox7,
    ): sj9 {
      val kind = descriptor.e()
      return if (kind is z86) {
        sj9.POLY_OBJ
      } else if (kind == nc8.d) {
        sj9.LIST
      } else if (kind == nc8.e) {
        val keyDescriptor = unwrapSingleElement(descriptor.j(0), json.b)
        val keyKind = keyDescriptor.e()
        if (keyKind !is ii6 && keyKind != sx7.c) {
          if (json.a.d) {
            sj9.LIST
          } else {
            throw q89.b(keyDescriptor)
          }
        } else {
          sj9.MAP
        }
      } else {
        sj9.OBJ
      }
    }

    /**
     * Copies a SessionStateDto into a SessionState field by field. A missing operator, device,
     * last sync or location becomes null, while terminal is read without a null check.
     */
    @JvmStatic
    fun convertSessionState(dto: SessionStateDto): SessionState? {
      val id = dto.id
      val revision = dto.revision
      // The status is chosen by the DTO's ordinal, so this depends on the declaration order of
      // that enum's constants. Ordinals outside 0..3 call f61.c and return null.
      val status = when (dto.status.ordinal) {
        0 -> SessionStatus.NONE
        1 -> SessionStatus.REGISTERING
        2 -> SessionStatus.ATTACHED
        3 -> SessionStatus.VERIFIED
        else -> {
          f61.c()
            return null
        }
      }
      val operator = dto.operator
      val operatorId = operator?.id
      val operatorName = operator?.name
      val device = dto.device
      val sessionDevice =
          if (device != null) {
            val deviceId = device.id
            val deviceName = device.name
            val platform = device.platform
            val version = device.version
            val created = SessionDevice(deviceId, deviceName, platform, version)
              created
            } else {
              null
            }

      val lastSync = dto.lastSync
      val lastSyncMillis = lastSync?.epochMillis
      val location = dto.location
      val sessionLocation =
          if (location != null) {
            val locationId = location.id
            val locationName = location.name
            val address = location.address
            val created = SessionLocation(locationId, locationName, address)
              created
            } else {
              null
            }

      val terminal = dto.terminal
      val sessionTerminal = SessionTerminal(terminal.id, terminal.serial, terminal.model, terminal.vendor, terminal.firmware)
      val reason = dto.reason
      val details = dto.details
      return SessionState(id, revision, status, operatorId, operatorName, sessionDevice, lastSyncMillis, sessionLocation, sessionTerminal, reason, details)
    }

    /**
     * Names tile-mode ints 0..3. Any other value, such as -1 or 4, gives "Unknown".
     */
    @JvmStatic
    fun tileModeName(mode: Int): String {
      return when (mode) {
        0 -> "Clamp"
        1 -> "Repeated"
        2 -> "Mirror"
        3 -> "Decal"
        else -> "Unknown"
      }
    }

    /**
     * Decodes publicKey as an X.509-encoded EC key and checks the signature over data with
     * SHA256withECDSA, which expects a DER-encoded signature. Any exception gives false: a
     * malformed key, a missing algorithm or a badly encoded signature. So false does not separate
     * a wrong signature from bad input.
     */
    @JvmStatic
    fun verifyEcdsaSignature(
      publicKey: ByteArray,
      data: ByteArray,
      signature: ByteArray,
    ): Boolean =
        try {
          val keyFactory = KeyFactory.getInstance("EC")
          val key: PublicKey = keyFactory.generatePublic(X509EncodedKeySpec(publicKey))
          val instance = Signature.getInstance("SHA256withECDSA")
          instance.initVerify(key)
          instance.update(data)
          instance.verify(signature)
        } catch (e: Exception) {
          false
        }

    /**
     * An explicit factory wins. Otherwise a yu2 owner's defaultViewModelProviderFactory is used,
     * and failing that gs1.b. The instance key is the DefaultKey prefix plus the class name, so
     * repeated calls for one class and owner ask for the same key. A class whose c() is null goes
     * to ca0.n and returns null.
     */
    @JvmStatic
    fun getViewModel(
      modelClass: k11,
      owner: pd9,
      factory: l63?,
      extras: wi1,
      composer: xp2,
    ): id9? {
      val resolvedFactory = factory ?: if (owner is yu2) owner.defaultViewModelProviderFactory else gs1.b
      val provider = na0(owner.viewModelStore, resolvedFactory, extras)
      val className = modelClass.c()
      if (className != null) {
        return provider.X(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className)
      }
      ca0.n("Local and anonymous classes can not be ViewModels")
      return null
    }

    /**
     * Copies the default configuration into a dc3 builder, lets configure change it, and builds
     * the result from it.
     */
    @JvmStatic
    fun createPrettyPrinter(configure: Function1<Any?, Any?>): zc3? {
      val defaults = ub3.d
      val builder = dc3()
      val configuration = defaults.a
      builder.a = configuration.a
      builder.b = configuration.e
      builder.c = configuration.b
      builder.d = configuration.c
      // indent, label, mode, flag and extraFlag are read from the defaults, not from the builder,
      // and are passed unchanged to fc3. Changes configure makes therefore never reach them.
      val indent = configuration.f
      builder.e = configuration.g
      val label = configuration.h
      val mode = configuration.k
      val flag = configuration.j
      builder.f = configuration.i
      builder.g = configuration.d
      val module = defaults.b
      val extraFlag = configuration.l
      configure.invoke(builder)
      // The result is built only when the default indent equals four spaces. Otherwise ca0.n gets
      // the indent message and null is returned.
      return if (indent == "    ") {
        zc3(fc3(builder.a, builder.c, builder.d, builder.g, builder.b, indent, builder.e, label, builder.f, flag, mode, extraFlag),
        Objects.requireNonNull(module))
      } else {
        ca0.n("Indent should not be specified when default printing mode is used")
        null
      }
    }

    /**
     * Composable player. It returns early while dc8.N0(url) holds or the pool is not initialized.
     * It then takes a pooled player for the url and attaches effects for settings, lifecycle,
     * release, play/pause and position reporting before embedding the view through y85.b. Each
     * early or final return stores an es4 carrying every argument in the d of the scope from
     * composer.t(), tagged 0, 1 or 2.
     */
    @JvmStatic
    fun videoPlayer(
      url: String,
      play: Boolean,
      modifier: rg5,
      scaleMode: VideoScaleMode?,
      gravity: VideoGravity,
      rewindOnPlay: Boolean,
      rewindOnPause: Boolean,
      loop: Boolean,
      muted: Boolean,
      keepScreenOn: Boolean,
      onEnded: Function0<Any?>?,
      respectAnimationScale: Boolean,
      onPosition: Function1<Any?, Any?>?,
      composer: xp2,
      changed: Int,
      changed1: Int,
      defaults: Int,
    ) {
      // Remembered slots are compared to ob1.a by identity; a match marks a slot that was never
      // written and so must be computed and stored with j0.
      val empty = ob1.a
      var rewindOnPlayValue = rewindOnPlay
      var rewindOnPauseValue = rewindOnPause
      var loopValue = loop
      var mutedValue = muted
      var keepScreenOnValue = keepScreenOn
      var respectAnimationScaleValue = respectAnimationScale
      composer.b0(493807074)
      // Change flags per parameter; bits in defaults mark parameters left at their default value.
      var dirty = if ((changed and 6) == 0) (if (composer.f(url)) 4 else 2) or changed else changed
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(play)) 32 else 16)
      }
      if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 256 else 128)
      }
      // A parameter flagged in defaults gets both of its change bits set. For example, scaleMode
      // with defaults bit 8 forces 0xc00. Its default value is substituted later, inside the main
      // branch.
      val scaleModeDefault = defaults and 8
      if (scaleModeDefault != 0) {
        dirty = dirty or 0xc00
      } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.d(scaleMode?.ordinal ?: -1)) 2048 else 1024)
      }
      if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.d(gravity.ordinal)) 16384 else 8192)
      }
      val rewindOnPlayDefault = defaults and 0x20
      if (rewindOnPlayDefault != 0) {
        dirty = dirty or 0x30000
      } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.g(rewindOnPlayValue)) 131072 else 65536)
      }
      val rewindOnPauseDefault = defaults and 0x40
      if (rewindOnPauseDefault != 0) {
        dirty = dirty or 0x180000
      } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.g(rewindOnPauseValue)) 1048576 else 524288)
      }
      val loopDefault = defaults and 0x80
      if (loopDefault != 0) {
        dirty = dirty or 0xc00000
      } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.g(loopValue)) 8388608 else 4194304)
      }
      val mutedDefault = defaults and 0x100
      if (mutedDefault != 0) {
        dirty = dirty or 0x6000000
      } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.g(mutedValue)) 67108864 else 33554432)
      }
      val keepScreenOnDefault = defaults and 0x200
      if (keepScreenOnDefault != 0) {
        dirty = dirty or 0x30000000
      } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.g(keepScreenOnValue)) 536870912 else 268435456)
      }
      val onEndedDefault = defaults and 0x400
      // onEnded, respectAnimationScale and onPosition are tracked in dirty1, whose bit pairs
      // restart at 6.
      var dirty1: Int
      if (onEndedDefault != 0) {
        dirty1 = changed1 or 6
      } else if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (composer.h(onEnded)) 4 else 2)
      } else {
        dirty1 = changed1
      }
      val respectAnimationScaleDefault = defaults and 0x800
      if (respectAnimationScaleDefault != 0) {
        dirty1 = dirty1 or 0x30
      } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.g(respectAnimationScaleValue)) 32 else 16)
      }
      val onPositionDefault = defaults and 0x1000
      if (onPositionDefault != 0) {
        dirty1 = dirty1 or 0x180
      } else if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.h(onPosition)) 256 else 128)
      }
      val resolvedOnEnded: Function0<Any?>?
      val resolvedOnPosition: Function1<Any?, Any?>?
      val resolvedScaleMode: VideoScaleMode?
      if (composer.R(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x93) != 146)) {
        // Defaults: ZOOM scale mode, no rewind on play or pause, looping on, sound on,
        // keep-screen-on off, no callbacks, and the animation scale respected.
        resolvedScaleMode = if (scaleModeDefault != 0) VideoScaleMode.ZOOM else scaleMode
        if (rewindOnPlayDefault != 0) {
          rewindOnPlayValue = false
        }
        if (rewindOnPauseDefault != 0) {
          rewindOnPauseValue = false
        }
        if (loopDefault != 0) {
          loopValue = true
        }
        if (mutedDefault != 0) {
          mutedValue = false
        }
        if (keepScreenOnDefault != 0) {
          keepScreenOnValue = false
        }
        resolvedOnEnded = if (onEndedDefault == 0) onEnded else null
        if (respectAnimationScaleDefault != 0) {
          respectAnimationScaleValue = true
        }
        resolvedOnPosition = if (onPositionDefault == 0) onPosition else null
        if (url.isBlank()) {
          val scope = composer.t()
          if (scope != null) {
            scope.d = es4(url, play, modifier, resolvedScaleMode, gravity, rewindOnPlayValue, rewindOnPauseValue, loopValue, mutedValue, keepScreenOnValue, resolvedOnEnded, respectAnimationScaleValue, resolvedOnPosition, changed, changed1, defaults, 0)
          }
          return
        }
        // Only the first two scale-mode ordinals map to a resize mode (4 and 0). Any other ordinal
        // calls f61.c and ends the call with no restart record.
        val resizeMode = when (resolvedScaleMode!!.ordinal) {
          0 -> 4
          1 -> 0
          else -> {
            f61.c()
            return
          }
        }
        val context = composer.j(bb.b) as Context
        val applicationContext = context.applicationContext
        val poolReady = ab.x(VideoPlayerPool.initialized, composer)
        val contextChanged = composer.h(applicationContext)
        var warmUp = composer.O()
        // The wx is remembered per application context and rebuilt when that context changes,
        // before x93.l receives it.
        if (contextChanged || warmUp === empty) {
          warmUp = wx(applicationContext, null, 5)
          composer.j0(warmUp)
        }
        x93.l(warmUp as Function2<Any?, Any?, Any?>, composer, applicationContext)
        // Until VideoPlayerPool.initialized reads true, nothing is shown and the arguments are
        // recorded under tag 1.
        if (!(poolReady.getValue() as Boolean)) {
          val scope = composer.t()
          if (scope != null) {
            scope.d = es4(url, play, modifier, resolvedScaleMode, gravity, rewindOnPlayValue, rewindOnPauseValue, loopValue, mutedValue, keepScreenOnValue, resolvedOnEnded, respectAnimationScaleValue, resolvedOnPosition, changed, changed1, defaults, 1)
          }
          return
        }
        val configuration = composer.j(bb.a) as Configuration
        val lifecycleOwner = composer.j(t35.a) as tz4
        val ownerChanged = composer.f(lifecycleOwner)
        var resumedState = composer.O()
        if (ownerChanged || resumedState === empty) {
          // resumed starts as whether the lifecycle state is at least RESUMED when first
          // remembered. It is recreated when the lifecycle owner changes, and the lu2 observer
          // later receives it.
          resumedState = q89.C((lifecycleOwner.lifecycle as wz4).i.compareTo(iz4.RESUMED) >= 0)
          composer.j0(resumedState)
        }
        val resumed: q98 = resumedState as fl5
        val animationsDisabled: Boolean
        if (respectAnimationScaleValue) {
          composer.a0(744873460)
          val settingsChanged = composer.f(context) or composer.f(configuration)
          var disabled = composer.O()
          if (settingsChanged || disabled === empty) {
            // Reads the system animator duration scale once per context and configuration. Exactly
            // 0 counts as animations off, which keeps the video paused below.
            disabled = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f) == 0.0f
            composer.j0(disabled)
          }
          animationsDisabled = disabled as Boolean
          composer.p(false)
        } else {
          composer.a0(745106859)
          composer.p(false)
          animationsDisabled = false
        }
        // A url change bit of 4 means the url differs from the last call, so a new handle is taken
        // even though one is remembered.
        val urlChanged = (dirty and 0xe) == 4
        var handle = composer.O()
        if (urlChanged || handle === empty) {
          // The pool is touched only on the main thread. Elsewhere ca0.o is called and the call
          // returns without a handle or restart record.
          if (Looper.myLooper() != Looper.getMainLooper()) {
            ca0.o("Check failed.")
            return
          }
          VideoPlayerPool.init(context)
          // Players are keyed by dc8.k1(url). All compositions whose urls give the same key share
          // one pooled player.
          val key = url.trim().toString()
          val cache = VideoPlayerPool.cache
          val players = VideoPlayerPool.players
          var pooled = players.get(key) as PooledPlayer?
          // An idle player built without the cache is rebuilt once the cache is available.
          if (pooled != null && !pooled.cached && cache != null && pooled.holders.isEmpty()) {
            players.remove(key)
            pooled.release()
            pooled = null
          }
          if (pooled == null) {
            val appContext = context.applicationContext
            val dataSourceFactory: wp1?
            if (cache != null) {
              val upstream = no1()
              dataSourceFactory = wp1(cache, upstream)
              dataSourceFactory.g(rp1(3, 0))
            } else {
              dataSourceFactory = null
            }
            val builder: r82
            if (dataSourceFactory == null) {
              builder = r82(appContext, ur(appContext, 2), ur(appContext, 3))
            } else {
              builder = r82(appContext, ur(appContext, 1), up1(2, dataSourceFactory))
            }
            val bufferSizes = HashMap<Any?, Any?>()
            bufferSizes[v76.c.a] = 144179200
            // Each qp1.a call pairs a named buffer duration with the value and name it is checked
            // against. For example, maxBufferMs 8000 is checked against minBufferMs 3000, before
            // qp1 is built with those numbers.
            qp1.a("bufferForPlaybackMs", 1000, 0, "0")
            qp1.a("bufferForPlaybackAfterRebufferMs", 2000, 0, "0")
            qp1.a("minBufferMs", 3000, 1000, "bufferForPlaybackMs")
            qp1.a("minBufferMs", 3000, 2000, "bufferForPlaybackAfterRebufferMs")
            qp1.a("maxBufferMs", 8000, 3000, "minBufferMs")
            val allocator = wt1()
            val loadControl = qp1(allocator, 3000, 3000, 8000, 8000, 2000, 4194304, false, bufferSizes)
            // Every builder write is preceded by na3.v(!builder.A), and A is set to true only
            // after the last write, just before f92 is created from the builder.
            na3.v(!builder.A)
            builder.f = up1(1, loadControl)
            na3.v(!builder.A)
            na3.v(!builder.A)
            builder.m = true
            na3.v(!builder.A)
            builder.A = true
            val player = f92(builder)
            val playerInternal = player.l
            player.T()
            // d0, the internal player and the listeners are updated only when the computed volume
            // differs from the current d0.
            val volume = u89.g(0.0f, 0.0f, 1.0f)
            if (player.d0 != volume) {
              player.d0 = volume
              playerInternal.e0.b(32, volume).b()
              player.m.e(22, v82(volume))
            }
            player.L(1)
            player.K(false)
            // The rest of this block loads the single media item for key. It converts the items to
            // sources and replaces p with one d92 per source. It then draws a new shuffle order
            // from a seed taken from the old order and builds a d86 timeline to pick the starting
            // state.
            val mediaItems = t43.r(sc5.a(key))
            player.T()
            val mediaSources = ArrayList<Any?>()
            for (index in 0 until mediaItems.a0) {
              mediaSources.add(player.r.c(mediaItems.get(index) as sc5))
            }
            player.T()
            player.n(player.p0)
            player.j()
            player.J++
            val sourceHolders = player.p
            sourceHolders.clear()
            val holderList = ArrayList<Any?>()
            for (index in 0 until mediaSources.size) {
              val source = mediaSources[index] as bx
              val lazyPreparation = player.q
              val holder = sd5(source, lazyPreparation)
              holderList.add(holder)
              val uid = holder.b
              val mediaSource = holder.a
              sourceHolders.add(index, d92(uid, mediaSource))
            }
            val shuffleOrder = player.Q
            val size = holderList.size
            val seed = shuffleOrder.a.nextLong()
            val random = Random(seed)
            player.Q = q28(random).a(size)
            val timeline = d86(sourceHolders, player.Q)
            val windowCount = timeline.d
            // A non-empty timeline with a window count of -1 or lower throws n31(2).
            if (!timeline.p() && -1 >= windowCount) {
              throw n31(2)
            }
            val startWindow = timeline.a(player.I)
            val playbackInfo = player.z(player.p0, timeline, player.A(timeline, startWindow, -9223372036854775807L))
            var playbackState = playbackInfo.e
            // State 1 is kept. Otherwise an empty timeline gives 4, a start window inside the
            // timeline gives 2, and one past the last window gives 4. A start window of -1 leaves
            // z's state as it is.
            if (playbackState == 1) {
              playbackState = 1
            } else if (!timeline.p()) {
              if (startWindow != -1) {
                if (startWindow < windowCount) {
                  playbackState = 2
                } else {
                  playbackState = 4
                }
              }
            } else {
              playbackState = 4
            }
            val updatedInfo = f92.y(playbackInfo, playbackState)
            val startPositionUs = u89.E(-9223372036854775807L)
            val newShuffleOrder = player.Q
            playerInternal.e0.b(17, j92(holderList, newShuffleOrder, startWindow, startPositionUs)).b()
            player.R(updatedInfo, 0, player.p0.b.a != updatedInfo.b.a && !player.p0.a.p(), 4, player.k(updatedInfo), -1, false)
            player.C()
            // cached records whether the cache existed when the player was built; the idle-rebuild
            // check above reads it on later lookups.
            pooled = PooledPlayer(key, player, cache != null)
            VideoPlayerPool.players[key] = pooled
          }
          handle = PlayerHandle(pooled)
          // Each holder adds its own handle to holders. The rebuild check above replaces a pooled
          // player only when holders is empty.
          pooled.holders.add(handle)
          composer.j0(handle)
        }
        val playerHandle = handle as PlayerHandle
        val onEndedChanged = dirty1 and 0xe
        val onEndedState = q89.R(resolvedOnEnded, composer)
        // Settings are re-applied when the handle changes, when the loop, muted, keepScreenOn or
        // onEnded change bits report a change, or when onEndedState differs.
        val settingsChanged = composer.h(playerHandle) or ((dirty and 0x1c00000) == 8388608) or ((dirty and 0xe000000) == 67108864) or
            ((dirty and 0x70000000) == 536870912) or (onEndedChanged == 4) or composer.f(onEndedState)
        var applySettings = composer.O()
        if (settingsChanged || applySettings === empty) {
          applySettings = fs4(playerHandle, loopValue, mutedValue, keepScreenOnValue, resolvedOnEnded, onEndedState)
          composer.j0(applySettings)
        }
        x93.p(applySettings as Function0<Any?>, composer)
        val lifecycleChanged = composer.f(resumed) or composer.h(lifecycleOwner)
        var lifecycleObserver = composer.O()
        if (lifecycleChanged || lifecycleObserver === empty) {
          lifecycleObserver = lu2(21, lifecycleOwner, resumed)
          composer.j0(lifecycleObserver)
        }
        x93.g(lifecycleOwner, lifecycleObserver as Function1<Any?, Any?>, composer)
        val handleChanged = composer.h(playerHandle)
        var releaseEffect = composer.O()
        if (handleChanged || releaseEffect === empty) {
          releaseEffect = em4(3, playerHandle)
          composer.j0(releaseEffect)
        }
        x93.g(playerHandle, releaseEffect as Function1<Any?, Any?>, composer)
        // Playback runs only while play is true and the lifecycle counts as resumed. When
        // respectAnimationScale is on, system animations must also not be disabled.
        val playing = play && (resumed.getValue() as Boolean) && (!respectAnimationScaleValue || !animationsDisabled)
        // The same four inputs that recreate gs4 are also passed as keys to x93.o.
        val playbackKeys = arrayOf<Any?>(playerHandle, playing, rewindOnPlayValue, rewindOnPauseValue)
        val playbackChanged = composer.h(playerHandle) or composer.g(playing) or ((dirty and 0x70000) == 131072) or ((dirty and 0x380000) == 1048576)
        var playbackEffect = composer.O()
        if (playbackChanged || playbackEffect === empty) {
          playbackEffect = gs4(playerHandle, playing, rewindOnPlayValue, rewindOnPauseValue, null)
          composer.j0(playbackEffect)
        }
        x93.o(playbackKeys, playbackEffect as Function2<Any?, Any?, Any?>, composer)
        val onPositionState = q89.R(resolvedOnPosition, composer)
        val hasPositionListener = resolvedOnPosition != null
        val progressChanged = composer.g(playing) or composer.g(hasPositionListener) or composer.h(playerHandle) or composer.f(onPositionState)
        var progressEffect = composer.O()
        if (progressChanged || progressEffect === empty) {
          // Position reporting is rebuilt whenever playing, the presence of a listener, the handle
          // or onPositionState changes.
          progressEffect = gz3(playing, hasPositionListener, playerHandle, onPositionState, null)
          composer.j0(progressEffect)
        }
        x93.n(playerHandle, playing, hasPositionListener, progressEffect as Function2<Any?, Any?, Any?>, composer)
        val gravityChanged = (dirty and 0xe000) == 16384
        // The view factory is rebuilt when the resize mode, the gravity change bits or the handle
        // change.
        val factoryChanged = composer.d(resizeMode) or gravityChanged or composer.h(playerHandle)
        var viewFactory = composer.O()
        if (factoryChanged || viewFactory === empty) {
          viewFactory = zj0(gravity, resizeMode, playerHandle, 6)
          composer.j0(viewFactory)
        }
        val factory = viewFactory as Function1<Any?, Any?>
        val updateChanged = composer.d(resizeMode) or composer.h(playerHandle)
        var viewUpdate = composer.O()
        if (updateChanged || viewUpdate === empty) {
          viewUpdate = yj0(resizeMode, playerHandle, 4)
          composer.j0(viewUpdate)
        }
        // Shifting dirty right by 3 and masking with 0x70 moves modifier's change bits from 0x180
        // down into the 0x30 range passed to y85.b.
        y85.b(factory, modifier, viewUpdate as Function1<Any?, Any?>, composer, (dirty shr 3) and 0x70, 0)
      } else {
        composer.U()
        resolvedScaleMode = scaleMode
        resolvedOnEnded = onEnded
        resolvedOnPosition = onPosition
      }
      val scope = composer.t()
      if (scope != null) {
        scope.d = es4(url, play, modifier, resolvedScaleMode, gravity, rewindOnPlayValue, rewindOnPauseValue, loopValue, mutedValue, keepScreenOnValue, resolvedOnEnded, respectAnimationScaleValue, resolvedOnPosition, changed, changed1, defaults, 2)
      }
    }

    /**
     * Returns at once if the lifecycle is already at least STARTED. Otherwise it suspends with a
     * d05 observer registered on the lifecycle.
     */
    @JvmStatic
    suspend fun awaitStarted(lifecycle: jz4) {
      if ((lifecycle as wz4).i.compareTo(iz4.STARTED) >= 0) {
        return
      }
      // The observer is held outside the suspending block so that finally can remove it whether
      // the wait resumes or is cancelled. If none was registered, it stays null and nothing is
      // removed.
      var observer: sz4? = null
      try {
        suspendCancellableCoroutine<Unit> { continuation ->
          val startObserver = d05(continuation)
          observer = startObserver
          lifecycle.a(startObserver)
        }
      } finally {
        val registered = observer
        if (registered != null) {
          lifecycle.b(registered)
        }
      }
    }

    /**
     * Follows j(0) while the descriptor's h() is true and returns the first descriptor where it is
     * not. A descriptor of kind rx7.c is passed to iu1.r0 and returned as is, at any depth.
     */
    @JvmStatic
    fun unwrapSingleElement(
      descriptor: ox7,
      module: bb3,
    ): ox7 {
      if (descriptor.e() == rx7.c) {
        iu1.r0(descriptor)
        return descriptor
      }
      return if (descriptor.h()) unwrapSingleElement(descriptor.j(0), module) else descriptor
    }

    /**
     * Reports whether path overlaps a 0.01 square centred on the point. For x 10 and y 20 the
     * square spans 9.995..10.005 by 19.995..20.005. The square's path is combined with path
     * through j with op 1, and a non-empty result counts as a hit. Both temporary paths are
     * released with l before returning.
     */
    @JvmStatic
    fun hitTestPath(
      x: Float,
      y: Float,
      path: re,
    ): Boolean {
      val l = la7(x - 0.005f, y - 0.005f, 0.005f + x, 0.005f + y)
      val re2 = ue.a()
      re.c(re2, l)
      val re2_2 = ue.a()
      re2_2.j(path, re2, 1)
      val isEmpty = re2_2.a.isEmpty()
      re2_2.l()
      re2.l()
      return !isEmpty
    }

    /**
     * radii packs two raw float bit patterns: the high 32 bits are the radius for dx, the low 32
     * bits the radius for dy. Points on the edge count as inside. For example, radii (2, 1) around
     * (0, 0) give 4/4 + 0 = 1 for (2, 0), which is true. A zero radius makes its term infinite or
     * NaN, so the result is false.
     */
    @JvmStatic
    fun isInsideEllipse(
      x: Float,
      y: Float,
      radii: Long,
      centerX: Float,
      centerY: Float,
    ): Boolean {
      val dx = x - centerX
      val dy = y - centerY
      val intBitsToFloat = java.lang.Float.intBitsToFloat((radii shr 32).toInt())
      val intBitsToFloat2 =
          java.lang.Float.intBitsToFloat((4294967295L and radii).toInt())
      return dy * dy / (intBitsToFloat2 * intBitsToFloat2) + dx * dx / (intBitsToFloat * intBitsToFloat) <=
          1.0f
    }

    /**
     * Chooses a holder for initializer by my4 ordinal. Ordinal 0 wraps it in pg8. Ordinals 1 and 2
     * create zi7 or k69 with X set to the initializer and Y set to g22.G0. Any other ordinal calls
     * f61.c and returns null.
     */
    @JvmStatic
    fun createDecayState(
      mode: LazyThreadSafetyMode,
      initializer: Function0<Any?>,
    ): fv4? {
      val g = g22.G0
      return when (mode.ordinal) {
        0 -> pg8(initializer)
        1 -> zi7().apply {
          X = initializer
          Y = g
        }
        2 -> k69().apply {
          X = initializer
          Y = g
        }
        else -> {
          f61.c()
          null
        }
      }
    }

    @JvmStatic
    fun scaleSize(
      factor: Float,
      value: Long,
    ): Long {
      // Only shrinks: a NaN factor or one of 1 or more returns value unchanged. For example,
      // factor 0.5 with p51.d(value) of 100 passes 50 and value to p51.b.
      if (java.lang.Float.isNaN(factor) || factor >= 1.0f) {
        return value
      }
      return p51.b(p51.d(value) * factor, value)
    }

    /**
     * Builds the key used to compare menu and order names. It lowercases under Locale.ROOT, folds
     * ё to е and drops quote marks. A dot or comma between digits becomes a dot, spaces around
     * brackets, commas and slashes are removed, and whitespace runs collapse before dc8.k1. Digit
     * pairs do not overlap, so "1,2,3" becomes "1.2,3". "Соус ( Сырный ),  1,5" becomes
     * "соус(сырный),1.5".
     */
    @JvmStatic
    fun normalizeText(text: String): String {
      val s2 = text.lowercase(Locale.ROOT)
          .replace('ё', 'е')
      val compile = Pattern.compile("[«»\"“”„']")
      val replaceAll = compile.matcher(s2).replaceAll("")
      val compile2 = Pattern.compile("(\\d)[.,](\\d)")
      val replaceAll2 = compile2.matcher(replaceAll).replaceAll("$1.$2")
      val compile3 = Pattern.compile("\\s*([(),/])\\s*")
      val replaceAll3 = compile3.matcher(replaceAll2).replaceAll("$1")
      val compile4 = Pattern.compile("\\s+")
      val replaceAll4 = compile4.matcher(replaceAll3).replaceAll(" ")
      return replaceAll4.trim().toString()
    }

    /**
     * Matches order lines to menu items and turns each line's variant and modifiers into selected
     * options grouped by option-group id. When several menu items normalize to the same name, the
     * first one is used. Excluded lines and lines whose name is not found go to unmatchedLines.
     * Variants or modifiers without a matching option stay as text on the matched line.
     */
    @JvmStatic
    fun matchItems(
      orderLines: List<OrderLine>,
      menuItems: List<MenuItem>,
    ): OrderMatchResult {
      val menuIndex = HashMap<String, MenuItem>()
      for (menuItem in menuItems) {
        val normalized = normalizeText(menuItem.name)
        if (menuIndex[normalized] == null) {
          menuIndex[normalized] = menuItem
        }
      }
      val matchedLines = ArrayList<MatchedOrderLine>()
      val unmatchedLines = ArrayList<OrderLine>()
      for (line in orderLines) {
        var matchedLine: MatchedOrderLine? = null
        if (!line.excluded) {
          // Returning from matching leaves matchedLine null, which sends the line to
          // unmatchedLines.
          run matching@{
            val name = line.name
            var variant = line.variant
            // A variant that normalizes to an empty string is treated as absent.
            if (variant == null || normalizeText(variant).length <= 0) {
              variant = null
            }
            val unmatchedNames = ArrayList<String>()
            val selections = ArrayList<c06>()
            var matchedMenu: MenuItem?
            if (variant == null) {
              matchedMenu = menuIndex[normalizeText(name)]
              if (matchedMenu == null) {
                return@matching
              }
            } else {
              // With a variant, "name variant" and then "name (variant)" are tried as whole menu
              // names. A hit there uses up the variant with no option selected. For example, Latte
              // with Large matches a menu item "Latte (Large)", since both give "latte(large)".
              matchedMenu = menuIndex[normalizeText("$name $variant")]
              if (matchedMenu == null) {
                matchedMenu = menuIndex[normalizeText("$name ($variant)")]
              }
              if (matchedMenu == null) {
                matchedMenu = menuIndex[normalizeText(name)]
                if (matchedMenu == null) {
                  return@matching
                }
                // Otherwise the variant is looked for as an option of the base item with quantity
                // 1. If none matches, its text is kept as unmatched.
                val variantMatch = findMatchingOption(matchedMenu, null, variant)
                if (variantMatch != null) {
                  selections.add(c06(variantMatch.X, SelectedOption((variantMatch.Y as MenuOption).id, 1)))
                } else {
                  unmatchedNames.add(variant)
                }
              }
            }
            for (modifier in line.modifiers as List<OrderModifier>) {
              val group = modifier.group
              val quantity = modifier.quantity
              var modifierName = modifier.name
              val modifierMatch = findMatchingOption(matchedMenu, group, modifierName)
              if (modifierMatch != null) {
                selections.add(c06(modifierMatch.X, SelectedOption((modifierMatch.Y as MenuOption).id, quantity)))
                continue
              }
              // Unmatched modifiers with a quantity above 1 keep their count in the text, e.g.
              // "Syrup ×2".
              if (quantity > 1) {
                modifierName = "$modifierName ×$quantity"
              }
              unmatchedNames.add(modifierName)
            }
            // Selections are grouped by option-group id in first-seen order. A null id collects
            // options found among the item's ungrouped options.
            val quantityGroups = LinkedHashMap<Int?, MutableList<SelectedOption>>()
            for (selection in selections) {
              val key = selection.X as Int?
              var options = quantityGroups[key]
              if (options == null) {
                options = ArrayList()
                quantityGroups[key] = options
              }
              options.add(selection.Y as SelectedOption)
            }
            val modifierGroups = ArrayList<SelectedOptionGroup>(quantityGroups.size)
            for (entry in quantityGroups.entries) {
              modifierGroups.add(SelectedOptionGroup(entry.key, entry.value))
            }
            val matchedItem = matchedMenu.id
            // Unmatched texts are joined with ", " through j51.I0; null means everything matched.
            val joinedModifiers =
                if (unmatchedNames.isNotEmpty()) j51.I0(unmatchedNames, ", ", null, null, null, 62) else null
            matchedLine = MatchedOrderLine(line, matchedItem, modifierGroups, joinedModifiers)
          }
        }
        val lineResult = matchedLine
        if (lineResult == null) {
          unmatchedLines.add(line)
          continue
        }
        matchedLines.add(lineResult)
      }
      return OrderMatchResult(matchedLines, unmatchedLines)
    }

    /**
     * Compares normalized names. It searches first within the option groups picked by j51.Z0 with
     * qd(2, groupKey), then within the item's direct options. The first equal name wins, returned
     * with its group id, or with null for a direct option. A group name that normalizes to empty
     * becomes null.
     */
    @JvmStatic
    fun findMatchingOption(
      menuItem: MenuItem,
      groupName: String?,
      optionName: String,
    ): c06? {
      val normalizedTarget = normalizeText(optionName)
      var groupKey = groupName
      if (groupName != null) {
        val normalized = normalizeText(groupName)
        if (normalized.isNotEmpty()) {
          groupKey = normalized
        } else {
          groupKey = null
        }
      }
      for (group in j51.Z0(menuItem.optionGroups, qd(2, groupKey)) as List<MenuOptionGroup>) {
        for (option in group.options as List<MenuOption>) {
          if (Objects.equals(normalizeText(option.name), normalizedTarget)) {
            return c06(group.id, option)
          }
        }
      }
      for (option in menuItem.options as List<MenuOption>) {
        if (Objects.equals(normalizeText(option.name), normalizedTarget)) {
          return c06(null, option)
        }
      }
      return null
    }

    /**
     * Lowercases the first character of the dc8.k1 text unless the second character is uppercase.
     * So "URL" stays "URL" while "Name" becomes "name"; an empty result is returned as is.
     */
    @JvmStatic
    fun decapitalize(text: String): String {
      val trimmed = text.trim().toString()
      return if (trimmed.length > 1 && Character.isUpperCase(trimmed[1])) {
        trimmed
      } else if (trimmed.isNotEmpty()) {
        Character.toLowerCase(trimmed[0]) + trimmed.substring(1)
      } else {
        trimmed
      }
    }

    /**
     * Any item dg5.k accepts returns video/mp4 at once. Otherwise any dg5.h match gives audio/mp4.
     * Otherwise the last HEIC or AVIF image seen gives image/heif or image/avif, and if there is
     * none the result is application/mp4.
     */
    @JvmStatic
    fun pickMimeType(list: ArrayList<yz8>): String {
      var candidate: String? = null
      var audioFound = 0
      for (mediaItem in list) {
        val item = mediaItem.a
        val mimeType = item.g.o
        if (dg5.k(mimeType)) {
          return "video/mp4"
        } else if (dg5.h(mimeType)) {
          audioFound = 1
        } else if (dg5.i(mimeType)) {
          if (Objects.equals(mimeType, "image/heic")) {
            candidate = "image/heif"
          } else if (Objects.equals(mimeType, "image/avif")) {
            candidate = "image/avif"
          }
        }
      }
      if (audioFound != 0) {
        return "audio/mp4"
      } else if (candidate != null) {
        return candidate
      } else {
        return "application/mp4"
      }
    }

    /**
     * Builds a wv7 from the start and end handle positions of the layout's d51. It passes on
     * whether the layout reports CROSSED, so each side reads the right half of the boundary value.
     */
    @JvmStatic
    fun createSelectionHandles(
      layout: pc,
      boundary: h10,
    ): wv7 {
      val crossStatus = layout.q()
      val info = layout.a0 as d51
      val crossed = crossStatus == zi1.CROSSED
      return wv7(
          getHandlePosition(info, crossed, true, boundary),
          getHandlePosition(info, crossed, false, boundary),
          crossed,
      )
    }

    /**
     * Decides where the handle being moved should go. When info.b is the side being moved, Y picks
     * it; otherwise it is info.c. The result is previous, info.a(index) or the value computed from
     * xv7, depending on previous.c, info.d and the grapheme check below.
     */
    @JvmStatic
    fun adjustOffset(
      layout: pc,
      info: d51,
      previous: vv7,
    ): vv7 {
      val insertMode = info.c
      val editedIndex = info.b
      val isLtr = layout.Y
      val index = if (isLtr) editedIndex else insertMode
      val e = info.e as sn8
      val offset = info.d
      val intValue = bo0(info, index, 2)
      // Both values go through createDecayState with my4.NONE, so they are wrapped in pg8. value
      // is read only on the paths below that use it.
      val decayAnimation = createDecayState(LazyThreadSafetyMode.NONE, intValue)!!
      val longValue = xv7(info, index, if (isLtr) insertMode else editedIndex, layout, decayAnimation)
      val offsetState = createDecayState(LazyThreadSafetyMode.NONE, longValue)!!
      if (1L != previous.c) {
        return offsetState.value as vv7
      }
      if (index == offset) {
        return previous
      }
      val b = e.b
      val graphemeStart = b.d(offset)
      if ((decayAnimation.value as Number).toInt() != graphemeStart) {
        return offsetState.value as vv7
      }
      val adjusted = previous.b
      val v = e.j(adjusted)
      if (offset != -1) {
        if (index == offset) {
          return info.a(index)
        }
        // b below c gives NOT_CROSSED, above gives CROSSED, and equal gives COLLAPSED. The xor
        // with isLtr flips which side of offset counts as passed.
        val direction = if (editedIndex < insertMode) zi1.NOT_CROSSED else if (editedIndex > insertMode) zi1.CROSSED else zi1.COLLAPSED
        if ((direction == zi1.CROSSED) xor isLtr) {
          if (index >= offset) {
            return info.a(index)
          }
        } else if (index <= offset) {
          return info.a(index)
        }
      }
      // v packs two ints, in the high and low 32 bits. When previous.b equals neither of them, the
      // raw index is used.
      if (adjusted != (v shr 32).toInt() && adjusted != (v and 0xffffffffL).toInt()) {
        return info.a(index)
      }
      return offsetState.value as vv7
    }

    /**
     * Asks boundary.v for a packed pair around info.b for the start handle or info.c for the end
     * handle. It takes the high int when exactly one of crossed and isStart is true. So an
     * uncrossed start handle reads the high half, and a crossed start handle reads the low half.
     */
    @JvmStatic
    fun getHandlePosition(
      info: d51,
      crossed: Boolean,
      isStart: Boolean,
      boundary: h10,
    ): vv7 {
      val v = boundary.v(info, if (isStart) info.b else info.c)
      val index =
          if (crossed xor isStart) {
            (v shr 32)
              .toInt()
          } else {
            (4294967295L and v).toInt()
          }
      return info.a(index)
    }

    /**
     * Returns a new vv7 at offset: its first field comes from sn8.a(offset), and anchor's c is
     * carried over.
     */
    @JvmStatic
    fun withOffsetAt(
      anchor: vv7,
      info: d51,
      offset: Int,
    ): vv7 {
      val a = (info.e as sn8).a(offset)
      val readerIndex = anchor.c
      return vv7(a, offset, readerIndex)
    }

    /**
     * Decodes byteCount bytes from the buffer and consumes them; zero returns an empty string and
     * reads nothing. When the head segment X holds enough bytes, they are decoded in place from
     * its position b, capped at its limit c, and then skipped. Otherwise r73.G copies them out
     * first. A buffer with no head segment reaches ca0.o and yields null.
     */
    @JvmStatic
    fun readStringBytes(
      buffer: l40,
      byteCount: Long,
    ): String? {
      if (byteCount == 0L) {
        return ""
      }
      val segment = buffer.X
      if (segment != null) {
        if (segment.b() >= byteCount) {
          val data = segment.a
          val position = segment.b
          val s = k83.p(
              position,
                  Math.min(
                      segment.c,
                      (byteCount.toInt() + position)
                  ),
                  data,
          )
          buffer.skip(byteCount)
          return s
        }
        val byteArray = r73.G(buffer, byteCount.toInt())
        return k83.p(0, byteArray.size, byteArray)
      }
      ca0.o("Unreacheable")
      return null
    }

    /**
     * Mode 1 gives yj1; 0 and every other value give rh7.
     */
    @JvmStatic
    fun createEdgeStrategy(mode: Int): wa5 {
      return when (mode) {
        0 -> rh7()
        1 -> yj1()
        else -> rh7()
      }
    }

    /**
     * Creates a bn5 for the context. It then adds three entries to b.s in this order: a ta1 built
     * from s itself, a va1 and an su1.
     */
    @JvmStatic
    fun createImageLoader(context: Context): bn5 {
      val bn = bn5(Objects.requireNonNull(context))
      val b = bn.b
      b.s
          .a(ta1(b.s))
      b.s
          .a(va1())
      b.s
          .a(su1())
      return bn
    }

    /**
     * Passes bp1.Z, a new tz(2, null, 6) and the caller's continuation to yl1.j0 and returns its
     * result unchanged.
     */
    @JvmStatic
    fun loadCatalogAsync(continuation: Continuation<Any?>): Any? {
      return yl1.j0(bp1.Z, tz(2, null, 6), continuation)
    }
  }

  /**
   * The four abstract members are left to subclasses. Each takes a Class and gives something for
   * it: a Method for one of its fields, a Constructor, an array of names, or whether the type is
   * supported.
   */
  abstract fun getAccessor(type: Class<*>, field: Field): Method

  abstract fun getConstructor(type: Class<*>): Constructor<*>

  abstract fun getNames(type: Class<*>): Array<String>

  abstract fun isSupported(type: Class<*>): Boolean
}
