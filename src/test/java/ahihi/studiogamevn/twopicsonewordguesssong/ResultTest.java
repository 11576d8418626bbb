/*
 * Solves a level through the GameTest helpers and checks the result screen it leads to: the answer
 * shown, the search each button starts, sharing, continuing and going back. Also checks that, with
 * sound off, each result screen releases its click MediaPlayer when it is destroyed.
 */
package ahihi.studiogamevn.twopicsonewordguesssong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The result screens, reached by solving a level. */
@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    /**
     * Opens the category, types the answer and runs pending work, then expects the game to have
     * started the given result activity.
     */
    private static <T extends Activity> T solve(int category, String answer, Class<T> result) {
        TwoPicsOneWordSongActivity game = GameTest.open(category);
        GameTest.type(game, answer);
        Game.idle(2);
        return Game.next(game, result);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Share starts a chooser; continue starts the game and finishes the result screen; back leads
     * to the categories screen.
     */
    private static void checkShareContinueAndBack(Activity result) {
        result.findViewById(R.id.bt_khoeban).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(result).getNextStartedActivity().getAction());
        result.findViewById(R.id.bt_choitiep).performClick();
        Game.next(result, TwoPicsOneWordSongActivity.class);
        assertTrue(result.isFinishing());
        result.onBackPressed();
        Game.next(result, CategoriesActivity.class);
    }

    @Test
    public void songResultShowsAnswerAndArtistAndSearchesTheSong() {
        ResultSongActivity result = solve(2, "JINGLEBELLS", ResultSongActivity.class);
        assertEquals("Jingle Bells", text(result, R.id.tv_dapancuoicung));
        assertEquals("Artist: James Lord Pierpont", text(result, R.id.tv_casi));
        // The greeting may be any entry of loichucNN, so the test accepts each of them.
        assertTrue(java.util.Arrays.asList(result.loichucNN).contains(text(result, R.id.tvloichuc)));
        result.findViewById(R.id.bt_nghenhac).performClick();
        Intent search = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        // The query is the answer, " mp3 ", then the artist.
        assertEquals("Jingle Bells mp3 James Lord Pierpont", search.getStringExtra(SearchManager.QUERY));
        checkShareContinueAndBack(result);
    }

    @Test
    public void withTheSoundOffLeavingAResultReleasesItsClickSound() {
        // Gives every data source empty media info; otherwise Robolectric's MediaPlayer refuses
        // sources it does not know.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Game.prefs().edit().putBoolean("KEY_ISSOUND", false).commit();
        ActivityController<ResultSongActivity> song = Robolectric.buildActivity(ResultSongActivity.class).setup();
        MediaPlayer click = song.get().soundclick;
        song.pause().stop().destroy();
        // END is the state a player reaches after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(click).getState());
        ActivityController<ResultWordActivity> word = Robolectric.buildActivity(ResultWordActivity.class).setup();
        click = word.get().soundclick;
        word.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(click).getState());
    }

    @Test
    public void wordResultExploresByCategory() {
        ResultWordActivity result = solve(3, "SPACECAT", ResultWordActivity.class);
        assertEquals("Space Cat", text(result, R.id.tv_dapancuoicung));
        // Category 3 labels the button Watch Movie and searches "answer movie "; category 0 below
        // labels it Explore Word and searches "answer wikipedia ", both ending in a space.
        assertEquals("Watch Movie!", text(result, R.id.bt_explore));
        result.findViewById(R.id.bt_explore).performClick();
        assertEquals("Space Cat movie ", shadowOf(result).getNextStartedActivity().getStringExtra(SearchManager.QUERY));
        checkShareContinueAndBack(result);

        result = solve(0, "SUNFLOWER", ResultWordActivity.class);
        assertEquals("Explore Word!", text(result, R.id.bt_explore));
        result.findViewById(R.id.bt_explore).performClick();
        assertEquals("Sunflower wikipedia ", shadowOf(result).getNextStartedActivity().getStringExtra(SearchManager.QUERY));
    }
}
