/*
 * Renders one of three composable bodies, chosen by `kind`. Kind 0 draws a row of square choice
 * cards, kind 1 draws a page indicator tied to a pager state, and any other kind draws a product
 * card with an optional white-text theme. The three `Object` fields hold each body's inputs and
 * are cast inside each branch, so constructor argument order must match what that branch reads.
 * `render` gets bounds, the composer and a changed-flags int; each branch runs only when the
 * composer says so, otherwise it skips to the group end. Every group or node it opens is closed
 * with a matching `end` call in reverse order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.comparisons.ComparisonsKt;

public final class ComposableContent2 implements Function3 {
   /**
    * 0 selects the choice row, 1 the page indicator, and any other value the product card.
    */
   public final int kind;
   /**
    * Passed through to `ItemView.draw` in kind 0 and to `PageIndicator.draw` in kind 1, and acts
    * as the inverted-theme switch in the default branch.
    */
   public final boolean flag;
   public final Object first;
   public final Object second;
   public final Object third;

   public ComposableContent2(int i, Object p2, Object p3, Object p4, boolean flag) {
      this.kind = i;
      this.flag = flag;
      this.first = p2;
      this.second = p3;
      this.third = p4;
   }

   /**
    * Always builds kind 0: the list of choices, a nullable selected index and the palette, with
    * `enabled` stored in `flag`.
    */
   public ComposableContent2(List data, boolean enabled, Integer selectedIndex, Palette palette) {
      this.kind = 0;
      this.first = data;
      this.flag = enabled;
      this.second = selectedIndex;
      this.third = palette;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object params) {
      boolean flag = this.flag;
      Modifier modifier = Modifier.Companion;
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
         case 0: {
            ComposeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeSetter setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeSetter setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            List data = (List) this.first;
            Integer selectedIndex = (Integer) this.second;
            Palette palette = (Palette) this.third;
            Bounds it = (Bounds) p1;
            Composer composer = (Composer) p2;
            int changed = (Integer) params;
            // When neither bit 1 nor bit 2 says whether the bounds changed, the composer is asked,
            // and 4 (changed) or 2 (unchanged) is recorded.
            if ((changed & 6) == 0) {
               changed |= composer.changed(it) ? 4 : 2;
            }

            // The body runs when bit 0 is set or the masked bits are not 18, the pattern of an
            // unchanged argument with bit 4 set; otherwise the whole group is skipped.
            if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
               int count = data.size();
               // An empty list is treated as one item, so the width calculation never divides by
               // zero or adds a positive gap term.
               if (count < 1) {
                  count = 1;
               }

               // Splits the width evenly after taking out a 20 dp gap between each pair of items;
               // for example, a 500 width with 3 items gives (500 - 2 * 20) / 3, about 153.3.
               float itemWidth = (it.maxWidth() - (count - 1) * 20.0F) / count;
               float itemHeight = it.maxHeight() - ItemView.reservedHeight;
               // The side is the smaller of the item width and the height left after
               // `ItemView.reservedHeight`, so each square card fits both ways; for example, width
               // 153.3 and height 120 give a side of 120.
               Comparable smaller = ComparisonsKt.minOf(new Dp(itemWidth), new Dp(itemHeight));
               Comparable zero = new Dp(0.0F);
               // item side length, never below zero
               float side = ((Dp) (smaller.compareTo(zero) < 0 ? zero : smaller)).value;
               // The row spaces its children 20 dp apart, matching the gap subtracted in the width
               // calculation.
               MeasurePolicy rowPolicy = PolicyFactory.create(new SpacingPolicy(20.0F, true, new AudioEvent(9)), ConstantHolder.ROW_ALIGNMENT, composer, 6);
               int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
               Modifier rowModifier = ChannelFactory.materialize(composer, modifier);
               // Opens the row's layout node and either creates it while inserting or reuses the
               // existing one. The four setters that follow must come after this, so policy,
               // locals, key hash and modifier land on that node.
               composer.startReusableNode();
               boolean inserting = composer.getInserting();
               Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
               if (inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               ComposerSupport.set(setMeasurePolicy, composer, rowPolicy);
               ComposerSupport.set(setLocals, composer, rowLocals);
               FormatterKt.applyKeyHash(rowKeyHash, composer, setKeyHash, composer);
               ComposerSupport.set(setModifier, composer, rowModifier);
               // Wraps the whole item loop in one replace group; it is closed by the `end(false)`
               // after the loop, before `end(true)` closes the row node.
               composer.startReplaceGroup(-1293353685);
               Iterator iterator = data.iterator();
               int index = 0;

               while (iterator.hasNext()) {
                  Object element = iterator.next();
                  int next = index + 1;
                  // Stops if the index wraps negative, which happens only after more than
                  // `Integer.MAX_VALUE` items.
                  if (index < 0) {
                     CommonHelpers.throwIndexOverflow();
                     throw null;
                  }

                  KioskStepChoice choice = (KioskStepChoice) element;
                  Modifier columnModifier = SizeModifiers.width(modifier, side);
                  HorizontalAlign columnAlignment = ConstantHolder.COLUMN_ALIGNMENT;
                  // Each item is a column 16 dp apart inside, built on the same create-or-reuse
                  // pattern as the row.
                  MeasurePolicy columnPolicy = ColumnPolicyFactory.create(new SpacingPolicy(16.0F, true, new AudioEvent(9)), columnAlignment, composer, 54);
                  int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                  CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                  Modifier columnMaterialized = ChannelFactory.materialize(composer, columnModifier);
                  composer.startReusableNode();
                  if (composer.getInserting()) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }

                  ComposerSupport.set(setMeasurePolicy, composer, columnPolicy);
                  ComposerSupport.set(setLocals, composer, columnLocals);
                  FormatterKt.applyKeyHash(columnKeyHash, composer, setKeyHash, composer);
                  ComposerSupport.set(setModifier, composer, columnMaterialized);
                  // Greyed choices are drawn at 0.4 alpha and all others fully opaque, on a square
                  // of the computed side.
                  Modifier cardModifier = CommonHelpers.alpha(SizeModifiers.size(modifier, side), choice.greyed ? 0.4F : 1.0F);
                  ColorValues defaults = ColorValues.DEFAULT;
                  ItemView.draw(choice, flag, cardModifier, composer, 0);
                  String errorNote = choice.errorNote;
                  // The error note is dropped for the selected item, so the chosen card never
                  // shows its error text.
                  if (errorNote == null || selectedIndex != null && index == selectedIndex.intValue()) {
                     errorNote = null;
                  }

                  // Picks one footer per item. A greyed, unselected choice with no error note
                  // shows its caption column. A choice with an error note shows that note in the
                  // error color. Any other choice gets the accent divider.
                  if (errorNote == null && (choice.greyed && (selectedIndex == null || index != selectedIndex.intValue()))) {
                     composer.startReplaceGroup(2104255913);
                     MeasurePolicy captionPolicy = ColumnPolicyFactory.create(new SpacingPolicy(4.0F, true, new AudioEvent(9)), columnAlignment, composer, 54);
                     int captionKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                     CompositionLocalMap captionLocals = composer.getCurrentCompositionLocalMap();
                     Modifier captionModifier = ChannelFactory.materialize(composer, modifier);
                     composer.startReusableNode();
                     if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                     } else {
                        composer.useNode();
                     }

                     ComposerSupport.set(setMeasurePolicy, composer, captionPolicy);
                     ComposerSupport.set(setLocals, composer, captionLocals);
                     FormatterKt.applyKeyHash(captionKeyHash, composer, setKeyHash, composer);
                     ComposerSupport.set(setModifier, composer, captionModifier);
                     String caption = choice.caption;
                     // Both branches open a replace group with distinct keys, even the empty one,
                     // so the composer sees a stable group structure whether or not the caption
                     // exists.
                     if (caption == null) {
                        composer.startReplaceGroup(2145378251);
                        composer.endReplaceGroup();
                     } else {
                        composer.startReplaceGroup(2145378252);
                        long captionColor = palette.primaryText;
                        long fontSize = ComposerSupport.sp(17);
                        long lineHeight = ComposerSupport.sp(22);
                        TextComponents.text(caption, null, captionColor, null, fontSize, TextWeight.CAPTION, null, 0L, null, new TextAlignment(3), lineHeight, 0, false, 0, 0, null, null, composer, 1597440, 48, 258986);
                        composer.endReplaceGroup();
                     }

                     String staffLine = choice.staffLine;
                     if (staffLine == null) {
                        composer.startReplaceGroup(2145915667);
                        composer.endReplaceGroup();
                     } else {
                        composer.startReplaceGroup(2145915668);
                        long staffColor = palette.secondaryText;
                        long fontSize = ComposerSupport.sp(12);
                        long lineHeight = ComposerSupport.sp(16);
                        TextComponents.text(staffLine, null, staffColor, null, fontSize, null, null, 0L, null, new TextAlignment(3), lineHeight, 0, false, 0, 0, null, null, composer, 24576, 48, 259050);
                        composer.endReplaceGroup();
                     }

                     // `end(true)` closes the caption column node and `end(false)` the replace
                     // group opened for this footer.
                     composer.endNode();
                     composer.endReplaceGroup();
                  } else if (errorNote != null) {
                     composer.startReplaceGroup(2105546877);
                     long errorColor = palette.error;
                     long fontSize = ComposerSupport.sp(17);
                     long lineHeight = ComposerSupport.sp(22);
                     TextComponents.text(errorNote, null, errorColor, null, fontSize, TextWeight.ERROR, null, 0L, null, new TextAlignment(3), lineHeight, 0, false, 0, 0, null, null, composer, 1597440, 48, 258986);
                     composer.endReplaceGroup();
                  } else {
                     composer.startReplaceGroup(2105969872);
                     // The divider always takes its 24 dp box but has alpha 1 only under the
                     // selected index, so layout does not shift when the selection moves.
                     Divider.draw(CommonHelpers.alpha(SizeModifiers.size(modifier, 24.0F), selectedIndex == null || index != selectedIndex.intValue() ? 0.0F : 1.0F), palette.accent, 3.0F, 0L, 0, 0.0F, composer, 384, 56);
                     composer.endReplaceGroup();
                  }

                  // Closes this item's column node before moving to the next index.
                  composer.endNode();
                  index = next;
               }

               composer.endReplaceGroup();
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 1: {
            Function0 onSelect = (Function0) this.first;
            PageState pageState = (PageState) this.second;
            StateHolder holder = (StateHolder) this.third;
            Composer composer = (Composer) p2;
            int changed = (Integer) params;
            // Kind 1 tests bits with mask 0x11 against 16, since its first argument is not
            // inspected.
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
               int page = pageState.currentPage();
               // The `PageCallback` is remembered across recompositions and rebuilt only when
               // `onSelect` changed or the slot is empty; a change in `holder` or `pageState`
               // alone keeps the old callback.
               boolean callbackChanged = composer.changed(onSelect);
               Object callback = composer.rememberedValue();
               if (callbackChanged || callback == SlotEmpty.EMPTY) {
                  callback = new PageCallback(onSelect, holder, pageState, 14);
                  composer.updateRememberedValue(callback);
               }

               PageIndicator.draw(page, flag, (Function0) callback, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            ThemeColors theme = (ThemeColors) this.first;
            CatalogProduct product = (CatalogProduct) this.second;
            TableOrder order = (TableOrder) this.third;
            Composer composer = (Composer) p2;
            int changed = (Integer) params;
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
               // When inverted, a new `ThemeColors` is built and the passed theme object is left
               // as it was.
               boolean inverted = this.flag;
               if (inverted) {
                  // white text and line colors for the inverted look
                  ColorValue white = new ColorValue(255, 255, 255);
                  ColorValue white78 = new ColorValue(255, 255, 255, 0.78);
                  ColorValue white62 = new ColorValue(255, 255, 255, 0.62);
                  ColorValue white16 = new ColorValue(255, 255, 255, 0.16);
                  ColorValue white22 = new ColorValue(255, 255, 255, 0.22);
                  // Arguments are positional: the white variants fill the three text slots and the
                  // two line slots after `warning`, and every other field is copied, so this order
                  // must follow the `ThemeColors` constructor.
                  theme = new ThemeColors(theme.id, theme.name, theme.background, theme.surface, theme.surfaceAlt, white, white78, white62, theme.accent, theme.onAccent, theme.success, theme.warning, white16, white22, theme.error, theme.highlight, theme.overlay, theme.shadow, theme.cornerRadius, theme.spacing, theme.dark, theme.cardRadius, theme.buttonRadius, theme.borderWidth, theme.frame, theme.imageScale, theme.fontScale);
               }

               // Draws at full width and passes `inverted` along, so the card can match the
               // white-text theme.
               ProductCard.draw(product, order, theme, true, true, inverted, SizeModifiers.fillMaxWidth(modifier, 1.0F), composer, 1600512, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
