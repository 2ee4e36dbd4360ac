// Stand-in for the JPush push SDK (cn.jpush.android.api): only the broadcast names the app's push
// receiver reads. No push ever arrives from outside: pushes reach the app only as local broadcasts
// sent on this device with these actions and the payload JSON in EXTRA_EXTRA.
package cn.jpush.android.api;

public final class JPushInterface {
    /** The user tapped a push notification. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** A push message arrived (no notification shown). */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** The push's extras, a JSON object. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private JPushInterface() {
    }
}
