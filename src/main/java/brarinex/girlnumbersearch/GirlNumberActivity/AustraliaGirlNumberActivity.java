/*
 * Fills a shared static list with ten fixed contact entries, points AppData.items at it and shows
 * it in a ListView through GirlListAdapter. Tapping a row starts the Australia display activity
 * with the row position as the "id" extra. onCreate also calls the base class's native, banner and
 * interstitial loaders and loads a second interstitial of its own. A progress overlay covers the
 * screen until that ad loads, fails, or five seconds pass.
 */
package brarinex.girlnumbersearch.GirlNumberActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import model.GirlContact;
import app.model.AppData;
import app.popup.GirlListAdapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import brarinex.girlnumbersearch.GirlNumberDisplayActivity.AustraliaGirlNumberDisplayActivity;
import brarinex.girlnumbersearch.R;
import brarinex.splashexit.activity.BaseActivity;

import java.util.ArrayList;

public class AustraliaGirlNumberActivity extends BaseActivity {


	ImageView backButton;
	ListView girlList;
	/**
	 * Static, so every instance of this activity shares one list, and each onCreate clears and
	 * refills it.
	 */
	public static  ArrayList<GirlContact> girls = new ArrayList<>();
	/**
	 * This activity's own interstitial, separate from whatever the base class loads. It is created
	 * in onCreate and released in onDestroy.
	 */
	InterstitialAd interstitialAd;
	 RelativeLayout adProgress;
	@Override
	public void onBackPressed(){
		finish();
	}

	@Override
	protected void onDestroy() {
		interstitialAd.destroy();
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature has to be requested before setContentView, which comes next.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_pop__main);


		LinearLayout adContainer = (LinearLayout) findViewById(R.id.native_ad_container);

		showNativeAd(adContainer);
		loadBannerAd();
		loadInterstitialAd();
		adProgress = (RelativeLayout) findViewById(R.id.ll_Ad_Progress);

		adProgress.setVisibility(View.VISIBLE);

		// Fallback that hides the overlay after 5000 ms whatever the ad does. A no-argument
		// Handler posts to the looper of the thread running onCreate.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				adProgress.setVisibility(View.GONE);
			}
		},5000);


		interstitialAd = new InterstitialAd(this, getString(R.string.fb_inter));
		interstitialAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onAdLoaded(Ad ad) {
				// Only when isAdLoaded() is true is the overlay hidden and show() called. Otherwise the
				// overlay stays until the 5000 ms timer fires.
				if (interstitialAd != null && interstitialAd.isAdLoaded()) {
					adProgress.setVisibility(View.GONE);
					interstitialAd.show();
				}

			}

			@Override
			public void onError(Ad ad, AdError adError) {
				Log.e("hr", "onError:n "+adError.getErrorCode() + " " +adError.getErrorMessage() );

				// After a load error the overlay is hidden 2000 ms later, so it closes at
				// whichever of this delay and the 5000 ms timer fires first.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						adProgress.setVisibility(View.GONE);
					}
				},2000);
			}

			

		});
		interstitialAd.loadAd();

		// Clearing first stops a recreated activity from appending a second copy; without it, a
		// second onCreate would leave twenty entries.
		girls.clear();
		girlList= (ListView) findViewById(R.id.girls_list);
		girls.add(new GirlContact("Koharu", "+61 400 000 101", "Albury", R.drawable.img2, "20", "Relationship"));
		girls.add(new GirlContact("Rie", "+61 400 000 102", "Queanbeyan", R.drawable.img9, "24", "Friendship"));
		girls.add(new GirlContact("Louise", "+61 400 000 103", "Bathurst", R.drawable.img4, "22", "Friendship"));
		girls.add(new GirlContact("Sakura ", "+61 400 000 104", "Newcastle", R.drawable.img6, "20", "Online Dating"));
		girls.add(new GirlContact("Lina", "+61 400 000 105", "Lithgow", R.drawable.img5, "20", "Relationship"));
		girls.add(new GirlContact("Lea", "+61 400 000 106", "Armidale", R.drawable.img3, "22", "Online Dating"));

		girls.add(new GirlContact("Mio ", "+61 400 000 107", "Liverpool", R.drawable.img7,"21","Relationship"));
		girls.add(new GirlContact("Nozomi ", "+61 400 000 108", "Penrith", R.drawable.img8, "19","Friendship"));
		girls.add(new GirlContact("Shay", "+61 400 000 109", "Sydney", R.drawable.img1, "21","Relationship"));
		girls.add(new GirlContact("Charlotte ", "+61 400 000 110", "Wollongong", R.drawable.img10, "22","Online Dating"));

		// AppData.items now refers to this same list object, so later changes to girls are visible
		// through it too.
		AppData.items=girls;
		backButton=(ImageView)findViewById(R.id.iv_back);
		backButton.setOnClickListener(new BackClickListener());

		girlList.setAdapter(new GirlListAdapter(this,girls));
		girlList.setOnItemClickListener(new GirlItemClickListener());

	}
	final class BackClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			finish();
		}
	}
	final class GirlItemClickListener implements ListView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent = new Intent(AustraliaGirlNumberActivity.this, AustraliaGirlNumberDisplayActivity.class);
			// position is the row's index in girls, and the add calls above fix that order.
			intent.putExtra("id", position);
			startActivity(intent);
			// The detail activity is started first, and only then is the base class's
			// showInterstitialAd called.
			showInterstitialAd();
		}
	}



}
