package com.jalvino.thailandtong.view.activity.scenic.scenicdetails;

import android.app.Activity;
import android.content.Intent;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The guide map of a place.
 */
public class PlayNavigateActivity extends BaseActivity {

    public static void open(Activity activity, int scenicId, int buildingId, boolean isPay) {
        activity.startActivity(new Intent(activity, PlayNavigateActivity.class).putExtra("scenic_id", scenicId)
                .putExtra("building_id", buildingId).putExtra("isPay", isPay));
    }
}
