/*
 * Drives QxAuthorizeActivity through its start call, with accounts taken from AccountStore. It
 * checks the authorize screen, the list of all accounts, and that the chosen account reaches the
 * AuthorizeListener before the activity finishes. Each test begins with Alice (two authorized
 * names, two icons) and Bob (null names) stored in that order, and the first stored account is the
 * one shown. The main looper is idled so that fragment transactions have run before anything is
 * read.
 */
package com.sysato.game.sdk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.sysato.game.sdk.account.ui.AccountItemView;
import com.sysato.game.sdk.account.ui.AuthorizeView;
import com.sysato.game.sdk.account.ui.TextLayout;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthorizeTest {

    private final List<AccountInfo> authorized = new ArrayList<>();
    private AccountInfo alice, bob;

    @Before
    public void storeAccounts() {
        // AccountStore is static, so clearing it keeps accounts from earlier tests out of this
        // one.
        AccountStore.getAccounts().clear();
        alice = account("Alice", "1001", "Game A", "Game B");
        alice.icons = Arrays.<Drawable>asList(new ColorDrawable(), new ColorDrawable());
        bob = account("Bob", "1002");
        // With null names, the account shows no rows, as
        // oneAccountHidesTheLinkAndNoNamesShowNoRows checks.
        bob.authorizedNames = null;
        AccountStore.addAccount(alice);
        AccountStore.addAccount(bob);
    }

    private static AccountInfo account(String nickname, String qxId, String... names) {
        AccountInfo info = new AccountInfo();
        info.nickname = nickname;
        info.qxId = qxId;
        info.authorizedNames = Arrays.asList(names);
        return info;
    }

    /** Starts the screen as a game does, through its start call. */
    private QxAuthorizeActivity start() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        QxAuthorizeActivity.start(game, new RecordingListener(authorized));
        // The activity is built from the intent that start gave the game activity, so whatever
        // start placed in it is present here.
        QxAuthorizeActivity activity = Robolectric.buildActivity(QxAuthorizeActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View shown(QxAuthorizeActivity activity) {
        // Whatever screen is current is the view of the fragment in CONTAINER_ID.
        return activity.getFragmentManager().findFragmentById(QxAuthorizeActivity.CONTAINER_ID).getView();
    }

    @Test
    public void showsTheFirstAccountAndAuthorizesIt() throws Exception {
        File avatar = File.createTempFile("avatar", ".png");
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", avatar);
        // A file URI lets the avatar load with no server; its 7 by 5 size tells it apart from a
        // placeholder.
        alice.avatarUrl = avatar.toURI().toString();
        QxAuthorizeActivity activity = start();
        AuthorizeView view = (AuthorizeView) shown(activity);

        assertEquals("Alice", view.accountView.nicknameView.getText().toString());
        assertEquals("ID: 1001", view.accountView.qxIdView.getText().toString());
        assertEquals("Game SDK asks to sign in with this account", view.accountView.authorizeTipView.getText().toString());
        ListView names = view.accountView.authorizedListView;
        // One row per authorized name, so row 1 is Game B.
        assertEquals(2, names.getAdapter().getCount());
        assertEquals("Signed in to Game B", ((TextLayout) names.getAdapter().getView(1, null, names)).textView.getText().toString());
        // The link to other accounts shows because two accounts are stored.
        assertEquals(View.VISIBLE, view.moreAccountView.getVisibility());
        // The card overlaps the avatar, the button lies inside the card, the link below it.
        assertTrue(view.accountView.getTop() < view.avatarView.getBottom());
        assertTrue(view.authorizeButton.getBottom() < view.accountView.getBottom());
        assertTrue(view.moreAccountView.getTop() > view.accountView.getBottom());

        // The avatar loads off the main thread, so the loop polls for up to 50 rounds of 100 ms
        // until a 7-pixel-wide drawable arrives.
        for (int i = 0; i < 50 && view.avatarView.getDrawable().getIntrinsicWidth() != 7; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap bitmap = ((BitmapDrawable) view.avatarView.getDrawable()).getBitmap();
        assertEquals(7, bitmap.getWidth());

        view.authorizeButton.performClick();
        assertEquals(Arrays.asList(alice), authorized);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listsAllAccountsAndAuthorizesTheTappedOne() {
        QxAuthorizeActivity activity = start();
        ((AuthorizeView) shown(activity)).moreAccountView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back returns to the authorize fragment.
        assertTrue(activity.getFragmentManager().popBackStackImmediate());
        AuthorizeView authorizeView = (AuthorizeView) shown(activity);
        authorizeView.moreAccountView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = (ListView) shown(activity);
        // Position 0 is an extra row ahead of the accounts, which start at position 1.
        assertEquals(3, list.getAdapter().getCount());
        assertNotNull(list.getAdapter().getView(0, null, list));
        AccountItemView first = (AccountItemView) list.getAdapter().getView(1, null, list);
        assertEquals("Alice(1001)", first.nameView.getText().toString());
        assertEquals(2, first.accountList.getChildCount());
        AccountItemView second = (AccountItemView) list.getAdapter().getView(2, null, list);
        assertEquals("Bob(1002)", second.nameView.getText().toString());

        // Tapping Bob's row authorizes Bob and finishes the activity.
        second.performClick();
        assertEquals(Arrays.asList(bob), authorized);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneAccountHidesTheLinkAndNoNamesShowNoRows() {
        // With Alice gone, Bob is both first and the only account, so the link hides; his null
        // names give 0 rows.
        AccountStore.getAccounts().remove(alice);
        AuthorizeView view = (AuthorizeView) shown(start());
        assertEquals(View.GONE, view.moreAccountView.getVisibility());
        assertEquals(0, view.accountView.authorizedListView.getAdapter().getCount());
        assertEquals("Bob", view.accountView.nicknameView.getText().toString());
    }

    @Test
    public void foregroundIsDrawnOverTheLayoutWithItsGravityAndState() {
        AuthorizeView view = (AuthorizeView) shown(start());
        StateListDrawable foreground = new StateListDrawable();
        GradientDrawable pressed = new GradientDrawable();
        // The size gives the pressed drawable a 10 by 10 intrinsic size, which gravity uses for
        // placement.
        pressed.setSize(10, 10);
        foreground.addState(new int[] {android.R.attr.state_pressed}, pressed);
        // The empty state set is the fallback, used whenever the view isn't pressed.
        foreground.addState(new int[0], new ColorDrawable());
        view.setForeground(foreground);
        view.setForegroundGravity(Gravity.BOTTOM | Gravity.RIGHT);
        assertSame(foreground, view.getForeground());

        // Pressing the view passes the pressed state to the foreground, which switches its current
        // drawable.
        view.setPressed(true);
        assertSame(pressed, foreground.getCurrent());
        // Bounds are set while drawing. With width W and height H, bottom-right gravity places the
        // 10 by 10 drawable at (W-10, H-10, W, H).
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals(new Rect(view.getWidth() - 10, view.getHeight() - 10, view.getWidth(), view.getHeight()),
                foreground.getBounds());
    }

    /**
     * Appends each authorized account to the test's list, so tests can check both which account
     * was chosen and how often.
     */
    static class RecordingListener implements QxAuthorizeActivity.AuthorizeListener {
        final List<AccountInfo> accounts;

        RecordingListener(List<AccountInfo> accounts) {
            this.accounts = accounts;
        }

        @Override
        public void onAuthorize(AccountInfo account) {
            accounts.add(account);
        }
    }
}
