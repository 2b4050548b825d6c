package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public abstract class ChipComponents {
    public static final List unselectedLabels = wr0.U(new String[]{"", "", ""});
    public static final List SelectableIconChip = wr0.U(new String[]{"", "", ""});

    public static final void SelectableIconChip(float width, float height, boolean selected, Function0 onClick, b42 composer, int flags) {
        composer.b0(-1714144743);

        int changedFlags = flags
                | (composer.c(width) ? 4 : 2)
                | (composer.c(height) ? 32 : 16)
                | (composer.g(selected) ? 256 : 128)
                | (composer.h(onClick) ? 2048 : 1024);
        if (composer.R(changedFlags & 1, (changedFlags & 1171) != 1170)) {
            ColorPalette colors = (ColorPalette) composer.j(LocalsKt.LocalColorPalette);
            Object rememberedCoroutineScope = composer.O();
            z46 empty = ux0.a;

            if (rememberedCoroutineScope == empty) {
                rememberedCoroutineScope = qn2.E(composer);
                composer.j0(rememberedCoroutineScope);
            }

            CoroutineScope coroutineScope = (CoroutineScope) rememberedCoroutineScope;
            jn4 currentOnClick = yl4.J(onClick, composer);
            jn4 currentSelected = yl4.J(selected, composer);
            Object rememberedIsPressed = composer.O();

            if (rememberedIsPressed == empty) {
                rememberedIsPressed = yl4.F(Boolean.FALSE);
                composer.j0(rememberedIsPressed);
            }

            jn4 isPressed = (jn4) rememberedIsPressed;
            jj4 pointerInputBlock = jj4.b;
            mj4 modifier = qn2.y(
                    sj6.l(pointerInputBlock, width, height),
                    t76.b(14.0F)
            );

            long containerColor = (Boolean) isPressed.getValue()
                    ? as0.b(0.18F, colors.text)
                    : colors.line;

            modifier = mp.g(modifier, containerColor, pn2.s);
            boolean handlerChanged = composer.f(currentSelected) | composer.f(currentOnClick) | composer.h(coroutineScope);
            Object rememberedHandler = composer.O();

            if (handlerChanged || rememberedHandler == empty) {
                rememberedHandler = new PointerHandler(coroutineScope, currentSelected, isPressed, currentOnClick);
                composer.j0(rememberedHandler);
            }

            PointerInputEventHandler pointerEventHandler = (PointerInputEventHandler) rememberedHandler;
            modifier = pu6.a(modifier, Unit.INSTANCE, pointerEventHandler);

            // Emit the box layout node that holds the icon
            nf4 measurePolicy = pu.d(yd2.X, false);
            int compoundKeyHash = Long.hashCode(composer.T);
            p45 localMap = composer.l();
            mj4 materializedModifier = af4.B(composer, modifier);
            ox0.h.getClass();
            composer.d0();

            if (composer.S) {
                composer.k(f24.J0);
            } else {
                composer.m0();
            }

            ao2.M(f96.c0, composer, measurePolicy);
            ao2.M(f96.b0, composer, localMap);
            Integer hashKey = compoundKeyHash;
            ao2.M(f96.d0, composer, hashKey);
            ao2.I(composer);
            ao2.M(f96.a0, composer, materializedModifier);
            jf2.a(mp.u(), null, sj6.k(pointerInputBlock, 26.0F), selected ? colors.text : colors.text3, composer, 432, 0);
            composer.p(true);
        } else {
            composer.U();
        }

        j16 endRestartGroup = composer.t();

        if (endRestartGroup != null) {
            endRestartGroup.d = new ChipRecomposer(width, height, selected, onClick, flags);
        }
    }

    public static final void HighlightedLabel(String label, boolean selected, boolean isTablet, Function1 onHeightChanged, Function0 onClick, mj4 modifier, b42 composer, int flags) {
        label.getClass();
        onHeightChanged.getClass();
        onClick.getClass();
        composer.b0(-899524755);

        int changedFlags;
        if ((flags & 6) == 0) {
            changedFlags = (composer.f(label) ? 4 : 2) | flags;
        } else {
            changedFlags = flags;
        }

        if ((flags & 48) == 0) changedFlags |= composer.g(selected) ? 32 : 16;
        if ((flags & 384) == 0) changedFlags |= composer.g(isTablet) ? 256 : 128;
        if ((flags & 3072) == 0) changedFlags |= composer.h(onHeightChanged) ? 2048 : 1024;
        if ((flags & 24576) == 0) changedFlags |= composer.h(onClick) ? 16384 : 8192;
        if ((flags & 196608) == 0) changedFlags |= composer.f(modifier) ? 131072 : 65536;
        if (composer.R(changedFlags & 1, (changedFlags & 74899) != 74898)) {
            ColorPalette colors = (ColorPalette) composer.j(LocalsKt.LocalColorPalette);
            Object rememberedIsFocused = composer.O();

            if (rememberedIsFocused == ux0.a) {
                rememberedIsFocused = yl4.F(af2.a == d86.a);
                composer.j0(rememberedIsFocused);
            }

            jn4 isFocused = (jn4) rememberedIsFocused;
            List iconLabels = ((Boolean) isFocused.getValue()).booleanValue()
                    ? unselectedLabels
                    : SelectableIconChip;

            boolean isCentered = label.length() == 0
                    || ar6.r0(label) == ' '
                    || ar6.r0(label) == '-';

            float height = isTablet ? 50.0F : 56.0F;

            HighlightedLabelContent content = new HighlightedLabelContent(
                    iconLabels, height, selected, label, onClick, isCentered, colors, onHeightChanged, isFocused
            );

            h9.b(
                    sj6.b(modifier, 1.0F),
                    null,
                    qn2.L(2049309655, content, composer),
                    composer,
                    3072,
                    6
            );
        } else {
            composer.U();
        }

        j16 endRestartGroup = composer.t();

        if (endRestartGroup != null) {
            endRestartGroup.d = new HighlightedLabelRecomposer(label, selected, isTablet, onHeightChanged, onClick, modifier, flags, 2);
        }
    }

    public static final void TextTile(String text, float width, float height, boolean selected, long color, int textAlign, Function0 onClick, b42 composer, int flags, int draw) {
        composer.b0(891466915);

        int changedFlags = ((flags & 6) == 0 ? flags | (composer.f(text) ? 4 : 2) : flags)
                | (composer.c(width) ? 32 : 16)
                | (composer.c(height) ? 256 : 128)
                | (composer.g(selected) ? 2048 : 1024)
                | (composer.e(color) ? 16384 : 8192);

        // Bit 32 of the defaults mask means the size argument was left out
        int defaultTextAlign = draw & 32;

        if (defaultTextAlign != 0) {
            changedFlags |= 196608;
        } else if ((flags & 196608) == 0) {
            changedFlags |= composer.d(textAlign) ? 131072 : 65536;
        }

        int allFlags = (flags & 1572864) == 0
                ? changedFlags | (composer.h(onClick) ? 1048576 : 524288)
                : changedFlags;
        if (composer.R(allFlags & 1, (allFlags & 599187) != 599186)) {
            if (defaultTextAlign != 0) {
                textAlign = 22;
            }

            ColorPalette colors = (ColorPalette) composer.j(LocalsKt.LocalColorPalette);
            Object rememberedInteractionSource = composer.O();

            if (rememberedInteractionSource == ux0.a) {
                rememberedInteractionSource = s20.d(composer);
            }

            jm4 interactionSource = (jm4) rememberedInteractionSource;
            no6 isPressed = zl2.s(interactionSource, composer, 6);
            no6 scale = ze.b(
                    (((Boolean) isPressed.getValue()).booleanValue() ? 0.94F : 1.0F),
                    mp.X(((Boolean) isPressed.getValue()).booleanValue() ? 60 : 160, 6, null),
                    "",
                    composer,
                    3072
            );

            mj4 modifier = sj6.l(jj4.b, width, height);
            modifier = jq2.S(modifier, ((Number) scale.getValue()).floatValue());
            modifier = qn2.y(modifier, t76.b(14.0F));

            long containerColor = ((Boolean) isPressed.getValue()).booleanValue()
                    ? as0.b(0.12F, colors.text)
                    : color;

            modifier = mp.g(modifier, containerColor, pn2.s);
            modifier = wr0.u(modifier, interactionSource, null, selected, null, new k76(0), onClick, 8);

            // Emit the box layout node that holds the text
            nf4 measurePolicy = pu.d(yd2.X, false);
            int compoundKeyHash = Long.hashCode(composer.T);
            p45 localMap = composer.l();
            mj4 materializedModifier = af4.B(composer, modifier);
            ox0.h.getClass();
            composer.d0();

            if (composer.S) {
                composer.k(f24.J0);
            } else {
                composer.m0();
            }

            ao2.M(f96.c0, composer, measurePolicy);
            ao2.M(f96.b0, composer, localMap);
            Integer hashKey = compoundKeyHash;
            ao2.M(f96.d0, composer, hashKey);
            ao2.I(composer);
            ao2.M(f96.a0, composer, materializedModifier);
            h17.b(text, null, selected ? colors.text : colors.text3, null, tq2.x(textAlign), null, s02.W, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, allFlags & 14 | 1572864, 0, 262058);
            composer.p(true);
        } else {
            composer.U();
        }

        j16 endRestartGroup = composer.t();

        if (endRestartGroup != null) {
            endRestartGroup.d = new TextTileRecomposer(text, width, height, selected, color, textAlign, onClick, flags, draw);
        }
    }
}
