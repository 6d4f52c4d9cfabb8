/*
 * First splash screen, which gates entry on a terms checkbox and hands off to
 * SecongSplashActivity. A "checkTerms" preference decides the layout: returning users see the
 * icon, name and progress views and are moved on automatically three seconds after the
 * interstitial ad loads or fails, while first-time users must tick the box and press start. The
 * canNavigate flag is shared by the start button and the ad callbacks so navigation happens only
 * once. It also starts a link load and, once per install while online, an AppNameTask, using a
 * "gm" preference as the marker.
 */
package brarinex.splashexit.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import promo.AdItem;
import brarinex.girlnumbersearch.R;
import loader.AppLinkLoader;
import task.AppNameTask;
import app.util.AppUtils;

import java.util.ArrayList;

public class FirstSplashActivity extends AppCompatActivity implements AppLinkLoader.AppLoadCallback {

    private TextView termsText;
    private LinearLayout startButton;
    private RelativeLayout progressLayout;
    /**
     * Starts true once the ad request is sent; every navigation path sets it false so a later
     * timer or ad callback does not open the next screen again.
     */
    boolean canNavigate;
    private PercentRelativeLayout iconNameLayout;
    private PercentRelativeLayout startContainer;
    CheckBox termsCheckBox;
    /**
     * Mirrors the saved "checkTerms" preference, read once in onCreate.
     */
    boolean termsAccepted = false;
    InterstitialAd interstitialAd;
    private AppLinkLoader linkLoader;
    /**
     * Never assigned in this class, so it keeps Java's default of 0 when tested below.
     */
    private int pendingCount;

    /**
     * Left empty so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_activity_first_splash);
        termsText = (TextView) findViewById(R.id.terms_text);
        startButton = (LinearLayout) findViewById(R.id.start);
        termsCheckBox = (CheckBox) findViewById(R.id.ckeckbox);
        progressLayout = (RelativeLayout) findViewById(R.id.progress_layout);
        iconNameLayout = (PercentRelativeLayout) findViewById(R.id.icon_name_layout);
        startContainer = (PercentRelativeLayout) findViewById(R.id.start_layout);

        termsText.setText(Html.fromHtml("<u>Terms of the Service</u>"));
        termsText.setTypeface(AppUtils.getRobotoTypeface(this));
        termsText.setTextColor(Color.parseColor("#00AEEC"));
        // Accepted users get the progress layout with no start controls; everyone else gets the
        // checkbox and start button.
        termsAccepted = AppUtils.readPrefBoolean(FirstSplashActivity.this, "checkTerms");

        if (termsAccepted==true){
            iconNameLayout.setVisibility(View.VISIBLE);
            startContainer.setVisibility(View.GONE);
        }
        else {
            iconNameLayout.setVisibility(View.GONE);
            startContainer.setVisibility(View.VISIBLE);
        }

        termsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The terms page opens only once the box is ticked; otherwise a toast asks for it.
                if (termsCheckBox.isChecked()) {
                    Intent intent = new Intent(FirstSplashActivity.this, WebActivity.class);
                    startActivity(intent);
                }else {
                    Toast.makeText(FirstSplashActivity.this, "Please Check Teams Service", Toast.LENGTH_SHORT).show();
                }

            }
        });

        if (termsAccepted==true){
            progressLayout.setVisibility(View.VISIBLE);
        }
        else {
            progressLayout.setVisibility(View.GONE);
        }

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (termsCheckBox.isChecked()) {
                    // Saves the checkbox state, which is true here, so on later launches the start
                    // screen is skipped.
                    AppUtils.savePrefBoolean(FirstSplashActivity.this, "checkTerms", termsCheckBox.isChecked());
                    // Cleared before leaving so the pending ad callbacks do not navigate a second
                    // time.
                    canNavigate = false;
                    startActivity(new Intent(FirstSplashActivity.this, SecongSplashActivity.class));
                    finish();
                    interstitialAd.show();
                }else {
                    Toast.makeText(FirstSplashActivity.this, "Please Check Teams Service", Toast.LENGTH_SHORT).show();
                }
            }
        });

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        canNavigate = true;
        // Set after loadAd, so the listener depends on the load result not arriving before this
        // line runs.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Only the auto-navigate path of returning users acts; the three-second delay
                // keeps the splash on screen before moving on and showing the ad.
                if (interstitialAd.isLoaded() && canNavigate) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (termsAccepted==true) {
                                canNavigate=false;
                                Intent intent = new Intent(FirstSplashActivity.this, SecongSplashActivity.class);
                                startActivity(intent);
                                finish();
                                canNavigate=false;
                                interstitialAd.show();
                            }
                        }
                    }, 3000);
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (termsAccepted==true && canNavigate) {

                            canNavigate=false;
                            Intent intent = new Intent(FirstSplashActivity.this, SecongSplashActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }, 3000);

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });

        linkLoader = new AppLinkLoader();
        // onAppsLoaded is empty in this class, so the list this load delivers is not used here.
        linkLoader.load(this, "/app_link/epic_star_splash/", false);

        String appName = getResources().getString(R.string.app_name);
        // Stored in a static field, so the latest instance's preferences are visible class-wide.
        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        firstRunFlag = prefs.getString("gm", "");
        // On the first run "gm" is missing, read as "", and set to "0", marking that the name task
        // has not been sent yet.
        if (pendingCount == 0 && firstRunFlag.equals("")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("gm", "0");
            editor.commit();
            firstRunFlag = prefs.getString("gm", "");
        }

        // Offline launches leave "gm" at "0", so the task is tried again on a later online launch;
        // once it starts, "gm" becomes "1" and it is not started again.
        if (AppUtils.isNetworkAvailable(this)) {
            try {
                if (firstRunFlag.equals("0")) {
                    new AppNameTask(getApplicationContext()).execute(appName);
                    prefsEditor = prefs.edit();
                    prefsEditor.putString("gm", "1");
                    prefsEditor.commit();
                }
            } catch (Exception e) {
            }
        }

    }

    static SharedPreferences prefs;
    static SharedPreferences.Editor prefsEditor;
    String firstRunFlag;

    @Override
    public void onAppsLoaded(ArrayList<AdItem> items, boolean isExit) {
    }
}
