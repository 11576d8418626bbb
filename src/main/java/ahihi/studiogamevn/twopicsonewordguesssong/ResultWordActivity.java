/*
 * Shows the result screen after a word, movie or game answer is guessed. onCreate picks a layout
 * by screen size, reads the answer, sound flag, category code and ad mode from "MYSUGGET", shows a
 * random praise word and image, and loads a banner. The category code read into loaich drives both
 * LoadButtonWord, which sets the explore button's label and icon, and ExploreWord, which builds
 * the matching web search, so the label and the search stay in step. The other buttons continue to
 * the game or share the app, and the banner and click player follow the activity lifecycle.
 */
package ahihi.studiogamevn.twopicsonewordguesssong;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ResultWordActivity extends AppCompatActivity {

    Button bt_choitiep, bt_khoeban, bt_explore;
    TextView tv_loichuc, tv_dapan, tv_congdiem;
    ImageView iv_image_result, iv_icon_explore;
    /**
     * Filled from preferences in onCreate; shown on screen and used as the start of the explore
     * search query.
     */
    String dapan ="";
    /**
     * Boxed Boolean, so each use checks for null before unboxing; true means the click sound
     * plays.
     */
    Boolean issound = true;
    Animation anim_dapan, animhoatHinh;
    /**
     * Category code from KEY_LCH: 0 and 1 select word, 3 movie, 4 game; with any other value, e.g.
     * 2, neither the button nor the search query is set.
     */
    int loaich = 0;
    MediaPlayer soundclick;
    /**
     * Six drawables picked by a 0..5 index drawn separately from the praise word; e_3 is at index
     * 2 and 5, so it shows with a 2 in 6 chance.
     */
    int[] IconNN = {R.drawable.e_1, R.drawable.e_2, R.drawable.e_3, R.drawable.e_4, R.drawable.e_5, R.drawable.e_3};
    String[] loichucNN = {"EXCELLENT","COOL","CONGRATULATION","PERFECT","EXACTLY","AWESOME!"};
    /**
     * min and maxi are inclusive bounds for the random index; loaiquangcao selects the ad request
     * type in LoadBannerAds.
     */
    int min = 0, maxi = 5 , loaiquangcao = 0;

    private AdView adview_2pics1word_songquiz_kqword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int scr_height = dm.heightPixels;
        int scr_width = dm.widthPixels;
        // 480x800 screens use a dedicated layout
        if((scr_width == 480)&&((scr_height >= 700)&&(scr_height < 900))){
            // Only width exactly 480 with height 700 to 899 qualifies; e.g. 480x800 lands here,
            // while 720x1280 uses the default layout.
            setContentView(R.layout.activity_result_word_480_800);
        }else{
            setContentView(R.layout.activity_result_word);
        }
        getSupportActionBar().hide();

        bt_choitiep = (Button) findViewById(R.id.bt_choitiep);
        bt_khoeban = (Button) findViewById(R.id.bt_khoeban);
        bt_explore = (Button) findViewById(R.id.bt_explore);
        tv_loichuc = (TextView) findViewById(R.id.tvloichuc);
        tv_dapan = (TextView) findViewById(R.id.tv_dapancuoicung);
        iv_image_result = (ImageView) findViewById(R.id.iv_image_result);
        iv_icon_explore = (ImageView) findViewById(R.id.iv_icon_explore);

        // region Đọc dữ liệu
        SharedPreferences settings = getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
        // Missing keys fall back to "", true, 0 and 0, so an absent category code behaves like the
        // word category.
        dapan = settings.getString("KEY_ANWSER","");
        issound = settings.getBoolean("KEY_ISSOUND",true);
        loaich = settings.getInt("KEY_LCH",0);
        loaiquangcao = settings.getInt("KEY_LOAIQUANGCAO",0);
        //endregion
        try{
            // If creation fails, soundclick stays null and every click handler skips playback.
            soundclick = MediaPlayer.create(this, R.raw.click);
        }catch (Exception e){

        }

        // Index = 0 + (int)(Math.random() * 6), always 0..5; e.g. a draw of 0.10 gives 0.6,
        // truncated to 0, showing "EXCELLENT".
        tv_loichuc.setText(loichucNN[ min + (int)(Math.random() * ((maxi - min) + 1))]);
        iv_image_result.setImageResource(IconNN[ min + (int)(Math.random() * ((maxi - min) + 1))]);
        tv_dapan.setText(""+dapan);

        // hiệu ứng
        animhoatHinh = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomout);
        tv_loichuc.startAnimation(animhoatHinh);

        // Hiệu ứng hiển thị đáp án
        anim_dapan = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein);
        tv_dapan.startAnimation(anim_dapan);

        Set_font(); // đổi phông chữ
        // Must run after loaich has been read from preferences, since it branches on that code.
        LoadButtonWord();// đổi tên button theo thể loại

        LoadBannerAds();  // load banner quảng cáo

        //region Sự kiện click
        bt_choitiep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoiTiep(); }
        });
        bt_khoeban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KhoeBan(); }
        });
        bt_explore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExploreWord(); }
        });
        //endregion
    }

    @Override
    protected void onResume() {
        super.onResume();
        // đọc trạng thái âm thanh
        SharedPreferences settings = getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
        // Picks up any change to the saved sound setting made while this activity was not in
        // front.
        issound = settings.getBoolean("KEY_ISSOUND",true);
        if (adview_2pics1word_songquiz_kqword != null) {
            adview_2pics1word_songquiz_kqword.resume();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always leads to the category screen; finish() removes this screen before the
        // default back handling runs.
        Intent intent = new Intent(ResultWordActivity.this, CategoriesActivity.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adview_2pics1word_songquiz_kqword != null) {
            adview_2pics1word_songquiz_kqword.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try{
            if (soundclick != null) {
                // Frees the native player and nulls the field so later clicks skip playback.
                soundclick.release();
                soundclick = null;
            }
        }catch (Exception e){}

        // banner
        if (adview_2pics1word_songquiz_kqword != null) {
            adview_2pics1word_songquiz_kqword.destroy();
        }
    }

    //region Đổi font
    public void Set_font(){
        try {
            // Only the continue and share buttons get this font; a loading failure leaves them in
            // their layout typeface.
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/DynoBold.ttf");
            bt_choitiep.setTypeface(font);
            bt_khoeban.setTypeface(font);
        }catch (Exception e){}
    }
    //endregion

    //region Bắt sự kiện cho button khám phá
    private void LoadButtonWord(){

        // setZ exists only from API 21; the higher Z draws the icon above the explore button.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            iv_icon_explore.setZ(100f);
            bt_explore.setZ(90f);
        }

        // For codes other than 0, 1, 3 and 4, the button keeps the text and icon background
        // defined in its layout.
        if(loaich == 0||loaich == 1){
            bt_explore.setText("Explore Word!");
            iv_icon_explore.setBackgroundResource(R.drawable.ic_cate_2pics1word_word_nor_white);
        }
        else if(loaich == 3){
            bt_explore.setText("Watch Movie!");
            iv_icon_explore.setBackgroundResource(R.drawable.ic_cate_2pics1word_movie_white);
        }
        else if(loaich == 4){
            bt_explore.setText("Explore Game!");
            iv_icon_explore.setBackgroundResource(R.drawable.ic_cate_2pics1word_game_white);
        }
    }

    //endregion

    //region SỰ KIỆN CLICK
    // nút chơi tiếp
    public void ChoiTiep(){
        if((issound != null)&&(issound)) {
            if(soundclick != null){
                soundclick.start();
            }
        }
        // Leads to the same game activity as the song result screen, whatever the category;
        // finish() drops this screen from the back stack.
        Intent intent = new Intent(ResultWordActivity.this, TwoPicsOneWordSongActivity.class);
        startActivity(intent);
        finish();
    }

    // Khoe ban
    public void KhoeBan(){
        if((issound != null)&&(issound)) {
            if(soundclick != null){
                soundclick.start();
            }
        }
        try{
            shareAppLink();
        }catch (Exception e){

        }
    }

    //region Share
    private void shareAppLink() {
        try{
            // Builds a plain-text send with a subject and the app's store link inside a chooser;
            // any failure is swallowed.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Play Game 2 Pics 1 Word with me!");
            String sAux = "https://play.google.com/store/apps/details?id=ahihi.studiogamevn.twopicsonewordguesssong";
            shareIntent.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(shareIntent, "Share Game to your Friends !"));
        }catch(Exception e){

        }
    }
    //endregion

    // Khám phá từ
    public void ExploreWord(){
        if((issound != null)&&(issound)) {
            if(soundclick != null){
                soundclick.start();
            }
        }
        try{
            // Starts empty and only codes 0, 1, 3 and 4 add text; e.g. answer "Titanic" with code
            // 3 gives "Titanic movie " with a trailing space, while code 2 sends an empty query.
            String querySave = "";

            if(loaich == 0||loaich == 1){
                querySave = dapan+" wikipedia ";
            }
            else if(loaich == 3){
                querySave = dapan+" movie ";
            }
            else if(loaich == 4){
                querySave = dapan+" game ";
            }

            // Handled by whatever app answers ACTION_WEB_SEARCH; if none does, the exception is
            // swallowed below.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_WEB_SEARCH);
            intent.putExtra(SearchManager.QUERY, querySave);
            startActivity(intent);
        }catch (Exception e){

        }
    }

    //endregion

    //region Banner quảng cáo
    private void LoadBannerAds(){
        // Mode 0 sends a request marked with a test device id; any other value sends the request
        // in the else branch. Both branches assign the banner field that the lifecycle methods
        // pause, resume and destroy.
        if(loaiquangcao == 0){
            adview_2pics1word_songquiz_kqword = (AdView) findViewById(R.id.adView_2pics1word_songquiz_kqword);
            AdRequest adRequest2pics1word_songquiz = new AdRequest.Builder()
                    // This will make ads show test ads on emulator and test device
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();
            adview_2pics1word_songquiz_kqword.loadAd(adRequest2pics1word_songquiz);
        }else{
            // non-personalized ads
            adview_2pics1word_songquiz_kqword = (AdView) findViewById(R.id.adView_2pics1word_songquiz_kqword);
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            adview_2pics1word_songquiz_kqword.loadAd(adRequest);
        }
    }
    //endregion
}
