/*
 * Builds a CursorAnchorInfo from the editor's selection, composition, text layout and on-screen
 * rectangles, then hands it to the InputMethodManager. The layout, selection and rectangle fields
 * are filled in beforehand and read by sendCursorAnchorInfo, which reuses one builder and one
 * matrix across calls. Four boolean switches choose the parts to add: the insertion marker, the
 * composing character bounds, the editor bounds and the visible line bounds. The last two are
 * added only on newer Android versions.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.ui.platform.AndroidComposeView;
import kotlin.jvm.functions.Function1;

public final class CursorAnchorUpdater {
    public final AndroidComposeView view;
    public final fq0 inputMethodHost;
    public final Object lock = new Object();
    /**
     * Cleared at the end of each completed send; the early return for an inactive input method
     * leaves it as it was.
     */
    public boolean needsUpdate;
    public boolean hasPendingBounds;
    public Function1 matrixCallback = lc.V;
    public final CursorAnchorInfo.Builder anchorInfoBuilder = new CursorAnchorInfo.Builder();
    /**
     * selection, textLayout, offsetMapping, cursorRect and editorBounds must all be set before
     * sendCursorAnchorInfo; each getClass call there throws NullPointerException on null.
     */
    public w07 selection;
    public k17 textLayout;
    public iu4 offsetMapping;
    public v16 cursorRect;
    public v16 editorBounds;
    public boolean showInsertionMarker;
    public boolean showComposingText;
    public boolean includeEditorBounds;
    public boolean includeVisibleLines;
    public final float[] matrixValues;
    public final Matrix matrix;

    public CursorAnchorUpdater(AndroidComposeView view, fq0 inputMethodHost) {
        this.view = view;
        this.inputMethodHost = inputMethodHost;
        this.matrixValues = bf4.a();
        this.matrix = new Matrix();
    }

    public final void sendCursorAnchorInfo() {
        fq0 host = this.inputMethodHost;
        z24 lazy = (z24) host.T;
        InputMethodManager value = (InputMethodManager) lazy.getValue();
        View inputView = (View) host.S;
        // Nothing is built when the input method is not active for this view.
        if (!value.isActive(inputView)) {
            return;
        }
        float[] values;
        // The same float array passes through matrixCallback, view.o and td4.n0 before matrix is
        // handed to setMatrix.
        matrixCallback.b(new bf4(values = this.matrixValues));
        this.view.o(values);
        Matrix matrix = this.matrix;
        td4.n0(matrix, values);
        w07 editorValue = this.selection;
        editorValue.getClass();
        long selectionRange = editorValue.b;
        iu4 offsetMapping = this.offsetMapping;
        offsetMapping.getClass();
        k17 layout = this.textLayout;
        layout.getClass();
        ml4 paragraph = layout.b;
        v16 cursorRect = this.cursorRect;
        cursorRect.getClass();
        float bottom = cursorRect.d;
        float top = cursorRect.b;
        v16 editorBounds = this.editorBounds;
        editorBounds.getClass();
        boolean showInsertionMarker = this.showInsertionMarker;
        boolean showComposingText = this.showComposingText;
        boolean includeEditorBounds = this.includeEditorBounds;
        boolean includeVisibleLines = this.includeVisibleLines;
        CursorAnchorInfo.Builder anchorInfoBuilder = this.anchorInfoBuilder;
        // The builder is shared across calls, so reset clears everything the previous send added.
        anchorInfoBuilder.reset();
        anchorInfoBuilder.setMatrix(matrix);
        s17 composition = editorValue.c;
        int selectionStart = s17.f(selectionRange);
        anchorInfoBuilder.setSelectionRange(selectionStart, s17.e(selectionRange));
        h56 rtl = h56.Rtl;
        // Flag bits: 1 = visible region, 2 = invisible region, 4 = right-to-left.
        if (showInsertionMarker && selectionStart >= 0) {
            int transformed = offsetMapping.s(selectionStart);
            v16 cursor = layout.c(transformed);
            float clampedX = eq2.r(cursor.a, 0.0F, (int) (layout.c >> 32));
            boolean insideTop = fu.s(cursorRect, clampedX, cursor.b);
            boolean insideBottom = fu.s(cursorRect, clampedX, cursor.d);
            int rtlFlag = layout.a(transformed) == rtl ? 1 : 0;
            int flags;
            if (!insideTop && !insideBottom) {
                flags = 0;
            } else {
                flags = 1;
            }
            if (!insideTop || !insideBottom) {
                flags |= 2;
            }
            int insertionFlags = rtlFlag != 0 ? flags | 4 : flags;
            float bottomValue;
            anchorInfoBuilder.setInsertionMarkerLocation(clampedX, cursor.b, bottomValue = cursor.d, bottomValue, insertionFlags);
        }
        if (showComposingText) {
            int endIndex = -1;
            int startIndex;
            if (composition != null) {
                startIndex = s17.f(composition.a);
            } else {
                startIndex = -1;
            }
            if (composition != null) {
                endIndex = s17.e(composition.a);
            }
            // Bounds are sent only for a non-empty composition; with no composition the start is
            // -1 and this block is skipped.
            if (startIndex >= 0 && startIndex < endIndex) {
                anchorInfoBuilder.setComposingText(startIndex, editorValue.a.S.subSequence(startIndex, endIndex));
                int startLine = offsetMapping.s(startIndex);
                int endLine = offsetMapping.s(endIndex);
                // Four floats per offset from startLine to endLine; character i reads its box at
                // (offsetMapping.s(i) - startLine) * 4, so an offset of startLine + 2 reads
                // entries 8 to 11.
                float[] boundsArr = new float[(endLine - startLine) * 4];
                paragraph.a(jq2.k(startLine, endLine), boundsArr);
                for (; startIndex < endIndex; startIndex++) {
                    int charLine = offsetMapping.s(startIndex);
                    int base = (charLine - startLine) * 4;
                    float cLeft = boundsArr[base];
                    float cTop = boundsArr[base + 1];
                    float cRight = boundsArr[base + 2];
                    float cBottom = boundsArr[base + 3];
                    // The visible bit is set only when the character box overlaps cursorRect on
                    // both axes; the 0/1 values are combined with &, so one failing comparison
                    // clears it.
                    int cFlags = (cursorRect.a < cRight ? 1 : 0) & (cLeft < cursorRect.c ? 1 : 0) & (top < cBottom ? 1 : 0) & (cTop < bottom ? 1 : 0);
                    if (!fu.s(cursorRect, cLeft, cTop) || !fu.s(cursorRect, cRight, cBottom)) {
                        cFlags |= 2;
                    }
                    if (layout.a(charLine) == rtl) {
                        cFlags |= 4;
                    }
                    anchorInfoBuilder.addCharacterBounds(startIndex, cLeft, cTop, cRight, cBottom, cFlags);
                }
            }
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // Editor bounds need API 33 and visible line bounds need API 34; on older versions these
        // parts are left out even when requested.
        if (sdkInt >= 33 && includeEditorBounds) {
            anchorInfoBuilder.setEditorBoundsInfo(f3.m().setEditorBounds(dm2.G(editorBounds)).setHandwritingBounds(dm2.G(editorBounds)).build());
        }
        if (sdkInt >= 34 && includeVisibleLines && !cursorRect.f()) {
            // lastLine is floored at 0, so a paragraph with no lines still clamps the line range
            // to 0.
            int lastLine = paragraph.f - 1;
            if (lastLine < 0) {
                lastLine = 0;
            }
            int lineStart = eq2.s(paragraph.e(top), 0, lastLine);
            int lineEnd = eq2.s(paragraph.e(bottom), 0, lastLine);
            // Every line from the one at the top of cursorRect to the one at its bottom is added,
            // both ends included.
            if (lineStart <= lineEnd) {
                int line = lineStart;
                while (true) {
                    fb.q(anchorInfoBuilder, layout.e(line), paragraph.f(line), layout.f(line), paragraph.b(line));
                    if (line == lineEnd) {
                        break;
                    }
                    line++;
                }
            }
        }
        CursorAnchorInfo info = anchorInfoBuilder.build();
        ((InputMethodManager) lazy.getValue()).updateCursorAnchorInfo(inputView, info);
        this.needsUpdate = false;
    }
}
