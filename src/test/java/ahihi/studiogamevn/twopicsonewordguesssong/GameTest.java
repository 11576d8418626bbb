/*
 * Robolectric tests of the game screen. Helpers open a level through the categories screen as the
 * app does, find answer slots and letter buttons by position in four table rows, type a word
 * letter by letter, and buy hints through their yes dialog. The tests then check ruby totals, the
 * progress saved in preferences and which screen follows. With no ruby seeded, the balance starts
 * at 100, so costs and rewards show as differences from that.
 */
package ahihi.studiogamevn.twopicsonewordguesssong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The game screen, opened from the categories screen as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * category is zero-based: 0 taps the first tile, and the game screen is then built from the
     * intent the categories screen recorded.
     */
    static TwoPicsOneWordSongActivity open(int category) {
        CategoriesActivity categories = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        int[] tiles = {R.id.re_ChuDe_1, R.id.re_ChuDe_2, R.id.re_ChuDe_3, R.id.re_ChuDe_4, R.id.re_ChuDe_5};
        categories.findViewById(tiles[category]).performClick();
        return Game.next(categories, TwoPicsOneWordSongActivity.class);
    }

    static View child(TwoPicsOneWordSongActivity game, int row, int i) {
        return ((ViewGroup) game.findViewById(row)).getChildAt(i);
    }

    static String slot(TwoPicsOneWordSongActivity game, int i) {
        // Answer slots are two rows of eight: slots 0 to 7 are in tableRow1 and 8 to 15 in
        // tableRow2, so slot 9 is child 1 of tableRow2.
        return ((TextView) child(game, i < 8 ? R.id.tableRow1 : R.id.tableRow2, i % 8)).getText().toString();
    }

    static Button letter(TwoPicsOneWordSongActivity game, String letter) {
        // The 16 letter buttons are the children of tableRow3 and tableRow4. Only visible ones
        // match, because a used letter's button is hidden; in BUTTERFLY the second T is found in
        // another button after the first is used.
        for (int i = 0; i < 16; i++) {
            Button button = (Button) child(game, i < 8 ? R.id.tableRow3 : R.id.tableRow4, i % 8);
            if (button.getVisibility() == View.VISIBLE && button.getText().toString().equals(letter)) {
                return button;
            }
        }
        // With no visible button for that letter, type then fails with a NullPointerException.
        return null;
    }

    static void type(TwoPicsOneWordSongActivity game, String word) {
        for (char c : word.toCharArray()) {
            // Each character becomes a one-letter string, so words must use the same case as the
            // button labels.
            letter(game, "" + c).performClick();
        }
    }

    static String text(TwoPicsOneWordSongActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    static void confirm(int button) {
        // Fails if no dialog is showing, since Game.dialog returns null then.
        Dialog dialog = Game.dialog();
        dialog.findViewById(button).performClick();
    }

    /** Taps a hint button and says yes to its dialog. */
    static void buy(TwoPicsOneWordSongActivity game, int button) {
        game.findViewById(button).performClick();
        confirm(R.id.bt_song_dialog_yes);
    }

    static boolean interstitialShown(TwoPicsOneWordSongActivity game) {
        // Reads the activity's interstitial field; an ad that is no longer loaded is taken to have
        // been shown.
        return !((InterstitialAd) ReflectionHelpers.getField(game, "interstitial")).isLoaded();
    }

    @Test
    public void rightAnswerGivesRubySavesProgressAndOpensTheWordResult() throws Exception {
        TwoPicsOneWordSongActivity game = open(0);
        assertNotNull(((ImageView) game.findViewById(R.id.imageView_hinhanh1)).getDrawable());
        // Sunflower has 9 letters, so only slot 8 of the second row is used and slot 9 is gone.
        assertEquals(View.GONE, child(game, R.id.tableRow2, 1).getVisibility());
        type(game, "SUNFLOWE");
        letter(game, "R").performClick();
        Game.idle(2);
        // A right answer adds 20 to the starting 100, saves one level done in category 1 and
        // stores the word for the result screen.
        assertEquals(120, Game.ruby());
        assertEquals(1, Game.prefs().getInt("KEY_CS_CHUDE1", 0));
        assertEquals("Sunflower", Game.prefs().getString("KEY_ANWSER", ""));
        Game.next(game, ResultWordActivity.class);
        assertTrue(game.isFinishing());
    }

    @Test
    public void wrongAnswerShowsTheToastAndATappedSlotGivesItsLetterBack() throws Exception {
        TwoPicsOneWordSongActivity game = open(0);
        Button s = letter(game, "S");
        s.performClick();
        assertEquals("S", slot(game, 0));
        // Tapping a filled slot empties it and shows its letter button again.
        child(game, R.id.tableRow1, 0).performClick();
        assertEquals("", slot(game, 0));
        assertEquals(View.VISIBLE, s.getVisibility());

        // SNUFLOWER fills all nine slots in the wrong order, which counts as a wrong answer.
        type(game, "SNUFLOWER");
        Game.idle(2);
        String toast = ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_custum_toast)).getText().toString();
        // The toast must be one of the messages in traloisaiNN, and nothing is saved or started.
        assertTrue(toast, java.util.Arrays.asList(game.traloisaiNN).contains(toast));
        assertEquals(0, Game.prefs().getInt("KEY_CS_CHUDE1", 0));
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void songLevelOpensTheSongResult() throws Exception {
        // Index 2 is a song category; its answer saves the artist under KEY_CASI and leads to the
        // song result screen instead of the word one.
        TwoPicsOneWordSongActivity game = open(2);
        type(game, "JINGLEBELLS");
        Game.idle(2);
        assertEquals("James Lord Pierpont", Game.prefs().getString("KEY_CASI", ""));
        Game.next(game, ResultSongActivity.class);
    }

    @Test
    public void pastTheLastQuestionTheCompletedDialogReturnsToCategories() {
        // 203 of category 1's 204 levels are done, so answering the last and choosing continue
        // (bt_choitiep) reopens the game with the completed-pack dialog, whose button returns to
        // the categories screen.
        Game.prefs().edit().putInt("KEY_CS_CHUDE1", 203).commit();
        TwoPicsOneWordSongActivity game = open(0);
        type(game, game.cauhientai.kitu.replace("_", ""));
        Game.idle(2);
        ResultWordActivity result = Game.next(game, ResultWordActivity.class);
        result.findViewById(R.id.bt_choitiep).performClick();
        game = Game.next(result, TwoPicsOneWordSongActivity.class);
        confirm(R.id.bt_completed_pack);
        Game.next(game, CategoriesActivity.class);
    }

    @Test
    public void letterHintIsChargedWhenPlacedAndKeptForTheLevel() throws Exception {
        TwoPicsOneWordSongActivity game = open(0);
        // After the letter hint is bought, the S tap places nothing and chiso stays 0; the letter
        // goes into the slot tapped next.
        buy(game, R.id.bt_goiy);
        letter(game, "S").performClick();
        assertEquals("", slot(game, 0));
        assertEquals(0, game.chiso);
        // Resetting to 100 isolates the charge for placing the letter: tapping slot 2 puts N there
        // (SUNFLOWER's third letter) and leaves 85, so placing it costs 15.
        Game.setRuby(100);
        child(game, R.id.tableRow1, 2).performClick();
        assertEquals("N", slot(game, 2));
        assertEquals(85, Game.ruby());

        // Reopening the level keeps N in slot 2, disabled so it cannot be taken back, and charges
        // nothing again.
        TwoPicsOneWordSongActivity again = open(0);
        assertEquals("N", slot(again, 2));
        assertFalse(child(again, R.id.tableRow1, 2).isEnabled());
        assertEquals(85, Game.ruby());
    }

    @Test
    public void removeLetterHidesAFillerForFiveRuby() throws Exception {
        TwoPicsOneWordSongActivity game = open(0);
        // Removing a letter costs 5 (100 to 95), leaves 6 entries in arrKyTuSai and hides exactly
        // one button; typing SUNFLOWER still works, so no answer letter was hidden.
        buy(game, R.id.bt_reload);
        assertEquals(95, Game.ruby());
        assertEquals(6, game.arrKyTuSai.size());
        int hidden = 0;
        for (Button button : game.arrBT) {
            hidden += button.getVisibility() == View.INVISIBLE ? 1 : 0;
        }
        assertEquals(1, hidden);
        type(game, "SUNFLOWER");
    }

    @Test
    public void photoWordsStayRevealedUntilTheLevelEnds() throws Exception {
        // 110 is enough for both photo-word hints, which together cost 100 and leave 10.
        Game.setRuby(110);
        TwoPicsOneWordSongActivity game = open(1);
        buy(game, R.id.bt_firstword);
        buy(game, R.id.bt_secondword);
        assertEquals("Butter", text(game, R.id.tv_firstword));
        assertEquals("Fly", text(game, R.id.tv_secondword));
        assertEquals(10, Game.ruby());

        // The bought words still show after the level is reopened; after BUTTERFLY is solved, the
        // next level's first word is blank again.
        TwoPicsOneWordSongActivity again = open(1);
        assertEquals("Butter", text(again, R.id.tv_firstword));
        type(again, "BUTTERFLY");
        Game.idle(2);
        assertEquals("", text(open(1), R.id.tv_firstword));
    }

    @Test
    public void songHintsOpenNumberOfWordsAndArtist() throws Exception {
        TwoPicsOneWordSongActivity game = open(2);
        // Number-of-words and artist together cost 20 (100 to 80); the bought artist button hides,
        // and the test expects no number-of-words button on the first category's screen.
        buy(game, R.id.bt_numword);
        buy(game, R.id.bt_artris);
        assertEquals("2 Word", text(game, R.id.tv_numword_hint));
        assertEquals("Artist: James Lord Pierpont", text(game, R.id.tv_astris_hint));
        assertEquals(View.GONE, game.findViewById(R.id.bt_artris).getVisibility());
        assertEquals(80, Game.ruby());
        assertEquals(View.GONE, open(0).findViewById(R.id.bt_numword).getVisibility());
    }

    @Test
    public void tooFewRubyOpensTheEarnRubyDialog() throws Exception {
        // 40 is too little for the first-word hint: instead of charging, it opens the earn dialog,
        // whose yes starts the earn-ruby screen with the balance untouched.
        Game.setRuby(40);
        TwoPicsOneWordSongActivity game = open(0);
        buy(game, R.id.bt_firstword);
        assertEquals("Earn Free Ruby!", Game.text(Game.dialog(), R.id.tv_dialog_song_title_one));
        confirm(R.id.bt_song_dialog_yes_one);
        Game.next(game, GetFreeRubyActivity.class);
        assertEquals(40, Game.ruby());
    }

    @Test
    public void skipLevelCostsRubyAndIsRefusedOnTheLastQuestion() throws Exception {
        // Skipping costs 120 (250 to 130), records one level done in category 4 and shows the
        // result screen as a right answer would.
        Game.setRuby(250);
        TwoPicsOneWordSongActivity game = open(3);
        buy(game, R.id.bt_skiplevel);
        assertEquals(130, Game.ruby());
        assertEquals(1, Game.prefs().getInt("KEY_CS_CHUDE4", 0));
        Game.next(game, ResultWordActivity.class);

        // With 71 done, category 4 is on its last question, where skipping is refused with a toast
        // and neither ruby nor progress changes.
        Game.prefs().edit().putInt("KEY_CS_CHUDE4", 71).commit();
        game = open(3);
        buy(game, R.id.bt_skiplevel);
        assertEquals("You don't skip this level!", ShadowToast.getTextOfLatestToast());
        assertEquals(130, Game.ruby());
        assertEquals(71, Game.prefs().getInt("KEY_CS_CHUDE4", 0));
    }

    @Test
    public void dailyRewardsPayOncePerThreshold() throws Exception {
        Game.setRuby(100);
        // With 3 and 4 levels seeded and KEY_TOTALLAST at 1, the rewards dialog expects 6 done:
        // past the 5-level target but short of the 10-level one.
        Game.prefs().edit().putInt("KEY_CS_CHUDE1", 3).putInt("KEY_CS_CHUDE2", 4).putInt("KEY_TOTALLAST", 1).commit();
        TwoPicsOneWordSongActivity game = open(0);
        game.findViewById(R.id.button_daillyreward).performClick();
        Dialog rewards = Game.dialog();
        assertEquals("Completed: 6/5", Game.text(rewards, R.id.tv_reward_5cau_chiso));
        assertEquals("In Process: 6/10", Game.text(rewards, R.id.tv_reward_10cau_chiso));
        // The unreached 10-level reward pays nothing; the 5-level one pays 30 once, sets
        // KEY_REWARD1 and hides its tile, so a second tap pays nothing.
        rewards.findViewById(R.id.RelativeLayout_reward_10cau).performClick();
        assertEquals(100, Game.ruby());
        rewards.findViewById(R.id.RelativeLayout_reward_5cau).performClick();
        assertEquals(130, Game.ruby());
        assertTrue(Game.prefs().getBoolean("KEY_REWARD1", false));
        assertEquals(View.GONE, rewards.findViewById(R.id.RelativeLayout_reward_5cau).getVisibility());
        rewards.findViewById(R.id.RelativeLayout_reward_5cau).performClick();
        assertEquals(130, Game.ruby());
    }

    @Test
    public void loginCalendarPaysWhatItShowsOnceADayForTenDays() throws Exception {
        // Each pair is a KEY_SONGAY_ACTIVE day and the amount the login dialog shows and pays for
        // it; every round resets the balance to 100 and marks today as unclaimed.
        int[] days = {1, 2, 4, 6, 9};
        int[] pays = {20, 40, 50, 80, 100};
        for (int i = 0; i < days.length; i++) {
            Game.setRuby(100);
            Game.prefs().edit().putInt("KEY_SONGAY_ACTIVE", days[i]).putBoolean("KEY_ACTIVE_TODAY", false).commit();
            TwoPicsOneWordSongActivity game = open(0);
            game.findViewById(R.id.bt_login_daily).performClick();
            assertEquals("+" + pays[i], Game.text(Game.dialog(), R.id.tv_dialog_song_logindaily_ruby));
            confirm(R.id.bt_song_dialog_yes_one);
            assertEquals(100 + pays[i], Game.ruby());
            // A claim moves the day counter on by one, and a second tap shows a CLOSE button with
            // day 1 ticked and pays nothing more.
            assertEquals(days[i] + 1, Game.prefs().getInt("KEY_SONGAY_ACTIVE", 0));

            game.findViewById(R.id.bt_login_daily).performClick();
            Dialog claimed = Game.dialog();
            assertEquals(" CLOSE ", Game.text(claimed, R.id.bt_song_dialog_yes_one));
            assertEquals(View.VISIBLE, claimed.findViewById(R.id.iv_active_option_check_day1).getVisibility());
            confirm(R.id.bt_song_dialog_yes_one);
            assertEquals(100 + pays[i], Game.ruby());
        }
        // The counter now stands at 10 (9 + 1); even with today unclaimed, the login button is
        // gone, ending the calendar.
        Game.prefs().edit().putBoolean("KEY_ACTIVE_TODAY", false).commit();
        assertEquals(View.GONE, open(0).findViewById(R.id.bt_login_daily).getVisibility());
    }

    /** Taps the middle of a view as a finger does: through the window, at the view's point. */
    static void tap(TwoPicsOneWordSongActivity game, int id) {
        View view = game.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates of the view's centre; dispatching through the decor view reaches
        // whatever view is on top at that point, unlike performClick.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        game.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        game.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The idle second lets the zoom animation finish before the test reads the result.
        Game.idle(1);
    }

    @Test
    public void aPhotoZoomsLargerAndZoomsAgainAfterTheOtherIsZoomedOut() {
        TwoPicsOneWordSongActivity game = open(0);
        ImageView expanded = game.findViewById(R.id.iv_expanded_image);
        View photo = game.findViewById(R.id.imageView_hinhanh1);
        tap(game, R.id.imageView_hinhanh2);
        assertEquals(View.VISIBLE, expanded.getVisibility());
        Drawable second = expanded.getDrawable();
        RectF shown = new RectF(second.getBounds());
        expanded.getImageMatrix().mapRect(shown);
        // The expanded drawable's bounds, mapped through the image matrix, give the size on
        // screen, which must exceed the photo's in both width and height.
        assertTrue(shown.width() > photo.getWidth() && shown.height() > photo.getHeight());

        // Tapping the expanded image hides it; the first photo then zooms, with a drawable
        // different from the second's.
        tap(game, R.id.iv_expanded_image);
        assertEquals(View.INVISIBLE, expanded.getVisibility());
        tap(game, R.id.imageView_hinhanh1);
        assertEquals(View.VISIBLE, expanded.getVisibility());
        assertNotSame(second, expanded.getDrawable());
    }

    @Test
    public void screenshotIsSharedThroughTheFileProviderOncePermitted() {
        TwoPicsOneWordSongActivity game = open(0);
        // Without the storage permission the share button only asks for WRITE_EXTERNAL_STORAGE.
        game.findViewById(R.id.button_facebook).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(game).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(game).getLastRequestedPermission().requestedPermissions[0]);

        // Mounted storage and a granted permission are set first, then the result is delivered
        // directly, so the activity writes the screenshot and sends it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        game.onRequestPermissionsResult(112, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The image must go out as a content URI from the app's FileProvider authority, and
        // imagepath must be set.
        Intent share = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("ahihi.studiogamevn.twopicsonewordguesssong.fileprovider", image.getAuthority());
        assertTrue(game.imagepath.length() > 0);
    }

    @Test
    public void exitDialogReturnsToCategoriesWithAnAdOnEveryFourthExit() {
        // Each round opens the game, confirms Exit Game and returns to categories; KEY_OPEN counts
        // the exits, and only round 4, the fifth exit, shows the interstitial.
        for (int exits = 0; exits < 5; exits++) {
            TwoPicsOneWordSongActivity game = open(0);
            game.onBackPressed();
            assertEquals("Exit Game", Game.text(Game.dialog(), R.id.tv_dialog_song_title));
            confirm(R.id.bt_song_dialog_yes);
            Game.next(game, CategoriesActivity.class);
            assertEquals(exits == 4, interstitialShown(game));
            assertEquals(exits + 1, Game.prefs().getInt("KEY_OPEN", 0));
        }
    }

    @Test
    public void adFollowsEveryFourthLevel() {
        // Five levels of category 1 in order; only level index 3, the fourth answer, is followed
        // by the interstitial.
        String[] answers = {"SUNFLOWER", "RAINBOW", "CUPCAKE", "STARFISH", "FOOTBALL"};
        for (int level = 0; level < answers.length; level++) {
            TwoPicsOneWordSongActivity game = open(0);
            type(game, answers[level]);
            Game.idle(2);
            assertEquals(level == 3, interstitialShown(game));
        }
    }

    @Test
    public void ratingPromptShowsWhenTheTotalIsAMultipleOfEight() {
        // 3 + 4 levels make a total of 7, so no rating prompt appears.
        Game.prefs().edit().putInt("KEY_CS_CHUDE1", 3).putInt("KEY_CS_CHUDE5", 4).commit();
        open(0);
        assertNull(Game.dialog());

        // Raising category 5 to 5 makes the total 8, which shows the prompt; yes sets KEY_KTAPP
        // and opens the store page.
        Game.prefs().edit().putInt("KEY_CS_CHUDE5", 5).commit();
        TwoPicsOneWordSongActivity game = open(0);
        confirm(R.id.bt_song_dialog_yes);
        assertTrue(Game.prefs().getBoolean("KEY_KTAPP", false));
        assertEquals("market://details?id=ahihi.studiogamevn.twopicsonewordguesssong",
                shadowOf(game).getNextStartedActivity().getDataString());
        // The total is still 8, but with KEY_KTAPP set the prompt does not come back.
        open(0);
        assertNull(Game.dialog());
    }

    @Test
    public void rubyCounterOpensTheEarnRubyScreen() {
        TwoPicsOneWordSongActivity game = open(0);
        // The counter shows the starting balance of 100, and tapping it opens the earn-ruby
        // screen.
        assertEquals("100", text(game, R.id.tvdiemso));
        game.findViewById(R.id.tvdiemso).performClick();
        Game.next(game, GetFreeRubyActivity.class);
    }
}
