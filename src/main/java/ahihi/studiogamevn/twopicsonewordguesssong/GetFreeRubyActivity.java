/*
 * Lets the player earn rubies, the game's currency, in three ways: watching a rewarded video (+20,
 * Unity Ads first and AdMob as fallback), sharing a store link through the Facebook share dialog
 * (+100, then blocked by a stored flag), and installing a promoted game from a store link (+100
 * once its package can be launched). Every grant reloads the encrypted score from the "MYSUGGET"
 * preferences, adds to it and commits it back, so the preferences, not the score field, hold the
 * real count. A background task fetches the promoted link, and onResume re-reads the flags, checks
 * a pending install and refreshes the buttons and the ruby label. Each outcome is reported in a
 * dialog built from one shared one-button layout.
 */
package ahihi.studiogamevn.twopicsonewordguesssong;

import ahihi.studiogamevn.Hanller.ConnectionDetector;
import ahihi.studiogamevn.Hanller.MCrypt;
import ahihi.studiogamevn.JsonHepler.MyFunctions;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.json.JSONObject;

public class GetFreeRubyActivity extends AppCompatActivity{

	/**
	 * Game ID passed to UnityAds.initialize in onCreate.
	 */
	static final String UNITY_ID = "YOUR_UNITY_GAME_ID";
	MediaPlayer soundclick,sound_bonus;
	ConnectionDetector cd;
	/**
	 * score mirrors the decrypted ruby count and stays 100 until Load_RubyTuBoNho reads a stored
	 * value; viewadsunity holds the stored count of rewarded videos watched, read from
	 * "KEY_LINKADS".
	 */
	int score=100,viewadsunity=0;
	CountDownTimer checkgio;
	MyFunctions myfunctions;
	TextView textView_earnruby,tv_ruby;
	Button bt_reward_unityads,bt_cd,bt_sharegame;
	/**
	 * Boxed Booleans, which is why the sound checks compare against null before unboxing.
	 */
	Boolean installapp=false,issound=true,issharegame=false;
	/**
	 * 1 means CD_Game has opened a store link and the install still has to be checked; 0 means
	 * nothing is pending.
	 */
	int trangthai=0;
	private CallbackManager callbackManager;
	/**
	 * Used by MCrypt both to encrypt the saved score and to decrypt it, so the two must match for
	 * a saved score to load.
	 */
	String key_AES="YOUR_AES_KEY";
	/**
	 * Promoted-app link used whenever nothing is stored under "KEY_LINKAPP".
	 */
	String macdinh="market://details?id=ahihi.studiogamevn.twopicsoneword";
	/**
	 * linkapp is the link currently offered, taken from the background task or, if that leaves it
	 * empty, from the stored link; linklaytudata is the link stored under "KEY_LINKAPP" when an
	 * install was rewarded, or macdinh.
	 */
	String linkapp="",linklaytudata="";
	private RewardedVideoAd rewardedVideoAd;
	/**
	 * Placement name passed to UnityAds.show.
	 */
	String Place_Ads_Ruby = "rewardedVideo";
	private final UnityAdsListener unityAdsListener = new UnityAdsListener();
	/**
	 * index is the sum of the five chude counters read in onCreate, and SetBackgroundCDapp offers
	 * the install button only when it is above 5.
	 */
	int index=0,index_chude1=0, index_chude2=0, index_chude3=0, index_chude4=0,index_chude5=0,dangsharegame=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Unity Ads gets its listener here, before any ad can be shown, so a finished video
		// reaches XemVideoThanhCong.
		UnityAds.initialize(this, UNITY_ID, unityAdsListener);
		UnityAds.setListener(unityAdsListener);
		FacebookSdk.sdkInitialize(getApplicationContext());
		// callbackManager has to exist before share_Fb registers with it and before
		// onActivityResult forwards results to it.
		callbackManager = CallbackManager.Factory.create();
		this.setContentView(R.layout.activity_get_free_ruby);
		getSupportActionBar().hide();

