/*
 * Shows AppUtils.exploreItems in a three-column grid through ExitAdAdapter, so that list must be
 * loaded before this screen starts.
 */
package brarinex.splashexit.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.ads.ExitAdAdapter;
import app.util.AppUtils;
import brarinex.girlnumbersearch.R;

/**
 * Exit screen: the exit links. Leaving it answers RESULT_OK, on which SecongSplashActivity
 * finishes.
 */
public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_exit);
        RecyclerView exitApps = (RecyclerView) findViewById(R.id.recycler_exit_apps);
        exitApps.setLayoutManager(new GridLayoutManager(this, 3));
        exitApps.setAdapter(new ExitAdAdapter(this, AppUtils.exploreItems));
    }

    @Override
    public void onBackPressed() {
        // setResult must come before finish for the caller to receive it; super.onBackPressed is
        // never called, so back always ends here with RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
