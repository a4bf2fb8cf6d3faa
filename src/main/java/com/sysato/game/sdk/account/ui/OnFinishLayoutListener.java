/*
 * Callback for code that must run once a layout pass has finished.
 */
package com.sysato.game.sdk.account.ui;

public interface OnFinishLayoutListener {
	void onFinishLayout();
}
