/*
 * Compose lambda body that interpolates between startStyle and endStyle at the fraction read from
 * state and provides the result to content. Each span and paragraph attribute is handled on its
 * own: numbers, units and colors are blended, while fonts, decorations, locales and similar
 * choices are picked whole through LerpHelpers.lerpDiscrete. The finished TextStyleValue,
 * optionally copied with the value in endSpacing, goes to CardUtils.provideStyle together with the
 * color in startSpacing and a remembered lambda wrapping content and textFont. Because fraction is
 * read as state during composition, a change to it recomposes this body.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;

// Composes content with a text style interpolated between two styles.
public final class TextStyleLerp implements Function2 {
   public final TextStyleValue startStyle;
   public final TextStyleValue endStyle;
   public final MutableState fraction;
   public final MutableState startSpacing;
   public final boolean useSpacing;
   public final MutableState endSpacing;
   public final Function3 content;
   public final TextContent textFont;

   public TextStyleLerp(TextStyleValue startStyle, TextStyleValue endStyle, MutableState fraction, MutableState startSpacing, boolean useSpacing, MutableState endSpacing, Function3 content, TextContent textFont) {
      this.startStyle = startStyle;
      this.endStyle = endStyle;
      this.fraction = fraction;
      this.startSpacing = startSpacing;
      this.useSpacing = useSpacing;
      this.endSpacing = endSpacing;
      this.content = content;
      this.textFont = textFont;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // Under Compose's change bits, a low pair equal to 2 means no argument changed; the body
      // then runs only when the composer cannot skip, and otherwise skipToGroupEnd reuses the
      // previous output.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         // progress is used as read, with no clamping; lerpColor, lerp and lerpTextUnit receive it
         // directly.
         float progress = ((Number)this.fraction.getValue()).floatValue();
         Object defaultStyle = TextStyleValue.DEFAULT;
         TextStyleValue start = this.startStyle;
         SpanStyleValue startSpan = start.spanStyle;
         TextStyleValue end = this.endStyle;
         SpanStyleValue endSpan = end.spanStyle;
         ForegroundStyle defaultForeground = LerpHelpers.defaultForeground;
         ForegroundStyle startForeground = startSpan.foreground;
         ForegroundStyle endForeground = endSpan.foreground;
         boolean startIsBrush = startForeground instanceof BrushForeground;
         ForegroundStyle foreground = ForegroundDefaults.UNSPECIFIED;
         // Two plain foregrounds blend their colors; only a result other than 16L replaces the
         // UNSPECIFIED default.
         if (!startIsBrush && !(endForeground instanceof BrushForeground)) {
            long color = AnimationUtil.lerpColor(progress, startForeground.color(), endForeground.color());
            if (color != 16L) {
               foreground = new ColorForeground(color);
            }
         } else if (startIsBrush && endForeground instanceof BrushForeground) {
            BrushForeground startBrush = (BrushForeground)startForeground;
            ShaderBrushSpec startShader = startBrush.brush;
            BrushForeground endBrush = (BrushForeground)endForeground;
            BrushSpec brush = (BrushSpec)LerpHelpers.lerpDiscrete(startShader, endBrush.brush, progress);
            float alpha = MathLerp.lerp(startBrush.alpha, endBrush.alpha, progress);
            if (brush != null) {
               // A picked solid brush becomes a plain color with the blended alpha applied, again
               // subject to the 16L check.
               if (brush instanceof SolidBrush) {
                  long color = SharedHelpers.applyAlpha(alpha, ((SolidBrush)brush).value);
                  if (color != 16L) {
                     foreground = new ColorForeground(color);
                  }
               } else {
                  // Any other brush type ends the call through Failures.unreachable and returns
                  // null.
                  if (!(brush instanceof ShaderBrushSpec)) {
                     Failures.unreachable();
                     return null;
                  }

                  // A shader brush keeps its shader and takes the blended alpha.
                  ShaderBrushSpec shader = (ShaderBrushSpec)brush;
                  foreground = new BrushForeground(shader, alpha);
               }
            }
         } else {
            // One brush and one plain color cannot be blended, so the whole foreground of one side
            // is taken.
            foreground = (ForegroundStyle)LerpHelpers.lerpDiscrete(startForeground, endForeground, progress);
         }

         FontFamilyValue fontFamily = (FontFamilyValue)LerpHelpers.lerpDiscrete(startSpan.fontFamily, endSpan.fontFamily, progress);
         // Font size, letter spacing, line height and both indents go through lerpTextUnit with
         // the long unit values of each side.
         long fontSize = LerpHelpers.lerpTextUnit(progress, startSpan.fontSize, endSpan.fontSize);
         WeightSpec startWeightOrNull = startSpan.fontWeight;
         // A missing weight counts as WeightSpec.Normal2 on that side, so a null weight and a set
         // weight still blend.
         WeightSpec startWeight = startWeightOrNull == null ? WeightSpec.Normal2 : startWeightOrNull;
         WeightSpec endWeightOrNull = endSpan.fontWeight;
         WeightSpec endWeight = endWeightOrNull == null ? WeightSpec.Normal2 : endWeightOrNull;
         // The blended weight is clamped to 1..1000; for example, a computed 1200 would become
         // 1000 and 0 would become 1.
         int weight = RangesKt.coerceIn(MathLerp.lerpInt(progress, startWeight.weight, endWeight.weight), 1, 1000);
         WeightSpec fontWeight = new WeightSpec(weight);
         FontStyleValue fontStyle = (FontStyleValue)LerpHelpers.lerpDiscrete(startSpan.fontStyle, endSpan.fontStyle, progress);
         FontSynthesisValue fontSynthesis = (FontSynthesisValue)LerpHelpers.lerpDiscrete(startSpan.fontSynthesis, endSpan.fontSynthesis, progress);
         String fontFeatureSettings = (String)LerpHelpers.lerpDiscrete(startSpan.fontFeatureSettings, endSpan.fontFeatureSettings, progress);
         long letterSpacing = LerpHelpers.lerpTextUnit(progress, startSpan.letterSpacing, endSpan.letterSpacing);
         BaselineShiftValue startShift = startSpan.baselineShift;
         // A missing baseline shift counts as multiplier 0, and the result is always a non-null
         // BaselineShiftValue.
         float startMultiplier = startShift != null ? startShift.multiplier : 0.0F;
         BaselineShiftValue endShift = endSpan.baselineShift;
         float shift = MathLerp.lerp(startMultiplier, endShift != null ? endShift.multiplier : 0.0F, progress);
         TextTransform startTransform = startSpan.geometricTransform;
         // endTransform starts as NONE and first serves as the fallback for a null start; only
         // afterwards is it overwritten with the end transform. Moving those lines would make a
         // null start copy the end transform.
         TextTransform endTransform = TextTransform.NONE;
         if (startTransform == null) {
            startTransform = endTransform;
         }

         TextTransform endTransformOrNull = endSpan.geometricTransform;
         if (endTransformOrNull != null) {
            endTransform = endTransformOrNull;
         }

         float scaleX = MathLerp.lerp(startTransform.scaleX, endTransform.scaleX, progress);
         float skewX = MathLerp.lerp(startTransform.skewX, endTransform.skewX, progress);
         TextTransform transform = new TextTransform(scaleX, skewX);
         LocaleListValue localeList = (LocaleListValue)LerpHelpers.lerpDiscrete(startSpan.localeList, endSpan.localeList, progress);
         // Background colors blend without the 16L check used for the foreground.
         long background = AnimationUtil.lerpColor(progress, startSpan.background, endSpan.background);
         DecorationValue decoration = (DecorationValue)LerpHelpers.lerpDiscrete(startSpan.decoration, endSpan.decoration, progress);
         ShadowValue startShadow = startSpan.shadow;
         ShadowValue endShadow = endSpan.shadow;
         ShadowValue shadow;
         // With both shadows absent the result stays null; with both present they blend directly.
         if (startShadow == null && endShadow == null) {
            shadow = null;
         } else if (startShadow == null) {
            // A missing shadow fades from a transparent copy of the other one.
            endShadow.getClass();
            long color = ColorUtilsKt.withAlpha(0.0F, endShadow.color);
            long offset = endShadow.offset;
            float blurRadius = endShadow.blurRadius;
            shadow = SharedHelpers.lerp(new ShadowValue(blurRadius, color, offset), endShadow, progress);
         } else if (endShadow == null) {
            // Mirror case: the start shadow fades toward a transparent copy of itself.
            long color = ColorUtilsKt.withAlpha(0.0F, startShadow.color);
            long offset = startShadow.offset;
            float blurRadius = startShadow.blurRadius;
            shadow = SharedHelpers.lerp(startShadow, new ShadowValue(blurRadius, color, offset), progress);
         } else {
            shadow = SharedHelpers.lerp(startShadow, endShadow, progress);
         }

         PlatformSpanValue startPlatform = startSpan.platformStyle;
         PlatformSpanValue endPlatform = endSpan.platformStyle;
         // Null only when both sides are null; otherwise the start's value, or DEFAULT when only
         // the start is missing. The end's own value is not carried into the result.
         PlatformSpanValue platformStyle = startPlatform == null && endPlatform == null ? null : startPlatform == null ? PlatformSpanValue.DEFAULT : startPlatform;
         DrawStyleValue drawStyle = (DrawStyleValue)LerpHelpers.lerpDiscrete(startSpan.drawStyle, endSpan.drawStyle, progress);
         BaselineShiftValue baselineShift = new BaselineShiftValue(shift);
         SpanStyleValue spanStyle = new SpanStyleValue(foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, transform, localeList, background, decoration, shadow, platformStyle, drawStyle);
         ParagraphStyleValue startParagraph = start.paragraphStyle;
         ParagraphStyleValue endParagraph = end.paragraphStyle;
         int unspecifiedValue = ParagraphDefaults.UNSPECIFIED;
         int startAlign = startParagraph.textAlign;
         // Int attributes are wrapped in value objects so lerpDiscrete can pick between them, then
         // unwrapped through value; align, direction, line break, hyphens and platform mode all
         // follow this pattern.
         AlignValue startAlignValue = new AlignValue(startAlign);
         int endAlign = endParagraph.textAlign;
         int textAlign = ((AlignValue)LerpHelpers.lerpDiscrete(startAlignValue, new AlignValue(endAlign), progress)).value;
         int startDirection = startParagraph.textDirection;
         DirectionValue startDirectionValue = new DirectionValue(startDirection);
         int endDirection = endParagraph.textDirection;
         int textDirection = ((DirectionValue)LerpHelpers.lerpDiscrete(startDirectionValue, new DirectionValue(endDirection), progress)).value;
         long lineHeight = LerpHelpers.lerpTextUnit(progress, startParagraph.lineHeight, endParagraph.lineHeight);
         IndentValue startIndent = startParagraph.textIndent;
         // A missing indent counts as NONE, and the first-line and rest-line indents blend
         // separately.
         if (startIndent == null) {
            startIndent = IndentValue.NONE;
         }

         IndentValue endIndent = endParagraph.textIndent;
         if (endIndent == null) {
            endIndent = IndentValue.NONE;
         }

         Object noIndent = IndentValue.NONE;
         long firstLine = LerpHelpers.lerpTextUnit(progress, startIndent.firstLine, endIndent.firstLine);
         long restLine = LerpHelpers.lerpTextUnit(progress, startIndent.restLine, endIndent.restLine);
         IndentValue indent = new IndentValue(firstLine, restLine);
         PlatformParagraphSpec platformParagraph = startParagraph.platformStyle;
         PlatformParagraphSpec endPlatformParagraph = endParagraph.platformStyle;
         // Both missing keeps null; otherwise each missing side becomes DEFAULT.
         if (platformParagraph == null && endPlatformParagraph == null) {
            platformParagraph = null;
         } else {
            PlatformParagraphSpec defaultPlatform = PlatformParagraphSpec.DEFAULT;
            if (platformParagraph == null) {
               platformParagraph = defaultPlatform;
            }

            boolean startPadding = platformParagraph.includePadding;
            if (endPlatformParagraph == null) {
               endPlatformParagraph = defaultPlatform;
            }

            boolean endPadding = endPlatformParagraph.includePadding;
            // A new spec is built only when includePadding differs; when it matches, the start
            // spec (or DEFAULT) is kept even if the modes differ.
            if (startPadding != endPadding) {
               int startMode = platformParagraph.mode;
               ParagraphStyleUtils startModeValue = new ParagraphStyleUtils(startMode);
               int endMode = endPlatformParagraph.mode;
               int mode = ((ParagraphStyleUtils)LerpHelpers.lerpDiscrete(startModeValue, new ParagraphStyleUtils(endMode), progress)).value;
               boolean includePadding = (Boolean)LerpHelpers.lerpDiscrete(startPadding, endPadding, progress);
               platformParagraph = new PlatformParagraphSpec(mode, includePadding);
            }
         }

         // Line-height style and text motion are picked discretely, like the font choices.
         LineHeightStyleValue lineHeightStyle = (LineHeightStyleValue)LerpHelpers.lerpDiscrete(startParagraph.lineHeightStyle, endParagraph.lineHeightStyle, progress);
         int startBreak = startParagraph.lineBreak;
         LineBreakValue startBreakValue = new LineBreakValue(startBreak);
         int endBreak = endParagraph.lineBreak;
         int lineBreak = ((LineBreakValue)LerpHelpers.lerpDiscrete(startBreakValue, new LineBreakValue(endBreak), progress)).value;
         int startHyphens = startParagraph.hyphens;
         HyphensValue startHyphensValue = new HyphensValue(startHyphens);
         int endHyphens = endParagraph.hyphens;
         int hyphens = ((HyphensValue)LerpHelpers.lerpDiscrete(startHyphensValue, new HyphensValue(endHyphens), progress)).value;
         TextMotionValue textMotion = (TextMotionValue)LerpHelpers.lerpDiscrete(startParagraph.textMotion, endParagraph.textMotion, progress);
         ParagraphStyleValue paragraphStyle = new ParagraphStyleValue(textAlign, textDirection, lineHeight, indent, platformParagraph, lineHeightStyle, lineBreak, hyphens, textMotion);
         TextStyleValue lerped = new TextStyleValue(spanStyle, paragraphStyle);
         // With useSpacing set, the blended style is copied with the long held in endSpacing as
         // the first override and the other arguments as given; otherwise it is used unchanged.
         TextStyleValue style = this.useSpacing ? TextStyleValue.copy(lerped, ((ColorUtilsKt)this.endSpacing.getValue()).value, 0L, null, null, 0L, 0L, null, 0, 16777214) : lerped;
         // startSpacing's long is the color passed to provideStyle alongside the style.
         long contentColor = ((ColorUtilsKt)this.startSpacing.getValue()).value;
         TextContent textFont = this.textFont;
         Function3 content = this.content;
         // rememberComposableLambda remembers the wrapping lambda under this key; ContentLambda(4,
         // ...) captures content and textFont for it.
         CardUtils.provideStyle(contentColor, style, ComposableLambdaKt.rememberComposableLambda(1157484991, true, new ContentLambda(4, content, textFont), composer, 54), composer, 384);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
