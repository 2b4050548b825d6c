/*
 * Builds a picker screen out of Jetpack Compose calls: a confirm dialog, a bordered settings card
 * holding one list, a selectable category list with a scroll button and an animated bottom area,
 * and a pressable title row. Every function follows the same protocol. It opens a restart group
 * with a fixed key and folds per-argument change checks into $dirty. It then either emits content
 * or calls skipToGroupEnd, closes the group, and registers a recomposer that re-enters with the
 * same arguments and the caller's $changed. Layout nodes are emitted as startReusableNode,
 * createNode or useNode, four NodeUpdates.set calls, the children, then endNode. SelectableItemRow
 * uses SectionTitle for its optional subtitle and shares its remembered state objects between its
 * effects, the list drawer and the scroll button.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static members: one shared easing constant and four composable functions, each called
 * with a Composer and a change mask.
 */
public abstract class OptionPickerKt {
    /**
     * Has the same control points as EaseInOut (CatalogPickers).
     */
    public static final CubicBezierEasing EaseInOutSecondary = new CubicBezierEasing(0.42F, 0.0F, 0.58F, 1.0F);

    /**
     * Shows a dialog through h9.a, passing onDismiss directly and also wrapping each callback in a
     * DialogButton composable lambda (tag 1 for onConfirm, 2 for onDismiss); title and text come
     * from OptionPickerSingletons.
     */
    public static final void ConfirmDialog(Function0 onConfirm, Function0 onDismiss, Composer $composer, int $changed) {
        $composer.startRestartGroup(1956163670);
        // Only onConfirm is compared here, adding 4 when it changed and 2 otherwise; onDismiss's
        // slot (bits 4–6) comes solely from the caller's $changed.
        int $dirty = $changed | ($composer.changedInstance(onConfirm) ? 4 : 2);
        // Mask 0x13 keeps bit 0 (forced recomposition) and the low bit of each argument's slot,
        // and the body is skipped only when the result is exactly 18. Example: onConfirm unchanged
        // gives 2, the caller passes 16 for onDismiss, and 18 & 0x13 = 18, so it skips.
        if ($composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            // rememberComposableLambda keeps each wrapper across recompositions under its own key,
            // so the DialogButton instances are not rebuilt on every pass.
            h9.a(onDismiss, ComposableLambdaKt.rememberComposableLambda(605029134, true, new DialogButton(1, onConfirm), $composer, 54), null,
                    ComposableLambdaKt.rememberComposableLambda(-1445379764, true, new DialogButton(2, onDismiss), $composer, 54), OptionPickerSingletons.dialogTitle,
                    OptionPickerSingletons.dialogText, null, 0L, 0L, 0L, 0L, null, $composer, 1772598, 16276);
        } else {
            // Nothing changed, so the composer jumps over the group's recorded content and the
            // previous dialog stays as it was.
            $composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when the group needs no restart scope; otherwise the
        // recomposer re-enters ConfirmDialog with the same callbacks and the original $changed.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ConfirmDialogRecomposer(onConfirm, onDismiss, $changed, 0));
        }
    }

