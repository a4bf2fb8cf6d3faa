/*
 * Entry point of the SDK's ad setup. One call sends the package name to the server, and the reply
 * is handled on the main thread by TcadResultCallback.
 */
package com.sysato.game.sdk;

import android.app.Activity;
import android.net.Uri;

import com.sysato.game.sdk.modules.ApiGetTcadResult;
import com.bravovio.web.WebRequest;

public class GameSdk {

    /**
     * Asks the ad server for the game's tcad id; TcadResultCallback starts the ads with it.
     */
    public static void requestTcadId(Activity activity) {
        // The package name is URL-encoded as the app query value.
        WebRequest.get(activity, "tcad?app=" + Uri.encode(activity.getPackageName()),
                ApiGetTcadResult.class, new TcadResultCallback(activity));
    }
}
