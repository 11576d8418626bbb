/*
 * Robolectric tests of the categories screen. They seed per-category level counts in the game's
 * preferences, reach the screen from the main menu or from a finished level, and check the tile
 * labels, the progress bars and which screen each tap starts. The second test also checks that a
 * full category opens a dialog instead of a level.
 */
package ahihi.studiogamevn.twopicsonewordguesssong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The categories screen. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @Test
    public void showsProgressAndATapOpensTheGameOfThatCategory() {
        // Three levels done in category 3 and 150 in category 1 give known counts to read back
        // from the labels and bars.
        Game.prefs().edit().putInt("KEY_CS_CHUDE3", 3).putInt("KEY_CS_CHUDE1", 150).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.button_choinhanh).performClick();
        CategoriesActivity categories = Game.next(main, CategoriesActivity.class);

        assertEquals("Level: 3/120", ((TextView) categories.findViewById(R.id.tv_chiso_Chude_3)).getText().toString());
        assertEquals(3, ((ProgressBar) categories.findViewById(R.id.pro_chude_3)).getProgress());
        ProgressBar word = categories.findViewById(R.id.pro_chude_1);
        assertEquals(150, word.getProgress());
        // Category 1's bar has a maximum of 204, so its 150 shows as part of the way rather than
        // full.
        assertEquals(204, word.getMax());
        categories.findViewById(R.id.re_ChuDe_3).performClick();
        // Tapping the third tile stores the zero-based index 2 under KEY_LCH; with 3 levels done
        // there, the game then opens on Level 4.
        assertEquals(2, Game.prefs().getInt("KEY_LCH", -1));
        TwoPicsOneWordSongActivity game = Game.next(categories, TwoPicsOneWordSongActivity.class);
        assertEquals("Level 4", ((TextView) game.findViewById(R.id.tv_cauhoi)).getText().toString());
        assertTrue(categories.isFinishing());
    }

    @Test
    public void playingTheLastLevelCompletesTheCategoryAndBackReturnsToTheMenu() {
        // 53 of category 2's 54 levels are done, so the level that GameTest.open(1) shows is its
        // last.
        Game.prefs().edit().putInt("KEY_CS_CHUDE2", 53).commit();
        TwoPicsOneWordSongActivity game = GameTest.open(1);
        assertNotNull(((ImageView) game.findViewById(R.id.imageView_hinhanh2)).getDrawable());
        // The current question's characters with the underscores removed are the answer; the two
        // idle seconds let the delayed result screen start.
        GameTest.type(game, game.cauhientai.kitu.replace("_", ""));
        Game.idle(2);
        ResultWordActivity result = Game.next(game, ResultWordActivity.class);
        result.onBackPressed();
        CategoriesActivity categories = Game.next(result, CategoriesActivity.class);

        assertEquals("Level: 54/54", ((TextView) categories.findViewById(R.id.tv_chiso_Chude_2)).getText().toString());
        ProgressBar bar = categories.findViewById(R.id.pro_chude_2);
        assertEquals(bar.getMax(), bar.getProgress());
        categories.findViewById(R.id.re_ChuDe_2).performClick();
        // A finished category starts no activity and only shows the completed-pack dialog, which
        // its button closes.
        assertNull(shadowOf(categories).getNextStartedActivity());
        Dialog completed = Game.dialog();
        completed.findViewById(R.id.bt_completed_pack).performClick();
        assertTrue(!completed.isShowing());

        // Back from the categories screen returns to the main menu and finishes the categories
        // screen.
        categories.onBackPressed();
        Game.next(categories, MainActivity.class);
        assertTrue(categories.isFinishing());
    }
}
