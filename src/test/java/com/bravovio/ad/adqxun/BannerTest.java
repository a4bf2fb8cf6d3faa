package com.bravovio.ad.adqxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebViewClient;

import com.bravovio.ad.AdEvents;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.util.Arrays;

import adserver.AdServer;
import com.sun.net.httpserver.HttpServer;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    /**
     * This URL is only compared as the one the WebView was asked to load; no banner.html is ever
     * written to the folder.
     */
    static final String PAGE = "http://localhost:8765/banner.html";
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    HttpServer server;
    AdEvents events = new AdEvents();

    @Before public void setUp() throws Exception {
        // Every test starts its own server on this fixed port and stops it afterwards, so two runs
        // of these tests must not overlap.
        server = AdServer.start(folder.getRoot(), 8765);
    }

    @After public void tearDown() {
        // stop(0) closes the server without delay, which frees the port for the next test's setUp.
        server.stop(0);
    }

    AdQxunBanner load(String json) throws Exception {
        // The server answers the banner path with this file, whatever query the request carries.
        Files.write(folder.newFile("banner.json").toPath(), json.getBytes());
        AdQxunBanner banner = new AdQxunBanner(Robolectric.buildActivity(Activity.class).setup().get(), "b1");
        banner.setAdListener(events);
        // Returns once the banner reports either receive or failed, or after about five seconds.
        events.await(1);
        return banner;
    }

    @Test public void loadsPageAndForwardsSignals() throws Exception {
        AdQxunBanner banner = load("{\"status\":\"success\",\"url\":\"" + PAGE + "\"}");
        assertEquals(PAGE, shadowOf(banner.webView).getLastLoadedUrl());
        // The banner stays hidden until its page signals ready-to-show.
        assertNotEquals(View.VISIBLE, banner.getVisibility());
        WebViewClient client = shadowOf(banner.webView).getWebViewClient();
        client.shouldOverrideUrlLoading(banner.webView, "tcad://ready-to-show");
        // The repeated ready-to-show produces no second show event, as the expected list below
        // confirms.
        client.shouldOverrideUrlLoading(banner.webView, "tcad://ready-to-show");
        assertEquals(View.VISIBLE, banner.getVisibility());
        client.shouldOverrideUrlLoading(banner.webView, "tcad://clicked/some-action");
        client.shouldOverrideUrlLoading(banner.webView, "tcad://no-ad-to-show");
        // A clicked link reports the path after its host as the action, and no-ad-to-show turns
        // into failed with code 0.
        assertEquals(Arrays.asList("receive 0", "show 0", "action some-action", "failed 0 0"), events);
    }

    @Test public void failedStatusFails() throws Exception {
        AdQxunBanner banner = load("{\"status\":\"fail\"}");
        assertEquals(Arrays.asList("failed 0 0"), events);
        assertNull(shadowOf(banner.webView).getLastLoadedUrl());
    }
}
