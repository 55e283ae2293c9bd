/*
 * Exercises HomeActivity and the screens it opens against StubBackend: the figures and lists it
 * shows, refusal without a login, the version check with its update popup and storage-permission
 * dialogs, the comment and bill web pages, orders, and the settings screen's call and logout.
 * Helpers start home and wait for its data, tap a view and build the Activity from the Intent it
 * started, and check a web page's loaded URL. Started Intents are read with
 * getNextStartedActivity, which takes each off Robolectric's queue, so each read sees the next
 * one.
 */
package com.example.heatworld.maintian_merchantedition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.heatworld.maintian_merchantedition.activity.bill.BillingDetailsActivity;
import com.example.heatworld.maintian_merchantedition.activity.commets.BadCommentActivity;
import com.example.heatworld.maintian_merchantedition.activity.commets.LatestReviewActivity;
import com.example.heatworld.maintian_merchantedition.activity.login.LoginActivity;
import com.example.heatworld.maintian_merchantedition.activity.morecoach.CoachDetailActivity;
import com.example.heatworld.maintian_merchantedition.activity.morevenues.VenuePackageDetailsActivity;
import com.example.heatworld.maintian_merchantedition.activity.order.OrderActivity;
import com.example.heatworld.maintian_merchantedition.activity.set.SetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;

