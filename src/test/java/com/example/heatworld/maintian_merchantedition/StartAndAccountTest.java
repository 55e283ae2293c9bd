/*
 * Drives the app's guide, register and login screens under Robolectric against the stub backend
 * that the parent class Jobs keeps in `backend`, and checks both what each screen starts and what
 * rows the backend holds afterwards. The guide test checks three pages, dots that track the page,
 * and two ways into LoginActivity, then shows that a later start skips the guide. The register
 * test reads the verification code straight from the backend, then hands the register screen's
 * result back to the login screen by hand. The login test checks the stored token and that the
 * next LoginActivity forwards to HomeActivity with no input.
 */
package com.example.heatworld.maintian_merchantedition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.heatworld.maintian_merchantedition.activity.login.LoginActivity;
import com.example.heatworld.maintian_merchantedition.activity.login.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Jobs 1-3: the first start with its guide, registering, logging in. */
public class StartAndAccountTest extends Jobs {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same "loginUser" file the login screen writes; the login test reads Login_Or_Not and
     * token from it to prove the login was saved.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("loginUser", Context.MODE_PRIVATE);

    @Test
    public void startShowsGuideOnceThenLogin() {
        // the start again: the backend's reset may have come after the first start's report
        app.onCreate();
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_page_viewpager);
        LinearLayout dots = guide.findViewById(R.id.guide_page_guide_icon);
        View enter = guide.findViewById(R.id.guide_page_exprience);
        // The first page starts with its own dot disabled and the enter button hidden; after
        // moving to page 2 below, dot 0 is enabled and dot 2 disabled, so the disabled dot marks
        // the current page.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        assertFalse(dot(dots, 0).isEnabled());
        assertEquals(View.GONE, enter.getVisibility());
        // The back button reaches LoginActivity from the first page without paging through the
        // guide.
        guide.findViewById(R.id.guide_page_back).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // Index 2 is the last of the 3 pages, the only one that shows the enter button.
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        assertTrue(dot(dots, 0).isEnabled());
        assertFalse(dot(dots, 2).isEnabled());
        enter.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // Build.MODEL shows up in mobileTypes only after the app has reported the device through
        // the stub's home/index/type route.
        until(() -> backend.mobileTypes.contains(Build.MODEL));

        // A second guide start goes straight to login and finishes, so the guide is shown only on
        // the first start.
        GuidePageActivity later = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    @Test
    public void registerFillsLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register).performClick();
        // Register is started for a result; that result is what carries the phone and password
        // back to the login form.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), started.intent.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, started.intent).setup().get();
        type(register, R.id.count, "13900000001");
        register.findViewById(R.id.send_check).performClick();
        // The stub keeps the last code per phone in codes, so the test reads it there instead of
        // from a message.
        until(() -> backend.code("13900000001") != null);
        type(register, R.id.password, "654321");
        type(register, R.id.repassword, "654321");
        type(register, R.id.check, backend.code("13900000001"));
        register.findViewById(R.id.register).performClick();
        until(register::isFinishing);
        // business_register appends its row, so the newest merchant is the last one in the list.
        assertEquals("654321", backend.merchants.get(backend.merchants.size() - 1).get("password"));

        Intent result = shadowOf(register).getResultIntent();
        // Feeds the register screen's result code and intent to the login screen, matched by the
        // intent it started with, as if the register screen had closed.
        shadowOf(login).receiveResult(started.intent, shadowOf(register).getResultCode(), result);
        assertEquals("13900000001", ((EditText) login.findViewById(R.id.phone)).getText().toString());
        assertEquals("654321", ((EditText) login.findViewById(R.id.password)).getText().toString());
    }

    @Test
    public void loginOpensHomeAndNextStartLogsInByItself() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone, PHONE);
        type(login, R.id.password, "123456");
        login.findViewById(R.id.login).performClick();
        until(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("yes", prefs.getString("Login_Or_Not", "not"));
        // The token is compared with row 0, so PHONE must be the first merchant in the backend's
        // data.
        assertEquals(backend.merchants.get(0).get("token"), prefs.getString("token", ""));

        // With Login_Or_Not saved as "yes", a fresh LoginActivity forwards to HomeActivity and
        // finishes on its own.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        assertTrue(next.isFinishing());
    }

    /**
     * Each dot is a LinearLayout whose first child is the view whose enabled state the tests
     * check.
     */
    private static View dot(LinearLayout dots, int i) {
        return ((LinearLayout) dots.getChildAt(i)).getChildAt(0);
    }

    /**
     * Sets the text directly on the EditText with the given id; the cast fails if that view is not
     * an EditText.
     */
    static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
