/*
 * Opens the search screen with the given keyword under the extra "keyword"; this helper sets no
 * "from" extra.
 */
package com.jalvino.thailandtong.view.activity.scenic;

import android.app.Activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The search screen; extra "keyword" or "from".
 */
public class SearchCountryActivity extends BaseActivity {
    public static void open(Activity activity, String keyword) {
        open(activity, SearchCountryActivity.class, "keyword", keyword);
    }
}
