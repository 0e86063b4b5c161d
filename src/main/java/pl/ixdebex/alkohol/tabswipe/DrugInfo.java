/*
 * Shows one drug's alcohol-interaction card. onCreate picks a layout by sm.isUs(), sets up fonts
 * and views, opens the database and calls loadInfo with the drug name from the launching intent.
 * loadInfo joins three database lists (drugs, drug-to-substance links, substances) to fill the
 * header, substance line, icon and verdict. It also attaches click handlers that show toasts with
 * the full text or open openMoreInfo's dialog. onResume re-reads the database and returns to the
 * splash screen when it finds no data, while shareit saves a cropped screenshot of the card and
 * hands it to the system share chooser.
 */
package pl.ixdebex.alkohol.tabswipe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import pl.ixdebex.SessionManager;
import pl.ixdebex.alkohol.R;
import pl.ixdebex.alkohol.database.DatabaseHelper;
import pl.ixdebex.alkohol.database.TableModel;
import pl.ixdebex.alkohol.splashscreen.SplashScreen;
import pl.ixdebex.async.SendInfo;

public class DrugInfo extends Activity {

	Button btn_dialog_share;

	TextView tv_header;
	TextView tv_sub_ak;
	ImageView icon_drink;
	TextView tv_info_drink;
	LinearLayout btn_moreinfo;
	View divider;
	
	DatabaseHelper dbh;
	SessionManager sm;

	/**
	 * Static, so every instance shares it; onResume replaces it with dbh.getList() and reads only
	 * its size.
	 */
	private static List<String> drugsList = new ArrayList<>();
	/**
	 * Intent extra key under which the caller passes the drug name; if the extra is missing,
	 * name_passed is null.
	 */
	private String DRUG_NAME = "nazwa_leku";
	String name_passed;
	ArrayList<TableModel> sub_list_local = new ArrayList<>();
	ArrayList<TableModel> drugs_list_local = new ArrayList<>();
	ArrayList<TableModel> multi_ac_local = new ArrayList<>();
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Data
		sm = new SessionManager(getApplicationContext(), "Drink");

		// Layout
		if (sm.isUs()) {
			setContentView(R.layout.activity_new_info_us);
		} else {
			setContentView(R.layout.activity_new_info);

			// Ads building
			AdView adView = findViewById(R.id.adView);
			// Registers the emulator as a test device so that it receives test ads.
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
			adView.loadAd(adRequest);
		}

		getActionBar().hide();

		// Fonts
		Typeface roboto_thin = Typeface.createFromAsset(getApplicationContext()
				.getAssets(), "fonts/Roboto-Thin.ttf");
		Typeface roboto_medium = Typeface.createFromAsset(
				getApplicationContext().getAssets(), "fonts/Roboto-Medium.ttf");
		Typeface roboto_thin_italic = Typeface.createFromAsset(
				getApplicationContext().getAssets(),
				"fonts/Roboto-ThinItalic.ttf");

		// Receive name
		
		Intent in = getIntent();
		name_passed = in.getStringExtra(DRUG_NAME);

		// Connecting UI with objects
		tv_header = findViewById(R.id.dialog_header);
		tv_sub_ak = findViewById(R.id.dialog_sub_ak);
		icon_drink = findViewById(R.id.icon_drink);
		tv_info_drink = findViewById(R.id.dialog_info_drink);

