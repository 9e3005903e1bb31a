package com.jalvino.thailandtong.view.activity.destination;

import android.app.Activity;
import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The topics the signed-in user started in a city.
 */
public class My_Topic_ListActivity extends BaseActivity {

    public static void open(Activity activity, String city_id, String title_name) {
        open(activity, My_Topic_ListActivity.class, "city_id", city_id, "title_name", title_name);
    }
}
