package pl.ixdebex;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class SessionManager {

	private static final String KEY_USER_ID = "user_id";

	SharedPreferences pref;
	Context context;
	String app;

	public SessionManager(Context context, String app) {
		this.context = context;
		this.app = app;
		// Values are kept in preferences named after the app
		pref = context.getSharedPreferences(app, Context.MODE_PRIVATE);
	}

	// True when the device's locale country is the US
	public boolean isUs() {
		return "US".equals(context.getResources().getConfiguration().locale
				.getCountry());
	}

	// Name of the app's database n, e.g. Drink1.db
	public String getDbName(int n) {
		return app + n + ".db";
	}

	// Random id made at the first call, the same on every later call
	public String getUserId() {
		String id = pref.getString(KEY_USER_ID, null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			pref.edit().putString(KEY_USER_ID, id).commit();
		}
		return id;
	}

	public String getAppId() {
		return app;
	}
}
