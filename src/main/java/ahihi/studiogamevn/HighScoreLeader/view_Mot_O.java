/*
 * Holds the four child views of one leaderboard row so they are found once per row.
 */
package ahihi.studiogamevn.HighScoreLeader;

import android.widget.ImageView;
import android.widget.TextView;

public class view_Mot_O {
	TextView textview_stt;
	TextView textview_FirstLastName;
	TextView textview_sodiem;
	ImageView Profilepicture_i;
}
