/*
 * Option holding a folder path, chosen through PackageFoldersDialog instead of typed.
 */
package ru.obvonex.drivers10.fptr.settings;

public class OptionItemLineChooseFolder extends OptionItemLineEdit {

    public OptionItemLineChooseFolder(String _name, String _text, String _textHint) {
        super(_name, _text, _textHint);
        type = itemType.itLineChooseFolder;
    }
}
