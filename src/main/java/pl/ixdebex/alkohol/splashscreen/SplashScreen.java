package pl.ixdebex.alkohol.splashscreen;

import android.app.Activity;

// The app's launcher, which DrugInfo returns to when there is no data
public class SplashScreen extends Activity {
}
