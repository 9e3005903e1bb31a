/*
 * A tap on tv_login reads et_phone, rejects an empty value with a toast, and otherwise sends it as
 * the only parameter of a login request; a failed request leaves the screen open with a
 * login_failed toast.
 */
package com.jalvino.thailandtong.view.activity.user;

import android.os.Bundle;
import android.widget.EditText;

import com.jalvino.thailandtong.R;
import com.litesuits.http.request.JsonAbsRequest;
import com.smy.basecomponet.common.config.APIURL;
import com.smy.basecomponet.common.utils.LiteHttpUtils;
import com.smy.basecomponet.common.utils.data.SharedPreference;
import com.smy.basecomponet.common.utils.view.ToastUtil;
import com.smy.basecomponet.common.view.activity.BaseActivity;
import com.smy.basecomponet.umeng.BaseResponseBean;
import com.smy.basecomponet.user.model.AccountInfoBean;

import de.greenrobot.event.EventBus;

import java.util.Collections;

/**
 * Sign-in stand-in: the server answers a phone number with an account, which is kept and posted
 * on EventBus; the screen then closes with result code 108.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Set as the result code just before finishing; a caller sees it only if it started this
     * screen for a result.
     */
    public static final int RESULT_LOGIN = 108;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EditText etPhone = findViewById(R.id.et_phone);
        // The field is read and trimmed at tap time, so a number made only of spaces counts as
        // empty.
        findViewById(R.id.tv_login).setOnClickListener(v -> login(etPhone.getText().toString().trim()));
    }

    private void login(String phone) {
        if (phone.isEmpty()) {
            ToastUtil.showLongToast(this, R.string.phone_empty);
            return;
        }
        LiteHttpUtils.send(new JsonAbsRequest<LoginResponse>(APIURL.URL_LOGIN(), Collections.singletonMap("phone", phone)) {
        }, answer -> {
            // setResult runs before finish so the code reaches the caller; the AccountInfoBean
            // itself is posted, so EventBus subscribers to that type receive it.
            SharedPreference.saveUserInfo(answer.result);
            EventBus.getDefault().post(answer.result);
            setResult(RESULT_LOGIN);
            finish();
        }, failed -> ToastUtil.showLongToast(this, R.string.login_failed));
    }

    static class LoginResponse extends BaseResponseBean {
        AccountInfoBean result;
    }
}
