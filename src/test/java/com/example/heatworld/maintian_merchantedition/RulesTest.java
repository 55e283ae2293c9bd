/*
 * Checks the pieces the flows rest on: StringTool's formatting, PermissionTool.downLoad, that
 * Volley's dispatcher threads are not multiplied, how HomeActivity's banner follows connectivity,
 * what happens offline, and the local and server refusals of login and register. network swaps the
 * active network in the shadow ConnectivityManager, broadcasts CONNECTIVITY_ACTION and idles the
 * main looper, so receivers have run before the next assertion. Account data comes from the
 * inherited backend and PHONE.
 */
package com.example.heatworld.maintian_merchantedition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.example.heatworld.maintian_merchantedition.activity.login.LoginActivity;
import com.example.heatworld.maintian_merchantedition.activity.login.RegisterActivity;
import com.example.heatworld.maintian_merchantedition.activity.morecoach.CoachDetailActivity;
import com.example.heatworld.maintian_merchantedition.activity.morecoach.MoreCoachActivity;
import com.example.heatworld.maintian_merchantedition.utils.NetUtil;
import com.example.heatworld.maintian_merchantedition.utils.PermissionTool;
import com.example.heatworld.maintian_merchantedition.utils.StringTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.GregorianCalendar;

/** The rules jobs 1-5 rest on: StringTool, PermissionTool, the shared request queue, the network state, the login and register checks. */
public class RulesTest extends Jobs {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void stringTool() {
        // isNull is true when a later argument is empty or null, as the first two cases show.
        assertTrue(StringTool.isNull("a", ""));
        assertTrue(StringTool.isNull("a", null));
        assertFalse(StringTool.isNull("a", "b"));
        assertEquals("1380000****", StringTool.dimString(PHONE, 4));
        assertEquals("男", StringTool.sexRequire("1"));
        assertEquals("女", StringTool.sexRequire("2"));
        assertEquals("不限", StringTool.sexRequire("3"));
        assertEquals("", StringTool.sexRequire("0"));
        // GregorianCalendar months count from 0, so 9 is October and the date formats as
        // 2017-10-05; the full form has two spaces before the time.
        long time = new GregorianCalendar(2017, 9, 5, 8, 7, 9).getTimeInMillis();
        assertEquals("2017-10-05", StringTool.forMatTimeData(time));
        assertEquals("2017-10-05  08:07:09", StringTool.forMatTime(time));
    }

    @Test
    public void networkStateReachesTheScreenInFront() {
        loggedIn();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        View banner = home.findViewById(R.id.check_net);
        assertEquals(View.GONE, banner.getVisibility());

        network(null);
        assertEquals(-1, NetUtil.getNetWorkState(app));
        assertFalse(home.isNetConnect());
        assertEquals(View.VISIBLE, banner.getVisibility());
        network(ConnectivityManager.TYPE_MOBILE);
        assertEquals(0, NetUtil.getNetWorkState(app));
        assertTrue(home.isNetConnect());
        assertEquals(View.GONE, banner.getVisibility());
        network(ConnectivityManager.TYPE_WIFI);
        assertEquals(1, NetUtil.getNetWorkState(app));
        assertTrue(home.isNetConnect());

        // home opens a coach's detail screen, and the merchant comes back to home
        controller.pause();
        ActivityController<CoachDetailActivity> detail = Robolectric.buildActivity(CoachDetailActivity.class,
                new Intent(app, CoachDetailActivity.class).putExtra("from", "HomeActivity").putExtra("aid", "3")).setup();
        controller.stop();
        until(() -> ((ListView) detail.get().findViewById(R.id.class_list)).getCount() > 0);
        detail.pause();
        controller.restart().resume();
        detail.stop().destroy();
        // Home's list reloads on return, and the next change of network still reaches its banner.
        until(() -> ((ListView) home.findViewById(R.id.package_information_list)).getCount() > 0);
        network(null);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // 退出登录 clears the task: a later change reaches no destroyed screen
        controller.pause().stop().destroy();
        network(ConnectivityManager.TYPE_WIFI);
    }

    @Test
    public void downLoadAsksForStorageOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(new PermissionTool(activity).downLoad());
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertFalse(new PermissionTool(activity).downLoad());
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void requestsShareOneQueue() {
        loggedIn();
        long before = volleyThreads();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        until(() -> ((ListView) controller.get().findViewById(R.id.package_information_list)).getCount() > 0);
        controller.pause().stop().restart().start().resume();
        until(() -> ((ListView) controller.get().findViewById(R.id.package_information_list)).getCount() > 0);
        assertEquals(before, volleyThreads());
    }

    private static long volleyThreads() {
        // Counts live threads that are Volley NetworkDispatcher instances.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher && t.isAlive()).count();
    }

    @Test
    public void offlineStartRefusesTaps() {
        loggedIn();
        network(null);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.check_net).getVisibility());
        home.findViewById(R.id.set_btn).performClick();
        assertEquals("请检查网络...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // leaving and coming back while still offline shows home again
        controller.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, home.findViewById(R.id.check_net).getVisibility());

        // the coach list opened offline loads when the merchant comes back to it
        ActivityController<MoreCoachActivity> coaches = Robolectric.buildActivity(MoreCoachActivity.class).setup();
        assertEquals("请检查网络!", ShadowToast.getTextOfLatestToast());
        coaches.pause().stop().restart().start().resume();
        until(() -> ((ListView) coaches.get().findViewById(R.id.coach_list)).getCount() == 1);
    }

    @Test
    public void loginChecksAndRefusal() {
        backend.merchants.get(0).put("password", "12345");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartAndAccountTest.type(login, R.id.phone, PHONE);
        StartAndAccountTest.type(login, R.id.password, "12345");
        login.findViewById(R.id.login).performClick();
        assertEquals("请检查登陆信息!", ShadowToast.getTextOfLatestToast());
        StartAndAccountTest.type(login, R.id.phone, "");
        StartAndAccountTest.type(login, R.id.password, "123456");
        login.findViewById(R.id.login).performClick();
        assertEquals(2, ShadowToast.shownToastCount());

        StartAndAccountTest.type(login, R.id.phone, PHONE);
        StartAndAccountTest.type(login, R.id.password, "1234567");
        login.findViewById(R.id.login).performClick();
        until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused login leaves the merchant's token empty and opens no screen.
        assertEquals("", backend.merchants.get(0).get("token"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerChecksAndRefusal() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView send = register.findViewById(R.id.send_check);
        StartAndAccountTest.type(register, R.id.count, "1390000000");
        send.performClick();
        assertEquals("请检查账号", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", send.getText().toString());

        StartAndAccountTest.type(register, R.id.count, "13900000001");
        send.performClick();
        until(() -> backend.code("13900000001") != null);
        StartAndAccountTest.type(register, R.id.password, "654321");
        StartAndAccountTest.type(register, R.id.check, "1");
        // The missing repeated password gives the second toast; once it is typed, the wrong code 1
        // is refused by the backend, no merchant is added and the screen stays.
        register.findViewById(R.id.register).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        StartAndAccountTest.type(register, R.id.repassword, "654321");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        register.findViewById(R.id.register).performClick();
        until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.merchants.size());
        assertFalse(register.isFinishing());
    }

    /**
     * A null type means no active network at all; otherwise a connected network of that type.
     */
    private void network(Integer type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