		bt_cd=(Button)findViewById(R.id.button_cd_game);
		bt_sharegame=(Button)findViewById(R.id.button_sharegame);
		bt_reward_unityads=(Button)findViewById(R.id.button_reward_unityads);
		tv_ruby=(TextView)findViewById(R.id.tv_ruby);
		textView_earnruby=(TextView)findViewById(R.id.textView_earnruby);

		SharedPreferences myprefs=getSharedPreferences("MYSUGGET",MODE_PRIVATE);
		installapp=myprefs.getBoolean("KEY_INSTALLAPP", false);
		linklaytudata=myprefs.getString("KEY_LINKAPP",macdinh);
		issound=myprefs.getBoolean("KEY_ISSOUND",true);
		issharegame=myprefs.getBoolean("KEY_SHAREGAME",false);
		dangsharegame=myprefs.getInt("KEY_DANG_SHAREGAME",0);

		index_chude1=myprefs.getInt("KEY_CS_CHUDE1", 0);
		index_chude2=myprefs.getInt("KEY_CS_CHUDE2", 0);
		index_chude3=myprefs.getInt("KEY_CS_CHUDE3", 0);
		index_chude4=myprefs.getInt("KEY_CS_CHUDE4", 0);
		index_chude5=myprefs.getInt("KEY_CS_CHUDE5", 0);
		// Example: counters 2, 2, 1, 0 and 1 give index 6, which is enough for the install button
		// to show.
		index=index_chude1+index_chude2+index_chude3+index_chude4+index_chude5;

		cd=new ConnectionDetector(GetFreeRubyActivity.this);
		// The stored score is loaded before the label is set, so it shows the saved count and not
		// the default 100.
		Load_RubyTuBoNho();
		Set_font();
		tv_ruby.setText(""+score);
		soundclick=MediaPlayer.create(GetFreeRubyActivity.this, R.raw.click);
		sound_bonus=MediaPlayer.create(GetFreeRubyActivity.this, R.raw.bonus_ruby);
		LoadRewardVideoAds();
		try {
			// If the task fails, linkapp stays "" and CD_Game and SetBackgroundCDapp fall back to
			// the stored link.
			new AsynTaskLinkInstallGame().execute();
		} catch (Exception e) {
		}

