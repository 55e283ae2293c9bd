/*
 * Covers releasing a venue package through its two-page form and a lesson for a coach picked from
 * a pop-up, and which row each of the two pop-up adapters marks. Each flow opens ReleaseActivity,
 * taps one button and builds the next screen from the intent it fired; the package's second page
 * is filled by detail, which ManageTest reuses. fill sets EditText fields from alternating id and
 * text pairs. Counts such as packages.size() and lessons.get(2) include the entries the backend
 * already holds.
 */
package com.example.heatworld.maintian_merchantedition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.heatworld.maintian_merchantedition.activity.releasepackages.ReleaseActivity;
import com.example.heatworld.maintian_merchantedition.activity.releasepackages.ReleaseCoachActivity;
import com.example.heatworld.maintian_merchantedition.activity.releasepackages.ReleaseExistingCoachesActivity;
import com.example.heatworld.maintian_merchantedition.activity.releasepackages.ReleaseVenuesActivity;
import com.example.heatworld.maintian_merchantedition.activity.releasepackages.ReleaseVenuesDetailActivity;
import com.example.heatworld.maintian_merchantedition.adapter.pop.PopupWindowAdapter;
import com.example.heatworld.maintian_merchantedition.adapter.releasepackage.ChoseCoachAdapter;
import com.example.heatworld.maintian_merchantedition.bean.ManagementCategoryBean;
import com.example.heatworld.maintian_merchantedition.bean.MoreCoachBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Jobs 11-12: releasing a venue package and a lesson, and the pop-up lists' selected mark. */
public class ReleaseTest extends Jobs {
    /**
     * Used to read the latest pop-up window through its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void releaseVenuePackage() {
        loggedIn();
        ReleaseVenuesActivity form = Robolectric.buildActivity(ReleaseVenuesActivity.class,
                started(ReleaseActivity.class, R.id.release_venues)).setup().get();
        fill(form, R.id.release_venues_Nowprices, "49", R.id.release_venues_original_prices, "80",
                R.id.release_venues_longtime, "2");
        permissionsRefused(form);
        photo(form, R.id.release_venues_UpImage, R.id.release_venues_photo);
        form.findViewById(R.id.release_venues_next).performClick();
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        fill(form, R.id.release_venues_title, "网球畅打");
        form.findViewById(R.id.release_venues_next).performClick();
        assertTrue(form.isFinishing());

        ReleaseVenuesDetailActivity detail = detail(shadowOf(form).getNextStartedActivity());
        // The hours typed in detail, 09 00 and 21 00, are shown as 09-00至21-00.
        assertEquals("09-00至21-00", ((TextView) detail.findViewById(R.id.release_venues_detail_limit_time)).getText().toString());
        // Clearing the service field makes submit refuse with 请检查数据! before anything is sent.
        fill(detail, R.id.release_venues_detail_venueServer, "");
        detail.findViewById(R.id.release_venues_detail_submit).performClick();
        assertEquals("请检查数据!", ShadowToast.getTextOfLatestToast());
        fill(detail, R.id.release_venues_detail_venueServer, "免费停车");
        detail.findViewById(R.id.release_venues_detail_submit).performClick();
        // Without an audit the release is refused, yet the backend already holds one package
        // afterwards.
        until(() -> "请先审核场馆!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.packages.size());

        // once audited (as approve stores it) a second submit from the same screen releases it
        backend.audits.add(new HashMap<>(Map.of("phone", PHONE, "name", "张三", "status", "1")));
        detail.findViewById(R.id.release_venues_detail_submit).performClick();
        until(detail::isFinishing);
        assertEquals("成功发布场馆!", ShadowToast.getTextOfLatestToast());
        // The accepted release is the second package; its image is the first upload key, and its
        // start date 2018-01-01 comes from the 2018, 01, 01 typed in detail.
        assertEquals(2, backend.packages.size());
        Map<String, Object> plan = backend.packages.get(1);
        assertEquals("网球畅打", plan.get("name"));
        assertEquals(backend.uploads.keySet().iterator().next(), plan.get("img"));
        assertEquals("2018-01-01", plan.get("stime"));
        assertEquals("免费停车", plan.get("fuwu"));
        assertEquals("成人", plan.get("tishi")); // 适用人群 goes as info
    }

    @Test
    public void releaseLessonForPickedCoach() {
        ReleaseCoachActivity screen = coachScreen();
        screen.findViewById(R.id.chose_coach).performClick();
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        ListView list = pop.getContentView().findViewById(R.id.coach_list);
        assertEquals(1, list.getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertFalse(pop.isShowing());

        ReleaseExistingCoachesActivity lesson = Robolectric.buildActivity(ReleaseExistingCoachesActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("李教练", ((TextView) lesson.findViewById(R.id.name)).getText().toString());
        fill(lesson, R.id.class_name, "网球私教课", R.id.time, "1");
        // Without a price the commit is refused; with it the lesson is stored as the third entry.
        lesson.findViewById(R.id.commit).performClick();
        assertEquals("请检查数据!", ShadowToast.getTextOfLatestToast());
        fill(lesson, R.id.price, "200");
        lesson.findViewById(R.id.commit).performClick();
        until(lesson::isFinishing);
        // Map equality checks every key, so no extra field may be stored; lid is read back from
        // the entry itself, and only the other five values are fixed here.
        assertEquals(Map.of("lid", backend.lessons.get(2).get("lid"), "yid", "3", "name", "网球私教课", "price", "200",
                "length", "1"), backend.lessons.get(2));
    }

    @Test
    public void noCertifiedCoachToPick() {
        backend.coaches.clear();
        ReleaseCoachActivity screen = coachScreen();
        screen.findViewById(R.id.chose_coach).performClick();
        assertEquals("请先认证教练", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getLatestPopupWindow());
    }

    @Test
    public void popUpListsMarkTheSelectedRow() {
        int on = R.mipmap.changguanjylx_xuanzhong;
        assertEquals(List.of(on, 0), marks(new ChoseCoachAdapter(app,
                new Gson().fromJson("{coach:[{name:甲},{name:乙}]}", MoreCoachBean.class).getCoach()), R.id.status));
        PopupWindowAdapter kinds = new PopupWindowAdapter(app, new Gson().fromJson(
                "{category:[{name:篮球},{name:羽毛球},{name:游泳}]}", ManagementCategoryBean.class).getCategory());
        assertEquals(List.of(on, 0, 0), marks(kinds, R.id.select));
        kinds.setposi(2);
        assertEquals(List.of(0, 0, on), marks(kinds, R.id.select));
    }

    /** Opens the detail form and fills validity, use times, rules, people and service. */
    static ReleaseVenuesDetailActivity detail(Intent intent) {
        ReleaseVenuesDetailActivity detail = Robolectric.buildActivity(ReleaseVenuesDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.release_venues_detail_canUsersTime).performClick();
        fill(detail, R.id.fromyear, "2018", R.id.frommonth, "01", R.id.fromday, "01", R.id.toyear, "2018",
                R.id.tomonth, "12", R.id.today, "31");
        detail.findViewById(R.id.data_sure).performClick();
        detail.findViewById(R.id.release_venues_detail_limit_time).performClick();
        fill(detail, R.id.fromhour, "09", R.id.fromminter, "00", R.id.tohour, "21", R.id.tominter, "00");
        detail.findViewById(R.id.time_sure).performClick();
        fill(detail, R.id.release_venues_detail_time_rules, "提前一天预约", R.id.release_venues_detail_personNum, "2",
                R.id.release_venues_detail_personType, "成人", R.id.release_venues_detail_rulesTip, "过期作废",
                R.id.release_venues_detail_venueServer, "免费停车");
        return detail;
    }

