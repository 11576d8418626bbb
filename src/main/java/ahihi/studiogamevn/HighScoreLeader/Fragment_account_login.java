/*
 * Shows the signed-in Facebook user's name, picture, level totals and ruby count, and sends those
 * numbers to a server. The login flow starts from loginButton, and its result comes back through
 * onActivityResult to callbackManager and then to callback. That callback, the profile tracker,
 * onStart and onResume all lead into displayMessage. displayMessage reads the counts and ruby
 * score from the MYSUGGET shared preferences into this fragment's fields, fills the text views and
 * starts AsynTaskCheckUser, which reads the same fields again on a background thread and sends
 * them through MyFunctions.CheckUserUI. While no profile is present, the text views are left
 * empty.
 */
package ahihi.studiogamevn.HighScoreLeader;

import ahihi.studiogamevn.Hanller.MCrypt;
import ahihi.studiogamevn.JsonHepler.MyFunctions;
import ahihi.studiogamevn.twopicsonewordguesssong.R;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

public class Fragment_account_login extends Fragment {

    LoginButton loginButton;
    TextView tv_tongsolevel, tv_name,
            tv_thanhtich_2hinh1chu,
            tv_thanhtich_2hinh1baihat,
            tv_thanhtich_2hinh1phim,
            tv_thanhtich_2hinh1game,
            tv_ruby;
    ImageView iv_profilefb;

    /**
     * Receives the activity results forwarded by onActivityResult and passes login outcomes on to
     * callback.
     */
    private CallbackManager callbackManager;
    private AccessTokenTracker accessTokenTracker;
    private ProfileTracker profileTracker;
    Profile profile;

    Context ctxt;
    /**
     * Passed to MCrypt both when building the default ruby value and when reading the stored one.
     */
    String key_AES = "YOUR_AES_KEY";

    // LEVEL
    int index = 0;
    /**
     * Facebook id and name that go to the server; they stay empty until AsynTaskCheckUser copies
     * them from a non-null profile.
     */
    String id = "";
    String name = "";
    /**
     * Ruby count that is shown and uploaded; it starts at 100 and keeps its last value if loading
     * from preferences throws.
     */
    int score = 100;
    /**
     * Per-category level counts read from KEY_CS_CHUDE1 to KEY_CS_CHUDE5, each defaulting to 0;
     * CD1 and CD2 are always shown and uploaded as one combined category.
     */
    int index_CD1 = 0, index_CD2 = 0, index_CD3 = 0, index_CD4 = 0, index_CD5 = 0;

