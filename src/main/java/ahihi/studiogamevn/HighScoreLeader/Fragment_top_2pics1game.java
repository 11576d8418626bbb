/*
 * Loads the 2 Pics 1 Game leaderboard from the server and lists it. onCreateView captures the
 * activity as c and starts myGetAllQuestionHelper. That task's onPreExecute resets ds_user and
 * shows a progress dialog, doInBackground fills ds_user from MyFunctions.getAllProductsCD4, and
 * onPostExecute dismisses the dialog and hands the list to myAdapter_2pics1game on lv_game. The
 * task and the dialog are kept as fields so that onDestroyView can reach them.
 */
package ahihi.studiogamevn.HighScoreLeader;

import ahihi.studiogamevn.JsonHepler.MyFunctions;
import ahihi.studiogamevn.twopicsonewordguesssong.R;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Fragment_top_2pics1game extends Fragment {

    MyFunctions myfunctions;
    MyUser user;
    /**
     * Rows for the adapter; each fetch replaces this with a fresh list, so rows never pile up
     * across runs.
     */
    ArrayList<MyUser> ds_user = new ArrayList<MyUser>();

    Context c;

    ListView lv_game;
    ProgressDialog pg_dialog;
    myGetAllQuestionHelper gethelper;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.activity_fragment_top_2pics1game, container, false);

        lv_game = (ListView) rootView.findViewById(R.id.listView_leaderbroad_game);

        // c is set before the task starts, because onPreExecute builds the dialog and
        // doInBackground builds MyFunctions from it.
        c = getActivity();

        try {
            gethelper = new myGetAllQuestionHelper();
            gethelper.execute();
        }catch (Exception e){}

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fetch still running has no view left to fill: it is cancelled, so onPostExecute
        // never runs, and its dialog goes with the view.
        gethelper.cancel(false);
        pg_dialog.dismiss();
    }

    public class myGetAllQuestionHelper extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ds_user = new ArrayList<MyUser>();
            pg_dialog = new ProgressDialog(c);
            pg_dialog.setMessage("Loading Data... Please wait!");
            pg_dialog.setIndeterminate(false);
            // The user can back out of the dialog, but the fetch keeps running and still sets the
            // adapter when it finishes.
            pg_dialog.setCancelable(true);
            pg_dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try{
                myfunctions = new MyFunctions(c);
                JSONObject json = myfunctions.getAllProductsCD4();
                // thanhcong is read as a string and then parsed, so any value other than 1, or a
                // non-number, leaves the list empty.
                int success = Integer.parseInt(json.getString("thanhcong"));
                if (success == 1) {
                    JSONArray productObj = json.getJSONArray("sanpham"); // JSON Array

                    // A missing field throws and ends the loop: if record 3 lacks DeID4, records 0
                    // to 2 stay in ds_user and are shown.
                    for (int i = 0; i < productObj.length(); i++) {

                        JSONObject productOneRecord = productObj.getJSONObject(i);
                        String id = productOneRecord.getString("id");
                        String name = productOneRecord.getString("name");
                        int score = productOneRecord.getInt("score");
                        int DeID4 = productOneRecord.getInt("DeID4");

                        user = new MyUser();
                        user.Id = id;
                        user.FirstName = name;
                        user.score = score;
                        // Of the DeID fields, only DeID4 is filled here.
                        user.DeID4 = DeID4;

                        ds_user.add( user);
                    }
                }
            }catch (Exception e){}
            return null;
        }

        @Override
        protected void onPostExecute( Void result) {
            pg_dialog.dismiss();
            // ds_user is never null after onPreExecute, so the adapter is set even after a failed
            // fetch and shows an empty list.
            if (c != null && ds_user != null ) {
                myAdapter_2pics1game adp_game = new myAdapter_2pics1game(ds_user, c);
                lv_game.setAdapter(adp_game);
            }
            super.onPostExecute(result);
        }
    }
}
