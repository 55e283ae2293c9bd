/*
 * Drives the merchant's management screens under Robolectric: the venue list with its delete and
 * edit, adding a venue, a package's details with edit and delete, and a coach's lessons and
 * profile. Each step catches the intent a screen fired with started and hands it to start, so
 * screens open in the same chain the merchant walks. Rows are built by each list's own adapter, so
 * taps on them reach the app's listeners. Results are checked against the inherited backend lists,
 * which the screens' requests change.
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
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.heatworld.maintian_merchantedition.activity.coachqualification.CoachInformationActivity;
import com.example.heatworld.maintian_merchantedition.activity.examine.ToExamineActivity;
import com.example.heatworld.maintian_merchantedition.activity.morecoach.CoachDetailActivity;
import com.example.heatworld.maintian_merchantedition.activity.morecoach.MoreCoachActivity;
import com.example.heatworld.maintian_merchantedition.activity.morevenues.MoreVenuesActivity;
import com.example.heatworld.maintian_merchantedition.activity.morevenues.VenuePackageDetailsActivity;
import com.example.heatworld.maintian_merchantedition.activity.myvenues.MyVenuesActivity;
import com.example.heatworld.maintian_merchantedition.activity.myvenues.MyVenuesListActivity;
import com.example.heatworld.maintian_merchantedition.activity.releasepackages.ReleaseExistingCoachesActivity;
import com.example.heatworld.maintian_merchantedition.activity.releasepackages.ReleaseVenuesActivity;
import com.example.heatworld.maintian_merchantedition.activity.releasepackages.ReleaseVenuesDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

public class ManageTest extends Jobs {
    /**
     * Used to build intents and, through its shadow, to find the latest pop-up window a screen
     * opened.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup runs create, start and resume, so the returned activity is already showing and has
     * sent its first requests.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call sees the next one; if
     * nothing was started it returns null and getComponent throws.
     */
    private static Intent started(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A list row made by the list's own adapter, with the adapter's listeners. */
    private static View row(Activity a, int list, int i) {
        ListView l = a.findViewById(list);
        // A null convertView makes the adapter inflate a new row on each call, so the row is not
        // one of the ListView's children.
        return l.getAdapter().getView(i, null, l);
    }

    /** Taps the first row of a list screen. */
    private static void pick(Activity a, int list) {
        ((ListView) a.findViewById(list)).performItemClick(row(a, list, 0), 0, 0);
    }

    /**
     * Returns 0 while the list has no adapter yet, so wait conditions can poll a screen whose data
     * has not arrived without throwing.
     */
    private static int count(Activity a, int list) {
        ListView l = a.findViewById(list);
        return l.getAdapter() == null ? 0 : l.getAdapter().getCount();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Taps a view, then runs the looper: ButterKnife ignores the next click until then. */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Fills MyVenuesActivity as the merchant does (category pop-up, gallery photo, fields) except the phone. */
    private void fillVenue(MyVenuesActivity a) {
        tap(a, R.id.management_type_btn);
        until(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        ((ListView) pop.getContentView().findViewById(R.id.chose_kind)).performItemClick(null, 1, 1);
        assertFalse(pop.isShowing());
        permissionsRefused(a);
        photo(a, R.id.post_pic, R.id.coaching_qualification_review_photo);
        type(a, R.id.name, "新场馆");
        type(a, R.id.place_detail, "体育路2号");
        type(a, R.id.people_name, "李四");
    }

    /**
     * Completes the form and expects the screen to finish and open ToExamineActivity, in that
     * order.
     */
    private static void submitVenue(MyVenuesActivity a) {
        type(a, R.id.phone, "13900000000");
        tap(a, R.id.sure);
        until(a::isFinishing);
        started(a, ToExamineActivity.class);
    }

    @Test
    public void myVenuesListDeleteAndEdit() throws InterruptedException {
        // A copy of the first venue with vid 9 and a new name gives the list two rows.
        Map<String, Object> second = new HashMap<>(backend.venues.get(0));
        second.put("vid", "9");
        second.put("vname", "第二场馆");
        backend.venues.add(second);
        loggedIn();
        ActivityController<MyVenuesListActivity> screen = Robolectric.buildActivity(MyVenuesListActivity.class,
                new Intent(app, MyVenuesListActivity.class)).setup();
        MyVenuesListActivity list = screen.get();
        ListView shown = list.findViewById(R.id.venues_list_show);
        until(() -> shown.getCount() == 2);
        // coming back, and after a delete, the list reloads: the list is told its rows are gone
        synchronized (backend) { // the backend answers under its own lock: this holds the reload's answer
            screen.pause().stop().restart().start().resume();
            // Zero here shows the adapter was emptied before the reload's answer, which the held
            // lock keeps back.
            assertEquals(0, shown.getCount());
        }
        // each row's image asks for a layout when it arrives: let them all come first
        until(() -> shown.getChildCount() == 2 && image(shown, 0) && image(shown, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Deletes the first venue, leaving only the second (vid 9).
        row(list, R.id.venues_list_show, 0).findViewById(R.id.delete).performClick();
        // Spins on the backend list itself, since the deletion is seen there before the screen
        // hears of it.
        while (backend.venues.size() != 1) {
            Thread.sleep(10); // the looper does not run: the answer waits
        }
        // Holding the lock again keeps the post-delete reload back, so the toast is seen while the
        // list is still empty.
        synchronized (backend) {
            until(() -> "成功删除!".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(0, shown.getCount());
        }
        // Once released, the reload shows one row: the venue named 第二场馆.
        until(() -> count(list, R.id.venues_list_show) == 1);
        assertEquals("第二场馆", text(row(list, R.id.venues_list_show, 0), R.id.name));

        // Editing the remaining row opens MyVenuesActivity for vid 9.
        row(list, R.id.venues_list_show, 0).findViewById(R.id.edit).performClick();
        MyVenuesActivity venue = start(MyVenuesActivity.class, started(list, MyVenuesActivity.class));
        fillVenue(venue);
        submitVenue(venue);
        // The edit replaces the venue in place: one entry, vid 9 kept, new name and category, and
        // an image key that is among the backend's uploads.
        Map<String, Object> saved = backend.venues.get(0);
        assertEquals(1, backend.venues.size());
        assertEquals("9", saved.get("vid"));
        assertEquals("新场馆", saved.get("vname"));
        assertEquals("羽毛球", saved.get("ucid"));
        assertTrue(backend.uploads.containsKey(saved.get("img")));
    }

    /**
     * True once row i's image view has a drawable.
     */
    private static boolean image(ListView l, int i) {
        return ((ImageView) l.getChildAt(i).findViewById(R.id.img)).getDrawable() != null;
    }

    @Test
    public void addVenueNeedsEveryField() {
        loggedIn();
        MyVenuesListActivity list = start(MyVenuesListActivity.class, new Intent(app, MyVenuesListActivity.class));
        tap(list, R.id.add_new_venues);
        MyVenuesActivity venue = start(MyVenuesActivity.class, started(list, MyVenuesActivity.class));
        fillVenue(venue);
        tap(venue, R.id.sure);
        assertEquals("请补充完整信息!", ShadowToast.getTextOfLatestToast());
        submitVenue(venue);
        assertEquals(2, backend.venues.size());
        assertEquals("13900000000", backend.venues.get(1).get("cphone"));
    }

    @Test
    public void packagesDetailsEditAndDelete() {
        // A details screen destroyed before its answer arrives; the wait below ends when a line is
        // logged under the tag response, after the destroy.
        loggedIn();
        // left before the details arrive: the answer finds the screen destroyed
        Robolectric.buildActivity(VenuePackageDetailsActivity.class,
                new Intent(app, VenuePackageDetailsActivity.class).putExtra("number", "2")).setup().pause().stop().destroy();
        until(() -> !ShadowLog.getLogsForTag("response").isEmpty());
        MoreVenuesActivity more = start(MoreVenuesActivity.class, new Intent(app, MoreVenuesActivity.class));
        until(() -> count(more, R.id.venues_list) == 1);
        pick(more, R.id.venues_list);
        VenuePackageDetailsActivity details = start(VenuePackageDetailsActivity.class,
                started(more, VenuePackageDetailsActivity.class));
        // Two comments come back for the picked package; row 1 is the second comment.
        until(() -> count(details, R.id.comment_list) == 2);
        assertEquals("羽毛球两小时畅打", text(details.getWindow().getDecorView(), R.id.name));
        assertEquals("灯光有点暗", text(row(details, R.id.comment_list, 1), R.id.content));

        // Edit opens the package form; ReleaseTest.detail fills the second page, and the audit
        // entry added first lets the submit be accepted.
        tap(details, R.id.edit);
        ReleaseVenuesActivity edit = start(ReleaseVenuesActivity.class, started(details, ReleaseVenuesActivity.class));
        type(edit, R.id.release_venues_title, "羽毛球三小时畅打");
        type(edit, R.id.release_venues_Nowprices, "59");
        type(edit, R.id.release_venues_original_prices, "90");
        type(edit, R.id.release_venues_longtime, "3");
        photo(edit, R.id.release_venues_UpImage, R.id.release_venues_photo);
        tap(edit, R.id.release_venues_next);
        ReleaseVenuesDetailActivity detail = ReleaseTest.detail(started(edit, ReleaseVenuesDetailActivity.class));
        backend.audits.add(new HashMap<>(Map.of("phone", PHONE, "name", "张三", "status", "1")));
        tap(detail, R.id.release_venues_detail_submit);
        until(detail::isFinishing);
        // The edit replaces the package: one entry, whose tid, vid, name, price and length are
        // checked as one joined string, 2 1 羽毛球三小时畅打 59 3.
        assertEquals(1, backend.packages.size());
        Map<String, Object> plan = backend.packages.get(0);
        assertEquals("2 1 羽毛球三小时畅打 59 3", plan.get("tid") + " " + plan.get("vid") + " " + plan.get("name")
                + " " + plan.get("price") + " " + plan.get("length"));

        // The first delete is cancelled, which closes the pop-up and keeps the package; the second
        // is confirmed and finishes the screen.
        tap(details, R.id.delete);
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.cancel_btn).performClick();
        assertFalse(pop.isShowing());
        tap(details, R.id.delete);
        pop.getContentView().findViewById(R.id.sure_btn).performClick();
        until(details::isFinishing);
        assertTrue(backend.packages.isEmpty());
    }

    @Test
    public void coachesLessonsEditAndDelete() {
        loggedIn();
        // the coach's edit icon before the details have come, and after a refusal, opens nothing;
        // a refused delete says why and stays
        CoachDetailActivity gone;
        synchronized (backend) { // holds the details' answer
            gone = start(CoachDetailActivity.class, new Intent(app, CoachDetailActivity.class).putExtra("aid", "99"));
            tap(gone, R.id.edit_coach);
        }
        until(() -> !ShadowLog.getLogsForTag("response").isEmpty());
        tap(gone, R.id.edit_coach);
        // Null here means neither edit tap started any activity, since each started one would be
        // queued.
        assertNull(shadowOf(gone).getNextStartedActivity());
        tap(gone, R.id.delete);
        until(() -> "教练不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(gone.isFinishing());

        // The coach list shows one coach, whose detail screen lists two lessons and two comments.
        MoreCoachActivity more = start(MoreCoachActivity.class, new Intent(app, MoreCoachActivity.class));
        until(() -> count(more, R.id.coach_list) == 1);
        pick(more, R.id.coach_list);
        CoachDetailActivity coach = start(CoachDetailActivity.class, started(more, CoachDetailActivity.class));
        until(() -> count(coach, R.id.class_list) == 2);
        assertEquals(2, count(coach, R.id.commen_list));
        assertEquals("李教练", text(coach.getWindow().getDecorView(), R.id.coach_name));

        // Editing lesson 0 keeps two lessons and changes the name of the first stored one.
        row(coach, R.id.class_list, 0).findViewById(R.id.edit).performClick();
        ReleaseExistingCoachesActivity lesson = start(ReleaseExistingCoachesActivity.class,
                started(coach, ReleaseExistingCoachesActivity.class));
        type(lesson, R.id.class_name, "羽毛球进阶课");
        type(lesson, R.id.time, "3");
        type(lesson, R.id.price, "200");
        tap(lesson, R.id.commit);
        until(lesson::isFinishing);
        assertEquals(2, backend.lessons.size());
        assertEquals("羽毛球进阶课", backend.lessons.get(0).get("name"));

        // Deleting lesson 1 leaves one lesson, with lid 4.
        row(coach, R.id.class_list, 1).findViewById(R.id.edit).performClick();
        ReleaseExistingCoachesActivity other = start(ReleaseExistingCoachesActivity.class,
                started(coach, ReleaseExistingCoachesActivity.class));
        tap(other, R.id.delete_class);
        until(other::isFinishing);
        assertEquals(1, backend.lessons.size());
        assertEquals("4", backend.lessons.get(0).get("lid"));

        // The coach profile edit: category row 2, both photos and the text fields; the joined
        // check reads aid 3, name 李教练, category 3, experience and introduction.
        tap(coach, R.id.edit_coach);
        CoachInformationActivity info = start(CoachInformationActivity.class, started(coach, CoachInformationActivity.class));
        tap(info, R.id.begood);
        until(() -> shadowOf(app).getLatestPopupWindow() != null);
        ((ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.chose_kind)).performItemClick(null, 2, 2);
        photo(info, R.id.advertisement, R.id.coaching_qualification_review_photo);
        photo(info, R.id.coach_head, R.id.coaching_qualification_review_photo);
        type(info, R.id.experience, "5年");
        type(info, R.id.introduce, "国家二级");
        tap(info, R.id.next);
        until(info::isFinishing);
        assertEquals("编辑成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.coaches.size());
        Map<String, Object> edited = backend.coaches.get(0);
        assertEquals("3 李教练 3 5年 国家二级", edited.get("aid") + " " + edited.get("name") + " " + edited.get("category")
                + " " + edited.get("exp") + " " + edited.get("introduce"));
        assertTrue(backend.uploads.containsKey(edited.get("head")));
        // Deleting the coach finishes the detail screen and empties the backend's coach list.
        tap(coach, R.id.delete);
        until(coach::isFinishing);
        assertTrue(backend.coaches.isEmpty());
    }
}
