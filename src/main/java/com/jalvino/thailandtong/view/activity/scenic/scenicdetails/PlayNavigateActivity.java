/*
 * Opens a place's guide map with the scenic and building ids and the isPay flag as the extras
 * "scenic_id", "building_id" and "isPay".
 */
package com.jalvino.thailandtong.view.activity.scenic.scenicdetails;

import android.app.Activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The guide map of a place.
 */
public class PlayNavigateActivity extends BaseActivity {

    public static void open(Activity activity, int scenicId, int buildingId, boolean isPay) {
        open(activity, PlayNavigateActivity.class, "scenic_id", scenicId, "building_id", buildingId, "isPay", isPay);
    }
}
