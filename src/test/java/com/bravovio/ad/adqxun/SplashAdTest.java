/*
 * Drives SplashAdView against a local AdServer that serves splashes.json and a 4 by 2 PNG from a
 * temporary folder, with Robolectric's paused main looper standing in for the clock. It checks
 * three things: that items play in order for their durations, that the skip button holds the
 * current item's duration in whole seconds, and that clicks, expired items and missing images each
 * end in dismiss or failed.
 */
package com.bravovio.ad.adqxun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bravovio.ad.AdEvents;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import adserver.AdServer;
import com.sun.net.httpserver.HttpServer;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    /**
     * An expire_time large enough that items count as unexpired, unlike the 1000 used in
     * expiredItemFails.
     */
    static final String NEVER = "2147483647";
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    HttpServer server;
    AdEvents events = new AdEvents();
    SplashAdView view;

    @Before public void setUp() throws Exception {
        server = AdServer.start(folder.getRoot(), 8765);
        // Frames run without moving the clock, so only advance() moves it.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        // Served as a.png. missing.png is never written, so a request for it gets a 404.
        ImageIO.write(new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB), "png", folder.newFile("a.png"));
    }

    @After public void tearDown() {
        server.stop(0);
    }

    /**
     * expire is inserted unquoted, so it must be numeric text; the image path is resolved against
     * the local server.
     */
    static String item(String expire, int duration, String image) {
        return "{\"expire_time\":" + expire + ",\"duration\":" + duration
                + ",\"image_url\":\"http://localhost:8765/" + image + "\"}";
    }

    /**
     * The listener is set before the view is attached. The method then waits for receive, which
     * needs the server's answer, and only after that calls start().
     */
    void start(String... items) throws Exception {
        String json = "{\"status\":\"success\",\"items\":[" + String.join(",", items) + "]}";
        Files.write(folder.newFile("splashes.json").toPath(), json.getBytes());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new SplashAdView(activity, "s1", false);
        view.setAdListener(events);
        activity.setContentView(view);
        events.await(1);
        view.start();
    }

    void advance(int ms) {
        // Runs every task that comes due within ms, advancing the looper clock by exactly that
        // amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test public void showsItemsInTurnThenDismisses() throws Exception {
        start(item(NEVER, 1000, "a.png"), item(NEVER, 2000, "a.png"));
        events.await(2);
        assertEquals("1", view.skipButton.getText().toString());
        advance(1000);
        // await also idles the looper, which lets the second item's image load and show.
        events.await(3);
        assertEquals("2", view.skipButton.getText().toString());
        // The second item started at 1000 ms and lasts 2000 ms, so at 2999 ms in total it is one
        // tick short of ending.
        advance(1999);
        assertEquals(Arrays.asList("receive 0", "show 0", "show 0"), events);
        // At 3000 ms, the sum of both durations, the view dismisses.
        advance(1);
        assertEquals(Arrays.asList("receive 0", "show 0", "show 0", "dismiss 0"), events);
    }

    @Test public void clickOnImageDismisses() throws Exception {
        start(item(NEVER, 1000, "a.png"));
        events.await(2);
        // A click dismisses at once; no time has to pass.
        view.imageView.performClick();
        assertEquals(Arrays.asList("receive 0", "show 0", "dismiss 0"), events);
    }

    @Test public void expiredItemFails() throws Exception {
        // An expire_time of 1000 counts as past, so the item fails after receive and is never
        // shown.
        start(item("1000", 1000, "a.png"));
        events.await(2);
        assertEquals(Arrays.asList("receive 0", "failed 0 0"), events);
    }

    @Test public void timesOutWhenNoImageLoads() throws Exception {
        start(item(NEVER, 5000, "missing.png"));
        // With no image, the 5000 ms duration never begins; the view gives up at 2000 ms, as the
        // next two steps show.
        advance(1999);
        assertEquals(Arrays.asList("receive 0"), events);
        advance(1);
        assertEquals(Arrays.asList("receive 0", "failed 0 0"), events);
    }
}
