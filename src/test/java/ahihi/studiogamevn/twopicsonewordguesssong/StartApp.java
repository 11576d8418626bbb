/*
 * Starts the score server on port 80, builds MainActivity as a launch would, runs what is queued
 * on the main looper, then prints the window's visible view tree and any dialog showing on top of
 * it.
 */
package ahihi.studiogamevn.twopicsonewordguesssong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import scoreserver.ScoreServer;

/**
 * The start: runs the score server stand-in, launches MainActivity under Robolectric as Android
 * launches it, and prints what the main menu shows. Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ScoreServer.start(80);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what setup posted to the main thread, so the printed tree shows those updates.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getTitle());
        print(activity.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
    }

    /**
     * Depth-first: a view that is not VISIBLE skips its whole subtree, and children are printed
     * two spaces deeper than their parent.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f, the app's own resource package, are looked up;
        // framework ids and generated ids have no entry here, and getResourceEntryName would throw
        // for them.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Views with neither an id nor text print no line, but their children are still visited.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
