/*
 * Fetches a company's page JSON and turns its blocks into the kiosk catalog menu. loadCompanyPage
 * checks that the returned company id matches the request, then packs the page's block array with
 * two lookups keyed by media id: object key and dominant color. buildSections walks those blocks
 * with one ContentBlockMapper whose state is shared across the walk: nav ids counted downward, nav
 * entries, used keys and a catalog flag. The result holds the menu items and only those nav
 * entries that some menu item points back to.
 */
package unnamed

import java.util.Collections
import kotlin.reflect.typeOf

/**
 * Types accepted by isSupportedSurface when a node has no "surfaces" array and is not a card.
 */
@JvmField
val blockTypes: Set<String> = setOf(
    "heroes", "section", "catalog", "catalog_category", "product_set",
    "entity", "photo", "slideshow", "paragraph", "button_row"
)

suspend fun loadCompanyPage(
    client: AnalyticsClient, request: CompanyRequest, locale: String
): CompanyPageEnvelope {
    // A blank slug returns EMPTY before any request is made.
    if (request.slug.isBlank()) return CompanyPageEnvelope.EMPTY
    val path = "/companies/" + PathEncoder.encode(request.slug)
    val query = Collections.singletonMap("locale", locale)
    val response: ApiResponse = client.execute { client.get(path, query) }
    val call = response.call
    val kClass = Envelope::class
    // If building the reified type throws, null is passed and readBody gets only the class.
    val kType = try {
        typeOf<Envelope<JsonObject>>()
    } catch (e: Throwable) {
        null
    }
    val envelope = call.readBody(BodyTypeInfo(kClass, kType)) as Envelope<JsonObject>

    val data = envelope.data
    val companyId = request.id
    val company = data["company"] as? JsonObject ?: return CompanyPageEnvelope.EMPTY
    val id = company.getInt("id")
    // A missing id or an id other than request.id yields EMPTY, so a body naming another company
    // is never shown.
    if (id == null || id != companyId) return CompanyPageEnvelope.EMPTY
    val page = data["page"] as? JsonObject ?: return CompanyPageEnvelope.EMPTY
    val blocks = page["blocks"] as? JsonArray ?: return CompanyPageEnvelope.EMPTY
    // Missing media is not fatal, unlike missing company, page or blocks; it just leaves both
    // lookups empty.
    val media: Map<String, JsonElement> = page["media"] as? JsonObject ?: emptyMap()

    // Media id -> object key, skipping entries without a usable key.
    val mediaKeys = media.mapNotNull { (key, value) ->
        val objectKey = (value as? JsonObject)?.getString("object_key")?.takeIf { it.isNotBlank() }
        // Example: media {"7": {"object_key": "a.jpg"}} gives mediaKeys {"7": "a.jpg"}, while a
        // blank object_key drops id 7 here. Dominant colors below are kept even when blank.
        objectKey?.let { key to it }
    }.toMap()
    // Media id -> dominant color.
    val dominantColors = media.mapNotNull { (key, value) ->
        (value as? JsonObject)?.getString("dominant_color")?.let { key to it }
    }.toMap()
    return CompanyPageEnvelope(blocks, mediaKeys, dominantColors)
}

