/*
 * Builds a screen listing contact entries, each with a drawable resource and text fields, and
 * opens a detail screen for the row the user taps. onCreate sets the layout, starts ad loading
 * behind a progress overlay with two timed fallbacks, then fills the static girlList, publishes it
 * through AppData.items and binds it to the list view. The list must be complete before the
 * adapter is attached. The tapped row's position travels to the detail screen as the "id" extra.
 * BaseActivity supplies the native, banner and second interstitial calls.
 */
package brarinex.girlnumbersearch.GirlNumberActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.popup.GirlListAdapter;
import app.model.AppData;
import brarinex.girlnumbersearch.GirlNumberDisplayActivity.IndianGirlNumberDisplayActivity;
import brarinex.girlnumbersearch.R;
import brarinex.splashexit.activity.BaseActivity;
import model.GirlContact;

import java.util.ArrayList;

public class IndianGirlNumberActivity extends BaseActivity {

    /**
     * Static, so one list is shared by every instance of this screen and outlives each of them;
     * onCreate empties and refills it every time.
     */
    public static ArrayList<GirlContact> girlList = new ArrayList<>();
    ListView girlsList;
    ImageView backButton;
    InterstitialAd interstitialAd;
    /**
     * Loading overlay; found in onCreate and hidden by a timer, by a loaded interstitial, or two
     * seconds after an ad error.
     */
    RelativeLayout adProgress;

    @Override
    protected void onDestroy() {
        // interstitialAd is assigned only in onCreate, so this relies on onCreate having passed
        // that assignment; the ad is released before the base class teardown runs.
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop__main);
        showNativeAd((LinearLayout) findViewById(R.id.native_ad_container));
        adProgress = (RelativeLayout)findViewById(R.id.ll_Ad_Progress);
        // Visible from the start. None of the three hiding paths cancels the others, so GONE may
        // be set more than once, which leaves the overlay hidden.
        adProgress.setVisibility(View.VISIBLE);
        // Hide the ad loading overlay after five seconds at most.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        // The Handler was created on the main thread inside onCreate, so this
                        // runnable also runs there and may change the view.
                        adProgress.setVisibility(View.GONE);
                    }
                }, 5000);
        // The placement id is read from the fb_inter string resource.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_inter));
        // Shows the interstitial once loaded; on error the overlay is hidden shortly after.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Checks for null and for isAdLoaded(), so show() is called only when it is true.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    adProgress.setVisibility(View.GONE);
                    interstitialAd.show();
                }
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Logs the numeric code and message under the tag "hr"; the overlay then stays up
                // for two more seconds before the posted runnable hides it.
                Log.e("hr", "onError:n " + error.getErrorCode() + " " +error.getErrorMessage());
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                adProgress.setVisibility(View.GONE);
                            }
                        }, 2000);
            }
        });
        // The listener is set before this call, so it is already in place for any
        // callback the call triggers.
        interstitialAd.loadAd();

        loadBannerAd();
        loadInterstitialAd();
        // Because the list is static, a second creation of the screen without this would append to
        // the first one's entries, giving 38 rows instead of 19.
        girlList.clear();
        girlsList = (ListView) findViewById(R.id.girls_list);

        // Nineteen entries in all. Their order fixes the row positions later sent as the "id"
        // extra, so reordering changes the position each entry is sent with.
        girlList.add(new GirlContact("Swati", "+9100000 00001", "lakhnau", R.drawable.india12, "21", "Chatting On Whatsapp"));
        girlList.add(new GirlContact("Ramya", "+910000000002", "Mumbai", R.drawable.india16, "22", "Friendship"));
        girlList.add(new GirlContact("Vani Shri", "+9100000 00003", "Hyderabad", R.drawable.india14, "24", "Online Dating"));
        girlList.add(new GirlContact("Leela Varma", "+910000000004", "Mumbai", R.drawable.india17, "23", "Online Chatting Friendship"));
        girlList.add(new GirlContact("Nisha Kale", "+9100000005", "Chennai", R.drawable.india18, "24", "Friendship"));
        girlList.add(new GirlContact("Anamik", "0000000006", "Mumbai", R.drawable.ind_01, "20", "Online Dating"));
        girlList.add(new GirlContact("Rashi", "+9100000 00007", "Mumbai", R.drawable.india13, "23", "Chatting On Whatsapp"));
        girlList.add(new GirlContact("Anjali", "0000000008", "Ahemadabad", R.drawable.ind_02, "21", "Relationship"));
        girlList.add(new GirlContact("binita", "0000000009", "ahmedabad", R.drawable.india19, "24", "Friendship"));
        girlList.add(new GirlContact("Ami", "0000000010", "Surat", R.drawable.ind_03, "19", "Friendship"));

        girlList.add(new GirlContact("Sanju", "0000000011", "Chennai", R.drawable.india20, "22", "Friendship"));
        girlList.add(new GirlContact("Mishri", "+910000000012", "Pune", R.drawable.ind_07, "19", "Online Dating"));
        girlList.add(new GirlContact("Sujata", "0000000013", "Delhi", R.drawable.ind_05, "22", "Online Dating"));
        girlList.add(new GirlContact("binita", "0000000014", "Chennai", R.drawable.ind_04, "24", "Friendship"));

        girlList.add(new GirlContact("Sukanya", "+9100000 00015", "Delhi", R.drawable.india15, "21", "Online Dating"));
        girlList.add(new GirlContact("Jeshri", " +91000000016", "Haidrabad", R.drawable.ind_10, "20", "Relationship"));
        girlList.add(new GirlContact("Palak", "\u00a0+910000000017", "Mumbai", R.drawable.ind_09, "22", "Friendship"));
        girlList.add(new GirlContact("Radha", "+96200000018", "Kanpur", R.drawable.ind_06, "20", "Relationship"));
        girlList.add(new GirlContact("Kajol", " +910000000019", "Mumbai", R.drawable.ind_08, "21", "Online Dating"));

        // The reference itself is assigned, not a copy, so AppData.items and girlList are one list
        // until another screen assigns AppData.items again.
        AppData.items = girlList;
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new BackClickListener());
        // Attached only after every entry is added, so the adapter holds the full list from its
        // first layout.
        girlsList.setAdapter(new GirlListAdapter(this, girlList));
        girlsList.setOnItemClickListener(new ItemClickListener());
    }

    final class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Closes only this screen; back-key handling is left to the inherited behaviour here.
            finish();
        }

    }



    final class ItemClickListener implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            Intent intent = new Intent(IndianGirlNumberActivity.this, IndianGirlNumberDisplayActivity.class);
            // position is the row index reported by the list view, 0 to 18 for the nineteen
            // entries above.
            intent.putExtra("id", position);
            startActivity(intent);
            // Called after startActivity has been requested, so the detail screen is already on
            // its way when the base class interstitial call runs.
            showInterstitialAd();
        }
    }
}
