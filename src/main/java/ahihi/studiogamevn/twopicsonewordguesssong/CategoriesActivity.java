package ahihi.studiogamevn.twopicsonewordguesssong;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Category picker screen. It shows five categories with their level progress, read from the
 * "MYSUGGET" preferences, and starts the game for the chosen one.
 */
public class CategoriesActivity extends AppCompatActivity{
	
	TextView tv_categories;
	
	//khai bao pro_chude cua 5 chu de
	ProgressBar prog_chude1;
	ProgressBar prog_chude2;
	ProgressBar prog_chude3;
	ProgressBar prog_chude4;
	ProgressBar prog_chude5;
	
	//khai bao RelativeLayout cua 5 chu de
	RelativeLayout re_chude1;
	RelativeLayout re_chude2;
	RelativeLayout re_chude3;
	RelativeLayout re_chude4;
	RelativeLayout re_chude5;
	
	//khai bao textview chu de cua 5 chu de
	TextView tv_chiso_chude1;
	TextView tv_chiso_chude2;
	TextView tv_chiso_chude3;
	TextView tv_chiso_chude4;
	TextView tv_chiso_chude5;

	TextView textView_Chude_1;
	TextView textView_Chude_2;
	TextView textView_Chude_3;
	TextView textView_Chude_4;
	TextView textView_Chude_5;
	
	LinearLayout li_categories_main;

	//luu and doc chi so level cua cac chu de
	int chiso_chude1=0;
	int chiso_chude2=0;
	int chiso_chude3=0;
	int chiso_chude4=0;
	int chiso_chude5=0;
	
	
	//gioi han so level 
	int tonglv_chude1=204;
	int tonglv_chude2=54;
	int tonglv_chude3=120;
	int tonglv_chude4=72;
	int tonglv_chude5=68;
	
	//Cau hinh am nhac
	Boolean issound = true;
	
