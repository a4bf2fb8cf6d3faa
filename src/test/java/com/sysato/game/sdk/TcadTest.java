/*
 * Checks how GameSdk.requestTcadId handles the server's tcad.json answer. A success stores
 * data.tcad_id in AdManager; a failure shows its message in a toast and leaves the id unset.
 */
package com.sysato.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bravovio.ad.AdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import adserver.AdServer;
import com.sun.net.httpserver.HttpServer;

@RunWith(RobolectricTestRunner.class)
public class TcadTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    HttpServer server;
    Activity activity;

    @Before public void setUp() throws Exception {
        server = AdServer.start(folder.getRoot(), 8765);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Resetting the stored id keeps one test's id from ending the wait loop early or breaking
        // assertNull in the next test.
        AdManager.setTcadId(activity, null);
    }

    @After public void tearDown() {
        server.stop(0);
    }

    void request(String json) throws Exception {
        // The server answers the tcad path with this file, whatever query the request carries.
        Files.write(folder.newFile("tcad.json").toPath(), json.getBytes());
        GameSdk.requestTcadId(activity);
        // Either outcome ends the wait, a stored id or a toast; otherwise it gives up after 100
        // rounds of about 50 ms.
        for (int i = 0; i < 100 && AdManager.getTcadId() == null && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test public void successKeepsServerId() throws Exception {
        request("{\"status\":\"success\",\"data\":{\"tcad_id\":\"t-42\"}}");
        assertEquals("t-42", AdManager.getTcadId());
    }

    @Test public void failureToastsMessage() throws Exception {
        request("{\"status\":\"fail\",\"message\":\"unknown game\"}");
        assertEquals("unknown game", ShadowToast.getTextOfLatestToast());
        assertNull(AdManager.getTcadId());
    }
}
