/*
 * Robolectric tests of the earn-ruby screen. They cover the once-a-day Facebook share reward and
 * the rewarded videos, which pay from Unity Ads or, failing that, from AdMob up to a daily count.
 * They also cover the daily reset of both when the main menu opens on a new day. Every test starts
 * from 100 ruby, so each reward shows as the amount above 100.
 */
package ahihi.studiogamevn.twopicsonewordguesssong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Sharing on Facebook and watching rewarded videos for ruby. */
@RunWith(RobolectricTestRunner.class)
public class EarnRubyTest {

    private static final String NO_VIDEO = "Sorry, there is no video to watch right now, please come back later.";

    @Before
    public void setUp() throws Exception {
        Game.setRuby(100);
    }

    private GetFreeRubyActivity start() {
        return Robolectric.buildActivity(GetFreeRubyActivity.class).setup().get();
    }

    /** Taps share; the share screen covers the app until it answers with the given result. */
    private static void share(ActivityController<GetFreeRubyActivity> screen, int resultCode) {
        // The click must start the share for a result; the request code shows it went through the
        // Facebook ShareDialog.
        Activity activity = screen.get();
        activity.findViewById(R.id.button_sharegame).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ShareDialog.REQUEST_CODE, request.requestCode);
        // Pausing before the result arrives and resuming after it makes the activity's pause and
        // resume run around the result, as they do when the share screen covers the app on a
        // device.
        screen.pause();
        shadowOf(activity).receiveResult(request.intent, resultCode, null);
        screen.resume();
    }

    private static void watch(Activity activity) {
        // Which ad network pays, or whether the no-video dialog appears, depends on which SDK
        // reports a ready video when this is tapped.
        activity.findViewById(R.id.button_reward_unityads).performClick();
    }

    @Test
    public void aCancelledShareGivesNothingAFinishedOneGives100OnceADay() throws Exception {
        ActivityController<GetFreeRubyActivity> screen = Robolectric.buildActivity(GetFreeRubyActivity.class).setup();
        GetFreeRubyActivity activity = screen.get();
        // A cancelled share shows the try-again toast and leaves the balance at 100.
        share(screen, Activity.RESULT_CANCELED);
        assertEquals("You don't have complete share game to your friends. Try Again!", ShadowToast.getTextOfLatestToast());
        assertEquals(100, Game.ruby());

        // A finished share pays 100 (100 to 200) and sets KEY_SHAREGAME, which later taps check;
        // the award dialog is then closed.
        share(screen, Activity.RESULT_OK);
        assertEquals(200, Game.ruby());
        assertTrue(Game.prefs().getBoolean("KEY_SHAREGAME", false));
        assertEquals("Award Ruby", Game.text(Game.dialog(), R.id.tv_dialog_song_title_one));
        Game.dialog().findViewById(R.id.bt_song_dialog_yes_one).performClick();

        // With KEY_SHAREGAME set, the button starts no share and shows the daily-limit dialog, and
        // no further ruby is paid.
        activity.findViewById(R.id.button_sharegame).performClick();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("Share Game daily limit. Please come back tomorrow!", Game.text(Game.dialog(), R.id.tv_dialog_song_content_one));
        assertEquals(200, Game.ruby());
    }

    @Test
    public void offlineSharingAndVideosShowTheInternetDialog() throws Exception {
        GetFreeRubyActivity activity = start();
        // Taking away the active network makes both buttons show the internet dialog instead of
        // starting a share or a video.
        MainMenuTest.offline();
        activity.findViewById(R.id.button_sharegame).performClick();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("Sorry, Please check back your internet!", Game.text(Game.dialog(), R.id.tv_dialog_song_content_one));
        Game.dialog().dismiss();
        watch(activity);
        assertEquals("Sorry, Please check back your internet!", Game.text(Game.dialog(), R.id.tv_dialog_song_content_one));
        assertEquals(100, Game.ruby());
    }

    @Test
    public void aUnityVideoGives20AndCountsTowardTheDailyCapOf50() throws Exception {
        // 49 videos already counted today, so one more reaches the cap of 50.
        Game.prefs().edit().putInt("KEY_LINKADS", 49).commit();
        GetFreeRubyActivity activity = start();
        // Destroying AdMob's rewarded instance leaves Unity as the only ready network, so the
        // first reward comes from Unity: +20 and a count of 50.
        MobileAds.getRewardedVideoAdInstance(activity).destroy(activity);
        watch(activity);
        assertEquals(120, Game.ruby());
        assertEquals(50, Game.prefs().getInt("KEY_LINKADS", -1));
        assertEquals("You have received +20 RUBY for watch video", ShadowToast.getTextOfLatestToast());

        // At 50 the next tap pays nothing and shows the no-video dialog.
        watch(activity);
        assertEquals(NO_VIDEO, Game.text(Game.dialog(), R.id.tv_dialog_song_content_one));
        assertEquals(120, Game.ruby());
    }

    @Test
    public void anAdMobVideoPlaysWhenUnityIsNotReadyAndNeitherReadyShowsTheNoVideoDialog() throws Exception {
        GetFreeRubyActivity activity = start();
        // Setting the UnityAds static ready field to false forces the AdMob path, which still pays
        // 20 and counts 1.
        ReflectionHelpers.setStaticField(UnityAds.class, "ready", false);
        watch(activity);
        assertEquals(120, Game.ruby());
        assertEquals(1, Game.prefs().getInt("KEY_LINKADS", -1));

        // With AdMob destroyed as well, neither network is ready, so the tap pays nothing.
        MobileAds.getRewardedVideoAdInstance(activity).destroy(activity);
        watch(activity);
        assertEquals(NO_VIDEO, Game.text(Game.dialog(), R.id.tv_dialog_song_content_one));
        assertEquals(120, Game.ruby());
    }

    @Test
    public void aNewDayOpensSharingAndVideosAgain() throws Exception {
        // A last login of yesterday, with the share used and 50 videos counted, makes the main
        // menu's start clear KEY_SHAREGAME and reset KEY_LINKADS to 0.
        Game.prefs().edit().putString("KEY_DAYLOGIN", MainMenuTest.daysAgo(1))
                .putBoolean("KEY_SHAREGAME", true).putInt("KEY_LINKADS", 50).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(Game.prefs().getBoolean("KEY_SHAREGAME", true));
        assertEquals(0, Game.prefs().getInt("KEY_LINKADS", -1));
        // Closing the daily-bonus dialog frees the menu so the earn-ruby button can be tapped.
        Game.dialog().findViewById(R.id.bt_dailybonus_received_ruby).performClick();

        main.findViewById(R.id.button_earnruby).performClick();
        Intent earn = shadowOf(main).getNextStartedActivity();
        assertEquals(GetFreeRubyActivity.class.getName(), earn.getComponent().getClassName());
        // The intent the menu recorded is fed to a new earn screen, as Android would; 260 is the
        // 100 start, plus the 60 daily bonus, plus the 100 share reward.
        share(Robolectric.buildActivity(GetFreeRubyActivity.class, earn).setup(), Activity.RESULT_OK);
        assertEquals(260, Game.ruby());
    }
}
