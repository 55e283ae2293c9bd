/*
 * Drives the venue audit and coach qualification screens under Robolectric with a stored login,
 * filling each form the way a user would. Photo buttons go through Jobs.photo, which uploads a
 * cropped bitmap, text goes in through type(), and a button submits the form. Assertions read the
 * latest toast and the rows StubBackend recorded, flattened by fields() into one space-separated
 * string so a whole row compares at once. Coach data spans two screens: the first checks its
 * fields and passes them on in the Intent that starts the second, and the second sends the
 * combined row.
 */
package com.example.heatworld.maintian_merchantedition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.heatworld.maintian_merchantedition.activity.coachqualification.CoachInformationActivity;
import com.example.heatworld.maintian_merchantedition.activity.coachqualification.CoachingQualificationReviewActivity;
import com.example.heatworld.maintian_merchantedition.activity.examine.ToExamineActivity;
import com.example.heatworld.maintian_merchantedition.activity.venuequlification.VenueAuditActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.Set;

public class CertificationTest extends Jobs {
    /**
     * Every test here starts logged in, since home's buttons refuse with a toast otherwise (see
     * HomeTest.buttonsRefuseWhenNotLoggedIn).
     */
    @Before
    public void login() {
        loggedIn();
    }

    @Test
    public void venueCertification() {
        Activity a = audit();
        permissionsRefused(a);
        cameraCancelled(a, R.id.upload_id_btn, R.id.venue_eudit_cammer);
        photo(a, R.id.upload_id_btn, R.id.venue_eudit_photo);
        photo(a, R.id.venue_audit_license_submit, R.id.venue_eudit_cammer);
        type(a, R.id.venue_audit_boosName, "张三", R.id.venue_audit_boosIdCard, "110101",
                R.id.venue_audit_license_name, "阳光体育", R.id.venue_audit_license_registerNum, "9111",
                R.id.venue_audit_license_addr, "朝阳区");
        // Tapped before submitting; with it, the stored time field is expected to read 固定有效期
        // rather than a typed date.
        a.findViewById(R.id.shorts).performClick();
        a.findViewById(R.id.venue_charter_holder_license_next).performClick();
        // The submission answers later; the screen finishing is what the test waits for before
        // reading the success toast.
        until(a::isFinishing);
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        Map<String, Object> row = backend.audits.get(0);
        // fields() joins the chosen keys in order; status 1 marks this form, against 2 for the
        // enterprise licence form in the next test.
        assertEquals(PHONE + " 张三 110101 1 阳光体育 9111 朝阳区 固定有效期",
                fields(row, "phone", "lawer", "passcode", "status", "name", "code", "area", "time"));
        // Set.of throws on equal elements, so this also fails if img and picture name the same
        // upload; equality then requires the backend to hold exactly these two uploads.
        assertEquals(backend.uploads.keySet(), Set.of(row.get("img"), row.get("picture")));
        // with the audit on file, the first tap on a freshly opened home opens ToExamineActivity
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Reads HomeActivity's private status field by reflection and waits for it to leave 77 as
        // well as for the package list to fill, so the tap below is handled once the audit state
        // has arrived.
        until(() -> (int) ReflectionHelpers.getField(home, "status") != 77
                && ((ListView) home.findViewById(R.id.package_information_list)).getCount() > 0);
        home.findViewById(R.id.venuecertification_btn).performClick();
        assertEquals(ToExamineActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void venueAuditNeedsIdPhotoAndSendsTheEnterpriseLicence() {
        Activity a = audit();
        a.findViewById(R.id.venue_charter_holder_license_next).performClick();
        assertEquals("请上传法人身份证照！", ShadowToast.getTextOfLatestToast());
        // charter_btn switches to the enterprise licence form: its holder shows and the business
        // licence holder hides.
        a.findViewById(R.id.charter_btn).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.charter_holder).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.business_license_holder).getVisibility());
        photo(a, R.id.upload_id_btn, R.id.venue_eudit_photo);
        a.findViewById(R.id.venue_charter_holder_license_next).performClick();
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast()); // no licence photo yet
        photo(a, R.id.venue_charter_holder_license_submit, R.id.venue_eudit_photo);
        // Photo uploads alone create no audit row; only the submit does.
        assertTrue(backend.audits.isEmpty());
        type(a, R.id.venue_charter_holder_license_name, "阳光公司", R.id.venue_charter_holder_license_num, "9122",
                R.id.venue_charter_holder_license_addr, "海淀区", R.id.venue_charter_holder_license_data, "2027-12-31");
        a.findViewById(R.id.venue_charter_holder_license_next).performClick();
        until(() -> !backend.audits.isEmpty());
        Map<String, Object> row = backend.audits.get(0);
        // Here the typed date 2027-12-31 is stored as time and status is 2.
        assertEquals("2 阳光公司 9122 海淀区 2027-12-31", fields(row, "status", "name", "code", "area", "time"));
    }

    @Test
    public void coachQualification() {
        Activity q = Robolectric.buildActivity(CoachingQualificationReviewActivity.class).setup().get();
        permissionsRefused(q);
        cameraCancelled(q, R.id.coaching_qualification_review_teacher_IdCard_submit, R.id.coaching_qualification_review_cammer);
        photo(q, R.id.coaching_qualification_review_teacher_IdCard_submit, R.id.coaching_qualification_review_photo);
        photo(q, R.id.coaching_qualification_review_teacher_jiaolian_submit, R.id.coaching_qualification_review_cammer);
        type(q, R.id.name, "王教练", R.id.id, "110102", R.id.certificate_name, "游泳教练证");
        q.findViewById(R.id.next).performClick();
        // certificate_number is still empty, so the screen refuses and starts nothing.
        assertEquals("请检查数据的完整性!", ShadowToast.getTextOfLatestToast());
        type(q, R.id.certificate_number, "JL2017");
        q.findViewById(R.id.shorts).performClick();
        q.findViewById(R.id.next).performClick();
        // The Intent is passed on unchanged below, so what the first screen collected reaches the
        // second.
        Intent next = shadowOf(q).getNextStartedActivity();
        assertEquals(CoachInformationActivity.class.getName(), next.getComponent().getClassName());

        Activity c = Robolectric.buildActivity(CoachInformationActivity.class, next).setup().get();
        c.findViewById(R.id.begood).performClick();
        // The category list opens in a popup window that appears later, hence the wait; position 2
        // gives the label 游泳 and category 3 in the row.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.chose_kind)).performItemClick(null, 2, 2);
        assertEquals("游泳", ((TextView) c.findViewById(R.id.begood)).getText().toString());
        permissionsRefused(c);
        cameraCancelled(c, R.id.advertisement, R.id.coaching_qualification_review_cammer);
        photo(c, R.id.advertisement, R.id.coaching_qualification_review_photo);
        photo(c, R.id.coach_head, R.id.coaching_qualification_review_cammer);
        type(c, R.id.experience, "3年", R.id.introduce, "一级运动员");
        c.findViewById(R.id.next).performClick();
        // Waiting for two rows means the new one, read at index 1, has arrived.
        until(() -> backend.coaches.size() == 2);
        Map<String, Object> coach = backend.coaches.get(1);
        assertEquals(PHONE + " 王教练 110102 游泳教练证 JL2017 1 3 3年 一级运动员", fields(coach,
                "phone", "name", "passcode", "ctname", "ctcode", "time", "category", "exp", "introduce"));
        // All four images, two from each screen, must be exactly the uploads the backend holds.
        assertEquals(backend.uploads.keySet(), Set.of(coach.get("idimg"), coach.get("picture"), coach.get("img"), coach.get("head")));
        until(c::isFinishing);
    }

    @Test
    public void coachFormsRefuseIncompleteData() {
        Activity q = Robolectric.buildActivity(CoachingQualificationReviewActivity.class).setup().get();
        // All four text fields are filled but no photo is uploaded, and that alone still blocks
        // the next screen.
        type(q, R.id.name, "1", R.id.id, "1", R.id.certificate_name, "1", R.id.certificate_number, "1");
        q.findViewById(R.id.next).performClick();
        assertEquals("请检查数据的完整性!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(q).getNextStartedActivity());
        // Built without the first screen's Intent, so it has none of that data; next toasts and
        // the screen stays open.
        Activity c = Robolectric.buildActivity(CoachInformationActivity.class).setup().get();
        c.findViewById(R.id.next).performClick();
        assertEquals("请补充完整数据!", ShadowToast.getTextOfLatestToast());
        assertFalse(c.isFinishing());
    }

    /** Opens VenueAuditActivity from home's certification button while no audit is on file. */
    private Activity audit() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The tap is made only after home data has loaded, signalled by a filled package list,
        // since the screen it opens depends on that data.
        until(() -> ((ListView) home.findViewById(R.id.package_information_list)).getCount() > 0);
        home.findViewById(R.id.venuecertification_btn).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(VenueAuditActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VenueAuditActivity.class, intent).setup().get();
    }

    /**
     * Takes alternating view ids and strings, e.g. (id1, "a", id2, "b") sets two EditTexts; an odd
     * count throws at the missing text, and a wrong type fails the cast.
     */
    private static void type(Activity a, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) a.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    /**
     * Missing keys show as "null", since StringBuilder appends a null Object that way; e.g. keys
     * status and name on the enterprise row give "2 阳光公司".
     */
    private static String fields(Map<String, Object> row, String... keys) {
        StringBuilder s = new StringBuilder();
        for (String k : keys) {
            // The space is skipped while nothing has been written, so an empty first value also
            // drops the space before the second.
            s.append(s.length() > 0 ? " " : "").append(row.get(k));
        }
        return s.toString();
    }
}
