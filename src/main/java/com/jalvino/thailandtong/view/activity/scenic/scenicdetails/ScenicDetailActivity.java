/*
 * Opens a scenic area's detail screen; both open forms pass the area id, a spot id and the isPay
 * flag as extras.
 */
package com.jalvino.thailandtong.view.activity.scenic.scenicdetails;

import android.app.Activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The detail of a scenic area.
 */
public class ScenicDetailActivity extends BaseActivity {

    public static void open(Activity activity, int id, int spotId, boolean isPay) {
        open(activity, ScenicDetailActivity.class, "id", id, "spot_id", spotId, "isPay", isPay);
    }

    /**
     * This form also passes building_id, audio_id and play_type, which the shorter form leaves
     * unset.
     */
    public static void open(Activity activity, int id, int spotId, int buildingId, int audioId, int playType, boolean isPay) {
        open(activity, ScenicDetailActivity.class, "id", id, "spot_id", spotId, "building_id", buildingId,
                "audio_id", audioId, "play_type", playType, "isPay", isPay);
    }
}
