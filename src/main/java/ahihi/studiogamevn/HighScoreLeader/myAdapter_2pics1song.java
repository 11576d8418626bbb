/*
 * Binds a list of MyUser entries to leaderboard rows. Each row shows a profile picture loaded with
 * Picasso, the user's name, and DeID2 as the score, which is the field Fragment_top_2pics1song
 * fills. The first three positions get medal styling and later ones a grey rank number. Rows are
 * recycled through a holder kept in the view's tag, so every call resets text, colours and
 * background to stop styling carrying over.
 */
package ahihi.studiogamevn.HighScoreLeader;

import ahihi.studiogamevn.twopicsonewordguesssong.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class myAdapter_2pics1song extends BaseAdapter
{
    Context context;
    ArrayList<MyUser> arrUser=new ArrayList<MyUser>();
    MyUser userhientai;
    /**
     * result is stored by reference, not copied. The adapter reads the caller's list directly at
     * draw time.
     */
    myAdapter_2pics1song(ArrayList<MyUser> result, Context context)
    {
        this.context=context;
        arrUser=result;
    }

    @Override
    public int getCount() {
        return arrUser.size();
    }
    @Override
    public Object getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return arrUser.get(position);
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // context must be an Activity for this cast. The fragment passes getActivity(), and any
        // other Context type throws ClassCastException.
        LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
        view_Mot_O holder;
        View row;
        // A row is inflated only when the list view offers none to reuse. Its child views are
        // looked up once and kept in the holder, so reused rows skip findViewById.
        if (convertView == null)
        {
            holder = new view_Mot_O();
            row = layoutInflater.inflate(R.layout.listview_item, null);

            holder.textview_stt=(TextView)row.findViewById(R.id.textView_stt);
            holder.Profilepicture_i = (ImageView) row.findViewById(R.id.profilePicture_i);
            holder.textview_FirstLastName=(TextView)row.findViewById(R.id.textView_name);
            holder.textview_sodiem=(TextView)row.findViewById(R.id.textView_diem);

            row.setTag(holder);
        }
        else
        {
            holder = (view_Mot_O) convertView.getTag();
            row=convertView;
        }
        holder.textview_FirstLastName.setText(arrUser.get(position).FirstName);
        // The score column shows DeID2, not the score field. Adding an empty string turns the int
        // into text, so 40 becomes "40".
        holder.textview_sodiem.setText(""+arrUser.get(position).DeID2);

        // The picture URL is built from Id, and the placeholder shows until Picasso loads the
        // image. Calling into() on a reused ImageView replaces its earlier request.
        String url = "https://graph.facebook.com/" + arrUser.get(position).Id+"/picture?type=normal";
        Picasso.with(context).load(url).placeholder(R.drawable.img_pic_def)
                .into(holder.Profilepicture_i);

        // Positions 0 to 2 show a medal drawable with blank text, with one colour for all three
        // text views. Each branch sets every property, so a recycled row loses its earlier
        // styling.
        if (position==0)
        {
            holder.textview_stt.setBackgroundResource(R.drawable.highscore_1st);
            holder.textview_stt.setTextColor(Color.RED);
            holder.textview_FirstLastName.setTextColor(Color.RED);
            holder.textview_sodiem.setTextColor(Color.RED);

            holder.textview_stt.setText("");
        }
        else
        if (position==1)
        {
            holder.textview_stt.setBackgroundResource(R.drawable.highscore_2nd);
            holder.textview_stt.setTextColor(Color.parseColor("#fc9c46"));
            holder.textview_FirstLastName.setTextColor(Color.parseColor("#fc9c46"));
            holder.textview_sodiem.setTextColor(Color.parseColor("#fc9c46"));

            holder.textview_stt.setText("");

        }
        else
        if (position==2)
        {
            holder.textview_stt.setBackgroundResource(R.drawable.highscore_3th);
            holder.textview_stt.setTextColor(Color.parseColor("#e2c860"));
            holder.textview_FirstLastName.setTextColor(Color.parseColor("#e2c860"));
            holder.textview_sodiem.setTextColor(Color.parseColor("#e2c860"));

            holder.textview_stt.setText("");

        }
        else
        {
            // From position 3 onward, the label shows the 1-based rank: position 3 shows "4" and
            // position 10 shows "11".
            holder.textview_stt.setBackgroundResource(R.drawable.img_tranform);
            holder.textview_stt.setTextColor(Color.parseColor("#5e5e5d"));
            holder.textview_FirstLastName.setTextColor(Color.parseColor("#5e5e5d"));
            holder.textview_sodiem.setTextColor(Color.parseColor("#5e5e5d"));

            holder.textview_stt.setText(""+(position+1));

        }

        // Even positions get a grey background. Odd positions are made transparent,
        // which removes grey from a recycled even row.
        if (position%2==0)
        {
            row.setBackgroundColor(Color.parseColor("#e0dfdf"));
        }
        else
        {
            row.setBackgroundColor(Color.TRANSPARENT);
        }



        return row;

    }
}