public class HomeTest extends Jobs {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts HomeActivity and waits until the home data has filled both lists. */
    private HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Both lists filling is taken as the sign that home data has arrived.
        until(() -> list(home, R.id.package_information_list).getCount() > 0
                && list(home, R.id.teacher_list).getCount() > 0);
        return home;
    }

    private static ListView list(Activity a, int id) {
        return (ListView) a.findViewById(id);
    }

    private static String text(Activity a, int id) {
        // Searches the whole decor view, so texts anywhere in the window are found.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity from, Class<?> cls) {
        // When nothing was started this is null, and the check fails with a NullPointerException
        // at getComponent rather than an assertion message.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps a view of the home screen and starts the screen it asked for. */
    private static <T extends Activity> T open(HomeActivity home, int id, Class<T> cls) {
        home.findViewById(id).performClick();
        // The Intent is passed on so the new screen gets the extras home put in it.
        return Robolectric.buildActivity(cls, started(home, cls)).setup().get();
    }

    /** Opens a web page screen from home and checks the page it loads. */
    private static Activity page(HomeActivity home, int id, Class<? extends Activity> cls, int web, String path) {
        Activity page = open(home, id, cls);
        // Expected URL: the Business base, then the page path, then the stored phone, e.g. path
        // comment with PHONE.
        assertEquals("https://api.example/home/Business/" + path + "/?phone=" + PHONE,
                shadowOf((WebView) page.findViewById(web)).getLastLoadedUrl());
        return page;
    }

    @Test
    public void homeShowsDataAndOpensDetails() {
        // order 7 falls in last month, whatever today is
        backend.orders.get(1).put("time", LocalDate.now().withDayOfMonth(1).minusDays(1).toString());
        loggedIn();
        HomeActivity home = home();
        ListView packages = list(home, R.id.package_information_list);
        ListView coaches = list(home, R.id.teacher_list);
        assertEquals(1, packages.getCount());
        assertEquals(1, coaches.getCount());
        assertEquals("2017-10-20 10:00", text(packages.getChildAt(0), R.id.time));
        assertEquals("李教练", text(coaches.getChildAt(0), R.id.name));
        assertEquals("4", text(home, R.id.commets));
        assertEquals("2", text(home, R.id.bad_commets));
        assertEquals("3", text(home, R.id.Order));
        assertEquals("156.5", text(home, R.id.Turnover));
        assertEquals("39", text(home, R.id.month));
        assertEquals("78", text(home, R.id.bill));

        // Clicking row 0 sends its record's key as an extra: number for packages, aid for coaches.
        packages.performItemClick(packages.getChildAt(0), 0, 0);
        assertEquals("2", started(home, VenuePackageDetailsActivity.class).getStringExtra("number"));
        coaches.performItemClick(coaches.getChildAt(0), 0, 0);
        assertEquals("3", started(home, CoachDetailActivity.class).getStringExtra("aid"));
    }

    @Test
    public void buttonsRefuseWhenNotLoggedIn() {
        // This test stores no login, so set_btn answers with a toast only.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.set_btn).performClick();
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void newerVersionDownloadsAndInstalls() throws Exception {
        // A version string above the installed one makes home show the update popup.
        backend.version.put("version", "1.1.1.20180101");
        Robolectric.buildActivity(HomeActivity.class).setup();
        until(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertEquals("1.1.1.20180101", text(pop.getContentView(), R.id.new_version));

        pop.getContentView().findViewById(R.id.sure_updata).performClick();
        assertFalse(pop.isShowing());
        // A one-element array lets the lambda keep the Intent it takes off the queue, since a
        // captured local must be effectively final and a second getNextStartedActivity would
        // return nothing.
        Intent[] install = new Intent[1];
        until(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The downloaded file's bytes are read back from the Intent's file path and must be what
        // the backend served.
        assertEquals("APK 1.1.1.20180101", new String(Files.readAllBytes(new File(install[0].getData().getPath()).toPath()), "UTF-8"));
    }

    @Test
    public void storagePermissionDialogs() {
        backend.version.put("version", "1.1.1.20180101");
        // Storage is denied before home starts, overriding the grant every test gets in Jobs.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        until(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.sure_updata).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("存储权限不可用", shadowOf(ask).getTitle().toString());
        assertTrue(pop.isShowing()); // no download before the permission: 更新 stays to be tapped again
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> shadowOf(home).getLastRequestedPermission() != null);
        // 321 is also the request code the answers below are delivered with.
        assertEquals(321, shadowOf(home).getLastRequestedPermission().requestCode);
        // an interrupted request answers with empty arrays: nothing changes
        home.onRequestPermissionsResult(321, new String[0], new int[0]);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == ask && !home.isFinishing());

        // refused for good: the second dialog leads to the app's settings
        home.onRequestPermissionsResult(321, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(settings != ask && settings.isShowing());
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> !settings.isShowing());
        // Settings is opened for a result, so it is read from the for-result queue.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(home).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void versionCancelAndLatest() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        // While the backend's version is not newer, home only toasts and shows no popup.
        until(() -> "当前为最新版".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getLatestPopupWindow());

        backend.version.put("version", "1.1.1.20180101");
        // the tenth start checks again
        app.getSharedPreferences("loginUser", Context.MODE_PRIVATE).edit().putString("Refuse_times", "10").commit();
        Robolectric.buildActivity(HomeActivity.class).setup();
        until(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.cancel_updata).performClick();
        assertFalse(pop.isShowing());
    }

    @Test
    public void commentAndBillPagesLoadTheirUrls() {
        loggedIn();
        HomeActivity home = home();
        Activity latest = page(home, R.id.new_comments, LatestReviewActivity.class, R.id.latest_comments, "comment");
        // Latest and bad comments close on back press; the bills page closes through its own back
        // button.
        latest.onBackPressed();
        assertTrue(latest.isFinishing());
        Activity bad = page(home, R.id.bad_commet, BadCommentActivity.class, R.id.bad_comments, "badcomment");
        bad.onBackPressed();
        assertTrue(bad.isFinishing());
        Activity bills = page(home, R.id.more_bill, BillingDetailsActivity.class, R.id.biils, "account_detail");
        bills.findViewById(R.id.back_btn).performClick();
        assertTrue(bills.isFinishing());
    }

    @Test
    public void orderCountOpensOrders() {
        loggedIn();
        OrderActivity orders = open(home(), R.id.Order, OrderActivity.class);
        orders.findViewById(R.id.back).performClick();
        assertTrue(orders.isFinishing());
    }

    @Test
    public void settingsCallAndLogOut() {
        loggedIn();
        SetActivity set = open(home(), R.id.set_btn, SetActivity.class);
        set.findViewById(R.id.customer_service).performClick();
        // without the permission only the permission request starts
        assertFalse(Intent.ACTION_CALL.equals(shadowOf(set).getNextStartedActivity().getAction()));
        assertNull(shadowOf(set).getNextStartedActivity());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(set).getLastRequestedPermission().requestedPermissions[0]);
        // granting it places the call; later taps call at once
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // 123 is the code this answer is delivered with; a granted result places the call at once.
        set.onRequestPermissionsResult(123, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(set).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:63535355", call.getDataString());
        set.findViewById(R.id.customer_service).performClick();
        // Once granted, a tap calls directly without asking again.
        assertEquals(Intent.ACTION_CALL, shadowOf(set).getNextStartedActivity().getAction());

        set.findViewById(R.id.logout).performClick();
        // Logout leaves Login_Or_Not at something other than "yes"; the exact new value is not
        // checked.
        assertFalse("yes".equals(app.getSharedPreferences("loginUser", Context.MODE_PRIVATE).getString("Login_Or_Not", "")));
        Intent login = started(set, LoginActivity.class);
        // Exactly these two flags: login starts a fresh task with the earlier screens cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        LoginActivity shown = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // After logout, LoginActivity stays up and does not move on by itself.
        assertNull(shadowOf(shown).getNextStartedActivity());
        assertFalse(shown.isFinishing());
    }
}
