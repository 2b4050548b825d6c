/*
 * Decodes presentation responses with kotlinx.serialization and, when strict decoding fails,
 * repairs the parsed JSON tree against the target descriptor before trying once more.
 * decodeWithRecovery parses the payload into a JsonElement and hands it to sanitizeElement with a
 * fresh RecoveryCounts. It re-decodes the rewritten tree only if at least one value was dropped,
 * emptied or nulled. sanitizeElement walks the tree and the descriptor together recursively. It
 * returns SanitizedValue for a kept or rewritten value and RejectedValue when the parent must
 * decide what to do with it. Each recovery step that fails with a SerializationException rethrows
 * the first one.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.long
import java.util.LinkedHashMap

/**
 * The app's presentation decoding (R8 had merged it into the libraries' switching class, which
 * stands in LibraryPolicyHub): a response that fails to decode is repaired against its descriptor
 * and decoded once more.
 */
class PolicyHub {
    companion object {
        /**
         * Log tag for the single message written after a successful repair.
         */
        @JvmField
        val apiCompatibilityTag: String = "ApiCompatibility"

        // Decodes the payload; on failure repairs the JSON tree against the descriptor and retries once.
        @JvmStatic
        fun decodeWithRecovery(decoderSerializer: DeserializationStrategy<Any?>, payload: String,): Any? {
            // A well-formed payload decodes here, and none of the repair work runs.
            return try {
                PresentationJson.json.decodeFromString(decoderSerializer, payload,)
            } catch (firstError: SerializationException) {
                val json: Json = PresentationJson.json
                // A payload that is not even valid JSON cannot be repaired, so the original decode
                // error is rethrown instead of the parse error.
                val sanitized = try {
                    json.parseToJsonElement(payload,)
                } catch (ignored: SerializationException) {
                    throw firstError
                }
                val counts = RecoveryCounts().apply {
                    dropped = 0
                    emptyLists = 0
                    nullFields = 0
                }
                // The root is checked against the serializer's own descriptor. The same counts
                // object is shared by every recursive call, so nested changes add up here. Counts
                // raised inside a subtree stay raised even when that subtree is later rejected.
                val result = sanitizeElement(
                    element = sanitized,
                    descriptor = decoderSerializer.descriptor,
                    path = "$",
                    counts = counts,
                )
                // A rejected root leaves no tree to decode, for example a top-level object missing
                // a required field that is neither nullable nor a list.
                val recovered = result as? SanitizedValue
                if (recovered == null) {
                    throw firstError
                }
                // With all three counters at zero, every branch kept its value as it was, so the
                // tree is the payload unchanged and the first error is rethrown.
                if (counts.dropped <= 0) {
                    if (counts.emptyLists <= 0) {
                        if (counts.nullFields <= 0) {
                            throw firstError
                        }
                    }
                }
                try {
                    // The log line is written only after the repaired tree decodes, so the
                    // reported counters describe a repair that actually succeeded.
                    val decoded = json.decodeFromJsonElement(decoderSerializer, recovered.value,)
                    KioskLog.log(apiCompatibilityTag, "Recovered presentation response: dropped=${counts.dropped}, empty_lists=${counts.emptyLists}, null_fields=${counts.nullFields}",)
                    decoded
                } catch (ignored: SerializationException) {
                    throw firstError
                }
            }
        }

        // Rewrites a JSON tree so it fits the descriptor, dropping or filling values and counting each change.
        @JvmStatic
        fun sanitizeElement(
            element: JsonElement,
            descriptor: SerialDescriptor,
            path: String,
            counts: RecoveryCounts,
        ): WireResult? {
            val listKind = StructureKind.LIST
            val emptyItems = emptyList<JsonElement>()
            val rejected = RejectedValue
            // index is used only by the class and object branch, to walk the descriptor's
            // elements.
            var index = 0
            // JSON null is handled before any kind check. It is kept for nullable descriptors,
            // turned into an empty array for a non-null list (counted in emptyLists), and
            // otherwise rejected so the caller decides.
            if (element is JsonNull) {
                if (descriptor.isNullable) {
                    return SanitizedValue(element,)
                }
                if (descriptor.kind == listKind) {
                    counts.emptyLists++
                    return SanitizedValue(JsonArray(emptyItems,),)
                }
                return rejected
            }
            // Descriptors of the library's own JsonElement serializers accept any JSON, so those
            // values skip every check and are kept as they are at the end.
            if (!descriptor.serialName.startsWith("kotlinx.serialization.json.", false,)) {
                // A '?' suffix, as on nullable descriptors, is removed, and only the part after
                // the last dot is matched. A name ending in ".CatalogPlacement?" therefore selects
                // the CatalogPlacement rule.
                val serialName = descriptor.serialName.removeSuffix("?")
                val simpleName = serialName.substringAfterLast('.', serialName)
                var scalar: JsonPrimitive? = null
                // For the listed names, the object must carry a string discriminator holding one
                // of the listed values before anything else is checked. A CatalogDiscountSnapshot
                // whose "type" is "coupon" is rejected whole.
                val rule = when (simpleName) {
                    "CatalogCollectionItem" -> {
                        DiscriminatorRule("kind", listOf("bundle", "category", "product"),)
                    }
                    "CatalogPlacement" -> {
                        DiscriminatorRule("kind", listOf("bundle", "collection", "product"),)
                    }
                    "CatalogCollection" -> {
                        DiscriminatorRule("kind", listOf("catalog", "flip", "link"),)
                    }
                    "CatalogEntityPlacement" -> {
                        DiscriminatorRule("kind", listOf("bundle", "product"),)
                    }
                    "CatalogPresentation" -> {
                        DiscriminatorRule("kind", listOf("categories", "sections"),)
                    }
                    "CatalogDiscountSnapshot" -> {
                        DiscriminatorRule("type", listOf("amount", "bundle_fixed_price", "percent"),)
                    }
                    else -> null
                }
                if (rule != null) {
                    val objectNode = element as? JsonObject
                    if (objectNode == null) {
                        return rejected
                    }
                    // A missing field, JSON null, a number or a non-primitive value leaves content
                    // null, which no list contains, so each of those cases is rejected too.
                    val discriminator = objectNode.get(rule.field,) as? JsonPrimitive
                    val stringScalar: JsonPrimitive? = if (discriminator != null && discriminator.isString) discriminator else null
                    val content = stringScalar?.content
                    if (!(rule.allowed as Iterable<*>).contains(content,)) {
                        return rejected
                    }
                }
                val kind = descriptor.kind
                // A primitive descriptor accepts only a JsonPrimitive whose content parses as that
                // kind. A value of any other JSON shape falls through to the rejection at the end.
                if (kind is PrimitiveKind) {
                    val primitive = element as? JsonPrimitive
                    if (primitive != null) {
                        if (kind == PrimitiveKind.BOOLEAN) {
                            if (primitive.booleanOrNull == null) {
                                return rejected
                            }
                        } else if (kind == PrimitiveKind.BYTE) {
                            // intOrNull fails for non-integers and for values beyond Int, and then
                            // the Byte range applies: 100 passes, while 200 and "abc" are
                            // rejected.
                            val intRange = IntRange(-128, 127,)
                            val intOrNull = primitive.intOrNull
                            if (intOrNull == null) {
                                return rejected
                            }
                            val intValue = intOrNull
                            if (!(-128 <= intValue && intValue <= intRange.last)) {
                                return rejected
                            }
                        } else if (kind == PrimitiveKind.SHORT) {
                            // Same two-step check with the Short range, so 40000 is rejected
                            // although it fits in Int.
                            val intRange = IntRange(-32768, 32767,)
                            val intOrNull = primitive.intOrNull
                            if (intOrNull == null) {
                                return rejected
                            }
                            val intValue = intOrNull
                            if (!(-32768 <= intValue && intValue <= intRange.last)) {
                                return rejected
                            }
                        } else if (kind == PrimitiveKind.INT) {
                            if (primitive.intOrNull == null) {
                                return rejected
                            }
                        } else if (kind == PrimitiveKind.LONG) {
                            // primitive.long throws NumberFormatException for content that is not
                            // a whole number in Long range, and that is turned into a rejection
                            // here.
                            val parsed: Any? = try {
                                primitive.long
                            } catch (ignored: NumberFormatException) {
                                null
                            }
                            if (parsed == null) {
                                return rejected
                            }
                        } else if (kind != PrimitiveKind.FLOAT && kind != PrimitiveKind.DOUBLE) {
                            if (kind == PrimitiveKind.CHAR) {
                                if (primitive.content.length != 1) {
                                    return rejected
                                }
                            } else if (kind != PrimitiveKind.STRING) {
                                throw NoWhenBranchMatchedException()
                                return null
                            }
                        } else if (primitive.content.toDoubleOrNull() == null) {
                            return rejected
                        }
                        // Accepted primitives are kept unchanged; nothing is coerced to the
                        // expected type.
                        return SanitizedValue(element,)
                    }
                } else if (kind == SerialKind.ENUM) {
                    if (element is JsonPrimitive) {
                        scalar = element
                    }
                    if (scalar != null && scalar.isString) {
                        val names = 0 until descriptor.elementsCount
                        val iterator = names.iterator()
                        while (iterator.hasNext()) {
                            if (descriptor.getElementName(iterator.nextInt(),) == scalar.content) {
                                return SanitizedValue(element,)
                            }
                        }
                    }
                } else if (kind == listKind) {
                    // The array is rebuilt from sanitized items, with element 0 of the list
                    // descriptor as the item descriptor. Each rejected item is left out and
                    // counted, so [1, "x", 3] for a list of Int becomes [1, 3] with dropped = 1.
                    val arrayNode = element as? JsonArray
                    if (arrayNode != null) {
                        val itemDescriptor = descriptor.getElementDescriptor(0,)
                        val items = mutableListOf<Any?>()
                        val iterator = arrayNode.iterator()
                        var i = 0
                        while (iterator.hasNext()) {
                            val next = iterator.next()
                            val nextIndex = i + 1
                            // The counter is checked before use, so an array longer than Int can
                            // index throws instead of wrapping to a negative index.
                            if (i < 0) {
                                throw ArithmeticException("Index overflow has happened.")
                            }
                            val result = sanitizeElement(
                                element = next as JsonElement,
                                descriptor = itemDescriptor,
                                path = "$path[$i]",
                                counts = counts,
                            )
                            if (result is SanitizedValue) {
                                items.add(result.value,)
                            } else {
                                if (result != rejected) {
                                    throw NoWhenBranchMatchedException()
                                    return null
                                }
                                counts.dropped++
                            }
                            i = nextIndex
                        }
                        // A new array is built even when nothing was dropped. items holds only
                        // JsonElement values, which the cast relies on.
                        return SanitizedValue(JsonArray(items.toList() as List<JsonElement>,),)
                    }
                } else if (kind == StructureKind.MAP) {
                    val objectNode = element as? JsonObject
                    if (objectNode != null) {
                        // Element 1 of a map descriptor describes the values. Keys are copied as
                        // they are, only values are sanitized, and a rejected value removes its
                        // whole entry.
                        val valueDescriptor = descriptor.getElementDescriptor(1,)
                        val builder = LinkedHashMap<String, JsonElement>()
                        for (entry in objectNode.entries) {
                            val key = entry.key as String
                            val result = sanitizeElement(
                                element = entry.value as JsonElement,
                                descriptor = valueDescriptor,
                                path = "$path.$key",
                                counts = counts,
                            )
                            if (result is SanitizedValue) {
                                builder.put(key, result.value,)
                                continue
                            }
                            if (result == rejected) {
                                counts.dropped++
                                continue
                            }
                            throw NoWhenBranchMatchedException()
                            return null
                        }
                        return SanitizedValue(JsonObject(builder,),)
                    }
                } else if (kind != StructureKind.CLASS && kind != StructureKind.OBJECT) {
                    if (kind is PolymorphicKind) {
                        return SanitizedValue(element,)
                    }
                    return SanitizedValue(element,)
                } else {
                    val objectNode = element as? JsonObject
                    if (objectNode != null) {
                        // Starting from a copy of the whole object keeps keys the descriptor does
                        // not name, which PresentationJson ignores on the second decode.
                        val linkedHashMap: MutableMap<String, JsonElement> = LinkedHashMap(objectNode,)
                        val count = descriptor.elementsCount
                        // The loop visits each descriptor element in order and ends only by
                        // returning, either the rebuilt object after the last element or a
                        // rejection.
                        while (true) {
                            if (index >= count) return SanitizedValue(JsonObject(linkedHashMap,),)
                            val elementName = descriptor.getElementName(index,)
                            val childDescriptor = descriptor.getElementDescriptor(index,)
                            val childPath = "$path.$elementName"
                            val child = objectNode.get(elementName,)
                            // A missing optional field stays absent so its default applies. A
                            // missing required field becomes null when nullable or an empty array
                            // when a list, each counted; otherwise the whole object is rejected.
                            if (child == null) {
                                if (!descriptor.isElementOptional(index,)) {
                                    if (childDescriptor.isNullable) {
                                        linkedHashMap.put(elementName, JsonNull,)
                                        counts.nullFields++
                                    } else {
                                        if (childDescriptor.kind != listKind) {
                                            return rejected
                                        }
                                        linkedHashMap.put(elementName, JsonArray(emptyItems,),)
                                        counts.emptyLists++
                                    }
                                }
                            } else {
                                // A rejected field value is removed if optional, nulled if
                                // nullable, or replaced by an empty array if a list. Otherwise
                                // this object is rejected, and its parent then drops, nulls or
                                // rejects it in turn.
                                val result = sanitizeElement(
                                    element = child,
                                    descriptor = childDescriptor,
                                    path = childPath,
                                    counts = counts,
                                )
                                if (result is SanitizedValue) {
                                    linkedHashMap.put(elementName, result.value,)
                                } else {
                                    if (result != rejected) {
                                        throw NoWhenBranchMatchedException()
                                        return null
                                    }
                                    // Removal is counted in nullFields too, so an optional field
                                    // holding an unknown enum name raises nullFields by one when
                                    // it disappears.
                                    if (descriptor.isElementOptional(index,)) {
                                        linkedHashMap.remove(elementName,)
                                        counts.nullFields++
                                    } else if (childDescriptor.isNullable) {
                                        linkedHashMap.put(elementName, JsonNull,)
                                        counts.nullFields++
                                    } else {
                                        if (childDescriptor.kind != listKind) {
                                            return rejected
                                        }
                                        linkedHashMap.put(elementName, JsonArray(emptyItems,),)
                                        counts.emptyLists++
                                    }
                                }
                            }
                            index++
                        }
                    }
                }
            } else {
                return SanitizedValue(element,)
            }
            // Reached by every branch that did not return, such as an array given for a class or a
            // number given for an enum.
            return rejected
        }
    }
}

/** What sanitizeElement makes of a JSON value: the value to keep, or [RejectedValue]. */
sealed interface WireResult

/**
 * Holds the value for the rebuilt tree, which is either the input element itself or a newly built
 * array or object.
 */
class SanitizedValue(@JvmField val value: JsonElement) : WireResult

/**
 * A single shared instance, so parents test results against it with a plain equality check.
 */
object RejectedValue : WireResult

/** How many values a repair dropped, replaced by an empty list, or nulled or removed. */
class RecoveryCounts {
    /**
     * Raised for each list item or map entry left out after its value was rejected.
     */
    var dropped = 0
    /**
     * Raised for each null, missing or rejected value replaced by an empty array.
     */
    var emptyLists = 0
    /**
     * Also raised when a missing required nullable field is filled with null, not only when a bad
     * value is replaced.
     */
    var nullFields = 0
}

/** A discriminator check: the object's [field] must hold one of [allowed]. */
class DiscriminatorRule(val field: String, val allowed: List<String>)

/** The Json presentation responses are decoded with; keys the models do not name pass. */
object PresentationJson {
    /**
     * The first decode and the retry both use this same instance, so a repaired tree is judged by
     * the same rules as the raw payload.
     */
    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }
}
