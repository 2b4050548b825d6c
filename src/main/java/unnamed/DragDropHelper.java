/*
 * Accepts dropped content into Android views. Each handler first asks the activity for access to
 * the drag's data. It then wraps the ClipData in a content builder chosen by API level and passes
 * the built result to uc9.g. The text variant first moves the caret to the drop point.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragDropHelper {
    public static boolean handleTextDrop(DragEvent dragEvent, TextView textView, Activity activity) {
        // Asks the activity to grant access to the dragged content before the clip data is read.
        activity.requestDragAndDropPermissions(dragEvent);
        int offsetForPosition = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
        // Everything between here and the finally block runs as one batch edit, so the caret move
        // and the insertion are applied together.
        textView.beginBatchEdit();
        try {
            // Puts the caret at the character offset under the drop coordinates so the content
            // lands there. The cast assumes getText() returns a Spannable.
            Selection.setSelection((Spannable) textView.getText(), offsetForPosition);
            ClipData clipData = dragEvent.getClipData();
            ef1 contentBuilder;
            // On API 31 and above a jf0 is built directly. Below that, an ff1 gets the clip and
            // the value 3 through its fields. Both paths use the same value 3.
            if (Build.VERSION.SDK_INT >= 31) {
                contentBuilder = new jf0(clipData, 3);
            } else {
                ff1 legacyBuilder = new ff1();
                contentBuilder = legacyBuilder;
                legacyBuilder.Y = clipData;
                legacyBuilder.Z = 3;
            }
            uc9.g(textView, contentBuilder.build());
            return true;
        } finally {
            // The batch edit is closed even if building or applying the content throws.
            textView.endBatchEdit();
        }
    }

    /**
     * Same as the text handler, but without caret placement, for any View.
     */
    public static boolean handleViewDrop(DragEvent dragEvent, View view, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        ClipData clipData = dragEvent.getClipData();
        ef1 contentBuilder;
        if (Build.VERSION.SDK_INT >= 31) {
            contentBuilder = new jf0(clipData, 3);
        } else {
            ff1 legacyBuilder = new ff1();
            contentBuilder = legacyBuilder;
            legacyBuilder.Y = clipData;
            legacyBuilder.Z = 3;
        }
        uc9.g(view, contentBuilder.build());
        return true;
    }
}
