/*
 * Checks that a balance encrypted with MCrypt decrypts back to the same text under the same key,
 * that plain text or text encrypted under another key throws on decrypt, and that a plain value
 * written by hand into the balance key is ignored, so a fresh game still shows 100.
 */
package ahihi.studiogamevn.twopicsonewordguesssong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ahihi.studiogamevn.Hanller.MCrypt;

/** The ruby balance is stored through MCrypt: a real round trip, and text it did not make is refused. */
@RunWith(RobolectricTestRunner.class)
public class RubyStoreTest {

    @Test
    public void encryptedBalanceRoundTripsAndForeignTextIsRefused() throws Exception {
        String stored = MCrypt.encrypt("YOUR_AES_KEY", "250");
        assertNotEquals("250", stored);
        assertEquals("250", MCrypt.decrypt("YOUR_AES_KEY", stored));
        // Both plain text and text encrypted under another key must throw; reaching fail means one
        // was accepted.
        for (String foreign : new String[]{"250", MCrypt.encrypt("OTHER_KEY", "250")}) {
            try {
                MCrypt.decrypt("YOUR_AES_KEY", foreign);
                fail("decrypted " + foreign);
            } catch (Exception expected) {
            }
        }
    }

    @Test
    public void aBalanceEditedByHandIsNotTaken() {
        // A plain, unencrypted 9999 in the balance key; the game screen still shows 100.
        Game.prefs().edit().putString("KEY_LINKDOWMLOAD_ABC_KT", "9999").commit();
        TwoPicsOneWordSongActivity game = GameTest.open(0);
        assertEquals("100", ((TextView) game.findViewById(R.id.tvdiemso)).getText().toString());
    }
}
