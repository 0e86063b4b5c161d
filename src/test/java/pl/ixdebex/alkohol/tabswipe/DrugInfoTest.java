/*
 * Robolectric tests of the DrugInfo activity. Each test fills tables in Drink1.db through
 * DatabaseHelper, starts the activity with a drug name extra and checks the shown views, toasts,
 * dialog and started intents. Class qualifiers set a Polish locale, so SessionManager.isUs is
 * false unless a test sets en-rUS. The share test runs a local HTTP server on the host and port of
 * info_url to catch the report that SendInfo posts.
 */
package pl.ixdebex.alkohol.tabswipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import pl.ixdebex.SessionManager;
import pl.ixdebex.alkohol.R;
import pl.ixdebex.alkohol.database.DatabaseHelper;
import pl.ixdebex.alkohol.splashscreen.SplashScreen;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pl-rPL")
public class DrugInfoTest {

	/**
	 * Longer than 35 characters, so the header must be cut.
	 */
	private static final String LONG_NAME = "Acidum acetylsalicylicum forte 500 mg tabletki";

	private final Application app = RuntimeEnvironment.getApplication();

	// A row into the app's database, as the host would have it
	private void insert(String table, String... values) {
		// One placeholder per value, e.g. five values give "?,?,?,?,?"; with no values repeat(-1)
		// throws.
		String marks = "?" + ",?".repeat(values.length - 1);
		// Same file name that SessionManager("Drink").getDbName(1) builds.
		DatabaseHelper dbh = new DatabaseHelper(app, "Drink1.db");
		dbh.getWritableDatabase().execSQL(
				"INSERT INTO " + table + " VALUES (" + marks + ")", values);
		dbh.close();
	}

	/**
	 * Apap has interaction 0; Ketonal has interaction 1, influence 5 and observation 7; Xanax has
	 * interaction 2 and observation "0"; LONG_NAME has six substances.
	 */
	private void fillDrugs() {
		insert("drugs", "1", "Apap", "0", "0", "0");
		insert("drugs", "2", "Ketonal", "1", "5", "7");
		insert("drugs", "3", "Xanax", "2", "5", "0");
		insert("drugs", "4", LONG_NAME, "1", "5", "7");
		insert("sub", "10", "Ketoprofenum");
		insert("sub", "11", "Paracetamolum");
		// The padded id still has to resolve to Ketoprofenum, as the Ketonal test expects.
		insert("multi_ac", "2", " 10 ");
		insert("multi_ac", "2", "11");
		for (int i = 0; i < 6; i++) {
			// Sub ids "20" to "25"; each name with its leading space is 27 characters, 162 for all
			// six, well over the 80-character cut.
			insert("sub", "2" + i, "Substantia activa numero " + i);
			insert("multi_ac", "4", "2" + i);
		}
		insert("alcohol_influence", "5", "Slows reactions");
		insert("alcohol_observation", "7", "Stomach bleeding");
	}

	private DrugInfo start(String name) {
		Intent intent = new Intent(app, DrugInfo.class).putExtra("nazwa_leku",
				name);
		// setup runs the lifecycle through resume, so views are filled before the checks.
		return Robolectric.buildActivity(DrugInfo.class, intent).setup().get();
	}

