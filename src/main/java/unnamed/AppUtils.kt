/*
 * Static helpers for several jobs (the kiosk cart-handoff expiry job moved to KioskCartHandoffSupport.kt): mapping DTOs and
 * error codes, matching order lines to menu items by normalized text, checking ECDSA signatures,
 * point-in-shape tests, placing text-selection handles, serialization helpers and a Compose video
 * player. The helpers keep no state of their own. The handoff functions read and write fields of
 * KioskCartHandoffManager, and the video player shares players through VideoPlayerPool. matchItems
 * depends on normalizeText and findMatchingOption, so menu names and order text are always
 * compared in one canonical form. (The libraries' helpers R8 had merged here, and the abstract
 * reflection accessor the class was, stand in LibraryAppUtils.)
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
}
