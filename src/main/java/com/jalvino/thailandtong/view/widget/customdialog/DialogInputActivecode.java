package com.jalvino.thailandtong.view.widget.customdialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.presenter.user.PayManager;
import com.smy.basecomponet.common.config.APIURL;
import com.smy.basecomponet.common.utils.LiteHttpUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Takes an activation code that unlocks a place and sends it to the server.
 */
public class DialogInputActivecode extends Dialog {
    /**
     * An activation code is two capital letters and eight digits, such as "SM20230815", with no
     * letter or digit right before or after it.
     */
    private static final Pattern CODE = Pattern.compile("(?<![A-Za-z0-9])[A-Z]{2}[0-9]{8}(?![A-Za-z0-9])");

    private final Activity activity;
    private int scenicId;

    public DialogInputActivecode(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setScenicId(int scenicId) {
        this.scenicId = scenicId;
    }

    /** The first activation code in the text (such as copied text), or null when it holds none. */
    public static String getActivateCode(String text) {
        Matcher matcher = CODE.matcher(text == null ? "" : text);
        return matcher.find() ? matcher.group() : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_activecode);
        EditText et_code = findViewById(R.id.et_code);
        findViewById(R.id.tv_activate).setOnClickListener(v -> PayManager.unlock(activity, APIURL.URL_ACTIVATE(),
                LiteHttpUtils.tokenParam("code", et_code.getText().toString().trim(), "scenic_id", scenicId), this::dismiss));
    }
}
