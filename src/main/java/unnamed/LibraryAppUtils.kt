/*
 * The libraries' helpers, split off AppUtils (R8 had merged them there), with the abstract
 * reflection accessor the class was: okio reads, Compose elevation, patterns, selection handles,
 * decay and scaling, hit tests, JSON value kinds and pretty printing, tile modes, the
 * view-model lookup, lifecycle waits, MIME choice and edge strategies. AppUtils keeps the app's
 * helpers (handoff expiry job, error-code statuses, session DTOs, ECDSA check, video player,
 * menu-name matching, image loader, catalog load).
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

abstract class LibraryAppUtils() {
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
