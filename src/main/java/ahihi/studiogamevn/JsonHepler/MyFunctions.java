/*
 * Wraps each server endpoint in one method that builds the POST parameters and passes them to a
 * single shared JSONParser. Every method returns the parsed JSON object, or null when the request
 * or parsing fails. Because the parser reads the full response before returning, each call blocks
 * its thread until the server replies, so callers need to run these methods off the UI thread. The
 * score lists and the link lists take no parameters. CheckUserUI sends one user's id, name, score
 * and four DeID values.
 */
package ahihi.studiogamevn.JsonHepler;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class MyFunctions {
	/**
	 * The four score-list endpoints; the getAllProductsCD1 to CD4 methods each post an empty
	 * parameter list to one of them.
	 */
	String allproducturlcd1 = "http://quizscores.example/getusertop2PicsMusic_Word.php";
	String allproducturlcd2 = "http://quizscores.example/getusertop2PicsMusic_Song.php";
	String allproducturlcd3 = "http://quizscores.example/getusertop2PicsMusic_Movie.php";
	String allproducturlcd4 = "http://quizscores.example/getusertop2PicsMusic_Game.php";
	String checkuser = "http://quizscores.example/checkandupdateU2PicsMusicQuiz.php";
	String linkinstall = "http://quizscores.example/linkinstall4pic1song.php";
	String Linkgamemoi = "http://quizscores.example/newgameUS.php";
	String Linkmoregame = "http://quizscores.example/moregameUS.php";

	/**
	 * Created once in the constructor and used by every method, so they all share its static
	 * result fields.
	 */
	JSONParser jsonparser;
	Context context;
	public MyFunctions(Context context ){
		this.context = context;
		jsonparser = new JSONParser();
	}
	public JSONObject getAllProductsCD1(){
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		return jsonparser.getJSONFromUrl(allproducturlcd1, params);

	}
	public JSONObject getAllProductsCD2(){
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		return jsonparser.getJSONFromUrl(allproducturlcd2, params);

	}
	public JSONObject getAllProductsCD3(){
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		return jsonparser.getJSONFromUrl(allproducturlcd3, params);

	}
	public JSONObject getAllProductsCD4(){
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		return jsonparser.getJSONFromUrl(allproducturlcd4, params);

	}
	/**
	 * Posts the user's identity, total score and four per-category values under the keys id, name,
	 * score and DeID1 to DeID4, which the server has to read under these exact names.
	 */
	public JSONObject CheckUserUI(String Id,String Name,int Score,int deId1,int deId2,int deId3,int deId4){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("id", Id));
		params.add(new BasicNameValuePair("name", Name));
		// Form values must be strings, so each int is sent as its decimal text, e.g. 120 becomes
		// "120".
		params.add(new BasicNameValuePair("score", String.valueOf(Score)));
		params.add(new BasicNameValuePair("DeID1", String.valueOf(deId1)));
		params.add(new BasicNameValuePair("DeID2", String.valueOf(deId2)));
		params.add(new BasicNameValuePair("DeID3", String.valueOf(deId3)));
		params.add(new BasicNameValuePair("DeID4", String.valueOf(deId4)));

		return jsonparser.getJSONFromUrl(checkuser, params);

	}
	/**
	 * These three link lists follow the same pattern as the score lists: an empty parameter list
	 * posted to a fixed address.
	 */
	public JSONObject getAllLink(){
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		return jsonparser.getJSONFromUrl(linkinstall, params);

	}
	public JSONObject getAllLinkGame(){
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		return jsonparser.getJSONFromUrl(Linkgamemoi, params);

	}
	public JSONObject getAllLinkMoreGame(){
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		return jsonparser.getJSONFromUrl(Linkmoregame, params);

	}
}
