/*
 * Sends a form-encoded POST and parses the whole response body as one JSON object. The request and
 * response both use UTF-8. Any exception on the way, from the network or from a body that is not a
 * JSON object, is logged, and the method returns null. The input stream, the raw text and the
 * result are static fields, so every instance, and every thread that calls it, writes to the same
 * three fields.
 */
package ahihi.studiogamevn.JsonHepler;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

public class JSONParser {
	  static InputStream is;
	  static JSONObject jobj;
	  static String json ="";
	public JSONParser(){
		
	}
	public JSONObject getJSONFromUrl(String url, List<NameValuePair> params){
		// A failed call returns null, never the response of an earlier call.
		jobj = null;
		try{
			DefaultHttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(url);
			httppost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse httpResponse = httpclient.execute(httppost);
			HttpEntity httpEntity = httpResponse.getEntity();
			is = httpEntity.getContent();
			// The buffer holds only 8 characters, so the reader refills often, but the text it
			// returns is the same.
			BufferedReader in = new BufferedReader(new InputStreamReader(is,HTTP.UTF_8), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = in.readLine()) != null) {
				// readLine removes line breaks, so one is added back after each line.
				sb.append(line + "\n");
			}
			is.close();
			json = sb.toString();
			Log.d("dulieu", json);
			// A body that is empty or is not a JSON object throws here, and the catch below leaves
			// jobj as null.
			jobj = new JSONObject(json);

		}
		catch(Exception e){
			Log.d("loi", "post khong duoc"+ e.toString());

		}
		if(jobj==null)
			Log.d("loi", "jobj rong");
		return jobj;

	} 

}