		btn_dialog_share = findViewById(R.id.btn_dialog_share);
		btn_dialog_share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				shareit();

			}
		});

		btn_moreinfo = findViewById(R.id.more_info_lay);
		divider = findViewById(R.id.divider2);
		

		// Fonts

		tv_header.setTypeface(roboto_medium);
		tv_sub_ak.setTypeface(roboto_thin_italic);
		tv_info_drink.setTypeface(roboto_thin);

		// Database
		dbh = new DatabaseHelper(getApplicationContext(),sm.getDbName(1));
		// Runs before onResume, so the header check there sees the loaded text; dbh must be set
		// here because onResume uses it.
		loadInfo(name_passed);

	}

	public void shareit() {
		// Captures the card's root view through its drawing cache; the cache is destroyed at the
		// end only when storage is mounted.
		View view = findViewById(R.id.activity_about_screen);

		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache(true);

		String state = Environment.getExternalStorageState();

		// Checking for external storage availability
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			File picDir = new File(Environment.getExternalStorageDirectory()
					+ "/ixdeBex");
			if (!picDir.exists()) { // if there is no dir;
				picDir.mkdir();

			}

			view.setDrawingCacheEnabled(true);
			view.buildDrawingCache(true);
			Bitmap bitmap = view.getDrawingCache();

			String fileName = "ixdeBex_DrinkSafe.jpeg";

			// The file name is fixed, so each share overwrites the previous image.
			File picFile = new File(picDir + "/" + fileName);
			if (picFile.exists()) {
				picFile.delete();
			}

			try {
				picFile.createNewFile();
				FileOutputStream picOut = new FileOutputStream(picFile);
				// Keeps the top of the capture: the height is divided by 1.1 and truncated, so
				// 1100 px becomes 1000 px and the bottom strip is cut off.
				bitmap = Bitmap
						.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
								(int) (bitmap.getHeight() / 1.1));
				boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
						picOut);
				picOut.close();

				// Only a successful compress leads to logging and the share chooser. The SendInfo
				// call is wrapped so that its failure does not stop sharing, and its message is
				// "share:" plus the user id, a slash and the drug name.
				if (saved) {
					try {
						new SendInfo(getApplicationContext(), "share:" + sm.getUserId()
								+ "/" + name_passed,sm.getAppId()).execute();
					} catch (Exception e) {
					}
					// Openning system share dialog
					Intent sharingIntent = new Intent(
							android.content.Intent.ACTION_SEND);
					sharingIntent.setType("image/jpeg");
					// The stream is a file Uri pointing at the saved JPEG.
					sharingIntent.putExtra(Intent.EXTRA_STREAM,
							Uri.fromFile(picFile));
					sharingIntent
							.putExtra(Intent.EXTRA_SUBJECT, getResources()
									.getString(R.string.di_share_text_sub));
					startActivity(Intent.createChooser(sharingIntent,
							getResources().getString(
									R.string.di_share_text_using)));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			view.destroyDrawingCache();
		}
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	protected void onPause() {

		super.onPause();
	}

	private void openMoreInfo(final String influence,
			final String observation) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alcohol_more_info);
		TextView txt_influence = dialog
				.findViewById(R.id.di_alcohol_influence_text);
		TextView txt_observation = dialog
				.findViewById(R.id.di_alcohol_observation_text);
		// When sm.isUs() is true, the influence header and text are hidden, so only the
		// observation text shows.
		if(sm.isUs()){
			dialog.findViewById(R.id.di_alcohol_influence_header).setVisibility(View.GONE);
			txt_influence.setVisibility(View.GONE);
		}
		txt_influence.setText(influence);
		txt_observation.setText(observation);
		dialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		drugsList = dbh.getList();
		// An empty database, or a header reading "xxx" in any letter case, sends the user to
		// SplashScreen and closes this activity.
		if (drugsList.size() == 0
				|| tv_header.getText().toString().equalsIgnoreCase("xxx")) {
			// No data - go back to the splash screen
			Intent intent = new Intent(DrugInfo.this, SplashScreen.class);
			startActivity(intent);
			finish();
		}
	}

	private void loadInfo(String name) {
		//Lists loading
		sub_list_local = dbh.getSub();
		drugs_list_local = dbh.getDrugsList();
		multi_ac_local = dbh.getMultiAc();
		// Strings with tops
		String ac_temp = "";

		//If loading has worked
		if (drugs_list_local.size() != 0) {

			// Searching for drug
			for (int i = 0; i < drugs_list_local.size(); i++) {
				
				//If find one
				if (drugs_list_local.get(i).DrugName.contentEquals(name)) {
					
					// Get active tops for this drug
					for (int x = 0; x < multi_ac_local.size(); x++) {
						
						//If find
						if (multi_ac_local.get(x).Id_Drug
								.contentEquals(drugs_list_local.get(i).getId())) {
							String temp = multi_ac_local.get(x)
									.getId_Active_substance().trim();

							// Get names for tops
							for (int y = 0; y < sub_list_local.size(); y++) {
								if (sub_list_local.get(y).Id.contentEquals(temp)) {
									// Each name is prefixed with a space, so substances A and B
									// give " A B" with a leading space.
									ac_temp = ac_temp + " "
											+ sub_list_local.get(y).getValue();
								}
							}
						}
					}

					// All tops
					final String ac_final = ac_temp;

					// If there are many ones (>80) make popup
					if (ac_temp.length() > 80) {
						tv_sub_ak.setText(ac_temp.substring(0,
								Math.min(ac_temp.length(), 80))
								+ "...");
						tv_sub_ak.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								Toast toast = Toast
										.makeText(getApplicationContext(),
												ac_final, Toast.LENGTH_SHORT);
								toast.show();
							}
						});
					} else if (ac_temp.length() == 0) {
						tv_sub_ak.setText("");
					}

					else {
						tv_sub_ak.setText(ac_temp);
					}
					
					//Set name
					final String drugname = drugs_list_local.get(i).getDrugName();
					//If name is to long make popup
					if (drugname.length() > 35) {
						tv_header.setText(drugname.substring(0,
								Math.min(drugname.length(), 35)) + "...");
						tv_header.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								Toast toast = Toast
										.makeText(getApplicationContext(),
												drugname, Toast.LENGTH_SHORT);
								toast.show();
							}
						});
					} else {
						tv_header.setText(drugs_list_local.get(i).getDrugName());
					}

					//Is it OK to drink?
					final String temp = drugs_list_local.get(i)
							.getInteraction();
					
					//If yes
					if (temp.equals("0") || temp.contains("0")) {
						icon_drink.setImageResource(R.drawable.drink_ico_green);
						tv_info_drink.setText(R.string.do_drink);
						btn_moreinfo.setVisibility(View.GONE);
						divider.setVisibility(View.GONE);
					}
					
					//No... So WHY?
					else {
						icon_drink.setImageResource(R.drawable.drink_ico_red);
						tv_info_drink.setText(R.string.do_not_drink);
						divider.setVisibility(View.VISIBLE);
						btn_moreinfo.setVisibility(View.VISIBLE);
						
						//Getting ID
						final String Id_alcohol_influence = drugs_list_local.get(i)
								.getIdAlcoholInfluence();
						final String Id_alcohol_observation = drugs_list_local.get(i)
								.getIdAlcoholObservation();
						
						//If ID equals 0 - popup is not needed
						if (Id_alcohol_observation.equalsIgnoreCase("0")) {
							divider.setVisibility(View.GONE);
							btn_moreinfo.setVisibility(View.GONE);
						} 
						else {
							//Get info for this ID
							final String influence = dbh.getAlcoholInfluence_text(
									Id_alcohol_influence.trim());
							
							final String observation = dbh
									.getAlcoholObservation_text(Id_alcohol_observation
											.trim());
							
							//Create for more info button
							btn_moreinfo.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									openMoreInfo(influence, observation);
								}
							});
						}
					}

				}
			}
		}else{
			// Shown when the drug list is empty; the other views keep their layout text.
			tv_header.setText(R.string.ba_header_error);
		}
		
	}
	
}
