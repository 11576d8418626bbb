/*
 * Shows a leaderboard list: each row holds a rank badge or number, a user's first name, a score
 * and a profile picture loaded from a URL built from the user's Id. The list view calls getCount
 * and getView, and getView reuses a recycled row's view_Mot_O holder (kept in the row's tag) so
 * the four child views are looked up only when the row is first inflated. The adapter holds the
 * caller's MyUser list directly, so the row order on screen is the list's order, and the first
 * three positions get special styling.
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

public class myAdapter_2pics1word extends BaseAdapter{
	Context context;
	/**
	 * Replaced in the constructor by the caller's list; the initial empty list is only there until
	 * then.
	 */
	ArrayList<MyUser> arrUser = new ArrayList<MyUser>();
	view_Mot_O mot_o;
	MyUser userhientai;
	/**
	 * Keeps the passed list itself rather than a copy, so changes the caller makes to it show up
	 * once the list view redraws.
	 */
	myAdapter_2pics1word(ArrayList<MyUser> result, Context context){
		super();
		this.context = context;
		this.arrUser = result;

	}
	@Override
	public int getCount() {
		return arrUser.size();
	}

	@Override
	public Object getItem(int position) {
		return arrUser.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView(int position, View row, ViewGroup parent) {
		// The context must be an Activity because it is cast to one to get its inflater; any other
		// Context throws ClassCastException here.
		LayoutInflater inflater = ((Activity)context).getLayoutInflater();
		// A null row means nothing is available to recycle, so a new row is inflated and its child
		// views are cached in a holder attached as the tag.
		if(row==null){
			mot_o = new view_Mot_O();
			row  = inflater.inflate(R.layout.listview_item, null);
			mot_o.textview_stt = (TextView) row.findViewById(R.id.textView_stt);
			mot_o.Profilepicture_i = (ImageView)row.findViewById(R.id.profilePicture_i);
			mot_o.textview_FirstLastName = (TextView)row.findViewById(R.id.textView_name);
			mot_o.textview_sodiem = (TextView)row.findViewById(R.id.textView_diem);
			row.setTag(mot_o);
		}
		else{
			mot_o = (view_Mot_O)row.getTag();
		}
		mot_o.textview_FirstLastName.setText(arrUser.get(position).FirstName);
		// Adding an empty string turns the number into text; passing the int alone to setText
		// would be treated as a string resource id.
		mot_o.textview_sodiem.setText(arrUser.get(position).DeID1+"");
		String url = "https://graph.facebook.com/"+arrUser.get(position).Id;
		url += "/picture?type=normal";
		// The placeholder image is shown until the download finishes, and stays if the download
		// fails.
		Picasso.with(context).load(url).placeholder(R.drawable.img_pic_def).into(mot_o.Profilepicture_i);
		// Every branch sets the badge background, all three text colours and the rank text,
		// because a recycled row still carries whatever styling its previous position gave it.
		if(position==0){
			mot_o.textview_stt.setBackgroundResource(R.drawable.highscore_1st);
			mot_o.textview_stt.setTextColor(Color.RED);
			mot_o.textview_FirstLastName.setTextColor(Color.RED);
			mot_o.textview_sodiem.setTextColor(Color.RED);
			mot_o.textview_stt.setText("");

		}
		else if(position==1){
			mot_o.textview_stt.setBackgroundResource(R.drawable.highscore_2nd);
			mot_o.textview_stt.setTextColor(Color.parseColor("#fc9c46"));
			mot_o.textview_FirstLastName.setTextColor(Color.parseColor("#fc9c46"));
			mot_o.textview_sodiem.setTextColor(Color.parseColor("#fc9c46"));
			mot_o.textview_stt.setText("");

		}			
		else if(position==2){
			mot_o.textview_stt.setBackgroundResource(R.drawable.highscore_3th);
			mot_o.textview_stt.setTextColor(Color.parseColor("#e2c860"));
			mot_o.textview_FirstLastName.setTextColor(Color.parseColor("#e2c860"));
			mot_o.textview_sodiem.setTextColor(Color.parseColor("#e2c860"));
			mot_o.textview_stt.setText("");

		}
		else{
			mot_o.textview_stt.setBackgroundResource(R.drawable.img_tranform);
			mot_o.textview_stt.setTextColor(Color.parseColor("#5e5e5d"));
			mot_o.textview_FirstLastName.setTextColor(Color.parseColor("#5e5e5d"));
			mot_o.textview_sodiem.setTextColor(Color.parseColor("#5e5e5d"));
			// Ranks from the fourth place on are shown as one-based numbers, e.g. position 5 shows
			// "6".
			mot_o.textview_stt.setText((position+1)+"");

		}

		// Even positions get a grey shading and odd ones are set transparent, so the stripes stay
		// correct when rows are recycled.
		if ((position % 2) == 0)
			row.setBackgroundColor(Color.parseColor("#e0dfdf"));
		else
			row.setBackgroundColor(Color.TRANSPARENT);

		return row;
	}
}
