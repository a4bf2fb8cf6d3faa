package com.sysato.game.sdk.base;

import android.app.Fragment;

/**
 * The base of the SDK's fragments.
 */
public abstract class BaseFragment extends Fragment {
}