	private String text(DrugInfo activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private int visibility(DrugInfo activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	private int icon(DrugInfo activity) {
		// Gives the drawable resource id that was set on the icon.
		return shadowOf(((ImageView) activity.findViewById(R.id.icon_drink))
				.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void interactionWithZeroIsGreenWithoutMoreInfo() {
		fillDrugs();
		DrugInfo activity = start("Apap");

		assertEquals("Apap", text(activity, R.id.dialog_header));
		// Apap has no multi_ac rows, so the substance line stays empty.
		assertEquals("", text(activity, R.id.dialog_sub_ak));
		assertEquals(R.drawable.drink_ico_green, icon(activity));
		assertEquals(app.getString(R.string.do_drink),
				text(activity, R.id.dialog_info_drink));
		assertEquals(View.GONE, visibility(activity, R.id.more_info_lay));
		assertEquals(View.GONE, visibility(activity, R.id.divider2));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void otherInteractionIsRedWithSubstances() {
		fillDrugs();
		DrugInfo activity = start("Ketonal");

		// Each name gets a leading space, in multi_ac insertion order.
		assertEquals(" Ketoprofenum Paracetamolum",
				text(activity, R.id.dialog_sub_ak));
		assertEquals(R.drawable.drink_ico_red, icon(activity));
		assertEquals(app.getString(R.string.do_not_drink),
				text(activity, R.id.dialog_info_drink));
		assertEquals(View.VISIBLE, visibility(activity, R.id.more_info_lay));
		assertEquals(View.VISIBLE, visibility(activity, R.id.divider2));

		// Observation id "0": nothing more to show
		activity = start("Xanax");
		assertEquals(app.getString(R.string.do_not_drink),
				text(activity, R.id.dialog_info_drink));
		assertEquals(View.GONE, visibility(activity, R.id.more_info_lay));
		assertEquals(View.GONE, visibility(activity, R.id.divider2));
	}

	@Test
	public void longNameAndSubstancesAreCutAndShownInToast() {
		fillDrugs();
		DrugInfo activity = start(LONG_NAME);

		// First 35 characters plus "..."; clicking the header shows the full name in a toast.
		assertEquals(LONG_NAME.substring(0, 35) + "...",
				text(activity, R.id.dialog_header));
		activity.findViewById(R.id.dialog_header).performClick();
		assertEquals(LONG_NAME, ShadowToast.getTextOfLatestToast());

		String all = "";
		for (int i = 0; i < 6; i++) {
			all += " Substantia activa numero " + i;
		}
		// The joined substance text is cut after 80 characters, and a click toasts the full text.
		assertEquals(all.substring(0, 80) + "...",
				text(activity, R.id.dialog_sub_ak));
		activity.findViewById(R.id.dialog_sub_ak).performClick();
		assertEquals(all, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreInfoShowsInfluenceAndObservation() {
		fillDrugs();
		// Influence 5 and observation 7 map to the two texts inserted in fillDrugs.
		start("Ketonal").findViewById(R.id.more_info_lay).performClick();

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		TextView influence = dialog.findViewById(R.id.di_alcohol_influence_text);
		assertEquals("Slows reactions", influence.getText().toString());
		assertEquals(View.VISIBLE, influence.getVisibility());
		assertEquals("Stomach bleeding", ((TextView) dialog
				.findViewById(R.id.di_alcohol_observation_text)).getText()
				.toString());
	}

	@Test
	@Config(qualifiers = "en-rUS")
	public void moreInfoInUsModeHidesInfluence() {
		fillDrugs();
		start("Ketonal").findViewById(R.id.more_info_lay).performClick();

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, dialog.findViewById(
				R.id.di_alcohol_influence_header).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(
				R.id.di_alcohol_influence_text).getVisibility());
		assertEquals(View.VISIBLE, dialog.findViewById(
				R.id.di_alcohol_observation_text).getVisibility());
	}

	@Test
	public void noDataOrUnknownDrugReturnsToSplashScreen() {
		// With empty tables the header shows the error string, and the activity starts
		// SplashScreen and finishes.
		DrugInfo activity = start("Apap");
		assertEquals(app.getString(R.string.ba_header_error),
				text(activity, R.id.dialog_header));
		assertSplashStarted(activity);

		fillDrugs();
		activity = start("Nonexistent");
		// An unknown name with data present leaves the header at "xxx" and also returns to
		// SplashScreen.
		assertEquals("xxx", text(activity, R.id.dialog_header));
		assertSplashStarted(activity);
	}

	private void assertSplashStarted(DrugInfo activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SplashScreen.class.getName(), next.getComponent()
				.getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void adViewOnlyInNonUsLayout() {
		fillDrugs();
		assertNotNull(start("Apap").findViewById(R.id.adView));

		// New qualifiers only affect activities started afterwards, so the first activity kept the
		// Polish layout.
		RuntimeEnvironment.setQualifiers("en-rUS");
		DrugInfo activity = start("Apap");
		assertNull(activity.findViewById(R.id.adView));
		assertEquals("Apap", text(activity, R.id.dialog_header));
	}

	@Test
	public void shareSavesPictureReportsAndOpensChooser() throws Exception {
		fillDrugs();
		// Bound to the host and port of info_url so the background report reaches it; the one-slot
		// queue holds that report.
		URI url = URI.create(app.getString(R.string.info_url));
		BlockingQueue<String> reports = new ArrayBlockingQueue<>(1);
		HttpServer server = HttpServer.create(new InetSocketAddress(
				url.getHost(), url.getPort()), 0);
		server.createContext(url.getPath(), exchange -> {
			// The whole body is decoded at once, so the check compares the plain
			// "info=...&app=..." text.
			reports.add(URLDecoder.decode(new String(exchange.getRequestBody()
					.readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try {
			// Mounted external storage is needed to save the picture.
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			DrugInfo activity = start("Ketonal");
			View card = activity.findViewById(R.id.activity_about_screen);
			activity.findViewById(R.id.btn_dialog_share).performClick();

			File picture = new File(Environment.getExternalStorageDirectory(),
					"ixdeBex/ixdeBex_DrinkSafe.jpeg");
			BufferedImage image = ImageIO.read(picture);
			assertEquals(card.getWidth(), image.getWidth());
			// Height is the card height divided by 1.1 and truncated, e.g. 550 gives 500.
			assertEquals((int) (card.getHeight() / 1.1), image.getHeight());

			Intent chooser = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			assertEquals(app.getString(R.string.di_share_text_using),
					chooser.getStringExtra(Intent.EXTRA_TITLE));
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals("image/jpeg", send.getType());
			assertEquals(Uri.fromFile(picture),
					send.getParcelableExtra(Intent.EXTRA_STREAM));
			assertEquals(app.getString(R.string.di_share_text_sub),
					send.getStringExtra(Intent.EXTRA_SUBJECT));

			// Same preferences name, so getUserId returns the id already stored for the activity.
			String userId = new SessionManager(app, "Drink").getUserId();
			// poll waits up to 10 seconds for the background send; a timeout gives null and fails
			// the check.
			assertEquals("info=share:" + userId + "/Ketonal&app=Drink",
					reports.poll(10, TimeUnit.SECONDS));
		} finally {
			// Stopped in finally so the port is freed even when a check fails.
			server.stop(0);
		}
	}

	@Test
	public void shareWithoutStorageDoesNothing() {
		fillDrugs();
		// With unmounted storage, no chooser may be started.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		DrugInfo activity = start("Ketonal");
		activity.findViewById(R.id.btn_dialog_share).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
