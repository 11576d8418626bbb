/*
 * Shows a leaderboard list. When its view is built, the fragment starts a background task that
 * fetches a JSON result through MyFunctions' getAllProductsCD1, turns each record of its "sanpham"
 * array into a MyUser carrying id, name, score, DeID1 and DeID2, and binds the list to a
 * myAdapter_2pics1word on the UI thread. A progress dialog covers the fetch, and onDestroyView
 * cancels the task and dismisses it. The task shares ds_user, pg_dialog and c with the fragment
 * through its fields, so onCreateView sets c before starting it.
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

public class Fragment_top_2pics1word extends Fragment {
    ListView lv_word;
    /**
     * Each run of the task starts a new list, so a recreated view shows every entry once.
     */
    ArrayList<MyUser> ds_user=new ArrayList<MyUser>();
    MyUser user;
    Context c;
    MyFunctions myfunctions;
    ProgressDialog pg_dialog;
    myGetAllQuestionHelper helper;
    public Fragment_top_2pics1word() {
        // Required empty public constructor
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The work runs in three steps. onPreExecute runs on the UI thread: it resets the list and
     * shows the dialog. doInBackground fetches and parses off the UI thread. onPostExecute then
     * binds the adapter back on the UI thread.
     */
    public class myGetAllQuestionHelper extends AsyncTask<Void,Void,Void>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            ds_user=new ArrayList<MyUser>();
            pg_dialog = new ProgressDialog(c);
            pg_dialog.setMessage("Loading Data... Please wait!");
            pg_dialog.setIndeterminate(false);
            // Pressing back closes only the dialog. The task keeps running and still fills the
            // list.
            pg_dialog.setCancelable(true);
            pg_dialog.show();
        }
        @Override
        protected Void doInBackground(Void... params)
        {
            // Any exception ends parsing silently, such as a missing key or a non-numeric
            // "thanhcong". Records parsed before it stay: if the second record lacks "DeID1", the
            // list holds just the first user.
            try
            {
                myfunctions=new MyFunctions(c);
                JSONObject result = myfunctions.getAllProductsCD1();
                // Records are read only when "thanhcong" parses to 1. Any other number leaves the
                // list empty, and the adapter then shows no rows.
                if (Integer.parseInt(result.getString("thanhcong"))==1)
                {
                    JSONArray productObj = result.getJSONArray("sanpham");

                    for (int i = 0; i < productObj.length(); i++)
                    {
                        JSONObject productOneRecord = productObj.getJSONObject(i);
                        String id=productOneRecord.getString("id");
                        String name=productOneRecord.getString("name");
                        int score=productOneRecord.getInt("score");
                        int DeID1=productOneRecord.getInt("DeID1");
                        int DeID2=productOneRecord.getInt("DeID2");

                        // A fresh MyUser is built for each record. The shared field only ever
                        // holds the last one added.
                        user=new MyUser();
                        user.Id=id;
                        user.FirstName=name;
                        user.score=score;
                        user.DeID1=DeID1;
                        user.DeID2=DeID2;
                        ds_user.add(user);
                    }
                }
            }
            catch (Exception e)
            {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            pg_dialog.dismiss();
            // c is the activity captured in onCreateView, and the adapter is built with it.
            if(c!=null && ds_user!=null)
            {
                lv_word.setAdapter(new myAdapter_2pics1word(ds_user,c));
            }
            super.onPostExecute(result);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ViewGroup root=(ViewGroup)inflater.inflate(R.layout.activity_fragment_top_2pics1word,container,false);
        lv_word=(ListView)root.findViewById(R.id.listView_leaderbroad_word);

        // This is set before execute, so onPreExecute can build the dialog and doInBackground can
        // build MyFunctions with it.
        c=getActivity();

        try
        {
            helper=new myGetAllQuestionHelper();
            helper.execute();
        }
        catch (Exception e)
        {

        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fetch still running has no view left to fill: it is cancelled, so onPostExecute
        // never runs, and its dialog goes with the view.
        helper.cancel(false);
        pg_dialog.dismiss();
    }
}
