/*
 * Shows a modal dialog with a lazily expanded tree of directories under the parent of the app's
 * external files folder, and reports the user's choice through a listener. FileTreeAdapter keeps a
 * flat list of visible nodes: expanding inserts children right after a node, and collapsing
 * removes the deeper entries that follow it. Clicking a directory toggles it, marks it selected
 * and forwards it to the dialog, which prints its path. Confirm passes the selected folder to the
 * callback, the top button passes a File with an empty path and cancel passes null, and each of
 * these then dismisses the dialog.
 */
package ru.obvonex.drivers10.fptr.settings;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import unnamed.DialogFragment;
import unnamed.FragmentManager;
import unnamed.FragmentActivity;

public class PackageFoldersDialog extends DialogFragment {

    public interface OnFolderSelectedListener {
        void onFolderSelected(File folder);
    }

    /**
     * Is null in a dialog the system recreates, so each handler checks it before calling;
     * show sets it before displaying the dialog.
     */
    private OnFolderSelectedListener callback;

    /**
     * Stays null when no existing root folder is found; the list is then empty and confirm only
     * dismisses.
     */
    private FileTreeAdapter adapter;
    private RecyclerView recyclerView;

    public static class FileTreeAdapter extends RecyclerView.Adapter<FileTreeAdapter.VH> {

        public interface OnItemClickListener {
            void onItemClick(File file);
        }

        private OnItemClickListener listener;
        /**
         * The tree flattened in display order: each node is followed by its visible descendants,
         * all at a greater level, and collapseNode relies on this to find where a subtree ends.
         */
        private final List<FileNode> visibleNodes = new ArrayList<>();
        private boolean isShowFiles = false;

        /**
         * At first only the root is visible, at level 0 and collapsed.
         */
        public FileTreeAdapter(File root, boolean isShowFiles) {
            this.isShowFiles = isShowFiles;
            visibleNodes.add(new FileNode(root, 0));
        }

        public FileNode getSelectedNode() {
            return selectedNode;
        }

        private FileNode selectedNode = null;

        /**
         * Removes entries after position until it reaches one at the same or a shallower level.
         * For example, with levels [0,1,1,2,2,1], collapsing index 2 removes the two level-2
         * entries and stops at the last level-1 entry.
         */
        private void collapseNode(int position) {
            FileNode node = visibleNodes.get(position);
            int last = position + 1;

            while (last < visibleNodes.size() &&
                    visibleNodes.get(last).level > node.level) {
                visibleNodes.remove(last);
            }
            node.expanded = false;
            notifyDataSetChanged();
        }

        private void expandNode(FileNode node, int position) {
            // listFiles returns null for an unreadable folder or an I/O error; the node then stays
            // collapsed and nothing changes.
            File[] children = node.file.listFiles();
            if (children == null) return;

            int insertPos = position + 1;
            // Children are inserted directly after the node in the order listFiles returns them,
            // which is not sorted; with isShowFiles false, only directories are added.
            for (File child : children) {
                if ((isShowFiles) || (child.isDirectory())) {
                    FileNode childNode = new FileNode(child, node.level + 1);
                    node.children.add(childNode);
                    visibleNodes.add(insertPos++, childNode);
                }
            }
            // A directory without any eligible children is not marked expanded, so it keeps the
            // collapsed marker.
            node.expanded = node.hasChildren();
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return visibleNodes.size();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            int padding = (int) (20 * parent.getResources().getDisplayMetrics().density);
            tv.setPadding(20, 20, 20, 20);
            tv.setTextSize(14);
            return new VH(tv);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            FileNode node = visibleNodes.get(position);

            // Indentation grows by 40 px per tree level, and the root gets none.
            holder.text.setPadding(node.level * 40, 12, 12, 12);
            String prefix = node.expanded ? "▼ " : "▶ ";
            holder.text.setText((node.file.isDirectory() ? prefix + "\uD83D\uDCC1 " : "\uD83D\uDCC4 ") + node.file.getName());

            // This is an identity comparison, so only the node object that was last clicked is
            // highlighted.
            if (node == selectedNode) {
                holder.text.setBackgroundColor(0xFFE0E0FF);
            } else {
                holder.text.setBackgroundColor(Color.TRANSPARENT);
            }

            // Only directories react. A click toggles expansion, makes this node the selected one,
            // notifies the listener and then rebinds all rows, which refreshes the highlight and
            // the positions captured in these listeners.
            holder.text.setOnClickListener(v -> {
                if (node.file.isDirectory()) {
                    if (node.expanded) {
                        collapseNode(position);
                    } else {
                        expandNode(node, position);
                    }
                    selectedNode = node;
                    if (listener != null) {
                        listener.onItemClick(node.file);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        public void setOnItemClickListener(OnItemClickListener l) {
            this.listener = l;
        }

        public static class FileNode {

            File file;
            int level;
            boolean expanded = false;
            List<FileNode> children = new ArrayList<>();

            public FileNode(File file, int level) {
                this.file = file;
                this.level = level;
            }

            public boolean hasChildren() {
                return !children.isEmpty();
            }
        }

        public static class VH extends RecyclerView.ViewHolder {
            TextView text;

            public VH(TextView text) {
                super(text);
                this.text = text;
            }
        }
    }

    /**
     * Does nothing if the fragment manager already holds a fragment under this tag, so repeated
     * calls do not stack dialogs.
     */
    public static void show(FragmentActivity activity, OnFolderSelectedListener callback) {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.findFragmentByTag("PackageFoldersDialog") != null) {
            return;
        }
        PackageFoldersDialog dialog = new PackageFoldersDialog();
        dialog.setCallback(callback);
        dialog.show(fm, "PackageFoldersDialog");
    }

    public void setCallback(OnFolderSelectedListener callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        // Back presses and outside taps do not close the dialog, so it closes only through one of
        // its three buttons, each of which dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Контейнер с фоном
        FrameLayout container = new FrameLayout(requireContext());
        // 20 dp converted to pixels using the screen density, e.g. 50 px at density 2.5.
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        container.setPadding(padding, padding, padding, padding);
        container.setBackgroundColor(Color.WHITE);

        // Вертикальный layout
        LinearLayout vLayout = new LinearLayout(requireContext());
        vLayout.setOrientation(LinearLayout.VERTICAL);
        vLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        // 1 - Кнопка верхняя
        Button button1 = new Button(requireContext());
        button1.setText("Использовать внутренние скрипты");
        button1.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        button1.setOnClickListener(v -> { onEmptyFolderClick(v); });

        // 2 - Горизонтальный layout с кнопками
        LinearLayout hLayout = new LinearLayout(requireContext());
        hLayout.setOrientation(LinearLayout.HORIZONTAL);
        hLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        Button okButton = new Button(requireContext());
        okButton.setText("ОК");
        okButton.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1));
        okButton.setOnClickListener(v -> { onConfirmClick(v); });

        Button cancelButton = new Button(requireContext());
        cancelButton.setText("Отмена");
        cancelButton.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1));
        cancelButton.setOnClickListener(v -> { onCancelClick(v); });