    /**
     * Draws a full-width card with a border and clip on a 20 shape, then one list from wn2.a whose
     * items come from SettingsCardLambda built over items, label, groupIcon and itemContent.
     */
    public static final void SettingsCard(
            List items,
            String label,
            String groupIcon,
            Function1 itemContent,
            Composer $composer,
            int $changed
    ) {
        $composer.startRestartGroup(1265547543);
        // Each argument gets a three-bit slot: items bits 1–3 (4 changed, 2 same), label 4–6
        // (32/16), groupIcon 7–9 (256/128), itemContent 10–12 (2048/1024).
        int $dirty = $changed | ($composer.changed(items) ? 4 : 2) | ($composer.changed(label) ? 32 : 16)
                | ($composer.changed(groupIcon) ? 256 : 128) | ($composer.changedInstance(itemContent) ? 2048 : 1024);
        // 0x493 picks the force bit and each slot's low bit; 1170 = 2 + 16 + 128 + 1024 means all
        // four reported unchanged, and only then is the body skipped.
        if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            float baseSpacing = Sizes.baseSpacing;
            // The 14 shape goes into the content lambda for the items; the 20 shape is used for
            // both the card's border and its clip.
            s76 itemShape = t76.b(14.0F);
            s76 containerShape = t76.b(20.0F);
            jj4 modifierCompanion = Modifier.Companion;
            // Modifier order matters: fill width, then zl2.w with containerShape and the border
            // values, then the clip to the same shape, then mp.g with the theme container color
            // and pn2.s.
            Modifier cardModifier = mp.g(ClipKt.clip(zl2.w(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), containerShape,
                    new zg6(Sizes.borderWidth, Sizes.borderColor, Sizes.borderAccentColor, 52)), containerShape),
                    ThemeColors.containerColor($composer), pn2.s);
            // Measure policy, composite key hash, local map and the materialized modifier are
            // gathered before the node starts, because the ComposeUiNode setters below consume
            // them.
            MeasurePolicy boxPolicy = pu.d(yd2.T, false);
            int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            p45 localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, cardModifier);
            // When the composer is inserting new content a fresh ComposeUiNode is created;
            // otherwise the node already at this position is reused and only updated.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                $composer.useNode();
            }
            // These four setters must run after createNode or useNode and before any child is
            // emitted, so the node is fully configured when its children attach.
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), $composer, boxPolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer, localMap);
            Integer keyHashBoxed = keyHash;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer, keyHashBoxed);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), $composer, materialized);
            Modifier fullWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            float itemHeight = Sizes.itemHeight;
            // Room for three items plus the paddings.
            Modifier listModifier = LayoutCalls.heightIn(fullWidth, 0.0F, 52.0F * 3.0F + 12.0F + 24.0F, 1);
            xz4 contentPadding = new xz4(12.0F, 12.0F, 12.0F, 12.0F);
            ji itemArrangement = new ji(6.0F, true, new j10(10));
            // The content lambda is rebuilt when any argument slot reads its changed value (4, 32,
            // 256, 2048) or composer.changed reports a different itemShape; otherwise the
            // remembered one is reused.
            boolean contentInvalid = ($dirty & 0xe) == 4 | ($dirty & 0x70) == 32 | $composer.changed(itemShape) | ($dirty & 0x380) == 256
                    | ($dirty & 0x1c00) == 2048;
            Object contentValue = $composer.rememberedValue();
            // The Empty sentinel marks the first composition at this slot, when no lambda exists
            // yet.
            if (contentInvalid || contentValue == Composer.Companion.getEmpty()) {
                contentValue = new SettingsCardLambda(items, label, itemShape, groupIcon, itemContent);
                $composer.updateRememberedValue(contentValue);
            }
            // The second argument is null here, so unlike SelectableItemRow no shared list state
            // is handed to wn2.a.
            wn2.a(listModifier, null, contentPadding, itemArrangement, null, null, false, null, (Function1) contentValue, $composer, 24966, 490);
            // Closes the card node opened by startReusableNode; the list above is its only child.
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // The restart re-enters with the same four arguments; tag 3 is passed to
            // SettingsCardRecomposer as given.
            scope.updateScope(new SettingsCardRecomposer(items, label, groupIcon, itemContent, $changed, 3));
        }
    }

    /**
     * Renders a card 200 wide listing CategoryEntry items against selectedItemId. It adds an
     * optional subtitle row, a ScrollToTopButton when showIcons is set and an animated bottom
     * area. With an empty list it returns without emitting any node.
     */
    public static final void SelectableItemRow(
            List items,
            int selectedItemId,
            Function1 onSelectItem,
            Function0 onResetToPreset,
            Function1 itemIcon,
            boolean showIcons,
            boolean isTextEditable,
            Function0 iconContextMenu,
            ua iconSource,
            bl2 effectiveSubtitle,
            Modifier modifier,
            Composer $composer,
            int $changed
    ) {
        $composer.startRestartGroup(-1151116589);
        // Slots for items, selectedItemId, onSelectItem and onResetToPreset fill bits 1–12.
        // 0xdb0000 = 3<<16 | 3<<19 | 3<<22 writes a fixed 3 into the slots at bits 16–24, so those
        // never count as changed. showIcons sits at bits 25–27 and isTextEditable at 28–30.
        int $dirty = $changed | ($composer.changed(items) ? 4 : 2) | ($composer.changed(selectedItemId) ? 32 : 16)
                | ($composer.changedInstance(onSelectItem) ? 256 : 128) | ($composer.changedInstance(onResetToPreset) ? 2048 : 1024)
                | 0xdb0000 | ($composer.changed(showIcons) ? 67108864 : 33554432) | ($composer.changed(isTextEditable) ? 536870912 : 268435456);
        // The last four arguments go into a second mask, $dirty1, whose slots again start at bit
        // 1.
        int $dirty1 = ($composer.changedInstance(iconContextMenu) ? 4 : 2) | ($composer.changed(iconSource) ? 32 : 16)
                | ($composer.changed(effectiveSubtitle) ? 256 : 128) | ($composer.changed(modifier) ? 2048 : 1024);
        ScopeUpdateScope scope;
        SelectableItemRowRecomposer recomposer;
        Function1 effectiveItemIcon;
        // Skipping needs both masks to show every slot unchanged: masked $dirty must equal
        // 306783378 (0x12492492, the low bit of ten slots) and masked $dirty1 must equal 1170.
        if ($composer.shouldExecute(($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x493) != 1170, $dirty & 1)) {
            // DefaultItemIcon(19) is remembered once and, whenever the body runs, takes the place
            // of the itemIcon argument; the passed itemIcon is forwarded only when the body is
            // skipped.
            Object defaultIconValue = $composer.rememberedValue();
            z46 empty = Composer.Companion.getEmpty();
            if (defaultIconValue == empty) {
                defaultIconValue = new DefaultItemIcon(19);
                $composer.updateRememberedValue(defaultIconValue);
            }
            Function1 defaultItemIcon = (Function1) defaultIconValue;
            // For an empty list the restart group is closed here and a recomposer with tag 0 is
            // registered, so a later call that has entries can compose the card.
            if (items.isEmpty()) {
                scope = $composer.endRestartGroup();
                if (scope != null) {
                    recomposer = new SelectableItemRowRecomposer(items, selectedItemId, onSelectItem, onResetToPreset, defaultItemIcon, showIcons,
                            isTextEditable, iconContextMenu, iconSource, effectiveSubtitle, modifier, $changed, 0);
                    scope.updateScope(recomposer);
                    return;
                }
                return;
            }
            // The state from b64.a is shared by ListStateEffect, the second ScrollToItemEffect,
            // ListFadeDrawer, the list itself and ListScrollLambda.
            a64 listState = b64.a($composer);
            // td4.b(-1.0F) is remembered once; the same object goes to the first
            // ScrollToItemEffect and to ListFadeDrawer.
            Object highlightValue = $composer.rememberedValue();
            if (highlightValue == empty) {
                highlightValue = td4.b(-1.0F);
                $composer.updateRememberedValue(highlightValue);
            }
            xe highlight = (xe) highlightValue;
            // Linear search for the first entry whose category.id equals selectedItemId, falling
            // back to -1 when none match. Example: ids [7, 3, 9] with 3 gives 1, with 5 gives -1;
            // duplicate ids resolve to the first.
            Iterator iterator = items.iterator();
            int selectedIndex = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    selectedIndex = -1;
                    break;
                }
                if (((CategoryEntry) iterator.next()).category.id == selectedItemId) {
                    break;
                }
                selectedIndex++;
            }
            Integer selectedIndexKey = selectedIndex;
            // The effect object is rebuilt when the index or the highlight object changes, and
            // qn2.j receives the boxed index as its key.
            boolean highlightInvalid = $composer.changed(selectedIndex) | $composer.changedInstance(highlight);
            Object highlightEffect = $composer.rememberedValue();
            if (highlightInvalid || highlightEffect == empty) {
                highlightEffect = new ScrollToItemEffect(selectedIndex, highlight, null, 0);
                $composer.updateRememberedValue(highlightEffect);
            }
            qn2.j((Function2) highlightEffect, $composer, selectedIndexKey);
            // The value read from c63.a and the list state together key ListStateEffect, which is
            // registered through qn2.k.
            bw2 ambient = (bw2) $composer.consume(c63.a);
            boolean stateEffectInvalid = $composer.changed(listState) | $composer.changed(ambient);
            Object stateEffect = $composer.rememberedValue();
            if (stateEffectInvalid || stateEffect == empty) {
                stateEffect = new ListStateEffect(listState, ambient, null, 1);
                $composer.updateRememberedValue(stateEffect);
            }
            qn2.k(listState, ambient, (Function2) stateEffect, $composer);
            // The button height starts at 0 in the holder made by yl4.F. The StateLambda handed to
            // ScrollToTopButton writes it, and the next composition reads it here.
            Object buttonHeightValue = $composer.rememberedValue();
            float bottomPadding = 0.0F;
            if (buttonHeightValue == empty) {
                buttonHeightValue = yl4.F(new dh1(0.0F));
                $composer.updateRememberedValue(buttonHeightValue);
            }
            jn4 buttonHeight$delegate = (jn4) buttonHeightValue;
            float scrollButtonSpace;
            // With icons on, the reserved space is measuredHeight − 12 passed through eq2.p
            // together with 0 (a measured 40 gives a difference of 28). With icons off it is 0.
            if (showIcons) {
                float measuredHeight = ((dh1) buttonHeight$delegate.getValue()).R;
                float baseSpacing = Sizes.baseSpacing;
                scrollButtonSpace = ((dh1) eq2.p(new dh1(measuredHeight - 12.0F), new dh1(0.0F))).R;
            } else {
                scrollButtonSpace = 0.0F;
            }
            // The reserved space becomes the list's bottom padding only without a subtitle; with a
            // subtitle it is given to the subtitle row instead, so it is not applied twice.
            if (effectiveSubtitle == null) {
                bottomPadding = scrollButtonSpace;
            }
            // Same search as above; this index keys the second ScrollToItemEffect, which is built
            // over listState rather than the highlight object.
            Iterator scrollIterator = items.iterator();
            int scrollIndex = 0;
            while (true) {
                if (!scrollIterator.hasNext()) {
                    scrollIndex = -1;
                    break;
                }
                if (((CategoryEntry) scrollIterator.next()).category.id == selectedItemId) {
                    break;
                }
                scrollIndex++;
            }
            // lastCategoryId comes from the entry ur0.y0 returns for items. A change in it builds
            // a new PointPackLambda, and that in turn invalidates the list content.
            int lastCategoryId = ((CategoryEntry) ur0.y0(items)).category.id;
            boolean lastIdChanged = $composer.changed(lastCategoryId);
            Object trackerValue = $composer.rememberedValue();
            if (lastIdChanged || trackerValue == empty) {
                trackerValue = new PointPackLambda();
                $composer.updateRememberedValue(trackerValue);
            }
            PointPackLambda onLastItemSelected = (PointPackLambda) trackerValue;
            // This flag starts false and is only passed on to BottomContent.
            Object bottomVisibleValue = $composer.rememberedValue();
            if (bottomVisibleValue == empty) {
                bottomVisibleValue = yl4.F(Boolean.FALSE);
                $composer.updateRememberedValue(bottomVisibleValue);
            }
            jn4 bottomVisible$delegate = (jn4) bottomVisibleValue;
            Integer scrollIndexKey = scrollIndex;
            // Keyed on scrollIndex and listState, so a new selection or a new state object
            // rebuilds this effect with the fresh index.
            boolean scrollInvalid = $composer.changed(scrollIndex) | $composer.changed(listState);
            Object scrollEffect = $composer.rememberedValue();
            if (scrollInvalid || scrollEffect == empty) {
                scrollEffect = new ScrollToItemEffect(scrollIndex, listState, null, 1);
                $composer.updateRememberedValue(scrollEffect);
            }
            qn2.j((Function2) scrollEffect, $composer, scrollIndexKey);
            float baseSpacing = Sizes.baseSpacing;
            s76 cardShape = t76.b(20.0F);
            // The outer border is drawn only when neither LocalTransparentStyle nor LocalAltStyle
            // is true; LocalAltStyle is read only in the non-transparent branch.
            boolean transparentStyle = (Boolean) $composer.consume(UiLocals.LocalTransparentStyle);
            boolean useOuterBorder;
            if (!transparentStyle) {
                // Each branch opens its own replace group, even the empty ones, so the slot table
                // keeps the same shape when the flag flips between compositions.
                $composer.startReplaceGroup(1878661152);
                useOuterBorder = !(Boolean) $composer.consume(UiLocals.LocalAltStyle);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1891045195);
                $composer.endReplaceGroup();
                useOuterBorder = false;
            }
            long edgeColor;
            // edgeColor is field n of the ki6 value from mi6.c when transparent and field p
            // otherwise; it feeds ListFadeDrawer.
            if (transparentStyle) {
                $composer.startReplaceGroup(-1890966791);
                float chipHeight = ThemeColors.chipHeight;
                edgeColor = ((ki6) $composer.consume(mi6.c)).n;
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1890907395);
                float chipHeight = ThemeColors.chipHeight;
                edgeColor = ((ki6) $composer.consume(mi6.c)).p;
                $composer.endReplaceGroup();
            }
            long containerColor = ThemeColors.containerColor($composer);
            // The card is 200 wide, then sj6.b. The border is added only with useOuterBorder, the
            // clip to cardShape always, and the mp.g background only when not transparent.
            Modifier sizedModifier = LayoutCalls.width(modifier, 200.0F).then(sj6.b);
            jj4 modifierCompanion = Modifier.Companion;
            Modifier cardModifier = ClipKt.clip(sizedModifier.then(useOuterBorder
                            ? zl2.w(modifierCompanion, cardShape, new zg6(Sizes.borderWidth, Sizes.borderColor, Sizes.borderAccentColor, 52))
                            : modifierCompanion), cardShape)
                    .d(transparentStyle ? modifierCompanion : mp.g(modifierCompanion, containerColor, pn2.s));
            MeasurePolicy boxPolicy = pu.d(yd2.T, false);
            int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            p45 localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, cardModifier);
            // Outer box node; it stays open across the column, the scroll button and the bottom
            // area, and the final endNode closes it.
            $composer.startReusableNode();
            boolean inserting = $composer.getInserting();
            xu3 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(setMeasurePolicy, $composer, boxPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setLocalMap, $composer, localMap);
            Integer keyHashBoxed = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setKeyHash, $composer, keyHashBoxed);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, $composer, materialized);
            yd2 boxScope = yd2.k0;
            // A column node inside the box, with 12 horizontal and 12 bottom padding, holds the
            // list and the optional subtitle.
            Modifier columnModifier = LayoutCalls.padding(sj6.c, 12.0F, 0.0F, 12.0F, 12.0F, 2);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(h9.c, yd2.f0, $composer, 0);
            int columnKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            p45 columnLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier($composer, columnModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, $composer, columnPolicy);
            NodeUpdates.set(setLocalMap, $composer, columnLocalMap);
            NodeUpdates.set(setKeyHash, $composer, columnKeyHash);
            NodeUpdates.set(setModifier, $composer, columnMaterialized);
            Modifier listModifier = qn2.z(SizeKt.fillMaxWidth(modifierCompanion, 1.0F).then(new w24(1.0F, true)));
            // ListFadeDrawer is rebuilt when the highlight object, listState or edgeColor changes,
            // and k71.j0 attaches it to the list modifier.
            boolean drawInvalid = $composer.changedInstance(highlight) | $composer.changed(listState) | $composer.changed(edgeColor);
            Object drawValue = $composer.rememberedValue();
            if (drawInvalid || drawValue == empty) {
                drawValue = new ListFadeDrawer(highlight, listState, edgeColor);
                $composer.updateRememberedValue(drawValue);
            }
            Modifier drawnList = ne6.a(k71.j0(listModifier, (Function1) drawValue), false, new OnClickLambda(16));
            // Uses bottomPadding from above, which is 0 whenever a subtitle is shown.
            xz4 contentPadding = zz0.U(12.0F, bottomPadding, 5);
            ji itemArrangement = new ji(6.0F, true, new j10(10));
            // Content is rebuilt on a change in onResetToPreset, selectedItemId, items or
            // onSelectItem, a new last-item lambda, or a new lastCategoryId. A change in showIcons
            // or isTextEditable alone keeps the remembered content.
            boolean contentInvalid = ($dirty & 0x1c00) == 2048
                    | (($dirty & 0x70) == 32 | ($dirty & 0xe) == 4 | $composer.changedInstance(onLastItemSelected) | $composer.changed(lastCategoryId))
                    | ($dirty & 0x380) == 256;
            Object contentValue = $composer.rememberedValue();
            if (contentInvalid || contentValue == empty) {
                CategoryListContent listContent = new CategoryListContent(items, selectedItemId, onLastItemSelected, lastCategoryId, onResetToPreset, onSelectItem);
                $composer.updateRememberedValue(listContent);
                contentValue = listContent;
            }
            // Unlike SettingsCard, the list is bound to listState, so the effects and
            // ListScrollLambda act on this same list.
            wn2.a(drawnList, listState, contentPadding, itemArrangement, null, null, false, null, (Function1) contentValue, $composer, 24576, 488);
            if (effectiveSubtitle != null) {
                $composer.startReplaceGroup(-1944910910);
                // Field S supplies the title and field T the toggle callback; scrollButtonSpace
                // goes into the padding call so the subtitle clears the button.
                SectionTitle((String) effectiveSubtitle.S, (Function0) effectiveSubtitle.T,
                        LayoutCalls.padding(modifierCompanion, 0.0F, 6.0F, 0.0F, scrollButtonSpace, 5), $composer, 0);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1944464045);
                $composer.endReplaceGroup();
            }
            $composer.startReplaceGroup(-1943932333);
            $composer.endReplaceGroup();
            // Closes the column; the scroll button and the bottom area below are children of the
            // outer box.
            $composer.endNode();
            if (showIcons) {
                $composer.startReplaceGroup(-1050677659);
                // The StateLambda over the button-height holder is remembered once and passed as
                // the button's height callback, feeding the read at the top.
                Object heightSetterValue = $composer.rememberedValue();
                if (heightSetterValue == empty) {
                    heightSetterValue = new StateLambda(buttonHeight$delegate, 3);
                    $composer.updateRememberedValue(heightSetterValue);
                }
                Function1 onHeightMeasured = (Function1) heightSetterValue;
                boolean listStateChanged = $composer.changed(listState);
                Object scrollLambdaValue = $composer.rememberedValue();
                // ListScrollLambda is rebuilt only when the list state object changes.
                if (listStateChanged || scrollLambdaValue == empty) {
                    scrollLambdaValue = new ListScrollLambda(listState, 1);
                    $composer.updateRememberedValue(scrollLambdaValue);
                }
                Function1 onScroll = (Function1) scrollLambdaValue;
                $composer.startReplaceGroup(797401091);
                // Button background: the theme container color when not transparent; when
                // transparent, ki6 field o under LocalAltStyle and field a otherwise.
                if (!transparentStyle) {
                    $composer.startReplaceGroup(797401987);
                    $composer.endReplaceGroup();
                } else if ((Boolean) $composer.consume(UiLocals.LocalAltStyle)) {
                    $composer.startReplaceGroup(797406183);
                    containerColor = ((ki6) $composer.consume(mi6.c)).o;
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(797408451);
                    containerColor = ((ki6) $composer.consume(mi6.c)).a;
                    $composer.endReplaceGroup();
                }
                $composer.endReplaceGroup();
                // The last argument packs change bits for the button: isTextEditable's slot
                // ($dirty >> 27 & 0xe), a fixed 0x180, iconContextMenu ($dirty1 << 3 & 0x70) and
                // iconSource ($dirty1 << 15 & 0x380000).
                ScrollButtonKt.ScrollToTopButton(isTextEditable, iconContextMenu, onHeightMeasured, onScroll, containerColor,
                        LayoutCalls.padding(boxScope.f(yd2.a0), 0.0F, 0.0F, 0.0F, 0.0F, 7), iconSource, $composer,
                        $dirty >> 27 & 0xe | 0x180 | $dirty1 << 3 & 0x70 | $dirty1 << 15 & 0x380000);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1049905015);
                $composer.endReplaceGroup();
            }
            vp1 enterTransition = qp1.d(mp.X(120, 6, null), 2);
            mr1 exitTransition = qp1.e(mp.X(90, 6, null), 2);
            Modifier bottomAligned = boxScope.f(yd2.Z);
            float itemHeight = Sizes.itemHeight;
            effectiveItemIcon = defaultItemIcon;
            // The bottom area is aligned by yd2.Z, with 12 side padding and a bottom padding of 12
            // + 52 + 8 = 72. It uses the enter and exit transitions built above. BottomContent(4)
            // renders it from bottomVisible and the default icon.
            wr0.c(false, eq2.W(SizeKt.fillMaxWidth(LayoutCalls.padding(bottomAligned, 12.0F, 0.0F, 12.0F, 12.0F + 52.0F + 8.0F, 2), 1.0F), 1.0F), enterTransition,
                    exitTransition, null, ComposableLambdaKt.rememberComposableLambda(1060034737, true, new BottomContent(4, bottomVisible$delegate, effectiveItemIcon), $composer, 54), $composer,
                    200064, 16);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
            // On skip, the caller's itemIcon is forwarded to the restart unchanged.
            effectiveItemIcon = itemIcon;
        }
        scope = $composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Normal exit registers a recomposer with tag 1 and effectiveItemIcon, which is the
        // remembered default whenever the body ran.
        recomposer = new SelectableItemRowRecomposer(items, selectedItemId, onSelectItem, onResetToPreset, effectiveItemIcon, showIcons,
                isTextEditable, iconContextMenu, iconSource, effectiveSubtitle, modifier, $changed, 1);
        scope.updateScope(recomposer);
    }

    /**
     * Draws a full-width row of height Sizes.itemHeight, clipped to a 14 shape, with a 20-size
     * icon and the title text; onToggle and a shared interaction source go to wr0.u.
     */
    public static final void SectionTitle(
            String title,
            Function0 onToggle,
            Modifier modifier,
            Composer $composer,
            int $changed
    ) {
        $composer.startRestartGroup(-911006332);
        // Three slots: title (4/2), onToggle (32/16), modifier (256/128). 0x93 keeps their low
        // bits plus the force bit, and 146 = 2 + 16 + 128 means all three are unchanged.
        int $dirty = $changed | ($composer.changed(title) ? 4 : 2) | ($composer.changedInstance(onToggle) ? 32 : 16) | ($composer.changed(modifier) ? 256 : 128);
        if ($composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
            Object interactionValue = $composer.rememberedValue();
            // Uses the remembered interaction source when one is stored, else builds one with
            // s20.d; this value is not written back to the slot here.
            jm4 interactionSource = (jm4) (interactionValue == Composer.Companion.getEmpty() ? s20.d($composer) : interactionValue);
            no6 isPressed = zl2.s(interactionSource, $composer, 6);
            Modifier rowBase = ClipKt.clip(LayoutCalls.height(SizeKt.fillMaxWidth(modifier, 1.0F), Sizes.itemHeight), t76.b(14.0F));
            long backgroundColor;
            // The background is ki6 field n while the state from zl2.s is true and as0.f
            // otherwise; both branches open replace groups to keep the slot layout stable.
            if ((Boolean) isPressed.getValue()) {
                $composer.startReplaceGroup(696260054);
                float chipHeight = ThemeColors.chipHeight;
                backgroundColor = ((ki6) $composer.consume(mi6.c)).n;
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(696261007);
                $composer.endReplaceGroup();
                backgroundColor = as0.f;
            }
            // Order: clip, then mp.g background, then wr0.u with interactionSource and onToggle,
            // then 14 horizontal padding from LayoutCalls.padding.
            Modifier rowModifier = LayoutCalls.padding(wr0.u(mp.g(rowBase, backgroundColor, pn2.s), interactionSource, null, false, null, new k76(0), onToggle, 12),
                    14.0F, 0.0F, 2);
            // Row children are spaced 10 apart and aligned by yd2.d0.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new ji(10.0F, true, new j10(10)), yd2.d0, $composer, 54);
            int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            p45 localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, rowModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), $composer, rowPolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer, localMap);
            Integer keyHashBoxed = keyHash;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer, keyHashBoxed);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), $composer, materialized);
            ai2 icon = nq2.U();
            long iconTint = ThemeColors.contentColor($composer);
            jf2.a(icon, null, LayoutCalls.size(Modifier.Companion, 20.0F), iconTint, $composer, 432, 0);
            w24 weight = new w24(1.0F, true);
            long textColor = ThemeColors.contentColor($composer);
            xz1 fontFamily = ni6.a;
            s02 fontWeight = s02.W;
            long fontSize = Sizes.fontSize;
            long letterSpacing = ThemeColors.labelLetterSpacing;
            // The title style combines the content color, Sizes.fontSize, weight s02.W, family
            // ni6.a and ThemeColors.labelLetterSpacing.
            a27 titleStyle = new a27(textColor, fontSize, fontWeight, fontFamily, letterSpacing, null, 0, 0L, 16777048);
            // The bounds passed to an are 13 sp as the lower value, Sizes.fontSize as the upper,
            // and a step of 0.5.
            long minFontSize = TextUnitKt.getSp(13);
            long stepSize = tq2.w(0.5);
            // Only title's change bits ($dirty & 0xe) are forwarded, merged with the fixed
            // 0x186000.
            k71.F(title, weight, titleStyle, null, 2, false, 1, 0, new an(minFontSize, fontSize, stepSize), $composer,
                    $dirty & 0xe | 0x186000, 424);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // ListComposable, with tag 1, handles the restart using the same three arguments.
            scope.updateScope(new ListComposable(title, onToggle, modifier, $changed, 1));
        }
    }
}
