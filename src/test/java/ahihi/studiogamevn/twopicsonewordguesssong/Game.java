/*
 * Steps shared by the test classes. It reads and writes the app's preferences file and keeps the
 * ruby balance in the same MCrypt-encrypted form the app stores. It also advances the main
 * looper's clock for delayed work, starts the next activity from the intent an activity recorded,
 * and finds the dialog currently on screen.
 */
package ahihi.studiogamevn.twopicsonewordguesssong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ahihi.studiogamevn.Hanller.MCrypt;

/** Shared steps of the tests: the app's preferences, its ruby balance and the screen it opened. */
final class Game {
    private Game() {
    }

    static SharedPreferences prefs() {
        // Every key the tests seed or read lives in this one MYSUGGET preferences file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
    }

    static int ruby() throws Exception {
        // The balance is stored as MCrypt text of the decimal number, so 100 is encrypted from the
        // string "100"; decrypt throws if the stored text did not come from encrypt with this key.
        return Integer.parseInt(MCrypt.decrypt("YOUR_AES_KEY", prefs().getString("KEY_LINKDOWMLOAD_ABC_KT", null)));
    }

    static void setRuby(int ruby) throws Exception {
        // The "" + ruby turns the number into the decimal text that ruby parses back.
        prefs().edit().putString("KEY_LINKDOWMLOAD_ABC_KT", MCrypt.encrypt("YOUR_AES_KEY", "" + ruby)).commit();
    }

    static void idle(int seconds) {
        // Runs main-thread work due within the given seconds, such as the result screen that
        // follows an answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Starts the activity that the given one asked for, as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails both when nothing was started and when another screen was started; the message
        // prints the intent, or null.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + intent);
        }
        // Building from the recorded intent keeps its extras, and setup brings the new activity up
        // to resumed.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was already dismissed yields null, so tests can assert that nothing is
        // showing.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
