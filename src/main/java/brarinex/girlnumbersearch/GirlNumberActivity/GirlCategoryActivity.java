/*
 * Category menu. Eleven tappable layouts and the back arrow all share one onClick, which maps the
 * tapped view's id to the list activity to open. onCreate binds each view and registers this
 * activity as its listener. A new category needs a layout id, a binding in onCreate and a matching
 * case in the switch.
 */
package brarinex.girlnumbersearch.GirlNumberActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import brarinex.girlnumbersearch.R;
import brarinex.splashexit.activity.BaseActivity;

public class GirlCategoryActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout australiaLayout;
    LinearLayout beautifulLayout;
    LinearLayout belgiumLayout;
    LinearLayout canadaLayout;
    LinearLayout desiLayout;
    LinearLayout gujaratiLayout;
    LinearLayout irelandLayout;
    LinearLayout marathiLayout;
    LinearLayout ukLayout;
    LinearLayout usaLayout;
    LinearLayout indianLayout;
    ImageView backButton;

    @Override
    public void onClick(View view) {
        Intent intent;
        // The case labels need the R.id values to be compile-time constants. Each case either sets
        // intent and breaks to the shared startActivity call, or returns.
        switch (view.getId()) {
            case R.id.Australia:
                intent = new Intent(this, AustraliaGirlNumberActivity.class);
                break;
            case R.id.Belgium:
                intent = new Intent(this, BelgiumGirlNumberActivity.class);
                break;
            case R.id.Canada:
                intent = new Intent(this, CanadaGirlNumberActivity.class);
                break;
            case R.id.Ireland:
                intent = new Intent(this, IrelandGilrNumberActivity.class);
                break;
            case R.id.UK:
                intent = new Intent(this, UKGirlNumberActivity.class);
                break;
            case R.id.USA:
                intent = new Intent(this, USAGirlNumberActivity.class);
                break;
            case R.id.beautiful:
                intent = new Intent(this, BeautifulGirlNumberActivity.class);
                break;
            case R.id.desi:
                intent = new Intent(this, DesiGirlNumberActivity.class);
                break;
            case R.id.gujarati:
                intent = new Intent(this, GujratiGirlNumberActivity.class);
                break;
            case R.id.indian:
                intent = new Intent(this, IndianGirlNumberActivity.class);
                break;
            // Back is handled in the same switch and returns before startActivity, because intent
            // is never set on this path.
            case R.id.iv_back:
                finish();
                return;
            case R.id.marathi:
                intent = new Intent(this, MarathiGirlNumberActivity.class);
                break;
            // Unknown ids return early. Java's definite assignment rule then lets only paths that
            // set intent reach startActivity.
            default:
                return;
        }
        // Started without finishing this screen, so Back from a list screen returns to this menu.
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_category);

        // Only the native ad is requested here; this screen loads no banner or interstitial.
        showNativeAd((LinearLayout) findViewById(R.id.native_ad_container));

        // Each findViewById result is used at once, so a layout without one of these ids throws
        // NullPointerException here.
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.backButton.setOnClickListener(this);
        this.indianLayout = (LinearLayout) findViewById(R.id.indian);
        this.indianLayout.setOnClickListener(this);
        this.desiLayout = (LinearLayout) findViewById(R.id.desi);
        this.desiLayout.setOnClickListener(this);
        this.usaLayout = (LinearLayout) findViewById(R.id.USA);
        this.usaLayout.setOnClickListener(this);
        this.canadaLayout = (LinearLayout) findViewById(R.id.Canada);
        this.canadaLayout.setOnClickListener(this);
        this.ukLayout = (LinearLayout) findViewById(R.id.UK);
        this.ukLayout.setOnClickListener(this);
        this.australiaLayout = (LinearLayout) findViewById(R.id.Australia);
        this.australiaLayout.setOnClickListener(this);
        this.irelandLayout = (LinearLayout) findViewById(R.id.Ireland);
        this.irelandLayout.setOnClickListener(this);
        this.belgiumLayout = (LinearLayout) findViewById(R.id.Belgium);
        this.belgiumLayout.setOnClickListener(this);
        this.gujaratiLayout = (LinearLayout) findViewById(R.id.gujarati);
        this.gujaratiLayout.setOnClickListener(this);
        this.marathiLayout = (LinearLayout) findViewById(R.id.marathi);
        this.marathiLayout.setOnClickListener(this);
        this.beautifulLayout = (LinearLayout) findViewById(R.id.beautiful);
        this.beautifulLayout.setOnClickListener(this);
    }
}
