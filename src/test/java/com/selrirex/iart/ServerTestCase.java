package com.selrirex.iart;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrirex.iart.config.Constants;
import com.selrirex.iart.model.bean.UserBean;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.utils.SPUtils;
import com.yolanda.nohttp.NoHttp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a test against the server stand-in, started afresh on a free loopback port for each test.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class ServerTestCase {
    protected StubServer server;

    @Before
    public void startServer() throws ReflectiveOperationException {
        // Screens of earlier tests stay subscribed to the app's EventBus: each test gets a fresh one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = StubServer.start(0);
        UserInfo.userId = null;
        UserInfo.token = null;
        Constants.SERVICE_LOCAL = server.baseUrl();
        Constants.city_id = "822";
        Constants.provice_id = "11";
        System.setProperty("iart.server", server.baseUrl());
        System.setProperty("iart.upload.url", server.baseUrl() + "upload");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Acts as the seeded user (stubs/server/data/account.json) already logged in, as the app
     * keeps a login: the static UserInfo the screens read and the stored "user_info".
     */
    protected void loginAs(String userId) {
        UserInfo.userId = userId;
        UserInfo.token = server.store().find("tokens", "user_id", userId).getString("token");
        UserInfo.type = server.store().find("users", "user_id", userId).getString("type");
        UserBean bean = new UserBean();
        bean.setUser_id(userId);
        bean.setToken(UserInfo.token);
        bean.setType(UserInfo.type);
        SPUtils.saveObject(RuntimeEnvironment.getApplication(), "user_info", bean);
    }

    /** Lets every request finish and its callbacks run on the main thread. */
    protected static void settle() {
        try {
            for (int i = 0; i < 20; i++) {
                NoHttp.awaitIdle(10000);
                shadowOf(Looper.getMainLooper()).idle();
                if (NoHttp.awaitIdle(0)) {
                    shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
                    if (NoHttp.awaitIdle(0)) {
                        return;
                    }
                }
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets the app's one-tap-a-second guard (CommonUtil.isFastClick) pass the next tap, as a pause would. */
    protected static void aSecondLater() {
        try {
            java.lang.reflect.Field last = com.selrirex.iart.utils.CommonUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the "查看更多" row of a pulling list (XListView), as a user pulling up would, and waits. */
    protected static void tapLoadMore(android.widget.ListView list) {
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        ((View) findView(footer, TextView.class, "查看更多").getParent()).performClick();
        settle();
    }

    /** The first view under root (depth first) of the type, with the text if given; null if none. */
    protected static <T extends View> T findView(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || (root instanceof TextView
                && text.equals(((TextView) root).getText().toString())))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findView(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
