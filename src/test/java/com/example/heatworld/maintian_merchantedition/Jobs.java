package com.example.heatworld.maintian_merchantedition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;

import backend.StubBackend;

import com.example.heatworld.maintian_merchantedition.application.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the backend replacement starts from its data file for each test, and
 * until() lets the main looper deliver what Volley, xUtils and Glide answer.
 */
@RunWith(AppHost.class)
public abstract class Jobs {
    protected static final String PHONE = "13800000000";
    protected StubBackend backend;

    @Before
    public void resetBackend() throws Exception {
        backend = StubBackend.start();
        backend.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    /** The system's media provider: for a targetSdk below 30, startActivity has it scan the camera's file:// output. */
    public static class Media extends ContentProvider {
        static String scanned;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            scanned = arg;
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/8"));
            return out;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Picks a photo as the system would: gallery (2001) or camera (2002), then the crop (2003) returns a bitmap to upload. */
    protected static void photo(Activity a, int button, int choice) {
        int toasts = ShadowToast.shownToastCount();
        a.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(choice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity s = shadowOf(a);
        ShadowActivity.IntentForResult pick = s.getNextStartedActivityForResult();
        boolean gallery = pick.requestCode == 2001;
        Uri uri = Uri.parse("content://media/external/images/media/7");
        s.receiveResult(pick.intent, Activity.RESULT_OK, gallery ? new Intent().setData(uri) : null);
        ShadowActivity.IntentForResult crop = s.getNextStartedActivityForResult();
        assertEquals(2003, crop.requestCode);
        assertEquals(gallery ? uri : Uri.fromFile(new File(Media.scanned)), crop.intent.getData());
        s.receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)));
        s.clearNextStartedActivities();
        until(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    /** Refused camera (125) and storage (126) permissions open neither the camera nor the gallery. */
    protected static void permissionsRefused(Activity a) {
        a.onRequestPermissionsResult(125, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        a.onRequestPermissionsResult(126, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** The camera opened from the photo button and then cancelled: nothing is cropped. */
    protected static void cameraCancelled(Activity a, int button, int camera) {
        ShadowActivity s = shadowOf(a);
        s.clearNextStartedActivities();
        a.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult shot = s.getNextStartedActivityForResult();
        assertEquals(2002, shot.requestCode);
        s.receiveResult(shot.intent, Activity.RESULT_CANCELED, null);
        assertNull(s.getNextStartedActivityForResult());
        s.clearNextStartedActivities();
    }

    /**
     * ButterKnife's clicks are enabled again on the main looper: let that run before the next test.
     * Answers still on their way are cancelled, so that none reaches a screen while the next test starts.
     */
    @After
    public void settle() {
        ((MyApplication) RuntimeEnvironment.getApplication()).getRequestQueue().cancelAll(request -> true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Stores a login as LoginActivity does on success. */
    protected static void loggedIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("loginUser", Context.MODE_PRIVATE).edit()
                .putString("number", PHONE).putString("password", "123456").putString("token", "t")
                .putString("Login_Or_Not", "yes").putString("First_or_not", "yes").commit();
    }
}
