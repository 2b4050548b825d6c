package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Renderers for panel pieces that all share one calling rule. Each takes the composer plus an int
 * of per-parameter state slots: bit 0 is handed to R on its own, and parameter i owns the three
 * bits from bit 3*i+1. Within a slot, 2 means unchanged, 4 means changed, 6 means static, and 0
 * means the callee must compare the value itself.
 */
public abstract class PanelComposables {
  public static final long PanelBackground = ar7.d(0xFF0B3B78L);
  public static final float PanelWidth = 440f;
  public static final float minHeight = 40f;
  public static final float maxWidth = 380f;
  public static final float mediumWidth = 300f;

  /**
   * A null str only drops the second text; the caption is always drawn. Slot 0 belongs to str and
   * slot 1 to color.
   */
  public static final void renderLabel(String str, long color, b42 c, int flags) {
    c.b0(-536195077);
    int changed;
    // A caller that already knows a slot leaves it filled, and only a zero slot is compared here.
    // Changing the slot widths breaks every caller that passes these flags.
    if ((flags & 6) == 0)
      changed = flags | (c.f(str) ? 4 : 2);
    else
      changed = flags;
    if ((flags & 48) == 0)
      changed |= (c.e(color) ? 32 : 16);

    // Mask 19 is bit 0 plus the low "same" bit of both slots, so the second argument is false only
    // when both parameters report unchanged or static.
    if (c.R(changed & 1, (changed & 19) != 18)) {
      jj4 companion = jj4.b;
      mj4 aMod = sj6.b(companion, 1f);
      a86 policy = z76.a(h9.b, yd2.d0, c, 48);
      int keyHash = Long.hashCode(c.T);
      p45 scope = c.l();
      mj4 linModif = af4.B(c, aMod);

      // Every d0 opened here must be closed by a matching p(true) in the same order. An unbalanced
      // pair shifts all later groups.
      c.d0();
      if (c.S) {
        c.k(f24.J0);
      } else {
        c.m0();
      }

      // These property writes follow a fixed order (policy, scope, key hash, I, modifier) that
      // every node in this file repeats.
      ao2.M(f96.c0, c, policy);
      ao2.M(f96.b0, c, scope);
      ao2.M(f96.d0, c, keyHash);
      ao2.I(c);
      ao2.M(f96.a0, c, linModif);

      // The caption is not one of the compared parameters. It is read only when the body runs, so
      // a change to it alone does not refresh this label.
      String vTitle = DefaultDispatcherHolder.instance.labelCaption();
      // Moves color's slot (bits 4-6) into slot 2, which is the color argument of h17.b. For
      // example, color reported changed (32) becomes 256.
      int textFlags = (changed << 3) & 0x380;

      h17.b(vTitle, null, color, null,
          tq2.x(15),
          null, s02.X,
          ThemeDefaults.fontFamily,
          0L, null, null,
          0L, 0, false,
          1, 0, null, null,
          c, textFlags | 0x186000,
          24576, 245546);

      nm2.f(c, new w24(1.0f, true));

      // Both branches open a group with its own key and close it, even the empty one. This keeps
      // the group layout identical whichever branch ran before.
      if (str == null) {
        c.a0(-519066349);
        c.p(false);
      } else {
        c.a0(-519066348);

        mj4 mod = zz0.x0(companion, 12.0f, 0.0f, 0.0f, 0.0f, 14);
        long vSp = tq2.x(15);

        h17.b(str, mod, color, null,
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
        c.p(false);
      }

      c.p(true);
    } else {
      c.U();
    }
    // A null scope means there is nothing to re-run later. Otherwise the scope is given a callback
    // that captures the same arguments and flags.
    j16 updateScope = c.t();
    if (updateScope == null)
      return;
    updateScope.d = new LabelComposable(flags, color, str);
  }

  /**
   * The bits 64 and 128 in defaults make enabled and focused fall back to false. Nine parameter
   * slots are tracked, from aKind to compact.
   */
  public static final void renderCard(AmountKind aKind, ai2 painter, String str, String str2,
                                      Function0 nav, mj4 aMod, boolean enabled, boolean focused, boolean compact, b42 c, int flags, int defaults) {
    int vMask = defaults & 64;
    int cMask = defaults & 128;
    mj4 lModifier;
    int dMask;

    // These calls throw on null aKind, str or nav before any group is opened, so a null argument
    // cannot leave the composer unbalanced.
    aKind.getClass();
    str.getClass();
    nav.getClass();
    c.b0(686032927);
    if ((flags & 6) == 0)
      dMask = flags | (c.d(aKind.ordinal()) ? 4 : 2);
    else
      dMask = flags;

    if ((flags & 48) == 0)
      dMask |= (c.f(painter) ? 32 : 16);

    if ((flags & 384) == 0)
      dMask |= (c.f(str) ? 256 : 128);

    if ((flags & 3072) == 0)
      dMask |= (c.f(str2) ? 2048 : 1024);

    if ((flags & 24576) == 0)
      dMask |= (c.h(nav) ? 16384 : 8192);

    // the modifier parameter is never read, so its bits are always marked as static
    int oMask = dMask | 0x30000;
    // A defaulted parameter is marked static (6 in its slot) rather than compared, because its
    // value is replaced below.
    if (vMask != 0)
      oMask |= 0x180000;
    else if ((0x180000 & flags) == 0) {
      oMask |= (c.g(enabled) ? (1 << 20) : (1 << 19));
    }
    if (cMask != 0) {
      oMask |= 0xc00000;
    } else if ((flags & 0xc00000) == 0) {
      oMask |= (c.g(focused) ? 8388608 : 4194304);
    }
    if ((flags & 0x6000000) == 0) {
      oMask |= (c.g(compact) ? 67108864 : 33554432);
    }
    // The mask holds bit 0 plus the "same" bit of all nine slots, and 38347922 is the same pattern
    // without bit 0. The check is false only when every slot is unchanged or static.
    if (c.R(oMask & 1, (oMask & 0x2492493) != 38347922)) {
      // The default resets happen only when the body runs, so the callback stored below may
      // receive the caller's original values. Passing defaults along makes the rerun reset them
      // again.
      if (vMask != 0) {
        enabled = false;
      }
      if (cMask != 0) {
        focused = false;
      }
      s76 dpV = t76.b(22f);
      jj4 actMod = jj4.b;
      mj4 mod1 = sj6.b(actMod, 1f);
      // Sizes follow enabled: the height is 84 when enabled and 112 otherwise. Below, the icon box
      // is 44 or 56, the icon 22 or 26, and the title text 21/26 or 25/30.
      mj4 mod2 = sj6.d(mod1, enabled ? 84f : 112f);
      mj4 mod3 = ar7.m(mod2, !compact && !focused ? 0.4f : 1f);
      mj4 mod4 = qn2.y(mod3, dpV);
      long l = aKind.fillColor;
      vm1 vShape = pn2.s;
      mj4 mod5 = mp.g(mod4, l, vShape);
      boolean vEnabled = compact && !focused;
      mj4 mod6 = wr0.v(mod5, vEnabled, null,
          new k76(0), nav, 10);
      mj4 mod7 = zz0.v0(mod6, 24f, 0f, 2);
      a86 mPolicy2 = z76.a(new ji(18f, true, new j10(10)), yd2.d0, c, 54);
      int keyHash = Long.hashCode(c.T);
      p45 vScope = c.l();
      mj4 vMod3 = af4.B(c, mod7);

      c.d0();
      if (c.S) {
        c.k(f24.J0);
      } else {
        c.m0();
      }

      ao2.M(f96.c0, c, mPolicy2);
      ao2.M(f96.b0, c, vScope);
      ao2.M(f96.d0, c, keyHash);
      ao2.I(c);
      ao2.M(f96.a0, c, vMod3);

      float f = enabled ? 44f : 56f;
      mj4 mod9 = sj6.k(actMod, f);
      mj4 mod10 = qn2.y(mod9, t76.a);
      long color = as0.c;
      long vCol = as0.b(0.18f, color);

      mj4 mod11 = mp.g(mod10, vCol, vShape);

      sr aln2 = yd2.X;

      nf4 iFactory = pu.d(aln2, false);

      int keyHash2 = Long.hashCode(c.T);

      p45 vScope2 = c.l();

      mj4 linMod2 = af4.B(c, mod11);

      c.d0();

      if (c.S) {
        c.k(f24.J0);
      } else {
        c.m0();
      }
      ao2.M(f96.c0, c, iFactory);
      ao2.M(f96.b0, c, vScope2);
      l01.u(keyHash2, c, f96.d0, c);
      ao2.M(f96.a0, c, linMod2);

      // Moves painter's slot (bits 4-6) into slot 0 of jf2.a. For example, painter changed (32)
      // gives 4.
      jf2.a(painter, null,
          sj6.k(
              actMod,
              (enabled ? 22f : 26f)
          ),
          color, c,
          ((oMask >> 3) & 0xe) | 0xc30, 0);

      // This closes the icon box opened at 191. The outer row stays open until the last p(true) at
      // the end of the body.
      c.p(true);

      w24 w = new w24(
          1.0f, true);

      vs0 colPolicy = ts0.a(new ji(3f, true, new j10(10)), yd2.f0, c, 6);

      int keyHash4 = Long.hashCode(c.T);
      p45 scope3 = c.l();

      mj4 modifier6 = af4.B(c, w);

      c.d0();
      if (c.S) {
        c.k(f24.J0);
      } else {
        c.m0();
      }

      ao2.M(f96.c0, c, colPolicy);
      ao2.M(f96.b0, c, scope3);
      l01.u(keyHash4, c, f96.d0, c);
      ao2.M(f96.a0, c, modifier6);

      xz1 family = ThemeDefaults.fontFamily;
      long l1 =
          tq2.x((enabled ? 21 : 25));

      long l2 =
          tq2.x((enabled ? 26 : 30));

      // Moves str's slot (bits 7-9) down to slot 0. For example, str changed (256) gives 4.
      h17.b(str, null, color,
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

      if (str2 == null) {
        c.a0(-826574407);
        c.p(false);
      } else {
        c.a0(-826574406);

        long modifier8 = as0.b(0.92f, color);
        h17.b(str2, null, modifier8,
            null, tq2.x(15), null, null,
            family,
            0L, null, null,
            tq2.x(20),
            2, false, 2,
            0, null, null,
            c, 24960, 25008, 239466);
        c.p(false);
      }
      c.p(true);

      mj4 mod15 = sj6.k(actMod, 24f);
      nf4 factory5 = pu.d(aln2, false);
      int keyHash5 = Long.hashCode(c.T);
      p45 scope5 = c.l();
      mj4 modifier11 =
          af4.B(c, mod15);

      c.d0();

      if (c.S) {
        c.k(f24.J0);
      } else {
        c.m0();
      }

      ao2.M(f96.c0, c, factory5);
      ao2.M(f96.b0, c, scope5);
      l01.u(keyHash5, c, f96.d0, c);
      ao2.M(f96.a0, c, modifier11);

      // A focused card swaps the trailing icon for the jo5.a element. Each choice has its own
      // group key so that switching between them replaces the content.
      if (focused) {
        c.a0(-1743705633);
        jo5.a(
            sj6.k(
                actMod,
                22f
            ),
            color, 3f, 0L, 0, 0f, c, 438, 56);

        c.p(false);
      } else {
        c.a0(-1743587213);

        ai2 painter1 = fu.x();
        jf2.a(painter1, null, null, color, c, 3120, 4);

        c.p(false);
      }
      c.p(true);
      c.p(true);
      // The callback gets the modifier the body used, which is jj4.b when the body ran and the
      // caller's aMod when it was skipped.
      lModifier = actMod;
    } else {
      c.U();
      lModifier = aMod;
    }
    j16 updateScope2 = c.t();
    if (updateScope2 == null)
      return;
    updateScope2.d = new CardComposable(aKind, painter,
        str, str2, nav, lModifier, enabled,
        focused, compact, flags, defaults);
  }

  /**
   * Here the caller's slots are always overwritten by fresh comparisons. Unlike the other
   * functions, preset bits in flags are not honoured.
   */
  public static final void renderIconRow(ai2 painter, String title,
                                         String subtitle, b42 comp, int flags) {

    int flags2;

    // A null title throws here, before any group is opened. A null painter or subtitle does not
    // throw here.
    title.getClass();
    comp.b0(345861684);
    flags2 = flags | ((comp.f(painter)) ? 4 : 2);

    flags2 = flags2 | ((comp.f(title)) ? 32 : 16);

    flags2 = flags2 | ((comp.f(subtitle)) ? 256 : 128);

    if (comp.R(flags2 & 1, (flags2 & 147) != 146)) {
      ColorPalette colors = (ColorPalette)
          comp.j(LocalsKt.LocalColorPalette);

      s76 dp1 = t76.b(20f);

      jj4 modifi1 = jj4.b;

      mj4 combined =
          mp.g(
              qn2.y(
                  sj6.b(
                      modifi1,
                      1.0f
                  ), dp1
              )
              , colors.surface,
              pn2.s);

      combined = ar7.o(
          combined,
          1.0f, colors.outline, dp1);
      combined = zz0.u0(combined, 20f, 18f);

      a86 measure =
          z76.a(
              new ji(14f, true, new j10(10)),
              yd2.c0, comp, 6);

      int keyHash = Long.hashCode(comp.T);
      p45 scope = comp.l();
      mj4 modif5 =
          af4.B(comp, combined);

      comp.d0();

      if (comp.S) {
        comp.k(f24.J0);
      } else {
        comp.m0();
      }
      ao2.M(f96.c0, comp, measure);

      ao2.M(f96.b0, comp, scope);

      ao2.M(f96.d0, comp, keyHash);

      ao2.I(comp);

      ao2.M(f96.a0, comp, modif5);

      // flags2 & 14 passes painter's slot through unchanged as slot 0.
      jf2.a(painter, null,
          sj6.k(modifi1, 24f),
          colors.textSecondary, comp, flags2 & 14 | 432, 0);

      vs0 measure2 =
          ts0.a(
              new ji(4f, true, new j10(10)),
              yd2.f0, comp, 6);

      int keyHash2 = Long.hashCode(comp.T);
      p45 scope2 = comp.l();
      mj4 modif6 =
          af4.B(comp, modifi1);

      comp.d0();

      if (comp.S) {
        comp.k(f24.J0);
      } else {
        comp.m0();
      }

      ao2.M(f96.c0, comp, measure2);

      ao2.M(f96.b0, comp, scope2);

      l01.u(keyHash2, comp, f96.d0, comp);

      ao2.M(f96.a0, comp, modif6);

      long l1 = colors.textPrimary;
      xz1 family =
          ThemeDefaults.fontFamily;
      long j5 = tq2.x(20);
      long j6 = tq2.x(25);

      // Shifting flags2 right by 3 moves title's slot into slot 0.
      h17.b(title, null, l1, null,
          j5, null, s02.Y, family, 0L, null,
          null, j6, 0, false,
          0, 0, null, null, comp,
          flags2 >> 3 & 14 | 0x186000, 48, 259882);

      if (subtitle == null) {
        comp.a0(-938864180);
        comp.p(false);
      } else {
        comp.a0(-938864179);
        long l2 =
            colors.textSecondary;
        long j8 =
            tq2.x(15);
        long j9 =
            tq2.x(20);
        h17.b(subtitle, null, l2, null,
            j8, null, null, family, 0L, null,
            null, j9, 0, false,
            0, 0, null, null, comp, 24576,
            48, 259946);
        comp.p(false);
      }

      comp.p(true);
      comp.p(true);
    } else {
      comp.U();
    }

    j16 updateScope = comp.t();

    if (updateScope == null)
      return;
    updateScope.d = new ContentLambdaImpl
        (painter, title,
            subtitle, flags, 12);
  }

  /**
   * The modifier argument is not read by the body. Its slot is forced to static (384) so it never
   * causes a rerun by itself.
   */
  public static final void renderAmountRow(String title, String subtitle, mj4 modifier, b42 comp, int flags) {
    int flags2;
    mj4 modif;

    comp.b0(1753038529);
    flags2 = flags | ((comp.f(title)) ? 4 : 2);

    flags2 = flags2 | ((comp.f(subtitle)) ? 32 : 16);
    flags2 = flags2 | 384;
    if (comp.R(flags2 & 1, (flags2 & 147) != 146)) {
      AmountKind aKind = AmountKind.SPEND;
      float f1 = PanelComposables.PanelWidth;

      jj4 modif2 = jj4.b;

      mj4 combined = qn2.y(
          sm3.o(
              sj6.q(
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

      // An O() result equal to ux0.a means nothing is stored yet. The lambda is created once,
      // stored with j0, and reused on every later pass.
      Object factory2 = comp.O();

      if (factory2 == ux0.a) {
        MultiStateLambda lamda = new MultiStateLambda(23, aKind);

        comp.j0(lamda);

        factory2 = lamda;
      }

      combined = k71.j0(combined, (Function1) factory2);
      combined = zz0.u0(combined, 26f, 22f);

      vs0 measure =
          ts0.a(h9.c,
              yd2.f0, comp, 0);

      int keyHash = Long.hashCode(comp.T);
      p45 scope = comp.l();
      mj4 modif3 =
          af4.B(comp, combined);

      comp.d0();

      if (comp.S) {
        comp.k(f24.J0);
      } else {
        comp.m0();
      }
      ao2.M(f96.c0, comp, measure);

      ao2.M(f96.b0, comp, scope);

      ao2.M(f96.d0, comp, keyHash);

      ao2.I(comp);

      ao2.M(f96.a0, comp, modif3);

      // Forwards title's slot as slot 0 and marks the fixed color as static (48).
      renderLabel(
          title, aKind.textColor, comp, flags2 & 14 | 48
      );

      nm2.f(comp, ws0.a(
          modif2));

      a86 measure2 =
          z76.a(
              new ji(14f, true, new j10(10)),
              yd2.d0, comp, 54);

      int keyHash2 = Long.hashCode(comp.T);
      p45 scope2 = comp.l();
      mj4 modif4 =
          af4.B(comp, modif2);

      comp.d0();

      if (comp.S) {
        comp.k(f24.J0);
      } else {
        comp.m0();
      }

      ao2.M(f96.c0, comp, measure2);

      ao2.M(f96.b0, comp, scope2);

      l01.u(keyHash2, comp, f96.d0, comp);

      ao2.M(f96.a0, comp, modif4);

      mj4 mod1 = qn2.y(
          sj6.k(modif2, 52f),
          t76.a);

      mj4 combined2 = mp.g(mod1,
          aKind.fillColor, pRect
      );

      nf4 factory5 =
          pu.d(yd2.X, false);

      int keyHash3 = Long.hashCode(comp.T);
      p45 scope5 = comp.l();
      mj4 modifier8 =
          af4.B(comp, combined2);

      comp.d0();

      if (comp.S) {
        comp.k(f24.J0);
      } else {
        comp.m0();
      }

      ao2.M(f96.c0, comp, factory5);

      ao2.M(f96.b0, comp, scope5);

      l01.u(keyHash3, comp, f96.d0, comp);

      ao2.M(f96.a0, comp, modifier8);

      String sPlus = "+";

      h17.b(sPlus, null,
          as0.c, null,
          tq2.x(30), null, s02.X,
          null, 0L, null, null,
          0L, 0, false, 0,
          0, null, null, comp, 1597830,
          0, 262058);

      // This closes the box for the "+" sign. The row and column stay open until the two closes
      // further down.
      comp.p(true);

      String longText = DefaultDispatcherHolder.instance.amountTitle();

      long l1 = aKind.textColor;
      xz1 family = ThemeDefaults.fontFamily;

      long j6 =
          tq2.x(28);
      long j7 = tq2.x(34);

      h17.b(longText, null, l1, null,
          j6, null, s02.Y,
          family, 0L, null,
          null, j7, 0, false,
          1, 0, null, null, comp,
          1597824, 24624, 243498);

      comp.p(true);

      nm2.f(comp, ws0.a(
          modif2));

      comp.a0(1778312008);

      h17.b(subtitle, tq2.V(modif2),
          aKind.textColor, null,
          tq2.x(17), null, null,
          family, 0L, null,
          null, 0L, 0, false,
          1, 0, null, null, comp, 24960,
          24576, 245608);

      comp.p(false);

      comp.p(true);
      modif = modif2;
    } else {
      comp.U();
      modif = modifier;
    }

    j16 updateScope =
        comp.t();

    if (updateScope == null)
      return;
    updateScope.d = new GroupItemRow(title,
        subtitle, modif, flags,
        2);
  }

  /**
   * This draws one row per list element, then a separator, then item2 as the total row. An empty
   * list still shows the separator and the total, while a null item2 throws once the total row is
   * reached.
   */
  public static final void renderItemList(List<ItemData> itemList, ItemData item2, mj4 modifier, b42 comp, int flags) {
    int flags2;
    vm1 pRect = pn2.s;
    rr aln = yd2.c0;
    gi aln3 = h9.b;

    comp.b0(1336315120);
    flags2 = flags | ((comp.f(itemList)) ? 4 : 2);
    flags2 = flags2 | ((comp.f(item2)) ? 32 : 16);

    flags2 = flags2 | ((comp.f(modifier)) ? 256 : 128);

    if (comp.R(flags2 & 1, (flags2 & 147) != 146)) {
      ColorPalette colors = (ColorPalette)
          comp.j(LocalsKt.LocalColorPalette);
      s76 dp1 = t76.b(20f);

      mj4 combined =
          sj6.b(
              sj6.q(
                  modifier, 0.0f, PanelWidth, 1
              )
              , 1.0f);

      combined =
          qn2.y(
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
          zz0.u0(combined, 20f, 16f);

      ji pTab =
          new ji(
              10f, true,
              new j10(10));

      vs0 measure =
          ts0.a(pTab,
              yd2.f0, comp, 6);

      int keyHash = Long.hashCode(comp.T);
      p45 scope = comp.l();
      mj4 modif5 =
          af4.B(comp, combined);

      comp.d0();

      if (comp.S) {
        comp.k(f24.J0);
      } else {
        comp.m0();
      }

      ao2.M(
          f96.c0, comp, measure
      );

      ao2.M(
          f96.b0, comp, scope
      );

      ao2.M(
          f96.d0, comp, keyHash
      );

      ao2.I(comp);

      ao2.M(
          f96.a0, comp, modif5
      );

      // All loop rows share one group, so a change in list length changes only what sits inside
      // that group.
      comp.a0(1698988488);

      jj4 modif = jj4.b;
      // A null itemList throws here, after the container node and group were opened.
      for (ItemData element : itemList) {

        mj4 modif2 =
            sj6.b(
                modif, 1.0f
            );

        a86 measure2 =
            z76.a(aln3,
                aln, comp, 0);

        int keyHash2 = Long.hashCode(comp.T);
        p45 scope2 = comp.l();
        mj4 modif3 =
            af4.B(comp, modif2);

        comp.d0();

        if (comp.S) {
          comp.k(f24.J0);
        } else {
          comp.m0();
        }

        ao2.M(
            f96.c0, comp, measure2
        );

        ao2.M(
            f96.b0, comp, scope2
        );

        ao2.M(
            f96.d0, comp, keyHash2
        );

        ao2.I(comp);

        ao2.M(
            f96.a0, comp, modif3
        );

        // rows with a kind are emphasized and tinted with the kind's color
        s02 weight =
            element.kind == null ? s02.V : s02.X;

        long l3 =
            element.kind != null
                ? element.kind.textColor
                : colors.textSecondary;

        xz1 family =
            ThemeDefaults.fontFamily;

        h17.b(element.label, null, l3,
            null, tq2.x(17), null,
            weight,
            family,
            0L, null, null,
            0L, 0, false, 0,
            0, null, null, comp,
            24576, 0, 261930);

        nm2.f(comp, new w24(
            1.0f, true));

        String sKey = element.value;
        long l4 =
            element.kind != null
                ? element.kind.textColor
                : colors.textPrimary;

        h17.b(
            sKey,
            null, l4,
            null,
            tq2.x(17),
            null,
            weight,
            family,
            0L, null,
            null, 0L, 0, false,
            0, 0, null, null, comp,
            24576, 0, 261930);

        comp.p(true);
      }

      // This closes the loop group from 749 and must come after the last row's p(true).
      comp.p(false);

      mj4 combined2 =
          mp.g(
              sj6.d(sj6.b(modif, 1.0f),
                  1.0f),
              outline, pRect);
      pu.a(combined2, comp, 0);

      mj4 mod2 =
          sj6.b(
              modif, 1.0f
          );

      a86 measure3 =
          z76.a(aln3, aln, comp
              , 0);

      int keyHash3 = Long.hashCode(comp.T);
      p45 scope3 = comp.l();

      mj4 factory5 =
          af4.B(comp, mod2);

      comp.d0();

      if (comp.S) {
        comp.k(f24.J0);
      } else {
        comp.m0();
      }
      ao2.M(f96.c0, comp,
          measure3);

      ao2.M(f96.b0, comp,
          scope3);

      ao2.M(f96.d0, comp, keyHash3);

      ao2.I(comp);

      ao2.M(f96.a0, comp,
          factory5);

      String sTitle = item2.label;

      long l5 = colors.textPrimary;

      xz1 colorSet2 = ThemeDefaults.fontFamily;
      long j8 = tq2.x(21);
      s02 bold = s02.Y;

      h17.b(sTitle, null, l5, null,
          j8, null, bold,
          colorSet2, 0L, null,
          null, 0L, 0, false, 0, 0,
          null, null, comp,
          1597440, 0, 261930);

      nm2.f(comp, new w24(
          1.0f, true));

      long l6 =
          colors.textPrimary;

      long j9 = tq2.x(21);

      h17.b(item2.value, null, l6,
          null, j9, null, bold,
          colorSet2, 0L, null,
          null, 0L, 0, false, 0, 0,
          null, null, comp, 1597440, 0,
          261930);

      comp.p(true);
      comp.p(true);
    } else {
      comp.U();
    }

    j16 updateScope = comp.t();
    if (updateScope == null)
      return;

    updateScope.d = new ContentLambdaImpl(itemList,
        item2, modifier, flags, 13);
  }

  /**
   * In flags2, bit 16 replaces baseModifier with jj4.b and bit 32 makes dormant false. value is
   * always compared, whatever the caller preset in its slot.
   */
  public static final void renderTitledPanel(String title, String value, String footer, String footerEnd, mj4 baseModifier, boolean dormant, b42 cms, int flags, int flags2) {
    int changed;
    mj4 appliedModifier2;

    cms.b0(1406401742);
    if ((flags & 6) == 0) {
      changed = flags | ((cms.f(title)) ? 4 : 2);
    } else {
      changed = flags;
    }

    changed = changed | ((cms.f(value)) ? 32 : 16);

    if ((flags & 384) == 0) {
      changed = changed | ((cms.f(footer)) ? 256 : 128);
    }

    if ((flags & 3072) == 0) {
      changed = changed | ((cms.f(footerEnd)) ? 2048 : 1024);
    }

    if ((flags2 & 16) != 0) {
      changed = changed | 24576;
      appliedModifier2 = baseModifier;
    } else {
      appliedModifier2 = baseModifier;
      changed = changed | ((cms.f(baseModifier)) ? 16384 : 8192);
    }

    if ((flags2 & 32) != 0) {
      changed = changed | 196608;
    } else if ((flags & 196608) == 0) {
      changed = changed | ((cms.g(dormant))
          ? (1 << 17) : (1 << 16));
    }

    // Mask 74899 covers bit 0 and the "same" bits of six slots, title through dormant.
    if (cms.R(changed & 1, (changed & 74899) != 74898)) {
      jj4 aBase = jj4.b;

      if ((flags2 & 16) != 0) {
        appliedModifier2 = aBase;
      }

      if ((flags2 & 32) != 0) {
        dormant = false;
      }

      s76 dp1 = t76.b(24f);
      mj4 modif5 = sj6.q(
          appliedModifier2, 0.0f,
          PanelComposables.PanelWidth, 1
      );
      modif5 = sm3.o(modif5, 1.585f, true
      );
      long j1 = PanelComposables.PanelBackground;
      modif5 = zl2.W(16f, 4,
          j1, j1, modif5, dp1);

      mj4 linod6 =
          mp.g(
              qn2.y(modif5, dp1), j1, pn2.s);

      nf4 iFactory2 =
          pu.d(yd2.T,
              false);
      int keyHash = Long.hashCode(cms.T);
      p45 scope2 = cms.l();
      mj4 modifier6 =
          af4.B(
              cms, linod6);

      cms.d0();

      if (cms.S) {
        cms.k(f24.J0);
      } else {
        cms.m0();
      }

      ao2.M(
          f96.c0, cms,
          iFactory2);

      ao2.M(
          f96.b0, cms, scope2
      );

      ao2.M(
          f96.d0, cms,
          keyHash);

      ao2.I(cms);

      ao2.M(
          f96.a0, cms,
          modifier6);

      jv1 jv =
          sj6.c;

      // The mapper is remembered on first composition, so ar7.a receives the same instance on
      // every pass.
      Object fiO = cms.O();
      if (fiO == ux0.a) {
        ValueMapper lambda2 =
            new ValueMapper(7);

        cms.j0(lambda2);

        fiO = lambda2;
      }
      ar7.a(jv,
          (Function1)
              fiO, cms, 54);
      mj4 modifier4 =
          zz0.u0(jv,
              26f, 22f);

      vs0 measurePolicy4 =
          ts0.a(h9.c,
              yd2.f0, cms, 0);

      int keyHash2 = Long.hashCode(cms.T);
      p45 scope4 = cms.l();
      mj4 linod5 =
          af4.B(cms,
              modifier4);

      cms.d0();

      if (cms.S) {
        cms.k(f24.J0);
      } else {
        cms.m0();
      }

      ao2.M(
          f96.c0,
          cms, measurePolicy4
      );

      ao2.M(
          f96.b0,
          cms, scope4
      );

      l01.u(keyHash2, cms, f96.d0, cms);

      ao2.M(
          f96.a0,
          cms, linod5
      );

      // A dormant panel hides the title, but renderLabel still draws its caption. Slot 0 stays 0,
      // so renderLabel compares the label itself.
      String lbl = !dormant
          ? title : null;
      long j9 =
          as0.c;

      renderLabel(lbl,
          as0.b(0.82f, j9),
          cms, 48);

      nm2.f(
          cms,
          new w24(1.0f,
              true));

      // A null value removes both the caption and the large value text.
      if (value == null) {
        cms.a0(-325498452);
        cms.p(false);
      } else {
        cms.a0(-325498451);

        String text = DefaultDispatcherHolder.instance.valueCaption();

        long cl =
            as0.b(0.82f, j9);

        xz1 colorSet =
            ThemeDefaults.fontFamily;
        h17.b(text, null, cl,
            null, tq2.x(15), null,
            null, colorSet, 0L, null,
            null, tq2.x(19), 0,
            false, 0, 0, null, null,
            cms, 24960, 48, 259946);

        // A dormant panel uses the smaller value size, 46 with line height 52, instead of 56 with
        // 62.
        long j10 = tq2.x(dormant ? 46 : 56);
        long pStyle =
            tq2.x(dormant ? 52 : 62);
        h17.b(value, null, j9, null, j10,
            null, s02.Z,
            colorSet, 0L, null, null,
            pStyle, 1, false,
            1, 0, null, null, cms, 1573248,
            28032, 231210);
        cms.p(false);
      }

      // The footer row exists only when the panel is not dormant. Its group key differs from the
      // dormant branch, so toggling dormant rebuilds the row.
      if (!dormant) {
        cms.a0(-324684639);

        mj4 mod =
            sj6.b(
                aBase, 1.0f);

        mj4 appliedModifier =
            zz0.x0(mod, 0.0f, 12f,
                0.0f, 0.0f,
                13);

        a86 cPolicy =
            z76.a(
                h9.b,
                yd2.d0, cms,
                48);

        int cHashCode = Long.hashCode(cms.T);
        p45 scope5 = cms.l();
        mj4 baseModify =
            af4.B(cms, appliedModifier);

        cms.d0();

        if (cms.S) {
          cms.k(f24.J0);
        } else {
          cms.m0();
        }

        ao2.M(f96.c0,
            cms, cPolicy);

        ao2.M(f96.b0,
            cms, scope5);

        l01.u(cHashCode, cms, f96.d0, cms);

        ao2.M(f96.a0,
            cms, baseModify);

        float weight;
        if (footer == null) {
          cms.a0(647198517);
          cms.p(false);
          weight = 1.0f;
        } else {
          cms.a0(647198518);
          xz1 cSet = ThemeDefaults.fontFamily;
          long j11 = tq2.x(18);
          s02 medium = s02.X;

          // inlined argument check of the weight modifier
          if (!(1.0F > 0.0)) {
            ok2.a("invalid weight; must be greater than zero");
          }
          h17.b(footer,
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

          cms.p(false);
          weight = 1.0f;
        }

        // A weight must be greater than zero and is capped at Float.MAX_VALUE before it is used.
        if (!(1.0F > 0.0)) {
          ok2.a("invalid weight; must be greater than zero");
        }
        nm2.f(cms, new w24(
            1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true));

        if (footerEnd == null) {
          cms.a0(647781286);
          cms.p(false);
        } else {
          cms.a0(647781287);

          mj4 appliedModifier3 =
              tq2.V(aBase);
          long cl2 =
              as0.b(0.82f, j9);

          xz1 colorSet2 = ThemeDefaults.fontFamily;
          long j13 = tq2.x(16);

          h17.b(footerEnd, appliedModifier3, cl2, null, j13,
              null, null, colorSet2,
              0L, null, null,
              0L, 0, false,
              1, 0, null, null, cms,
              24960, 24576,
              245608);
          cms.p(false);
        }

        cms.p(true);
        cms.p(false);
      } else {
        cms.a0(-323493960);
        cms.p(false);
      }
      cms.p(true);
      cms.p(true);
    } else {
      cms.U();
    }
    j16 updateScope16 =
        cms.t();
    if (updateScope16 == null)
      return;
    updateScope16.d = new DetailComposable(title,
        value, footer, footerEnd, appliedModifier2, dormant, flags,
        flags2);
  }

  /**
   * Six slots are tracked, label through cbHolder. A null label throws before any group is opened.
   */
  public static final void renderSelector(String label, String info, String hint, u22 selState, mw0 childRenderer, mw0 cbHolder, b42 cmps, int flags) {
    int flags1;
    int flags2;

    label.getClass();
    cmps.b0(-2011484149);

    if ((flags & 6) == 0) {
      flags1 = flags | (cmps.f(label) ? 4 : 2);
    } else {
      flags1 = flags;
    }

    if ((flags & 48) == 0) {
      flags1 |= cmps.f(info) ? 32 : 16;
    }

    if ((flags & 384) == 0) {
      flags1 |= cmps.f(hint) ? 256 : 128;
    }

    if ((flags & 3072) == 0) {
      flags1 |= cmps.h(selState) ? 2048 : 1024;
    }

    if ((flags & 24576) == 0) {
      flags1 |= cmps.h(childRenderer) ? 16384 : 8192;
    }

    if ((flags & 196608) == 0) {
      flags2 = flags1 | (cmps.h(cbHolder) ? 131072 : 65536);
    } else {
      flags2 = flags1;
    }

    if (cmps.R(flags2 & 1, (flags2 & 74899) != 74898)) {

      ColorPalette colors = (ColorPalette)
          cmps.j(LocalsKt.LocalColorPalette);

      long fac1 = colors.background;
      vm1 pRect =
          pn2.s;
      mj4 contMod = mp.g(
          sj6.c, fac1, pRect
      );
      contMod = zz0.w0(contMod, 32f, 64f, 32f, 16f);

      hi vArr1 =
          h9.c;
      qr vHorAlignment = yd2.f0;
      vs0 vMeasure = ts0.a(vArr1,
          vHorAlignment, cmps, 0);
      int keyHash = Long.hashCode(cmps.T);
      p45 scopeVar = cmps.l();
      mj4 modBase =
          af4.B(cmps,
              contMod);
      cmps.d0();

      if (cmps.S) {
        cmps.k(f24.J0);
      } else {
        cmps.m0();
      }

      ao2.M(f96.c0, cmps,
          vMeasure);

      ao2.M(f96.b0, cmps,
          scopeVar);

      ao2.M(f96.d0, cmps,
          keyHash);

      ao2.I(cmps);
      ao2.M(f96.a0, cmps,
          modBase);

      a86 mPolicy12 =
          z76.a(
              h9.b,
              yd2.c0, cmps, 48);

      int keyHash2 = Long.hashCode(cmps.T);

      p45 scope2 = cmps.l();

      jj4 vMod3 = jj4.b;

      mj4 modMod6 =
          af4.B(cmps, vMod3);

      cmps.d0();

      if (cmps.S) {
        cmps.k(f24.J0);
      } else {
        cmps.m0();
      }

      ao2.M(f96.c0,
          cmps, mPolicy12);

      ao2.M(f96.b0,
          cmps, scope2);

      l01.u(keyHash2, cmps, f96.d0, cmps);

      ao2.M(f96.a0,
          cmps, modMod6);

      c86 rowScope = c86.a;

      mj4 csBase2 =
          rowScope.b(1.0f, true);

      vs0 mPolicy21 = ts0.a(
          new ji(4f, true, new j10(10)),
          vHorAlignment, cmps, 6
      );

      int keyHash3 = Long.hashCode(cmps.T);

      p45 scope3 = cmps.l();

      mj4 modMod19 =
          af4.B(cmps, csBase2);

      cmps.d0();

      if (cmps.S) {
        cmps.k(f24.J0);
      } else {
        cmps.m0();
      }

      ao2.M(
          f96.c0, cmps,
          mPolicy21
      );

      ao2.M(
          f96.b0, cmps,
          scope3
      );

      l01.u(keyHash3, cmps, f96.d0, cmps);

      ao2.M(
          f96.a0, cmps,
          modMod19
      );

      long l1 = colors.textPrimary;
      xz1 cSet1 =
          ThemeDefaults.fontFamily;
      long l2 =
          tq2.x(30);
      long j7 =
          tq2.x(36);

      h17.b(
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

      if (info == null) {
        cmps.a0(-1396654716);
        cmps.p(false);
      } else {
        cmps.a0(-1396654715);

        mj4 modMod32 =
            tq2.V(vMod3);

        long l3 =
            colors.textSecondary;
        long j8 =
            tq2.x(16);
        long j9 = tq2.x(21);
        h17.b(info,
            modMod32, l3,
            null, j8, null,
            null, cSet1, 0L,
            null, null,
            j9, 2, false,
            1, 0, null, null, cmps, 24576,
            25008,
            239464);
        cmps.p(false);
      }
      cmps.p(true);
      cmps.p(true);

      if (hint == null) {
        cmps.a0(-1391183633);
        cmps.p(false);
      } else {
        cmps.a0(-1391183632);

        mj4 modMod5 =
            zz0.x0(vMod3, 0.0f, 10f, 0.0f, 0.0f, 13);
        long l10 = colors.accent;
        long j13 = tq2.x(17);
        long j14 = tq2.x(22);
        h17.b(hint,
            modMod5, l10,
            null, j13, null,
            s02.X,
            cSet1, 0L,
            null, null, j14,
            0, false, 0, 0, null, null, cmps, 1597488,
            48, 259880);

        cmps.p(false);
      }

      // The selector area takes the leftover height through weight 1 and fills the width.
      mj4 selMod1 =
          zz0.v0(sj6.b(new w24(1.0f, true), 1.0f), 0.0f, 12f, 1);

      h9.b(selMod1,
          yd2.X,
          qn2.L(133724119, new ComposeContentLambda(1, selState, childRenderer), cmps),
          cmps, 3120, 4);

      mj4 optMod10 =
          sj6.b(
              vMod3, 1.0f);

      rr aln2 = yd2.d0;

      ji optBase2 =
          new ji(12f, true,
              new j10(10));
      // Moves cbHolder's slot from bits 16-18 to bits 10-12. The shift at 1521 then brings it to
      // slot 1, with rowScope marked static as 6.
      int optFlags = flags2 >> 6 & 0x1c00 | 0x1b6;

      a86 optPolicy4 =
          z76.a(optBase2, aln2, cmps, 54);

      int keyHash4 = Long.hashCode(cmps.T);
      p45 optScope5 = cmps.l();
      mj4 optMod16 =
          af4.B(cmps, optMod10);

      cmps.d0();
      if (cmps.S) {
        cmps.k(f24.J0);
      } else {
        cmps.m0();
      }

      ao2.M(f96.c0,
          cmps, optPolicy4);

      ao2.M(f96.b0,
          cmps, optScope5);

      l01.u(keyHash4, cmps, f96.d0, cmps);

      ao2.M(f96.a0,
          cmps, optMod16);

      // Example: cbHolder changed (131072) becomes 2048 here and then 32, so the call receives 38.
      cbHolder.e(rowScope, cmps,
          (optFlags >> 6) & 112 | 6);

      cmps.p(true);
      cmps.p(true);
    } else {
      cmps.U();
    }

    j16 updateScope =
        cmps.t();
    if (updateScope == null)
      return;

    updateScope.d =
        new SelectorComposable(label, info,
            hint, selState, childRenderer, cbHolder,
            flags);
  }
}
