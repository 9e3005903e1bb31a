/*
 * Starts a fixed screen chosen by BaseApplication.APP_VEST: value 5 opens the museum list, 6, 10
 * and 11 open MuseumActivity with set ids, and 7 and 8 open ScenicDetailActivity with set ids.
 * Other values start nothing here. The checks are separate ifs, not else-ifs.
 */
package com.jalvino.thailandtong.view.activity.helper;

import android.app.Activity;
import android.content.Intent;

import com.jalvino.thailandtong.view.activity.museum.MuseumActivity;
import com.jalvino.thailandtong.view.activity.museum.MuseumListActivity;
import com.jalvino.thailandtong.view.activity.scenic.scenicdetails.ScenicDetailActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.smy.basecomponet.common.view.base.BaseApplication;
import com.smy.basecomponet.user.presenter.SmuserManager;

/**
 * app 跳转码管理
 */
public class Jumpmanagement {


    public static void Jump(Activity activity) {
        if (BaseApplication.APP_VEST==5){
            Intent intent = new Intent(activity, MuseumListActivity.class);
            activity.startActivity(intent);
        }
        if (BaseApplication.APP_VEST==6){
            MuseumActivity.open(activity,"603");

        }
        if (BaseApplication.APP_VEST==7){
            ScenicDetailActivity.open(activity,807,0,false);

        }
        if (BaseApplication.APP_VEST==8){
            ScenicDetailActivity.open(activity,1930,0,false);

        }
        if (BaseApplication.APP_VEST==10){
            MuseumActivity.open(activity,"2028");

        }
        if (BaseApplication.APP_VEST==11){
            MuseumActivity.open(activity,"2041");

        }
        // This runs after and regardless of the branches above. For any APP_VEST except 3, when
        // isYYB is set and no user is logged in, the login screen is started as well, on top of
        // any screen already launched.
        if (BaseApplication.APP_VEST!=3){
            if (BaseApplication.isYYB){
                if (!SmuserManager.isLogin()){
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            }
        }

    }
}
