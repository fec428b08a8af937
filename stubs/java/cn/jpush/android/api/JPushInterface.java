// Stand-in for the JPush push SDK, which is not served here and whose service is not rebuilt:
// init and debug mode do nothing, and setting an alias answers its callback with code 0 (success)
// on the main thread. No push ever arrives; its broadcasts carry plain action strings such as
// "cn.jpush.android.intent.NOTIFICATION_OPENED" with the JSON payload in "cn.jpush.android.EXTRA".
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
