/*
 * Sends one form-encoded POST with an info and an app field to the URL in the info_url string
 * resource, off the calling thread. The constructor reads that resource up front, and
 * doInBackground builds the body, sends it and reads only the status.
 */
package pl.ixdebex.async;

import android.content.Context;
import android.os.AsyncTask;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import pl.ixdebex.alkohol.R;

// Reports an event to the app's server in the background
public class SendInfo extends AsyncTask<Void, Void, Void> {

	private final String url;
	private final String info;
	private final String appId;

	public SendInfo(Context context, String info, String appId) {
		this.url = context.getString(R.string.info_url);
		this.info = info;
		this.appId = appId;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// Both values are URL-encoded so that '&' or '=' inside info cannot split the fields;
			// "share:x/Ketonal" goes out as "share%3Ax%2FKetonal".
			byte[] form = ("info=" + URLEncoder.encode(info, "UTF-8") + "&app="
					+ URLEncoder.encode(appId, "UTF-8")).getBytes("UTF-8");
			HttpURLConnection conn = (HttpURLConnection) new URL(url)
					.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(form);
			out.close();
			// Asking for the status code completes the exchange; the response body is never read.
			conn.getResponseCode();
			conn.disconnect();
		} catch (Exception e) {
			// A failed send is dropped, the share goes on
		}
		return null;
	}
}
