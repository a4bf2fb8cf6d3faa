/*
 * One account as the authorize screens show it: its display fields, its icons and what it has
 * already authorized.
 */
package com.sysato.game.sdk.account;

import android.graphics.drawable.Drawable;

import java.util.List;

public class AccountInfo {
	public String nickname;
	public String qxId;
	public String avatarUrl;
	public List<Drawable> icons;
	/**
	 * The names of what this account is already authorized for.
	 */
	public List<String> authorizedNames;
}
