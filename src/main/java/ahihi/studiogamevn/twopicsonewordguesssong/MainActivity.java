/*
 * Shows the game's start screen. It picks a layout by screen size, reads the sound setting and
 * per-topic progress from the "MYSUGGET" preferences, and grants a ruby bonus once per calendar
 * day. Its buttons open the category, high-score and free-ruby screens, share or rate the game,
 * and toggle sound. onCreate runs the ad-consent check, the sound-button state, the daily bonus
 * and the fonts in that order, then starts two background fetches of promoted-game links when a
 * connection exists and enough questions are solved. Those fetches fill link fields that the click
 * handlers and the back-press dialog read later on the UI thread.
 */
package ahihi.studiogamevn.twopicsonewordguesssong;

import ahihi.studiogamevn.Hanller.ConnectionDetector;
import ahihi.studiogamevn.Hanller.MCrypt;
import ahihi.studiogamevn.JsonHepler.MyFunctions;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.squareup.picasso.Picasso;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

	/**
	 * Set to the pattern dd/MM/yyyy in AddPointDaily; it both writes and parses the KEY_DAYLOGIN
	 * value, so the stored text always round-trips through this one format.
	 */
	SimpleDateFormat dd;
	/**
	 * Today at midnight, built in AddPointDaily from Nam, Thang and Ngay.
	 */
	Date ngayhtai;
	Date ngaycu;
	/**
	 * Filled from Calendar in AddPointDaily: the year, the zero-based month (January is 0) and the
	 * day of the month.
	 */
	private int Nam,Thang,Ngay;

	Button bt_setsound,bt_play,bt_sharegame,bt_rating,bt_hightscore,bt_earnruby;
	ConnectionDetector cd;



	String ngayshare="";

	/**
	 * Ruby total decoded from preferences in AddPointDaily; it stays 0 if the MCrypt calls there
	 * throw.
	 */
	int score=0;

	/**
	 * A Boolean object, so handlers test for null before unboxing; onResume rereads it from
	 * KEY_ISSOUND each time the activity returns to the foreground.
	 */
	Boolean issound=true;
	/**
	 * Created in onCreate and released and nulled in onDestroy; every use checks for null first,
	 * because creation can fail.
	 */
	MediaPlayer soundclick,sound_bonus;
	MyFunctions myfunctions;

	/**
	 * The key passed to every MCrypt call on the stored ruby score.
	 */
	String key_AES="YOUR_AES_KEY";

	/**
	 * Questions won per topic. totallastquestion is their sum and gates the link fetches: for
	 * example 1+1+1+1+0 = 4 passes both the >3 and the >1 checks, while 2 passes only the >1
	 * check.
	 */
	int cd1=0,cd2=0,cd3=0,cd4=0,cd5=0,totallastquestion=0;
	/**
	 * Store link that MoreGameHere and PRGameClick fall back to while no fetched link is present.
	 */
	String macdinh="market://details?id=ahihi.studiogamevn.twopicsoneword";
	/**
	 * linkapp, linkiconapp and linktextapp are written by AsynTaskLinkInstallGame on a worker
	 * thread and read by SetMoreGame and MoreGameHere on the UI thread.
	 */
	String linkapp="";
	String linkiconapp="";
	String linktextapp="";
	/**
	 * Stays false unless the promo fetch parses the flag as true; while it is false, a back press
	 * just finishes the activity.
	 */
	Boolean hienthi=false;
	ImageView iv_moregame;
	Animation anim_moregame_img;

	/**
	 * The _pr fields are filled by AsynTaskLinkPRGame and shown in the back-press dialog.
	 */
	String linkapp_pr="";
	String linkiconapp_pr="";
	String linktextapp_pr="";
	TextView tv_appgame;
	Animation anim_appgame;

	Animation anim_appgame_name;

	TextView tv_moregame_name;
	LinearLayout li_main_moregame;

	Boolean active_today=false;
	/**
	 * Built in requestConsent before load(); showForm checks it for null.
	 */
	private ConsentForm form;

	//0 thi quang cao ca nhan, 1 thi quang cao khong ca nhan
	int loaiquangcao=0;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hides the status bar so the game takes the whole screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		DisplayMetrics dm_name = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm_name);
		int height_name=dm_name.heightPixels;
		int width_name=dm_name.widthPixels;

		// 320 px wide with a height of 401–499, or 480 px wide with a height of 700–899, gets the
		// 480_800 layout; any other size, including 540 and 640 wide, gets activity_main. For
		// example, 480x800 gives the small layout and 720x1280 the default one.
		if(width_name==320&&height_name>400&&height_name<500)
		{
			setContentView(R.layout.activity_main_480_800);
		}
		else
		{

			if(width_name==480&&height_name>=700&&height_name<900)
			{
				setContentView(R.layout.activity_main_480_800);

			}
			else
			{
				if(width_name==540)
				{
					setContentView(R.layout.activity_main);
				}
				else
				{
					if(width_name==640)
					{
						setContentView(R.layout.activity_main);
					}
					else
					{
						setContentView(R.layout.activity_main);
					}
				}

			}

		}


		// getSupportActionBar returns null when the theme has no action bar, which would make this
		// call throw.
		getSupportActionBar().hide();

		// These lookups must follow setContentView, and both layouts must contain every one of
		// these ids.
		bt_setsound=(Button) findViewById(R.id.button_settingsound);
		bt_play=(Button) findViewById(R.id.button_choinhanh);
		bt_sharegame=(Button) findViewById(R.id.button_sharegame);
		bt_rating=(Button) findViewById(R.id.button_rating);
		bt_hightscore=(Button) findViewById(R.id.button_hightscore);
		bt_earnruby=(Button) findViewById(R.id.button_earnruby);
		tv_appgame=(TextView) findViewById(R.id.tv_app_name);
		tv_moregame_name=(TextView) findViewById(R.id.tv_moregame_name);
		iv_moregame=(ImageView) findViewById(R.id.iv_moregame_img);

		li_main_moregame=(LinearLayout) findViewById(R.id.LinearLayout_button_option_main_moregame);


		SharedPreferences mSharedPreferences=getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
		issound=mSharedPreferences.getBoolean("KEY_ISSOUND", true);

		//lay so cau chien thang cua tung chu de

		cd1=mSharedPreferences.getInt("KEY_CS_CHUDE1", 0);
		cd2=mSharedPreferences.getInt("KEY_CS_CHUDE2", 0);

		cd3=mSharedPreferences.getInt("KEY_CS_CHUDE3", 0);

		cd4=mSharedPreferences.getInt("KEY_CS_CHUDE4", 0);

		cd5=mSharedPreferences.getInt("KEY_CS_CHUDE5", 0);

		// Saved as KEY_TOTALLAST on a bonus day and compared against the thresholds in
		// LoadMoreGame, LoadPRGame and HienThiPrGame.
		totallastquestion=cd1+cd2+cd3+cd4+cd5;

		active_today=mSharedPreferences.getBoolean("KEY_ACTIVE_TODAY", false);


		// Must exist before LoadMoreGame and LoadPRGame run below, because both query it.
		cd=new ConnectionDetector(MainActivity.this);
		// Any failure here leaves a player null, and the null checks at each start() call then
		// skip the sound.
		try
		{
			soundclick=MediaPlayer.create(MainActivity.this,R.raw.click);
			sound_bonus=MediaPlayer.create(MainActivity.this,R.raw.bonus_ruby);
		}
		catch (Exception e)
		{
		}


        // Returns at once; the consent result arrives later through a listener.
        CheckForConsent();

		// Needs bt_setsound and issound, both set above.
		LoadSound();


		// May open the bonus dialog over this screen.
		AddPointDaily();

		Set_font();

		// Both fetches need cd and totallastquestion, so they come last.
		LoadMoreGame();

		LoadPRGame();

		anim_appgame=AnimationUtils.loadAnimation(this, R.anim.shake);
		// Keeps shaking the rate button until RateGame clears it.
		bt_rating.startAnimation(anim_appgame);


		anim_appgame_name=AnimationUtils.loadAnimation(this, R.anim.anim_up_down);
		tv_appgame.startAnimation(anim_appgame_name);


		bt_play.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				PlayGame();
			}
		});


		bt_sharegame.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ShareGame();
			}
		});

		bt_rating.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				RateGame();

			}
		});

		bt_hightscore.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
                HighScoreGame();
			}
		});

		bt_earnruby.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
                GetRubyGame();
			}
		});

		bt_setsound.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
                SetSoundGame();

			}
		});

		li_main_moregame.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
                MoreGameHere();

			}
		});



	}


	@Override
	protected void onResume()
	{
		super.onResume();
		SharedPreferences mSharedPreferences=getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
		issound=mSharedPreferences.getBoolean("KEY_ISSOUND", true);
	}

	@Override
	public void onBackPressed() {

		// HienThiPrGame decides whether to finish at once or show the promo dialog first.
		HienThiPrGame();

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		try
		{

			// Nulling after release makes any late handler call skip the sound through its null
			// check.
			if(soundclick!=null)
			{
				soundclick.release();
				soundclick=null;
			}
			if(sound_bonus!=null)
			{
				sound_bonus.release();
				sound_bonus=null;
			}

		}
		catch (Exception e)
		{
		}


	}

	public void Set_font()
	{
		try
		{
			// If the asset cannot be loaded, the exception is swallowed and both views keep their
			// default typeface.
			Typeface face=Typeface.createFromAsset(getAssets(), "fonts/DynoBold.ttf");
			tv_appgame.setTypeface(face);
			bt_play.setTypeface(face);



		}
		catch(Exception e)
		{
		}
	}

	private void LoadSound(){


		// Picks the button image that matches the stored sound setting.
		if(issound)
		{
			bt_setsound.setBackgroundResource(R.drawable.bt_soundon_retangle);
		}
		else
		{
			bt_setsound.setBackgroundResource(R.drawable.bt_soundoff_retangle);
		}
	}

	/**
	 * Awards 60 rubies when today's date is at least one calendar day after the date stored in
	 * KEY_DAYLOGIN. It then resets the daily keys and shows the bonus dialog; the first run only
	 * records the date.
	 */
	private void AddPointDaily() {
		Calendar calendar = Calendar.getInstance();
		Nam = calendar.get(Calendar.YEAR);
		Thang = calendar.get(Calendar.MONTH);
		Ngay = calendar.get(Calendar.DAY_OF_MONTH);
		dd = new SimpleDateFormat();
		dd.applyPattern("dd/MM/yyyy");
		// Lenient parsing accepts out-of-range fields by rolling them over instead of throwing.
		dd.setLenient(true);
		SharedPreferences mSharedPreferences = getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
		// Null on the very first run, which takes the record-only branch below.
		String day_persit = mSharedPreferences.getString("KEY_DAYLOGIN", null);

		try {
			// The default is encrypted so that a missing key and a stored key go through the same
			// decrypt path; a first run decodes to 100.
			String scoreDefault = MCrypt.encrypt(key_AES, "100");
			String score_crypt = mSharedPreferences.getString("KEY_LINKDOWMLOAD_ABC_KT", scoreDefault);
			String score_decrypt = MCrypt.decrypt(key_AES, score_crypt);

			try {
				// Surrounding whitespace is trimmed so that parseInt sees only the digits.
				score = Integer.parseInt(score_decrypt.trim());
			} catch (Exception e) {
				// Stored text that decrypts but does not parse resets the score to the default
				// 100.
				score = Integer.parseInt(MCrypt.decrypt(key_AES, scoreDefault).trim());
			}

		} catch (Exception e) {

		}
		// Builds today's date at midnight: Date takes the year minus 1900 and a zero-based month.
		// Two stored days are then whole days apart, give or take the hour that a daylight-saving
		// change adds or takes away, so the later division rounds to the nearest day.
		ngayhtai = new Date(Nam - 1900, Thang, Ngay);

		// First run: store today and zero the total, with no bonus and no dialog.
		if (day_persit == null) {
			Editor medit2 = mSharedPreferences.edit();
			medit2.putString("KEY_DAYLOGIN", "" + dd.format(ngayhtai));
			medit2.putInt("KEY_TOTALLAST",0);
			medit2.commit();

		} else {
			try {
				// Parsing gives midnight of the stored day in the same time zone as ngayhtai, so
				// the difference is whole days apart from a daylight-saving hour.
				long millisecond = dd.parse(day_persit).getTime();
				long hieumiliseconds = ngayhtai.getTime() - millisecond;
				long hsgiay = hieumiliseconds / 1000;
				long hsphut = hsgiay / 60;
				long hsgio = hsphut / 60;
				// One day apart is 86,400,000 ms, which gives 86,400 s, 1,440 min, 24 h and 1 day;
				// across a daylight-saving start it is 23 h, which still rounds to 1 day.
				// A stored day later than today gives a negative count, so no bonus.
				long hsngay = Math.round(hsgio / 24.0);

				// Example: a stored day of yesterday gives hsngay 1, and a score of 100 becomes
				// 160.
				if (hsngay >= 1) {

					score = score + 60;
					Editor medit2 = mSharedPreferences.edit();

					// Storing today makes a second launch on the same day compute 0 days and skip
					// the bonus.
					medit2.putString("KEY_DAYLOGIN", "" + dd.format(ngayhtai));

					try
					{
						String string_score = "" + score;
						String score_encrypted = MCrypt.encrypt(key_AES, string_score);
						// A failed encryption skips this key, but the plain copy below is still
						// written.
						medit2.putString("KEY_LINKDOWMLOAD_ABC_KT", score_encrypted);
					}
					catch (Exception e)
					{
					}


					// The same total is also kept unencrypted under KEY_RUBY_SCORE.
					medit2.putInt("KEY_RUBY_SCORE", score);

					medit2.putInt("KEY_LINKADS", 0);

					medit2.putBoolean("KEY_SHAREGAME", false);

					medit2.putInt("KEY_DANG_SHAREGAME", 0);

					medit2.putInt("KEY_TOTALLAST", totallastquestion);

					medit2.putBoolean("KEY_REWARD1", false);
					medit2.putBoolean("KEY_REWARD2", false);
					medit2.putBoolean("KEY_REWARD3", false);

					medit2.putBoolean("KEY_ACTIVE_TODAY", false);

					medit2.commit();

                    // The dialog is shown only after the commit, so the new total is already
                    // saved.
                    LoadDailyBonusGame();

				}
			} catch (Exception e) {
			}
		}
	}

	private void LoadDailyBonusGame()
	{
		final Dialog dialog_daily_bonus = new Dialog(this);
		// Not cancelable: the player must press the received button to close it.
		dialog_daily_bonus.setCancelable(false);
		dialog_daily_bonus.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_daily_bonus.setContentView(R.layout.dialog_dailybonusruby);
		dialog_daily_bonus.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		Button done_dailybonus = (Button) dialog_daily_bonus.getWindow().findViewById(R.id.bt_dailybonus_received_ruby);

		done_dailybonus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(issound!=null)
				{
					if(issound)
					{
						if(sound_bonus!=null)
							sound_bonus.start();
					}

				}

				dialog_daily_bonus.dismiss();

			}
		});

		// Showing a dialog on a finishing activity throws, hence the guard.
		if(!isFinishing())
		{
			dialog_daily_bonus.show();
		}
	}

	private void PlayGame()
	{
		if(issound!=null)
		{
			if(issound)
			{
				if(soundclick!=null)
					soundclick.start();
			}

		}

		// finish() removes this screen from the back stack once the category screen starts.
		Intent mIntent=new Intent(MainActivity.this,CategoriesActivity.class);
		startActivity(mIntent);
		finish();
	}

	private void shareAppLink()
	{
		try
		{
			// Sends the store link as plain text through the system share chooser; any failure is
			// swallowed.
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			intent.putExtra(Intent.EXTRA_SUBJECT,
					"Play Game 2 Pics To Word with me!");
			intent.putExtra(
					Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=ahihi.studiogamevn.twopicsonewordguesssong");
			startActivity(Intent.createChooser(intent,
					"Share Game to your Friends !"));
		}catch(Exception e)
		{
		}
	}

	private void ShareGame()
	{
		if(issound!=null)
		{
			if(issound)
			{
				if(soundclick!=null)
					soundclick.start();
			}

		}


		// Without a connection, the player gets the check-internet dialog instead of the chooser.
		if (cd.isConnectingToInternet()) {


			try
			{
				shareAppLink();
			}catch (Exception e)
			{
			}


		} else {
			LoadCheckInternet();
		}
	}


	private boolean launchMarket() {

		// Returns false when no installed app handles the market URI, so RateGame shows its
		// thank-you toast only on success.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(myAppLinkToMarket);
			return true;
		} catch (ActivityNotFoundException e) {

			return false;

		}

	}

	private void RateGame(){
		if(issound!=null)
		{
			if(issound)
			{
				if(soundclick!=null)
					soundclick.start();
			}

		}
		try {
			// Stops the shake started in onCreate.
			bt_rating.clearAnimation();
		} catch (NullPointerException e) {
		}
		catch (Exception e)
		{

		}
		if ((launchMarket())) {
			Toast.makeText(MainActivity.this, " Thanks you so much!",
					Toast.LENGTH_SHORT).show();

		}

	}

	private void HighScoreGame(){

		if(issound!=null)
		{
			if(issound)
			{
				if(soundclick!=null)
					soundclick.start();
			}

		}

		// This screen stays open, so back returns here.
		Intent mIntent=new Intent(MainActivity.this,HighScoreActivity.class);
		startActivity(mIntent);

	}

	private void GetRubyGame(){
		if(issound!=null)
		{
			if(issound)
			{
				if(soundclick!=null)
					soundclick.start();
			}

		}



      Intent mIntent=new Intent(MainActivity.this,GetFreeRubyActivity.class);
      startActivity(mIntent);

	}

	private void SetSoundGame(){

		// A null value falls to the else branch and turns sound on.
		if(issound!=null && issound)
		{
			issound=false;
			bt_setsound.setBackgroundResource(R.drawable.bt_soundoff_retangle);
		}
		else
		{
			issound=true;
			bt_setsound.setBackgroundResource(R.drawable.bt_soundon_retangle);
		}


		SharedPreferences mSharedPreferences=getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
		Editor editor=mSharedPreferences.edit();
		editor.putBoolean("KEY_ISSOUND", issound);
		// Saved so that onResume and the next onCreate read the new setting.
		editor.commit();
	}


	private void MoreGameHere(){


		// While no link has been fetched, the tap stores the default link and opens it.
		if(linkapp=="")
		{
			linkapp=macdinh;
			MoreGameHere();
		}
		else
		{
			// A missing market app shows a toast instead of crashing.
			Uri uri = Uri.parse(linkapp);

			Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try
			{
				startActivity(myAppLinkToMarket);
			}
			catch (ActivityNotFoundException e) {
				Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
			}
		}

	}

    private void LoadMoreGame(){

		if(cd.isConnectingToInternet())
		{
			// The more-game panel stays hidden unless more than 3 questions are solved.
			if(totallastquestion>3)
			{
				try
				{
					// Runs SetMoreGame on the UI thread once the fetch ends, even if it failed.
					new AsynTaskLinkInstallGame().execute();
				}
				catch (Exception e)
				{
				}
			}


		}

	}

	private void SetMoreGame()
	{

		if(cd.isConnectingToInternet())
		{

			try
			{

				// The panel is made visible before the icon loads. Picasso throws
				// IllegalArgumentException for an empty path, which happens when the fetch left
				// linkiconapp empty; the catch then skips the animation only.
				li_main_moregame.setVisibility(View.VISIBLE);
				tv_moregame_name.setText(""+linktextapp);

				Picasso.with(MainActivity.this)
						.load(linkiconapp)
						.placeholder(R.drawable.img_default)
						.into(iv_moregame);

				anim_moregame_img=AnimationUtils.loadAnimation(this, R.anim.anim_moregame_img);
				iv_moregame.startAnimation(anim_moregame_img);



			}
			catch (IllegalArgumentException e) {

			}

		}
	}


	private void PRGameClick()
	{
		if(linkapp_pr=="")
		{
			linkapp_pr=macdinh;
		}
		else
		{
			// Opens the fetched promo link; a missing market app shows a toast.
			Uri uri = Uri.parse(linkapp_pr);

			Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try
			{
				startActivity(myAppLinkToMarket);
			}
			catch (ActivityNotFoundException e) {
				Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
			}
		}
	}

	private void HienThiPrGame()
	{

		// With no connection, 1 or fewer solved questions, or hienthi false, the back press simply
		// finishes the activity.
		if(cd.isConnectingToInternet())
		{
			if(totallastquestion>1)
			{
				if(hienthi){

					final Dialog dialog_pr_game = new Dialog(MainActivity.this);
					dialog_pr_game.setCancelable(true);
					dialog_pr_game.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog_pr_game.setContentView(R.layout.dialog_prnewgame);
					dialog_pr_game.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

					final Button bt_prgame_later = (Button) dialog_pr_game.getWindow().findViewById(R.id.bt_prgame_later);

					Button bt_prgame_playnow = (Button) dialog_pr_game.getWindow().findViewById(R.id.bt_prgame_playnow);

					TextView tv_prgame_name= (TextView) 	 dialog_pr_game.getWindow().findViewById(R.id.tv_prgame_name);

					ImageView iv_pr_game_icon=(ImageView) dialog_pr_game.getWindow().findViewById(R.id.iv_pr_game_icon);


					Picasso.with(MainActivity.this)
							.load(linkiconapp_pr)
							.placeholder(R.drawable.img_default)
							.into(iv_pr_game_icon);

					tv_prgame_name.setText(""+linktextapp_pr);

					anim_moregame_img=AnimationUtils.loadAnimation(this, R.anim.anim_moregame_img);
					iv_pr_game_icon.startAnimation(anim_moregame_img);

					bt_prgame_later.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// "Later" closes the dialog and leaves the app screen.
							dialog_pr_game.dismiss();
							finish();
						}
					});

					bt_prgame_playnow.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// "Play now" closes the dialog and opens the link, but leaves this
							// activity running.
							dialog_pr_game.dismiss();
							PRGameClick();

						}
					});


					if (!isFinishing()) {
						dialog_pr_game.show();
					}
				}
				else
				{
					finish();
				}



			}
			else
			{
				finish();
			}

		}
		else {

			finish();

		}




	}

	private void LoadPRGame()
	{

		if(cd.isConnectingToInternet())
		{
			if(totallastquestion>1)
			{
				try
				{
					// Fills the _pr fields and hienthi; its onPostExecute does no further work, so
					// they are first read on a back press.
					new AsynTaskLinkPRGame().execute();
				}
				catch (Exception e)
				{
				}
			}

		}
	}


	private void LoadCheckInternet()
	{
		final Dialog dialog_song_action_CheckInternet = new Dialog(MainActivity.this);
		dialog_song_action_CheckInternet.setCancelable(true);

		dialog_song_action_CheckInternet.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_song_action_CheckInternet.setContentView(R.layout.dialog_action_song_onebutton);
		dialog_song_action_CheckInternet.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		Button bt_song_dialog_yes = (Button) dialog_song_action_CheckInternet.getWindow().findViewById(R.id.bt_song_dialog_yes_one);

		TextView tv_dialog_song_title=	(TextView) dialog_song_action_CheckInternet.getWindow().findViewById(R.id.tv_dialog_song_title_one);

		TextView tv_dialog_song_content=	(TextView) dialog_song_action_CheckInternet.getWindow().findViewById(R.id.tv_dialog_song_content_one);

		ImageView iv_ic_dialog_song_action=(ImageView) dialog_song_action_CheckInternet.getWindow().findViewById(R.id.iv_ic_dialog_song_one);
		iv_ic_dialog_song_action.setBackgroundResource(R.drawable.ic_thongbao);

		// Reuses the one-button dialog layout to report the missing connection.
		tv_dialog_song_title.setText("NEWS");
		tv_dialog_song_content.setText("Sorry, Please check back your internet!");

		bt_song_dialog_yes.setText("OK!");



		bt_song_dialog_yes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog_song_action_CheckInternet.dismiss();





			}
		});

		if(!isFinishing())
		{
			dialog_song_action_CheckInternet.show();
		}

	}



