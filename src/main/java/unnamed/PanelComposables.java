/*
 * Builds panel widgets as Jetpack Compose UI by calling the Composer runtime API directly: a
 * caption row, a sized card, an icon row, a tinted amount card, an item list with a total row, a
 * titled panel and a selector layout. Each function opens a restart group, folds a change state
 * for each parameter into a bitmask, and either emits its layout nodes or skips to the group end
 * when every input reports unchanged and nothing forces recomposition. Every node is built with
 * the same sequence: start, create or reuse, set four properties, add children, endNode. Optional
 * content sits in replace groups with distinct keys, so each branch keeps its own slot identity.
 * renderAmountRow and renderTitledPanel reuse renderLabel for their header row, and PanelWidth and
 * PanelBackground are shared between the functions; after closing its group each function gives
 * updateScope an object built from its own arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds only static members: shared size and color constants and the composable functions that
 * read them.
 */
public abstract class PanelComposables {
  /**
   * Used in renderTitledPanel as both color arguments to zl2.W and as the fill passed to mp.g.
   */
  public static final long PanelBackground = ar7.d(0xFF0B3B78L);
  /**
   * The upper bound given to LayoutCalls.widthIn by renderAmountRow, renderItemList and
   * renderTitledPanel.
   */
  public static final float PanelWidth = 440f;
  public static final float minHeight = 40f;
  public static final float maxWidth = 380f;
  public static final float mediumWidth = 300f;