		bt_cd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CD_Game();
			}
		});

		bt_reward_unityads.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShowUnityAds();
			}
		});

		bt_sharegame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Share_Game();
			}
		});
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The share dialog's result comes back through here, so this forwarding is what lets the
		// callback registered in share_Fb run.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences myprefs=getSharedPreferences("MYSUGGET",MODE_PRIVATE);
		issharegame=myprefs.getBoolean("KEY_SHAREGAME",false);
		dangsharegame=myprefs.getInt("KEY_DANG_SHAREGAME",0);
		// trangthai is set to 1 only after CD_Game opens the store link, so returning here checks
		// whether that game is now installed. It goes back to 0 once the reward is given, so a
		// failed check repeats on every resume and a given reward is not given again.
		if(trangthai==1)
		{
			AddRubyCDApp();
		}
		// Button states are refreshed first, then the ruby label is reloaded from preferences, so
		// a reward saved while away from the screen shows at once.
		SetBackgroundCDapp();
		TinhNgaySetBackground();
		Update_Ruby();
		if (rewardedVideoAd != null) {
			rewardedVideoAd.resume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (rewardedVideoAd != null) {
			rewardedVideoAd.pause(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Players are nulled after release, so the null checks in the click handlers skip playback
		// instead of using a released player.
		try {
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

		} catch (Exception e) {
		}
		if (rewardedVideoAd != null) {
			rewardedVideoAd.destroy(this);
		}
	}

	public void Set_font()
	{
		try {
			Typeface face=Typeface.createFromAsset(GetFreeRubyActivity.this.getAssets(), "fonts/DynoBold.ttf");	
			textView_earnruby.setTypeface(face);
			tv_ruby.setTypeface(face);
		} catch (Exception e) {
		}
	}

	// The ruby score is kept encrypted in the preferences; falls back to 100 if it can't be read
	public void Load_RubyTuBoNho()
	{
		try {
			SharedPreferences myprefs=getSharedPreferences("MYSUGGET",MODE_PRIVATE);
			// Uses an encrypted "100" as the default, so a missing entry goes through the same
			// decrypt path as a saved one.
			String scoreDefault = MCrypt.encrypt(key_AES, "100");
			String score_crypt = myprefs.getString("KEY_LINKDOWMLOAD_ABC_KT",scoreDefault);
			String score_decrypt=MCrypt.decrypt(key_AES,score_crypt);
			try {
				// If the text decrypts but does not parse as a number, score resets to 100; if
				// decrypt itself throws, the outer catch leaves score as it was.
				score=Integer.parseInt(score_decrypt.trim());
			} catch (Exception e) {
				score=Integer.parseInt(MCrypt.decrypt(key_AES,scoreDefault).trim());
			}
		} catch (Exception e) {
		}
	}

	public void Save_RubyXuongBoNho()
	{
		SharedPreferences myprefs=getSharedPreferences("MYSUGGET",MODE_PRIVATE);
		SharedPreferences.Editor editor=myprefs.edit();
		try {
			// Example: a score of 120 is saved as the encrypted form of "120" under
			// "KEY_LINKDOWMLOAD_ABC_KT".
			String string_score=String.valueOf(score);
			String score_encrypted = MCrypt.encrypt(key_AES, string_score);
			editor.putString("KEY_LINKDOWMLOAD_ABC_KT",score_encrypted);
		} catch (Exception e) {
		}
		// A plain int copy is also written, even when encryption fails; Load_RubyTuBoNho reads
		// only the encrypted entry.
		editor.putInt("KEY_RUBY_SCORE",score);
		// commit writes at once, so a Load_RubyTuBoNho right after it sees the new value.
		editor.commit();
	}

	/**
	 * Reads back from preferences rather than using the field, so the label matches what was
	 * saved.
	 */
	private void Update_Ruby()
	{
		Load_RubyTuBoNho();
		tv_ruby.setText(""+score);
	}

	/**
	 * Shows the ended image once "KEY_SHAREGAME" is true; in this class only AddRuby_ShareGame
	 * sets that flag.
	 */
	private void TinhNgaySetBackground()
	{
		SharedPreferences myprefs=getSharedPreferences("MYSUGGET",MODE_PRIVATE);
		issharegame=myprefs.getBoolean("KEY_SHAREGAME",false);
		if(issharegame)
		{
			bt_sharegame.setBackgroundResource(R.drawable.bt_sharegame_end);
		}
		else{
			bt_sharegame.setBackgroundResource(R.drawable.button_sharegame_effect);
		}
	}

	public void Share_Game()
	{
		if(issound!=null&&issound==true)
		{
			if(soundclick!=null)
			{
				soundclick.start();
			}	
		}
		// Without a connection only the internet dialog appears; with one, the share dialog opens
		// only while the share flag is false, and otherwise the limit dialog opens.
		if(cd.isConnectingToInternet()==true)
		{
			if(issharegame==false)
			{
				share_Fb();
			}
			else{
				LoadLimitShareGame();
			}
		}
		else {
			LoadInternetCheck();
		}
	}

	protected void share_Fb()
	{
		ShareDialog shareDialog = new ShareDialog(this);
		// The dialog opens only if the SDK reports it can show link content; the callback is
		// registered right after and is reached through onActivityResult.
		if (ShareDialog.canShow(ShareLinkContent.class)) {
			ShareLinkContent linkContent = new ShareLinkContent.Builder()
					.setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=ahihi.studiogamevn.twopicsonewordguesssong"))
					.setShareHashtag(new ShareHashtag.Builder()
							.setHashtag("#2pics1word")
							.build())
					.build();
			shareDialog.show(linkContent);  
		}
		shareDialog.registerCallback(
				callbackManager,
				new FacebookCallback<Sharer.Result>() {
					@Override
					public void onCancel() {
						Toast.makeText(GetFreeRubyActivity.this, "You don't have complete share game to your friends. Try Again!", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(Sharer.Result result) {
						// Success is the only path that grants rubies here; cancel and error just
						// show a toast.
						AddRuby_ShareGame();
					}

					@Override
					public void onError(FacebookException error) {
						Toast.makeText(GetFreeRubyActivity.this, "You don't have complete share game to your friends. Try Again!", Toast.LENGTH_SHORT).show();
					}
				});
	}

	public void AddRuby_ShareGame()
	{
		// Reloading first makes the +100 land on the saved value, e.g. a saved 140 becomes 240.
		Load_RubyTuBoNho();
		score=score+100;
		SharedPreferences myprefs=getSharedPreferences("MYSUGGET",MODE_PRIVATE);
		SharedPreferences.Editor editor=myprefs.edit();
		// Committing the flag makes the next tap on the share button open the limit dialog instead
		// of sharing again.
		editor.putBoolean("KEY_SHAREGAME",true);
		editor.commit();
		Save_RubyXuongBoNho();
		LoadBonusShareGame();  
	}

	public void ShowUnityAds()
	{
		if(issound!=null&&issound==true)
		{
			if(soundclick!=null)
			{
				soundclick.start();
			}	
		}
		SharedPreferences myprefs=getSharedPreferences("MYSUGGET",MODE_PRIVATE);
		// The watched count is read fresh on each tap, so a reward granted a moment ago is
		// counted.
		viewadsunity=myprefs.getInt("KEY_LINKADS", 0);
		if(cd.isConnectingToInternet()==true)
		{
			// Unity Ads is tried first and AdMob second, both only while fewer than 50 videos have
			// been rewarded. Example: at 49 one more video can play and its reward raises the
			// count to 50; from then on the no-video dialog appears even if an ad is ready.
			if(UnityAds.isReady()==true&&viewadsunity<50)
			{
				UnityAds.show(this,Place_Ads_Ruby);
			}
			else if(rewardedVideoAd.isLoaded()==true&&viewadsunity<50)
			{
				rewardedVideoAd.show();
			}
			else{
				LoadCheckNoAdsVideo();
			}
		}
		else {
			LoadInternetCheck();
		}
	}

	public void CD_Game()
	{
		if(issound!=null&&issound==true)
		{
			if(soundclick!=null)
			{
				soundclick.start();
			}	
		}
		// The install flag and stored link are read again on each tap, since AddRubyCDApp may have
		// changed them.
		SharedPreferences myprefs=getSharedPreferences("MYSUGGET",MODE_PRIVATE);
		installapp=myprefs.getBoolean("KEY_INSTALLAPP", false);
		linklaytudata=myprefs.getString("KEY_LINKAPP",macdinh);
		Load_RubyTuBoNho();
		// If the background task has not filled linkapp, the stored link is offered instead.
		if("".equals(linkapp))
		{
			linkapp=linklaytudata;
		}
		// No install has been rewarded yet, so the store page opens and trangthai is set to 1 for
		// onResume to check.
		if(installapp==false)
		{
			{
				Uri marketUri = Uri.parse(linkapp);
				Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
				try {
					startActivity(marketIntent);
				}
				catch (ActivityNotFoundException e) {
					Toast.makeText(GetFreeRubyActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
				}
				trangthai=1;  
			}
		}
		else{
			// The offered link equals the one already rewarded, so there is nothing new to install
			// and the button is hidden. A different link from the server counts as a new game and
			// opens the store again.
			if(linklaytudata.equalsIgnoreCase(linkapp))
			{
				LoadLimitCDGame();
				bt_cd.setVisibility(View.GONE);
			}
			else{
				Uri marketUri = Uri.parse(linkapp);
				Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
				try {
					startActivity(marketIntent);
				}
				catch (ActivityNotFoundException e) {
					Toast.makeText(GetFreeRubyActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
				}
				trangthai=1;  
			}
		}
	}

	/**
	 * The button shows only when index is above 5 and the offered link has not already been
	 * rewarded; otherwise it is hidden.
	 */
	private void SetBackgroundCDapp()
	{
		if (index>5) {	
			if(installapp==false)
			{
				bt_cd.setVisibility(View.VISIBLE);
				bt_cd.setBackgroundResource(R.drawable.button_cd_effect);
			}
			else if(installapp==true){
				if(!"".equals(linkapp))
				{
					if(linklaytudata.equalsIgnoreCase(linkapp))
					{
						bt_cd.setVisibility(View.GONE);
					}
					else{
						bt_cd.setVisibility(View.VISIBLE);
						bt_cd.setBackgroundResource(R.drawable.button_cd_effect);
					}
				}
				else{
					// With the install flag set and no offered link, the stored link is adopted;
					// it matches itself, so the button stays hidden.
					linkapp=linklaytudata;
					bt_cd.setVisibility(View.GONE);
				}
			}
		}
		else{
			bt_cd.setVisibility(View.GONE);
		}
	}

	private Boolean CheckCDGame(String appPackageName)
	{
		appPackageName=appPackageName.substring(appPackageName.lastIndexOf("=") + 1, appPackageName.length()).trim();
		// A launch intent from the package manager is taken as proof that the game is installed.
		Intent i = getPackageManager().getLaunchIntentForPackage(appPackageName);  
		if (i != null)  
		{
			return true;	
		}
		else{
			return false;
		}
	}

	public void AddRubyCDApp()
	{
		Load_RubyTuBoNho();
		if(CheckCDGame(linkapp)==true)
		{
			// trangthai is cleared first so later resumes do not check again, and the flag and
			// link are stored so CD_Game and SetBackgroundCDapp treat this link as done.
			trangthai=0;
			score=score+100;
			Save_RubyXuongBoNho();
			SharedPreferences myprefs=getSharedPreferences("MYSUGGET",MODE_PRIVATE);
			SharedPreferences.Editor editor=myprefs.edit();
			editor.putBoolean("KEY_INSTALLAPP", true);
			editor.putString("KEY_LINKAPP",linkapp);		
			editor.commit();
			// A one-second timer that does nothing on its ticks delays the bonus dialog; only
			// onFinish acts.
			checkgio=new CountDownTimer(1000, 500) {
				@Override
				public void onTick(long millisUntilFinished) {
				}
				@Override
				public void onFinish() {
					LoadBonusCDGame();
				}
			}.start();
		}
		else
		{
			Toast.makeText(GetFreeRubyActivity.this, "Sorry, You must completed Install The Game. Try Again!", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Called by both ad listeners once a video earns its reward. Example: a saved score of 100
	 * with 3 videos watched becomes 120 with 4.
	 */
	public void XemVideoThanhCong()
	{
		SharedPreferences myprefs=getSharedPreferences("MYSUGGET",MODE_PRIVATE);
		viewadsunity=myprefs.getInt("KEY_LINKADS", 0);
		Load_RubyTuBoNho();
		viewadsunity=viewadsunity+1;
		score=score+20;
		Save_RubyXuongBoNho();
		myprefs=getSharedPreferences("MYSUGGET",MODE_PRIVATE);
		SharedPreferences.Editor editor=myprefs.edit();
		editor.putInt("KEY_LINKADS",viewadsunity);		
		editor.commit(); 
		// Reloads the value just saved, so the label shows it.
		Update_Ruby();
		Toast.makeText(GetFreeRubyActivity.this,"You have received +20 RUBY for watch video",Toast.LENGTH_SHORT).show(); 
	}

	/**
	 * Only the finish callback does work: it grants the reward through XemVideoThanhCong. The
	 * other callbacks are left empty.
	 */
	private class UnityAdsListener implements IUnityAdsListener {
		@Override
		public void onUnityAdsReady(String zoneId) {
		}
		@Override
		public void onUnityAdsStart(String zoneId) {
		}
		@Override
		public void onUnityAdsFinish(String zoneId, UnityAds.FinishState finishState) {
			XemVideoThanhCong();
		}
		@Override
		public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
		}
	}

	public void LoadRewardVideoAds()
	{
		// Creates a single AdMob rewarded instance for this activity and loads an ad at once, so
		// ShowUnityAds can check isLoaded on the first tap.
		rewardedVideoAd=MobileAds.getRewardedVideoAdInstance(this);
		rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener()
		{
			@Override
			public void onRewardedVideoAdLoaded() {
			}
			@Override
			public void onRewardedVideoAdOpened() {
			}
			@Override
			public void onRewardedVideoStarted() {
			}
			@Override
			public void onRewardedVideoAdClosed() {
				// A new ad is loaded when the previous one closes, so a later tap can show
				// another.
				rewardedVideoAd.loadAd("YOUR_ADMOB_REWARDED_AD_UNIT_ID",new AdRequest.Builder().build());
			}
			@Override
			public void onRewarded(RewardItem rewardItem) {
				// The AdMob reward goes through the same grant as a Unity Ads finish.
				XemVideoThanhCong();
			}
			@Override
			public void onRewardedVideoAdLeftApplication() {

			}
			@Override
			public void onRewardedVideoAdFailedToLoad(int i) {

			}
			@Override
			public void onRewardedVideoCompleted() {
			}
		});
		rewardedVideoAd.loadAd("YOUR_ADMOB_REWARDED_AD_UNIT_ID",new AdRequest.Builder().build());
	}

	/**
	 * The dialog cannot be cancelled, so only OK closes it; OK also plays the bonus sound and sets
	 * the share button to the ended image.
	 */
	private void LoadBonusShareGame()
	{	
		final Dialog dialog_song_action_BonusShareGame = new Dialog(GetFreeRubyActivity.this);
		dialog_song_action_BonusShareGame.setCancelable(false);
		dialog_song_action_BonusShareGame.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_song_action_BonusShareGame.setContentView(R.layout.dialog_action_song_onebutton);
		dialog_song_action_BonusShareGame.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		Button bt_song_dialog_yes =  (Button)dialog_song_action_BonusShareGame.getWindow().findViewById(R.id.bt_song_dialog_yes_one);
		TextView tv_dialog_song_title=  (TextView)dialog_song_action_BonusShareGame.getWindow().findViewById(R.id.tv_dialog_song_title_one);
		TextView tv_dialog_song_content=  (TextView)dialog_song_action_BonusShareGame.getWindow().findViewById(R.id.tv_dialog_song_content_one);
		ImageView iv_ic_dialog_song=(ImageView)dialog_song_action_BonusShareGame.getWindow().findViewById(R.id.iv_ic_dialog_song_one);
		iv_ic_dialog_song.setBackgroundResource(R.drawable.ic_thongbao);
		tv_dialog_song_title.setText("Award Ruby");
		tv_dialog_song_content.setText("You have received +100 RUBY for share game to your friends!");
		bt_song_dialog_yes.setText("OK!");
		bt_song_dialog_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(issound!=null&&issound==true)
				{
					if(sound_bonus!=null)
					{
						sound_bonus.start();
					}	
				}
				dialog_song_action_BonusShareGame.dismiss();
				bt_sharegame.setBackgroundResource(R.drawable.bt_sharegame_end);			
			}
		});
		// The dialog is not shown once the activity is finishing, since there would be no live
		// window to attach it to.
		if(isFinishing()==false)
		{
			dialog_song_action_BonusShareGame.show();
		}
	}

	/**
	 * Shown when the share flag is already set; OK also sets the ended image on the share button.
	 */
	private void LoadLimitShareGame()
	{  
		final Dialog dialog_song_action_LimitShareGame = new Dialog(GetFreeRubyActivity.this);
		dialog_song_action_LimitShareGame.setCancelable(false);
		dialog_song_action_LimitShareGame.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_song_action_LimitShareGame.setContentView(R.layout.dialog_action_song_onebutton);
		dialog_song_action_LimitShareGame.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		Button bt_song_dialog_yes =  (Button)dialog_song_action_LimitShareGame.getWindow().findViewById(R.id.bt_song_dialog_yes_one);
		TextView tv_dialog_song_title=  (TextView)dialog_song_action_LimitShareGame.getWindow().findViewById(R.id.tv_dialog_song_title_one);
		TextView tv_dialog_song_content=  (TextView)dialog_song_action_LimitShareGame.getWindow().findViewById(R.id.tv_dialog_song_content_one);
		ImageView iv_ic_dialog_song=(ImageView)dialog_song_action_LimitShareGame.getWindow().findViewById(R.id.iv_ic_dialog_song_one);
		iv_ic_dialog_song.setBackgroundResource(R.drawable.ic_thongbao);
		tv_dialog_song_title.setText("Share Game");
		tv_dialog_song_content.setText("Share Game daily limit. Please come back tomorrow!");
		bt_song_dialog_yes.setText("OK!");
		bt_song_dialog_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog_song_action_LimitShareGame.dismiss();
				bt_sharegame.setBackgroundResource(R.drawable.bt_sharegame_end);
			}
		});
		if(isFinishing()==false)
		{
			dialog_song_action_LimitShareGame.show();
		}
	}

	/**
	 * Cancellable notice shown by every action that needs a connection and finds none.
	 */
	private void LoadInternetCheck()
	{  
		final Dialog dialog_song_action_InternetCheck = new Dialog(GetFreeRubyActivity.this);
		dialog_song_action_InternetCheck.setCancelable(true);
		dialog_song_action_InternetCheck.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_song_action_InternetCheck.setContentView(R.layout.dialog_action_song_onebutton);
		dialog_song_action_InternetCheck.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		Button bt_song_dialog_yes =  (Button)dialog_song_action_InternetCheck.getWindow().findViewById(R.id.bt_song_dialog_yes_one);
		TextView tv_dialog_song_title=  (TextView)dialog_song_action_InternetCheck.getWindow().findViewById(R.id.tv_dialog_song_title_one);
		TextView tv_dialog_song_content=  (TextView)dialog_song_action_InternetCheck.getWindow().findViewById(R.id.tv_dialog_song_content_one);
		ImageView iv_ic_dialog_song=(ImageView)dialog_song_action_InternetCheck.getWindow().findViewById(R.id.iv_ic_dialog_song_one);
		iv_ic_dialog_song.setBackgroundResource(R.drawable.ic_thongbao);
		tv_dialog_song_title.setText("NEWS");
		tv_dialog_song_content.setText("Sorry, Please check back your internet!");
		bt_song_dialog_yes.setText("OK!");
		bt_song_dialog_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog_song_action_InternetCheck.dismiss();
			}
		});

		if(isFinishing()==false)
		{
			dialog_song_action_InternetCheck.show();
		}
	}

	/**
	 * Shown when the offered install link has already been rewarded.
	 */
	private void LoadLimitCDGame()
	{  
		final Dialog dialog_song_action_LimitCDGame = new Dialog(GetFreeRubyActivity.this);
		dialog_song_action_LimitCDGame.setCancelable(true);
		dialog_song_action_LimitCDGame.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_song_action_LimitCDGame.setContentView(R.layout.dialog_action_song_onebutton);
		dialog_song_action_LimitCDGame.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		Button bt_song_dialog_yes =  (Button)dialog_song_action_LimitCDGame.getWindow().findViewById(R.id.bt_song_dialog_yes_one);
		TextView tv_dialog_song_title=  (TextView)dialog_song_action_LimitCDGame.getWindow().findViewById(R.id.tv_dialog_song_title_one);
		TextView tv_dialog_song_content=  (TextView)dialog_song_action_LimitCDGame.getWindow().findViewById(R.id.tv_dialog_song_content_one);
		ImageView iv_ic_dialog_song=(ImageView)dialog_song_action_LimitCDGame.getWindow().findViewById(R.id.iv_ic_dialog_song_one);
		iv_ic_dialog_song.setBackgroundResource(R.drawable.ic_thongbao);
		tv_dialog_song_title.setText("Install Game");
		tv_dialog_song_content.setText("You have done Install Game. Please come back later with new game");
		bt_song_dialog_yes.setText("OK!");
		bt_song_dialog_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog_song_action_LimitCDGame.dismiss();
			}
		});
		if(isFinishing()==false)
		{
			dialog_song_action_LimitCDGame.show();
		}
	}

	/**
	 * Cannot be cancelled; OK refreshes the install button and the ruby label and clears
	 * trangthai.
	 */
	private void LoadBonusCDGame()
	{  
		final Dialog dialog_song_action_BonusCDGame = new Dialog(GetFreeRubyActivity.this);
		dialog_song_action_BonusCDGame.setCancelable(false);
		dialog_song_action_BonusCDGame.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_song_action_BonusCDGame.setContentView(R.layout.dialog_action_song_onebutton);
		dialog_song_action_BonusCDGame.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		Button bt_song_dialog_yes =  (Button)dialog_song_action_BonusCDGame.getWindow().findViewById(R.id.bt_song_dialog_yes_one);
		TextView tv_dialog_song_title=  (TextView)dialog_song_action_BonusCDGame.getWindow().findViewById(R.id.tv_dialog_song_title_one);
		TextView tv_dialog_song_content=  (TextView)dialog_song_action_BonusCDGame.getWindow().findViewById(R.id.tv_dialog_song_content_one);
		ImageView iv_ic_dialog_song=(ImageView)dialog_song_action_BonusCDGame.getWindow().findViewById(R.id.iv_ic_dialog_song_one);
		iv_ic_dialog_song.setBackgroundResource(R.drawable.ic_thongbao);
		tv_dialog_song_title.setText("Award Ruby");
		tv_dialog_song_content.setText("You have received +100 RUBY for Install Game");
		bt_song_dialog_yes.setText("OK!");
		bt_song_dialog_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(issound!=null&&issound==true)
				{
					if(sound_bonus!=null)
					{
						sound_bonus.start();
					}	
				}
				dialog_song_action_BonusCDGame.dismiss();
				SetBackgroundCDapp();
				Update_Ruby();
				trangthai=0;
			}
		});
		if(isFinishing()==false)
		{
			dialog_song_action_BonusCDGame.show();
		}
	}

	/**
	 * Shown when neither ad network has a video ready or the watched count has reached 50.
	 */
	private void LoadCheckNoAdsVideo()
	{  
		final Dialog dialog_song_action_CheckNoAdsVideo = new Dialog(GetFreeRubyActivity.this);
		dialog_song_action_CheckNoAdsVideo.setCancelable(true);
		dialog_song_action_CheckNoAdsVideo.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_song_action_CheckNoAdsVideo.setContentView(R.layout.dialog_action_song_onebutton);
		dialog_song_action_CheckNoAdsVideo.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		Button bt_song_dialog_yes =  (Button)dialog_song_action_CheckNoAdsVideo.getWindow().findViewById(R.id.bt_song_dialog_yes_one);
		TextView tv_dialog_song_title=  (TextView)dialog_song_action_CheckNoAdsVideo.getWindow().findViewById(R.id.tv_dialog_song_title_one);
		TextView tv_dialog_song_content=  (TextView)dialog_song_action_CheckNoAdsVideo.getWindow().findViewById(R.id.tv_dialog_song_content_one);
		ImageView iv_ic_dialog_song=(ImageView)dialog_song_action_CheckNoAdsVideo.getWindow().findViewById(R.id.iv_ic_dialog_song_one);
		iv_ic_dialog_song.setBackgroundResource(R.drawable.ic_thongbao);
		tv_dialog_song_title.setText("WATCH VIDEO!");
		tv_dialog_song_content.setText("Sorry, there is no video to watch right now, please come back later.");
		bt_song_dialog_yes.setText("CLOSE");
		bt_song_dialog_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog_song_action_CheckNoAdsVideo.dismiss();
			}
		});
		if(isFinishing()==false)
		{
			dialog_song_action_CheckNoAdsVideo.show();
		}
	}

	/**
	 * doInBackground fetches the link list off the UI thread and stores the
	 * "link2pics1word_musicquiz" entry in linkapp; any exception leaves linkapp unchanged.
	 */
	public class AsynTaskLinkInstallGame extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			try {
				myfunctions=new MyFunctions(GetFreeRubyActivity.this);
				JSONObject json = myfunctions.getAllLink();
				String link=json.getString("link2pics1word_musicquiz");
				linkapp=link;
			} catch (Exception e) {
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			// onPostExecute runs on the UI thread, so the install button is refreshed there with
			// the fetched link.
			SetBackgroundCDapp();
			super.onPostExecute(result);
		}
	}

}
