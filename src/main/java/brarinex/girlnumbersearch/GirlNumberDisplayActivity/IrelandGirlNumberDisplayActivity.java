/*
 * Presents the AppData.items entry selected by the "id" int extra, in layout
 * activity_pop__display5. Glide loads the picture, and the name, city, age and hobby are set on
 * text views. The phone value is stored until openDialog1 shows it in a dialog. Exiting by the
 * back key or by the back image runs onBackPressed, which records the static backPressed flag
 * before finishing.
 */
package brarinex.girlnumbersearch.GirlNumberDisplayActivity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.AppData;
import com.bumptech.glide.Glide;
import brarinex.girlnumbersearch.R;

public class IrelandGirlNumberDisplayActivity extends AppCompatActivity {

    /**
     * Static, so the flag outlives the activity; it is set to true here and never reset in this
     * class.
     */
    public static boolean backPressed;
    ImageView picture, backButton;
    TextView nameView, cityView, ageView, hobbyView;
    int position;
    String phone;

    @Override
    public void onBackPressed() {
        backPressed = true;
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pop__display5);
        // Without the extra this is 0; it must be a valid index into AppData.items, so 3 shows the
        // fourth entry.
        position = getIntent().getIntExtra("id", 0);
        picture = (ImageView) findViewById(R.id.ivpic);
        // The image arrives asynchronously; Glide ties the request to this activity's lifecycle.
        Glide.with(IrelandGirlNumberDisplayActivity.this).load(AppData.items.get(position).picture).into(picture);

        nameView = (TextView) findViewById(R.id.tvName);
        nameView.setText(AppData.items.get(position).name);

        cityView = (TextView) findViewById(R.id.tvCity);
        cityView.setText(AppData.items.get(position).city);

        ageView = (TextView) findViewById(R.id.tvAge);
        ageView.setText(AppData.items.get(position).age);

        hobbyView = (TextView) findViewById(R.id.tvHobby);
        hobbyView.setText(AppData.items.get(position).hobby);

        // Kept in a field so the later dialog can show it.
        phone = AppData.items.get(position).phone;

        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new BackClickListener());
    }

    final class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Routes the tap through onBackPressed so the flag is set on this path too.
            onBackPressed();
        }
    }

    /**
     * public void (View) is the signature an android:onClick layout attribute needs; nothing here
     * sets it as a listener.
     */
    public void openDialog1(View v) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.pop_layout_dialog_add);
        // Cancelable, so the back key or a tap outside also closes the dialog.
        dialog.setCancelable(true);
        dialog.show();
        TextView txt = (TextView) dialog.findViewById(R.id.tv_text);
        // If phone is null, concatenation shows "null" instead of failing.
        txt.setText("" + phone);
        View closeButton = dialog.findViewById(R.id.txtclose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View close) {
                dialog.dismiss();
            }
        });
    }

}