  /**
   * Emits one full-width row: a caption from labelCaption() at 15 sp, a Spacer, then str with 12
   * of padding when str is non-null. Bits 1-3 of flags carry str's change state from the caller,
   * bits 4-6 carry color's, and bit 0 forces the body to run.
   */
  public static final void renderLabel(String str, long color, Composer c, int flags) {
    // Opens a restart group under a fixed key. endRestartGroup at the bottom closes it on both
    // paths, including the skip path, so the slot table stays balanced.
    c.startRestartGroup(-536195077);
    int changed;
    // A slot value of 0 means the caller did not know whether str changed, so the composer
    // compares it with the stored value (4 for different, 2 for same). A caller that already
    // supplies 2, 4 or 6 in these bits saves the comparison.
    if ((flags & 6) == 0)
      changed = flags | (c.changed(str) ? 4 : 2);
    else
      changed = flags;
    // The same test for color in bits 4-6, giving 32 for different or 16 for same.
    if ((flags & 48) == 0)
      changed |= (c.changed(color) ? 32 : 16);

    // 19 keeps the force bit and the "same" bit of both slots, and 18 is the value when both are
    // same and nothing is forced. For example, changed = 2|16 = 18 lets the group skip, while a
    // changed str gives 4|16 = 20 and runs the body.
    if (c.shouldExecute((changed & 19) != 18, changed & 1)) {
      jj4 companion = Modifier.Companion;
      Modifier aMod = SizeKt.fillMaxWidth(companion, 1f);
      MeasurePolicy policy = RowKt.rowMeasurePolicy(h9.b, yd2.d0, c, 48);
      // The key hash, the current locals and the materialized modifier are read before
      // startReusableNode, so they describe this position in the tree; they are then written into
      // the node.
      int keyHash = Long.hashCode(c.getCompositeKeyHashCode());
      CompositionLocalMap scope = c.getCurrentCompositionLocalMap();
      Modifier linModif = ComposedModifierKt.materializeModifier(c, aMod);

      // A node is created only while the composer is inserting (first composition or a newly added
      // group). Otherwise the existing node is reused and only the four setters below update it.
      c.startReusableNode();
      if (c.getInserting()) {
        c.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        c.useNode();
      }

      // Each property goes through NodeUpdates.set with its setter, in the order measure policy,
      // locals, key hash, modifier; every node in this class follows that order.
      NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), c, policy);
      NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), c, scope);
      NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), c, keyHash);
      NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), c, linModif);

      String vTitle = DefaultDispatcherHolder.instance.labelCaption();
      // Moves color's slot from bits 4-6 to bits 7-9, which is slot 2 of MaterialCalls.text where
      // color is passed. A changed color (32) becomes 256, so the text call sees it as different
      // without comparing again.
      int textFlags = (changed << 3) & 0x380;

      MaterialCalls.text(vTitle, null, color, null,
          TextUnitKt.getSp(15),
          null, s02.X,
          ThemeDefaults.fontFamily,
          0L, null, null,
          0L, 0, false,
          1, 0, null, null,
          c, textFlags | 0x186000,
          24576, 245546);

      SpacerKt.Spacer(new w24(1.0f, true), c, 0);

      // A null and a non-null str open replace groups with different keys. Switching between them
      // discards one branch's slots instead of misreading them as the other's, and the null branch
      // still opens an empty group to keep the structure.
      if (str == null) {
        c.startReplaceGroup(-519066349);
        c.endReplaceGroup();
      } else {
        c.startReplaceGroup(-519066348);

        Modifier mod = LayoutCalls.padding(companion, 12.0f, 0.0f, 0.0f, 0.0f, 14);
        long vSp = TextUnitKt.getSp(15);

        MaterialCalls.text(str, mod, color, null,
            vSp, null,
            s02.X,
            ThemeDefaults.fontFamily,
            0L, null,
            null, 0L,
            2, false, 1,
            0, null,
            null, c,
            textFlags | 0x186030,
            24960, 241448);
        c.endReplaceGroup();
      }

      // Closes the row node; each startReusableNode needs exactly one endNode.
      c.endNode();
    } else {
      // No input changed and nothing forces recomposition, so the previous output is kept and the
      // composer jumps past this group's slots.
      c.skipToGroupEnd();
    }
    // endRestartGroup returns null when nothing inside the group can invalidate it, and then there
    // is no scope to register.
    ScopeUpdateScope updateScope = c.endRestartGroup();
    if (updateScope == null)
      return;
    // The stored object receives the caller's original flags, not changed, so a rerun works out
    // the change states again from the caller's bits.
    updateScope.updateScope(new LabelComposable(flags, color, str));
  }

  /**
   * Emits a full-width card row holding an icon box that draws painter, a column with str and an
   * optional str2, and a trailing box. enabled picks the smaller sizes (height 84, icon box 44,
   * text 21/26 sp) instead of 112, 56 and 25/30 sp. Bit 64 of defaults means enabled was omitted
   * and bit 128 means focused was; both then count as false. aKind, str and nav must be non-null.
   */
  public static final void renderCard(AmountKind aKind, ai2 painter, String str, String str2,
                                      Function0 nav, Modifier aMod, boolean enabled, boolean focused, boolean compact, Composer c, int flags, int defaults) {
    int vMask = defaults & 64;
    int cMask = defaults & 128;
    Modifier lModifier;
    int dMask;

    // getClass() is called only so a null argument throws before the restart group opens, leaving
    // no group half-open.
    aKind.getClass();
    str.getClass();
    nav.getClass();
    c.startRestartGroup(686032927);
    // aKind is compared through its ordinal, so passing the same constant again counts as
    // unchanged.
    if ((flags & 6) == 0)
      dMask = flags | (c.changed(aKind.ordinal()) ? 4 : 2);
    else
      dMask = flags;

    if ((flags & 48) == 0)
      dMask |= (c.changed(painter) ? 32 : 16);

    if ((flags & 384) == 0)
      dMask |= (c.changed(str) ? 256 : 128);

    if ((flags & 3072) == 0)
      dMask |= (c.changed(str2) ? 2048 : 1024);

    // changedInstance compares by identity, so a new lambda instance on each call always counts as
    // changed.
    if ((flags & 24576) == 0)
      dMask |= (c.changedInstance(nav) ? 16384 : 8192);

    // the modifier parameter is never read, so its bits are always marked as static
    int oMask = dMask | 0x30000;
    // When enabled is omitted, its slot (bits 19-21) gets 0x180000, which is 3 << 19 (static), so
    // the default value never triggers recomposition.
    if (vMask != 0)
      oMask |= 0x180000;
    else if ((0x180000 & flags) == 0) {
      oMask |= (c.changed(enabled) ? (1 << 20) : (1 << 19));
    }
    // The same for an omitted focused: 0xc00000 is 3 << 22, static in bits 22-24.
    if (cMask != 0) {
      oMask |= 0xc00000;
    } else if ((flags & 0xc00000) == 0) {
      oMask |= (c.changed(focused) ? 8388608 : 4194304);
    }
    // compact always comes from the caller or a comparison: 1 << 26 for different, 1 << 25 for
    // same.
    if ((flags & 0x6000000) == 0) {
      oMask |= (c.changed(compact) ? 67108864 : 33554432);
    }
    // 0x2492493 keeps bit 0 and the "same" bit of all nine slots (bits 1, 4, 7, and so on up to
    // 25); 38347922 is that mask without bit 0. Skipping therefore needs every parameter same or
    // static. The modifier slot was forced to static, so the modifier can never make the body run.
    if (c.shouldExecute((oMask & 0x2492493) != 38347922, oMask & 1)) {
      // Defaults are applied only inside the running branch. The skip branch hands the stored
      // arguments back unchanged.
      if (vMask != 0) {
        enabled = false;
      }
      if (cMask != 0) {
        focused = false;
      }
      s76 dpV = t76.b(22f);
      jj4 actMod = Modifier.Companion;
      Modifier mod1 = SizeKt.fillMaxWidth(actMod, 1f);
      // Height depends on enabled alone: 84 when it is set, 112 otherwise.
      Modifier mod2 = LayoutCalls.height(mod1, enabled ? 84f : 112f);
      // The value passed is 0.4 only when neither compact nor focused is set, and 1 in every other
      // case.
      Modifier mod3 = ar7.m(mod2, !compact && !focused ? 0.4f : 1f);
      Modifier mod4 = ClipKt.clip(mod3, dpV);
      long l = aKind.fillColor;
      vm1 vShape = pn2.s;
      Modifier mod5 = mp.g(mod4, l, vShape);
      // nav reaches the layout only through the next call, together with a flag that is true only
      // when compact is set and focused is not.
      boolean vEnabled = compact && !focused;
      Modifier mod6 = wr0.v(mod5, vEnabled, null,
          new k76(0), nav, 10);
      Modifier mod7 = LayoutCalls.padding(mod6, 24f, 0f, 2);
      MeasurePolicy mPolicy2 = RowKt.rowMeasurePolicy(new ji(18f, true, new j10(10)), yd2.d0, c, 54);
      int keyHash = Long.hashCode(c.getCompositeKeyHashCode());
      CompositionLocalMap vScope = c.getCurrentCompositionLocalMap();
      Modifier vMod3 = ComposedModifierKt.materializeModifier(c, mod7);

      // Opens the row node for the card. Its children are the icon box, the text column and the
      // trailing box, and the last endNode in this branch closes it.
      c.startReusableNode();
      if (c.getInserting()) {
        c.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        c.useNode();
      }

      NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), c, mPolicy2);
      NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), c, vScope);
      NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), c, keyHash);
      NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), c, vMod3);

      // Icon box side: 44 when enabled, 56 otherwise; the painter inside it is 22 or 26.
      float f = enabled ? 44f : 56f;
      Modifier mod9 = LayoutCalls.size(actMod, f);
      Modifier mod10 = ClipKt.clip(mod9, t76.a);
      long color = as0.c;
      long vCol = as0.b(0.18f, color);

      Modifier mod11 = mp.g(mod10, vCol, vShape);

      sr aln2 = yd2.X;

      MeasurePolicy iFactory = pu.d(aln2, false);

      int keyHash2 = Long.hashCode(c.getCompositeKeyHashCode());

      CompositionLocalMap vScope2 = c.getCurrentCompositionLocalMap();

      Modifier linMod2 = ComposedModifierKt.materializeModifier(c, mod11);

      c.startReusableNode();

      if (c.getInserting()) {
        c.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        c.useNode();
      }
      NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), c, iFactory);
      NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), c, vScope2);
      NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), c, keyHash2);
      NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), c, linMod2);

      // Moves painter's slot from bits 4-6 of oMask to bits 1-3, painter being the first argument
      // of jf2.a. A changed painter (32) arrives as 4.
      jf2.a(painter, null,
          LayoutCalls.size(
              actMod,
              (enabled ? 22f : 26f)
          ),
          color, c,
          ((oMask >> 3) & 0xe) | 0xc30, 0);

      // Closes the icon box; the row stays open for the column.
      c.endNode();

      w24 w = new w24(
          1.0f, true);

      MeasurePolicy colPolicy = ColumnKt.columnMeasurePolicy(new ji(3f, true, new j10(10)), yd2.f0, c, 6);

      int keyHash4 = Long.hashCode(c.getCompositeKeyHashCode());
      CompositionLocalMap scope3 = c.getCurrentCompositionLocalMap();

      Modifier modifier6 = ComposedModifierKt.materializeModifier(c, w);

      c.startReusableNode();
      if (c.getInserting()) {
        c.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        c.useNode();
      }

      NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), c, colPolicy);
      NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), c, scope3);
      NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), c, keyHash4);
      NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), c, modifier6);

      xz1 family = ThemeDefaults.fontFamily;
      long l1 =
          TextUnitKt.getSp((enabled ? 21 : 25));

      long l2 =
          TextUnitKt.getSp((enabled ? 26 : 30));

      // (oMask >> 6) & 0xe moves str's slot (bits 7-9) into slot 0 of the text call, so a changed
      // str (256) becomes 4.
      MaterialCalls.text(str, null, color,
          null, l1, null,
          s02.Y,
          family,
          0L, null,
          null, l2,
          2, false, 1,
          0, null,
          null, c,
          ((oMask >> 6) & 0xe) | 0x180180,
          24960, 239402);

      // str2 uses a pair of keyed replace groups, like renderLabel's str, so adding or removing it
      // swaps group content cleanly.
      if (str2 == null) {
        c.startReplaceGroup(-826574407);
        c.endReplaceGroup();
      } else {
        c.startReplaceGroup(-826574406);

        long modifier8 = as0.b(0.92f, color);
        MaterialCalls.text(str2, null, modifier8,
            null, TextUnitKt.getSp(15), null, null,
            family,
            0L, null, null,
            TextUnitKt.getSp(20),
            2, false, 2,
            0, null, null,
            c, 24960, 25008, 239466);
        c.endReplaceGroup();
      }
      // Closes the text column, leaving the row open for the trailing box.
      c.endNode();

      Modifier mod15 = LayoutCalls.size(actMod, 24f);
      MeasurePolicy factory5 = pu.d(aln2, false);
      int keyHash5 = Long.hashCode(c.getCompositeKeyHashCode());
      CompositionLocalMap scope5 = c.getCurrentCompositionLocalMap();
      Modifier modifier11 =
          ComposedModifierKt.materializeModifier(c, mod15);

      c.startReusableNode();

      if (c.getInserting()) {
        c.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        c.useNode();
      }

      NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), c, factory5);
      NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), c, scope5);
      NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), c, keyHash5);
      NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), c, modifier11);

      // focused picks the trailing content: jo5.a when set, otherwise a painter from fu.x(). Each
      // sits in its own keyed group, so a switch replaces the slots rather than reusing mismatched
      // ones.
      if (focused) {
        c.startReplaceGroup(-1743705633);
        jo5.a(
            LayoutCalls.size(
                actMod,
                22f
            ),
            color, 3f, 0L, 0, 0f, c, 438, 56);

        c.endReplaceGroup();
      } else {
        c.startReplaceGroup(-1743587213);

        ai2 painter1 = fu.x();
        jf2.a(painter1, null, null, color, c, 3120, 4);

        c.endReplaceGroup();
      }
      // These two endNode calls close the trailing box and then the row, matching the two nodes
      // still open.
      c.endNode();
      c.endNode();
      // When the body ran, Modifier.Companion is stored for the rerun instead of aMod; only the
      // skip branch stores aMod.
      lModifier = actMod;
    } else {
      c.skipToGroupEnd();
      lModifier = aMod;
    }
    ScopeUpdateScope updateScope2 = c.endRestartGroup();
    if (updateScope2 == null)
      return;
    // defaults is passed along so an omitted enabled or focused stays omitted on the rerun.
    updateScope2.updateScope(new CardComposable(aKind, painter,
        str, str2, nav, lModifier, enabled,
        focused, compact, flags, defaults));
  }

  /**
   * Emits a bordered full-width row, using the ColorPalette from LocalColorPalette: a 24-size icon
   * tinted textSecondary, then a column with title at 20/25 sp and an optional subtitle at 15/20
   * sp. title must be non-null, because getClass() throws on null before the group opens.
   */
  public static final void renderIconRow(ai2 painter, String title,
                                         String subtitle, Composer comp, int flags) {

    int flags2;

    title.getClass();
    comp.startRestartGroup(345861684);
    // Each of the three parameters is always compared here, whatever the caller put in flags, and
    // the result is ORed over the caller's bits.
    flags2 = flags | ((comp.changed(painter)) ? 4 : 2);

    flags2 = flags2 | ((comp.changed(title)) ? 32 : 16);

    flags2 = flags2 | ((comp.changed(subtitle)) ? 256 : 128);

    // 147 keeps bit 0 and the "same" bits of three slots (1, 4, 7), and 146 is the all-same value.
    // If only subtitle changed, flags2 = 2|16|256 = 274, masked to 18, which is not 146, so the
    // body runs.
    if (comp.shouldExecute((flags2 & 147) != 146, flags2 & 1)) {
      // Reading a composition local records a dependency, so a new palette recomposes this scope
      // even when no parameter changed.
      ColorPalette colors = (ColorPalette)
          comp.consume(LocalsKt.LocalColorPalette);

      s76 dp1 = t76.b(20f);

      jj4 modifi1 = Modifier.Companion;

      Modifier combined =
          mp.g(
              ClipKt.clip(
                  SizeKt.fillMaxWidth(
                      modifi1,
                      1.0f
                  ), dp1
              )
              , colors.surface,
              pn2.s);

      combined = ar7.o(
          combined,
          1.0f, colors.outline, dp1);
      combined = LayoutCalls.padding(combined, 20f, 18f);

      MeasurePolicy measure =
          RowKt.rowMeasurePolicy(
              new ji(14f, true, new j10(10)),
              yd2.c0, comp, 6);

      int keyHash = Long.hashCode(comp.getCompositeKeyHashCode());
      CompositionLocalMap scope = comp.getCurrentCompositionLocalMap();
      Modifier modif5 =
          ComposedModifierKt.materializeModifier(comp, combined);

      // Opens the outer row; the icon and the text column become its children.
      comp.startReusableNode();

      if (comp.getInserting()) {
        comp.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        comp.useNode();
      }
      NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), comp, measure);

      NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), comp, scope);

      NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), comp, keyHash);


      NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), comp, modif5);

      // painter's slot is already in bits 1-3, the first argument of jf2.a, so flags2 & 14 passes
      // it straight through.
      jf2.a(painter, null,
          LayoutCalls.size(modifi1, 24f),
          colors.textSecondary, comp, flags2 & 14 | 432, 0);

      MeasurePolicy measure2 =
          ColumnKt.columnMeasurePolicy(
              new ji(4f, true, new j10(10)),
              yd2.f0, comp, 6);

      int keyHash2 = Long.hashCode(comp.getCompositeKeyHashCode());
      CompositionLocalMap scope2 = comp.getCurrentCompositionLocalMap();
      Modifier modif6 =
          ComposedModifierKt.materializeModifier(comp, modifi1);

      comp.startReusableNode();

      if (comp.getInserting()) {
        comp.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        comp.useNode();
      }

      NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), comp, measure2);

      NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), comp, scope2);

      NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), comp, keyHash2);

      NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), comp, modif6);

      long l1 = colors.textPrimary;
      xz1 family =
          ThemeDefaults.fontFamily;
      long j5 = TextUnitKt.getSp(20);
      long j6 = TextUnitKt.getSp(25);

      // flags2 >> 3 & 14 moves title's slot (bits 4-6) into the first slot of the text call.
      MaterialCalls.text(title, null, l1, null,
          j5, null, s02.Y, family, 0L, null,
          null, j6, 0, false,
          0, 0, null, null, comp,
          flags2 >> 3 & 14 | 0x186000, 48, 259882);

      // A null subtitle leaves an empty group under its own key, so the column then holds only the
      // title.
      if (subtitle == null) {
        comp.startReplaceGroup(-938864180);
        comp.endReplaceGroup();
      } else {
        comp.startReplaceGroup(-938864179);
        long l2 =
            colors.textSecondary;
        long j8 =
            TextUnitKt.getSp(15);
        long j9 =
            TextUnitKt.getSp(20);
        MaterialCalls.text(subtitle, null, l2, null,
            j8, null, null, family, 0L, null,
            null, j9, 0, false,
            0, 0, null, null, comp, 24576,
            48, 259946);
        comp.endReplaceGroup();
      }

      // Closes the inner column, then the outer row.
      comp.endNode();
      comp.endNode();
    } else {
      comp.skipToGroupEnd();
    }

    ScopeUpdateScope updateScope = comp.endRestartGroup();

    if (updateScope == null)
      return;
    updateScope.updateScope(new ContentLambdaImpl
        (painter, title,
            subtitle, flags, 12));
  }

  /**
   * Emits a column card tinted with AmountKind.SPEND: a renderLabel header from title, a row with
   * a 52-size box holding "+" beside amountTitle() text, then subtitle. The body never reads the
   * modifier parameter; the card starts from Modifier.Companion, capped at PanelWidth.
   */
  public static final void renderAmountRow(String title, String subtitle, Modifier modifier, Composer comp, int flags) {
    int flags2;
    Modifier modif;

    comp.startRestartGroup(1753038529);
    flags2 = flags | ((comp.changed(title)) ? 4 : 2);

    flags2 = flags2 | ((comp.changed(subtitle)) ? 32 : 16);
    // 384 is 3 << 7, which marks the modifier slot (bits 7-9) static, so the unread modifier
    // cannot trigger recomposition.
    flags2 = flags2 | 384;
    // With the modifier static, whether the body runs depends only on title, subtitle and the
    // force bit.
    if (comp.shouldExecute((flags2 & 147) != 146, flags2 & 1)) {
      // The kind is fixed, so every color in this card comes from SPEND's fillColor and textColor.
      AmountKind aKind = AmountKind.SPEND;
      float f1 = PanelComposables.PanelWidth;

      jj4 modif2 = Modifier.Companion;

      Modifier combined = ClipKt.clip(
          sm3.o(
              LayoutCalls.widthIn(
                  modif2, 0.0f,
                  f1, 1
              )
              , 1.585f, true),
          t76.b(24f)
      );

      vm1 pRect = pn2.s;
      combined =
          mp.g(
              combined,
              as0.b(0.1f, aKind.fillColor),
              pRect);

      // The slot holds Composer.Empty only on first composition. MultiStateLambda is therefore
      // built once, and later recompositions hand k71.j0 the same instance.
      Object factory2 = comp.rememberedValue();

      if (factory2 == Composer.Companion.getEmpty()) {
        MultiStateLambda lamda = new MultiStateLambda(23, aKind);

        comp.updateRememberedValue(lamda);

        factory2 = lamda;
      }

      combined = k71.j0(combined, (Function1) factory2);
      combined = LayoutCalls.padding(combined, 26f, 22f);

      MeasurePolicy measure =
          ColumnKt.columnMeasurePolicy(h9.c,
              yd2.f0, comp, 0);

      int keyHash = Long.hashCode(comp.getCompositeKeyHashCode());
      CompositionLocalMap scope = comp.getCurrentCompositionLocalMap();
      Modifier modif3 =
          ComposedModifierKt.materializeModifier(comp, combined);

      comp.startReusableNode();

      if (comp.getInserting()) {
        comp.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        comp.useNode();
      }
      NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), comp, measure);

      NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), comp, scope);

      NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), comp, keyHash);


      NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), comp, modif3);

      // Passes title's slot through in bits 1-3 and marks the color slot static with 48 (3 << 4).
      renderLabel(
          title, aKind.textColor, comp, flags2 & 14 | 48
      );

      SpacerKt.Spacer(ws0.a(
          modif2), comp, 0);

      MeasurePolicy measure2 =
          RowKt.rowMeasurePolicy(
              new ji(14f, true, new j10(10)),
              yd2.d0, comp, 54);

      int keyHash2 = Long.hashCode(comp.getCompositeKeyHashCode());
      CompositionLocalMap scope2 = comp.getCurrentCompositionLocalMap();
      Modifier modif4 =
          ComposedModifierKt.materializeModifier(comp, modif2);

      comp.startReusableNode();

      if (comp.getInserting()) {
        comp.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        comp.useNode();
      }

      NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), comp, measure2);

      NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), comp, scope2);

      NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), comp, keyHash2);

      NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), comp, modif4);

      // The "+" box: size 52, clipped with t76.a and filled with the kind's fillColor.
      Modifier mod1 = ClipKt.clip(
          LayoutCalls.size(modif2, 52f),
          t76.a);

      Modifier combined2 = mp.g(mod1,
          aKind.fillColor, pRect
      );

      MeasurePolicy factory5 =
          pu.d(yd2.X, false);

      int keyHash3 = Long.hashCode(comp.getCompositeKeyHashCode());
      CompositionLocalMap scope5 = comp.getCurrentCompositionLocalMap();
      Modifier modifier8 =
          ComposedModifierKt.materializeModifier(comp, combined2);

      comp.startReusableNode();

      if (comp.getInserting()) {
        comp.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        comp.useNode();
      }

      NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), comp, factory5);

      NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), comp, scope5);

      NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), comp, keyHash3);

      NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), comp, modifier8);

      String sPlus = "+";

      MaterialCalls.text(sPlus, null,
          as0.c, null,
          TextUnitKt.getSp(30), null, s02.X,
          null, 0L, null, null,
          0L, 0, false, 0,
          0, null, null, comp, 1597830,
          0, 262058);

      // Closes the box around "+"; the row stays open for the amount text.
      comp.endNode();

      String longText = DefaultDispatcherHolder.instance.amountTitle();

      long l1 = aKind.textColor;
      xz1 family = ThemeDefaults.fontFamily;

      long j6 =
          TextUnitKt.getSp(28);
      long j7 = TextUnitKt.getSp(34);

      MaterialCalls.text(longText, null, l1, null,
          j6, null, s02.Y,
          family, 0L, null,
          null, j7, 0, false,
          1, 0, null, null, comp,
          1597824, 24624, 243498);

      // Closes the row holding the box and the amount text.
      comp.endNode();

      SpacerKt.Spacer(ws0.a(
          modif2), comp, 0);

      // Unlike the other optional texts, subtitle has no null branch: it always goes to
      // MaterialCalls.text inside a single replace group.
      comp.startReplaceGroup(1778312008);

      MaterialCalls.text(subtitle, tq2.V(modif2),
          aKind.textColor, null,
          TextUnitKt.getSp(17), null, null,
          family, 0L, null,
          null, 0L, 0, false,
          1, 0, null, null, comp, 24960,
          24576, 245608);

      comp.endReplaceGroup();

      comp.endNode();
      // When the body ran, Modifier.Companion is stored for the rerun; the caller's modifier is
      // stored only when the body was skipped.
      modif = modif2;
    } else {
      comp.skipToGroupEnd();
      modif = modifier;
    }

    ScopeUpdateScope updateScope =
        comp.endRestartGroup();

    if (updateScope == null)
      return;
    updateScope.updateScope(new GroupItemRow(title,
        subtitle, modif, flags,
        2));
  }

  /**
   * Emits a bordered column, limited to PanelWidth, with one row for each entry of itemList
   * (label, spacer, value), then a full-width element sized by LayoutCalls.height(..., 1.0f) and
   * filled with outline, then a total row for item2. itemList and item2 must be non-null, since
   * the list is iterated and item2's fields are read directly.
   */
  public static final void renderItemList(List<ItemData> itemList, ItemData item2, Modifier modifier, Composer comp, int flags) {
    int flags2;
    vm1 pRect = pn2.s;
    rr aln = yd2.c0;
    gi aln3 = h9.b;

    comp.startRestartGroup(1336315120);
    flags2 = flags | ((comp.changed(itemList)) ? 4 : 2);
    flags2 = flags2 | ((comp.changed(item2)) ? 32 : 16);

    flags2 = flags2 | ((comp.changed(modifier)) ? 256 : 128);

    // This is the same three-slot test as in renderIconRow. The body runs unless itemList, item2
    // and modifier all compare equal and nothing forces it.
    if (comp.shouldExecute((flags2 & 147) != 146, flags2 & 1)) {
      ColorPalette colors = (ColorPalette)
          comp.consume(LocalsKt.LocalColorPalette);
      s76 dp1 = t76.b(20f);

      // Here the caller's modifier is used as the base, first limited to PanelWidth and then
      // filled to full width.
      Modifier combined =
          SizeKt.fillMaxWidth(
              LayoutCalls.widthIn(
                  modifier, 0.0f, PanelWidth, 1
              )
              , 1.0f);

      combined =
          ClipKt.clip(
              combined,
              dp1
          );

      long l1 = colors.surface;
      long outline = colors.outline;
      combined =
          mp.g(
              combined, l1, pRect
          );

      combined =
          ar7.o(combined,
              1.0f, outline,
              dp1);

      combined =
          LayoutCalls.padding(combined, 20f, 16f);

      ji pTab =
          new ji(
              10f, true,
              new j10(10));

      MeasurePolicy measure =
          ColumnKt.columnMeasurePolicy(pTab,
              yd2.f0, comp, 6);

      int keyHash = Long.hashCode(comp.getCompositeKeyHashCode());
      CompositionLocalMap scope = comp.getCurrentCompositionLocalMap();
      Modifier modif5 =
          ComposedModifierKt.materializeModifier(comp, combined);

      comp.startReusableNode();

      if (comp.getInserting()) {
        comp.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        comp.useNode();
      }

      NodeUpdates.set(
          ComposeUiNode.Companion.getSetMeasurePolicy(), comp, measure
      );

      NodeUpdates.set(
          ComposeUiNode.Companion.getSetResolvedCompositionLocals(), comp, scope
      );

      NodeUpdates.set(
          ComposeUiNode.Companion.getSetCompositeKeyHash(), comp, keyHash
      );


      NodeUpdates.set(
          ComposeUiNode.Companion.getSetModifier(), comp, modif5
      );

      // All item rows sit in one replace group and carry no per-item key, so the composer matches
      // rows by position. If the first item is removed, every later row recomposes with the next
      // item's data; an empty list leaves the group empty and only the total row follows.
      comp.startReplaceGroup(1698988488);

      jj4 modif = Modifier.Companion;
      // Each iteration opens and closes its own row node, so the column stays the parent of every
      // row.
      for (ItemData element : itemList) {

        Modifier modif2 =
            SizeKt.fillMaxWidth(
                modif, 1.0f
            );

        MeasurePolicy measure2 =
            RowKt.rowMeasurePolicy(aln3,
                aln, comp, 0);

        int keyHash2 = Long.hashCode(comp.getCompositeKeyHashCode());
        CompositionLocalMap scope2 = comp.getCurrentCompositionLocalMap();
        Modifier modif3 =
            ComposedModifierKt.materializeModifier(comp, modif2);

        comp.startReusableNode();

        if (comp.getInserting()) {
          comp.createNode(ComposeUiNode.Companion.getConstructor());
        } else {
          comp.useNode();
        }

        NodeUpdates.set(
            ComposeUiNode.Companion.getSetMeasurePolicy(), comp, measure2
        );

        NodeUpdates.set(
            ComposeUiNode.Companion.getSetResolvedCompositionLocals(), comp, scope2
        );

        NodeUpdates.set(
            ComposeUiNode.Companion.getSetCompositeKeyHash(), comp, keyHash2
        );


        NodeUpdates.set(
            ComposeUiNode.Companion.getSetModifier(), comp, modif3
        );

        // rows with a kind are emphasized and tinted with the kind's color
        s02 weight =
            element.kind == null ? s02.V : s02.X;

        // Without a kind the label falls back to textSecondary, while the value below falls back
        // to textPrimary; with a kind, both use kind.textColor.
        long l3 =
            element.kind != null
                ? element.kind.textColor
                : colors.textSecondary;

        xz1 family =
            ThemeDefaults.fontFamily;

        MaterialCalls.text(element.label, null, l3,
            null, TextUnitKt.getSp(17), null,
            weight,
            family,
            0L, null, null,
            0L, 0, false, 0,
            0, null, null, comp,
            24576, 0, 261930);

        SpacerKt.Spacer(new w24(
            1.0f, true), comp, 0);

        String sKey = element.value;
        long l4 =
            element.kind != null
                ? element.kind.textColor
                : colors.textPrimary;

        MaterialCalls.text(
            sKey,
            null, l4,
            null,
            TextUnitKt.getSp(17),
            null,
            weight,
            family,
            0L, null,
            null, 0L, 0, false,
            0, 0, null, null, comp,
            24576, 0, 261930);

        // Closes this item's row before the next iteration opens another.
        comp.endNode();
      }

      comp.endReplaceGroup();

      Modifier combined2 =
          mp.g(
              LayoutCalls.height(SizeKt.fillMaxWidth(modif, 1.0f),
                  1.0f),
              outline, pRect);
      pu.a(combined2, comp, 0);

      Modifier mod2 =
          SizeKt.fillMaxWidth(
              modif, 1.0f
          );

      MeasurePolicy measure3 =
          RowKt.rowMeasurePolicy(aln3, aln, comp
              , 0);

      int keyHash3 = Long.hashCode(comp.getCompositeKeyHashCode());
      CompositionLocalMap scope3 = comp.getCurrentCompositionLocalMap();

      Modifier factory5 =
          ComposedModifierKt.materializeModifier(comp, mod2);

      comp.startReusableNode();

      if (comp.getInserting()) {
        comp.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        comp.useNode();
      }
      NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), comp,
          measure3);

      NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), comp,
          scope3);

      NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), comp, keyHash3);


      NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), comp,
          factory5);

      // The total row shows item2's label and value at 21 sp with s02.Y, both in textPrimary.
      String sTitle = item2.label;

      long l5 = colors.textPrimary;

      xz1 colorSet2 = ThemeDefaults.fontFamily;
      long j8 = TextUnitKt.getSp(21);
      s02 bold = s02.Y;

      MaterialCalls.text(sTitle, null, l5, null,
          j8, null, bold,
          colorSet2, 0L, null,
          null, 0L, 0, false, 0, 0,
          null, null, comp,
          1597440, 0, 261930);

      SpacerKt.Spacer(new w24(
          1.0f, true), comp, 0);

      long l6 =
          colors.textPrimary;

      long j9 = TextUnitKt.getSp(21);

      MaterialCalls.text(item2.value, null, l6,
          null, j9, null, bold,
          colorSet2, 0L, null,
          null, 0L, 0, false, 0, 0,
          null, null, comp, 1597440, 0,
          261930);

      // Closes the total row, then the outer column.
      comp.endNode();
      comp.endNode();
    } else {
      comp.skipToGroupEnd();
    }

    ScopeUpdateScope updateScope = comp.endRestartGroup();
    if (updateScope == null)
      return;

    updateScope.updateScope(new ContentLambdaImpl(itemList,
        item2, modifier, flags, 13));
  }

  /**
   * Emits a panel limited to PanelWidth and filled with PanelBackground. It holds a renderLabel
   * header, a value caption and the value in large text, and a footer row with footer and
   * footerEnd. Bit 16 of flags2 means baseModifier was omitted (replaced by Modifier.Companion),
   * and bit 32 means dormant was (treated as false). A dormant panel hides the header title,
   * shrinks value from 56/62 sp to 46/52 sp and drops the footer row.
   */
  public static final void renderTitledPanel(String title, String value, String footer, String footerEnd, Modifier baseModifier, boolean dormant, Composer cms, int flags, int flags2) {
    int changed;
    Modifier appliedModifier2;

    cms.startRestartGroup(1406401742);
    if ((flags & 6) == 0) {
      changed = flags | ((cms.changed(title)) ? 4 : 2);
    } else {
      changed = flags;
    }

    // value is compared on every call; its slot in flags is not checked first.
    changed = changed | ((cms.changed(value)) ? 32 : 16);

    if ((flags & 384) == 0) {
      changed = changed | ((cms.changed(footer)) ? 256 : 128);
    }

    if ((flags & 3072) == 0) {
      changed = changed | ((cms.changed(footerEnd)) ? 2048 : 1024);
    }

    // When baseModifier is omitted, slot 4 (bits 13-15) becomes static: 24576 = 3 << 13.
    if ((flags2 & 16) != 0) {
      changed = changed | 24576;
      appliedModifier2 = baseModifier;
    } else {
      appliedModifier2 = baseModifier;
      changed = changed | ((cms.changed(baseModifier)) ? 16384 : 8192);
    }

    // When dormant is omitted, slot 5 (bits 16-18) becomes static: 196608 = 3 << 16.
    if ((flags2 & 32) != 0) {
      changed = changed | 196608;
    } else if ((flags & 196608) == 0) {
      changed = changed | ((cms.changed(dormant))
          ? (1 << 17) : (1 << 16));
    }

    // 74899 is bit 0 plus the "same" bits of six slots (1, 4, 7, 10, 13, 16), and 74898 is the
    // same without bit 0. The group skips only when all six are same or static and nothing is
    // forced.
    if (cms.shouldExecute((changed & 74899) != 74898, changed & 1)) {
      jj4 aBase = Modifier.Companion;

      // Defaults are resolved only in the running branch. appliedModifier2 is what the rerun
      // object stores, so a resolved default travels as Modifier.Companion.
      if ((flags2 & 16) != 0) {
        appliedModifier2 = aBase;
      }

      if ((flags2 & 32) != 0) {
        dormant = false;
      }

      s76 dp1 = t76.b(24f);
      Modifier modif5 = LayoutCalls.widthIn(
          appliedModifier2, 0.0f,
          PanelComposables.PanelWidth, 1
      );
      modif5 = sm3.o(modif5, 1.585f, true
      );
      long j1 = PanelComposables.PanelBackground;
      modif5 = zl2.W(16f, 4,
          j1, j1, modif5, dp1);

      Modifier linod6 =
          mp.g(
              ClipKt.clip(modif5, dp1), j1, pn2.s);

      MeasurePolicy iFactory2 =
          pu.d(yd2.T,
              false);
      int keyHash = Long.hashCode(cms.getCompositeKeyHashCode());
      CompositionLocalMap scope2 = cms.getCurrentCompositionLocalMap();
      Modifier modifier6 =
          ComposedModifierKt.materializeModifier(
              cms, linod6);

      cms.startReusableNode();

      if (cms.getInserting()) {
        cms.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        cms.useNode();
      }

      NodeUpdates.set(
          ComposeUiNode.Companion.getSetMeasurePolicy(), cms,
          iFactory2);

      NodeUpdates.set(
          ComposeUiNode.Companion.getSetResolvedCompositionLocals(), cms, scope2
      );

      NodeUpdates.set(
          ComposeUiNode.Companion.getSetCompositeKeyHash(), cms,
          keyHash);


      NodeUpdates.set(
          ComposeUiNode.Companion.getSetModifier(), cms,
          modifier6);

      jv1 jv =
          sj6.c;

      // Remembered on first composition only, so ar7.a receives the same ValueMapper instance on
      // every recomposition.
      Object fiO = cms.rememberedValue();
      if (fiO == Composer.Companion.getEmpty()) {
        ValueMapper lambda2 =
            new ValueMapper(7);

        cms.updateRememberedValue(lambda2);

        fiO = lambda2;
      }
      ar7.a(jv,
          (Function1)
              fiO, cms, 54);
      Modifier modifier4 =
          LayoutCalls.padding(jv,
              26f, 22f);

      MeasurePolicy measurePolicy4 =
          ColumnKt.columnMeasurePolicy(h9.c,
              yd2.f0, cms, 0);

      int keyHash2 = Long.hashCode(cms.getCompositeKeyHashCode());
      CompositionLocalMap scope4 = cms.getCurrentCompositionLocalMap();
      Modifier linod5 =
          ComposedModifierKt.materializeModifier(cms,
              modifier4);

      cms.startReusableNode();

      if (cms.getInserting()) {
        cms.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        cms.useNode();
      }

      NodeUpdates.set(
          ComposeUiNode.Companion.getSetMeasurePolicy(),
          cms, measurePolicy4
      );

      NodeUpdates.set(
          ComposeUiNode.Companion.getSetResolvedCompositionLocals(),
          cms, scope4
      );

      NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), cms, keyHash2);

      NodeUpdates.set(
          ComposeUiNode.Companion.getSetModifier(),
          cms, linod5
      );

      // A dormant panel passes null, so renderLabel shows only its caption. The flag 48 marks the
      // color slot static and leaves the title slot at 0, so renderLabel compares lbl itself.
      String lbl = !dormant
          ? title : null;
      long j9 =
          as0.c;

      renderLabel(lbl,
          as0.b(0.82f, j9),
          cms, 48);

      SpacerKt.Spacer(new w24(1.0f,
              true), cms, 0);

      // A null value drops the valueCaption() text as well, since both sit in the same group.
      if (value == null) {
        cms.startReplaceGroup(-325498452);
        cms.endReplaceGroup();
      } else {
        cms.startReplaceGroup(-325498451);

        String text = DefaultDispatcherHolder.instance.valueCaption();

        long cl =
            as0.b(0.82f, j9);

        xz1 colorSet =
            ThemeDefaults.fontFamily;
        MaterialCalls.text(text, null, cl,
            null, TextUnitKt.getSp(15), null,
            null, colorSet, 0L, null,
            null, TextUnitKt.getSp(19), 0,
            false, 0, 0, null, null,
            cms, 24960, 48, 259946);

        // Dormant text uses 46 sp with 52 sp, instead of 56 sp with 62 sp.
        long j10 = TextUnitKt.getSp(dormant ? 46 : 56);
        long pStyle =
            TextUnitKt.getSp(dormant ? 52 : 62);
        MaterialCalls.text(value, null, j9, null, j10,
            null, s02.Z,
            colorSet, 0L, null, null,
            pStyle, 1, false,
            1, 0, null, null, cms, 1573248,
            28032, 231210);
        cms.endReplaceGroup();
      }

      // The footer row exists only when the panel is not dormant; the dormant case opens an empty
      // group under its own key.
      if (!dormant) {
        cms.startReplaceGroup(-324684639);

        Modifier mod =
            SizeKt.fillMaxWidth(
                aBase, 1.0f);

        Modifier appliedModifier =
            LayoutCalls.padding(mod, 0.0f, 12f,
                0.0f, 0.0f,
                13);

        MeasurePolicy cPolicy =
            RowKt.rowMeasurePolicy(
                h9.b,
                yd2.d0, cms,
                48);

        int cHashCode = Long.hashCode(cms.getCompositeKeyHashCode());
        CompositionLocalMap scope5 = cms.getCurrentCompositionLocalMap();
        Modifier baseModify =
            ComposedModifierKt.materializeModifier(cms, appliedModifier);

        cms.startReusableNode();

        if (cms.getInserting()) {
          cms.createNode(ComposeUiNode.Companion.getConstructor());
        } else {
          cms.useNode();
        }

        NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(),
            cms, cPolicy);

        NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(),
            cms, scope5);

        NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), cms, cHashCode);

        NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(),
            cms, baseModify);

        // weight ends up 1.0 on both footer branches and sizes the Spacer between footer and
        // footerEnd.
        float weight;
        if (footer == null) {
          cms.startReplaceGroup(647198517);
          cms.endReplaceGroup();
          weight = 1.0f;
        } else {
          cms.startReplaceGroup(647198518);
          xz1 cSet = ThemeDefaults.fontFamily;
          long j11 = TextUnitKt.getSp(18);
          s02 medium = s02.X;

          // inlined argument check of the weight modifier
          if (!(1.0F > 0.0)) {
            ok2.a("invalid weight; must be greater than zero");
          }
          MaterialCalls.text(footer,
              new w24(
                  1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, false),
              j9,
              null, j11, null,
              medium,
              cSet, 0L, null, null,
              0L, 2, false, 1,
              0, null, null, cms,
              1597824,
              24960, 241448);

          cms.endReplaceGroup();
          weight = 1.0f;
        }

        if (!(1.0F > 0.0)) {
          ok2.a("invalid weight; must be greater than zero");
        }
        SpacerKt.Spacer(new w24(
            1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), cms, 0);

        // footerEnd is optional and gets its own pair of keyed groups, independent of footer.
        if (footerEnd == null) {
          cms.startReplaceGroup(647781286);
          cms.endReplaceGroup();
        } else {
          cms.startReplaceGroup(647781287);

          Modifier appliedModifier3 =
              tq2.V(aBase);
          long cl2 =
              as0.b(0.82f, j9);

          xz1 colorSet2 = ThemeDefaults.fontFamily;
          long j13 = TextUnitKt.getSp(16);

          MaterialCalls.text(footerEnd, appliedModifier3, cl2, null, j13,
              null, null, colorSet2,
              0L, null, null,
              0L, 0, false,
              1, 0, null, null, cms,
              24960, 24576,
              245608);
          cms.endReplaceGroup();
        }

        // The footer row node is closed before the replace group that contains it; a node opened
        // inside a group must close first.
        cms.endNode();
        cms.endReplaceGroup();
      } else {
        cms.startReplaceGroup(-323493960);
        cms.endReplaceGroup();
      }
      // Closes the column, then the outer box.
      cms.endNode();
      cms.endNode();
    } else {
      cms.skipToGroupEnd();
    }
    ScopeUpdateScope updateScope16 =
        cms.endRestartGroup();
    if (updateScope16 == null)
      return;
    // The caller's flags and flags2 are stored, so omitted arguments stay omitted on the rerun.
    updateScope16.updateScope(new DetailComposable(title,
        value, footer, footerEnd, appliedModifier2, dormant, flags,
        flags2));
  }

  /**
   * Emits a column built from sj6.c with colors.background and padding. Inside are a header row
   * whose weighted column holds label (30/36 sp) and an optional info, an optional hint in
   * colors.accent, an h9.b region whose content is a remembered lambda over selState and
   * childRenderer, and a full-width row whose children come from cbHolder. label must be non-null.
   */
  public static final void renderSelector(String label, String info, String hint, u22 selState, mw0 childRenderer, mw0 cbHolder, Composer cmps, int flags) {
    int flags1;
    int flags2;

    label.getClass();
    cmps.startRestartGroup(-2011484149);

    if ((flags & 6) == 0) {
      flags1 = flags | (cmps.changed(label) ? 4 : 2);
    } else {
      flags1 = flags;
    }

    if ((flags & 48) == 0) {
      flags1 |= cmps.changed(info) ? 32 : 16;
    }

    if ((flags & 384) == 0) {
      flags1 |= cmps.changed(hint) ? 256 : 128;
    }

    if ((flags & 3072) == 0) {
      // selState, childRenderer and cbHolder are compared by identity with changedInstance, so new
      // instances always count as changed.
      flags1 |= cmps.changedInstance(selState) ? 2048 : 1024;
    }

    if ((flags & 24576) == 0) {
      flags1 |= cmps.changedInstance(childRenderer) ? 16384 : 8192;
    }

    if ((flags & 196608) == 0) {
      flags2 = flags1 | (cmps.changedInstance(cbHolder) ? 131072 : 65536);
    } else {
      flags2 = flags1;
    }

    // Skips only when the change states of all six parameters are same or static and nothing
    // forces recomposition.
    if (cmps.shouldExecute((flags2 & 74899) != 74898, flags2 & 1)) {

      ColorPalette colors = (ColorPalette)
          cmps.consume(LocalsKt.LocalColorPalette);

      long fac1 = colors.background;
      vm1 pRect =
          pn2.s;
      Modifier contMod = mp.g(
          sj6.c, fac1, pRect
      );
      contMod = LayoutCalls.padding(contMod, 32f, 64f, 32f, 16f);

      hi vArr1 =
          h9.c;
      qr vHorAlignment = yd2.f0;
      MeasurePolicy vMeasure = ColumnKt.columnMeasurePolicy(vArr1,
          vHorAlignment, cmps, 0);
      int keyHash = Long.hashCode(cmps.getCompositeKeyHashCode());
      CompositionLocalMap scopeVar = cmps.getCurrentCompositionLocalMap();
      Modifier modBase =
          ComposedModifierKt.materializeModifier(cmps,
              contMod);
      cmps.startReusableNode();

      if (cmps.getInserting()) {
        cmps.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        cmps.useNode();
      }

      NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), cmps,
          vMeasure);

      NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), cmps,
          scopeVar);

      NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), cmps,
          keyHash);

      NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), cmps,
          modBase);

      MeasurePolicy mPolicy12 =
          RowKt.rowMeasurePolicy(
              h9.b,
              yd2.c0, cmps, 48);

      int keyHash2 = Long.hashCode(cmps.getCompositeKeyHashCode());

      CompositionLocalMap scope2 = cmps.getCurrentCompositionLocalMap();

      jj4 vMod3 = Modifier.Companion;

      Modifier modMod6 =
          ComposedModifierKt.materializeModifier(cmps, vMod3);

      cmps.startReusableNode();

      if (cmps.getInserting()) {
        cmps.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        cmps.useNode();
      }

      NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(),
          cmps, mPolicy12);

      NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(),
          cmps, scope2);

      NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), cmps, keyHash2);

      NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(),
          cmps, modMod6);

      // c86.a serves twice: it builds the header column's modifier here, and it is the scope
      // handed to cbHolder at the end.
      c86 rowScope = c86.a;

      Modifier csBase2 =
          rowScope.b(1.0f, true);

      MeasurePolicy mPolicy21 = ColumnKt.columnMeasurePolicy(
          new ji(4f, true, new j10(10)),
          vHorAlignment, cmps, 6
      );

      int keyHash3 = Long.hashCode(cmps.getCompositeKeyHashCode());

      CompositionLocalMap scope3 = cmps.getCurrentCompositionLocalMap();

      Modifier modMod19 =
          ComposedModifierKt.materializeModifier(cmps, csBase2);

      cmps.startReusableNode();

      if (cmps.getInserting()) {
        cmps.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        cmps.useNode();
      }

      NodeUpdates.set(
          ComposeUiNode.Companion.getSetMeasurePolicy(), cmps,
          mPolicy21
      );

      NodeUpdates.set(
          ComposeUiNode.Companion.getSetResolvedCompositionLocals(), cmps,
          scope3
      );

      NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), cmps, keyHash3);

      NodeUpdates.set(
          ComposeUiNode.Companion.getSetModifier(), cmps,
          modMod19
      );

      long l1 = colors.textPrimary;
      xz1 cSet1 =
          ThemeDefaults.fontFamily;
      long l2 =
          TextUnitKt.getSp(30);
      long j7 =
          TextUnitKt.getSp(36);

      // label's slot is already in bits 1-3 of flags2, matching the first argument of the text
      // call.
      MaterialCalls.text(
          label,
          null, l1,
          null, l2,
          null,
          s02.Y,
          cSet1,
          0L, null,
          null, j7,
          2, false,
          1, 0,
          null, null,
          cmps, (flags2 & 14)
              | 0x186000, 25008, 239402);

      // info sits in its own pair of keyed groups, so its presence does not shift the slots of the
      // label text.
      if (info == null) {
        cmps.startReplaceGroup(-1396654716);
        cmps.endReplaceGroup();
      } else {
        cmps.startReplaceGroup(-1396654715);

        Modifier modMod32 =
            tq2.V(vMod3);

        long l3 =
            colors.textSecondary;
        long j8 =
            TextUnitKt.getSp(16);
        long j9 = TextUnitKt.getSp(21);
        MaterialCalls.text(info,
            modMod32, l3,
            null, j8, null,
            null, cSet1, 0L,
            null, null,
            j9, 2, false,
            1, 0, null, null, cmps, 24576,
            25008,
            239464);
        cmps.endReplaceGroup();
      }
      // Closes the header's inner column and then the header row; the outer column stays open for
      // the hint and the rest.
      cmps.endNode();
      cmps.endNode();

      // A null hint leaves an empty group; otherwise it is drawn at 17/22 sp with s02.X in the
      // accent color.
      if (hint == null) {
        cmps.startReplaceGroup(-1391183633);
        cmps.endReplaceGroup();
      } else {
        cmps.startReplaceGroup(-1391183632);

        Modifier modMod5 =
            LayoutCalls.padding(vMod3, 0.0f, 10f, 0.0f, 0.0f, 13);
        long l10 = colors.accent;
        long j13 = TextUnitKt.getSp(17);
        long j14 = TextUnitKt.getSp(22);
        MaterialCalls.text(hint,
            modMod5, l10,
            null, j13, null,
            s02.X,
            cSet1, 0L,
            null, null, j14,
            0, false, 0, 0, null, null, cmps, 1597488,
            48, 259880);

        cmps.endReplaceGroup();
      }

      Modifier selMod1 =
          LayoutCalls.padding(SizeKt.fillMaxWidth(new w24(1.0f, true), 1.0f), 0.0f, 12f, 1);

      // rememberComposableLambda keeps one lambda under key 133724119 in the slot table and
      // updates the selState and childRenderer it captures. The content given to h9.b therefore
      // keeps the same identity across recompositions.
      h9.b(selMod1,
          yd2.X,
          ComposableLambdaKt.rememberComposableLambda(133724119, true, new ComposeContentLambda(1, selState, childRenderer), cmps, 54),
          cmps, 3120, 4);

      Modifier optMod10 =
          SizeKt.fillMaxWidth(
              vMod3, 1.0f);

      rr aln2 = yd2.d0;

      ji optBase2 =
          new ji(12f, true,
              new j10(10));
      // Moves cbHolder's slot from bits 16-18 to bits 10-12, and the call below shifts it again
      // into bits 4-6. A changed cbHolder (131072) becomes 2048 here and then 32, which is slot 1
      // marked different.
      int optFlags = flags2 >> 6 & 0x1c00 | 0x1b6;

      MeasurePolicy optPolicy4 =
          RowKt.rowMeasurePolicy(optBase2, aln2, cmps, 54);

      int keyHash4 = Long.hashCode(cmps.getCompositeKeyHashCode());
      CompositionLocalMap optScope5 = cmps.getCurrentCompositionLocalMap();
      Modifier optMod16 =
          ComposedModifierKt.materializeModifier(cmps, optMod10);

      cmps.startReusableNode();
      if (cmps.getInserting()) {
        cmps.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        cmps.useNode();
      }

      NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(),
          cmps, optPolicy4);

      NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(),
          cmps, optScope5);

      NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), cmps, keyHash4);

      NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(),
          cmps, optMod16);

      // The call comes after the row's node is set up and before its endNode, so anything it emits
      // becomes that row's children. Slot 0 (rowScope) gets static 6.
      cbHolder.e(rowScope, cmps,
          (optFlags >> 6) & 112 | 6);

      // Closes the bottom row, then the outer column.
      cmps.endNode();
      cmps.endNode();
    } else {
      cmps.skipToGroupEnd();
    }

    ScopeUpdateScope updateScope =
        cmps.endRestartGroup();
    if (updateScope == null)
      return;

    // The caller's flags are stored with the arguments, so the rerun compares selState,
    // childRenderer and cbHolder afresh.
    updateScope.updateScope(new SelectorComposable(label, info,
            hint, selState, childRenderer, cbHolder,
            flags));
  }
}
