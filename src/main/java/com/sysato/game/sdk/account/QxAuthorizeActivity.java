/*
 * Hands a picked account back to a caller's listener across an activity start. start stores the
 * listener in a static map under a fresh id and puts only that id in the intent. The fragments
 * carry the id and call authorize, which removes the entry, so each listener fires at most once.
 */
package com.sysato.game.sdk.account;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.HashMap;

/**
 * The authorization screen: shows AuthorizeFragment, and AccountsFragment in its place on demand.
 */
public class QxAuthorizeActivity extends Activity {

	static final int CONTAINER_ID = 0x00ad0001;

	public interface AuthorizeListener {
		void onAuthorize(AccountInfo account);
	}

	/**
	 * Static, so an entry outlives the activity; entries are removed only by authorize.
	 */
	private static final HashMap<Integer, AuthorizeListener> listeners = new HashMap<>();
	private static int nextListenerId;

	/**
	 * Opens the screen; the account that the user authorizes goes to listener.
	 */
	public static void start(Activity activity, AuthorizeListener listener) {
		int listenerId = ++nextListenerId;
		listeners.put(listenerId, listener);
		Intent intent = new Intent(activity, QxAuthorizeActivity.class);
		intent.putExtra("extra_listener_id", listenerId);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout container = new FrameLayout(this);
		container.setId(CONTAINER_ID);
		setContentView(container);

		// On recreation the fragment manager restores the fragments itself, so adding the fragment
		// again would stack a duplicate.
		if (savedInstanceState == null) {
			Fragment fragment = new AuthorizeFragment();
			fragment.setArguments(getIntent().getExtras());
			getFragmentManager().beginTransaction().add(CONTAINER_ID, fragment).commit();
		}
	}

	/**
	 * Hands account to the listener registered under listenerId, then closes the screen.
	 */
	void authorize(int listenerId, AccountInfo account) {
		AuthorizeListener listener = listeners.remove(listenerId);
		if (listener != null) {
			listener.onAuthorize(account);
		}
		finish();
	}
}
