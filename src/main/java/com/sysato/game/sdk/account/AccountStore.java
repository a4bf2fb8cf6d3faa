/*
 * A process-wide static list that the fragments read directly. getAccounts returns the live list,
 * so additions appear in views built afterwards.
 */
package com.sysato.game.sdk.account;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's accounts, in memory, in the order they were added.
 */
public class AccountStore {

	private static final List<AccountInfo> accounts = new ArrayList<>();

	public static List<AccountInfo> getAccounts() {
		return accounts;
	}

	public static void addAccount(AccountInfo account) {
		accounts.add(account);
	}

	/**
	 * The application's label.
	 */
	public static String getAppName(Context context) {
		// Loaded from the package manager on each call.
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}
}
