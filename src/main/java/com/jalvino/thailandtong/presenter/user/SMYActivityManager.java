package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.jalvino.thailandtong.R;
import com.litesuits.http.request.JsonAbsRequest;
import com.smy.basecomponet.common.config.APIURL;
import com.smy.basecomponet.common.utils.LiteHttpUtils;
import com.smy.basecomponet.common.view.base.BaseApplication;
import com.smy.basecomponet.umeng.BaseResponseBean;
import com.smy.basecomponet.user.presenter.SmuserManager;

import java.util.ArrayList;
import java.util.Map;

/**
 * The app's campaigns: asks the server whether a red packet, campaign, login gift or score
 * request is offered now, or who shared the code the user copied, and shows the answer in a
 * dialog.
 */
public class SMYActivityManager {
    private final Activity activity;

    public SMYActivityManager(Activity activity) {
        this.activity = activity;
    }

    /** Closes the other open screens of the same kind, so one home screen lives. */
    public void single_Activity() {
        for (Activity other : new ArrayList<>(BaseApplication.activityList)) {
            if (other != activity && other.getClass() == activity.getClass()) {
                other.finish();
            }
        }
    }

    public void checkRedPacket() {
        check("redpacket");
    }

    public void checkActivity() {
        check("activity");
    }

    public void checkLoginActivity() {
        if (SmuserManager.isLogin()) {
            check("login");
        }
    }

    public void checkScore() {
        check("score");
    }

    public void getShareUserInfo(String code) {
        ask(APIURL.URL_SHARE_USER(), LiteHttpUtils.tokenParam("code", code));
    }

    private void check(String type) {
        ask(APIURL.URL_ACTIVITY_CHECK(), LiteHttpUtils.tokenParam("type", type));
    }

    private void ask(String url, Map<String, Object> param) {
        LiteHttpUtils.send(new JsonAbsRequest<Offer>(url, param) {
        }, answer -> {
            if (answer.result != null && !activity.isFinishing()) {
                new AlertDialog.Builder(activity).setTitle(answer.result.title).setMessage(answer.result.msg)
                        .setPositiveButton(R.string.ok, null).show();
            }
        }, answer -> {
        });
    }

    static class Offer extends BaseResponseBean {
        Result result;

        static class Result {
            String title;
            String msg;
        }
    }
}