	//load quang cao, neu KEY_LOAIQUANGCAO=0 thi la quang cao admod thong thuong,  KEY_LOAIQUANGCAO=1 thì la add EU
	int loaiquangcao = 0;
			
	
	//khai bao quang cao
	private AdView adview_2pics1word_songquiz_cate;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//hien full screen
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_categories);
		
		this.getSupportActionBar().hide();
		
		// Views must be bound before anything below touches them.
		InitLayoutChuDe();

		// Preferences must be read before the progress bars and the banner, because both use the
		// loaded values.
		LoadDLPlayerCD();
		
		Set_ProGress();
		
		Set_font();
		
		LoadBannerAds();
				
		
		//nguoi choi click chu de 1
		re_chude1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Categories 1..5 map to indices 0..4. The index is stored as KEY_LCH for the game
				// screen.
				PlayGame(0);				
			}
		});
		
		
		//nguoi choi click chu de 2
		re_chude2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PlayGame(1);				
			}
		});
		
		
		//nguoi choi click chu de 3
		re_chude3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PlayGame(2);				
			}
		});
		
		
		//nguoi choi click chu de 4
		re_chude4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PlayGame(3);				
			}
		});
		
		
		//nguoi choi click chu de 5
		re_chude5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PlayGame(4);				
			}
		});
		
	}
	
	@Override
	public void onBackPressed() {
		// Back always opens MainActivity and finishes this screen, so the category list is not
		// kept on the stack.
		startActivity(new Intent(this,MainActivity.class));
		finish();
	}
	
    @Override
    protected void onResume() {
        super.onResume();
        // The banner is only bound in LoadBannerAds. The null check keeps resume, pause and
        // destroy from failing if it was never set.
        if (adview_2pics1word_songquiz_cate != null) {
        	adview_2pics1word_songquiz_cate.resume();
        }
    }
 
    @Override
    protected void onPause() {
        super.onPause();
        if (adview_2pics1word_songquiz_cate != null) {
        	adview_2pics1word_songquiz_cate.pause();
        }
    }
 
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adview_2pics1word_songquiz_cate != null) {
            adview_2pics1word_songquiz_cate.destroy();
        }
    }

	//ham khai bao layout chu de 1,2,3,4,5
		public void InitLayoutChuDe(){
			//Gan id doc chi so choi game
			prog_chude1=(ProgressBar)findViewById(R.id.pro_chude_1);
			prog_chude2=(ProgressBar)findViewById(R.id.pro_chude_2);
			prog_chude3=(ProgressBar)findViewById(R.id.pro_chude_3);
			prog_chude4=(ProgressBar)findViewById(R.id.pro_chude_4);
			prog_chude5=(ProgressBar)findViewById(R.id.pro_chude_5);
			
			//gan id click chu de
			re_chude1=(RelativeLayout)findViewById(R.id.re_ChuDe_1);
			re_chude2=(RelativeLayout)findViewById(R.id.re_ChuDe_2);
			re_chude3=(RelativeLayout)findViewById(R.id.re_ChuDe_3);
			re_chude4=(RelativeLayout)findViewById(R.id.re_ChuDe_4);
			re_chude5=(RelativeLayout)findViewById(R.id.re_ChuDe_5);
			
			//khoi tao textview chi so
			tv_chiso_chude1=(TextView)findViewById(R.id.tv_chiso_Chude_1);
			tv_chiso_chude2=(TextView)findViewById(R.id.tv_chiso_Chude_2);
			tv_chiso_chude3=(TextView)findViewById(R.id.tv_chiso_Chude_3);
			tv_chiso_chude4=(TextView)findViewById(R.id.tv_chiso_Chude_4);
			tv_chiso_chude5=(TextView)findViewById(R.id.tv_chiso_Chude_5);
			
			//khoi tao textview tung chu de
			textView_Chude_1=(TextView)findViewById(R.id.textView_Chude_1);
			textView_Chude_2=(TextView)findViewById(R.id.textView_Chude_2);
			textView_Chude_3=(TextView)findViewById(R.id.textView_Chude_3);
			textView_Chude_4=(TextView)findViewById(R.id.textView_Chude_4);
			textView_Chude_5=(TextView)findViewById(R.id.textView_Chude_5);
			
			//khai bao tieu de categories
			tv_categories=(TextView)findViewById(R.id.tv_categories);

		}
	

		//ham doc file luu chi so level
		private void LoadDLPlayerCD(){
			// Same file name and keys as the other screens, so the level indices and ad type stay
			// shared between them.
			SharedPreferences mysugget=getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
			//doc file luu cau hinh am nhac
			issound=mysugget.getBoolean("KEY_ISSOUND",true);	

			//doc gia tri level hien tai 
			chiso_chude1=mysugget.getInt("KEY_CS_CHUDE1",0);
			chiso_chude2=mysugget.getInt("KEY_CS_CHUDE2",0);
			chiso_chude3=mysugget.getInt("KEY_CS_CHUDE3",0);
			chiso_chude4=mysugget.getInt("KEY_CS_CHUDE4",0);
			chiso_chude5=mysugget.getInt("KEY_CS_CHUDE5",0);
			// 0 selects the standard banner request. Any other value takes the non-personalized
			// path in LoadBannerAds.
			loaiquangcao=mysugget.getInt("KEY_LOAIQUANGCAO",0);
		}
		
		//Ham thiet lap Font Chu thong thuong
		public void Set_font() {
			// If the asset can't be loaded, or any view is null, the exception is swallowed. Views
			// not yet reached keep their default typeface.
			try {
				Typeface typeFace = Typeface.createFromAsset(getAssets(),
						"fonts/DynoBold.ttf");
				textView_Chude_1.setTypeface(typeFace);
				textView_Chude_2.setTypeface(typeFace);
				textView_Chude_3.setTypeface(typeFace);
				textView_Chude_4.setTypeface(typeFace);
				textView_Chude_5.setTypeface(typeFace);
				tv_categories.setTypeface(typeFace);
				tv_chiso_chude1.setTypeface(typeFace);
				tv_chiso_chude2.setTypeface(typeFace);
				tv_chiso_chude3.setTypeface(typeFace);
				tv_chiso_chude4.setTypeface(typeFace);
				tv_chiso_chude5.setTypeface(typeFace);
			} catch (Exception ex) {
			}
		}

		//ham set chi so level cua cac chu de, va thanh ProGress
		public void Set_ProGress(){

			try {
				prog_chude1.setProgress(chiso_chude1);
				prog_chude1.setMax(tonglv_chude1);
				// For example, 12 levels done in category 1 reads "Level: 12/204".
				tv_chiso_chude1.setText("Level: "+chiso_chude1+"/"+tonglv_chude1);
				
				prog_chude2.setProgress(chiso_chude2);
				prog_chude2.setMax(tonglv_chude2);
				tv_chiso_chude2.setText("Level: "+chiso_chude2+"/"+tonglv_chude2);
				
				prog_chude3.setProgress(chiso_chude3);
				prog_chude3.setMax(tonglv_chude3);
				tv_chiso_chude3.setText("Level: "+chiso_chude3+"/"+tonglv_chude3);
				
				prog_chude4.setProgress(chiso_chude4);
				prog_chude4.setMax(tonglv_chude4);
				tv_chiso_chude4.setText("Level: "+chiso_chude4+"/"+tonglv_chude4);
				
				prog_chude5.setProgress(chiso_chude5);
				prog_chude5.setMax(tonglv_chude5);
				tv_chiso_chude5.setText("Level: "+chiso_chude5+"/"+tonglv_chude5);
				
			} catch (Exception e) {
			}
			
			

			
		}

		Animation anim_completed_xoay,anim_completed_tb;
		//ham hien thong bao ban da hoan thanh bo cau hoi
		private void LoadCompletedCate(){
			// Shown when a category whose index has reached its total is tapped.
			final Dialog dialog_completed_cate = new Dialog(this);
			//set dialog
			dialog_completed_cate.setCancelable(false);
			dialog_completed_cate.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog_completed_cate.setContentView(R.layout.dialog_completed_cate);
			dialog_completed_cate.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			
			Button bt_completed_pack=(Button)dialog_completed_cate.getWindow().findViewById(R.id.bt_completed_pack);
			//gan id cua click
			final ImageView iv_completed_cate_xoay = (ImageView) dialog_completed_cate.getWindow().findViewById(R.id.iv_completed_cate_xoay);
			final TextView tv_completed_tb = (TextView) dialog_completed_cate.getWindow().findViewById(R.id.tv_completed_tb);
			anim_completed_xoay=AnimationUtils.loadAnimation(this, R.anim.anim_xoay);
			iv_completed_cate_xoay.startAnimation(anim_completed_xoay);
		
			anim_completed_tb=AnimationUtils.loadAnimation(this, R.anim.anim_moregame_img);
			tv_completed_tb.startAnimation(anim_completed_tb);
			
			bt_completed_pack.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Stops the rotating image before the dialog goes away.
					iv_completed_cate_xoay.clearAnimation();
					dialog_completed_cate.dismiss();		
				}
			});		
			
			//chi hien dialog khi activity chua ket thuc
			if(!isFinishing()){
				dialog_completed_cate.show();
			}		
		}
		
		//ham set san dau game voi chu de cua nguoi choi chon
		public void PlayGame(final int LoaiChuDe){
			// Only 0..4 do anything. Any other value is ignored. The game starts only while the
			// stored index is below the category total; otherwise the completion dialog shows and
			// this screen stays open.
			if (LoaiChuDe == 0) { //chu de 1
				
				
				//chu de 1 chua choi het level
				if(chiso_chude1<tonglv_chude1){
					
					//luu gia tri LoaiChuDe
					SharedPreferences mysugget=getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
					//Luu gia tri LoaiChuDe , LoaiChuDe cua cau hoi thu i
					Editor myeditor=mysugget.edit();
					// The chosen category index is the only thing handed to the game screen.
					myeditor.putInt("KEY_LCH", LoaiChuDe);
					// commit() writes synchronously, so KEY_LCH is stored before the game activity
					// starts and reads it.
					myeditor.commit();					

					startActivity(new Intent(this,TwoPicsOneWordSongActivity.class));
					// Finishing removes the category list, so the game screen has to open it again
					// itself.
					finish();
				}else{
					LoadCompletedCate();
				}

			}else if (LoaiChuDe == 1) { //chu de 2
				//chu de 2 chua choi het level
				if(chiso_chude2<tonglv_chude2){
					
					//luu gia tri LoaiChuDe
					SharedPreferences mysugget=getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
					//Luu gia tri LoaiChuDe , LoaiChuDe cua cau hoi thu i
					Editor myeditor=mysugget.edit();
					myeditor.putInt("KEY_LCH", LoaiChuDe);
					myeditor.commit();					

					startActivity(new Intent(this,TwoPicsOneWordSongActivity.class));
					finish();
				}else{
					LoadCompletedCate();
				}
				
			}else if (LoaiChuDe == 2) { //chu de 3
				//chu de 3 chua choi het level
				if(chiso_chude3<tonglv_chude3){
					
					//luu gia tri LoaiChuDe
					SharedPreferences mysugget=getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
					//Luu gia tri LoaiChuDe , LoaiChuDe cua cau hoi thu i
					Editor myeditor=mysugget.edit();
					myeditor.putInt("KEY_LCH", LoaiChuDe);
					myeditor.commit();					

					startActivity(new Intent(this,TwoPicsOneWordSongActivity.class));
					finish();
				}else{
					LoadCompletedCate();
				}
				
				
			}else if (LoaiChuDe == 3) { //chu de 4
				//chu de 4 chua choi het level
				if(chiso_chude4<tonglv_chude4){
					
					//luu gia tri LoaiChuDe
					SharedPreferences mysugget=getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
					//Luu gia tri LoaiChuDe , LoaiChuDe cua cau hoi thu i
					Editor myeditor=mysugget.edit();
					myeditor.putInt("KEY_LCH", LoaiChuDe);
					myeditor.commit();					

					startActivity(new Intent(this,TwoPicsOneWordSongActivity.class));
					finish();
				}else{
					LoadCompletedCate();
				}
				
			}else if (LoaiChuDe == 4) { //chu de 5
				//chu de 5 chua choi het level
				if(chiso_chude5<tonglv_chude5){
					
					//luu gia tri LoaiChuDe
					SharedPreferences mysugget=getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
					//Luu gia tri LoaiChuDe , LoaiChuDe cua cau hoi thu i
					Editor myeditor=mysugget.edit();
					myeditor.putInt("KEY_LCH", LoaiChuDe);
					myeditor.commit();					

					startActivity(new Intent(this,TwoPicsOneWordSongActivity.class));
					finish();
				}else{
					LoadCompletedCate();
				}
				
			}
			
		}
		
		//load banner ads
		private void LoadBannerAds() {
			// Ad type 0 sends a standard request with one registered test device. Every other
			// value sends a request flagged for non-personalized ads.
			if(loaiquangcao==0){//thong thuong hay d test
			// Load the quaglangcao
				 adview_2pics1word_songquiz_cate = (AdView) findViewById(R.id.adView_2pics1word_songquiz_cate);				
				AdRequest adRequest = new AdRequest.Builder()
						 .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
						.build();					
				
				adview_2pics1word_songquiz_cate.loadAd(adRequest);
			}else{ //chau au EU
				adview_2pics1word_songquiz_cate = (AdView) findViewById(R.id.adView_2pics1word_songquiz_cate);				
				
				Bundle extras = new Bundle();
				// "npa" = "1" asks AdMob for non-personalized ads.
				extras.putString("npa", "1");

				AdRequest adRequest = new AdRequest.Builder()
						.addNetworkExtrasBundle(AdMobAdapter.class, extras)
						.build();
				adview_2pics1word_songquiz_cate.loadAd(adRequest);
			}			
		}
}
