/*
 * Handles the result of a web request that fetches an ad id. When the result is an
 * ApiGetTcadResult with status "success" and a non-null tcadId, it initializes AdManager with the
 * held activity and passes it that id. Any other status shows the result's message as a short
 * toast.
 */
package com.sysato.game.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.sysato.game.sdk.modules.ApiGetTcadResult;
import com.bravovio.ad.AdManager;
import com.bravovio.web.WebResultCallback;

final class TcadResultCallback implements WebResultCallback {

    final Activity activity;

    TcadResultCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int key, Bundle param, Object o) {
        // Results of any other type, or null, are ignored without feedback.
        if (o != null && o instanceof ApiGetTcadResult) {
            ApiGetTcadResult result = (ApiGetTcadResult) o;
            // The status match is case-sensitive, and a success without data or tcadId does
            // nothing, not even a toast.
            if ("success".equals(result.status)) {
                if (result.data != null && result.data.tcadId != null) {
                    String tcadId = result.data.tcadId;
                    Log.e("kai", "getTcad_IDtcadId =" + tcadId);
                    AdManager.init(activity);
                    AdManager.setTcadId(activity, tcadId);
                }
            } else {
                Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
