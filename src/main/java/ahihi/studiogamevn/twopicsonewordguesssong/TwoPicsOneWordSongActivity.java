/*
 * Runs one level of a picture word puzzle: two asset pictures are shown and the player fills
 * answer slots by tapping letter buttons. LoadCauHoi fetches the question list for the category in
 * loaicauhoi, and HienThi and TaoDapAnNgauNhien build the board. EventButton and EventTextview
 * move letters between buttons and slots, and XyLyKetQua checks the word once every slot is
 * filled. Progress, the encrypted ruby balance, bought hints and the daily rewards all live in the
 * "MYSUGGET" preferences, with per-category keys ending CD1 to CD5. Paid hints (letter, remove
 * letter, photo words, word count, artist, skip) each open a confirm dialog and charge score only
 * on confirmation.
 */
package ahihi.studiogamevn.twopicsonewordguesssong;

import ahihi.studiogamevn.Hanller.MCrypt;
import ahihi.studiogamevn.Hanller.TextViewAndButton;
import ahihi.studiogamevn.datahelper.CauHoi;
import ahihi.studiogamevn.datahelper.QuanlyCauHoi;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TwoPicsOneWordSongActivity extends AppCompatActivity {

    /**
     * Panels of the daily reward dialog. They are reassigned each time openDialog_DailyReward
     * builds the dialog, so SetDailyReward may only run after that assignment.
     */
    RelativeLayout re_5cau, re_10cau, re_20cau;

    /**
     * Question on screen, set by HienThi. Its kitu holds the answer letters joined by "_", and
     * soluongkitu is the number of answer slots used.
     */
    CauHoi cauhientai;
    List<CauHoi> ds_cauhoi;
    /**
     * tbr1 and tbr2 hold the answer slots as TextViews; tbr3 and tbr4 hold the letter Buttons.
     * getAllTextViewAndButton casts the children of each row to those types.
     */
    TableRow tbr1, tbr2, tbr3, tbr4;
    Button bt_removekitusai, bt_chiase, bt_quaylai, bt_goiy, bt_rewarddaily, bt_numword, bt_artist, bt_skiplevel, bt_word1, bt_word2, bt_login_daily;
    TextView tv_cauhoi, tv_score, tv_word1, tv_word2, tv_numword, tv_artist;
    TextView tv_5cau, tv_10cau, tv_20cau, tv_dialog_song_logindaily_ruby;
    ImageView ivhinh1, ivhinh2, ivhinh_expand;
    /**
     * Slots and letter buttons in row order. The position of a button in arrBT is the position of
     * its letter in arrTaoKiTuButonRanDom.
     */
    ArrayList<TextView> arrTV;
    ArrayList<Button> arrBT;
    /**
     * Passed to QuanlyCauHoi.createDataBase on every LoadCauHoi.
     */
    int version = 1;
    /**
     * Ruby balance. The 100 here only lasts until Load_RubyTuBoNho replaces it with the stored
     * value. Every spending path reloads it before checking the price.
     */
    int score = 100;
    /**
     * The first arr.length entries are the answer letters and the rest are random filler, 16 in
     * all. SetTextButton reads all 16 shuffled entries, so at least 16 letter buttons are needed.
     */
    String[] arrTaoThemKiTuDapAn = new String[16];
    String[] arrTaoKiTuButonRanDom = new String[16];
    /**
     * One entry per visible answer slot, in slot order, built by ShowTextView. Each entry links a
     * slot to the button whose letter fills it, so the button can be shown again when the slot is
     * cleared.
     */
    ArrayList<TextViewAndButton> arrTandB = new ArrayList<>();
    String[] arrdapan;
    /**
     * arrKyTuSai holds the filler letters that RemoveButtonPress can still hide. arrKyTuDung holds
     * the correct letter of each slot, which the hint reads by slot index.
     */
    ArrayList<String> arrKyTuSai = new ArrayList<>();
    ArrayList<String> arrKyTuDung = new ArrayList<>();
    /**
     * index is the position of the current question in the category list, so the level shown is
     * index + 1. chiso counts filled slots, and the answer is checked when it reaches soluongkitu.
     */
    int index = 0;
    int chiso = 0;

    /**
     * True after the hint purchase is confirmed and until a slot is tapped or another action
     * resets it. While true, letter button taps are ignored and a tapped slot gets its correct
     * letter.
     */
    Boolean isSuggest = false;
    Boolean issound = true;

    /**
     * Category 0 to 3 selects the CD1 to CD4 keys. Any other value selects CD5.
     */
    int loaicauhoi = 0;
    /**
     * Saved question positions of the five categories. Their sum is tongsocaudachoi.
     */
    int index_chude1 = 0;
    int index_chude2 = 0;
    int index_chude3 = 0;
    int index_chude4 = 0;
    int index_chude5 = 0;

    /**
     * slopen counts confirmed exits and makes every fourth exit show an ad. ktapp becomes true
     * once the rating prompt is accepted, which stops KTApp from asking again.
     */
    int slopen = 0;
    Boolean ktapp = false;

    /**
     * Whether the word for the first or second photo is revealed for the current question of this
     * category. Solving or skipping resets both to false in storage.
     */
    Boolean word1 = false;
    Boolean word2 = false;

    MediaPlayer soundclick;
    MediaPlayer soundloss;
    MediaPlayer soundbtclick;
    MediaPlayer soundwin;
    MediaPlayer sound_bonus, sound_pics;
    /**
     * One entry per answer slot: " " for a slot not hinted, otherwise the hinted letter. It is
     * stored joined by "_" so hinted slots survive leaving the level.
     */
    String[] arrSaveSuggest;
    Animation animhoatHinh,
            anim_completed_tb,
            anim_completed_xoay,
            anim_daily_login;

    /**
     * Short delay after a correct answer, before the result screen opens.
     */
    CountDownTimer checkgio;

    /**
     * tongsocaudachoi is the number of questions solved over all categories. tongsolast is read
     * from KEY_TOTALLAST, and the difference between them is the progress toward the 5, 10 and 20
     * puzzle rewards.
     */
    int tongsocaudachoi = 0, tongsolast = 0;

    /**
     * Whether each of the three daily puzzle rewards has been claimed.
     */
    Boolean rewarddaily1 = false, rewarddaily2 = false, rewarddaily3 = false;

    /**
     * Bought word-count hint for the current category, stored per category.
     */
    Boolean numword = false;

    /**
     * Bought artist hint. It is stored only under KEY_ARTIST_CD3 and offered only when loaicauhoi
     * is 2.
     */
    Boolean artist = false;

    /**
     * Blocks a second login reward claim while true.
     */
    Boolean active_today = false;

    /**
     * Number of login rewards claimed so far. It selects the reward amount and which of the ten
     * day cells is highlighted.
     */
    int songay_active = 0;

    /**
     * Day cells and check marks of the login dialog, assigned in LoadLoginDailyRuby before
     * LoadDailyActiveBG uses them.
     */
    LinearLayout li_active_day1, li_active_day2, li_active_day3, li_active_day4, li_active_day5, li_active_day6, li_active_day7, li_active_day8, li_active_day9, li_active_day10;
    ImageView iv_day1, iv_day2, iv_day3, iv_day4, iv_day5, iv_day6, iv_day7, iv_day8, iv_day9, iv_day10;

    private InterstitialAd interstitial;
    private AdView adview_2pics1word_songquiz_twopics;

    /**
     * Request code matched in onRequestPermissionsResult so that sharing only continues after this
     * request.
     */
    private final static int REQUEST_WRITE_STORAGE = 112;

    /**
     * Parallel to IconNN: one random index picks both the wrong-answer message and its icon. Both
     * have four entries, matching the 0..3 range of min and maxi.
     */
    String[] traloisaiNN = {
            "Sorry, your answer was incorrect.",
            "Your answer is wrong.",
            "You're wrong, you should use the Hint method!",
            "You can't solve it? Need some help? Get the Asks Facebook."
    };

    int[] IconNN = {
            R.drawable.e_1,
            R.drawable.e_2,
            R.drawable.e_3,
            R.drawable.e_4
    };

    /**
     * Inclusive bounds for the random pick: min + (int)(random * (maxi - min + 1)) gives 0, 1, 2
     * or 3.
     */
    int min = 0;
    int maxi = 3;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The full-screen flag is set before setContentView so the layout is measured without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The layout is picked from the exact pixel size. For example, 480x800 and 320x480 get the
        // 480_800 layout, 720x1280 gets the 720_1280 layout, and any other width such as 1080
        // falls to the default layout.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        if(width == 320 && height > 400 && height < 500) {
            setContentView(R.layout.activity_two_pics_one_word_song_480_800);
        }else if(width == 480 && height  >= 700 && height < 900) {
            setContentView(R.layout.activity_two_pics_one_word_song_480_800);
        }else if(width == 540 || width == 640){
            setContentView(R.layout.activity_two_pics_one_word_song_720_1280);
        }else if(width == 720 || width == 768){
            setContentView(R.layout.activity_two_pics_one_word_song_720_1280);
        }else{
            setContentView(R.layout.activity_two_pics_one_word_song);
        }
        // The theme's action bar is hidden so the game layout fills the screen.
        getSupportActionBar().hide();

        // Unity Ads is started here with a listener whose callbacks do nothing. Its ads are only a
        // fallback for when the AdMob interstitial is not loaded.
        UnityAds.initialize(this, UNITY_ID, unityAdsListener_song);
        UnityAds.setListener(unityAdsListener_song);

        // View lookups must come first, because every later step reads these fields.
        InitLayoutTwoPics();

        // Restores shared state. loaiquangcao picks which kind of ad request LoadBannerAds and
        // ShowFullScreenAds build.
        SharedPreferences save = getSharedPreferences("MYSUGGET", MODE_PRIVATE);
        issound = save.getBoolean("KEY_ISSOUND", true);
        loaicauhoi = save.getInt("KEY_LCH", 0);
        slopen = save.getInt("KEY_OPEN", 0);
        ktapp = save.getBoolean("KEY_KTAPP", false);
        tongsolast = save.getInt("KEY_TOTALLAST", 0);
        rewarddaily1 = save.getBoolean("KEY_REWARD1", false);
        rewarddaily2 = save.getBoolean("KEY_REWARD2", false);
        rewarddaily3 = save.getBoolean("KEY_REWARD3", false);

        artist = save.getBoolean("KEY_ARTIST_CD3", false);

        active_today = save.getBoolean("KEY_ACTIVE_TODAY", false);
        songay_active = save.getInt("KEY_SONGAY_ACTIVE", 0);

        loaiquangcao = save.getInt("KEY_LOAIQUANGCAO", 0);

        // The bought hint flags are read from the key set of the current category, e.g. loaicauhoi
        // 2 reads KEY_WORD1_CD3.
        if (loaicauhoi == 0) {
            word1 = save.getBoolean("KEY_WORD1_CD1", false);
            word2 = save.getBoolean("KEY_WORD2_CD1", false);
            numword = save.getBoolean("KEY_NUMWORD_CD1", false);
        } else if (loaicauhoi == 1) {
            word1 = save.getBoolean("KEY_WORD1_CD2", false);
            word2 = save.getBoolean("KEY_WORD2_CD2", false);
            numword = save.getBoolean("KEY_NUMWORD_CD2", false);
        } else if (loaicauhoi == 2) {
            word1 = save.getBoolean("KEY_WORD1_CD3", false);
            word2 = save.getBoolean("KEY_WORD2_CD3", false);
            numword = save.getBoolean("KEY_NUMWORD_CD3", false);
        } else if (loaicauhoi == 3) {
            word1 = save.getBoolean("KEY_WORD1_CD4", false);
            word2 = save.getBoolean("KEY_WORD2_CD4", false);
            numword = save.getBoolean("KEY_NUMWORD_CD4", false);
        } else {
            word1 = save.getBoolean("KEY_WORD1_CD5", false);
            word2 = save.getBoolean("KEY_WORD2_CD5", false);
            numword = save.getBoolean("KEY_NUMWORD_CD5", false);
        }

        // The lists are filled by getAllTextViewAndButton and read by the click wiring and by the
        // board building.
        arrTV = new ArrayList<>();
        arrBT = new ArrayList<>();

        // Any player that fails to load stays null. Every play site checks for null first, so
        // sound simply goes missing.
        try {
            soundbtclick = MediaPlayer.create(this, R.raw.bt_click);
            soundclick = MediaPlayer.create(this, R.raw.click);
            sound_pics = MediaPlayer.create(this, R.raw.pics_sound);
            sound_bonus = MediaPlayer.create(this, R.raw.bonus_ruby);

            // min_sound 0 and max_sound 1 give 0 or 1, and that same index picks a matching win
            // and loss sound pair.
            int index = min_sound + (int) (Math.random() * ((max_sound - min_sound) + 1));

            soundwin = MediaPlayer.create(this, Win_Sound[index]);
            soundloss = MediaPlayer.create(this, Loss_Sound[index]);
        } catch (Exception e) {

        }
        // The order matters. Load_CauHoiTuBoNho sets index, getAllTextViewAndButton fills the
        // lists, EventTextview and EventButton loop over those lists to attach listeners, and
        // LoadCauHoi then shows the question at index.
        Load_RubyTuBoNho();

        Load_CauHoiTuBoNho();

        getAllTextViewAndButton();

        EventTextview();

        EventButton();

        LoadCauHoi();

        Set_font();

        // KTApp reloads the question positions and may show the rating prompt when the solved
        // total is a multiple of 8.
        KTApp();

        CheckDailyReward();

        LoadBannerAds();

        // The interstitial must exist before XyLyKetQua or Back_Game call isLoaded on it.
        ShowFullScreenAds();

        // The remaining controls are wired here. Most of them first leave hint mode without
        // charging.
        bt_goiy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Goiy_Game();
            }
        });

        bt_removekitusai.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Remove_KT_Game();

            }
        });

        bt_chiase.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ChiaSe_Game();
            }

        });

        bt_skiplevel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SkipLevel_Game();
            }
        });

        bt_quaylai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Back_Game();
            }
        });

        tv_score.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GetRuby_Game();
            }
        });

        ivhinh1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Picture file names follow the question id, e.g. id 7 opens h7_1.jpg and
                // h7_2.jpg.
                Zoomout_Img("h" + cauhientai._id + "_1.jpg");
            }
        });

        ivhinh2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Zoomout_Img("h" + cauhientai._id + "_2.jpg");
            }
        });

        ivhinh_expand.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Zoomin_Img();
            }
        });

        bt_word1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                OpenWord1();
            }
        });

        bt_word2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                OpenWord2();
            }
        });

        bt_rewarddaily.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openDialog_DailyReward();
            }
        });

        bt_numword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenNumWord();
            }
        });

        bt_artist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenArtist();
            }
        });

        bt_login_daily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadLoginDailyRuby();
            }
        });
    }

    /**
     * The stored balance is read again on return, so changes written to the preference while this
     * screen was hidden are shown.
     */
    protected void onResume() {
        super.onResume();

        Load_RubyTuBoNho();
        tv_score.setText(score + "");

        if(adview_2pics1word_songquiz_twopics != null) {
            adview_2pics1word_songquiz_twopics.resume();
        }
    }

    /**
     * Back goes through the exit confirmation instead of closing at once.
     */
    @Override
    public void onBackPressed() {
        Back_Game();
    }

    protected void onPause() {
        super.onPause();

        if(adview_2pics1word_songquiz_twopics != null) {
            adview_2pics1word_songquiz_twopics.pause();
        }
    }

    /**
     * Each MediaPlayer is released and nulled so that a later play check finds null instead of a
     * released player.
     */
    protected void onDestroy() {
        super.onDestroy();
        try {

            if (soundbtclick != null) {
                soundbtclick.release();
                soundbtclick = null;
            }

            if (soundclick != null) {
                soundclick.release();
                soundclick = null;
            }

            if (soundwin != null) {
                soundwin.release();
                soundwin = null;
            }

            if (soundloss != null) {
                soundloss.release();
                soundloss = null;
            }
            if (sound_bonus != null) {
                sound_bonus.release();
                sound_bonus = null;
            }
            if (sound_pics != null) {
                sound_pics.release();
                sound_pics = null;
            }
        } catch (Exception e) {

        }

        if(adview_2pics1word_songquiz_twopics != null){
            adview_2pics1word_songquiz_twopics.destroy();
        }
    }

    /**
     * Looks up every view of the game layout chosen in onCreate. The ids must exist in each of the
     * three layout variants.
     */
    private void InitLayoutTwoPics() {
        tbr1 = (TableRow) findViewById(R.id.tableRow1);
        tbr2 = (TableRow) findViewById(R.id.tableRow2);
        tbr3 = (TableRow) findViewById(R.id.tableRow3);
        tbr4 = (TableRow) findViewById(R.id.tableRow4);
        bt_goiy = (Button) findViewById(R.id.bt_goiy);
        bt_removekitusai = (Button) findViewById(R.id.bt_reload);
        bt_chiase = (Button) findViewById(R.id.button_facebook);
        bt_skiplevel = (Button) findViewById(R.id.bt_skiplevel);
        bt_quaylai = (Button) findViewById(R.id.button_quayve);
        bt_word1 = (Button) findViewById(R.id.bt_firstword);
        bt_word2 = (Button) findViewById(R.id.bt_secondword);
        bt_rewarddaily = (Button) findViewById(R.id.button_daillyreward);
        tv_cauhoi = (TextView) findViewById(R.id.tv_cauhoi);
        tv_score = (TextView) findViewById(R.id.tvdiemso);
        tv_word1 = (TextView) findViewById(R.id.tv_firstword);
        tv_word2 = (TextView) findViewById(R.id.tv_secondword);
        ivhinh1 = (ImageView) findViewById(R.id.imageView_hinhanh1);
        ivhinh2 = (ImageView) findViewById(R.id.imageView_hinhanh2);
        ivhinh_expand = (ImageView) findViewById(R.id.iv_expanded_image);

        bt_numword = (Button) findViewById(R.id.bt_numword);
        bt_artist = (Button) findViewById(R.id.bt_artris);
        tv_numword = (TextView) findViewById(R.id.tv_numword_hint);
        tv_artist = (TextView) findViewById(R.id.tv_astris_hint);
        bt_login_daily = (Button) findViewById(R.id.bt_login_daily);
    }

    /**
     * Reads the same preference values as the start of onCreate, but not the hint flags, the
     * artist flag, the login state or the ad type.
     */
    private void LoadDLPlayerTwoPics() {
        SharedPreferences save = getSharedPreferences("MYSUGGET", MODE_PRIVATE);
        issound = save.getBoolean("KEY_ISSOUND", true);
        loaicauhoi = save.getInt("KEY_LCH", 0);
        slopen = save.getInt("KEY_OPEN", 0);
        ktapp = save.getBoolean("KEY_KTAPP", false);
        tongsolast = save.getInt("KEY_TOTALLAST", 0);
        rewarddaily1 = save.getBoolean("KEY_REWARD1", false);
        rewarddaily2 = save.getBoolean("KEY_REWARD2", false);
        rewarddaily3 = save.getBoolean("KEY_REWARD3", false);
    }

    /**
     * If the font asset cannot be loaded, the exception is swallowed and both views keep the
     * default typeface.
     */
    public void Set_font() {
        try {
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/DynoBold.ttf");
            tv_cauhoi.setTypeface(font);
            tv_score.setTypeface(font);
        } catch (Exception e) {
        }
    }

    /**
     * Picks the saved position for the current category. For example, stored positions 3, 0, 5, 0,
     * 0 with loaicauhoi 2 give tongsocaudachoi 8 and index 5.
     */
    public void Load_CauHoiTuBoNho() {
        SharedPreferences save = getSharedPreferences("MYSUGGET",
                Context.MODE_PRIVATE);
        loaicauhoi = save.getInt("KEY_LCH", 0);

        index_chude1 = save.getInt("KEY_CS_CHUDE1", 0);
        index_chude2 = save.getInt("KEY_CS_CHUDE2", 0);
        index_chude3 = save.getInt("KEY_CS_CHUDE3", 0);
        index_chude4 = save.getInt("KEY_CS_CHUDE4", 0);
        index_chude5 = save.getInt("KEY_CS_CHUDE5", 0);

        tongsocaudachoi = (index_chude1 + index_chude2 + index_chude3 + index_chude4 + index_chude5);

        if (loaicauhoi == 0) {
            index = index_chude1;
        } else if (loaicauhoi == 1) {
            index = index_chude2;
        } else if (loaicauhoi == 2) {
            index = index_chude3;
        } else if (loaicauhoi == 3) {
            index = index_chude4;
        } else {
            index = index_chude5;
        }
    }

    /**
     * Stores index only under the current category's key. commit writes synchronously, so the
     * position is on disk before the next activity starts.
     */
    public void Save_CauHoiXuongBoNho() {
        SharedPreferences save = getSharedPreferences("MYSUGGET",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = save.edit();

        if (loaicauhoi == 0) {
            index_chude1 = index;
            edit.putInt("KEY_CS_CHUDE1", index_chude1);
        } else if (loaicauhoi == 1) {
            index_chude2 = index;
            edit.putInt("KEY_CS_CHUDE2", index_chude2);
        } else if (loaicauhoi == 2) {
            index_chude3 = index;
            edit.putInt("KEY_CS_CHUDE3", index_chude3);
        } else if (loaicauhoi == 3) {
            index_chude4 = index;
            edit.putInt("KEY_CS_CHUDE4", index_chude4);
        } else {
            index_chude5 = index;
            edit.putInt("KEY_CS_CHUDE5", index_chude5);
        }
        edit.commit();

    }

    /**
     * The balance is stored as an MCrypt-encrypted string. When the key is missing, the default is
     * encrypted "100", so a first run starts with 100. Text that is not a number also falls back
     * to 100, and an exception from MCrypt leaves score unchanged.
     */
    public void Load_RubyTuBoNho() {
        try {
            SharedPreferences save = getSharedPreferences("MYSUGGET",
                    Context.MODE_PRIVATE);
            String scoreDefault = MCrypt.encrypt(key_AES, "100");
            String score_crypt = save.getString("KEY_LINKDOWMLOAD_ABC_KT",
                    scoreDefault);
            String score_decrypt = MCrypt.decrypt(key_AES, score_crypt);
            try {

                score = Integer.parseInt(score_decrypt.trim());

            } catch (Exception ex) {
                score = Integer.parseInt(MCrypt.decrypt(key_AES, scoreDefault).trim());

            }
        } catch (Exception e) {

        }

    }

    /**
     * Writes the encrypted balance, and also the plain number under KEY_RUBY_SCORE. If encryption
     * throws, only the plain copy changes, while Load_RubyTuBoNho reads only the encrypted key.
     */
    public void Save_RubyXuongBoNho() {
        SharedPreferences save = getSharedPreferences("MYSUGGET",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = save.edit();

        try {
            String string_score = String.valueOf(score);
            edit.putString(
                    "KEY_LINKDOWMLOAD_ABC_KT",
                    MCrypt.encrypt(key_AES, string_score));

        } catch (Exception e) {

        }

        edit.putInt("KEY_RUBY_SCORE", score);
        edit.commit();
    }

    /**
     * Every slot starts hidden and empty. ShowTextView later shows only the first soluongkitu of
     * them. All letter buttons start visible.
     */
    public void getAllTextViewAndButton() {
        for (int i = 0; i < tbr1.getChildCount(); i++) {
            TextView tv = (TextView) tbr1.getChildAt(i);
            tv.setVisibility(View.GONE);
            tv.setText("");
            arrTV.add(tv);
        }
        for (int i = 0; i < tbr2.getChildCount(); i++) {
            TextView tv = (TextView) tbr2.getChildAt(i);
            tv.setVisibility(View.GONE);
            tv.setText("");
            arrTV.add(tv);
        }
        for (int i = 0; i < tbr3.getChildCount(); i++) {
            Button tv = (Button) tbr3.getChildAt(i);
            tv.setVisibility(View.VISIBLE);
            arrBT.add(tv);
        }
        for (int i = 0; i < tbr4.getChildCount(); i++) {
            Button tv = (Button) tbr4.getChildAt(i);
            tv.setVisibility(View.VISIBLE);
            arrBT.add(tv);
        }
    }

    /**
     * The expected word is kitu without its separators, e.g. "L_O_V_E" becomes "LOVE". The
     * player's word joins the text of every slot, and unused slots are blank, so they add nothing.
     */
    public void XyLyKetQua() {
        String[] arrdapan = cauhientai.kitu.split("_");
        String dapan = "";
        for (int i = 0; i < arrdapan.length; i++) {
            dapan += arrdapan[i];
        }

        String dapanuser = "";
        for (int i = 0; i < arrTV.size(); i++) {
            dapanuser += arrTV.get(i).getText();
        }

        // Only the player's side is trimmed, and equalsIgnoreCase ignores letter case.
        if (dapanuser.toLowerCase().trim()
                .equalsIgnoreCase(dapan.toLowerCase())) {
            // The balance is reloaded before the +20 so the saved value is the stored balance plus
            // the reward. index moves to the next question before both saves.
            Load_RubyTuBoNho();
            index++;
            score += 20;
            Save_RubyXuongBoNho();
            Save_CauHoiXuongBoNho();

            SharedPreferences save = getSharedPreferences("MYSUGGET", MODE_PRIVATE);
            loaicauhoi = save.getInt("KEY_LCH", 0);

            SharedPreferences.Editor edit = save.edit();

            // The solved word, and for category 2 the singer, are stored under fixed keys before
            // the result activity starts.
            edit.putString("KEY_ANWSER", cauhientai.wordcomplete);

            // Clears the hinted letters and photo-word and word-count flags of this category so
            // the next question starts without them.
            if (loaicauhoi == 0) {
                edit.putString("KEYSUGGEST_CH_CD1", "");
                edit.putBoolean("KEY_WORD1_CD1", false);
                edit.putBoolean("KEY_WORD2_CD1", false);
                edit.putBoolean("KEY_NUMWORD_CD1", false);
            } else if (loaicauhoi == 1) {
                edit.putString("KEYSUGGEST_CH_CD2", "");
                edit.putBoolean("KEY_WORD1_CD2", false);
                edit.putBoolean("KEY_WORD2_CD2", false);
                edit.putBoolean("KEY_NUMWORD_CD2", false);
            } else if (loaicauhoi == 2) {
                edit.putString("KEYSUGGEST_CH_CD3", "");
                edit.putBoolean("KEY_WORD1_CD3", false);
                edit.putBoolean("KEY_WORD2_CD3", false);
                edit.putBoolean("KEY_NUMWORD_CD3", false);

                edit.putBoolean("KEY_ARTIST_CD3", false);
                edit.putString("KEY_CASI", cauhientai.casi);

            } else if (loaicauhoi == 3) {
                edit.putString("KEYSUGGEST_CH_CD4", "");
                edit.putBoolean("KEY_WORD1_CD4", false);
                edit.putBoolean("KEY_WORD2_CD4", false);
                edit.putBoolean("KEY_NUMWORD_CD4", false);
            } else {
                edit.putString("KEYSUGGEST_CH_CD5", "");
                edit.putBoolean("KEY_WORD1_CD5", false);
                edit.putBoolean("KEY_WORD2_CD5", false);
                edit.putBoolean("KEY_NUMWORD_CD5", false);
            }
            edit.commit();

            // The solved slots are locked, as hinted ones are, so no tap during the delay below can
            // empty one and have the answer checked and rewarded again.
            for (int i = 0; i < arrTV.size(); i++) {
                TextView inter = arrTV.get(i);
                inter.setEnabled(false);
                inter.setTextColor(Color.parseColor("#3eaa36"));
                animhoatHinh = AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.shakewin);
                TextView shake = arrTV.get(i);
                shake.startAnimation(animhoatHinh);

            }
            if (issound != null && issound == true && soundwin != null) {
                soundwin.start();
            }

            // The one-second delay lets the win animation and sound play before this screen
            // leaves. onTick does nothing.
            checkgio = new CountDownTimer(1000, 500) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {

                    try {
                        if (issound == true && soundwin != null && soundwin.isPlaying()) {
                            soundwin.stop();
                        }
                    } catch (NullPointerException no) {

                    } catch (Exception e) {

                    }

                    // Category 2 goes to ResultSongActivity, every other category to
                    // ResultWordActivity.
                    if (loaicauhoi == 2) {
                        Intent intent = new Intent(TwoPicsOneWordSongActivity.this, ResultSongActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(TwoPicsOneWordSongActivity.this, ResultWordActivity.class);
                        startActivity(intent);
                    }

                    // index has already been advanced, so an ad follows every fourth level. For
                    // example, solving level 4 makes index 4 and shows one. The AdMob interstitial
                    // is preferred, with Unity as the fallback.
                    if (index != 0 && (index % 4) == 0) {
                        if (interstitial.isLoaded()) {
                            interstitial.show();
                        } else if (UnityAds.isReady()) {
                            UnityAds.show(TwoPicsOneWordSongActivity.this, Place_Ads_Song);
                        }
                    }

                    finish();
                }
            }.start();

        } else {
            // On a wrong answer the slots stay filled and the player taps slots to take letters
            // back.
            for (int i = 0; i < arrTV.size(); i++) {

                animhoatHinh = AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.shakewin);
                TextView shake = arrTV.get(i);
                shake.startAnimation(animhoatHinh);

            }
            if (issound != null && issound == true && soundloss != null) {
                soundloss.start();
            }

            // Picks one of the four wrong-answer messages together with its icon.
            int index = min + (int) (Math.random() * ((maxi - min) + 1));
            openToast(traloisaiNN[index], IconNN[index]);
        }
    }

    /**
     * A letter button puts its letter into the lowest empty slot, hides itself, and is remembered
     * by that slot so it can return. When every slot is already connected, the loop finds none and
     * the tap changes nothing.
     */
    public void EventButton() {
        for (int i = 0; i < arrBT.size(); i++) {
            final Button bt = arrBT.get(i);
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (issound != null && issound == true
                            && soundbtclick != null) {
                        soundbtclick.start();
                    }
                    // In hint mode the next slot tap chooses the hinted slot, so letter buttons
                    // are ignored.
                    if (!isSuggest) {// k co goi y
                        for (int i = 0; i < arrTandB.size(); i++) {
                            TextViewAndButton inter = arrTandB.get(i);
                            if (!inter.isconnect) {
                                inter.button = bt;
                                inter.isconnect = true;
                                bt.setVisibility(View.INVISIBLE);
                                inter.textview.setText(bt.getText());
                                arrTandB.set(i, inter);
                                chiso++;
                                // The check runs only when the last slot is filled, so a
                                // half-filled board is never judged.
                                if (chiso == cauhientai.soluongkitu) {
                                    // kiem tra ket qua
                                    XyLyKetQua();
                                }
                                // Only the first empty slot takes the letter.
                                break;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Tapping a filled slot gives its letter back to its button and lowers chiso. In hint mode the
     * same tap then places the correct letter in that slot.
     */
    public void EventTextview() {
        for (int i = 0; i < arrTV.size(); i++) {
            // The slot index is copied into a final local for the listener; it is the same index
            // in arrTV, arrTandB, arrKyTuDung and arrSaveSuggest.
            final int temp = i;
            arrTV.get(i).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (issound != null && issound == true
                            && soundclick != null) {
                        soundclick.start();
                    }

                    TextViewAndButton inter = arrTandB.get(temp);
                    if (inter.isconnect) {
                        inter.textview.setText("");
                        inter.isconnect = false;
                        inter.button.setVisibility(View.VISIBLE);
                        arrTandB.set(temp, inter);
                        chiso--;
                    }

                    // The slot is cleared above before the hint fills it, so the hint always fills
                    // an empty slot. The placed letter is recorded and saved at once, and a hint
                    // that fills the last slot runs the answer check.
                    if (isSuggest) {// co goi y
                        HintButtonPress(temp, inter);
                        arrSaveSuggest[temp] = inter.textview.getText()
                                .toString();
                        SaveSuggest();
                        if (chiso == cauhientai.soluongkitu) {
                            // kiem tra ket qua
                            XyLyKetQua();
                        }
                    }
                    // Stops the shake started by the hint dialog, whether or not a hint was used.
                    for (int i = 0; i < arrTV.size(); i++) {
                        arrTV.get(i).clearAnimation();
                    }
                }

            });
        }
    }

    /**
     * The parameter picks the question, while the level label reads the field index; both hold the
     * same value when LoadCauHoi calls this method.
     */
    public void HienThi(int index) {
        cauhientai = ds_cauhoi.get(index);
        tv_cauhoi.setText("Level " + (this.index + 1));
        tv_score.setText(score + "");

        try {
            ivhinh1.setImageBitmap(getBitmapFromAssets("h" + cauhientai._id
                    + "_1.jpg"));
            ivhinh2.setImageBitmap(getBitmapFromAssets("h" + cauhientai._id
                    + "_2.jpg"));
        } catch (Exception eI) {

        }

        if (word1) {
            tv_word1.setText(cauhientai.firstword + "");
        } else {
            tv_word1.setText("");
        }

        if (word2) {
            tv_word2.setText(cauhientai.secondword + "");
        } else {
            tv_word2.setText("");
        }

        // The word-count hint is only offered for categories 2, 3 and 4. In categories 0 and 1
        // both its button and its text stay hidden.
        if (numword == true) {
            if (loaicauhoi == 2 || loaicauhoi == 3 || loaicauhoi == 4) {
                tv_numword.setText(cauhientai.numword + " Word ");
                tv_numword.setVisibility(View.VISIBLE);
                bt_numword.setVisibility(View.GONE);
            } else {
                tv_numword.setVisibility(View.GONE);
                bt_numword.setVisibility(View.GONE);
            }
        } else {

            if (loaicauhoi == 0 || loaicauhoi == 1) {
                tv_numword.setVisibility(View.GONE);
                bt_numword.setVisibility(View.GONE);
            } else {
                tv_numword.setText("");
                tv_numword.setVisibility(View.GONE);
                bt_numword.setVisibility(View.VISIBLE);
            }
        }

        // The artist hint only appears in category 2. Elsewhere both its button and its text are
        // hidden, whatever the flag says.
        if (artist == true) {
            if (loaicauhoi == 2) {
                tv_artist.setText(" Artist: " + cauhientai.casi);
                tv_artist.setVisibility(View.VISIBLE);
                bt_artist.setVisibility(View.GONE);
            } else {
                tv_artist.setVisibility(View.GONE);
                bt_artist.setVisibility(View.GONE);
            }
        } else {
            if (loaicauhoi == 2) {
                tv_artist.setVisibility(View.GONE);
                bt_artist.setVisibility(View.VISIBLE);
            } else {
                tv_artist.setVisibility(View.GONE);
                bt_artist.setVisibility(View.GONE);
            }
        }

        // The login reward button disappears once all 10 days have been claimed.
        if (songay_active >= 10) {
            bt_login_daily.setVisibility(View.GONE);
        }

        // The board is rebuilt last, once the question is set.
        TaoDapAnNgauNhien();
    }

    /**
     * Builds the 16 letters. For example, kitu "C_A_T" puts C, A, T at positions 0 to 2 and random
     * capitals A to Z at positions 3 to 15. A filler can repeat an answer letter by chance.
     */
    public void TaoDapAnNgauNhien() {
        try {
            String[] arr = cauhientai.kitu.split("_");
            arrdapan = new String[arr.length];

            for (int i = 0; i < arr.length; i++) {
                arrTaoThemKiTuDapAn[i] = arr[i];
            }

            Random rd = new Random();
            for (int i = arr.length; i < arrTaoThemKiTuDapAn.length; i++) {
                char x = (char) (rd.nextInt(26) + 'A');
                arrTaoThemKiTuDapAn[i] = String.valueOf(x);
            }
            // Shuffle by rejection: a random free position x is drawn for each letter dem in turn,
            // and draws already used are retried until all 16 positions are filled. The result is
            // a random order.
            Random rd2 = new Random();
            ArrayList<Integer> arrnumber = new ArrayList<>();
            int dem = 0;

            while (dem != arrTaoKiTuButonRanDom.length) {
                int x = rd2.nextInt(arrTaoThemKiTuDapAn.length);

                if (!arrnumber.contains(x)) {
                    arrnumber.add(x);
                    arrTaoKiTuButonRanDom[x] = arrTaoThemKiTuDapAn[dem];
                    dem++;
                }
            }

            // The first soluongkitu letters are taken as the answer, so soluongkitu must equal the
            // number of letters in kitu.
            arrKyTuDung.clear();
            for (int i = 0; i < cauhientai.soluongkitu; i++) {
                arrKyTuDung.add(arrTaoThemKiTuDapAn[i]);
            }

            // Every slot starts as not hinted; LoadSuggest may then overwrite this from storage.
            arrSaveSuggest = new String[arrKyTuDung.size()];
            for (int i = 0; i < arrSaveSuggest.length; i++) {
                arrSaveSuggest[i] = " ";
            }

            arrKyTuSai.clear();
            for (int i = cauhientai.soluongkitu; i < arrTaoThemKiTuDapAn.length; i++) {
                arrKyTuSai.add(arrTaoThemKiTuDapAn[i]);
            }

            // Buttons get their letters and slots get their pairings before LoadSuggest, which
            // needs both to restore hinted letters.
            SetTextButton();
            ShowTextView();
            LoadSuggest();

        } catch (Exception ex) {

        }
    }

    /**
     * Button i shows shuffled letter i. arrBT must hold at least 16 buttons or get(i) throws.
     */
    public void SetTextButton() {
        for (int i = 0; i < arrTaoKiTuButonRanDom.length; i++) {
            Button bt = arrBT.get(i);
            bt.setText(arrTaoKiTuButonRanDom[i]);
        }
    }

    /**
     * Appends one pairing per used slot, so the position in arrTandB is the slot number.
     */
    public void ShowTextView() {

        for (int i = 0; i < cauhientai.soluongkitu; i++) {
            arrTV.get(i).setVisibility(View.VISIBLE);
            TextViewAndButton inter = new TextViewAndButton();
            inter.textview = arrTV.get(i);
            arrTandB.add(inter);
        }
    }

    /**
     * Restores hinted letters saved for this category. For example, " _A_ " splits into " ", "A",
     * " ", so only slot 1 is filled again. isSuggest is false here, so setSuggest does not charge
     * again.
     */
    public void LoadSuggest() {
        try {
            String suggest = "";
            SharedPreferences save = getSharedPreferences("MYSUGGET", MODE_PRIVATE);
            loaicauhoi = save.getInt("KEY_LCH", 0);
            if (loaicauhoi == 0) {
                suggest = save.getString("KEYSUGGEST_CH_CD1", "");
            } else if (loaicauhoi == 1) {
                suggest = save.getString("KEYSUGGEST_CH_CD2", "");
            } else if (loaicauhoi == 2) {
                suggest = save.getString("KEYSUGGEST_CH_CD3", "");
            } else if (loaicauhoi == 3) {
                suggest = save.getString("KEYSUGGEST_CH_CD4", "");
            } else {
                suggest = save.getString("KEYSUGGEST_CH_CD5", "");
            }

            if (!suggest.equals("")) {
                arrSaveSuggest = suggest.split("_");

                for (int i = 0; i < arrSaveSuggest.length; i++) {
                    if (!arrSaveSuggest[i].equals(" ")) {
                        TextViewAndButton inter = arrTandB.get(i);
                        HintButtonPress(i, inter);
                    }
                }
            }
        } catch (IndexOutOfBoundsException ex) {

        }
    }

    /**
     * Joins the entries with "_", e.g. " ", "A", " " become " _A_ ", which LoadSuggest splits
     * back. It is also called after a letter is removed, which stores the array unchanged.
     */
    public void SaveSuggest() {
        String saveStr = arrSaveSuggest[0];
        for (int i = 1; i < arrSaveSuggest.length; i++) {
            saveStr += "_" + arrSaveSuggest[i];
        }
        SharedPreferences save = getSharedPreferences("MYSUGGET", MODE_PRIVATE);
        loaicauhoi = save.getInt("KEY_LCH", 0);
        SharedPreferences.Editor edit = save.edit();

        if (loaicauhoi == 0) {
            edit.putString("KEYSUGGEST_CH_CD1", saveStr);
        } else if (loaicauhoi == 1) {
            edit.putString("KEYSUGGEST_CH_CD2", saveStr);
        } else if (loaicauhoi == 2) {
            edit.putString("KEYSUGGEST_CH_CD3", saveStr);
        } else if (loaicauhoi == 3) {
            edit.putString("KEYSUGGEST_CH_CD4", saveStr);
        } else {
            edit.putString("KEYSUGGEST_CH_CD5", saveStr);
        }
        edit.commit();
    }

    /**
     * Places the correct letter of slot index. A visible button with that letter is used first,
     * and vt set to -1 marks that it was found.
     */
    public void HintButtonPress(int index, TextViewAndButton inter) {
        String str = arrKyTuDung.get(index).toLowerCase();
        int vt = 0;
        for (vt = 0; vt < arrBT.size(); vt++) {
            Button bt = arrBT.get(vt);
            String x = bt.getText().toString().toLowerCase().trim();
            if (bt.getVisibility() == View.VISIBLE
                    && x.equalsIgnoreCase(str.trim())) {
                setSuggest(bt, inter);
                vt = -1;
                break;
            }
        }
        // If no such button is visible, the letter sits in another unlocked filled slot. That slot
        // is emptied and its button moved here. For example, with answer "AB" and the only A
        // placed in slot 1, a hint on slot 0 moves the A from slot 1 to slot 0.
        if (vt != -1) {// ko tim thay ki tu trong button
            for (int i = 0; i < arrTandB.size(); i++) {
                TextViewAndButton other = arrTandB.get(i);
                String x = arrTandB.get(i).textview.getText().toString();
                if (other.textview.isEnabled()
                        && str.equalsIgnoreCase(x.trim()) && other.isconnect) {
                    other.textview.setText("");
                    other.textview.setTextColor(Color.BLACK);
                    other.textview.setEnabled(true);
                    other.isconnect = false;
                    other.button.setVisibility(View.VISIBLE);
                    chiso--;
                    inter.isconnect = false;
                    setSuggest(other.button, inter);
                    break;
                }
            }
        }
    }

    /**
     * Locks the slot with the letter in green and counts it as filled. It does nothing if the slot
     * is already connected, and then hint mode stays on.
     */
    void setSuggest(Button bt, TextViewAndButton inter) {
        if (!inter.isconnect) {
            inter.button = bt;
            inter.isconnect = true;
            bt.setVisibility(View.INVISIBLE);
            inter.textview.setText(bt.getText());
            inter.textview.setEnabled(false);
            inter.textview.setTextColor(Color.parseColor("#3eaa36"));
            chiso++;

            // kiem tra ruby
            if (score >= 15 && isSuggest) {
                score -= 15;
                tv_score.setText(score + "");
                Save_RubyXuongBoNho();
            }
            isSuggest = false;
        }
    }

    /**
     * Pictures are read from assets under "Pics/" and named "h" + question _id + "_1.jpg" or
     * "_2.jpg". If the file cannot be opened, istr stays null. The stream is closed once decoded.
     */
    public Bitmap getBitmapFromAssets(String strName) {
        AssetManager assetManager = getAssets();
        InputStream istr = null;
        try {
            istr = assetManager.open("Pics/" + strName);
        } catch (Exception ee) {

        }
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        try {
            istr.close();
        } catch (Exception ee) {

        }
        return bitmap;
    }

    /**
     * Copies or opens the question database for the given version, then loads this category's
     * list. An index past the end means every question is solved, so the completed-pack dialog is
     * shown instead of a board.
     */
    public void LoadCauHoi() {
        QuanlyCauHoi quanlych = new QuanlyCauHoi(this);

        try {
            quanlych.createDataBase(version);
        } catch (IOException e) {

        }

        ds_cauhoi = quanlych.layNCauHoi(loaicauhoi);
        if (index < ds_cauhoi.size()) {
            HienThi(index);
        } else {
            LoadCompletedPack();
        }
        quanlych.close();
    }

    /**
     * Any pending hint is dropped without charge before the exit confirmation.
     */
    public void Back_Game() {

        if (isSuggest) {
            ClearAnimHint();
        }
        isSuggest = false;

        final Dialog dialog_song_action_backgame = new Dialog(TwoPicsOneWordSongActivity.this);
        dialog_song_action_backgame.setCancelable(false);
        dialog_song_action_backgame.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_song_action_backgame.setContentView(R.layout.dialog_action_song_2button);
        dialog_song_action_backgame.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Button btn_yes = (Button) dialog_song_action_backgame.getWindow().findViewById(R.id.bt_song_dialog_yes);
        Button btn_no = (Button) dialog_song_action_backgame.getWindow().findViewById(R.id.bt_song_dialog_no);

        TextView title = (TextView) dialog_song_action_backgame.getWindow().findViewById(R.id.tv_dialog_song_title);
        TextView content = (TextView) dialog_song_action_backgame.getWindow().findViewById(R.id.tv_dialog_song_content);

        ImageView ic = (ImageView) dialog_song_action_backgame.getWindow().findViewById(R.id.iv_ic_dialog_song);
        ic.setBackgroundResource(R.drawable.ic_thongbao);

        title.setText("Exit Game");
        content.setText("Are you want to exit game?");
        btn_yes.setText("OK!");
        btn_no.setText("LATER!");

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_song_action_backgame.dismiss();

                Intent intent = new Intent(TwoPicsOneWordSongActivity.this, CategoriesActivity.class);
                startActivity(intent);

                // slopen is checked before it is increased. For example, a stored 4 shows an ad
                // and is then saved as 5. The AdMob interstitial is preferred and Unity is the
                // fallback.
                if (slopen != 0 && (slopen % 4) == 0) {
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                    } else  if(UnityAds.isReady()) {
                        UnityAds.show(TwoPicsOneWordSongActivity.this, Place_Ads_Song_Back);
                    }
                }

                slopen++;
                SharedPreferences save = getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = save.edit();
                edit.putInt("KEY_OPEN", slopen);
                edit.commit();

                finish();
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_song_action_backgame.dismiss();
            }
        });
        // The dialog is not shown while the activity is finishing.
        if(!isFinishing()){
            dialog_song_action_backgame.show();
        }
    }

    public void ClearAnimHint() {
        for (int i = 0; i < arrTV.size(); i++) {
            arrTV.get(i).clearAnimation();
        }
    }

    /**
     * Opens the ruby screen. onResume reloads the balance when the player comes back.
     */
    public void GetRuby_Game() {
        if (issound != null && issound == true && soundclick != null) {
            soundclick.start();
        }

        if (isSuggest) {
            ClearAnimHint();
        }
        isSuggest = false;

        Intent intent = new Intent(getApplicationContext(), GetFreeRubyActivity.class);
        startActivity(intent);
    }

    /**
     * The balance is only reloaded here. The 15 ruby price is checked when the dialog is confirmed
     * and charged later in setSuggest.
     */
    public void Goiy_Game() {
        if (issound != null && issound == true && soundclick != null) {
            soundclick.start();
        }
        // Kiem tra coin
        Load_RubyTuBoNho();
        LoadGetOpenHintLetter();
    }

    /**
     * Requires arrKyTuSai to be non-empty, because nextInt(0) throws IllegalArgumentException.
     * LoadGetRemoveWrongLetter checks this. Only the first visible button with the drawn letter is
     * hidden, and only one occurrence is removed from the list. If every button with that letter
     * is already hidden or placed, nothing changes. Returns whether a button was hidden.
     */
    public boolean RemoveButtonPress() {
        // tim 1 cau tra loi sai
        Random rd = new Random();
        int x = rd.nextInt(arrKyTuSai.size());
        String kitusai = arrKyTuSai.get(x);

        for (int i = 0; i < arrBT.size(); i++) {
            if (arrBT.get(i).getText().toString().toLowerCase()
                    .equalsIgnoreCase(kitusai.toLowerCase()) && arrBT.get(i).isShown()) {
                arrBT.get(i).setVisibility(View.INVISIBLE);
                arrKyTuSai.remove(kitusai);
                return true;
            }

        }
        return false;
    }

    /**
     * Drops any pending hint, reloads the balance, then asks for confirmation before the 5 ruby
     * removal.
     */
    public void Remove_KT_Game() {
        if (issound != null && issound == true && soundclick != null) {
            soundclick.start();
        }

        if (isSuggest) {
            ClearAnimHint();
        }
        isSuggest = false;
        // kiem tra coin
        Load_RubyTuBoNho();
        LoadGetRemoveWrongLetter();

    }

    /**
     * Sharing needs write access to external storage, so the permission is checked first.
     */
    public void ChiaSe_Game() {
        if (issound != null && issound == true && soundclick != null) {
            soundclick.start();
        }

        if (isSuggest) {
            ClearAnimHint();
        }
        isSuggest = false;

        CheckQuyen();
    }

    /**
     * Turning the drawing cache off and on makes the decor view redraw into a fresh cache, so the
     * capture shows the current screen.
     */
    public Bitmap takeScreenshot() {
        View rootView = getWindow().getDecorView().getRootView();
        rootView.setDrawingCacheEnabled(false);
        rootView.setDrawingCacheEnabled(true);
        return rootView.getDrawingCache();
    }

    /**
     * A failure anywhere, such as saveBitmap returning null, is swallowed after the toast has
     * already been shown.
     */
    public void ShareImage() {
        Toast.makeText(this, "Take screenshot completed. Please share this to your friends.", Toast.LENGTH_SHORT).show();

        try {

            File file = saveBitmap(takeScreenshot());
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(
                        this,
                        "ahihi.studiogamevn.twopicsonewordguesssong.fileprovider", file);
            } else {
                imageUri = Uri.fromFile(file);
            }

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Share Your Friends!");
            intent.putExtra(Intent.EXTRA_TITLE, "Play Game 2 Pics 1 Word with me!");
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.setType("image/*");
            startActivity(intent);

        } catch (Exception e) {

        }
    }

    File imagepath;

    /**
     * Each share overwrites the same file. When external storage is not mounted, the previous
     * imagepath is returned, which is null if nothing was saved yet.
     */
    public File saveBitmap(Bitmap bitmap) {
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            File root = Environment.getExternalStorageDirectory();
            File dir = new File(root.getAbsolutePath() + "/2PicsToWordSong");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            imagepath = new File(dir.getPath()
                    + "/screencauhoi_2pics1wordsong.jpg");
            try {
                FileOutputStream fos = new FileOutputStream(imagepath);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
            }
        }
        return imagepath;
    }

    /**
     * When the permission is missing, the request is made and sharing waits for
     * onRequestPermissionsResult.
     */
    public void CheckQuyen() {
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean hasPermission = (permissionCheck == PackageManager.PERMISSION_GRANTED);
        if (!hasPermission) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
        } else {
            ShareImage();
        }
    }

    /**
     * Only a granted result for REQUEST_WRITE_STORAGE continues. onResume is run again to reload
     * the balance and resume the banner before sharing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_WRITE_STORAGE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onResume();
                    ShareImage();
                }
            }
        }
    }

    /**
     * Drops any pending hint and reloads the balance before the 120 ruby skip dialog.
     */
    public void SkipLevel_Game() {
        if (issound != null && issound == true && soundclick != null) {
            soundclick.start();
        }

        if (isSuggest) {
            ClearAnimHint();
        }
        isSuggest = false;

        // Kiem tra coin
        Load_RubyTuBoNho();

        LoadGetSkipLevel();
    }

    /**
     * The rating prompt appears when the solved total is a non-zero multiple of 8, e.g. 8 or 16,
     * until it has been accepted once.
     */
    public void KTApp() {
        Load_CauHoiTuBoNho();
        if (tongsocaudachoi != 0 && (tongsocaudachoi % 8) == 0 && ktapp == false) {
            LoadGetLoveUs();
        }
    }

    /**
     * Opens this package's page through a market: URI. It returns false when no app can handle
     * that URI.
     */
    private boolean launchMarket() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Shows a custom toast with the given text and icon, centred vertically. Any inflate failure
     * is swallowed.
     */
    private void openToast(String str, int id) {
        try {
            LayoutInflater layoutInflater = getLayoutInflater();
            View tview = layoutInflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout));
            Toast elegantToast = new Toast(TwoPicsOneWordSongActivity.this);
            ImageView iv = (ImageView) tview.findViewById(R.id.iv_custum_toast);
            TextView tv = (TextView) tview.findViewById(R.id.tv_custum_toast);
            tv.setText(str + "");
            iv.setImageResource(id);

            elegantToast.setDuration(Toast.LENGTH_SHORT);
            elegantToast.setGravity(Gravity.CENTER_VERTICAL, 10, 10);
            elegantToast.setView(tview);
            elegantToast.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Expands the tapped picture into the overlay view. Zoomin_Img shrinks it away again.
     */
    public void Zoomout_Img(String nameimg) {
        if (issound != null && issound == true && sound_pics != null) {

            sound_pics.start();
        }
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.scaleup);

        ivhinh_expand.setImageBitmap(getBitmapFromAssets(nameimg));
        ivhinh_expand.setVisibility(View.VISIBLE);
        ivhinh_expand.startAnimation(animation);
    }

    /**
     * Plays the scale-down animation on the enlarged picture and hides the overlay.
     */
    public void Zoomin_Img() {
        if (issound != null && issound == true && sound_pics != null) {
            sound_pics.start();
        }

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.scaledown);
        ivhinh_expand.startAnimation(animation);
        ivhinh_expand.setVisibility(View.INVISIBLE);
    }

    /**
     * If the word is already bought, it is shown again in a toast at no cost. Otherwise the
     * purchase dialog decides.
     */
    public void OpenWord1() {
        if (isSuggest) {
            ClearAnimHint();
        }
        isSuggest = false;
        // Kiem tra coin
        Load_RubyTuBoNho();
        if (!word1) {
            if (issound != null && issound == true && soundclick != null) {
                soundclick.start();
            }
            LoadGetOpenOnePhoTo();
        } else {
            Toast.makeText(this, "This Word for 1st Photo: " + cauhientai.firstword, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as OpenWord1 for the second photo.
     */
    public void OpenWord2() {
        if (isSuggest) {
            ClearAnimHint();
        }
        isSuggest = false;
        // Kiem tra coin
        Load_RubyTuBoNho();
        if (!word2) {
            if (issound != null && issound == true && soundclick != null) {
                soundclick.start();
            }
            LoadGetOpenSecondPhoTo();
        } else {
            Toast.makeText(this, "This Word for 2nd Photo: " + cauhientai.secondword, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Three tiers pay 30, 60 and 90 ruby at 5, 10 and 20 puzzles of progress. For example, a total
     * of 27 with a baseline of 15 gives 12, so tiers one and two can be claimed and tier three
     * shows 12/20.
     */
    private void openDialog_DailyReward() {
        if (isSuggest) {
            ClearAnimHint();
        }
        isSuggest = false;
        try {
            final Dialog dialog = new Dialog(this);
            dialog.setTitle("Daily Rewards!");
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.dialog_dailyreward);
            Button bt_close_reward = (Button) dialog.getWindow().findViewById(R.id.bt_close_reward);
            Button bt_getmoreruby_reward = (Button) dialog.getWindow().findViewById(R.id.bt_getmoreruby_reward);

            tv_5cau = (TextView) dialog.getWindow().findViewById(R.id.tv_reward_5cau_chiso);
            tv_10cau = (TextView) dialog.getWindow().findViewById(R.id.tv_reward_10cau_chiso);
            tv_20cau = (TextView) dialog.getWindow().findViewById(R.id.tv_reward_20cau_chiso);

            re_5cau = (RelativeLayout) dialog.getWindow().findViewById(R.id.RelativeLayout_reward_5cau);
            re_10cau = (RelativeLayout) dialog.getWindow().findViewById(R.id.RelativeLayout_reward_10cau);
            re_20cau = (RelativeLayout) dialog.getWindow().findViewById(R.id.RelativeLayout_reward_20cau);

            SetDailyReward();

            bt_close_reward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

            bt_getmoreruby_reward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(TwoPicsOneWordSongActivity.this, GetFreeRubyActivity.class);
                    startActivity(intent);
                }
            });

            re_5cau.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A claim needs the tier unclaimed and the progress reached. The flag is
                    // stored at once so a tier pays only once.
                    if (rewarddaily1 == false && (tongsocaudachoi - tongsolast) >= 5) {

                        if (issound != null && issound == true && sound_bonus != null) {
                            sound_bonus.start();
                        }
                        score += 30;
                        Save_RubyXuongBoNho();
                        tv_score.setText(score + "");

                        SharedPreferences save = getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = save.edit();
                        rewarddaily1 = true;
                        edit.putBoolean("KEY_REWARD1", rewarddaily1);
                        edit.commit();

                        openToast("You have received +30 ruby for completed 5 puzzle!", R.drawable.e_3);
                    } else if (rewarddaily1 == false && (tongsocaudachoi - tongsolast) < 5) {
                        openToast("You don't completed 5 puzzle in a day!", R.drawable.e_5);
                    }

                    // The panels are redrawn after each tap, and the daily button is hidden once
                    // all three tiers are claimed.
                    SetDailyReward();

                    if (rewarddaily1 && rewarddaily2 && rewarddaily3) {
                        bt_rewarddaily.setVisibility(View.GONE);
                        dialog.dismiss();
                    }

                }
            });

            re_10cau.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rewarddaily2 == false && (tongsocaudachoi - tongsolast) >= 10) {
                        if (issound != null && issound == true && sound_bonus != null) {
                            sound_bonus.start();
                        }
                        score += 60;
                        Save_RubyXuongBoNho();
                        tv_score.setText(score + "");

                        SharedPreferences save = getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = save.edit();
                        rewarddaily2 = true;
                        edit.putBoolean("KEY_REWARD2", rewarddaily2);
                        edit.commit();
                        openToast("You have received +60 ruby for completed 10 puzzle!", R.drawable.e_3);

                    } else if (rewarddaily2 == false && (tongsocaudachoi - tongsolast) < 10) {
                        openToast("You don't completed 10 puzzle in a day!", R.drawable.e_5);
                    }
                    SetDailyReward();
                    if (rewarddaily1 && rewarddaily2 && rewarddaily3) {
                        bt_rewarddaily.setVisibility(View.GONE);
                        dialog.dismiss();
                    }
                }
            });

            re_20cau.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rewarddaily3 == false && (tongsocaudachoi - tongsolast) >= 20) {
                        if (issound != null && issound == true && sound_bonus != null) {
                            sound_bonus.start();
                        }
                        score += 90;
                        Save_RubyXuongBoNho();
                        tv_score.setText(score + "");

                        SharedPreferences save = getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = save.edit();
                        rewarddaily3 = true;
                        edit.putBoolean("KEY_REWARD3", rewarddaily3);
                        edit.commit();
                        openToast("You have received +90 ruby for completed 20 puzzle!", R.drawable.e_3);
                    } else if (rewarddaily3 == false && (tongsocaudachoi - tongsolast) < 20) {
                        openToast("You don't completed 20 puzzle in a day!", R.drawable.e_5);
                    }
                    SetDailyReward();
                    if (rewarddaily1 && rewarddaily2 && rewarddaily3) {
                        bt_rewarddaily.setVisibility(View.GONE);
                        dialog.dismiss();
                    }
                }
            });
            if(!isFinishing()){
                dialog.show();
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Each tier has three states: below the goal it shows a red "In Process", at or above the goal
     * and unclaimed a green "Completed", and once claimed its panel is hidden.
     */
    public void SetDailyReward() {

        if (rewarddaily1 == false && (tongsocaudachoi - tongsolast) < 5) {
            re_5cau.setVisibility(View.VISIBLE);
            tv_5cau.setTextColor(Color.parseColor("#ff0000"));
            tv_5cau.setText("In Process: " + (tongsocaudachoi - tongsolast) + "/5");
        } else if (rewarddaily1 == false && (tongsocaudachoi - tongsolast) >= 5) {
            re_5cau.setVisibility(View.VISIBLE);
            tv_5cau.setTextColor(Color.parseColor("#3eaa36"));
            tv_5cau.setText("Completed: " + (tongsocaudachoi - tongsolast) + "/5");
        } else {
            re_5cau.setVisibility(View.GONE);
        }

        if (rewarddaily2 == false && (tongsocaudachoi - tongsolast) < 10) {
            re_10cau.setVisibility(View.VISIBLE);
            tv_10cau.setTextColor(Color.parseColor("#ff0000"));
            tv_10cau.setText("In Process: " + (tongsocaudachoi - tongsolast) + "/10");
        } else if (rewarddaily2 == false && (tongsocaudachoi - tongsolast) >= 10) {
            re_10cau.setVisibility(View.VISIBLE);
            tv_10cau.setTextColor(Color.parseColor("#3eaa36"));
            tv_10cau.setText("Completed: " + (tongsocaudachoi - tongsolast) + "/10");
        } else {
            re_10cau.setVisibility(View.GONE);
        }

        if (rewarddaily3 == false && (tongsocaudachoi - tongsolast) < 20) {
            re_20cau.setVisibility(View.VISIBLE);
            tv_20cau.setTextColor(Color.parseColor("#ff0000"));
            tv_20cau.setText("In Process: " + (tongsocaudachoi - tongsolast) + "/20");
        } else if (rewarddaily3 == false && (tongsocaudachoi - tongsolast) >= 20) {
            re_20cau.setVisibility(View.VISIBLE);
            tv_20cau.setTextColor(Color.parseColor("#3eaa36"));
            tv_20cau.setText("Completed: " + (tongsocaudachoi - tongsolast) + "/20");
        } else {
            re_20cau.setVisibility(View.GONE);
        }
    }

    /**
     * The daily reward button stays visible and shakes until all three tiers are claimed.
     */
    public void CheckDailyReward() {
        try {
            if (rewarddaily1 && rewarddaily2 && rewarddaily3) {
                bt_rewarddaily.setVisibility(View.GONE);
            } else {
                bt_rewarddaily.setVisibility(View.VISIBLE);
                animhoatHinh = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shakewin);
                bt_rewarddaily.startAnimation(animhoatHinh);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * The word-count hint costs 10 ruby. The price is checked only when the dialog is confirmed,
     * and a short balance opens the free ruby dialog.
     */
    public void OpenNumWord() {
        if (isSuggest) {
            ClearAnimHint();
        }
        isSuggest = false;
        // Kiem tra coin
        Load_RubyTuBoNho();

        if (numword == false) {
            if (issound != null && issound == true && soundclick != null) {
                soundclick.start();
            }
            final Dialog dialog_song_action_opennumword = new Dialog(this);
            dialog_song_action_opennumword.setCancelable(false);
            dialog_song_action_opennumword.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_song_action_opennumword.setContentView(R.layout.dialog_action_song_2button);
            dialog_song_action_opennumword.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            Button btn_yes = (Button) dialog_song_action_opennumword.getWindow().findViewById(R.id.bt_song_dialog_yes);
            Button btn_no = (Button) dialog_song_action_opennumword.getWindow().findViewById(R.id.bt_song_dialog_no);

            TextView title = (TextView) dialog_song_action_opennumword.getWindow().findViewById(R.id.tv_dialog_song_title);
            TextView content = (TextView) dialog_song_action_opennumword.getWindow().findViewById(R.id.tv_dialog_song_content);
            ImageView ic = (ImageView) dialog_song_action_opennumword.getWindow().findViewById(R.id.iv_ic_dialog_song);
            ic.setBackgroundResource(R.drawable.ic_hint_dialog);
            title.setText("Open Number Word");
            content.setText("Use 10 Ruby to open number of word!");

            btn_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_song_action_opennumword.dismiss();

                    // Reveals the count and stores the flag under this category's key, so HienThi
                    // shows it again until the question is solved or skipped.
                    if (score >= 10) {
                        score -= 10;
                        numword = true;
                        Save_RubyXuongBoNho();
                        tv_numword.setVisibility(View.VISIBLE);
                        tv_numword.setText(cauhientai.numword + " Word");
                        tv_score.setText(score + "");

                        SharedPreferences save = getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = save.edit();
                        if (loaicauhoi == 0) {
                            edit.putBoolean("KEY_NUMWORD_CD1", numword);
                        } else if (loaicauhoi == 1) {
                            edit.putBoolean("KEY_NUMWORD_CD2", numword);
                        } else if (loaicauhoi == 2) {
                            edit.putBoolean("KEY_NUMWORD_CD3", numword);
                        } else if (loaicauhoi == 3) {
                            edit.putBoolean("KEY_NUMWORD_CD4", numword);
                        } else {
                            edit.putBoolean("KEY_NUMWORD_CD5", numword);
                        }
                        edit.commit();
                        bt_numword.setVisibility(View.GONE);
                    } else {
                        LoadGetFreeRuby();
                    }
                }
            });

            btn_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_song_action_opennumword.dismiss();
                }
            });
            if(!isFinishing()){
                dialog_song_action_opennumword.show();
            }

        } else {
            bt_numword.setVisibility(View.GONE);
        }
    }

    /**
     * The artist hint costs 10 ruby and is stored only under KEY_ARTIST_CD3, whatever the
     * category.
     */
    public void OpenArtist() {
        if (isSuggest) {
            ClearAnimHint();
        }
        isSuggest = false;
        // Kiem tra coin
        Load_RubyTuBoNho();

        if (artist == false) {
            if (issound != null && issound == true && soundclick != null) {
                soundclick.start();
            }
            final Dialog dialog_song_action_openartist = new Dialog(this);
            dialog_song_action_openartist.setCancelable(false);
            dialog_song_action_openartist.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_song_action_openartist.setContentView(R.layout.dialog_action_song_2button);
            dialog_song_action_openartist.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            Button btn_yes = (Button) dialog_song_action_openartist.getWindow().findViewById(R.id.bt_song_dialog_yes);
            Button btn_no = (Button) dialog_song_action_openartist.getWindow().findViewById(R.id.bt_song_dialog_no);

            TextView title = (TextView) dialog_song_action_openartist.getWindow().findViewById(R.id.tv_dialog_song_title);
            TextView content = (TextView) dialog_song_action_openartist.getWindow().findViewById(R.id.tv_dialog_song_content);
            ImageView ic = (ImageView) dialog_song_action_openartist.getWindow().findViewById(R.id.iv_ic_dialog_song);
            ic.setBackgroundResource(R.drawable.ic_hint_dialog);
            title.setText("Open Artist");
            content.setText("Use 10 Ruby to open artist!");

            btn_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_song_action_openartist.dismiss();

                    if (score >= 10) {
                        score -= 10;
                        artist = true;
                        Save_RubyXuongBoNho();
                        tv_artist.setVisibility(View.VISIBLE);
                        tv_artist.setText("Artist: " + cauhientai.casi);
                        tv_score.setText(score + "");

                        SharedPreferences save = getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = save.edit();
                        edit.putBoolean("KEY_ARTIST_CD3", artist);
                        edit.commit();
                        bt_artist.setVisibility(View.GONE);
                    } else {
                        LoadGetFreeRuby();
                    }
                }
            });

            btn_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_song_action_openartist.dismiss();
                }
            });
            if (!isFinishing()) {
                dialog_song_action_openartist.show();
            }

        } else {
            bt_artist.setVisibility(View.GONE);
        }
    }

    /**
     * This dialog cannot be cancelled. Its only button closes it and opens the ruby screen.
     */
    private void LoadGetFreeRuby() {

        final Dialog dialog_song_action_getfreeruby = new Dialog(TwoPicsOneWordSongActivity.this);
        dialog_song_action_getfreeruby.setCancelable(false);
        dialog_song_action_getfreeruby.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_song_action_getfreeruby.setContentView(R.layout.dialog_action_song_onebutton);
        dialog_song_action_getfreeruby.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Button btn_yes = (Button) dialog_song_action_getfreeruby.getWindow().findViewById(R.id.bt_song_dialog_yes_one);

        TextView title = (TextView) dialog_song_action_getfreeruby.getWindow().findViewById(R.id.tv_dialog_song_title_one);
        TextView content = (TextView) dialog_song_action_getfreeruby.getWindow().findViewById(R.id.tv_dialog_song_content_one);

        ImageView ic = (ImageView) dialog_song_action_getfreeruby.getWindow().findViewById(R.id.iv_ic_dialog_song_one);
        ic.setBackgroundResource(R.drawable.ic_thongbao);

        title.setText("Earn Free Ruby!");
        content.setText("You don't have enough Ruby to use hint. GET FREE RUBY NOW!");
        btn_yes.setText("Earn Now!");

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_song_action_getfreeruby.dismiss();

                Intent intent = new Intent(getApplicationContext(), GetFreeRubyActivity.class);
                startActivity(intent);
            }
        });

        if(!isFinishing()){
            dialog_song_action_getfreeruby.show();
        }
    }

    /**
     * Revealing the first photo's word costs 50 ruby. The flag is stored per category so HienThi
     * shows the word again on return.
     */
    private void LoadGetOpenOnePhoTo() {

        final Dialog dialog_song_action_OpenOnePhoTo = new Dialog(TwoPicsOneWordSongActivity.this);
        dialog_song_action_OpenOnePhoTo.setCancelable(false);
        dialog_song_action_OpenOnePhoTo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_song_action_OpenOnePhoTo.setContentView(R.layout.dialog_action_song_2button);
        dialog_song_action_OpenOnePhoTo.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Button btn_yes = (Button) dialog_song_action_OpenOnePhoTo.getWindow().findViewById(R.id.bt_song_dialog_yes);
        Button btn_no = (Button) dialog_song_action_OpenOnePhoTo.getWindow().findViewById(R.id.bt_song_dialog_no);

        TextView title = (TextView) dialog_song_action_OpenOnePhoTo.getWindow().findViewById(R.id.tv_dialog_song_title);
        TextView content = (TextView) dialog_song_action_OpenOnePhoTo.getWindow().findViewById(R.id.tv_dialog_song_content);
        ImageView ic = (ImageView) dialog_song_action_OpenOnePhoTo.getWindow().findViewById(R.id.iv_ic_dialog_song);
        ic.setBackgroundResource(R.drawable.ic_hint_dialog);
        title.setText("Reveal 1st Photo!");
        content.setText("Use 50 Ruby To Reveal 1st Photo");

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_song_action_OpenOnePhoTo.dismiss();
                if (score >= 50) {
                    score -= 50;
                    word1 = true;
                    Save_RubyXuongBoNho();
                    tv_word1.setText(cauhientai.firstword + "");
                    tv_score.setText(score + "");

                    SharedPreferences save = getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = save.edit();
                    if (loaicauhoi == 0) {
                        edit.putBoolean("KEY_WORD1_CD1", word1);
                    } else if (loaicauhoi == 1) {
                        edit.putBoolean("KEY_WORD1_CD2", word1);
                    } else if (loaicauhoi == 2) {
                        edit.putBoolean("KEY_WORD1_CD3", word1);
                    } else if (loaicauhoi == 3) {
                        edit.putBoolean("KEY_WORD1_CD4", word1);
                    } else {
                        edit.putBoolean("KEY_WORD1_CD5", word1);
                    }
                    edit.commit();

                } else {
                    LoadGetFreeRuby();
                }
            }

        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_song_action_OpenOnePhoTo.dismiss();
            }
        });
        if(!isFinishing()){
            dialog_song_action_OpenOnePhoTo.show();
        }

    }

    /**
     * Same flow as LoadGetOpenOnePhoTo, for the second photo and the WORD2 keys.
     */
    private void LoadGetOpenSecondPhoTo() {

        final Dialog dialog_song_action_OpenSecondPhoTo = new Dialog(TwoPicsOneWordSongActivity.this);
        dialog_song_action_OpenSecondPhoTo.setCancelable(false);
        dialog_song_action_OpenSecondPhoTo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_song_action_OpenSecondPhoTo.setContentView(R.layout.dialog_action_song_2button);
        dialog_song_action_OpenSecondPhoTo.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Button btn_yes = (Button) dialog_song_action_OpenSecondPhoTo.getWindow().findViewById(R.id.bt_song_dialog_yes);
        Button btn_no = (Button) dialog_song_action_OpenSecondPhoTo.getWindow().findViewById(R.id.bt_song_dialog_no);

        TextView title = (TextView) dialog_song_action_OpenSecondPhoTo.getWindow().findViewById(R.id.tv_dialog_song_title);
        TextView content = (TextView) dialog_song_action_OpenSecondPhoTo.getWindow().findViewById(R.id.tv_dialog_song_content);
        ImageView ic = (ImageView) dialog_song_action_OpenSecondPhoTo.getWindow().findViewById(R.id.iv_ic_dialog_song);
        ic.setBackgroundResource(R.drawable.ic_hint_dialog);
        title.setText("Reveal 2nd Photo!");
        content.setText("Use 50 Ruby To Reveal 2nd Photo");

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_song_action_OpenSecondPhoTo.dismiss();
                if (score >= 50) {
                    score -= 50;
                    word2 = true;
                    Save_RubyXuongBoNho();
                    tv_word2.setText(cauhientai.secondword + "");
                    tv_score.setText(score + "");

                    SharedPreferences save = getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = save.edit();
                    if (loaicauhoi == 0) {
                        edit.putBoolean("KEY_WORD2_CD1", word2);
                    } else if (loaicauhoi == 1) {
                        edit.putBoolean("KEY_WORD2_CD2", word2);
                    } else if (loaicauhoi == 2) {
                        edit.putBoolean("KEY_WORD2_CD3", word2);
                    } else if (loaicauhoi == 3) {
                        edit.putBoolean("KEY_WORD2_CD4", word2);
                    } else {
                        edit.putBoolean("KEY_WORD2_CD5", word2);
                    }
                    edit.commit();
                } else {
                    LoadGetFreeRuby();
                }

            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_song_action_OpenSecondPhoTo.dismiss();
            }
        });
        if(!isFinishing()){
            dialog_song_action_OpenSecondPhoTo.show();
        }

    }

    /**
     * Confirming does not charge yet. With at least 15 ruby it shakes the slots and turns hint
     * mode on, and setSuggest charges when a slot is tapped. Pressing another control first leaves
     * hint mode without a charge.
     */
    private void LoadGetOpenHintLetter() {

        final Dialog dialog_song_action_OpenHintLetter = new Dialog(TwoPicsOneWordSongActivity.this);
        dialog_song_action_OpenHintLetter.setCancelable(false);
        dialog_song_action_OpenHintLetter.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_song_action_OpenHintLetter.setContentView(R.layout.dialog_action_song_2button);
        dialog_song_action_OpenHintLetter.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Button btn_yes = (Button) dialog_song_action_OpenHintLetter.getWindow().findViewById(R.id.bt_song_dialog_yes);
        Button btn_no = (Button) dialog_song_action_OpenHintLetter.getWindow().findViewById(R.id.bt_song_dialog_no);

        TextView title = (TextView) dialog_song_action_OpenHintLetter.getWindow().findViewById(R.id.tv_dialog_song_title);
        TextView content = (TextView) dialog_song_action_OpenHintLetter.getWindow().findViewById(R.id.tv_dialog_song_content);
        ImageView ic = (ImageView) dialog_song_action_OpenHintLetter.getWindow().findViewById(R.id.iv_ic_dialog_song);
        ic.setBackgroundResource(R.drawable.ic_hint_dialog);
        title.setText("Use Hint");
        content.setText("Use 15 Ruby to open one correct letter");

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_song_action_OpenHintLetter.dismiss();
                if (score >= 15) {
                    for (int i = 0; i < arrTV.size(); i++) {
                        animhoatHinh = AnimationUtils.loadAnimation(TwoPicsOneWordSongActivity.this, R.anim.shake);
                        TextView shake = arrTV.get(i);
                        shake.startAnimation(animhoatHinh);
                    }
                    Toast toast = Toast.makeText(TwoPicsOneWordSongActivity.this, "Please choise the letter you want open ", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
                    toast.show();

                    isSuggest = true;
                } else {
                    LoadGetFreeRuby();
                }
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_song_action_OpenHintLetter.dismiss();
            }
        });
        if(!isFinishing()){
            dialog_song_action_OpenHintLetter.show();
        }

    }

    /**
     * 5 ruby hide one filler letter button. The charge is made only when a button was hidden.
     * When arrKyTuSai is empty, or the drawn letter's buttons are all in slots, confirming does
     * nothing.
     */
    private void LoadGetRemoveWrongLetter() {

        final Dialog dialog_song_action_RemoveWrongLetter = new Dialog(TwoPicsOneWordSongActivity.this);
        dialog_song_action_RemoveWrongLetter.setCancelable(false);
        dialog_song_action_RemoveWrongLetter.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_song_action_RemoveWrongLetter.setContentView(R.layout.dialog_action_song_2button);
        dialog_song_action_RemoveWrongLetter.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Button btn_yes = (Button) dialog_song_action_RemoveWrongLetter.getWindow().findViewById(R.id.bt_song_dialog_yes);
        Button btn_no = (Button) dialog_song_action_RemoveWrongLetter.getWindow().findViewById(R.id.bt_song_dialog_no);

        TextView title = (TextView) dialog_song_action_RemoveWrongLetter.getWindow().findViewById(R.id.tv_dialog_song_title);
        TextView content = (TextView) dialog_song_action_RemoveWrongLetter.getWindow().findViewById(R.id.tv_dialog_song_content);
        ImageView ic = (ImageView) dialog_song_action_RemoveWrongLetter.getWindow().findViewById(R.id.iv_ic_dialog_song);
        ic.setBackgroundResource(R.drawable.ic_hint_dialog);
        title.setText("Remove Letter");
        content.setText("Use 5 Ruby to remove one wrong letter?");

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_song_action_RemoveWrongLetter.dismiss();

                if (score >= 5) {

                    if (arrKyTuSai.size() != 0 && RemoveButtonPress()) {
                        score -= 5;
                        tv_score.setText(score + "");
                        Save_RubyXuongBoNho();
                        SaveSuggest();
                    }

                } else {
                    LoadGetFreeRuby();
                }
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_song_action_RemoveWrongLetter.dismiss();
            }
        });
        if(!isFinishing()){
            dialog_song_action_RemoveWrongLetter.show();
        }

    }

    /**
     * A skip costs 120 ruby and saves the same progress as a solve, without the +20 reward or the
     * ad.
     */
    private void LoadGetSkipLevel() {

        final Dialog dialog_song_action_SkipLevel = new Dialog(TwoPicsOneWordSongActivity.this);
        dialog_song_action_SkipLevel.setCancelable(false);
        dialog_song_action_SkipLevel.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_song_action_SkipLevel.setContentView(R.layout.dialog_action_song_2button);
        dialog_song_action_SkipLevel.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Button btn_yes = (Button) dialog_song_action_SkipLevel.getWindow().findViewById(R.id.bt_song_dialog_yes);
        Button btn_no = (Button) dialog_song_action_SkipLevel.getWindow().findViewById(R.id.bt_song_dialog_no);

        TextView title = (TextView) dialog_song_action_SkipLevel.getWindow().findViewById(R.id.tv_dialog_song_title);
        TextView content = (TextView) dialog_song_action_SkipLevel.getWindow().findViewById(R.id.tv_dialog_song_content);
        ImageView ic = (ImageView) dialog_song_action_SkipLevel.getWindow().findViewById(R.id.iv_ic_dialog_song);
        ic.setBackgroundResource(R.drawable.ic_hint_dialog);
        title.setText("Skip Level");
        content.setText("Use 120 Ruby to Skip this Level");

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_song_action_SkipLevel.dismiss();
                // The last question cannot be skipped. For example, with 50 questions a skip at
                // index 48 moves to 49, while index 49 shows the refusal toast.
                if (index < (ds_cauhoi.size() - 1)) {
                    if (score >= 120) {
                        index++;
                        score -= 120;

                        Save_RubyXuongBoNho();
                        Save_CauHoiXuongBoNho();

                        SharedPreferences save = getSharedPreferences("MYSUGGET", MODE_PRIVATE);
                        SharedPreferences.Editor edit = save.edit();
                        edit.putString("KEY_ANWSER", cauhientai.wordcomplete);

                        // Each category branch clears its own hint keys and commits before opening
                        // its result screen. Category 2 also stores the singer and goes to
                        // ResultSongActivity.
                        if (loaicauhoi == 0) {
                            edit.putString("KEYSUGGEST_CH_CD1", "");
                            edit.putBoolean("KEY_WORD1_CD1", false);
                            edit.putBoolean("KEY_WORD2_CD1", false);
                            edit.putBoolean("KEY_NUMWORD_CD1", false);
                            edit.commit();
                            Intent intent = new Intent(TwoPicsOneWordSongActivity.this, ResultWordActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (loaicauhoi == 1) {
                            edit.putString("KEYSUGGEST_CH_CD2", "");
                            edit.putBoolean("KEY_WORD1_CD2", false);
                            edit.putBoolean("KEY_WORD2_CD2", false);
                            edit.putBoolean("KEY_NUMWORD_CD2", false);
                            edit.commit();
                            Intent intent = new Intent(TwoPicsOneWordSongActivity.this, ResultWordActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (loaicauhoi == 2) {
                            edit.putString("KEYSUGGEST_CH_CD3", "");
                            edit.putBoolean("KEY_WORD1_CD3", false);
                            edit.putBoolean("KEY_WORD2_CD3", false);
                            edit.putBoolean("KEY_NUMWORD_CD3", false);

                            edit.putBoolean("KEY_ARTIST_CD3", false);
                            edit.putString("KEY_CASI", cauhientai.casi);

                            edit.commit();
                            Intent intent = new Intent(TwoPicsOneWordSongActivity.this, ResultSongActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (loaicauhoi == 3) {
                            edit.putString("KEYSUGGEST_CH_CD4", "");
                            edit.putBoolean("KEY_WORD1_CD4", false);
                            edit.putBoolean("KEY_WORD2_CD4", false);
                            edit.putBoolean("KEY_NUMWORD_CD4", false);
                            edit.commit();
                            Intent intent = new Intent(TwoPicsOneWordSongActivity.this, ResultWordActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            edit.putString("KEYSUGGEST_CH_CD5", "");
                            edit.putBoolean("KEY_WORD1_CD5", false);
                            edit.putBoolean("KEY_WORD2_CD5", false);
                            edit.putBoolean("KEY_NUMWORD_CD5", false);
                            edit.commit();
                            Intent intent = new Intent(TwoPicsOneWordSongActivity.this, ResultWordActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        LoadGetFreeRuby();
                    }
                } else {
                    Toast.makeText(TwoPicsOneWordSongActivity.this,
                            "You don't skip this level!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_song_action_SkipLevel.dismiss();
            }
        });
        if(!isFinishing()){
            dialog_song_action_SkipLevel.show();
        }

    }

    /**
     * Shown when the category's list is used up. Its single button returns to the category list
     * and closes this screen.
     */
    private void LoadCompletedPack() {

        final Dialog dialog_completed_Pack = new Dialog(TwoPicsOneWordSongActivity.this);
        dialog_completed_Pack.setCancelable(false);
        dialog_completed_Pack.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_completed_Pack.setContentView(R.layout.dialog_completed_cate);
        dialog_completed_Pack.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Button btn_yes = (Button) dialog_completed_Pack.getWindow().findViewById(R.id.bt_completed_pack);
        final ImageView iv_completed_cate_xoay = (ImageView) dialog_completed_Pack.getWindow().findViewById(R.id.iv_completed_cate_xoay);
        TextView tv_completed_tb = (TextView) dialog_completed_Pack.getWindow().findViewById(R.id.tv_completed_tb);

        anim_completed_xoay = AnimationUtils.loadAnimation(TwoPicsOneWordSongActivity.this, R.anim.anim_xoay);
        iv_completed_cate_xoay.startAnimation(anim_completed_xoay);

        anim_completed_tb = AnimationUtils.loadAnimation(TwoPicsOneWordSongActivity.this, R.anim.anim_moregame_img);
        tv_completed_tb.startAnimation(anim_completed_tb);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_completed_cate_xoay.clearAnimation();
                dialog_completed_Pack.dismiss();
                Intent intent = new Intent(TwoPicsOneWordSongActivity.this, CategoriesActivity.class);
                startActivity(intent);
                finish();
            }
        });
        if(!isFinishing()){
            dialog_completed_Pack.show();
        }

    }

    /**
     * Accepting stores KEY_KTAPP so KTApp stops asking, then opens the store page. Declining
     * stores nothing, so the prompt comes back at the next multiple of 8.
     */
    private void LoadGetLoveUs() {

        final Dialog dialog_song_action_LoveUs = new Dialog(TwoPicsOneWordSongActivity.this);
        dialog_song_action_LoveUs.setCancelable(false);
        dialog_song_action_LoveUs.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_song_action_LoveUs.setContentView(R.layout.dialog_action_song_loveus);
        dialog_song_action_LoveUs.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Button btn_yes = (Button) dialog_song_action_LoveUs.getWindow().findViewById(R.id.bt_song_dialog_yes);
        Button btn_no = (Button) dialog_song_action_LoveUs.getWindow().findViewById(R.id.bt_song_dialog_no);

        TextView title = (TextView) dialog_song_action_LoveUs.getWindow().findViewById(R.id.tv_dialog_song_title);
        TextView content = (TextView) dialog_song_action_LoveUs.getWindow().findViewById(R.id.tv_dialog_song_content);
        ImageView ic = (ImageView) dialog_song_action_LoveUs.getWindow().findViewById(R.id.iv_ic_dialog_song);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_song_action_LoveUs.dismiss();
                openToast("Thanks you so much!", R.drawable.e_3);

                SharedPreferences save = getSharedPreferences("MYSUGGET",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = save.edit();
                edit.putBoolean("KEY_KTAPP", true);
                edit.commit();

                launchMarket();
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_song_action_LoveUs.dismiss();
                openToast("I will wait for you next time!", R.drawable.e_8);
            }
        });
        if(!isFinishing()){
            dialog_song_action_LoveUs.show();
        }

    }

    /**
     * The day cells must be looked up before LoadDailyActiveBG uses them. When today's reward is
     * already taken, the button only closes the dialog.
     */
    private void LoadLoginDailyRuby() {

        final Dialog dialog_song_action_LoginDailyRuby = new Dialog(TwoPicsOneWordSongActivity.this);
        dialog_song_action_LoginDailyRuby.setCancelable(false);
        dialog_song_action_LoginDailyRuby.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_song_action_LoginDailyRuby.setContentView(R.layout.dialog_action_song_logindailyruby);
        dialog_song_action_LoginDailyRuby.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Button btn_yes = (Button) dialog_song_action_LoginDailyRuby.getWindow().findViewById(R.id.bt_song_dialog_yes_one);
        tv_dialog_song_logindaily_ruby = (TextView) dialog_song_action_LoginDailyRuby.getWindow().findViewById(R.id.tv_dialog_song_logindaily_ruby);

        li_active_day1 = (LinearLayout) dialog_song_action_LoginDailyRuby.getWindow().findViewById(R.id.li_active_day1);
        li_active_day2 = (LinearLayout) dialog_song_action_LoginDailyRuby.getWindow().findViewById(R.id.li_active_day2);
        li_active_day3 = (LinearLayout) dialog_song_action_LoginDailyRuby.getWindow().findViewById(R.id.li_active_day3);
        li_active_day4 = (LinearLayout) dialog_song_action_LoginDailyRuby.getWindow().findViewById(R.id.li_active_day4);
        li_active_day5 = (LinearLayout) dialog_song_action_LoginDailyRuby.getWindow().findViewById(R.id.li_active_day5);
        li_active_day6 = (LinearLayout) dialog_song_action_LoginDailyRuby.getWindow().findViewById(R.id.li_active_day6);
        li_active_day7 = (LinearLayout) dialog_song_action_LoginDailyRuby.getWindow().findViewById(R.id.li_active_day7);
        li_active_day8 = (LinearLayout) dialog_song_action_LoginDailyRuby.getWindow().findViewById(R.id.li_active_day8);
        li_active_day9 = (LinearLayout) dialog_song_action_LoginDailyRuby.getWindow().findViewById(R.id.li_active_day9);
        li_active_day10 = (LinearLayout) dialog_song_action_LoginDailyRuby.getWindow().findViewById(R.id.li_active_day10);

        iv_day1 = (ImageView) dialog_song_action_LoginDailyRuby.getWindow().findViewById(R.id.iv_active_option_check_day1);
        iv_day2 = (ImageView) dialog_song_action_LoginDailyRuby.getWindow().findViewById(R.id.iv_active_option_check_day2);
        iv_day3 = (ImageView) dialog_song_action_LoginDailyRuby.getWindow().findViewById(R.id.iv_active_option_check_day3);
        iv_day4 = (ImageView) dialog_song_action_LoginDailyRuby.getWindow().findViewById(R.id.iv_active_option_check_day4);
        iv_day5 = (ImageView) dialog_song_action_LoginDailyRuby.getWindow().findViewById(R.id.iv_active_option_check_day5);
        iv_day6 = (ImageView) dialog_song_action_LoginDailyRuby.getWindow().findViewById(R.id.iv_active_option_check_day6);
        iv_day7 = (ImageView) dialog_song_action_LoginDailyRuby.getWindow().findViewById(R.id.iv_active_option_check_day7);
        iv_day8 = (ImageView) dialog_song_action_LoginDailyRuby.getWindow().findViewById(R.id.iv_active_option_check_day8);
        iv_day9 = (ImageView) dialog_song_action_LoginDailyRuby.getWindow().findViewById(R.id.iv_active_option_check_day9);
        iv_day10 = (ImageView) dialog_song_action_LoginDailyRuby.getWindow().findViewById(R.id.iv_active_option_check_day10);

        LoadDailyActiveBG();

        if (active_today == true) {
            btn_yes.setText(" CLOSE ");
        } else {
            anim_completed_tb = AnimationUtils.loadAnimation(TwoPicsOneWordSongActivity.this, R.anim.fadein);
            btn_yes.startAnimation(anim_completed_tb);
        }

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_song_action_LoginDailyRuby.dismiss();
                if (active_today == false) {
                    if (issound != null && issound == true && sound_bonus != null) {
                        sound_bonus.start();
                    }
                    // The reward depends on the claim count before it is increased: 40 on the
                    // third day (songay_active 2), 50 on the fifth, 80 on the seventh, 100 on the
                    // tenth, and 20 on every other day. These match the labels set in
                    // LoadDailyActiveBG.
                    if (songay_active == 2) {
                        score += 40;
                    } else if (songay_active == 4) {
                        score += 50;
                    } else if (songay_active == 6) {
                        score += 80;
                    } else if (songay_active == 9) {
                        score += 100;
                    } else {
                        score += 20;
                    }
                    Save_RubyXuongBoNho();
                    tv_score.setText(score + "");
                    // The balance is saved first, then the claim flag and the new day count are
                    // committed together.
                    active_today = true;
                    songay_active++;
                    SharedPreferences save = getSharedPreferences("MYSUGGET",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = save.edit();
                    edit.putBoolean("KEY_ACTIVE_TODAY", active_today);
                    edit.putInt("KEY_SONGAY_ACTIVE", songay_active);
                    edit.commit();
                }
            }
        });
        if(!isFinishing()){
            dialog_song_action_LoginDailyRuby.show();
        }

    }

    /**
     * Before today's claim, cells 1 to songay_active are checked and cell songay_active + 1 is
     * highlighted with its upcoming reward. For example, songay_active 2 checks days 1 and 2,
     * highlights day 3 and shows +40. A value of 9 or more highlights day 10.
     */
    private void LoadDailyActiveBG() {

        anim_daily_login = AnimationUtils.loadAnimation(TwoPicsOneWordSongActivity.this, R.anim.anim_daily_login);
        if (active_today == false) {
            if (songay_active == 0) {
                tv_dialog_song_logindaily_ruby.setText("+20");
                li_active_day1.setBackgroundResource(R.drawable.button_daily_active_effect);
                li_active_day1.startAnimation(anim_daily_login);
            } else if (songay_active == 1) {
                tv_dialog_song_logindaily_ruby.setText("+20");
                li_active_day1.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day2.setBackgroundResource(R.drawable.button_daily_active_effect);
                li_active_day2.startAnimation(anim_daily_login);
                iv_day1.setVisibility(View.VISIBLE);
            } else if (songay_active == 2) {
                tv_dialog_song_logindaily_ruby.setText("+40");
                li_active_day1.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day2.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day3.setBackgroundResource(R.drawable.button_daily_active_effect);
                li_active_day3.startAnimation(anim_daily_login);
                iv_day1.setVisibility(View.VISIBLE);
                iv_day2.setVisibility(View.VISIBLE);
            } else if (songay_active == 3) {
                tv_dialog_song_logindaily_ruby.setText("+20");
                li_active_day1.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day2.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day3.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day4.setBackgroundResource(R.drawable.button_daily_active_effect);
                li_active_day4.startAnimation(anim_daily_login);
                iv_day1.setVisibility(View.VISIBLE);
                iv_day2.setVisibility(View.VISIBLE);
                iv_day3.setVisibility(View.VISIBLE);
            } else if (songay_active == 4) {
                tv_dialog_song_logindaily_ruby.setText("+50");
                li_active_day1.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day2.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day3.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day4.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day5.setBackgroundResource(R.drawable.button_daily_active_effect);
                li_active_day5.startAnimation(anim_daily_login);
                iv_day1.setVisibility(View.VISIBLE);
                iv_day2.setVisibility(View.VISIBLE);
                iv_day3.setVisibility(View.VISIBLE);
                iv_day4.setVisibility(View.VISIBLE);
            } else if (songay_active == 5) {
                tv_dialog_song_logindaily_ruby.setText("+20");
                li_active_day1.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day2.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day3.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day4.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day5.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day6.setBackgroundResource(R.drawable.button_daily_active_effect);
                li_active_day6.startAnimation(anim_daily_login);
                iv_day1.setVisibility(View.VISIBLE);
                iv_day2.setVisibility(View.VISIBLE);
                iv_day3.setVisibility(View.VISIBLE);
                iv_day4.setVisibility(View.VISIBLE);
                iv_day5.setVisibility(View.VISIBLE);

            } else if (songay_active == 6) {
                tv_dialog_song_logindaily_ruby.setText("+80");
                li_active_day1.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day2.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day3.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day4.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day5.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day6.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day7.setBackgroundResource(R.drawable.button_daily_active_effect);
                li_active_day7.startAnimation(anim_daily_login);
                iv_day1.setVisibility(View.VISIBLE);
                iv_day2.setVisibility(View.VISIBLE);
                iv_day3.setVisibility(View.VISIBLE);
                iv_day4.setVisibility(View.VISIBLE);
                iv_day5.setVisibility(View.VISIBLE);
                iv_day6.setVisibility(View.VISIBLE);
            } else if (songay_active == 7) {
                tv_dialog_song_logindaily_ruby.setText("+20");
                li_active_day1.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day2.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day3.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day4.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day5.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day6.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day7.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day8.setBackgroundResource(R.drawable.button_daily_active_effect);
                li_active_day8.startAnimation(anim_daily_login);
                iv_day1.setVisibility(View.VISIBLE);
                iv_day2.setVisibility(View.VISIBLE);
                iv_day3.setVisibility(View.VISIBLE);
                iv_day4.setVisibility(View.VISIBLE);
                iv_day5.setVisibility(View.VISIBLE);
                iv_day6.setVisibility(View.VISIBLE);
                iv_day7.setVisibility(View.VISIBLE);
            } else if (songay_active == 8) {
                tv_dialog_song_logindaily_ruby.setText("+20");
                li_active_day1.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day2.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day3.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day4.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day5.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day6.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day7.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day8.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day9.setBackgroundResource(R.drawable.button_daily_active_effect);
                li_active_day9.startAnimation(anim_daily_login);
                iv_day1.setVisibility(View.VISIBLE);
                iv_day2.setVisibility(View.VISIBLE);
                iv_day3.setVisibility(View.VISIBLE);
                iv_day4.setVisibility(View.VISIBLE);
                iv_day5.setVisibility(View.VISIBLE);
                iv_day6.setVisibility(View.VISIBLE);
                iv_day7.setVisibility(View.VISIBLE);
                iv_day8.setVisibility(View.VISIBLE);
            } else {
                tv_dialog_song_logindaily_ruby.setText("+100");
                li_active_day1.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day2.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day3.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day4.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day5.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day6.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day7.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day8.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day9.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day10.setBackgroundResource(R.drawable.button_daily_active_effect);
                li_active_day10.startAnimation(anim_daily_login);
                iv_day1.setVisibility(View.VISIBLE);
                iv_day2.setVisibility(View.VISIBLE);
                iv_day3.setVisibility(View.VISIBLE);
                iv_day4.setVisibility(View.VISIBLE);
                iv_day5.setVisibility(View.VISIBLE);
                iv_day6.setVisibility(View.VISIBLE);
                iv_day7.setVisibility(View.VISIBLE);
                iv_day8.setVisibility(View.VISIBLE);
                iv_day9.setVisibility(View.VISIBLE);
            }
        } else {
            tv_dialog_song_logindaily_ruby.setText("+0");
            // After today's claim, i is the last claimed cell and every cell up to it is checked.
            // For example, songay_active 3 gives i = 2 and checks days 1 to 3. Any i outside 0 to
            // 8 falls to the last branch, which checks all ten days.
            int i = songay_active - 1;
            if (i == 0) {
                li_active_day1.setBackgroundResource(R.drawable.button_daily_last_effect);
                iv_day1.setVisibility(View.VISIBLE);
            } else if (i == 1) {
                li_active_day1.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day2.setBackgroundResource(R.drawable.button_daily_last_effect);
                iv_day1.setVisibility(View.VISIBLE);
                iv_day2.setVisibility(View.VISIBLE);
            } else if (i == 2) {
                li_active_day1.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day2.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day3.setBackgroundResource(R.drawable.button_daily_last_effect);
                iv_day1.setVisibility(View.VISIBLE);
                iv_day2.setVisibility(View.VISIBLE);
                iv_day3.setVisibility(View.VISIBLE);
            } else if (i == 3) {
                li_active_day1.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day2.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day3.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day4.setBackgroundResource(R.drawable.button_daily_last_effect);
                iv_day1.setVisibility(View.VISIBLE);
                iv_day2.setVisibility(View.VISIBLE);
                iv_day3.setVisibility(View.VISIBLE);
                iv_day4.setVisibility(View.VISIBLE);
            } else if (i == 4) {
                li_active_day1.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day2.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day3.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day4.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day5.setBackgroundResource(R.drawable.button_daily_last_effect);
                iv_day1.setVisibility(View.VISIBLE);
                iv_day2.setVisibility(View.VISIBLE);
                iv_day3.setVisibility(View.VISIBLE);
                iv_day4.setVisibility(View.VISIBLE);
                iv_day5.setVisibility(View.VISIBLE);
            } else if (i == 5) {
                li_active_day1.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day2.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day3.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day4.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day5.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day6.setBackgroundResource(R.drawable.button_daily_last_effect);
                iv_day1.setVisibility(View.VISIBLE);
                iv_day2.setVisibility(View.VISIBLE);
                iv_day3.setVisibility(View.VISIBLE);
                iv_day4.setVisibility(View.VISIBLE);
                iv_day5.setVisibility(View.VISIBLE);
                iv_day6.setVisibility(View.VISIBLE);
            } else if (i == 6) {
                li_active_day1.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day2.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day3.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day4.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day5.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day6.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day7.setBackgroundResource(R.drawable.button_daily_last_effect);
                iv_day1.setVisibility(View.VISIBLE);
                iv_day2.setVisibility(View.VISIBLE);
                iv_day3.setVisibility(View.VISIBLE);
                iv_day4.setVisibility(View.VISIBLE);
                iv_day5.setVisibility(View.VISIBLE);
                iv_day6.setVisibility(View.VISIBLE);
                iv_day7.setVisibility(View.VISIBLE);


            } else if (i == 7) {
                li_active_day1.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day2.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day3.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day4.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day5.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day6.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day7.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day8.setBackgroundResource(R.drawable.button_daily_last_effect);
                iv_day1.setVisibility(View.VISIBLE);
                iv_day2.setVisibility(View.VISIBLE);
                iv_day3.setVisibility(View.VISIBLE);
                iv_day4.setVisibility(View.VISIBLE);
                iv_day5.setVisibility(View.VISIBLE);
                iv_day6.setVisibility(View.VISIBLE);
                iv_day7.setVisibility(View.VISIBLE);
                iv_day8.setVisibility(View.VISIBLE);

            } else if (i == 8) {
                li_active_day1.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day2.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day3.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day4.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day5.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day6.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day7.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day8.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day9.setBackgroundResource(R.drawable.button_daily_last_effect);
                iv_day1.setVisibility(View.VISIBLE);
                iv_day2.setVisibility(View.VISIBLE);
                iv_day3.setVisibility(View.VISIBLE);
                iv_day4.setVisibility(View.VISIBLE);
                iv_day5.setVisibility(View.VISIBLE);
                iv_day6.setVisibility(View.VISIBLE);
                iv_day7.setVisibility(View.VISIBLE);
                iv_day8.setVisibility(View.VISIBLE);
                iv_day9.setVisibility(View.VISIBLE);
            } else {
                li_active_day1.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day2.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day3.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day4.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day5.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day6.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day7.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day8.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day9.setBackgroundResource(R.drawable.button_daily_last_effect);
                li_active_day10.setBackgroundResource(R.drawable.button_daily_last_effect);
                iv_day1.setVisibility(View.VISIBLE);
                iv_day2.setVisibility(View.VISIBLE);
                iv_day3.setVisibility(View.VISIBLE);
                iv_day4.setVisibility(View.VISIBLE);
                iv_day5.setVisibility(View.VISIBLE);
                iv_day6.setVisibility(View.VISIBLE);
                iv_day7.setVisibility(View.VISIBLE);
                iv_day8.setVisibility(View.VISIBLE);
                iv_day9.setVisibility(View.VISIBLE);
                iv_day10.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With loaiquangcao 0 a plain banner request is sent. Otherwise the AdMob "npa" extra set to
     * "1" asks for non-personalized ads.
     */
    public void LoadBannerAds() {

        if (loaiquangcao == 0) {
            adview_2pics1word_songquiz_twopics = (AdView) findViewById(R.id.adView_2pics1word_songquiz_twopics);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID").build();
            adview_2pics1word_songquiz_twopics.loadAd(adRequest);

        } else {

            adview_2pics1word_songquiz_twopics = (AdView) findViewById(R.id.adView_2pics1word_songquiz_twopics);
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            adview_2pics1word_songquiz_twopics.loadAd(adRequest);
        }
    }

    /**
     * Builds and starts loading the interstitial once per activity, with the same "npa" choice as
     * the banner. It is shown later from XyLyKetQua or Back_Game.
     */
    public void ShowFullScreenAds() {
        if (loaiquangcao == 0) {
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);

        } else {
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            interstitial.loadAd(adRequest);

        }

    }

    /**
     * Every Unity callback is empty, so the outcome of an ad has no effect on the game.
     */
    private class UnityAdsListener_Song implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String zoneId) {

        }

        @Override
        public void onUnityAdsStart(String zoneId) {

        }

        @Override
        public void onUnityAdsFinish(String zoneId, UnityAds.FinishState finishState) {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

        }
    }

    /**
     * Read in onCreate from KEY_LOAIQUANGCAO. 0 selects the plain ad requests, any other value the
     * non-personalized ones.
     */
    int loaiquangcao = 0;

    /**
     * Win_Sound and Loss_Sound are paired by index. min_sound and max_sound bound that index
     * inclusively and must stay within both arrays.
     */
    int[] Win_Sound = {
            R.raw.win,
            R.raw.win_level_2

    };
    int[] Loss_Sound = {
            R.raw.over,
            R.raw.loss_level
    };
    int min_sound = 0;
    int max_sound = 1;
    /**
     * App id passed to UnityAds.initialize in onCreate.
     */
    static final String UNITY_ID = "YOUR_UNITY_GAME_ID";

    /**
     * Key that Load_RubyTuBoNho and Save_RubyXuongBoNho both pass to MCrypt for the stored
     * balance.
     */
    String key_AES = "YOUR_AES_KEY";
    /**
     * Unity placement ids: the first after every fourth solved level, the second on every fourth
     * confirmed exit.
     */
    String Place_Ads_Song = "video";
    String Place_Ads_Song_Back = "displayfullads";
    /**
     * Created during field initialization, so it already exists when onCreate passes it to
     * UnityAds.
     */
    private final UnityAdsListener_Song unityAdsListener_song = new UnityAdsListener_Song();
}
