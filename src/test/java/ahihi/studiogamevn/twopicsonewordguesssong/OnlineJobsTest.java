/*
 * Drives MainActivity, HighScoreActivity and GetFreeRubyActivity under Robolectric against a local
 * HTTP score server, and checks what they show and what they send. The server is started before
 * every test and stopped after it, and Facebook login state is cleared at both points. Each test
 * seeds saved progress through the shared preferences or MyFunctions.CheckUserUI, builds a screen,
 * then calls settle so that background fetches and their posts to the UI finish before any
 * assertion. Uploads are checked by reading them back from the server through MyFunctions.
 */
package ahihi.studiogamevn.twopicsonewordguesssong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.login.widget.LoginButton;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ahihi.studiogamevn.JsonHepler.MyFunctions;
import scoreserver.ScoreServer;

/** The screens that talk to the score server (its stand-in on port 80). */
@RunWith(RobolectricTestRunner.class)
public class OnlineJobsTest {
    /**
     * Store link of the promoted game; the install test checks both the started Intent's data and
     * the saved KEY_LINKAPP against it.
     */
    private static final String PROMOTED = "market://details?id=com.example.musicquiz";
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // A new server for each test; the exact row counts asserted below (four users, then one)
        // assume each start begins with no stored users.
        server = ScoreServer.start(80);
        // With these stubs, clearing the profile and token also calls every registered tracker at
        // once, so no login carries over from an earlier test.
        Profile.setCurrentProfile(null);
        AccessToken.setCurrentAccessToken(null);
    }

    @After
    public void stopServer() {
        // stop(0) closes at once instead of waiting for exchanges still open.
        server.stop(0);
        Profile.setCurrentProfile(null);
        AccessToken.setCurrentAccessToken(null);
    }

    /** Waits until the app's queued AsyncTasks are done, then runs what they posted to the UI. */
    private static void settle() throws Exception {
        // A marker task is queued on the serial executor that AsyncTask.execute uses; it runs one
        // task at a time in order, so the latch opens only after every task queued before it has
        // finished.
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // Fails the test after 10 seconds instead of hanging on a task that never ends.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Then runs the onPostExecute calls and any other messages those tasks posted to the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Writes levels won per category to KEY_CS_CHUDE1, KEY_CS_CHUDE2 and so on; won(3, 0, 1) sets
     * categories 1 to 3 and leaves later keys as they were.
     */
    private static void won(int... perCategory) {
        for (int i = 0; i < perCategory.length; i++) {
            Game.prefs().edit().putInt("KEY_CS_CHUDE" + (i + 1), perCategory[i]).commit();
        }
    }

    @Test
    public void moreGamePanelOpensTheServersGameAndBackShowsThePromo() throws Exception {
        // With some levels won the menu shows the more-game panel; with all zeros below it is
        // GONE.
        won(3, 0, 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        View panel = activity.findViewById(R.id.LinearLayout_button_option_main_moregame);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("Word Puzzle", text(activity.getWindow().getDecorView(), R.id.tv_moregame_name));
        panel.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.wordpuzzle", store.getDataString());
        // While the panel is shown, back keeps the menu open and opens a dialog naming a game;
        // with no panel, back finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("New Game", Game.text(Game.dialog(), R.id.tv_prgame_name));

        won(0, 0, 0);
        MainActivity fresh = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertEquals(View.GONE, fresh.findViewById(R.id.LinearLayout_button_option_main_moregame).getVisibility());
        fresh.onBackPressed();
        assertTrue(fresh.isFinishing());
    }

    @Test
    public void leaderboardsRankByTheirCategoryWithBadgesForTheTopThree() throws Exception {
        String[] names = {"Ann", "Bob", "Cid", "Dan"};
        // Rows are users and columns are categories 1 to 4 (word, song, movie, game, as in the
        // list ids below); the word column 10, 40, 20, 30 must come out as Bob 40, Dan 30, Cid 20,
        // Ann 10.
        int[][] won = {{10, 1, 5, 7}, {40, 3, 6, 1}, {20, 4, 8, 2}, {30, 2, 7, 9}};
        for (int u = 0; u < 4; u++) {
            new MyFunctions(RuntimeEnvironment.getApplication())
                    .CheckUserUI("" + u, names[u], 0, won[u][0], won[u][1], won[u][2], won[u][3]);
        }
        HighScoreActivity activity = Robolectric.buildActivity(HighScoreActivity.class).setup().get();
        int[] lists = {R.id.listView_leaderbroad_word, R.id.listView_leaderbroad_song,
                R.id.listView_leaderbroad_movie, R.id.listView_leaderbroad_game};
        String[] expected = {"Bob 40,Dan 30,Cid 20,Ann 10,", "Cid 4,Bob 3,Dan 2,Ann 1,",
                "Cid 8,Dan 7,Bob 6,Ann 5,", "Dan 9,Ann 7,Cid 2,Bob 1,"};
        int[] badges = {R.drawable.highscore_1st, R.drawable.highscore_2nd, R.drawable.highscore_3th};
        // Board c sits on pager page c + 1; false turns off smooth scrolling, so the page is
        // selected at once.
        for (int c = 0; c < 4; c++) {
            ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(c + 1, false);
            // The test waits after each page change before reading that page's list.
            settle();
            ListView list = activity.findViewById(lists[c]);
            StringBuilder rows = new StringBuilder();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // A null convertView makes the adapter build a fresh row for each position.
                View row = list.getAdapter().getView(i, null, list);
                rows.append(text(row, R.id.textView_name)).append(' ').append(text(row, R.id.textView_diem)).append(',');
                TextView rank = row.findViewById(R.id.textView_stt);
                // The top three ranks show a badge background instead of a number; from the fourth
                // row on, the rank is the 1-based position, here "4".
                if (i < 3) {
                    assertEquals(badges[i], shadowOf(rank.getBackground()).getCreatedFromResId());
                } else {
                    assertEquals("4", rank.getText().toString());
                }
            }
            assertEquals(expected[c], rows.toString());
        }
    }

    @Test
    public void leavingWhileLoadingClosesTheDialogAndAFailedFetchShowsNoEarlierRows() throws Exception {
        new MyFunctions(RuntimeEnvironment.getApplication()).CheckUserUI("0", "Ann", 0, 10, 1, 5, 7);
        // Holds the serial executor busy, so the screen's fetch queued behind it cannot run until
        // hold is released.
        CountDownLatch hold = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        ActivityController<HighScoreActivity> left = Robolectric.buildActivity(HighScoreActivity.class).setup();
        assertTrue(Game.dialog() instanceof ProgressDialog);
        ListView gone = left.get().findViewById(R.id.listView_leaderbroad_word);
        // Destroying the screen while its fetch is still queued must already have closed the
        // dialog, and once the fetch completes the destroyed screen's list must still have no
        // adapter.
        left.pause().stop().destroy();
        hold.countDown();
        assertNull(Game.dialog());
        settle();
        assertNull(gone.getAdapter());

        HighScoreActivity activity = Robolectric.buildActivity(HighScoreActivity.class).setup().get();
        settle();
        // The single user added by CheckUserUI above.
        assertEquals(1, ((ListView) activity.findViewById(R.id.listView_leaderbroad_word)).getAdapter().getCount());
        // With the server gone, the song board's fetch fails; its list then has an adapter with
        // zero rows instead of keeping earlier rows.
        server.stop(0);
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2, false);
        settle();
        assertEquals(0, ((ListView) activity.findViewById(R.id.listView_leaderbroad_song)).getAdapter().getCount());
    }

    @Test
    public void facebookLoginShowsTheAccountAndPostsItToTheServer() throws Exception {
        // Five categories: A shows categories 1 and 2 added (3 + 2 = 5), B to D show categories 3
        // to 5 (4, 1, 6), and Total Level adds all five (16).
        won(3, 2, 4, 1, 6);
        Game.setRuby(250);
        HighScoreActivity activity = Robolectric.buildActivity(HighScoreActivity.class).setup().get();
        settle();
        // The stub button starts ACTION_LOGIN for a result; feeding back RESULT_OK with an id and
        // a name signs in 42/Ann through the registered callback.
        activity.findViewById(R.id.login_button).performClick();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginButton.ACTION_LOGIN, login.intent.getAction());
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK,
                new Intent().putExtra(LoginButton.EXTRA_ID, "42").putExtra(LoginButton.EXTRA_NAME, "Ann"));

        View page = activity.getWindow().getDecorView();
        assertEquals("Name: Ann", text(page, R.id.tv_name));
        assertEquals("Total Level: 16", text(page, R.id.tv_tongsolevel));
        assertEquals("A: 2 Pics 1 Word: 5", text(page, R.id.tv_thanhtich_2hinh1chu));
        assertEquals("B: 2 Pics 1 Song: 4", text(page, R.id.tv_thanhtich_2hinh1baihat));
        assertEquals("C: 2 Pics 1 Movie: 1", text(page, R.id.tv_thanhtich_2hinh1phim));
        assertEquals("D: 2 Pics 1 Game: 6", text(page, R.id.tv_thanhtich_2hinh1game));
        assertEquals("Ruby: 250", text(page, R.id.tv_ruby));
        // The upload to the server happens in the background after login, so wait before reading
        // it back.
        settle();
        // The server holds one record: the Facebook id, the name, the ruby balance as score, and
        // the four totals shown above.
        assertEquals("[{\"id\":\"42\",\"name\":\"Ann\",\"score\":250,\"DeID1\":5,\"DeID2\":4,\"DeID3\":1,\"DeID4\":6}]",
                new MyFunctions(activity).getAllProductsCD1().getJSONArray("sanpham").toString());
    }

    /**
     * Builds the free-ruby screen and waits for its background work, so the install button's
     * visibility is final when read.
     */
    private static ActivityController<GetFreeRubyActivity> earnRuby() throws Exception {
        ActivityController<GetFreeRubyActivity> screen = Robolectric.buildActivity(GetFreeRubyActivity.class).setup();
        settle();
        return screen;
    }

    @Test
    public void installingThePromotedGameGivesRubyOnceBackInTheApp() throws Exception {
        won(2, 2, 1, 0, 1);
        ActivityController<GetFreeRubyActivity> screen = earnRuby();
        View install = screen.get().findViewById(R.id.button_cd_game);
        assertEquals(View.VISIBLE, install.getVisibility());
        install.performClick();
        Intent store = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(PROMOTED, store.getDataString());

        // pause().resume() stands for coming back from the store; with the game not yet installed
        // this only shows the sorry toast and sets no flag.
        screen.pause().resume();
        assertEquals("Sorry, You must completed Install The Game. Try Again!", ShadowToast.getTextOfLatestToast());
        assertFalse(Game.prefs().getBoolean("KEY_INSTALLAPP", false));

        // Registers a launcher activity for the promoted package in Robolectric's package manager,
        // so the app now finds the game when the screen resumes.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName game = new ComponentName("com.example.musicquiz", "com.example.musicquiz.Main");
        shadowOf(pm).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(game, launcher);
        screen.pause().resume();
        Game.idle(2);
        // The reward dialog appears on return and is still there after another return; the ruby
        // balance is checked after its yes button is pressed.
        assertEquals("You have received +100 RUBY for Install Game", Game.text(Game.dialog(), R.id.tv_dialog_song_content_one));
        screen.pause().resume();
        Game.idle(2);
        Game.dialog().findViewById(R.id.bt_song_dialog_yes_one).performClick();
        // 200 is the +100 award on top of the 100 that a fresh game shows in RubyStoreTest.
        assertEquals(200, Game.ruby());
        assertTrue(Game.prefs().getBoolean("KEY_INSTALLAPP", false));
        assertEquals(PROMOTED, Game.prefs().getString("KEY_LINKAPP", null));

        // A further return adds nothing, and a newly built screen hides the install button once
        // the flag is set for the current link.
        screen.pause().resume();
        assertEquals(200, Game.ruby());
        assertEquals(View.GONE, earnRuby().get().findViewById(R.id.button_cd_game).getVisibility());
    }

    @Test
    public void aNewPromotedLinkOffersTheInstallAgain() throws Exception {
        // The flag is true but saved with a different link from the one promoted now, so the
        // install is offered again.
        won(6);
        Game.prefs().edit().putBoolean("KEY_INSTALLAPP", true)
                .putString("KEY_LINKAPP", "market://details?id=com.example.oldgame").commit();
        assertEquals(View.VISIBLE, earnRuby().get().findViewById(R.id.button_cd_game).getVisibility());
    }
}
