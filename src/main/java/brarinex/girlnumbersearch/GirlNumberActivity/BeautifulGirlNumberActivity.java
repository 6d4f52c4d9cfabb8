/*
 * Builds ten contact entries into a static list, shares it through AppData.items and shows it in a
 * ListView. The entries are the Australia list's entries, with n-prefixed images and a different
 * order. Tapping a row opens the Australia display activity with the row position. The activity
 * also loads its own interstitial behind a progress overlay. The overlay hides when the ad loads,
 * 2000 ms after a load error, or after 5000 ms, and onCreate also calls the base class's native,
 * banner and interstitial loaders.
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

/**
 * This Activity shows names of girls in a scrollable list view
 */

public class BeautifulGirlNumberActivity extends BaseActivity {


	ImageView backButton;
	ListView girlList;
	/**
	 * Static and shared by every instance; onCreate clears and refills it, and AppData.items ends
	 * up pointing at it.
	 */
	public static ArrayList<GirlContact> girls = new ArrayList<>();
	/**
	 * Own interstitial, created in onCreate and released in onDestroy.
	 */
	InterstitialAd interstitialAd;
	RelativeLayout adProgress;

	@Override
	public void onBackPressed() {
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
		// requestWindowFeature must run before setContentView or the title cannot be removed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_pop__main);

		LinearLayout adContainer = (LinearLayout) findViewById(R.id.native_ad_container);

		showNativeAd(adContainer);

		adProgress = (RelativeLayout) findViewById(R.id.ll_Ad_Progress);

		adProgress.setVisibility(View.VISIBLE);

		// Fallback that hides the overlay after 5000 ms even if the ad never reports back.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				adProgress.setVisibility(View.GONE);
			}
		}, 5000);

		// Interstitial Ad
		interstitialAd = new InterstitialAd(this, getString(R.string.fb_inter));
		interstitialAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onAdLoaded(Ad ad) {
				// The overlay is hidden and show() called only when isAdLoaded() is true. Otherwise the
				// 5000 ms timer hides the overlay.
				if (interstitialAd != null && interstitialAd.isAdLoaded()) {
					adProgress.setVisibility(View.GONE);
					interstitialAd.show();
				}

			}

			@Override
			public void onError(Ad ad, AdError adError) {
				Log.e("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());

				// The overlay is hidden 2000 ms after an error, or earlier if the 5000 ms timer
				// fires first.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						adProgress.setVisibility(View.GONE);
					}
				}, 2000);
			}

		});
		interstitialAd.loadAd();
		// End Ad
		loadBannerAd();
		loadInterstitialAd();
		// Without this clear, each recreation would append another ten entries to the shared list.
		girls.clear();
		girlList = (ListView) findViewById(R.id.girls_list);

		girls.add(new GirlContact("Koharu", "+61 400 000 101", "Albury",
				R.drawable.n2, "20", "Relationship"));
		girls.add(new GirlContact("Rie", "+61 400 000 102", "Queanbeyan",
				R.drawable.n9, "24", "Friendship"));
		girls.add(new GirlContact("Louise", "+61 400 000 103", "Bathurst",
				R.drawable.n4, "22", "Friendship"));
		girls.add(new GirlContact("Sakura ", "+61 400 000 104", "Newcastle",
				R.drawable.n6, "20", "Online Dating"));
		girls.add(new GirlContact("Lina", "+61 400 000 105", "Lithgow",
				R.drawable.n5, "20", "Relationship"));
		girls.add(new GirlContact("Lea", "+61 400 000 106", "Armidale",
				R.drawable.n3, "22", "Online Dating"));

		girls.add(new GirlContact("Mio ", "+61 400 000 107", "Liverpool",
				R.drawable.n7, "21", "Relationship"));
		// This entry sits at index 7 here but is last in the Australia list. The same position
		// therefore names different entries in the two lists, even though both open the same
		// display activity.
		girls.add(new GirlContact("Charlotte ", "+61 400 000 110",
				"Wollongong", R.drawable.n10, "22", "Online Dating"));
		girls.add(new GirlContact("Nozomi ", "+61 400 000 108", "Penrith",
				R.drawable.n8, "19", "Friendship"));
		girls.add(new GirlContact("Shay", "+61 400 000 109", "Sydney",
				R.drawable.n1, "21", "Relationship"));

		// The shared reference is reassigned on each onCreate, so AppData.items follows whichever
		// list activity was created last.
		AppData.items = girls;
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(new BackClickListener());

		girlList.setAdapter(new GirlListAdapter(this, girls));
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
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent(BeautifulGirlNumberActivity.this,
					AustraliaGirlNumberDisplayActivity.class);
			// position indexes girls in the order added above, from 0 for the first entry to 9 for
			// the last.
			intent.putExtra("id", position);
			startActivity(intent);
			showInterstitialAd();
		}
	}

}
