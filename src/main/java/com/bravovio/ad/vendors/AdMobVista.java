/*
 * Adapts Mobvista rewarded video to the ad framework under vendor id 17. The constructor
 * initialises the SDK from a three-part comma-separated key. Only for type 3 does it create and
 * load a reward video handler, which reports back through the listener methods below. Each SDK
 * callback is forwarded to the framework listener, and show plays the video only when the handler
 * is ready.
 */
package com.bravovio.ad.vendors;

import android.app.Activity;
import android.util.Log;

import com.mobvista.msdk.MobVistaConstans;
import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.MVRewardVideoHandler;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mobvista.msdk.out.RewardVideoListener;
import com.bravovio.ad.AdConfigure;
import com.bravovio.ad.AdListener;
import com.bravovio.ad.AdVendor;

public class AdMobVista extends AdVendor implements RewardVideoListener {


    private MVRewardVideoHandler mMvRewardVideoHandler;
    private String mUnitId;

    AdMobVista(Activity activity, String key, AdListener listener,int type) {
        super(17, listener);
        Log.e("adlog", "AdMobVista type = "+type);
        // key is "appId,appKey,unitId"
        String[] keyInfo = key.split(",");
        // A key with fewer than three parts leaves the SDK uninitialised with no handler, so
        // isAvailable and show both return false.
        if (keyInfo.length >= 3) {
            MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
            sdk.init(sdk.getMVConfigurationMap(keyInfo[0], keyInfo[1]), activity.getApplication());
            mUnitId = keyInfo[2];

            if (type == 3) {
                MobVistaConstans.IS_DOWANLOAD_FINSH_PLAY = true;
                mMvRewardVideoHandler = new MVRewardVideoHandler(activity, mUnitId);
                mMvRewardVideoHandler.setRewardVideoListener(this);

                mMvRewardVideoHandler.load();
            }

        }
    }

    @Override
    public boolean isAvailable() {
        return mMvRewardVideoHandler != null && mMvRewardVideoHandler.isReady();
    }

    /**
     * Closing reports a dismiss; the reward flag and the other arguments are not passed on.
     */
    public void onAdClose(boolean b, String s, float v) {
        if (mListener != null) {
            mListener.onAdDismiss(mVendor);
        }
    }

    public void onAdShow() {
        if (mListener != null) {
            mListener.onAdShow(mVendor);
        }
    }

    /**
     * A failed show is reported as a dismiss, the same as a normal close.
     */
    public void onShowFail(String s) {
        if (mListener != null) {
            mListener.onAdDismiss(mVendor);
        }
    }

    public void onVideoAdClicked(String unitId) {
        if (mListener != null) {
            mListener.onAdClick(mVendor);
        }

    }

    public void onVideoLoadFail() {
        if (mListener != null) {
            mListener.onReceiveAdFailed(mVendor, 0);
        }

    }

    public void onVideoLoadSuccess() {
        if (mListener != null) {
            mListener.onReceiveAd(mVendor);
        }

    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public boolean show() {

        // Plays only when the handler exists and is ready, which also returns false for every type
        // other than 3.
        if (mMvRewardVideoHandler != null && mMvRewardVideoHandler.isReady()) {

            mMvRewardVideoHandler.show(mUnitId);
            return true;
        }
        return false;
    }

    static {
        // Runs once on class load and registers the factory under the name for vendor id 17.
        AdConfigure.register(AdConfigure.getVendorName(17), new AdMobVistaFactory());
    }

}