//luon duoc goi trong onCreate
	private void CheckForConsent()
	{


		// The request runs asynchronously. The result is stored under KEY_LOAIQUANGCAO as 0 for
		// personalized or 1 for non-personalized, and an UNKNOWN status inside the EEA opens the
		// consent form.
		ConsentInformation consentInformation = ConsentInformation.getInstance(this);
		String[] publisherIds = { "pub-0000000000000000" };
		consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
			@Override
			public void onConsentInfoUpdated(ConsentStatus consentStatus) {
				// User's consent status successfully updated.

				SharedPreferences mSharedPreferences2=getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
				Editor medit2=mSharedPreferences2.edit();

				switch (consentStatus) {
					case PERSONALIZED:
						// User prefers to see personalized ads.

						medit2.putInt("KEY_LOAIQUANGCAO",0);
						medit2.commit();

						break;
					case NON_PERSONALIZED:
						// User prefers to see non-personalized ads.

						medit2.putInt("KEY_LOAIQUANGCAO",1);
						medit2.commit();

						break;
					case UNKNOWN:
						// Consent status unknown: ask in the EEA (or unknown location), otherwise default to personalized.

						final boolean isEEA = ConsentInformation.getInstance(getBaseContext()).isRequestLocationInEeaOrUnknown();

						if (isEEA) {
							// Show ConsentForm.

							requestConsent();

						}
						else
						{
							medit2.putInt("KEY_LOAIQUANGCAO",0);
							medit2.commit();

						}

						break;
				}
			}

			@Override
			public void onFailedToUpdateConsentInfo(String errorDescription) {
				// User's consent status failed to update.
			}
		});
	}



	private void requestConsent()
	{

		// A malformed address leaves privacyUrl null, and that null is passed to the builder.
		URL privacyUrl = null;
		try {
			privacyUrl = new URL("http://policy.example/Privacypolicy.php/");

		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		// The form is only loaded here; the listener shows it once loading completes.
		form = new ConsentForm.Builder(MainActivity.this, privacyUrl)
				.withListener(new ConsentFormListener() {
					@Override
					public void onConsentFormLoaded() {
						// Consent form loaded successfully.

						showForm();

					}

					@Override
					public void onConsentFormOpened() {
						// Consent form was displayed.
					}

					@Override
					public void onConsentFormClosed(
							ConsentStatus consentStatus, Boolean userPrefersAdFree) {


						// When the player chooses the ad-free option, nothing is stored.
						if(!userPrefersAdFree)
						{
							SharedPreferences mSharedPreferences2=getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
							Editor medit2=mSharedPreferences2.edit();

							switch (consentStatus) {
								case PERSONALIZED:
									// User prefers to see personalized ads.

									medit2.putInt("KEY_LOAIQUANGCAO",0);
									medit2.commit();

									break;
								case NON_PERSONALIZED:
									// User prefers to see non-personalized ads.

									medit2.putInt("KEY_LOAIQUANGCAO",1);
									medit2.commit();

									break;
								case UNKNOWN:

									medit2.putInt("KEY_LOAIQUANGCAO",0);
									medit2.commit();



									break;
							}
						}

					}

					@Override
					public void onConsentFormError(String errorDescription) {
						// Consent form error.
					}
				})
				.withPersonalizedAdsOption()
				.withNonPersonalizedAdsOption()
				.build();

		form.load();


	}


	private void showForm()
	{
		// Guards against showing the form before it is built or after the activity is finishing.
		if ((form != null) && !isFinishing()) {
			form.show();
		}
	}



    /**
     * Fetches the more-game link, icon and name off the UI thread. Any exception leaves the fields
     * at their earlier values, and onPostExecute then shows the panel on the UI thread.
     */
    public class AsynTaskLinkInstallGame extends AsyncTask<Void,Void,Void>
	{
		@Override
		protected Void doInBackground(Void... arg0) {

			try {
				// Both tasks assign this shared field and read the same JSON call, but each reads
				// different keys.
				myfunctions = new MyFunctions(MainActivity.this);

				JSONObject json = myfunctions.getAllLinkMoreGame();
				linkapp = json.getString("MoreGame_2Pics1Word_GuessSong_Link");
				linkiconapp = json.getString("MoreGame_2Pics1Word_GuessSong_Icon");
				linktextapp = json.getString("MoreGame_2Pics1Word_GuessSong_Name");

			} catch (Exception e) {
			}
			return null;

		}

		@Override
		protected void onPostExecute(Void result)
		{
			SetMoreGame();
			super.onPostExecute(result);
		}
	}

	/**
	 * Fetches the promo link, icon, name and display flag; the flag is parsed with
	 * Boolean.parseBoolean, so any text other than "true" (ignoring case) gives false.
	 */
	public class AsynTaskLinkPRGame extends AsyncTask<Void,Void,Void>
	{
		@Override
		protected Void doInBackground(Void... arg0) {

			try {
				myfunctions = new MyFunctions(MainActivity.this);

				JSONObject json = myfunctions.getAllLinkMoreGame();
				linkapp_pr = json.getString("PRGame1_NewGame_Link");
				linkiconapp_pr = json.getString("PRGame1_NewGame_Icon");
				linktextapp_pr = json.getString("PRGame1_NewGame_Name");
				hienthi= Boolean.parseBoolean(json.getString("PRGame1_NewGame_HienThi"));

			} catch (Exception e) {
			}
			return null;

		}

		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
		}
	}

}
