/*
 * Builds each ad format from vendor config items through AdConfigure.createVendor, using stubbed
 * vendor SDKs. It checks which events reach one AdEvents listener and what show() returns. The
 * stubs keep static tables of filled unit ids, native ads per unit and playable app ids, and tests
 * fill these to decide which loads succeed; setUp clears them all so that no fill leaks from one
 * test into the next. Callbacks are posted to the main looper, so tests idle it before they
 * assert.
 */
package com.bravovio.ad.vendors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bravovio.ad.AdConfigure;
import com.bravovio.ad.AdEvents;
import com.bravovio.ad.AdManager;
import com.bravovio.ad.AdNativeHolder;
import com.bravovio.ad.AdNativeInfo;
import com.bravovio.ad.AdVendor;
import com.bravovio.ad.modules.TCApiSitesResultVendorConfigItem;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.mobvista.msdk.out.MVRewardVideoHandler;
import com.vungle.publisher.VunglePub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VendorsTest {
    /**
     * Events carry a per-vendor number: 1 for admob, 17 for mobvista and 23 for vungle, as the
     * asserted strings show. The mobvista key packs three comma-separated parts, and its last
     * part, reward, is the unit that the reward handler checks.
     */
    private static final String CONFIG = "[{\"vendor\":\"admob\",\"key\":\"unit\",\"weight\":1},"
            + "{\"vendor\":\"mobvista\",\"key\":\"app,appKey,reward\",\"weight\":1},"
            + "{\"vendor\":\"vungle\",\"key\":\"vungleApp\",\"weight\":1}]";

    private final AdEvents events = new AdEvents();
    private Activity activity;
    private List<TCApiSitesResultVendorConfigItem> items;

    @Before
    public void setUp() {
        AdRequest.FILLED_UNIT_IDS.clear();
        AdLoader.NATIVE_ADS.clear();
        MVRewardVideoHandler.FILLED_UNIT_IDS.clear();
        VunglePub.PLAYABLE_APP_IDS.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // items is parsed again in each setUp, so the key changes made inside a test don't reach
        // other tests.
        items = JSON.parseArray(CONFIG, TCApiSitesResultVendorConfigItem.class);
        // AdManager is initialized with this test's activity before any vendor is created.
        AdManager.init(activity);
    }

    @Test
    public void configCreatesEachFormatAndItsEventsReachTheListener() {
        AdRequest.FILLED_UNIT_IDS.add("unit");
        // The second argument selects the format. 1 gives a banner, 3 an interstitial (or a reward
        // video for mobvista), 5 a native ad, and 0 the vungle video.
        AdVendor banner = AdConfigure.createVendor(activity, 1, items.get(0), events);
        assertTrue(banner.getAdView() instanceof AdMobBannerView);
        assertTrue(((AdMobBannerView) banner.getAdView()).getChildAt(0) instanceof AdView);

        AdVendor interstitial = AdConfigure.createVendor(activity, 3, items.get(0), events);
        // The load is only posted at this point, so nothing is ready to show until the looper
        // idles.
        assertFalse(interstitial.show());
        idle();
        // Both the banner and the interstitial load the filled unit, so each reports receive.
        assertEquals(List.of("receive 1", "receive 1"), events);
        assertTrue(interstitial.show());
        idle();
        assertEquals("show 1", events.get(2));

        AdVendor reward = AdConfigure.createVendor(activity, 3, items.get(1), events);
        // Filling the unit after createVendor still counts, because the posted load only runs at
        // the next idle.
        MVRewardVideoHandler.FILLED_UNIT_IDS.add("reward");
        assertFalse(reward.show());
        idle();
        assertTrue(reward.show());
        idle();
        assertEquals(List.of("receive 17", "show 17"), events.subList(3, 5));

        NativeContentAd ad = new NativeContentAd("Headline", "Body", "Open", Collections.singletonList(
                new NativeAd.Image(new ColorDrawable(), Uri.parse("http://img/1.png"))), null);
        AdLoader.NATIVE_ADS.put("nativeUnit", ad);
        // A key of "position,unit" sets the native position; here that is 5 and nativeUnit.
        items.get(0).key = "5,nativeUnit";
        AdVendor nativeAd = AdConfigure.createVendor(activity, 5, items.get(0), events);
        idle();
        // Index 5, because the earlier steps already recorded five events.
        assertEquals("receive 1", events.get(5));
        AdNativeInfo info = nativeAd.getAdNativeInfo();
        assertEquals(5, info.position);
        assertEquals("Headline", info.title);
        assertEquals("Body", info.description);
        // imageUrl is taken from the ad's first image.
        assertEquals("http://img/1.png", info.imageUrl);

        AdNativeHolder holder = new AdNativeHolder();
        holder.contentView = new FrameLayout(activity);
        holder.headlineView = new TextView(activity);
        holder.bodyView = new TextView(activity);
        holder.callToActionView = new TextView(activity);
        holder.imageView = new ImageView(activity);
        // The content view is wrapped as the first child of a NativeContentAdView, and the
        // holder's text views are filled from the ad.
        nativeAd.parseAdNativeView(holder);
        assertTrue(holder.nativeAdView instanceof NativeContentAdView);
        assertSame(holder.contentView, holder.nativeAdView.getChildAt(0));
        assertEquals("Headline", holder.headlineView.getText().toString());
        assertEquals("Open", holder.callToActionView.getText().toString());

        // The same holder, reused for an install ad, moves to an install ad wrapper.
        AdLoader.NATIVE_ADS.put("installUnit", new NativeAppInstallAd("Game", "Play it", "Install",
                Collections.<NativeAd.Image>emptyList(), new NativeAd.Image(null, Uri.parse("http://img/icon.png"))));
        // A key with no position part: the whole key is the unit.
        items.get(0).key = "installUnit";
        AdVendor installAd = AdConfigure.createVendor(activity, 5, items.get(0), events);
        idle();
        installAd.parseAdNativeView(holder);
        assertTrue(holder.nativeAdView instanceof NativeAppInstallAdView);
        assertSame(holder.contentView, holder.nativeAdView.getChildAt(0));
        assertEquals("Game", holder.headlineView.getText().toString());
    }

    @Test
    public void nativeKeyWithoutPositionUsesTheDefaultAndTheIconWithoutImages() {
        AdLoader.NATIVE_ADS.put("unit", new NativeAppInstallAd("Game", "Play it", "Install",
                Collections.<NativeAd.Image>emptyList(), new NativeAd.Image(null, Uri.parse("http://img/icon.png"))));
        // A one-slot array because the anonymous listener can only capture effectively final
        // locals; it is filled before idle, so the callback can read it.
        final AdVendor[] vendor = new AdVendor[1];
        AdEvents reader = new AdEvents() {
            @Override
            public void onReceiveAd(int v) {
                // Reading the title inside the callback proves the native info is already filled
                // when receive fires.
                add("receive " + vendor[0].getAdNativeInfo().title);
            }
        };
        AdVendor nativeAd = vendor[0] = AdConfigure.createVendor(activity, 5, items.get(0), reader);
        idle();
        assertEquals(List.of("receive Game"), reader);
        // With no position in the key, the position is 3.
        assertEquals(3, nativeAd.getAdNativeInfo().position);
        assertEquals("Game", nativeAd.getAdNativeInfo().title);
        // This ad has no images, so imageUrl falls back to its icon.
        assertEquals("http://img/icon.png", nativeAd.getAdNativeInfo().imageUrl);
    }

    @Test
    public void noFillReportsTheFailureAndShowsNothing() {
        AdVendor interstitial = AdConfigure.createVendor(activity, 3, items.get(0), events);
        AdVendor reward = AdConfigure.createVendor(activity, 3, items.get(1), events);
        idle();
        // Without fills, admob's failure carries the SDK's error code, while mobvista reports 0.
        assertEquals(List.of("failed 1 3", "failed 17 0"), events);
        assertFalse(interstitial.show());
        assertFalse(reward.show());
        idle();
        // A failed vendor's show() posts nothing, so the two failure events stay the only ones.
        assertEquals(2, events.size());
    }

    @Test
    public void vungleTimesOutUntilPlayableThenPlays() {
        AdVendor first = AdConfigure.createVendor(activity, 0, items.get(2), events);
        // No event is seen at 2999 ms; one more millisecond brings the timeout failure at 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertFalse(first.show());
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("failed 23 0"), events);

        VunglePub.PLAYABLE_APP_IDS.add("vungleApp");
        AdVendor video = AdConfigure.createVendor(activity, 0, items.get(2), events);
        // When the app id is playable, receive is reported during createVendor itself, before any
        // idle.
        assertEquals("receive 23", events.get(1));
        assertTrue(video.show());
        idle();
        assertEquals(List.of("show 23", "dismiss 23"), events.subList(2, 4));
    }

    /**
     * Runs only the tasks that are already due and leaves the clock unmoved.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