    MyFunctions myfunctions;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK is initialised here, before any of its objects are created below.
        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
        callbackManager = CallbackManager.Factory.create();

        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                // currentAccessToken chính là giá trị mới trả về khi có sự thay đổi
            }
        };

         // Every profile change goes to displayMessage; with a null profile that method only
         // clears this.profile and leaves the views as they are.
         profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(
                    Profile oldProfile,
                    Profile currentProfile) {
                // khi thay đổi thông tin profile (tên & hình đại diện) thì
                // mình cập nhật thông tin tự động
                displayMessage(currentProfile);

            }
        };



        accessTokenTracker.startTracking();
        profileTracker.startTracking();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_fragment_account_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are looked up here, and onViewCreated runs before onStart and onResume, so the
        // views exist by the time those methods fill them.
        loginButton =(LoginButton)view.findViewById(R.id.login_button);
        iv_profilefb = (ImageView)view.findViewById(R.id.imageView_profile_fb);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_tongsolevel = (TextView) view.findViewById(R.id.tv_tongsolevel);
        tv_thanhtich_2hinh1chu = (TextView)view.findViewById(R.id.tv_thanhtich_2hinh1chu);
        tv_thanhtich_2hinh1baihat = (TextView)view.findViewById(R.id.tv_thanhtich_2hinh1baihat);
        tv_thanhtich_2hinh1phim = (TextView)view.findViewById(R.id.tv_thanhtich_2hinh1phim);
        tv_thanhtich_2hinh1game = (TextView)view.findViewById(R.id.tv_thanhtich_2hinh1game);
        tv_ruby = (TextView)view.findViewById(R.id.tv_ruby);

        // Both loaders read preferences through ctxt, so it is set before they run.
        ctxt = getActivity();

        Load_CauHoiTuBoNho();
        Load_RubyTuBoNho();

        // setFragment makes the login activity report back to this fragment's onActivityResult
        // rather than the activity's.
        loginButton.setFragment(this);
        loginButton.registerCallback(callbackManager, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Without this forwarding, the login outcome never reaches callback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private FacebookCallback<LoginResult> callback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {

            loginResult.getAccessToken();

            // The profile is taken from the SDK's current profile; if that is still null,
            // displayMessage changes nothing.
            profile = Profile.getCurrentProfile();
            displayMessage(profile);
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(FacebookException e) {

        }
    };

    /**
     * Stores the profile. Only when it is non-null does this method hide the login button, reload
     * the stored numbers, fill every text view and start one upload.
     */
    private void displayMessage(Profile profile){
        this.profile = profile;

        if(profile !=null){
            loginButton.setVisibility(View.GONE);
        }

        if(profile != null){
            Load_RubyTuBoNho();
            Load_CauHoiTuBoNho();
            // The total level is the sum of all five counts: for counts 3, 2, 0, 1, 0 it is 6, and
            // category A shows 3 + 2 = 5.
            index = index_CD1 + index_CD2 + index_CD3 + index_CD4 + index_CD5;

            // The picture comes from the Graph API picture endpoint for the user's id; Picasso
            // shows img_pic_def while it loads.
            String picUrl = "https://graph.facebook.com/" + profile.getId() + "/picture?type=large";
            Picasso.with(getActivity()).load(picUrl).placeholder(R.drawable.img_pic_def).into(iv_profilefb);
            tv_name.setText("Name: " + profile.getName());
            // A total of 0 is shown as level 1, so a new player sees Total Level: 1; any other
            // total is shown as it is.
            if(index ==0)
                tv_tongsolevel.setText("Total Level: " + (index + 1));
            else
                tv_tongsolevel.setText("Total Level: " + index);
            tv_thanhtich_2hinh1chu.setText("A: 2 Pics 1 Word: " + (index_CD1+index_CD2));
            tv_thanhtich_2hinh1baihat.setText("B: 2 Pics 1 Song: " + (index_CD3));
            tv_thanhtich_2hinh1phim.setText("C: 2 Pics 1 Movie: " + (index_CD4));
            tv_thanhtich_2hinh1game.setText("D: 2 Pics 1 Game: " + (index_CD5));
            tv_ruby.setText("Ruby: " +score);

            try {
                // A new task is built on every call, so each display sends the current numbers
                // again; any exception from starting the task is dropped.
                new AsynTaskCheckUser().execute();
            }catch (Exception e){}
        }
    }

    //Phương thức onResume
    @Override
    public void onResume(){
        super.onResume();
        // kiểm tra xem đã login hay chưa
        profile = Profile.getCurrentProfile();
        if (profile != null){
            // đã login nên mình hiển thị tên user & cập nhập tên khi có sự thay đổi
            displayMessage(profile);
        }else {
            // chưa login, để trống thông tin
            tv_name.setText("");
            tv_tongsolevel.setText("");
            tv_thanhtich_2hinh1chu.setText("");
            tv_thanhtich_2hinh1baihat.setText("");
            tv_thanhtich_2hinh1phim.setText("");
            tv_thanhtich_2hinh1game.setText("");
            tv_ruby.setText("");
        }
    }

    //Phương thức onStart
    @Override
    public void onStart(){
        super.onStart();
        // onStop stops the trackers, so they start again here.
        accessTokenTracker.startTracking();
        profileTracker.startTracking();
        // onStart and onResume both run this same check, so on a normal start displayMessage runs
        // twice and two uploads begin.
        profile = Profile.getCurrentProfile();
        if (profile != null){
            // đã login nên mình hiển thị tên user & cập nhập tên khi có sự thay đổi
            displayMessage(profile);
        }else {
            // chưa login, để trống thông tin
            tv_name.setText("");
            tv_tongsolevel.setText("");
            tv_thanhtich_2hinh1chu.setText("");
            tv_thanhtich_2hinh1baihat.setText("");
            tv_thanhtich_2hinh1phim.setText("");
            tv_thanhtich_2hinh1game.setText("");
            tv_ruby.setText("");
        }
    }

    //Phương thức onStop
    @Override
    public void onStop(){
        super.onStop();
        accessTokenTracker.stopTracking();
        profileTracker.stopTracking();
    }

    /**
     * Reads the ruby count. The string stored under KEY_LINKDOWMLOAD_ABC_KT goes through
     * MCrypt.decrypt and is then parsed as an int. When the key is absent, the default is
     * MCrypt.encrypt of "100", so a first run goes through the same round trip.
     */
    public void Load_RubyTuBoNho(){
        try {
            SharedPreferences settings = ctxt.getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
            String value_def = MCrypt.encrypt(key_AES, "100");
            String value_mahoa_tufile = settings.getString("KEY_LINKDOWMLOAD_ABC_KT", value_def);
            String value_giai_ma = MCrypt.decrypt(key_AES, value_mahoa_tufile);
            try {
                score = Integer.parseInt(value_giai_ma.trim());
            }catch (Exception e){
                // If the decrypted text does not parse, the score falls back to the default's
                // round trip; if MCrypt itself throws, the outer catch leaves score unchanged.
                score = Integer.parseInt(MCrypt.decrypt(key_AES, value_def).trim());
            }
        }catch (Exception e){}
    }

    /**
     * Copies the five category counts into the fields; missing keys give 0, and any exception
     * leaves the previous values in place.
     */
    public void Load_CauHoiTuBoNho(){
        try {
            SharedPreferences settings = ctxt.getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
            index_CD1 = settings.getInt("KEY_CS_CHUDE1", 0);
            index_CD2 = settings.getInt("KEY_CS_CHUDE2", 0);
            index_CD3 = settings.getInt("KEY_CS_CHUDE3", 0);
            index_CD4 = settings.getInt("KEY_CS_CHUDE4", 0);
            index_CD5 = settings.getInt("KEY_CS_CHUDE5", 0);
        }catch (Exception e){}
    }

    /**
     * Background upload of the user's id, name, ruby score and category counts; its result is the
     * server's thanhcong value.
     */
    public class AsynTaskCheckUser extends AsyncTask<Void, Void, Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(Void... voids) {

            // The numbers are reloaded on the worker thread, so the upload carries what
            // preferences hold when it runs, not what was displayed.
            Load_RubyTuBoNho();
            Load_CauHoiTuBoNho();
            // Without a profile, id and name keep their last values, which are empty on first use.
            if(profile !=null) {
                id = profile.getId().toString();
                name = profile.getName();
            }
            Integer thanhcong = 0;
            try {
                myfunctions = new MyFunctions(ctxt);
                // Category A is sent as CD1 + CD2, matching the combined count on screen; the
                // other three go one to one.
                JSONObject json = myfunctions.CheckUserUI(id, name, score, (index_CD1+index_CD2), index_CD3, index_CD4, index_CD5);
                // thanhcong stays 0 when the request, the parsing or the field lookup throws, so a
                // 0 result cannot be told apart from a failure.
                thanhcong = json.getInt("thanhcong");
            }catch (Exception e){
                Log.d("loi", "khong tao json duoc, khong dang ki duoc "+ e.toString());
            }
            return thanhcong;
        }

        @Override
        protected void onPostExecute( Integer success) {
            super.onPostExecute(success);
        }
    }


}
