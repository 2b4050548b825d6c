/*
 * Builds a CursorAnchorInfo from the current field value, text layout and two bounding rectangles,
 * then reports it through the view's InputMethodManager. Callers store the value, layout, layout
 * result, inner field bounds, decoration box bounds and the four include flags in the fields, then
 * call updateCursorAnchorInfo2. That call does nothing until all five inputs are set and the
 * manager is active for the view. The builder, matrix array and Android Matrix are reused across
 * calls and reset each time.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;
import android.view.inputmethod.InputMethodManager;
import kotlin.ranges.RangesKt;

public final class CursorAnchorUpdater2 {
    public final InputConnectionHost inputConnectionHost;
    public final ViewHost viewHost;
    public final Object lock;
    /**
     * Cleared only after a report is actually sent, so every early return leaves it unchanged.
     */
    public boolean needsUpdate;
    public boolean isTracking;
    public final CursorAnchorInfo.Builder cursorAnchorInfoBuilder;
    public FieldContent textFieldValue;
    public IntTransform textLayout;
    public TextLayoutSnapshot textLayoutResult;
    public BoundsF innerTextFieldBounds;
    public BoundsF decorationBoxBounds;
    /**
     * Scratch values, reset to identity before each build.
     */
    public final float[] matrixValues;
    public final Matrix transformMatrix;
    public boolean showInsertionMarker;
    public boolean showComposingText;
    public boolean includeEditorBounds;
    public boolean includeCharacterBounds;

    public CursorAnchorUpdater2(InputConnectionHost inputConnectionHost, ViewHost viewHost) {
        this.inputConnectionHost = inputConnectionHost;
        this.viewHost = viewHost;
        this.lock = new Object();
        this.cursorAnchorInfoBuilder = new CursorAnchorInfo.Builder();
        this.matrixValues = MatrixArrays.identity();
        this.transformMatrix = new Matrix();
    }

    public final void updateCursorAnchorInfo2() {
        ViewHost viewHostWrapper = this.viewHost;
        InputMethodManager inputMethodManager = viewHostWrapper.getInputMethodManager();
        View platformTextInputPluginRegistryImplState = (View) viewHostWrapper.view;
        // Skips all work while the input method is not serving this view. The five null checks
        // below then make the later reads of the same fields non-null.
        if (!inputMethodManager.isActive(platformTextInputPluginRegistryImplState)) return;
        FieldContent textFieldValue = this.textFieldValue;
        if (textFieldValue == null) return;
        IntTransform intTransform = this.textLayout;
        if (intTransform == null) return;
        TextLayoutSnapshot layoutResult = this.textLayoutResult;
        if (layoutResult == null) return;
        BoundsF top = this.innerTextFieldBounds;
        if (top == null) return;
        BoundsF rect = this.decorationBoxBounds;
        if (rect == null) return;

        // The values start as identity. An attached node placement writes its transform into them,
        // and a null or detached one is skipped. A translation by minus the decoration box's left
        // and top is then applied.
        float[] values = this.matrixValues;
        MatrixArrays.setIdentity(values);
        NodePlacement value = (NodePlacement) this.inputConnectionHost.node.coordinatesState.getValue();
        if (value != null) {
            NodePlacement value2 = value.isAttached() ? value : null;
            if (value2 != null) {
                value2.transformFrom(values);
            }
        }
        BoundsF rect2 = this.decorationBoxBounds;
        BoundsF rect3 = this.decorationBoxBounds;
        MatrixArrays.translate(values, -rect2.left, -rect3.top);
        Matrix androidMatrix = this.transformMatrix;
        MatrixUtils.concat(androidMatrix, values);

        FieldContent tfv = this.textFieldValue;
        long selectionRange = tfv.selection;
        IntTransform iRange = this.textLayout;
        TextLayoutSnapshot tlr_mirror2 = this.textLayoutResult;
        ParagraphLayout mp = tlr_mirror2.multiParagraph;
        BoundsF rect4 = this.innerTextFieldBounds;
        float bottom = rect4.bottom;
        float top2 = rect4.top;
        BoundsF dbb = this.decorationBoxBounds;

        boolean includeInsertion = this.showInsertionMarker;
        boolean includeComposing = this.showComposingText;
        boolean includeEditorBounds = this.includeEditorBounds;
        boolean includeCharBounds = this.includeCharacterBounds;
        CursorAnchorInfo.Builder builder = this.cursorAnchorInfoBuilder;
        // The builder is shared between calls, so reset drops every value set by the previous
        // report.
        builder.reset();
        builder.setMatrix(androidMatrix);

        PackedRange compositionRange = tfv.composition;
        int selStart = PackedRange.getStart(selectionRange);
        int selEnd = PackedRange.getEnd(selectionRange);
        builder.setSelectionRange(selStart, selEnd);
        final WritingDirection RTL = WritingDirection.Rtl;

        // Skipped when the selection start is negative. The marker's x is clamped into [0, layout
        // width], where the width is the upper 32 bits of the layout size; for example, a box left
        // of -3 becomes 0.
        if (includeInsertion && selStart >= 0) {
            int offset = iRange.lookupSize(selStart);
            BoundsF box = tlr_mirror2.getBoundingBox(offset);
            float clampedLeft = box.left;
            int width = (int) (tlr_mirror2.size >> 32);
            float left = RangesKt.coerceIn(clampedLeft, 0f, width);
            float y = box.top;
            boolean inTop = RegexMatching.contains(rect4, left, y);
            y = box.bottom;
            boolean inBottom = RegexMatching.contains(rect4, left, y);
            boolean isRtl = tlr_mirror2.getParagraphDirection(offset) == RTL;
            // These match CursorAnchorInfo's FLAG_IS_RTL (4), FLAG_HAS_VISIBLE_REGION (1) and
            // FLAG_HAS_INVISIBLE_REGION (2). A marker whose top is inside innerTextFieldBounds but
            // whose bottom is outside gets both 1 and 2.
            int flags = isRtl ? 4 : 0;
            if (inTop || inBottom) flags |= 1;
            if (!inTop || !inBottom) flags |= 2;
            y = box.top;
            float bottom2 = box.bottom;
            builder.setInsertionMarkerLocation(left, y, bottom2, bottom2, flags);
        }

        if (includeComposing) {
            // -1 marks no composition, so the range test skips it. An empty range, where start
            // equals end, is skipped as well.
            int compStart = compositionRange != null ? PackedRange.getStart(compositionRange.packed) : -1;
            int compEnd = compositionRange != null ? PackedRange.getEnd(compositionRange.packed) : -1;
            if (compStart >= 0 && compStart < compEnd) {
                builder.setComposingText(compStart, tfv.annotatedString.text.subSequence(compStart, compEnd));

                int startOffset = iRange.lookupSize(compStart);
                int endOffset = iRange.lookupSize(compEnd);
                int numCodepoints = endOffset - startOffset;
                // Holds four floats per character (left, top, right, bottom), as filled by
                // fillBoundingBoxes. For example, mapped offsets 5 to 8 give a 12-float array.
                int arraySize = 4 * numCodepoints;
                float[] boxes = new float[arraySize];
                long range = AppUtils.packRange(startOffset, endOffset);
                mp.fillBoundingBoxes(range, boxes);

                int i = compStart;
                while (i < compEnd) {
                    int codepointOffset = iRange.lookupSize(i);
                    // Each character's box starts at 4 × (mapped offset − startOffset). Mapped
                    // offsets must lie in [startOffset, endOffset) for this index to stay inside
                    // the array.
                    int index = 4 * (codepointOffset - startOffset);
                    float left = boxes[index];
                    index++;
                    float top = boxes[index];
                    index++;
                    float right = boxes[index];
                    float bottom3 = boxes[index + 1];

                    // Visible (1) when the box overlaps the inner bounds on both axes. Invisible
                    // region (2) when either corner lies outside them, so a partly clipped
                    // character carries both flags.
                    boolean xVisible = (left < rect4.right) & (rect4.left < right);
                    boolean yVisible = (top < bottom) & (top2 < bottom3);
                    boolean inEditorBounds = RegexMatching.contains(rect4, left, top)
                            && RegexMatching.contains(rect4, right, bottom3);
                    int flags = yVisible & xVisible ? 1 : 0;
                    if (!inEditorBounds) flags |= 2;

                    if (tlr_mirror2.getParagraphDirection(codepointOffset) == RTL) flags |= 4;

                    builder.addCharacterBounds(i, left, top, right, bottom3, flags);
                    i++;
                }
            }
        }
        int sdkVersion = Build.VERSION.SDK_INT;

        // On API 33 and above, the decoration box is sent as both the editor bounds and the
        // handwriting bounds.
        if (sdkVersion >= 33 && includeEditorBounds) {
            EditorBoundsInfo.Builder ebInfoBuilder = EditorBoundsHelper.newBuilder()
                            .setEditorBounds(RectConversions.toAndroidRect(dbb))
                            .setHandwritingBounds(RectConversions.toAndroidRect(dbb));
            builder.setEditorBoundsInfo(ebInfoBuilder.build());
        }

        if (sdkVersion >= 34 && includeCharBounds) {
            if (!rect4.isEmpty()) {
                int maxLineIndex = mp.lineCount;
                maxLineIndex -= 1;
                if (maxLineIndex < 0) maxLineIndex = 0;
                int topLineIdx = RangesKt.coerceIn(mp.getLineForVerticalPosition(top2), 0, maxLineIndex);
                int bottomLineIdx = RangesKt.coerceIn(mp.getLineForVerticalPosition(bottom), 0, maxLineIndex);
                if (topLineIdx <= bottomLineIdx) {
                    while (true) {
                        float lineTop = layoutResult.getLineTop(topLineIdx);
                        float lineRight = mp.getLineRight(topLineIdx);
                        float lineBottom = layoutResult.getLineBottom(topLineIdx);
                        float lineLeft = mp.getLineLeft(topLineIdx);
                        Api34Helper.addVisibleLineBounds(builder, lineLeft, lineTop, lineRight, lineBottom);
                        if (topLineIdx == bottomLineIdx) break;
                        topLineIdx++;
                    }
                }
            }
        }

        // Sends the report for the same view that was checked at the start.
        CursorAnchorInfo info = builder.build();
        viewHostWrapper.getInputMethodManager()
                .updateCursorAnchorInfo(platformTextInputPluginRegistryImplState, info);
        needsUpdate = false;
    }
}
