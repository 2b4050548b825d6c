/*
 * Converts JSON content sections into a flat list of screen blocks such as product sets, cards,
 * slideshows, photos, button rows, category listings and paragraphs. parseSection walks a
 * section's blocks, recursing into nested sections and passing every other supported block to
 * parseBlock. parseBlock resolves items through resolveItem, media ids through mediaUrls and
 * categories through the two lookup maps built in the constructor. Block ids pass through
 * uniqueId, which records them in usedIds, and every emitted item takes a fresh negative id from
 * nextItemId. Both persist across calls, so ids stay distinct over everything one mapper produces.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class ContentBlockMapper {
    public final KioskCatalogUiState source;
    public final Floor repository;
    /**
     * Keyed by the media id written as a decimal string, matching the String.valueOf lookups
     * below. Values are image URLs, which are given a "large" size through DateFormatter2.withSize
     * before use.
     */
    public final Map mediaUrls;
    public final ArrayList blocks;
    public final List sections;
    /**
     * Sections from source.menuItems keyed by their category id. catalog_category blocks prefer
     * these over repository categories. If two sections share an id, the later one replaces the
     * earlier value.
     */
    public final LinkedHashMap sectionsById;
    /**
     * Repository categories keyed by id. They serve as the fallback for catalog_category blocks
     * and decide whether a category target is valid.
     */
    public final LinkedHashMap categoriesById;
    /**
     * Every block id that uniqueId has handed out, which is how repeated ids get numbered
     * suffixes.
     */
    public final LinkedHashSet usedIds;
    public int lastId;
    /**
     * Starts at -1000000 and only counts down, so every id made here is negative: the first item
     * gets -1000000, the next -1000001, and so on.
     */
    public int nextItemId;
    public boolean closed;

    public ContentBlockMapper(KioskCatalogUiState source, Floor repository, Map mediaUrls) {
        this.source = source;
        this.repository = repository;
        this.mediaUrls = mediaUrls;
        this.blocks = new ArrayList();
        this.lastId = -1;
        this.sections = source.menuItems;
        // The capacity is derived from the section list and is never below 16.
        int l = MapCapacity.forSize(l51.l0(sections, 10));
        if (l < 16) {
            l = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(l);
        for (Object element : sections) {
            Object it = element;
            CatalogCategory category = ((CatalogSection) it).category;
            linkedHashMap.put(category.id, it);
        }
        sectionsById = linkedHashMap;
        List productSections = this.repository.categories;
        l = MapCapacity.forSize(l51.l0(productSections, 10));
        if (l < 16) {
            l = 16;
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(l);
        for (Object element : productSections) {
            Object it = element;
            CatalogCategory category = (CatalogCategory) it;
            linkedHashMap2.put(category.id, it);
        }
        categoriesById = linkedHashMap2;
        usedIds = new LinkedHashSet();
        nextItemId = -1000000;
    }

    /**
     * Returns null when id is missing, when kind is neither product nor bundle, or when the
     * repository has no such entity. Only a successful lookup uses up an id from nextItemId, taken
     * by post-decrement.
     */
    public final CatalogItem resolveItem(kd3 json) {
        Integer entityId = ContentSectionsKt.getInt(json, "id");
        if (entityId == null) {
            return null;
        }
        String kind = ContentSectionsKt.getString(json, "kind");
        if (Intrinsics.areEqual(kind, "product")) {
            Table product = repository.findProduct(entityId.intValue());
            if (product != null) {
                // A product item carries the Table and a null bundle; the bundle branch below is
                // the mirror image.
                return new CatalogItem(nextItemId--, "product", entityId.intValue(), null, product, null, null, s42.X);
            }
        } else if (Intrinsics.areEqual(kind, "bundle")) {
            Number number = entityId;
            Map bundles = repository.bundlesById();
            // Bundles are looked up by the boxed entity id in the map that bundlesById returns.
            ProductBundle bundle = (ProductBundle) bundles.get(number);
            if (bundle != null) {
                return new CatalogItem(nextItemId--, "bundle", entityId.intValue(), null, null, bundle, null, s42.X);
            }
        }
        return null;
    }

    public final CatalogItem withNewId(CatalogItem item) {
        // Copies every field except id, so an item placed in several blocks gets a distinct id
        // each time.
        return new CatalogItem(nextItemId--, item.kind, item.entityId, item.label, item.product, item.bundle, item.option, item.attributes);
    }

    /**
     * Returns a one-element list holding the block, or r42.X when id or type is missing, the type
     * is unknown or the block has nothing usable. uniqueId is called only once a block is certain
     * to be built, so rejected blocks reserve no id.
     */
    public final List parseBlock(kd3 json, Integer sectionId) {
        String blockId = ContentSectionsKt.getString(json, "id");
        if (blockId == null) {
            return r42.X;
        }
        String type = ContentSectionsKt.getString(json, "type");
        if (type == null) {
            return r42.X;
        }
        // The switch picks a case by String hash and each case confirms with equals. An unknown
        // type or a hash collision therefore reaches break and the final r42.X.
        switch (type.hashCode()) {
            case -1491293934:
                if (type.equals("product_set")) {
                    xb3 items = ContentSectionsKt.getArrayOrEmpty(json, "items");
                    ArrayList productItems = new ArrayList();
                    // Entries that are not JSON objects, or that resolveItem cannot resolve, are
                    // skipped. If none remain, the block is dropped.
                    for (Iterator iterator = items.X.iterator(); iterator.hasNext(); ) {
                        Object element = iterator.next();
                        kd3 entityJson = (element instanceof kd3) ? (kd3) element : null;
                        CatalogItem entity = entityJson != null ? resolveItem(entityJson) : null;
                        if (entity != null) {
                            productItems.add(entity);
                        }
                    }
                    if (productItems.isEmpty()) {
                        return r42.X;
                    }
                    String layoutStr = ContentSectionsKt.getString(json, "layout");
                    // Layout "carousel" and "list" map to their own layouts; any other value,
                    // including a missing one, becomes GRID.
                    ProductLayout layout = Intrinsics.areEqual(layoutStr, "carousel") ? ProductLayout.CAROUSEL :
                                 Intrinsics.areEqual(layoutStr, "list") ? ProductLayout.LIST :
                                 ProductLayout.GRID;
                    String uniqueBlockId = uniqueId(blockId);
                    String heading = ContentSectionsKt.getString(json, "title");
                    // A missing title, or one that dc8.N0 flags, leaves the block without a
                    // heading.
                    if (heading == null || StringsKt.isBlank(heading)) {
                        heading = null;
                    }
                    return CollectionsKt.listOf(new ProductSetBlock(uniqueBlockId, sectionId, heading, layout, productItems));
                }
                break;
            case -1298275357:
                if (type.equals("entity")) {
                    Object item = json.get("item");
                    kd3 itemObject = item instanceof kd3 ? (kd3) item : null;
                    if (itemObject == null) {
                        break;
                    }
                    CatalogItem entity = resolveItem(itemObject);
                    if (entity == null) {
                        break;
                    }
                    // Display "feature" gives a FeaturedItemBlock. Any other or missing value
                    // wraps the single item in a GRID product set with no heading.
                    boolean feature = Intrinsics.areEqual(ContentSectionsKt.getString(json, "display"), "feature");
                    return feature ? CollectionsKt.listOf(new FeaturedItemBlock(uniqueId(blockId), sectionId, entity)) :
                           CollectionsKt.listOf(new ProductSetBlock(uniqueId(blockId), sectionId, null, ProductLayout.GRID, CollectionsKt.listOf(entity)));
                }
                break;
            case -795551698:
                if (type.equals("slideshow")) {
                    xb3 items = ContentSectionsKt.getArrayOrEmpty(json, "items");
                    ArrayList slides = new ArrayList();
                    for (Iterator iterator = items.X.iterator(); iterator.hasNext(); ) {
                        Object element = iterator.next();
                        kd3 mediaItem = (element instanceof kd3) ? (kd3) element : null;
                        CaptionedImage slide = null;
                        if (mediaItem != null) {
                            Number mediaId = ContentSectionsKt.getInt(mediaItem, "media_id");
                            // A slide needs a media_id that mediaUrls knows, and its caption may
                            // be null. Items failing this are skipped.
                            String rawUrl = mediaId != null ? (String) mediaUrls.get(String.valueOf(mediaId.intValue())) : null;
                            String slideUrl = rawUrl != null ? DateFormatter2.withSize(rawUrl, "large") : null;
                            if (slideUrl != null) {
                                String caption = ContentSectionsKt.getString(mediaItem, "caption");
                                slide = new CaptionedImage(slideUrl, caption);
                            }
                        }
                        if (slide != null) {
                            slides.add(slide);
                        }
                    }
                    if (slides.isEmpty()) {
                        return r42.X;
                    }
                    // SlideshowBlock takes sectionId before the block id, unlike most block
                    // constructors here.
                    return CollectionsKt.listOf(new SlideshowBlock(sectionId, uniqueId(blockId), slides));
                }
                break;
            case 3046160:
                if (type.equals("card")) {
                    Object target = json.get("target");
                    kd3 targetObject = target instanceof kd3 ? (kd3) target : null;
                    if (targetObject == null) {
                        break;
                    }
                    // A card needs a target object that parseTarget accepts, plus a title; without
                    // either it is dropped.
                    NavigationTarget navTarget = parseTarget(targetObject);
                    if (navTarget == null) {
                        break;
                    }
                    String title = ContentSectionsKt.getString(json, "title");
                    if (title == null) {
                        break;
                    }
                    Number productId = ContentSectionsKt.getInt(json, "cover_product_id");
                    Table coverProduct = productId != null ? repository.findProduct(productId.intValue()) : null;
                    Number mediaId = ContentSectionsKt.getInt(json, "media_id");
                    String imageUrl = mediaId != null ? (String) mediaUrls.get(String.valueOf(mediaId.intValue())) : null;
                    // The image is chosen in order: the media_id URL first, otherwise the cover
                    // product's primary image unless dc8.N0 flags its URL, otherwise none.
                    // Example: with no media_id, a cover_product_id of 7 that names a product with
                    // an image yields that image URL at large size.
                    if (imageUrl != null) {
                        imageUrl = DateFormatter2.withSize(imageUrl, "large");
                    } else if (coverProduct != null) {
                        String coverUrl = Geometry.primaryImage(coverProduct).url;
                        if (StringsKt.isBlank(coverUrl)) {
                            coverUrl = null;
                        }
                        imageUrl = coverUrl != null ? DateFormatter2.withSize(coverUrl, "large") : null;
                    } else {
                        imageUrl = null;
                    }
                    String uniqueBlockId = uniqueId(blockId);
                    String desc = ContentSectionsKt.getString(json, "description");
                    if (desc == null || StringsKt.isBlank(desc)) {
                        desc = null;
                    }
                    // The sixth argument is true for every display value except "row", including a
                    // missing one.
                    return CollectionsKt.listOf(new CardBlock(uniqueBlockId, sectionId, title, desc,
                            imageUrl, !Intrinsics.areEqual(ContentSectionsKt.getString(json, "display"), "row"), navTarget));
                }
                break;
            case 106642994:
                if (type.equals("photo")) {
                    Number mediaId = ContentSectionsKt.getInt(json, "media_id");
                    if (mediaId == null) {
                        break;
                    }
                    // A photo needs both a media_id and a URL for it in mediaUrls; the caption is
                    // optional.
                    String imageUrl = (String) mediaUrls.get(String.valueOf(mediaId.intValue()));
                    if (imageUrl == null) {
                        break;
                    }
                    String largeUrl = DateFormatter2.withSize(imageUrl, "large");
                    String uniqueBlockId = uniqueId(blockId);
                    String caption = ContentSectionsKt.getString(json, "caption");
                    CaptionedImage photo = new CaptionedImage(largeUrl, caption);
                    return CollectionsKt.listOf(new PhotoBlock(uniqueBlockId, sectionId, photo));
                }
                break;
            case 358885197:
                if (type.equals("button_row")) {
                    xb3 buttons = ContentSectionsKt.getArrayOrEmpty(json, "buttons");
                    ArrayList btnList = new ArrayList();
                    for (Iterator iterator = buttons.X.iterator(); iterator.hasNext(); ) {
                        Object element = iterator.next();
                        kd3 buttonJson = (element instanceof kd3) ? (kd3) element : null;
                        ButtonItem navButton = null;
                        if (buttonJson != null) {
                            String text = ContentSectionsKt.getString(buttonJson, "text");
                            // A button needs text that dc8.N0 does not flag. Style "primary" marks
                            // it as primary. A missing or rejected target still keeps the button,
                            // with a null target.
                            if (text != null && !StringsKt.isBlank(text)) {
                                String style = ContentSectionsKt.getString(buttonJson, "style");
                                boolean primary = Intrinsics.areEqual(style, "primary");
                                Object btnTarget = buttonJson.get("target");
                                kd3 btnTargetObject = btnTarget instanceof kd3 ? (kd3) btnTarget : null;
                                NavigationTarget btnNavTarget = btnTargetObject != null ? parseTarget(btnTargetObject) : null;
                                navButton = new ButtonItem(text, primary, btnNavTarget);
                            }
                        }
                        if (navButton != null) {
                            btnList.add(navButton);
                        }
                    }
                    if (btnList.isEmpty()) {
                        return r42.X;
                    }
                    // ButtonRowBlock, like SlideshowBlock, takes sectionId first.
                    return CollectionsKt.listOf(new ButtonRowBlock(sectionId, uniqueId(blockId), btnList));
                }
                break;
            case 532716132:
                if (type.equals("catalog_category")) {
                    Integer catId = ContentSectionsKt.getInt(json, "category_id");
                    if (catId == null) {
                        break;
                    }
                    CatalogSection catSection = null;
                    // A section from source wins over a repository category with the same id.
                    CatalogSection creatorSection = (CatalogSection) sectionsById.get(catId);
                    if (creatorSection != null) {
                        List items = creatorSection.items;
                        ArrayList idReplacedItems = new ArrayList(l51.l0(items, 10));
                        for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                            // Items are copied with fresh ids, but the selected item is found by
                            // its index in the original list and then taken from the copies at
                            // that index.
                            idReplacedItems.add(withNewId((CatalogItem) iterator.next()));
                        }
                        // idx is the position of the item whose id matches
                        // creatorSection.selected, or -1 when there is no selection or no match.
                        // Example: original ids 5, 8, 9 with selected id 8 give idx 1, so the copy
                        // of the second item becomes the selection.
                        int idx = 0;
                        Iterator iterator = items.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                idx = -1;
                                break;
                            }
                            CatalogItem current = (CatalogItem) iterator.next();
                            CatalogItem localDefault = creatorSection.selected;
                            if (localDefault != null && current.id == localDefault.id) {
                                break;
                            }
                            idx++;
                        }
                        CatalogItem remapped = (CatalogItem) j51.D0(idx, idReplacedItems);
                        CatalogCategory category = creatorSection.category;
                        catSection = new CatalogSection(category, idReplacedItems, remapped);
                    } else {
                        CatalogCategory catProduct = (CatalogCategory) categoriesById.get(catId);
                        if (catProduct != null) {
                            List rawProducts = CatalogQueries.getSectionProducts(repository,
                                    catId.intValue());
                            List visibleProducts = rawProducts;
                            // When comingLaterEnabled is set, items whose product or bundle is
                            // unavailable are hidden; items with neither are kept.
                            if (source.comingLaterEnabled) {
                                ArrayList predicate = new ArrayList();
                                for (Iterator iterator = rawProducts.iterator(); iterator.hasNext(); ) {
                                    Object element = iterator.next();
                                    CatalogItem predicateItem = (CatalogItem) element;
                                    Table trait = predicateItem.product;
                                    if (trait != null && !trait.isAvailable) {
                                        continue;
                                    }
                                    ProductBundle bundle = predicateItem.bundle;
                                    if (bundle != null && !bundle.isAvailable) {
                                        continue;
                                    }
                                    ((List) predicate).add(element);
                                }
                                visibleProducts = predicate;
                            }
                            // A repository category with no visible items yields no block. Its
                            // section never has a selection.
                            if (!visibleProducts.isEmpty()) {
                                ArrayList idReplacedItems = new ArrayList(l51.l0(visibleProducts, 10));
                                for (Iterator iterator = visibleProducts.iterator(); iterator.hasNext(); ) {
                                    idReplacedItems.add(withNewId((CatalogItem) iterator.next()));
                                }
                                catSection = new CatalogSection(catProduct, idReplacedItems, null);
                            }
                        }
                    }
                    if (catSection == null) {
                        break;
                    }
                    String uniqueBlockId = uniqueId(blockId);
                    boolean hideHeading = false;
                    // The heading is hidden only when "heading" is a JSON primitive whose value
                    // vb8.b reads as Boolean.FALSE. An absent heading, or any other value, shows
                    // it.
                    Object element = json.get("heading");
                    qd3 primitive = element instanceof qd3 ? (qd3) element : null;
                    if (primitive != null) {
                        m63 jsonDefaults = JsonPrimitiveFactory.defaultInstance;
                        hideHeading = Intrinsics.areEqual(vb8.b(primitive.a()), Boolean.FALSE);
                    }
                    // The anchor id is built with the same JsonHelper.prefixed call as the
                    // category case in parseTarget, so category targets point at this block.
                    return CollectionsKt.listOf(new CategoryBlock(uniqueBlockId, sectionId, catSection, !hideHeading, DataClassHelpers.withPrefix(catId.intValue(), "category-")));
                }
                break;
            case 1949288814:
                if (type.equals("paragraph")) {
                    // A missing text, or one that dc8.N0 flags, yields no paragraph.
                    String para = ContentSectionsKt.getString(json, "text");
                    if (para == null) {
                        return r42.X;
                    }
                    if (StringsKt.isBlank(para)) {
                        para = null;
                    }
                    if (para == null) {
                        return r42.X;
                    }
                    return CollectionsKt.listOf(new ParagraphBlock(uniqueId(blockId), para, sectionId));
                }
                break;
        }
        return r42.X;
    }

    /**
     * Requires a string id. Returns r42.X when the id is absent or when no child produced blocks,
     * so an empty section never yields a lone heading.
     */
    public final List parseSection(kd3 json, Integer sectionId) {
        String sectionIdString = ContentSectionsKt.getString(json, "id");
        if (sectionIdString == null) {
            return r42.X;
        }
        xb3 blocks = ContentSectionsKt.getArrayOrEmpty(json, "blocks");
        ArrayList contentItems = new ArrayList();
        for (Iterator iterator = blocks.X.iterator(); iterator.hasNext(); ) {
            Object element = iterator.next();
            kd3 blockObj = (element instanceof kd3) ? (kd3) element : null;
            List nestedBlock;
            // Children that are not objects, or that fail isSupportedSurface, contribute nothing.
            // Nested "section" children recurse with the same sectionId rather than a new one, and
            // their blocks are flattened into this list.
            if (blockObj == null || !ContentSectionsKt.isSupportedSurface(blockObj)) {
                nestedBlock = r42.X;
            } else if (Intrinsics.areEqual(ContentSectionsKt.getString(blockObj, "type"), "section")) {
                nestedBlock = parseSection(blockObj, sectionId);
            } else {
                nestedBlock = parseBlock(blockObj, sectionId);
            }
            j51.q0(contentItems, nestedBlock);
        }
        if (contentItems.isEmpty()) {
            return r42.X;
        }
        String sectionTitle = ContentSectionsKt.getString(json, "title");
        if (sectionTitle != null && !StringsKt.isBlank(sectionTitle)) {
            // The heading id is "heading-" plus the section id, made unique only after the child
            // ids are reserved. For example, section "faq" gets "heading-faq", or "heading-faq-2"
            // if that is taken. j51.P0 is given the heading list first.
            HeadingBlock heading = new HeadingBlock(uniqueId("heading-" + sectionIdString), sectionId, null, sectionTitle, null, HeadingLevel.NESTED, sectionIdString);
            return j51.P0(CollectionsKt.listOf(heading), contentItems);
        }
        return contentItems;
    }

    /**
     * Returns null for a missing or unknown kind, and whenever the referenced item cannot be
     * found.
     */
    public final NavigationTarget parseTarget(kd3 json) {
        String kind = ContentSectionsKt.getString(json, "kind");
        if (kind == null) {
            return null;
        }
        switch (kind.hashCode()) {
            case -1413299531:
                if (kind.equals("anchor")) {
                    // Anchor targets carry block_id exactly as written in the JSON.
                    String target = ContentSectionsKt.getString(json, "block_id");
                    return target != null ? new AnchorTarget(target) : null;
                }
                break;
            case -309474065:
                if (kind.equals("product")) {
                    Number productId = ContentSectionsKt.getInt(json, "product_id");
                    Table product = productId != null ? repository.findProduct(productId.intValue()) : null;
                    // A product target also needs the product to be available.
                    return product != null && product.isAvailable ? new ProductTarget(product.id) : null;
                }
                break;
            case 50511102:
                if (kind.equals("category")) {
                    Number categoryId = ContentSectionsKt.getInt(json, "category_id");
                    // A category target needs the id in categoriesById, meaning a repository
                    // category. A category known only from source sections gives null.
                    return categoryId != null ?
                            (categoriesById.containsKey(categoryId.intValue()) ?
                                    new AnchorTarget(DataClassHelpers.withPrefix(categoryId.intValue(), "category-")) : null) : null;
                }
                break;
        }
        return null;
    }

    /**
     * Tries rawId, then rawId-2, rawId-3 and so on until usedIds accepts one, which then stays
     * reserved. Example: "hero" twice gives "hero" then "hero-2"; if the JSON already used
     * "hero-2", the second "hero" becomes "hero-3".
     */
    public final String uniqueId(String rawId) {
        String candidate = rawId;
        for (int i = 2; !usedIds.add(candidate); i++) {
            candidate = rawId + "-" + i;
        }
        return candidate;
    }
}