    /**
     * Logs in and opens the coach-release screen from ReleaseActivity's release_coach button.
     */
    private ReleaseCoachActivity coachScreen() {
        loggedIn();
        ReleaseCoachActivity screen = Robolectric.buildActivity(ReleaseCoachActivity.class,
                started(ReleaseActivity.class, R.id.release_coach)).setup().get();
        // coach_index has answered once the screen holds its bean
        until(() -> ReflectionHelpers.getField(screen, "moreCoachBean") != null);
        return screen;
    }

    /**
     * Builds a new from screen, taps the button and returns the intent it fired, or null if it
     * fired none.
     */
    private static Intent started(Class<? extends Activity> from, int button) {
        Activity activity = Robolectric.buildActivity(from).setup().get();
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * For each row, the resource id its mark drawable was made from, or 0 when the image view has
     * no drawable; rows are built with no parent.
     */
    private static List<Integer> marks(BaseAdapter adapter, int id) {
        List<Integer> marks = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Drawable drawable = ((ImageView) adapter.getView(i, null, null).findViewById(id)).getDrawable();
            marks.add(drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId());
        }
        return marks;
    }

    /**
     * Ids sit at even indexes and texts at odd ones; an odd-length argument list throws on the
     * last id.
     */
    private static void fill(Activity activity, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) activity.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }
}
