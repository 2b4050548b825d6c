/*
 * Holds a choice among the entries of a JSON array, each an object with "key" and "description"
 * strings, and tracks which index is selected. The descriptions supply the display names and the
 * label, while the key of the selected entry is the option's string value. The first index set
 * through either setter is remembered, so the item reports a change only once a later selection
 * differs from it.
 */
package ru.obvonex.drivers10.fptr.settings;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OptionItemSpinner extends OptionItem {

    /**
     * -1 means no selection has been recorded yet; the first setter call replaces it and later
     * calls leave it alone.
     */
    private int firstValue = -1;
    private int selectedItem;
    private JSONArray values;
    private String prompt;

    public OptionItemSpinner(String atag, String aname, String avalue, JSONArray avalues) {
        super(atag, aname, avalue);
        type = OptionItem.itemType.itSpinner;
        values = avalues;
    }

    public String getLabel() {
        String res = "";
        // An index out of range, including the default 0 on an empty array, gives an empty string,
        // as does an entry without a readable description.
        if ((selectedItem >= 0) && (selectedItem < values.length())) {
            try {
                JSONObject item = values.getJSONObject(selectedItem);
                res = item.getString("description");
            } catch (JSONException e) {
            }
        }
        return res;
    }

    public String[] getNames() {
        List<String> items = new LinkedList<>();
        // Entries that are not objects or lack a description are skipped, so the result can be
        // shorter than values and its indices then no longer match selectedItem.
        for (int i = 0; i < values.length(); i++) {
            JSONObject item = null;
            try {
                item = values.getJSONObject(i);
                String description = item.getString("description");
                items.add(description);
            } catch (JSONException e) {
            }
        }
        String[] names = items.toArray(new String[0]);
        return names;
    }

    public String getPrompt() {
        return prompt;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    @Override
    public String getValueAsString() {
        String key = "";
        if ((selectedItem >= 0) && (selectedItem < values.length())) {
            try {
                JSONObject item = values.getJSONObject(selectedItem);
                key = item.getString("key");
            } catch (JSONException e) {
            }
        }
        return key;
    }

    @Override
    public boolean isValueChanged() {
        // Before any selection is set this is always false; for example, setting 2 and then 2
        // gives false, while setting 2 and then 3 gives true.
        return (firstValue != -1) && (firstValue != selectedItem);
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setSelectedItem(int aselectedItem) {
        if (firstValue == -1) {
            firstValue = aselectedItem;
        }
        selectedItem = aselectedItem;
    }

    @Override
    public void setValueAsString(String avalue) {
        try {
            for (int i = 0; i < values.length(); i++) {
                JSONObject item = values.getJSONObject(i);
                // Matching stops at the first entry whose key equals avalue; if none matches, or
                // an entry cannot be read, both indices keep their previous values.
                if (item.getString("key").equals(avalue)) {
                    if (firstValue == -1) {
                        firstValue = i;
                    }
                    selectedItem = i;
                    return;
                }
            }
        } catch (NumberFormatException e) {
            firstValue = 0;
            selectedItem = 0;
        } catch (JSONException e) {
        }
    }

}
