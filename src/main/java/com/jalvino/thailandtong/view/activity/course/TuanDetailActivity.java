/*
 * Opens a group-buy screen with its id and batch number as the extras "id" and "batch_no".
 */
package com.jalvino.thailandtong.view.activity.course;

import android.app.Activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * A course group-buy.
 */
public class TuanDetailActivity extends BaseActivity {
    public static void open(Activity activity, String id, String batchNo) {
        open(activity, TuanDetailActivity.class, "id", id, "batch_no", batchNo);
    }
}
