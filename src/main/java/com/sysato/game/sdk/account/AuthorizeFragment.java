/*
 * Shows the first stored account for authorization. It builds an AuthorizeView and fills the
 * avatar, nickname, formatted id and the list of already-authorized names from that account. It
 * also wires the authorize button and, when more than one account is stored, the more-accounts
 * link to their click listeners. onAttach must run before onCreateView, which builds the view with
 * the attached activity, and onActivityCreated then fills it; onDetach clears the activity
 * reference.
 */
package com.sysato.game.sdk.account;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sysato.game.sdk.account.ui.AuthorizeView;
import com.sysato.game.sdk.base.BaseFragment;
import com.sysato.game.sdk.util.ImageLoader;
import com.sysato.game.sdk.util.ResUtils;

import java.util.List;

public class AuthorizeFragment extends BaseFragment {

    QxAuthorizeActivity activity;

    private View.OnClickListener onAuthorizeClickListener = new AuthorizeClickListener(this);

    private View.OnClickListener onMoreClickListener = new MoreAccountsClickListener(this);

    List<AccountInfo> accounts;
    AccountInfo account;
    List<String> accountNames;

    /**
     * Read from the "extra_listener_id" argument, and stays 0 when the fragment has no arguments.
     */
    int listenerId;

    private AuthorizeView views;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            listenerId = args.getInt("extra_listener_id");
        }

        accounts = AccountStore.getAccounts();
        if (accounts != null && !accounts.isEmpty()) {
            // The first stored account is the one shown. With a null or empty list, account stays
            // null and the avatar, nickname and id keep the view's defaults.
            account = AccountStore.getAccounts().get(0);
        }

        if (account != null) {
            // AuthorizedNamesAdapter reads this field through the fragment; if it is null, the
            // names list shows no rows.
            accountNames = account.authorizedNames;
            ImageLoader.getInstance(activity).displayImage(account.avatarUrl, views.avatarView);
            views.accountView.nicknameView.setText(account.nickname);
            views.accountView.qxIdView.setText(String.format(ResUtils.getString(activity, "account_qx_id"), account.qxId));
        }
        
        views.authorizeButton.setOnClickListener(onAuthorizeClickListener);

        ListView listView = views.accountView.authorizedListView;
        listView.setDivider(null);
        listView.setAdapter(new AuthorizedNamesAdapter(this));
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The more-accounts link shows only when more than one account is stored.
        if (accounts != null && accounts.size() > 1) {
            views.moreAccountView.setVisibility(View.VISIBLE);
            views.moreAccountView.setOnClickListener(onMoreClickListener);
        } else {
            views.moreAccountView.setVisibility(View.GONE);
        }

        views.accountView.authorizeTipView.setText(String.format(ResUtils.getString(activity, "account_tv_authorize"), AccountStore.getAppName(activity)));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a QxAuthorizeActivity; any other activity throws
        // ClassCastException here.
        this.activity = (QxAuthorizeActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built once per fragment instance and returned again when the fragment's view
        // is recreated.
        if (views == null) {
            views = new AuthorizeView(activity);
        }

        return views;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }
}
