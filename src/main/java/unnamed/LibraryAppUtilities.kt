/*
 * The libraries' helpers, split off AppUtilities (R8 had merged them there): kotlinx.serialization
 * serializer lookup and Json building, bit and UTF-8 readers, WebP header parsing, Compose
 * semantics and produced state, index checks, PostHog flush failures, codec queries, colour
 * luminance, lifecycle owners and unit values. AppUtilities keeps the app's cart-handoff restore.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import com.bogoslavskiy.calrorel.kiosk.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Objects
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType

abstract class LibraryAppUtilities {
    companion object {
        @JvmStatic
        fun combineFloatBits(value: Float, hi: Long): Long {
            // The mask stops a negative float's sign bit from extending into the upper 32 bits,
            // e.g. -1.0f would otherwise set all of hi.
            val bits = java.lang.Float.floatToRawIntBits(value).toLong() and 0xFFFFFFFFL
            return hi or bits
        }

        @JvmStatic
        fun builtinParametrizedSerializer(
            kClass: KClass<*>,
            serializers: ArrayList<TypeSerializer>,
            elementClassifier: () -> Any?,
        ): TypeSerializer? {
            // HashMap and HashSet are matched before their general Map and Set groups, so they
            // receive their own kind value. Unmatched classes fall back to generatedSerializer.
            val serializer: TypeSerializer? =
                if (kClass == Collection::class || kClass == List::class || kClass == MutableList::class ||
                    kClass == ArrayList::class
                ) {
                    CollectionTypeSerializer(serializers[0], 0)
                } else if (kClass == HashSet::class) {
                    CollectionTypeSerializer(serializers[0], 1)
                } else if (kClass == Set::class || kClass == MutableSet::class || kClass == LinkedHashSet::class) {
                    CollectionTypeSerializer(serializers[0], 2)
                } else if (kClass == HashMap::class) {
                    MapTypeSerializer(serializers[0], serializers[1], 0)
                } else if (kClass == Map::class || kClass == MutableMap::class || kClass == LinkedHashMap::class) {
                    MapTypeSerializer(serializers[0], serializers[1], 1)
                } else if (kClass == Map.Entry::class) {
                    EntryTypeSerializer(serializers[0], serializers[1], 0)
                } else if (kClass == Pair::class) {
                    EntryTypeSerializer(serializers[0], serializers[1], 1)
                } else if (kClass == Triple::class) {
                    TripleTypeSerializer(serializers[0], serializers[1], serializers[2])
                } else if (kClass.java.isArray) {
                    ArrayTypeSerializer(elementClassifier() as KClass<*>, serializers[0])
                } else {
                    null
                }
            if (serializer == null) {
                return SupportFunctions.generatedSerializer(kClass, *serializers.toTypedArray())
            }
            return serializer
        }

        @JvmStatic
        suspend fun readToBuffer(input: BufferedInput): DataBuffer {
            // use closes the input even when the read throws.
            return input.use {
                val buffer = DataBuffer()
                it.source.readInto(buffer)
                buffer
            }
        }

        // Reads a value that escapes into wider fields when the narrower one is all ones.
        @JvmStatic
        fun readVariableBits(reader: BitReader, firstBits: Int, secondBits: Int, thirdBits: Int): Int {
            Checks.checkArgument(maxOf(maxOf(firstBits, secondBits), thirdBits) <= 31)
            val baseMask = (1 shl firstBits) - 1
            val tierOneMask = (1 shl secondBits) - 1
            CheckedMath.add(CheckedMath.add(baseMask, tierOneMask), 1 shl thirdBits)

            if (reader.bitsLeft() < firstBits) return -1

            val baseValue = reader.readBits(firstBits)
            if (baseValue != baseMask) return baseValue
            if (reader.bitsLeft() < secondBits) return -1

            val tierOneValue = reader.readBits(secondBits)
            var value = baseValue + tierOneValue
            if (tierOneValue != tierOneMask) return value
            if (reader.bitsLeft() < thirdBits) return -1

            return value + reader.readBits(thirdBits)
        }

        @JvmStatic
        fun rememberProducedState(
            key: StateKey,
            scope: StateScope,
            initial: Any,
            fallback: () -> Any?,
            producer: Function2<*, *, *>,
            composer: ComposerScope,
        ): MutableValueState {
            composer.consume(LocalProviders.ownerFactory) as OwnerFactory
            val owner = OwnerFactory.current(composer)
            val invalid = composer.changed(key) or composer.changed(scope) or composer.changed(initial) or
                composer.changed(owner)
            var remembered = composer.rememberedValue()
            // Recomputed when any key, the scope, the initial value or the owner changes, or
            // nothing is remembered yet; runBlocking blocks the composing thread until the
            // producer finishes.
            if (invalid || remembered === EmptyMarker.value) {
                val task = ProducerTask(producer, owner, null, 18)
                remembered = Helpers.stateOf(runBlocking(EmptyCoroutineContext, task))
                composer.updateRememberedValue(remembered)
            }
            return remembered as MutableValueState
        }

        @JvmStatic
        fun serializerFor(kClass: KClass<*>): TypeSerializer {
            return serializerOrNull(kClass) ?: PlatformSupport.serializerNotFound(kClass)
        }

        @JvmStatic
        fun serializerOrNull(kClass: KClass<*>): TypeSerializer? {
            return SupportFunctions.compiledSerializer(kClass) ?: BuiltinSerializers.byClass[kClass] as TypeSerializer?
        }

        @JvmStatic
        fun serializersForArguments(
            module: SerializerModule,
            types: List<KType>,
            failOnMissing: Boolean,
        ): ArrayList<TypeSerializer>? {
            // With failOnMissing a missing serializer throws; otherwise one missing argument makes
            // the whole result null, never a partial list.
            if (failOnMissing) {
                val result = ArrayList<TypeSerializer>(types.size)
                for (type in types) {
                    val serializer = SerializerResolver.resolve(module, type, true)
                        ?: PlatformSupport.serializerNotFound(PlatformSupport.kClassOf(type))
                    result.add(serializer)
                }
                return result
            }
            val result = ArrayList<TypeSerializer>(types.size)
            for (type in types) {
                val serializer = SerializerResolver.resolve(module, type, false) ?: return null
                result.add(serializer)
            }
            return result
        }

        @JvmStatic
        fun skipHeaderFlags(reader: BitReader) {
            reader.skipBits(3)
            reader.skipBits(8)
            // Both flags are read before either optional field, so the optional skips come after
            // the two flag bits.
            val hasAlpha = reader.readBit()
            val premultiplied = reader.readBit()
            if (hasAlpha) reader.skipBits(5)
            if (premultiplied) reader.skipBits(6)
        }

        @JvmStatic
        fun skipTransformBlock(reader: BitReader) {
            val amendmentId = reader.readBits(2)
            if (amendmentId == 0) {
                reader.skipBits(6)
                return
            }

            // When readVariableBits returns -1 the count becomes 0, so amendment 1 skips nothing
            // and amendment 2 runs no entries.
            val prefixVarintValue = readVariableBits(reader, 5, 8, 16) + 1
            if (amendmentId == 1) {
                reader.skipBits(prefixVarintValue * 7)
                return
            }
            if (amendmentId != 2) return

            val alphaPresentFlag = reader.readBit()
            val shift = if (alphaPresentFlag) 1 else 5
            val width = if (alphaPresentFlag) 7 else 5
            val height = if (alphaPresentFlag) 8 else 6
            var index = 0
            while (index < prefixVarintValue) {
                val hasIdentityScale = reader.readBit()
                val orientation = if (hasIdentityScale) {
                    reader.skipBits(7)
                    0
                } else {
                    if (reader.readBits(2) == 3 && reader.readBits(width) * shift != 0) reader.skipBit()
                    val value = reader.readBits(height) * shift
                    // Values 0 and 180 carry no extra bit here, and they also skip the trailing
                    // flag read below.
                    if (value != 0 && value != 180) reader.skipBit()
                    reader.skipBit()
                    value
                }
                // A flagged entry also covers the following one.
                if (orientation != 0 && orientation != 180 && reader.readBit()) {
                    index++
                }
                index++
            }
        }

        @JvmStatic
        fun withSemantics(modifier: UiModifier): UiModifier {
            return SemanticsModifiers.semantics(modifier, false, SemanticsPropertiesBlock(17))
        }

        @JvmStatic
        fun collectScrollableNodes(node: UiSemanticsNode, depth: Int, sink: ScrollableSink) {
            // Depth-first with an explicit stack; last-in first-out means siblings are visited in
            // reverse order.
            val stack = NodeStack(arrayOfNulls<UiSemanticsNode>(16))
            var children = node.children(false, false, false)
            while (true) {
                stack.addAll(stack.size, children)
                while (true) {
                    var last = stack.size
                    if (last == 0) {
                        return
                    }
                    last--
                    val child = stack.removeAt(last) as UiSemanticsNode
                    val hidden = NodeChecks.isHidden(child)
                    val config = child.config
                    val properties = config.props
                    if (!hidden && !properties.contains(UiSemanticsKeys.hidden)) {
                        val coordinator = child.findCoordinator()
                            ?: throw Messages.stateError("Expected semantics node to have a coordinator.")
                        val bounds = RectRounding.toIntBounds(CoordinateMath.boundsInWindow(coordinator, true))
                        // Nodes with zero-area bounds, and hidden nodes, are dropped together with
                        // their subtrees.
                        if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                            val scrollAction = config.props.get(UiSemanticsActions.scrollBy) as Function2<*, *, *>?
                            val scrollRange = properties.get(UiSemanticsKeys.scrollRange) as ScrollRange?
                            if (scrollAction != null && scrollRange != null &&
                                (scrollRange.maxValue() as Number).toFloat() > 0.0f
                            ) {
                                // A scrollable node (scroll action and positive max range) is
                                // recorded one level deeper, and its subtree is walked with that
                                // depth. Other nodes pass their children on at the current depth.
                                val nextDepth = 1 + depth
                                sink.add(ScrollableNodeInfo(child, nextDepth, bounds, coordinator))
                                collectScrollableNodes(child, nextDepth, sink)
                                continue
                            }
                            children = child.children(false, false, false)
                            break
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun buildJson(builderAction: (JsonSettingsBuilder) -> Unit): CustomJsonFormat? {
            val from = JsonFormat.Default
            val builder = JsonSettingsBuilder()
            val settings = from.settings
            builder.encodeDefaults = settings.encodeDefaults
            builder.prettyPrint = settings.prettyPrint
            builder.ignoreUnknownKeys = settings.ignoreUnknownKeys
            builder.isLenient = settings.isLenient
            val indent = settings.prettyPrintIndent
            builder.coerceInputValues = settings.coerceInputValues
            val classDiscriminator = settings.classDiscriminator
            val discriminatorMode = settings.discriminatorMode
            val useAlternativeNames = settings.useAlternativeNames
            builder.allowSpecialFloats = settings.allowSpecialFloats
            builder.allowStructuredMapKeys = settings.allowStructuredMapKeys
            val module = from.module
            val decodeEnumsCaseInsensitive = settings.decodeEnumsCaseInsensitive
            builderAction(builder)
            // The result keeps Default's indent, class discriminator, discriminator mode,
            // alternative-names and enum case settings; those are not read back from the builder.
            if (indent == "    ") {
                val configuration = JsonSettings(
                    builder.encodeDefaults,
                    builder.ignoreUnknownKeys,
                    builder.isLenient,
                    builder.allowStructuredMapKeys,
                    builder.prettyPrint,
                    indent,
                    builder.coerceInputValues,
                    classDiscriminator,
                    builder.allowSpecialFloats,
                    useAlternativeNames,
                    discriminatorMode,
                    decodeEnumsCaseInsensitive,
                )
                return CustomJsonFormat(configuration, Objects.requireNonNull(module))
            }
            Exceptions.throwIllegalArgument("Indent should not be specified when default printing mode is used")
            return null
        }

        @JvmStatic
        fun renderItem(scope: ItemScope, content: Any?, index: Int, key: Any?, composer: ComposerScope, changed: Int) {
            composer.startRestartGroup(1439843069)
            val dirty = (if (composer.changed(scope)) 4 else 2) or changed or
                (if (composer.changed(content)) 32 else 16) or
                (if (composer.changedInt(index)) 256 else 128) or
                (if (composer.changed(key)) 2048 else 1024)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                (content as ItemContent).render(
                    key,
                    UiSupport.composableLambda(980966366, ItemContentBlock(index, scope, key), composer),
                    composer,
                    48,
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ItemRecomposeBlock(scope, content, index, key, changed)
            }
        }

        @JvmStatic
        fun appendAll(target: ValuesBuilder, source: ValuesBuilder) {
            for (entry in source.entries()) {
                target.appendAll(entry.key, entry.value)
            }
        }

        @JvmStatic
        fun elementTypeInfo(info: TypedValueInfo): TypedValueInfo {
            // Throws for a star-projected first argument, whose KType type is null.
            val elementType = info.type!!.arguments[0].type!!
            return TypedValueInfo(elementType.classifier as KClass<*>, elementType)
        }

        @JvmStatic
        fun checkSpecified(value: Long) {
            // Only bits 32 to 39 are tested; the low 32 float bits play no part.
            if ((value and 0xFF00000000L) == 0L) Logs.fail("Cannot perform operation for Unspecified type.")
        }

        @JvmStatic
        fun requireSameSpecifiedType(a: Long, b: Long) {
            if ((a and 0xFF00000000L) == 0L || (b and 0xFF00000000L) == 0L) {
                Logs.fail("Cannot perform operation for Unspecified type.")
            }
            if (!UnitTypes.isSame(UnitValues.typeOf(a), UnitValues.typeOf(b))) {
                Logs.fail(
                    "Cannot perform operation for " + UnitTypes.describe(UnitValues.typeOf(a)) + " and " +
                        UnitTypes.describe(UnitValues.typeOf(b))
                )
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            Exceptions.throwIndexOutOfBounds(Messages.pair(index, size, "index: ", ", size: "))
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // index == size is accepted here, unlike checkElementIndex.
            if (index >= 0 && index <= size) {
                return
            }
            Exceptions.throwIndexOutOfBounds(Messages.pair(index, size, "index: ", ", size: "))
        }

        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            // Out-of-range bounds are reported before the order check; e.g. from 5, to 3, size 10
            // raises IllegalArgument, while to 11 is an index error.
            if (fromIndex >= 0 && toIndex <= size) {
                if (fromIndex <= toIndex) {
                    return
                }
                Exceptions.throwIllegalArgument(Messages.pair(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
                return
            }
            Failures.indexOutOfRange(size, Messages.triple(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: "))
        }

        // Decodes UTF-8, writing U+FFFD for malformed or out-of-range sequences.
        @JvmStatic
        fun decodeUtf8(bytes: ByteArray, beginIndex: Int, endIndex: Int): String? {
            var index = beginIndex
            if (index >= 0 && endIndex <= bytes.size && index <= endIndex) {
                // One char per input byte is enough: 1 to 3 byte sequences yield one char and 4
                // byte sequences yield two.
                val chars = CharArray(endIndex - index)
                var length = 0
                while (index < endIndex) {
                    val byte0 = bytes[index].toInt()
                    if (byte0 >= 0) {
                        var next = length + 1
                        chars[length] = byte0.toChar()
                        index++
                        while (index < endIndex) {
                            val ascii = bytes[index].toInt()
                            if (ascii < 0) {
                                break
                            }
                            index++
                            chars[next] = ascii.toChar()
                            next++
                        }
                        length = next
                        continue
                    }
                    var next: Int
                    // Lead bytes are signed here: shr 5 == -2 matches 110xxxxx, shr 4 == -2
                    // matches 1110xxxx, and shr 3 == -2 matches 11110xxx. Any other negative byte
                    // is replaced on its own.
                    if (byte0 shr 5 != -2) {
                        if (byte0 shr 4 == -2) {
                            val consumed: Int
                            val third = index + 2
                            if (endIndex <= third) {
                                next = length + 1
                                chars[length] = '\ufffd'
                                val second = index + 1
                                // On a truncated sequence, only the continuation bytes present are
                                // consumed, so the next lead byte is decoded on its own.
                                consumed = if (endIndex > second && (bytes[second].toInt() and 0xc0) == 128) 2 else 1
                            } else {
                                val byte1 = bytes[index + 1].toInt()
                                if ((byte1 and 0xc0) != 128) {
                                    next = length + 1
                                    chars[length] = '\ufffd'
                                    consumed = 1
                                } else {
                                    val byte2 = bytes[third].toInt()
                                    if ((byte2 and 0xc0) != 128) {
                                        next = length + 1
                                        chars[length] = '\ufffd'
                                        consumed = 2
                                    } else {
                                        val codePoint = (byte0 shl 12) xor (byte2 xor 0xfffe1f80.toInt() xor (byte1 shl 6))
                                        // Overlong forms (below 2048) and surrogate code points
                                        // are replaced rather than emitted.
                                        if (codePoint < 2048) {
                                            next = length + 1
                                            chars[length] = '\ufffd'
                                        } else if (55296 <= codePoint && codePoint < 57344) {
                                            next = length + 1
                                            chars[length] = '\ufffd'
                                        } else {
                                            next = length + 1
                                            chars[length] = codePoint.toChar()
                                        }
                                        consumed = 3
                                    }
                                }
                            }
                            index += consumed
                        } else if (byte0 shr 3 != -2) {
                            next = length + 1
                            chars[length] = '\ufffd'
                            index++
                        } else {
                            val consumed: Int
                            val fourth = index + 3
                            if (endIndex <= fourth) {
                                next = length + 1
                                chars[length] = '\ufffd'
                                val second = index + 1
                                if (endIndex <= second || (bytes[second].toInt() and 0xc0) != 128) {
                                    consumed = 1
                                } else {
                                    val third = index + 2
                                    consumed = if (endIndex <= third || (bytes[third].toInt() and 0xc0) != 128) 2 else 3
                                }
                            } else {
                                val byte1 = bytes[index + 1].toInt()
                                if ((byte1 and 0xc0) != 128) {
                                    next = length + 1
                                    chars[length] = '\ufffd'
                                    consumed = 1
                                } else {
                                    val byte2 = bytes[index + 2].toInt()
                                    if ((byte2 and 0xc0) != 128) {
                                        next = length + 1
                                        chars[length] = '\ufffd'
                                        consumed = 2
                                    } else {
                                        val byte3 = bytes[fourth].toInt()
                                        if ((byte3 and 0xc0) == 128) {
                                            val codePoint = (byte0 shl 18) xor
                                                (byte3 xor 0x381f80 xor (byte2 shl 6) xor (byte1 shl 12))
                                            // Rejects values above U+10FFFF, surrogates and
                                            // overlong forms below 65536.
                                            if (codePoint > 1114111) {
                                                next = length + 1
                                                chars[length] = '\ufffd'
                                            } else if (55296 <= codePoint && codePoint < 57344) {
                                                next = length + 1
                                                chars[length] = '\ufffd'
                                            } else if (codePoint < 65536) {
                                                next = length + 1
                                                chars[length] = '\ufffd'
                                            } else {
                                                if (codePoint != 65533) {
                                                    val low = length + 1
                                                    // Surrogate pair example: U+1F600 gives high
                                                    // (0x1F600 ushr 10) + 55232 = 0xD83D and low
                                                    // (0x1F600 and 0x3FF) + 56320 = 0xDE00.
                                                    chars[length] = ((codePoint ushr 10) + 55232).toChar()
                                                    length += 2
                                                    chars[low] = ((codePoint and 0x3ff) + 56320).toChar()
                                                } else {
                                                    chars[length] = '\ufffd'
                                                    length++
                                                }
                                                next = length
                                            }
                                            consumed = 4
                                        } else {
                                            next = length + 1
                                            chars[length] = '\ufffd'
                                            consumed = 3
                                        }
                                    }
                                }
                            }
                            index += consumed
                        }
                    } else {
                        val consumed: Int
                        val second = index + 1
                        if (endIndex <= second) {
                            next = length + 1
                            chars[length] = '\ufffd'
                            consumed = 1
                        } else {
                            val byte1 = bytes[second].toInt()
                            if ((byte1 and 0xc0) != 128) {
                                next = length + 1
                                chars[length] = '\ufffd'
                                consumed = 1
                            } else {
                                val codePoint = (byte0 shl 6) xor (byte1 xor 0xf80)
                                // A two-byte form below 128 is overlong and becomes U+FFFD.
                                if (codePoint < 128) {
                                    next = length + 1
                                    chars[length] = '\ufffd'
                                } else {
                                    chars[length] = codePoint.toChar()
                                    next = length + 1
                                }
                                consumed = 2
                            }
                        }
                        index += consumed
                    }
                    length = next
                }
                return String(chars, 0, length)
            }
            val builder = StringBuilder("size=")
            TextBuilders.appendPair(builder, bytes.size, " beginIndex=", beginIndex, " endIndex=")
            Failures.indexOutOfRangeBuilt(endIndex, builder)
            return null
        }

        @JvmStatic
        fun configurePoolSize() {
            if (System.getProperty("kotlinx.io.pool.size.bytes") == null &&
                System.getProperty("java.vm.name") == "Dalvik" && Runtime.getRuntime().maxMemory() > 10000000L
            ) {
                System.setProperty("kotlinx.io.pool.size.bytes", "2097152")
            }
        }

        @JvmStatic
        fun newUnitState(): MutableValueState {
            return ObservableState(Unit, StatePolicies.neverEqual)
        }

        @JvmStatic
        fun toScaledLong(value: ScaledValue): Long {
            // Only the fraction is rounded, e.g. whole 3, fraction 0.25, scale 1000 gives 3250.
            val whole = value.wholePart().toLong() * value.scale()
            return PlatformSupport.roundToLong(value.fractionPart() * value.scale()) + whole
        }

        @JvmStatic
        fun handleFlushFailure(
            response: FlushResponse,
            limits: DisposableAction,
            batchSize: Int,
            logger: Logger2,
            shouldRetry: Function1<Int, Boolean>,
        ): Boolean {
            val statusCode = response.statusCode

            if (statusCode < 400) {
                logger.info("Flushing failed with $statusCode, let's try again soon.")
                return false
            }

            // Returns false to retry and true only for a non-413 status that shouldRetry rejects.
            // A status below 400 always retries.
            if (statusCode != 413 || batchSize <= 1 || limits.maxBatchSize <= 1) {
                if (shouldRetry(statusCode)) {
                    logger.info("Flushing failed with $statusCode, let's try again soon.")
                    return false
                }
                return true
            }

            // Example: maxBatchSize 100, batchSize 40 gives 20; flushQueueSize 50 halves to 25 and
            // is capped at 20. Both limits stay at least 1, and the queue never exceeds the batch.
            val batchLimit = Math.min(limits.maxBatchSize, batchSize) / 2
            limits.maxBatchSize = if (batchLimit < 1) 1 else batchLimit
            val halvedQueue = limits.flushQueueSize / 2
            val queueLimit = if (halvedQueue <= limits.maxBatchSize) halvedQueue else limits.maxBatchSize
            limits.flushQueueSize = if (queueLimit >= 1) queueLimit else 1
            logger.info("Flushing failed with $statusCode, let's try again with a smaller batch.")
            return false
        }

        @JvmStatic
        fun queryAvcPerformance(secure: Boolean): Int {
            try {
                val builder = FormatBuilder()
                builder.sampleMimeType = MimeTypeUtil.normalize("video/avc")
                val format = TrackFormat(builder)
                val mimeType = format.sampleMimeType
                if (mimeType != null) {
                    val primary = CodecLookup.decoderInfos(mimeType, secure, false)
                    val alternativeMimeType = CodecLookup.alternativeMimeType(format)
                    val alternatives =
                        if (alternativeMimeType == null) ArrayImmutableList.EMPTY
                        else CodecLookup.decoderInfos(alternativeMimeType, secure, false)
                    val listBuilder = ImmutableLists.builder()
                    listBuilder.addAll(primary)
                    listBuilder.addAll(alternatives)
                    val codecs = listBuilder.build()
                    // Primary MIME decoders come before the alternative ones. Returns 2 if a
                    // decoder covers the target point. The first decoder that lists any
                    // performance points but covers none returns 1. No points or a lookup failure
                    // gives 0.
                    for (i in 0 until codecs.count) {
                        val codec = codecs.get(i) as CodecEntry
                        val videoCapabilities = (codecs.get(i) as CodecEntry).capabilities.videoCapabilities
                        if (videoCapabilities != null) {
                            val supportedPerformancePoints = videoCapabilities.supportedPerformancePoints
                            if (supportedPerformancePoints != null && !supportedPerformancePoints.isEmpty()) {
                                PerformancePoints.prepare()
                                val point = PerformancePoints.target()
                                for (j in 0 until supportedPerformancePoints.size) {
                                    if (supportedPerformancePoints[j].covers(point)) {
                                        return 2
                                    }
                                }
                                return 1
                            }
                        }
                    }
                }
            } catch (ignored: CodecQueryException) {
            }
            return 0
        }

        @JvmStatic
        fun toLuminance(bitmap: Bitmap): LuminanceImage {
            val width = bitmap.width
            val height = bitmap.height
            val count = width * height
            val pixels = IntArray(count)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            val luminance = IntArray(count)
            for (index in 0 until count) {
                val pixel = pixels[index]
                val alpha = (pixel ushr 24) and 0xff
                // Weighted grey level, blended towards white by transparency.
                luminance[index] = ((255 - alpha) * 255 +
                    ((pixel and 0xff) * 72 + (((pixel shr 8) and 0xff) * 715 + ((pixel shr 16) and 0xff) * 213)) / 1000 *
                    alpha) / 255
            }
            return LuminanceImage(width, height, luminance)
        }

        @JvmStatic
        fun findLifecycleOwner(view: View): ViewLifecycleOwner? {
            var current: View? = view
            while (current != null) {
                val tag = current.getTag(R.id.view_tree_lifecycle_owner)
                val owner = if (tag is ViewLifecycleOwner) tag else null
                if (owner != null) {
                    return owner
                }
                val parent = SupportFunctions.parentOf(current)
                // The walk stops at the first parent that is not a View.
                current = if (parent is View) parent else null
            }
            return null
        }

        @JvmStatic
        fun lastProgressionElement(start: Int, end: Int, step: Int): Int {
            if (step > 0) {
                if (start < end) {
                    // Remainders are normalised because Kotlin % keeps the dividend's sign.
                    // Example: start 1, end 9, step 3 gives diff (0 - 1) % 3 = -1, then 2, so the
                    // result is 7 (1, 4, 7).
                    val endRemainder = end % step
                    val endMod = if (endRemainder < 0) endRemainder + step else endRemainder
                    val startRemainder = start % step
                    val difference = (endMod - (if (startRemainder < 0) startRemainder + step else startRemainder)) % step
                    return end - (if (difference < 0) difference + step else difference)
                }
            } else {
                if (step >= 0) {
                    Exceptions.throwIllegalArgument("Step is zero.")
                    return 0
                }
                // Example: start 10, end 1, step -3 gives 1 (10, 7, 4, 1). An empty progression
                // returns end unchanged.
                if (start > end) {
                    val negatedStep = -step
                    val startRemainder = start % negatedStep
                    val startMod = if (startRemainder < 0) startRemainder + negatedStep else startRemainder
                    val endRemainder = end % negatedStep
                    val difference =
                        (startMod - (if (endRemainder < 0) endRemainder + negatedStep else endRemainder)) % negatedStep
                    return (if (difference < 0) difference + negatedStep else difference) + end
                }
            }
            return end
        }

        @JvmStatic
        fun doubleToUnitValue(value: Double): Long {
            // hi is 1 shl 32, a bit inside the mask checkSpecified tests, so these values pass as
            // specified.
            return combineFloatBits(value.toFloat(), 4294967296L)
        }

        @JvmStatic
        fun intToUnitValue(value: Int): Long {
            return combineFloatBits(value.toFloat(), 4294967296L)
        }

        @JvmStatic
        fun hasAndroidAttribute(parser: XmlPullParser, name: String): Boolean {
            // Only attributes in the Android resource namespace count.
            return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null
        }
    }
}