        // 3 - Текст над recyclerView
        TextView titleText = new TextView(requireContext());
        titleText.setText("Выберите папку со скриптами драйвера:");
        titleText.setTextSize(16);
        titleText.setPadding(16, 16, 16, 16); // px

        // 5 - Текст выбранной папки
        TextView selectedFolder = new TextView(requireContext());
        selectedFolder.setTextSize(16);
        selectedFolder.setPadding(16, 16, 16, 16); // px

        // 4 - RecyclerView
        recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // A height of 0 with weight 1 lets the tree take all the vertical space left after the
        // text views and buttons.
        LinearLayout.LayoutParams rvParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                1);
        recyclerView.setLayoutParams(rvParams);

        // Заполнение данными
        File externalDir = requireContext().getExternalFilesDir(null);
        File rootNode = null;
        if ((externalDir != null) && (externalDir.exists())) {
            File parent = externalDir.getParentFile();
            if ((parent != null) && (parent.exists())) {
                rootNode = parent;
            } else {
                rootNode = externalDir;
            }
        }
        if ((rootNode != null) && (rootNode.exists())) {
            adapter = new FileTreeAdapter(rootNode, false);
            // Each directory click updates the path text shown below the tree.
            adapter.setOnItemClickListener(file -> {
                showSelectedPath(selectedFolder, file);
            });
            recyclerView.setAdapter(adapter);
        }

        // Добавляем элементы в горизонтальный layout
        hLayout.addView(cancelButton);
        hLayout.addView(okButton);

        // Собираем вертикальный layout
        vLayout.addView(titleText);
        vLayout.addView(recyclerView);
        vLayout.addView(selectedFolder);
        vLayout.addView(button1);
        vLayout.addView(hLayout);

        container.addView(vLayout);
        dialog.setContentView(container);

        // Растянуть под экран
        dialog.setOnShowListener(d -> {
            if (dialog.getWindow() != null) {
                int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9f);
                int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8f);
                dialog.getWindow().setLayout(width, height);
            }
        });

        return dialog;
    }

    private void onEmptyFolderClick(View v) {
        // Reports a File with an empty path, which differs from the null that cancel reports.
        if (callback != null) {
            callback.onFolderSelected(new File(""));
        }
        dismiss();
    }

    private void onConfirmClick(View v) {
        // If there is no root, or no directory has been clicked yet, the callback is not called
        // and the dialog just closes.
        if (adapter != null) {
            FileTreeAdapter.FileNode selectedNode = adapter.getSelectedNode();
            if (selectedNode != null) {
                if (callback != null) {
                    callback.onFolderSelected(selectedNode.file);
                }
            }
        }
        dismiss();
    }

    private static void showSelectedPath(TextView textView, File selectedFile) {
        // Получаем полный путь
        String fullPath = selectedFile.getAbsolutePath();

        // Создаем текст с выделенным путем
        String labelText = "Выбранная папка:\n";
        // The italic span starts at the label's length and spans the path's length, so it covers
        // exactly the path only when the combined text begins with the label followed directly by
        // the path.
        String fullText = Intrinsics.stringPlus(labelText, fullPath);

        // Выделяем путь курсивом
        SpannableString spannable = new SpannableString(fullText);
        spannable.setSpan(
                new StyleSpan(Typeface.ITALIC),
                labelText.length(),
                labelText.length() + fullPath.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        textView.setText(spannable);
    }

    private void onCancelClick(View v) {
        // null tells the listener that no folder was chosen.
        if (callback != null) {
            callback.onFolderSelected(null);
        }
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            android.view.Window window = dialog.getWindow();
            if (window != null) {
                // Runs each time the fragment starts: it sets the width to 90% of the screen and
                // the height to wrap content, and the transparent window background leaves only
                // the white container visible.
                int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }
}
