package com.youyi.yyviewsdklibrary.Dialog.interfaces;

/**
 * Stand-in for the yyviewsdk library: a list menu's choice.
 */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
