/*
 * Shows a scrolling list of contact entries with images and opens a matching detail screen when a
 * row is tapped. onCreate first switches the window to no title and full screen, then sets the
 * layout, starts ad loading behind a progress overlay, fills the static girlList, hands the same
 * list to AppData.items and finally attaches the adapter. Tapping a row passes its position as the
 * "id" extra. Back, both from the key and from the on-screen button, simply finishes the activity.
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
import brarinex.girlnumbersearch.GirlNumberDisplayActivity.IrelandGirlNumberDisplayActivity;
import brarinex.girlnumbersearch.R;
import brarinex.splashexit.activity.BaseActivity;
import model.GirlContact;

import java.util.ArrayList;

public class IrelandGilrNumberActivity extends BaseActivity {

    /**
     * One static list for all instances; onCreate clears and refills it so its contents always
     * match the entries written below.
     */
    public static ArrayList<GirlContact> girlList = new ArrayList<>();
    ListView girlsList;
    ImageView backButton;
    InterstitialAd interstitialAd;
    RelativeLayout adProgress;

    @Override
    public void onBackPressed(){
        // super.onBackPressed() is not called, so the back key does exactly what finish() does and
        // nothing else.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Relies on onCreate having assigned interstitialAd; the ad object is released before the
        // base class runs its own teardown.
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android accepts feature requests only before content is set, so this must stay ahead of
        // setContentView or it throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passing the flag as both value and mask changes only that bit.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pop__main);
        showNativeAd((LinearLayout) findViewById(R.id.native_ad_container));
        adProgress = (RelativeLayout)findViewById(R.id.ll_Ad_Progress);
        // Shown at once and hidden by whichever path comes first: the five-second timer, a loaded
        // interstitial, or two seconds after an error.
        adProgress.setVisibility(View.VISIBLE);
        // Hide the ad loading overlay after five seconds at most.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        // Runs on the main thread whose looper the Handler took in onCreate;
                        // setting GONE again after another path hid the overlay has no further
                        // effect.
                        adProgress.setVisibility(View.GONE);
                    }
                }, 5000);
        // The placement id comes from the fb_inter string resource.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_inter));
        // Shows the interstitial once loaded; on error the overlay is hidden shortly after.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // show() runs only when the object is non-null and isAdLoaded() is true.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    adProgress.setVisibility(View.GONE);
                    interstitialAd.show();
                }
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Records the error code and message under the tag "hr"; the overlay is hidden two
                // seconds later rather than at once.
                Log.e("hr", "onError:n " + error.getErrorCode() + " " +error.getErrorMessage());
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                adProgress.setVisibility(View.GONE);
                            }
                        }, 2000);
            }
        });
        interstitialAd.loadAd();

        loadBannerAd();
        loadInterstitialAd();
        // Ten entries follow; clearing first keeps a re-created screen at 10 rows rather than 20,
        // since the static list would otherwise keep the earlier ones.
        girlList.clear();
        girlsList = (ListView) findViewById(R.id.girls_list);

        // Row order here decides the position each entry is sent with as the "id" extra, so
        // inserting or moving an entry shifts every entry after it.
        girlList.add(new GirlContact("Shatha ", "+353 20 914 2236", "Irishtown", R.drawable.img20,"22", "Online Dating"));
        girlList.add(new GirlContact("Abigail", "+353 20 910 3365", "Annacotty", R.drawable.img12,"20", "Relationship"));
        girlList.add(new GirlContact("Gracia", "+353 20 914 1147", "Dublin", R.drawable.img19,"24", "Friendship"));
        girlList.add(new GirlContact("Anna", "+353 20 915 0283", "Ballintra", R.drawable.img14,"22", "Friendship"));
        girlList.add(new GirlContact("Gangika", "+353 20 914 2025", "Clonoulty", R.drawable.img17,"21", "Relationship"));
        girlList.add(new GirlContact("Cali", "+353 20 913 9060", "Ballycullane", R.drawable.img15,"20", "Relationship"));
        girlList.add(new GirlContact("Gaathaa", "+353 20 914 4079", "Celbridge", R.drawable.img16,"20", "Online Dating"));
        girlList.add(new GirlContact("Sahra", "+353 20 915 5583", "Balgriffin", R.drawable.img13,"22", "Online Dating"));
        girlList.add(new GirlContact("Gilda ", "+353 20 914 5698", "Dunshaughlin", R.drawable.img18,"19", "Friendship"));
        girlList.add(new GirlContact("Caroline", "+353 20 913 7204", "Abbeydorney", R.drawable.img11,"21", "Relationship"));

        // Shares the list object rather than copying it; a later assignment from another screen
        // replaces what AppData.items points to.
        AppData.items = girlList;

        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new BackClickListener());
        // The adapter is created after the list is filled, so it sees all ten entries from the
        // start.
        girlsList.setAdapter(new GirlListAdapter(this, girlList));
        girlsList.setOnItemClickListener(new ItemClickListener());
    }

    final class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Same effect as the back key: the activity finishes.
            finish();
        }

    }



    final class ItemClickListener implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            Intent intent = new Intent(IrelandGilrNumberActivity.this, IrelandGirlNumberDisplayActivity.class);
            // position is the list view's row index, 0 to 9 for this data.
            intent.putExtra("id", position);
            startActivity(intent);
            // Follows startActivity, so the detail screen has already been requested when the base
            // class interstitial call is made.
            showInterstitialAd();
        }
    }


}
