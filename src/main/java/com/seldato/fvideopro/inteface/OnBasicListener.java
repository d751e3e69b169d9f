/*
 * Callback carrying a yes-or-no outcome plus a message, such as the edited text.
 */
package com.seldato.fvideopro.inteface;

public interface OnBasicListener {
    void result(boolean success, String msg);
}
