package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.jalvino.thailandtong.R;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.smy.basecomponet.common.config.APIURL;
import com.smy.basecomponet.common.presenter.EncryptionManager;
import com.smy.basecomponet.common.utils.LiteHttpUtils;
import com.smy.basecomponet.common.view.base.BaseApplication;
import com.smy.basecomponet.umeng.BaseResponseBean;
import com.smy.basecomponet.user.presenter.SmuserManager;

import java.util.ArrayList;
import java.util.HashMap;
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
        Map<String, Object> param = new HashMap<>();
        param.put("code", code);
        ask(APIURL.URL_SHARE_USER(), param);
    }

    private void check(String type) {
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        param.put("access_token", EncryptionManager.getAccessToken());
        ask(APIURL.URL_ACTIVITY_CHECK(), param);
    }

    private void ask(String url, Map<String, Object> param) {
        LiteHttpUtils.getInstance().executeAsync(new JsonAbsRequest<Offer>(url, param) {
        }.setHttpListener(new HttpListener<Offer>() {
            @Override
            public void onSuccess(Offer data, Response<Offer> response) {
                if (data != null && data.result != null && !activity.isFinishing()) {
                    new AlertDialog.Builder(activity).setTitle(data.result.title).setMessage(data.result.msg)
                            .setPositiveButton(R.string.ok, null).show();
                }
            }
        }));
    }

    static class Offer extends BaseResponseBean {
        Result result;

        static class Result {
            String title;
            String msg;
        }
    }
}
