/*
 * Opens the narration player with an open type, a scenic id, a building id and a continue flag as
 * extras.
 */
package com.jalvino.thailandtong.view.activity.scenic.scenicdetails;

import android.app.Activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The player screen of a narration.
 */
public class SpotPlayActivity extends BaseActivity {

    public static final int SHOW_INTO_DETAIL = 1;
    public static final int OPENTYPE_FROM_MUSEUM_DETAIL = 2;
    public static final int OPENTYPE_FROM_GUIDER = 3;

    /**
     * The short form passes false as the continue flag, so the extra "continue" is present
     * whichever form is used.
     */
    public static void open(Activity activity, int openType, int scenicId, int buildingId) {
        open(activity, openType, scenicId, buildingId, false);
    }

    public static void open(Activity activity, int openType, int scenicId, int buildingId, boolean continuePlay) {
        open(activity, SpotPlayActivity.class, "open_type", openType, "scenic_id", scenicId, "building_id", buildingId, "continue", continuePlay);
    }
}
