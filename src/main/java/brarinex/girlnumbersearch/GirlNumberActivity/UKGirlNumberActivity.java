/*
 * Displays a list of contact entries with images and opens the matching detail screen for a tapped
 * row. onCreate makes the window title-less and full screen, sets the layout, shows a progress
 * overlay while ads load, then rebuilds the static girlList, exposes it through AppData.items and
 * binds it to the list view. The entries must all be added before the adapter is set. A tap
 * forwards the row position as the "id" extra, and both back paths finish the activity.
 */
package brarinex.girlnumbersearch.GirlNumberActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import brarinex.girlnumbersearch.GirlNumberDisplayActivity.UKGirlNumberDisplayActivity;
import brarinex.girlnumbersearch.R;
import brarinex.splashexit.activity.BaseActivity;
import model.GirlContact;

import java.util.ArrayList;

public class UKGirlNumberActivity extends BaseActivity {

    /**
     * Static, so the list persists between instances; onCreate always clears it before adding the
     * thirteen entries.
     */
    public static ArrayList<GirlContact> girlList = new ArrayList<>();
    ListView girlsList;
    ImageView backButton;
    InterstitialAd interstitialAd;
    RelativeLayout adProgress;

    @Override
    public void onBackPressed(){
        // super is not called, so back does nothing beyond finishing this screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Depends on onCreate having assigned interstitialAd; the ad is released before the base
        // class destroy logic.
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request must come before setContentView or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Using the flag as the mask as well limits the change to that one flag.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pop__main);
        showNativeAd((LinearLayout) findViewById(R.id.native_ad_container));
        adProgress = (RelativeLayout)findViewById(R.id.ll_Ad_Progress);
        // Visible at first. The timer, a successful load and the post-error delay each hide it on
        // their own and none cancels the others.
        adProgress.setVisibility(View.VISIBLE);
        // Hide the ad loading overlay after five seconds at most.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        // Posted through a Handler made on the main thread, so it runs there; if
                        // the overlay is already gone, this changes nothing.
                        adProgress.setVisibility(View.GONE);
                    }
                }, 5000);
        // The placement id is read from the fb_inter string resource.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_inter));
        // Shows the interstitial once loaded; on error the overlay is hidden shortly after.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // show() is reached only when the object exists and isAdLoaded() is true. Otherwise the
                // overlay waits for a timer.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    adProgress.setVisibility(View.GONE);
                    interstitialAd.show();
                }
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Logs code and message under the tag "hr"; the overlay is hidden two seconds
                // after the error rather than immediately.
                Log.e("hr", "onError:n " + error.getErrorCode() + " " +error.getErrorMessage());
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                // Runs on the main thread, like the five-second timer, because the
                                // Handler was created there in this callback.
                                adProgress.setVisibility(View.GONE);
                            }
                        }, 2000);
            }
        });
        // The listener is set beforehand, so callbacks caused by this call have a receiver.
        interstitialAd.loadAd();

        loadBannerAd();
        loadInterstitialAd();
        // The static list keeps entries from earlier instances, so clearing keeps a re-created
        // screen at 13 rows instead of 26.
        girlList.clear();
        girlsList = (ListView) findViewById(R.id.girls_list);

        // Thirteen entries; the order decides the position each one is sent with as the "id"
        // extra, so moving an entry shifts the positions after it.
        girlList.add(new GirlContact("Lerry", "+44 1632 960055", "Bath", R.drawable.ind_11,"21", "Relationship"));
        girlList.add(new GirlContact("Emily", "+44 1632 960088", "Lancaster", R.drawable.ind_19,"24", "Friendship"));
        girlList.add(new GirlContact("Madeline", "+13155550101", "USA", R.drawable.imgu5,"20", "Friendship"));

        girlList.add(new GirlContact("Mia ", "+44 1632 975656", "Coventry", R.drawable.ind_16,"20", "Online Dating"));
        girlList.add(new GirlContact("Emma", "+44 1632 960857", "Birmingham", R.drawable.ind_12,"20", "Relationship"));
        girlList.add(new GirlContact("Sophia", "+44 1632 960189", "Bristol", R.drawable.ind_14,"22", "Friendship"));

        girlList.add(new GirlContact("Olivia", "+44 1632 960732", "Bradford", R.drawable.ind_13,"22", "Online Dating"));
        girlList.add(new GirlContact("Isabella", "+44 1632 960247", "Chester", R.drawable.ind_15,"20", "Relationship"));
        girlList.add(new GirlContact("Khushbu", "+91 0000000031", "Lucknow", R.drawable.imgd15,"22", "Whatzapp Friendship"));
        girlList.add(new GirlContact("Charlotte ", "+44 1632 960022", "Durham", R.drawable.ind_17,"21", "Relationship"));

        girlList.add(new GirlContact("Abigail ", "+44 1632 960014", "Leeds", R.drawable.ind_18,"19", "Friendship"));
        girlList.add(new GirlContact("Alyssa", "+13605550102", "USA", R.drawable.uimg1,"19", "Whatzapp Friendship"));
        girlList.add(new GirlContact("Sabela ", "+44 1632 960422", "City of London", R.drawable.ind_20,"22", "Online Dating"));


        // Assigns the same list object, not a copy; another screen assigning AppData.items later
        // replaces this reference.
        AppData.items = girlList;

        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new BackClickListener());
        // Set only after all thirteen entries are added, so the adapter starts with the complete
        // list.
        girlsList.setAdapter(new GirlListAdapter(this, girlList));
        girlsList.setOnItemClickListener(new ItemClickListener());
    }

    final class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Finishes the screen, the same as the back key.
            finish();
        }

    }



    final class ItemClickListener implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            Intent intent = new Intent(UKGirlNumberActivity.this, UKGirlNumberDisplayActivity.class);
            // position is the list view's row index, 0 to 12 for these entries.
            intent.putExtra("id", position);
            startActivity(intent);
            // Runs after startActivity, so the detail screen is already requested when the base
            // class interstitial call is made.
            showInterstitialAd();
        }
    }


}
