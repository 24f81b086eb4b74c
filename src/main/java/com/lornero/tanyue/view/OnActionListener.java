/*
 * Callback interface with one no-argument method for a single action.
 */
package com.lornero.tanyue.view;

public interface OnActionListener {
    void onAction();
}
