/*
 * Builds one row view per OptionItem, choosing the layout by item type and binding the widgets to
 * the item. Each row's listeners write the user's changes straight back into the OptionItem, which
 * is usually stored as the widget tag. The item list is shared with the owning activity, so those
 * writes are what the activity later reads when it saves the settings. Text fields commit only
 * when they lose focus, and the Done action forces that by clearing focus.
 */
package ru.obvonex.drivers10.fptr.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import ru.obvonex.drivers10.fptr.R;

import unnamed.FragmentActivity;

public class OptionItemArrayAdapter extends ArrayAdapter<OptionItem> {

    private final Activity activity;
    private final List<OptionItem> list;
    /**
     * Index of the row whose checkbox last changed or whose text field last gained focus; it
     * starts at -1.
     */
    private int focusedPosition = -1;

    public OptionItemArrayAdapter(Activity context, List<OptionItem> list) {
        super(context, R.layout.fptr_option_item_text, list);
        this.activity = context;
        this.list = list;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Types missing from the switch keep the plain text layout.
        int resId = R.layout.fptr_option_item_text;
        switch (list.get(position).getType()) {
            case itCheckBox:
                resId = R.layout.fptr_option_item_checkbox;
                break;
            case itNumericEdit:
                resId = R.layout.fptr_option_item_numeric_edit;
                break;
            case itDevice:
                resId = R.layout.fptr_option_item_device;
                break;
            case itSpinner:
                resId = R.layout.fptr_option_item_spinner;
                break;
            case itLineEdit:
                resId = R.layout.fptr_option_item_line_edit;
                break;
            case itLineChooseFolder:
                 resId = R.layout.fptr_option_item_choose_folder;
                 break;
            case itHeader:
                resId = R.layout.fptr_option_item_header;
                break;
        }
        View rowView = inflater.inflate(resId, parent, false);
        // Every non-header layout must contain R.id.text and R.id.textHint, because they are
        // looked up and written without a null check.
        if (list.get(position).getType() != OptionItem.itemType.itHeader) {
            TextView optionItemText = rowView.findViewById(R.id.text);
            TextView textHint = rowView.findViewById(R.id.textHint);
            optionItemText.setText(list.get(position).getText());
            textHint.setText(list.get(position).getTextHint());
        }

        switch (list.get(position).getType()) {
            case itCheckBox:
                OptionItemCheckbox oi = (OptionItemCheckbox) list.get(position);
                CompoundButton check = rowView.findViewById(R.id.checkBox);

                // The stored state is applied before the change listener is attached, so setting
                // the initial value does not trigger a write-back.
                check.setChecked(((OptionItemCheckbox) list.get(position)).isChecked());
                check.setEnabled(oi.isEnabled());
                // The tag carries the item into the listener, which reads it back instead of using
                // the captured local.
                check.setTag(list.get(position));

                check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        OptionItemCheckbox tmp = (OptionItemCheckbox)buttonView.getTag();
                        tmp.setChecked(isChecked);
                        focusedPosition = position;
                    }
                });
                break;
            case itNumericEdit:
                OptionItemNumericEdit oine = (OptionItemNumericEdit) list.get(position);
                EditText editNum = rowView.findViewById(R.id.edit);
                // -1 for either bound means no range, and only when both bounds are set is the
                // filter installed. For example, min 1 and max 255 rejects any edit whose result
                // falls outside 1..255.
                if (oine.getMin() != -1 && oine.getMax() != -1) {
                    editNum.setFilters(new InputFilter[] { new InputFilterMinMax(oine.getMin(), oine.getMax()) });
                }
                editNum.setText(oine.getEdit());
                editNum.setEnabled(((OptionItemNumericEdit)list.get(position)).isEnabled());
                editNum.setTag(list.get(position));
                editNum.setOnEditorActionListener(new EditText.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                        // Done hides the keyboard and clears focus, which fires the focus listener
                        // below and commits the text. The handler returns true for every action,
                        // so no other action is handled further.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            view.clearFocus();
                        }
                        return true;
                    }
                });
                editNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        EditText et = (EditText)v;
                        // The item is updated only when focus is lost, so text still being typed
                        // is not yet in the item.
                        if (!hasFocus) {
                            OptionItemNumericEdit o = (OptionItemNumericEdit)v.getTag();
                            o.setEdit(et.getText().toString());
                        } else {
                            focusedPosition = position;
                        }
                    }
                });
                break;
            case itHeader:
                OptionItemHeader oih = (OptionItemHeader) list.get(position);
                // Header rows drop their click handlers and show the item's getValueAsString() as
                // the title, and they never get the text or hint binding.
                rowView.setOnClickListener(null);
                rowView.setOnLongClickListener(null);
                rowView.setLongClickable(false);
                TextView editHeader = rowView.findViewById(R.id.header);
                editHeader.setText(oih.getValueAsString());
                break;
            case itDevice:
                String addr = ((OptionItemDevice)list.get(position)).getDeviceAddr();
                TextView editAddres = (TextView) rowView.findViewById(R.id.textDeviceAddr);
                editAddres.setText(addr);
                break;
            case itSpinner:
                final OptionItemSpinner spinnerItemList = (OptionItemSpinner) list.get(position);
                Spinner spinner = (Spinner) rowView.findViewById(R.id.spinner);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                        android.R.layout.simple_spinner_item, spinnerItemList.getNames());
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                spinner.setEnabled(spinnerItemList.isEnabled());
                spinner.setPrompt(spinnerItemList.getPrompt());
                // The spinner is built from getNames(), so getSelectedItem() must be an index into
                // that list.
                spinner.setSelection(spinnerItemList.getSelectedItem());
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int itemPosition, long id) {
                        // After storing the index, onContentChanged is called on the hosting
                        // activity.
                        spinnerItemList.setSelectedItem(itemPosition);
                        activity.onContentChanged();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        // -1 records that nothing is selected.
                        spinnerItemList.setSelectedItem(-1);
                    }
                });
                break;
            case itLineEdit:
                OptionItemLineEdit oile = (OptionItemLineEdit) list.get(position);
                EditText editLine = rowView.findViewById(R.id.edit);
                editLine.setEnabled(oile.isEnabled());
                editLine.setText(oile.getEdit());
                editLine.setTag(list.get(position));
                editLine.setOnEditorActionListener(new EditText.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            view.clearFocus();
                        }
                        return true;
                    }
                });
                editLine.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        EditText et = (EditText)v;
                        if (!hasFocus) {
                            OptionItemLineEdit o = (OptionItemLineEdit)v.getTag();
                            o.setEdit(et.getText().toString());
                        } else {
                            focusedPosition = position;
                        }
                    }
                });
                break;
            case itLineChooseFolder:
                final OptionItemLineChooseFolder oilcf = (OptionItemLineChooseFolder) list.get(position);
                EditText edText = rowView.findViewById(R.id.edit);
                // Not focusable and clickable: a tap opens the folder dialog instead of the
                // keyboard, so the text changes only through the dialog.
                edText.setFocusable(false);
                edText.setClickable(true);
                edText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                edText.setText(oilcf.getEdit());
                edText.setTag(list.get(position));
                // Disabled items get no click listener, so their path is display-only.
                if(oilcf.isEnabled()) {
                    edText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The hosting activity must be a FragmentActivity, or this cast throws
                            // when the field is tapped.
                            PackageFoldersDialog.show((FragmentActivity) activity, pfr -> {
                                if (pfr != null) {
                                    // A null result is ignored. A chosen entry with an empty path
                                    // stores "", and any other entry stores its absolute path in
                                    // both the field and the item.
                                    String path = pfr.getPath().isEmpty() ? "" : pfr.getAbsolutePath();
                                    edText.setText(path);
                                    oilcf.setEdit(path);
                                }
                            });
                        }
                    });
                }
                break;

        }

        return rowView;
    }
}
