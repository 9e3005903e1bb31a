/*
 * Reads the installed versionCode, sends it to the version endpoint, and shows an update dialog
 * only when the server reports a higher code. The positive button opens the given URL in whatever
 * handles ACTION_VIEW. Failures of the lookup or of the request end silently.
 */
package com.jalvino.thailandtong.presenter.device;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.jalvino.thailandtong.R;
import com.litesuits.http.request.JsonAbsRequest;
import com.smy.basecomponet.common.config.APIURL;
import com.smy.basecomponet.common.utils.LiteHttpUtils;
import com.smy.basecomponet.umeng.BaseResponseBean;

import java.util.Collections;

/**
 * Asks the server for the latest version at start and offers its download when it is newer.
 */
public class VersionManager {
    private final Activity activity;

    public VersionManager(Activity activity) {
        this.activity = activity;
    }

    public void checkUpdateFirst() {
        int code;
        try {
            code = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Without its own package info there is nothing to compare, so no request is made.
            return;
        }
        // code is assigned inside try, so this final copy is what the lambda captures.
        final int current = code;
        // The empty braces make an anonymous subclass, so Latest survives in its generic
        // superclass signature and can be read at run time.
        LiteHttpUtils.send(new JsonAbsRequest<Latest>(APIURL.URL_VERSION(), Collections.singletonMap("version_code", current)) {
        }, answer -> {
            // Nothing is shown when the server sent no result, when the version is not newer
            // (current 12 and server 12 does nothing, server 13 shows the dialog), or when the
            // Activity is finishing, which could not host the dialog.
            if (answer.result == null || answer.result.version_code <= current || activity.isFinishing()) {
                return;
            }
            Uri url = Uri.parse(answer.result.url);
            new AlertDialog.Builder(activity).setTitle(R.string.new_version).setMessage(answer.result.desc)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.update, (d, w) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, url)))
                    .show();
        }, answer -> {
        });
    }

    /**
     * Package-private fields with no setters; the request fills them reflectively from the answer.
     */
    static class Latest extends BaseResponseBean {
        Result result;

        static class Result {
            int version_code;
            String url;
            String desc;
        }
    }
}
