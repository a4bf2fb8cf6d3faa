/*
 * Converts dp to pixels, rounding to nearest: 15 dp at density 2.75 gives 41.
 */
package com.sysato.game.sdk.account.util;

import android.content.Context;

public class DensityUtils {

	public static int dpToPx(Context context, int dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