fun buildSections(state: KioskCatalogUiState, envelope: CompanyPageEnvelope): CatalogResult {
    val blocks = envelope.blocks.content
    val selection = state.selection ?: return CatalogResult.EMPTY
    // No selection, no blocks or a selection whose id is "sections" all give EMPTY.
    if (blocks.isEmpty() || selection.id == "sections") return CatalogResult.EMPTY

    // One mapper serves every block, so nav ids, nav entries and used keys accumulate across the
    // whole page in block order.
    val mapper = ContentBlockMapper(state, selection, envelope.mediaKeys)
    val sections: List<CatalogItem> = blocks
        .flatMap { block ->
            (block as? JsonObject)?.let { node ->
                if (!node.isSupportedSurface()) {
                    // Non-object blocks become null and then an empty list through orEmpty below.
                    emptyList()
                } else when (node.getString("type")) {
                    "section" -> {
                        // A section without a string id is dropped along with all its children.
                        val sectionId = node.getString("id")
                        if (sectionId != null) {
                            val nav = node.getString("nav")?.takeIf { it.isNotBlank() }
                            // Post-decrement: this section takes the current nextNavId and the
                            // next nav section gets one less. The id is used up even if the
                            // section ends empty and gets no nav entry.
                            val navId = if (nav != null) mapper.nextNavId-- else null
                            val children: List<CatalogItem> = node.getArrayOrEmpty("blocks").content
                                .flatMap { child ->
                                    val childNode = child as? JsonObject
                                    if (childNode == null || !childNode.isSupportedSurface()) {
                                        emptyList()
                                    } else if (childNode.getString("type") == "section") {
                                        // Nested sections get the parent's navId rather than one
                                        // of their own.
                                        mapper.mapSection(childNode, navId)
                                    } else {
                                        mapper.mapBlock(childNode, navId)
                                    }
                                }
                            // A section whose children all map to nothing is dropped, heading
                            // included. This also keeps the all check below from passing on an
                            // empty list.
                            if (children.isNotEmpty()) {
                                if (nav != null && navId != null) {
                                    mapper.navEntries.add(NavEntry(navId, nav))
                                }
                                val eyebrow = node.getString("eyebrow")?.takeIf { it.isNotBlank() }
                                val title = node.getString("title")?.takeIf { it.isNotBlank() }
                                val subtitle = node.getString("subtitle")?.takeIf { it.isNotBlank() }
                                val background = node["background"] as? JsonObject
                                // A background counts only with a string color or a media_id found
                                // in mediaKeys. For example, {"media_id": 7} counts only if
                                // mediaKeys has "7".
                                val hasBackground = if (background != null) {
                                    background.getString("color") != null ||
                                        background.getInt("media_id")?.let { mapper.mediaKeys[it.toString()] } != null
                                } else {
                                    false
                                }
                                // A section with a background that holds only media, text and buttons becomes a story.
                                val storyContent = children.all {
                                    it is PhotoItem || it is SlideshowItem || it is ParagraphItem || it is ButtonRowItem
                                }
                                if (hasBackground && storyContent) {
                                    // Images keep child order; a slideshow adds all of its images
                                    // in place.
                                    val media = children.flatMap { item ->
                                        when (item) {
                                            is PhotoItem -> listOf(item.image)
                                            is SlideshowItem -> item.images
                                            else -> emptyList()
                                        }
                                    }
                                    val key = mapper.uniqueKey("story-$sectionId")
                                    val paragraphs = children.filterIsInstance<ParagraphItem>().map { it.text }
                                    val buttons = children.filterIsInstance<ButtonRowItem>().map { it.buttons }
                                    listOf(StoryItem(key, navId, eyebrow, title, subtitle, paragraphs, media, buttons, sectionId))
                                } else {
                                    // A heading is emitted only if at least one of eyebrow, title
                                    // or subtitle is non-blank.
                                    val heading = if (eyebrow == null && title == null && subtitle == null) {
                                        null
                                    } else {
                                        HeadingItem(
                                            mapper.uniqueKey("heading-$sectionId"), navId, eyebrow, title, subtitle,
                                            HeadingKind.SECTION, sectionId
                                        )
                                    }
                                    listOfNotNull(heading) + children
                                }
                            } else {
                                emptyList()
                            }
                        } else {
                            emptyList()
                        }
                    }
                    "catalog" -> {
                        // Set even when no category passes the filter. A page without any catalog
                        // block gives EMPTY at the check after the walk.
                        mapper.hasCatalog = true
                        // A missing include list means every category, and a missing exclude list
                        // excludes none. Non-integer ids in either list are ignored.
                        val include = (node["include_category_ids"] as? JsonArray)?.toIntList()
                        val exclude = (node["exclude_category_ids"] as? JsonArray)?.toIntList() ?: emptyList()
                        mapper.categories.mapNotNull { entry ->
                            val category = entry.category
                            val categoryId = category.id
                            // Category -1000 is skipped here and appended once after the walk.
                            if (categoryId != -1000 && (include == null || categoryId in include) && categoryId !in exclude) {
                                val key = "category-$categoryId"
                                // add returns false for a key already used, so a category matched
                                // by two catalog blocks appears only under the first.
                                if (mapper.usedKeys.add(key)) {
                                    mapper.navEntries.add(NavEntry(categoryId, category.name))
                                    CategoryItem(key, categoryId, entry, true, key)
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        }
                    }
                    else -> mapper.mapBlock(node, null)
                }
            }.orEmpty()
        }
    // Everything built above is discarded when no catalog block was seen.
    if (!mapper.hasCatalog) return CatalogResult.EMPTY

    // The category with id -1000 is always listed last.
    val category = mapper.categoriesById[-1000]
        ?.let {
            // Its nav entry is added only when categoriesById holds -1000.
            mapper.navEntries.add(NavEntry(-1000, it.category.name))
            listOf(CategoryItem("category--1000", -1000, it, true, "category--1000"))
        }
        .orEmpty()
    val menu = sections + category
    // Keeps insertion order and drops entries whose id no menu item reports through sectionId().
    val visibleCategoryIds = mapper.navEntries.filter { entry -> menu.any { it.sectionId() == entry.id } }

    return CatalogResult(visibleCategoryIds, menu)
}

/**
 * A "surfaces" array alone decides: true only if it holds the string "kiosk". Without it, a card
 * passes unless its target kind is url, flip or company. A card with no target passes, since null
 * is not in that list.
 */
fun JsonObject.isSupportedSurface(): Boolean {
    (this["surfaces"] as? JsonArray)?.let {
        return it.content.any { value -> (value as? JsonPrimitive)?.content == "kiosk" }
    }
    val type = getString("type")
    if (type == "card") {
        val target = this["target"] as? JsonObject
        return target?.getString("kind") !in listOf("url", "flip", "company")
    }
    return type in blockTypes
}

/**
 * Numbers and booleans give null; only JSON string primitives are returned.
 */
fun JsonObject.getString(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content

/**
 * Null for a missing key, a non-primitive, or content that does not parse as an Int.
 */
fun JsonObject.getInt(key: String): Int? = (this[key] as? JsonPrimitive)?.intOrNull

/**
 * Missing or non-array values read as an empty array, so callers can iterate without null checks.
 */
fun JsonObject.getArrayOrEmpty(key: String): JsonArray = this[key] as? JsonArray ?: JsonArray(emptyList())

/**
 * Elements that are not integers are skipped. For example, [1, "x", 3] gives [1, 3].
 */
fun JsonArray.toIntList(): ArrayList<Int> = content.mapNotNullTo(ArrayList()) { (it as? JsonPrimitive)?.intOrNull }
