package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable renderers for upsale product cards and their check badges. Both functions fold
 * per-argument flags into 3-bit slots of an int, starting at bit 1, and skip their body when every
 * slot reports no change.
 */
public abstract class ProductBadges {
    /**
     * Passed through qn2.y for the image box of a card that has no card background.
     */
    public static final s76 smallIconSize = t76.b(22.0F);
    /**
     * Passed through qn2.y for the card background when cardBackgroundColor is set.
     */
    public static final s76 largeIconSize = t76.b(24.0F);

    /**
     * Draws a 34-unit badge holding either jo5.a, when unchecked is true, or a 16-unit icon.
     * isToggle chooses the icon and its description. Slot order in changed is isToggle, unchecked,
     * isSelected, backgroundColor, contentColor, onClick.
     */
    public static final void renderBadge(final boolean isToggle, final boolean unchecked, final boolean isSelected, final long backgroundColor, final long contentColor, final Function0 onClick, b42 composer, final int changed) {
        int dirty;
        composer.b0(-929942659);
        // A slot already set by the caller is kept as is. Otherwise the composer check writes 4 or
        // 2 into slot 0, and the same pattern repeats shifted by 3 bits for each later argument.
        if((changed & 6) == 0) {
            dirty = (composer.g(isToggle) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if((changed & 0x30) == 0) {
            dirty |= composer.g(unchecked) ? 32 : 16;
        }
        if((changed & 0x180) == 0) {
            dirty |= composer.g(isSelected) ? 256 : 128;
        }
        if((changed & 0xC00) == 0) {
            dirty |= composer.e(backgroundColor) ? 2048 : 1024;
        }
        if((changed & 0x6000) == 0) {
            dirty |= composer.e(contentColor) ? 16384 : 8192;
        }
        if((0x30000 & changed) == 0) {
            dirty |= composer.h(onClick) ? 131072 : 65536;
        }
        // The body is skipped only when bit 0 is clear and every slot holds its low value. For
        // example, all six checks false gives 2+16+128+1024+8192+65536 = 74898, which equals the
        // masked value.
        if(composer.R(dirty & 1, (0x12493 & dirty) != 74898)) {
            // Clicks are enabled only when isSelected is true and unchecked is false. The upsale
            // card passes product.available and loading here.
            boolean clickEnabled = isSelected && !unchecked;
            String description = isToggle ? StringResources.instance.checkedDescription() : StringResources.instance.uncheckedDescription();
            jj4 modifierCompanion = jj4.b;
            mj4 background = mp.g(qn2.y(sj6.k(modifierCompanion, 34.0f), t76.a), backgroundColor, pn2.s);
            Object remembered = composer.O();
            // The interaction source is created once and then reused from the remembered slot.
            mj4 clickable = wr0.u(background, (jm4) (remembered == ux0.a ? s20.d(composer) : remembered), null, clickEnabled, null, new k76(0), onClick, 8);
            nf4 measurePolicy = pu.d(yd2.X, false);
            int keyHash = Long.hashCode(composer.T);
            p45 locals = composer.l();
            mj4 materialized = af4.B(composer, clickable);
            ox0.h.getClass();
            composer.d0();
            if(composer.S) {
                composer.k(f24.J0);
            }
            else {
                composer.m0();
            }
            ao2.M(f96.c0, composer, measurePolicy);
            ao2.M(f96.b0, composer, locals);
            ao2.M(f96.d0, composer, Integer.valueOf(keyHash));
            ao2.I(composer);
            ao2.M(f96.a0, composer, materialized);
            if(unchecked) {
                composer.a0(-1758133466);
                // dirty >> 9 moves contentColor's slot (bits 13-15) to bits 4-6, which is this
                // call's second slot. 0x186 flags slots 0 and 2 as fixed.
                jo5.a(sj6.k(modifierCompanion, 16f), contentColor, 2f, 0L, 0, 0f, composer, dirty >> 9 & 0x70 | 0x186, 56);
                composer.p(false);
            }
            else {
                composer.a0(-1757939871);
                // When isSelected is false, the tint is as0.b(0.45f, contentColor) instead of
                // contentColor.
                jf2.a(isToggle ? h9.A() : bm7.p(), description, sj6.k(modifierCompanion, 16f), isSelected ? contentColor : as0.b(0.45f, contentColor), composer, 384, 0);
                composer.p(false);
            }

            composer.p(true);
        }
        else {
            composer.U();
        }

        j16 scope = composer.t();
        if(scope != null) {
            // The restart receives the caller's original changed value, not dirty.
            scope.d = new nf7(isToggle, unchecked, isSelected, backgroundColor, contentColor, onClick, changed);
        }
    }

    /**
     * Lays out a product card in one of two layouts. With cardBackgroundColor set, the check badge
     * sits in the price row. Without it, the badge is drawn over the image. badgeSize and iconSize
     * are not read before the end of the body.
     */
    public static final void renderUpsaleCard(final UpsaleItem item, final String price, final String oldPrice, final boolean checked, final boolean loading, float badgeSize, float iconSize, final as0 imageBackgroundColor, final as0 cardBackgroundColor, final as0 titleColor, final as0 oldPriceColor, final as0 badgeContentColor, final mj4 modifier, final Function0 onShown, final Function0 onClick, b42 composer, final int changed, final int changed1) {
        int dirty;
        rr centerVertically = yd2.d0;
        z46 spaceBetween = h9.e;
        vm1 rectangle = pn2.s;
        composer.b0(-401512024);
        if((changed & 6) == 0) {
            dirty = changed | (composer.h(item) ? 4 : 2);
        }
        else {
            dirty = changed;
        }

        if((changed & 0x30) == 0) {
            dirty |= composer.f(price) ? 32 : 16;
        }

        if((changed & 0x180) == 0) {
            dirty |= composer.f(oldPrice) ? 256 : 128;
        }

        if((changed & 0xC00) == 0) {
            dirty |= composer.g(checked) ? 2048 : 1024;
        }

        if((changed & 0x6000) == 0) {
            dirty |= composer.g(loading) ? 16384 : 8192;
        }

        // Sets badgeSize's slot (0x30000) and iconSize's slot (0x180000) directly, with no
        // composer check. Because their low bits are set, these slots never block skipping.
        dirty |= 0x1B0000;
        if((changed & 0xC00000) == 0) {
            dirty |= composer.f(imageBackgroundColor) ? 8388608 : 4194304;
        }

        if((changed & 0x6000000) == 0) {
            dirty |= composer.f(cardBackgroundColor) ? 67108864 : 33554432;
        }

        if((changed & 0x30000000) == 0) {
            dirty |= composer.f(titleColor) ? 536870912 : 268435456;
        }

        int dirty1 = (changed1 & 6) == 0 ? changed1 | (composer.f(oldPriceColor) ? 4 : 2) : changed1;
        // Slot 1 of dirty1 is set directly in the same way, so it never blocks skipping.
        dirty1 |= 0x30;
        if((changed1 & 0x180) == 0) {
            dirty1 |= composer.f(badgeContentColor) ? 256 : 128;
        }

        if((changed1 & 0xC00) == 0) {
            dirty1 |= composer.f(modifier) ? 2048 : 1024;
        }

        if((changed1 & 0x6000) == 0) {
            dirty1 |= composer.h(onShown) ? 16384 : 8192;
        }

        if((0x30000 & changed1) == 0) {
            dirty1 |= composer.h(onClick) ? 131072 : 65536;
        }

        // The body is skipped only if all ten slots of dirty hold their low pattern, 0x12492492 =
        // 306783378, and all six slots of dirty1 do the same (74898).
        if(composer.R(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12493) != 74898)) {
            ColorPalette palette = (ColorPalette) composer.j(ColorX.localPalette);
            boolean hasCardBackground = cardBackgroundColor != null;
            // Each null color argument falls back to a palette value. The image background ignores
            // imageBackgroundColor whenever a card background is given.
            long cardBackground = cardBackgroundColor != null ? cardBackgroundColor.a : as0.f;
            long imageBackground = hasCardBackground ? as0.f : (imageBackgroundColor != null ? imageBackgroundColor.a : palette.surface2);
            long title = titleColor != null ? titleColor.a : palette.text;
            long oldPriceTint = oldPriceColor != null ? oldPriceColor.a : palette.text3;
            long surface = palette.surface2;
            long badgeTint = badgeContentColor != null ? badgeContentColor.a : surface;
            // item.product is dereferenced here, so item and its product must be non-null.
            CatalogProduct product = item.product;
            boolean available = product.available;
            boolean productChanged = composer.f(product);
            Object rememberedImage = composer.O();
            z46 empty = ux0.a;
            // The image is recomputed only when the product differs or nothing has been remembered
            // yet.
            if(productChanged || rememberedImage == empty) {
                rememberedImage = ProductImages.forProduct(product);
                composer.j0(rememberedImage);
            }

            ProductImage image = (ProductImage) rememberedImage;
            boolean keyChanged = composer.f(item.key());
            Object rememberedSource = composer.O();
            // A new item.key() replaces the remembered interaction source with a fresh one.
            jm4 interactionSource = (jm4) (keyChanged || rememberedSource == empty ? s20.d(composer) : rememberedSource);
            // The target is 0.98 while the source's state reads true and 1 otherwise.
            no6 scale = ze.b(((Boolean) zl2.s(interactionSource, composer, 0).getValue()).booleanValue() ? 0.98f : 1f, mp.X(120, 6, null), "upsaleProductCardScale", composer, 3120);
            String key = item.key();
            // True only when onShown's slot (bits 13-15) holds exactly 16384, the value written
            // when the check at 132 finds a change.
            boolean onShownChanged = (dirty1 & 0xE000) == 16384;
            Object rememberedEffect = composer.O();
            if(onShownChanged || rememberedEffect == empty) {
                rememberedEffect = new ym(2, null, onShown);
                composer.j0(rememberedEffect);
            }

            // The effect is registered with item.key(), so it is tied to the item, not to the
            // product.
            qn2.j((Function2) rememberedEffect, composer, key);
            boolean scaleChanged = composer.f(scale);
            Object rememberedLayer = composer.O();
            if(scaleChanged || rememberedLayer == empty) {
                rememberedLayer = new x90(scale, 11);
                composer.j0(rememberedLayer);
            }

            // Unavailable products get 0.6 here instead of 1.
            mj4 scaled = ar7.m(mp.y(modifier, (Function1) rememberedLayer), available ? 1f : 0.6f);
            jj4 modifierCompanion = jj4.b;
            // The card accepts clicks only for an available product that is not loading.
            mj4 card = wr0.u(scaled.d(hasCardBackground ? mp.g(qn2.y(modifierCompanion, ProductBadges.largeIconSize), cardBackground, rectangle) : modifierCompanion), interactionSource, null, available && !loading, null, new k76(0), onClick, 8);
            hi top = h9.c;
            qr start = yd2.f0;
            vs0 columnPolicy = ts0.a(top, start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            p45 columnLocals = composer.l();
            mj4 columnModifier = af4.B(composer, card);
            ox0.h.getClass();
            composer.d0();
            boolean inserting = composer.S;
            xu3 nodeFactory = f24.J0;
            if(inserting) {
                composer.k(nodeFactory);
            }
            else {
                composer.m0();
            }

            sw0 setMeasurePolicy = f96.c0;
            ao2.M(setMeasurePolicy, composer, columnPolicy);
            sw0 setLocals = f96.b0;
            ao2.M(setLocals, composer, columnLocals);
            sw0 setKeyHash = f96.d0;
            ao2.M(setKeyHash, composer, Integer.valueOf(columnKeyHash));
            ao2.I(composer);
            sw0 setModifier = f96.a0;
            ao2.M(setModifier, composer, columnModifier);
            mj4 imageBox = mp.g(sm3.o(sj6.b(modifierCompanion, 1f), 1f, false).d(hasCardBackground ? modifierCompanion : qn2.y(modifierCompanion, ProductBadges.smallIconSize)), imageBackground, rectangle);
            nf4 boxPolicy = pu.d(yd2.T, false);
            int boxKeyHash = Long.hashCode(composer.T);
            p45 boxLocals = composer.l();
            mj4 boxModifier = af4.B(composer, imageBox);
            composer.d0();
            if(composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.m0();
            }

            ao2.M(setMeasurePolicy, composer, boxPolicy);
            ao2.M(setLocals, composer, boxLocals);
            l01.u(boxKeyHash, composer, setKeyHash, composer);
            ao2.M(setModifier, composer, boxModifier);
            yd2 boxScope = yd2.k0;
            // When ar6.q0 accepts image.url, a placeholder is drawn in place of productImage.
            if(ar6.q0(image.url)) {
                composer.a0(1197696764);
                SharedUtils.imagePlaceholder(sj6.c, new as0(imageBackground), composer, 6, 0);
                composer.p(false);
            }
            else {
                composer.a0(1197900930);
                KioskComponents.productImage(image.url, product.name, sj6.c, "medium", null, !hasCardBackground, new as0(imageBackground), null, composer, 3456, 144);
                composer.p(false);
            }

            // The overlay badge exists only without a card background. The other layout calls
            // renderBadge at 371 instead.
            if(!hasCardBackground) {
                composer.a0(1198349314);
                // Uses the same 34 and 15 sizes that are later stored in badgeSize and iconSize.
                mj4 badgeArea = sj6.k(zz0.t0(boxScope.f(yd2.b0), 8f), 34f);
                s76 circle = t76.a;
                mj4 shadowed = zl2.W(8f, 28, 0L, 0L, badgeArea, circle);
                mj4 badgeBackground = mp.g(shadowed, as0.c, circle);
                nf4 badgePolicy = pu.d(yd2.X, false);
                int badgeKeyHash = Long.hashCode(composer.T);
                p45 badgeLocals = composer.l();
                mj4 badgeModifier = af4.B(composer, badgeBackground);
                composer.d0();
                if(composer.S) {
                    composer.k(nodeFactory);
                }
                else {
                    composer.m0();
                }

                ao2.M(setMeasurePolicy, composer, badgePolicy);
                ao2.M(setLocals, composer, badgeLocals);
                l01.u(badgeKeyHash, composer, setKeyHash, composer);
                ao2.M(setModifier, composer, badgeModifier);
                // While loading, jo5.a replaces the check icon entirely.
                if(loading) {
                    composer.a0(507193692);
                    jo5.a(sj6.k(modifierCompanion, 15f), as0.b, 2f, 0L, 0, 0f, composer, 432, 56);
                    composer.p(false);
                }
                else {
                    composer.a0(507500685);
                    ai2 icon = checked ? h9.A() : bm7.p();
                    String description = checked ? StringResources.instance.checkedDescription() : StringResources.instance.uncheckedDescription();
                    long tint = as0.b;
                    jf2.a(icon, description, sj6.k(modifierCompanion, 15f), tint, composer, 3072, 0);
                    composer.p(false);
                }

                composer.p(true);
                // Closes the a0 group opened for the overlay branch. The p(true) above it closes
                // the badge node.
                composer.p(false);
            }
            else {
                composer.a0(1199698558);
                composer.p(false);
            }

            composer.p(true);
            mj4 textArea = hasCardBackground ? zz0.w0(new w24(1f, true).d(sj6.b), 10f, 12f, 10f, 8f) : modifierCompanion;
            vs0 textPolicy = ts0.a(hasCardBackground ? spaceBetween : top, start, composer, 0);
            int textKeyHash = Long.hashCode(composer.T);
            p45 textLocals = composer.l();
            mj4 textModifier = af4.B(composer, textArea);
            composer.d0();
            if(composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.m0();
            }

            ao2.M(setMeasurePolicy, composer, textPolicy);
            ao2.M(setLocals, composer, textLocals);
            l01.u(textKeyHash, composer, setKeyHash, composer);
            ao2.M(setModifier, composer, textModifier);
            String name = product.name;
            mj4 titleModifier = hasCardBackground ? sj6.b(modifierCompanion, 1f) : zz0.x0(modifierCompanion, 0f, 8f, 0f, 0f, 13);
            a27 titleStyle;
            if(hasCardBackground) {
                composer.a0(2046901415);
                a27 baseStyle = ((TextStyleHolder) composer.j(StarInt.local)).titleStyle;
                long fontSize = tq2.x(12);
                long lineHeight = tq2.x(15);
                titleStyle = a27.a(baseStyle, 0L, fontSize, s02.W, null, 0L, lineHeight, null, 66305, 10354681);
                composer.p(false);
            }
            else {
                composer.a0(2046977954);
                titleStyle = ((TextStyleHolder) composer.j(StarInt.local)).titleStyle;
                composer.p(false);
            }

            h17.b(name, titleModifier, title, null, 0L, null, null, null, 0L, null, null, 0L, hasCardBackground ? 1 : 2, false, hasCardBackground ? Integer.MAX_VALUE : 2, hasCardBackground ? 2 : 1, null, titleStyle, composer, 0, 0, 77816);
            fz6 lineThrough = fz6.d;
            if(hasCardBackground) {
                composer.a0(2047479906);
                mj4 rowArea = zz0.x0(sj6.b(modifierCompanion, 1f), 0f, 8f, 0f, 0f, 13);
                a86 rowPolicy = z76.a(spaceBetween, centerVertically, composer, 54);
                int rowKeyHash = Long.hashCode(composer.T);
                p45 rowLocals = composer.l();
                mj4 rowModifier = af4.B(composer, rowArea);
                composer.d0();
                if(composer.S) {
                    composer.k(nodeFactory);
                }
                else {
                    composer.m0();
                }

                ao2.M(setMeasurePolicy, composer, rowPolicy);
                ao2.M(setLocals, composer, rowLocals);
                l01.u(rowKeyHash, composer, setKeyHash, composer);
                ao2.M(setModifier, composer, rowModifier);
                w24 weight = new w24(1f, true);
                a86 priceRowPolicy = z76.a(new ji(8f, true, new j10(10)), centerVertically, composer, 54);
                int priceRowKeyHash = Long.hashCode(composer.T);
                p45 priceRowLocals = composer.l();
                mj4 priceRowModifier = af4.B(composer, weight);
                composer.d0();
                if(composer.S) {
                    composer.k(nodeFactory);
                }
                else {
                    composer.m0();
                }

                ao2.M(setMeasurePolicy, composer, priceRowPolicy);
                ao2.M(setLocals, composer, priceRowLocals);
                l01.u(priceRowKeyHash, composer, setKeyHash, composer);
                ao2.M(setModifier, composer, priceRowModifier);
                // An unavailable product shows unavailableLabel() instead of price, and the old
                // price is hidden as well.
                String priceLabel = available ? price : StringResources.instance.unavailableLabel();
                ep6 typography = StarInt.local;
                a27 priceStyle = ((TextStyleHolder) composer.j(typography)).priceStyle;
                long fontSize = tq2.x(12);
                long lineHeight = tq2.x(15);
                h17.b(priceLabel, null, title, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, a27.a(priceStyle, 0L, fontSize, s02.W, null, 0L, lineHeight, null, 0, 16646137), composer, 0, 24576, 114682);
                // The struck-through old price needs both availability and a non-null oldPrice.
                if(available && oldPrice != null) {
                    composer.a0(-1278305855);
                    // dirty >> 6 moves oldPrice's slot (bits 7-9) to bits 1-3, which is this
                    // call's first slot.
                    h17.b(oldPrice, null, oldPriceTint, null, 0L, null, null, null, 0L, lineThrough, null, 0L, 2, false, 1, 0, null, ((TextStyleHolder) composer.j(typography)).priceStyle, composer, dirty >> 6 & 0xE | 0x30000000, 24960, 110074);
                    composer.p(false);
                }
                else {
                    composer.a0(-1277870677);
                    composer.p(false);
                }

                composer.p(true);
                // dirty >> 9 & 0x7E maps checked and loading (slots 3 and 4) onto renderBadge's
                // slots 0 and 1. onClick's slot 5 in dirty1 lines up with renderBadge's slot 5
                // unshifted.
                renderBadge(checked, loading, product.available, badgeTint, title, onClick, composer, dirty >> 9 & 0x7E | dirty1 & 0x70000);
                composer.p(true);
                composer.p(false);
            }
            else {
                composer.a0(2049513196);
                mj4 rowArea = zz0.x0(modifierCompanion, 0f, 8f, 0f, 0f, 13);
                a86 rowPolicy = z76.a(new ji(8f, true, new j10(10)), centerVertically, composer, 54);
                int rowKeyHash = Long.hashCode(composer.T);
                p45 rowLocals = composer.l();
                mj4 rowModifier = af4.B(composer, rowArea);
                composer.d0();
                if(composer.S) {
                    composer.k(nodeFactory);
                }
                else {
                    composer.m0();
                }

                ao2.M(setMeasurePolicy, composer, rowPolicy);
                ao2.M(setLocals, composer, rowLocals);
                l01.u(rowKeyHash, composer, setKeyHash, composer);
                ao2.M(setModifier, composer, rowModifier);
                String priceLabel = available ? price : StringResources.instance.unavailableLabel();
                mj4 priceModifier = zz0.u0(mp.g(qn2.y(modifierCompanion, t76.a), surface, rectangle), 14f, 4f);
                ep6 typography = StarInt.local;
                h17.b(priceLabel, priceModifier, title, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, a27.a(((TextStyleHolder) composer.j(typography)).priceStyle, 0L, 0L, s02.Y, null, 0L, 0L, null, 0, 16777211), composer, 0, 24576, 114680);
                if(available && oldPrice != null) {
                    composer.a0(454345624);
                    h17.b(oldPrice, null, oldPriceTint, null, 0L, null, null, null, 0L, lineThrough, null, 0L, 2, false, 1, 0, null, ((TextStyleHolder) composer.j(typography)).priceStyle, composer, dirty >> 6 & 0xE | 0x30000000, 24960, 110074);
                    composer.p(false);
                }
                else {
                    composer.a0(454749926);
                    composer.p(false);
                }

                composer.p(true);
                composer.p(false);
            }

            // Each node opened after d0 is closed by one p(true), innermost first. These two close
            // the text column and then the outer column.
            composer.p(true);
            composer.p(true);
            // Default sizes handed on to the restart lambda
            badgeSize = 34f;
            iconSize = 15f;
        }
        else {
            composer.U();
        }

        j16 scope = composer.t();
        if(scope != null) {
            // Both flag words are passed through unchanged, so the restart re-derives its dirty
            // bits.
            scope.d = new mf7(item, price, oldPrice, checked, loading, badgeSize, iconSize, imageBackgroundColor, cardBackgroundColor, titleColor, oldPriceColor, badgeContentColor, modifier, onShown, onClick, changed, changed1);
        }
    }
}
