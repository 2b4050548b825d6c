/*
 * Lays out a sequence of text paragraphs stacked vertically and answers layout queries across
 * them. The constructor builds one ParagraphInfo per span, each under the remaining height and a
 * shrinking line budget. For each it records a LineInfo with its text range, global line range and
 * vertical extent, stopping at the first paragraph that overflows or uses up the budget early.
 * Queries find the relevant LineInfo through LineSearch by line index, text offset or y, convert
 * to paragraph-local terms, ask that paragraph's layout, and convert the answer back. Painting
 * draws the paragraphs in order, moving the canvas down by each one's height.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Shader;
import android.text.Layout;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MultiParagraph {
   public final ParagraphInput input;
   public final int maxWidth;
   public final float height;
   public final float width;
   public final int lineCount;
   public final boolean overflow;
   public final ArrayList lines;
   public final ArrayList placeholders;

   public MultiParagraph(ParagraphInput input, long constraints, int maxWidth, int mode) {
      this.input = input;
      this.maxWidth = maxWidth;
      if (SizeKt.getMinWidth(constraints) != 0 || SizeKt.getMinHeight(constraints) != 0) {
         Preconditions.fail("Setting Constraints.minWidth and Constraints.minHeight is not supported, these should be the default zero values instead.");
      }

      ArrayList lineInfos = new ArrayList<>();
      ArrayList spans = (ArrayList) input.spans;
      int spanCount = spans.size();
      float top = 0.0F;
      int index = 0;
      int lineOffset = 0;
      boolean overflow;
      while (true) {
         if (index >= spanCount) {
            overflow = false;
            break;
         }
         SpanInfo span = (SpanInfo) spans.get(index);
         TextParagraphSource source = span.source;
         // Every paragraph gets the full max width. With a bounded height, its height limit is what
         // is left below the stacked paragraphs, floored at 0. For example, max height 100 and top
         // 40.3 give 100 - 41 = 59.
         int paragraphWidth = SizeKt.getMaxWidth(constraints);
         int maxHeight;
         if (SizeKt.hasBoundedHeight(constraints)) {
            maxHeight = SizeKt.getMaxHeight(constraints) - (int) (float) Math.ceil(top);
            if (maxHeight < 0) {
               maxHeight = 0;
            }
         } else {
            maxHeight = SizeKt.getMaxHeight(constraints);
         }

         long paragraphConstraints = ConstraintsKt.createConstraints(0, paragraphWidth, 0, maxHeight, 5);
         // The maxWidth value acts as a line budget: each paragraph gets it minus the lines
         // already placed, so with maxWidth 5 and 3 lines placed the next paragraph gets 2.
         ParagraphInfo paragraph = new ParagraphInfo(source, this.maxWidth - lineOffset, mode, paragraphConstraints);
         // Each paragraph starts at top, and its bottom becomes the next paragraph's top.
         float bottom = paragraph.height + top;
         TextLayoutWrapper layout = paragraph.layout;
         int endLine = lineOffset + layout.lineCount;
         lineInfos.add(new LineInfo(paragraph, span.start, span.end, lineOffset, endLine, top, bottom));
         // Stop once a paragraph overflows or the line budget is used up before the last span.
         if (!layout.overflowed && (endLine != this.maxWidth || index == CollectionsKt.getLastIndex((ArrayList) this.input.spans))) {
            index++;
            lineOffset = endLine;
            top = bottom;
            continue;
         }

         // The paragraph that triggers the stop is still kept, and its lines and height are
         // counted.
         overflow = true;
         lineOffset = endLine;
         top = bottom;
         break;
      }

      // Height is the bottom of the last kept paragraph and lineCount the total of their lines.
      // Width is the constraint's max width whatever the content.
      this.height = top;
      this.lineCount = lineOffset;
      this.overflow = overflow;
      this.lines = lineInfos;
      this.width = SizeKt.getMaxWidth(constraints);
      // Placeholder rects from every kept paragraph are gathered in order and converted from
      // paragraph to container coordinates; null entries stay null.
      ArrayList allPlaceholders = new ArrayList<>(this.lines.size());
      int lineInfoCount = this.lines.size();

      for (int i = 0; i < lineInfoCount; i++) {
         LineInfo line = (LineInfo) this.lines.get(i);
         List paragraphPlaceholders = line.paragraph.placeholders;
         ArrayList rects = new ArrayList<>(paragraphPlaceholders.size());
         int placeholderCount = paragraphPlaceholders.size();

         for (int j = 0; j < placeholderCount; j++) {
            Bounds bounds = (Bounds) paragraphPlaceholders.get(j);
            rects.add(bounds != null ? line.toParagraphRect(bounds) : null);
         }

         CollectionsKt.addAll(allPlaceholders, rects);
      }

      // When layout stopped early, nulls pad the list so it holds one entry per input placeholder.
      if (allPlaceholders.size() < ((List) this.input.placeholders).size()) {
         int missing = ((List) this.input.placeholders).size() - allPlaceholders.size();
         ArrayList padding = new ArrayList<>(missing);

         for (int i = 0; i < missing; i++) {
            padding.add(null);
         }

         allPlaceholders.addAll(padding);
      }

      this.placeholders = allPlaceholders;
   }

   /**
    * The range start must lie inside the text, while its end may equal the text length. The
    * BoxCollector, holding the boxes array and both cursors, is then handed every line the range
    * touches.
    */
   public final void fillBoundingBoxes(long range, float[] boxes) {
      this.checkOffset(TextRangeUtils.rangeStart(range));
      this.checkOffsetInclusive(TextRangeUtils.rangeEnd(range));
      BitCursor cursor = new BitCursor();
      cursor.index = 0;
      FloatCursor floatCursor = new FloatCursor();
      BoxCollector collector = new BoxCollector(range, boxes, cursor, floatCursor, 4);
      LineSearch.forEachLine(this.lines, range, collector);
   }

   /**
    * A global line index is mapped to the LineInfo whose line range contains it, and that
    * paragraph's layout is queried with the local index, line index minus startLine.
    */
   public final float getLineLeft(int lineIndex) {
      this.checkLineIndex(lineIndex);
      ArrayList lines = this.lines;
      LineInfo line = (LineInfo) lines.get(LineSearch.findLineIndex(lineIndex, lines));
      ParagraphInfo paragraph = line.paragraph;
      int localLine = lineIndex - line.startLine;
      return paragraph.layout.getLineLeft(localLine);
   }

   /**
    * With visibleEnd, a line ellipsized at its end stops where the ellipsis begins; otherwise the
    * end comes from a copy of the layout input through toTextOffset. Without visibleEnd, the
    * layout's own line end is used. The local result is shifted by the paragraph's start offset.
    */
   public final int getLineEnd(int lineIndex, boolean visibleEnd) {
      this.checkLineIndex(lineIndex);
      ArrayList lines = this.lines;
      LineInfo line = (LineInfo) lines.get(LineSearch.findLineIndex(lineIndex, lines));
      ParagraphInfo paragraph = line.paragraph;
      int localLine = lineIndex - line.startLine;
      TextLayoutWrapper layout = paragraph.layout;
      int end;
      if (visibleEnd) {
         Layout androidLayout = layout.androidLayout;
         ThreadLocal cache = LayoutCache.cache;
         if (androidLayout.getEllipsisCount(localLine) > 0 && layout.ellipsize == TextUtils.TruncateAt.END) {
            int lineStart = androidLayout.getLineStart(localLine);
            end = androidLayout.getEllipsisStart(localLine) + lineStart;
         } else {
            ParagraphInput copy = layout.copyInput();
            Layout copyLayout = (Layout) copy.value;
            end = copy.toTextOffset(copyLayout.getLineEnd(localLine), copyLayout.getLineStart(localLine));
         }
      } else {
         end = layout.getLineEndOffset(localLine);
      }

      return end + line.startOffset;
   }

   /**
    * Offsets at or past the text length use the last paragraph and negative ones the first;
    * otherwise the paragraph holding the offset is found. The layout's answer for the local offset
    * is shifted by that paragraph's first line index, giving a global line number.
    */
   public final int getLineStart(int offset) {
      int length = ((AnnotatedString) this.input.value).text.length();
      ArrayList lines = this.lines;
      LineInfo line = (LineInfo) lines.get(offset >= length ? CollectionsKt.getLastIndex(lines) : offset < 0 ? 0 : LineSearch.findLineForOffsetClamped(offset, lines));
      ParagraphInfo paragraph = line.paragraph;
      int localOffset = line.toParagraphOffset(offset);
      return paragraph.layout.getLineStartOffset(localOffset) + line.startLine;
   }

   /**
    * A paragraph with an empty text range answers with its first line. Otherwise y is made local
    * to the paragraph, truncated to an int and reduced by the layout's topOffset. The resulting
    * line is capped at the paragraph's last line before startLine is added.
    */
   public final int getLineForVerticalPosition(float y) {
      ArrayList lines = this.lines;
      LineInfo line = (LineInfo) lines.get(LineSearch.findLineForY(lines, y));
      int textLength = line.endOffset - line.startOffset;
      int startLine = line.startLine;
      if (textLength == 0) {
         return startLine;
      }

      ParagraphInfo paragraph = line.paragraph;
      float localY = y - line.top;
      TextLayoutWrapper layout = paragraph.layout;
      int pixelY = (int) (localY - 0.0F);
      int count = layout.lineCount;
      int result;
      if (count <= 0) {
         result = 0;
      } else {
         result = layout.androidLayout.getLineForVertical(pixelY - layout.topOffset);
         int last = count - 1;
         if (result > last) {
            result = last;
         }
      }

      return result + startLine;
   }

   public final float getLineRight(int lineIndex) {
      this.checkLineIndex(lineIndex);
      ArrayList lines = this.lines;
      LineInfo line = (LineInfo) lines.get(LineSearch.findLineIndex(lineIndex, lines));
      ParagraphInfo paragraph = line.paragraph;
      int localLine = lineIndex - line.startLine;
      return paragraph.layout.getLineRight(localLine);
   }

   /**
    * The packed position holds x's float bits in the high 32 bits and y's in the low 32. For
    * example, y 150 in a paragraph whose top is 100 becomes local y 50.
    */
   public final int getOffsetAtPosition(long position) {
      int yBits = (int) (position & 0xffffffffL);
      float y = Float.intBitsToFloat(yBits);
      ArrayList lines = this.lines;
      LineInfo line = (LineInfo) lines.get(LineSearch.findLineForY(lines, y));
      int endOffset = line.endOffset;
      int startOffset = line.startOffset;
      if (endOffset - startOffset == 0) {
         return startOffset;
      }

      ParagraphInfo paragraph = line.paragraph;
      float x = Float.intBitsToFloat((int) (position >> 32));
      float localY = Float.intBitsToFloat(yBits) - line.top;
      long localPosition = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(localY) & 0xffffffffL;
      TextLayoutWrapper layout = paragraph.layout;
      int pixelY = (int) (Float.intBitsToFloat((int) (0xffffffffL & localPosition)) - 0.0F);
      Layout androidLayout = layout.androidLayout;
      int lineForVertical = androidLayout.getLineForVertical(pixelY - layout.topOffset);
      int offset;
      // A hit below the paragraph's last line returns its text length; otherwise x is reduced by
      // the line's left offset before the horizontal lookup.
      if (lineForVertical >= layout.lineCount) {
         offset = androidLayout.getText().length();
      } else {
         float localX = Float.intBitsToFloat((int) (localPosition >> 32));
         offset = androidLayout.getOffsetForHorizontal(lineForVertical, layout.getLineLeftOffset(lineForVertical) * -1.0F + localX);
      }

      return offset + startOffset;
   }

   /**
    * When the rect ends within the paragraph at its top, or that paragraph is the last, only that
    * paragraph is asked. Otherwise the first paragraph with a hit is searched downward from the
    * rect's top and the last one upward from its bottom.
    */
   public final long getRangeForRect(Bounds rect, int granularity, Exceptions strategy) {
      float rectTop = rect.top;
      ArrayList lines = this.lines;
      int first = LineSearch.findLineForY(lines, rectTop);
      float firstBottom = ((LineInfo) lines.get(first)).bottom;
      float rectBottom = rect.bottom;
      if (!(firstBottom >= rectBottom) && first != CollectionsKt.getLastIndex(lines)) {
         int last = LineSearch.findLineForY(lines, rectBottom);
         long start = TextRangeUtils.INVALID;
         long end;
         // Search forward for the first line with a hit.
         while (true) {
            end = TextRangeUtils.INVALID;
            if (!Intrinsics.areEqual(start, end) || first > last) {
               break;
            }
            LineInfo line = (LineInfo) lines.get(first);
            start = line.toGlobalOffsets(line.paragraph.rangeForRect(line.toLineRect(rect), granularity, strategy), true);
            first++;
         }

         // With no hit in any paragraph, INVALID is returned.
         if (Intrinsics.areEqual(start, end)) {
            return end;
         }

         long invalid;
         // Search backward for the last line with a hit.
         while (true) {
            invalid = TextRangeUtils.INVALID;
            if (!Intrinsics.areEqual(end, invalid) || first > last) {
               break;
            }
            LineInfo line = (LineInfo) lines.get(last);
            end = line.toGlobalOffsets(line.paragraph.rangeForRect(line.toLineRect(rect), granularity, strategy), true);
            last--;
         }

         // If the backward search finds nothing, the forward hit is returned alone.
         if (Intrinsics.areEqual(end, invalid)) {
            return start;
         }

         // The joined range takes its start from the high 32 bits of the first hit and its end
         // from the low 32 bits of the last hit.
         return RangePacker.pack((int) (start >> 32), (int) (0xffffffffL & end));
      }

      LineInfo line = (LineInfo) lines.get(first);
      return line.toGlobalOffsets(line.paragraph.rangeForRect(line.toLineRect(rect), granularity, strategy), true);
   }

   /**
    * Each paragraph paints at the current canvas origin and the canvas then moves down by its
    * height; save and restore undo the accumulated translation.
    */
   public static void paint(MultiParagraph paragraph, Canvas canvas, long color, Shadow shadow, TextDecoration decoration, DrawStyle style) {
      canvas.save();
      ArrayList lines = paragraph.lines;
      int size = lines.size();

      for (int i = 0; i < size; i++) {
         LineInfo line = (LineInfo) lines.get(i);
         line.paragraph.paint(canvas, color, shadow, decoration, style);
         canvas.translate(0.0F, line.paragraph.height);
      }

      canvas.restore();
   }

   /**
    * Text with at most one paragraph, and solid colors, go through paintFallback. Otherwise a
    * gradient shader is sized to the widest intrinsic width and the summed height of all
    * paragraphs.
    */
   public static void paintBrush(MultiParagraph paragraph, Canvas canvas, Brush brush, float alpha, Shadow shadow, TextDecoration decoration, DrawStyle style) {
      canvas.save();
      ArrayList lines = paragraph.lines;
      if (lines.size() <= 1) {
         ComposedModifierKt.paintFallback(paragraph, canvas, brush, alpha, shadow, decoration, style);
      } else if (brush instanceof SolidColor) {
         ComposedModifierKt.paintFallback(paragraph, canvas, brush, alpha, shadow, decoration, style);
      } else {
         if (!(brush instanceof GradientBrush)) {
            Assertions.unreachable();
            return;
         }

         int size = lines.size();
         int i = 0;
         float width = 0.0F;
         float totalHeight = 0.0F;

         for (int j = 0; j < size; j++) {
            ParagraphInfo info = ((LineInfo) lines.get(j)).paragraph;
            totalHeight += info.height;
            width = Math.max(width, info.maxIntrinsicWidth());
         }

         // One shader spans all paragraphs; shift it per paragraph.
         Shader shader = ((GradientBrush) brush)
                 .createShader((long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(totalHeight) & 0xffffffffL);
         Matrix matrix = new Matrix();
         shader.getLocalMatrix(matrix);
         int count = lines.size();

         for (; i < count; i++) {
            ParagraphInfo info = ((LineInfo) lines.get(i)).paragraph;
            info.paintBrush(canvas, new ShaderBrush(shader), alpha, shadow, decoration, style);
            canvas.translate(0.0F, info.height);
            // After each paragraph, the shader's local matrix is set to a translation of minus the
            // height of the paragraph just drawn.
            matrix.setTranslate(0.0F, -info.height);
            shader.setLocalMatrix(matrix);
         }
      }

      canvas.restore();
   }

   /**
    * Line indexes must lie in [0, lineCount); anything else goes to Preconditions.fail.
    */
   public final void checkLineIndex(int lineIndex) {
      int count = this.lineCount;
      if (!(lineIndex >= 0 && lineIndex < count)) {
         Preconditions.fail("lineIndex(" + lineIndex + ") is out of bounds [0, " + count + ")");
      }
   }

   /**
    * Start offsets must lie in [0, text length).
    */
   public final void checkOffset(int offset) {
      AnnotatedString text = (AnnotatedString) this.input.value;
      if (offset >= 0 && offset < text.text.length()) {
         return;
      }

      Preconditions.fail("offset(" + offset + ") is out of bounds [0, " + text.text.length() + ")");
   }

   /**
    * End offsets may also equal the text length, since a range may end just after the last char.
    */
   public final void checkOffsetInclusive(int offset) {
      AnnotatedString text = (AnnotatedString) this.input.value;
      if (offset >= 0 && offset <= text.text.length()) {
         return;
      }

      Preconditions.fail("offset(" + offset + ") is out of bounds [0, " + text.text.length() + "]");
   }
}
