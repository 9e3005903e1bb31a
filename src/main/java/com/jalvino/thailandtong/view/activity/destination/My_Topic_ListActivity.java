package com.jalvino.thailandtong.view.activity.destination;

import android.app.Activity;
import android.content.Intent;
import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The topics the signed-in user started in a city.
 */
public class My_Topic_ListActivity extends BaseActivity {

    public static void open(Activity activity, String city_id, String title_name) {
        activity.startActivity(new Intent(activity, My_Topic_ListActivity.class).putExtra("city_id", city_id).putExtra("title_name", title_name));
    }
}
