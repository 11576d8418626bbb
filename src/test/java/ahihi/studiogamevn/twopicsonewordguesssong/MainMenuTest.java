/*
 * Robolectric tests of the main menu. They cover the login-day bookkeeping and daily bonus, the ad
 * consent form, the sound setting, and the play, share and rate buttons. daysAgo and offline also
 * serve the other test classes, to fake an earlier login day and a lost network.
 */
package ahihi.studiogamevn.twopicsonewordguesssong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The main menu. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Formats in dd/MM/yyyy, the form the tests seed and expect under KEY_DAYLOGIN; 0 gives today
     * and 1 yesterday.
     */
    static String daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
    }

    static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a check that reads the active network reports offline.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void firstStartRecordsTheDayAndALaterDayAddsTheBonusOnce() throws Exception {
        // A first start stores today's date, shows no bonus, and stores 0 under KEY_LOAIQUANGCAO
        // without showing a consent form.
        start();
        assertEquals(daysAgo(0), Game.prefs().getString("KEY_DAYLOGIN", null));
        assertNull(Game.dialog());
        assertEquals(0, Game.prefs().getInt("KEY_LOAIQUANGCAO", -1));

        // Yesterday as the last login makes the next start pay 60 (100 to 160) and clear
        // KEY_SHAREGAME, and show the bonus dialog, which its button closes.
        Game.prefs().edit().putString("KEY_DAYLOGIN", daysAgo(1)).putBoolean("KEY_SHAREGAME", true).commit();
        start();
        assertEquals(160, Game.ruby());
        assertFalse(Game.prefs().getBoolean("KEY_SHAREGAME", true));
        Dialog bonus = Game.dialog();
        assertNotNull(bonus);
        bonus.findViewById(R.id.bt_dailybonus_received_ruby).performClick();
        assertFalse(bonus.isShowing());

        // A third start on the same day pays nothing more.
        start();
        assertEquals(160, Game.ruby());
    }

    @Test
    public void inTheEeaTheConsentFormsChoiceIsStoredAndKeptForLaterStarts() {
        // The consent.eea property is set for this test only and cleared in finally, so other
        // tests start without it.
        System.setProperty("consent.eea", "true");
        try {
            start();
            AlertDialog form = (AlertDialog) Game.dialog();
            Button nonPersonalized = form.getButton(AlertDialog.BUTTON_NEGATIVE);
            assertEquals("Non-personalized ads", nonPersonalized.getText().toString());
            // Choosing non-personalized ads stores 1 under KEY_LOAIQUANGCAO; idle(0) runs the work
            // posted by the click, so the form has closed by the next check.
            nonPersonalized.performClick();
            Game.idle(0);
            assertFalse(form.isShowing());
            assertEquals(1, Game.prefs().getInt("KEY_LOAIQUANGCAO", -1));

            // Once a choice is stored, a later start shows no form and keeps the stored 1.
            start();
            assertNull(Game.dialog());
            assertEquals(1, Game.prefs().getInt("KEY_LOAIQUANGCAO", -1));
        } finally {
            System.clearProperty("consent.eea");
        }
    }

    @Test
    public void soundButtonTogglesAndStoresTheSetting() {
        MainActivity activity = start();
        Button sound = activity.findViewById(R.id.button_settingsound);
        sound.performClick();
        assertFalse(Game.prefs().getBoolean("KEY_ISSOUND", true));
        // The check goes by the resource the background was created from: the off drawable after
        // one tap, the on drawable after the second.
        assertEquals(R.drawable.bt_soundoff_retangle, shadowOf(sound.getBackground()).getCreatedFromResId());
        sound.performClick();
        assertTrue(Game.prefs().getBoolean("KEY_ISSOUND", false));
        assertEquals(R.drawable.bt_soundon_retangle, shadowOf(sound.getBackground()).getCreatedFromResId());
    }

    @Test
    public void playOpensTheCategories() {
        MainActivity activity = start();
        activity.findViewById(R.id.button_choinhanh).performClick();
        Game.next(activity, CategoriesActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareOpensATextChooserOnline() {
        MainActivity activity = start();
        activity.findViewById(R.id.button_sharegame).performClick();
        // Online, share wraps a text/plain send in a chooser, and the text ends with the game's
        // store id.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=ahihi.studiogamevn.twopicsonewordguesssong"));
    }

    @Test
    public void shareOfflineShowsTheInternetDialog() {
        MainActivity activity = start();
        offline();
        activity.findViewById(R.id.button_sharegame).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Sorry, Please check back your internet!", Game.text(Game.dialog(), R.id.tv_dialog_song_content_one));
    }

    @Test
    public void rateOpensTheStorePage() {
        MainActivity activity = start();
        activity.findViewById(R.id.button_rating).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=ahihi.studiogamevn.twopicsonewordguesssong", store.getDataString());
        // Rating opens the store page by its market URL and shows a thanks toast.
        assertEquals(" Thanks you so much!", ShadowToast.getTextOfLatestToast());
    }
}
