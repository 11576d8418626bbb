package ahihi.studiogamevn.twopicsonewordguesssong;

import ahihi.studiogamevn.HighScoreLeader.Fragment_account_login;
import ahihi.studiogamevn.HighScoreLeader.Fragment_top_2pics1game;
import ahihi.studiogamevn.HighScoreLeader.Fragment_top_2pics1movie;
import ahihi.studiogamevn.HighScoreLeader.Fragment_top_2pics1song;
import ahihi.studiogamevn.HighScoreLeader.Fragment_top_2pics1word;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * High score screen: a swipeable pager with the account page followed by four top lists, plus a
 * banner whose request type is read from "MYSUGGET".
 */
public class HighScoreActivity extends FragmentActivity {
    /**
     * The number of pages to show.
     */
    private static final int NUM_PAGES = 5;
    
    /**
     * Order must match the positions in getItem: account first, then the four top lists.
     */
    String[] title = new String[] { "Account Info",
    							    "Top 2 Pics 1 Word",
   							    "Top 2 Pics 1 Song",
   							    "Top 2 Pics 1 Movie",
   							    "Top 2 Pics 1 Game"
            							};

    /**
     * The pager widget, which handles animation and allows swiping horizontally to access previous
     * and next pages.
     */
    private ViewPager mPager;

    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    private PagerAdapter mPagerAdapter;

	//khai bao quang cao
	private AdView adview_2pics1word_songquiz_bxh;
	//load quang cao, neu KEY_LOAIQUANGCAO=0 thi la quang cao admod thong thuong,  KEY_LOAIQUANGCAO=1 thì la add EU
	int loaiquangcao = 0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    	getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);        
        setContentView(R.layout.activity_high_score);

        // Instantiate a ViewPager and a PagerAdapter.
        mPager = (ViewPager) findViewById(R.id.pager);
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        
        //load quangcao admod
		SharedPreferences mysugget=getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
		//doc loai quang cao
		loaiquangcao=mysugget.getInt("KEY_LOAIQUANGCAO",0);	
		
        if(loaiquangcao==0){//thong thuong hay d test
			// Load the quaglangcao
			adview_2pics1word_songquiz_bxh = (AdView) findViewById(R.id.adView_2pics1word_songquiz_bxh);				
			AdRequest adRequest = new AdRequest.Builder()
					 .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
					.build();					
			
			adview_2pics1word_songquiz_bxh.loadAd(adRequest);
		}else{ //chau au EU
			adview_2pics1word_songquiz_bxh = (AdView) findViewById(R.id.adView_2pics1word_songquiz_bxh);				
			
			Bundle extras = new Bundle();
			extras.putString("npa", "1");

			AdRequest adRequest = new AdRequest.Builder()
					.addNetworkExtrasBundle(AdMobAdapter.class, extras)
					.build();
			adview_2pics1word_songquiz_bxh.loadAd(adRequest);
		}	
        
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // The guard skips the banner call if the banner view was never bound.
        if (adview_2pics1word_songquiz_bxh != null) {
        	adview_2pics1word_songquiz_bxh.resume();
        }
    }
 
    @Override
    protected void onPause() {
        super.onPause();
        if (adview_2pics1word_songquiz_bxh != null) {
        	adview_2pics1word_songquiz_bxh.pause();
        }
    }
 
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adview_2pics1word_songquiz_bxh != null) {
            adview_2pics1word_songquiz_bxh.destroy();
        }
    }   

   

    /**
     * A simple pager adapter that represents the 5 high score fragments, in
     * sequence.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built on every call, because this adapter type may drop a distant
            // page and ask for it again.
            switch (position) {
                case 0:
                    return new Fragment_account_login();
                case 1:
                    return new Fragment_top_2pics1word();
                case 2:
                    return new Fragment_top_2pics1song();
                case 3:
                    return new Fragment_top_2pics1movie();
                case 4:
                    return new Fragment_top_2pics1game();
            }
            // Not reached while getCount stays at NUM_PAGES.
            return null;
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
        
        @Override
        public CharSequence getPageTitle(int position) {
            // Positions run 0..NUM_PAGES-1 and index title directly.
            return title[position];
        }
    }

}
