// Stand-in for the JPush Android client's JPushInterface (the JPush SDK is not served): there is
// no push service here, so setting an alias succeeds at once (code 0) on the main thread.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class JPushInterface {
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, Collections.emptySet()));
    }
}
