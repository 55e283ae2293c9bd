/*
 * Runs as a JUnit test under AppHost, so the HTTPS proxy and trust store are set before the app
 * starts. It asks the package manager for the app's launch intent, builds that activity through
 * Robolectric and prints its view tree to standard output.
 */
package host;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does: Robolectric creates the manifest's Application, then this opens
 * the activity the manifest names MAIN/LAUNCHER and prints what its screen shows.
 */
@RunWith(AppHost.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // getLaunchIntentForPackage returns null when no activity is declared MAIN/LAUNCHER, and
        // the next line then throws a NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate and resume and makes the activity visible, so the
        // view tree is complete before it is printed.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("== " + launcher.getSimpleName() + " ==");
        print(activity.findViewById(android.R.id.content), "");
    }

    /**
     * Prints depth-first, one line per view, with two more spaces for each level. A view that is
     * not VISIBLE is skipped along with all its children. For example, a LinearLayout holding a
     * TextView with id title and text Hi prints LinearLayout, then the indented line TextView
     * #title "Hi".
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String state = view.isEnabled() ? "" : " (disabled)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + state);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
