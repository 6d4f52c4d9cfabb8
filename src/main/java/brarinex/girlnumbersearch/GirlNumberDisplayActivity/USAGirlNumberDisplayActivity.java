/*
 * Full-screen detail view for one AppData.items entry, chosen by the "id" intent extra, using the
 * activity_pop__display1 layout. onCreate loads the entry's picture through Glide, copies its text
 * fields into the views and stores its phone. openDialog1 has the View parameter a layout onClick
 * handler needs, and pops a dialog showing that phone. Leaving, by the arrow or the back key,
 * always passes through onBackPressed, which sets exitFlag and finishes.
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

import brarinex.girlnumbersearch.R;
import com.bumptech.glide.Glide;
import app.model.AppData;

public class USAGirlNumberDisplayActivity extends AppCompatActivity {

    ImageView backButton;
    TextView nameView;
    TextView cityView;
    TextView ageView;
    TextView hobbyView;
    ImageView picture;
    String phone;
    int itemIndex;
    /**
     * Class-wide static shared by all instances; only onBackPressed writes it here, and only ever
     * with true.
     */
    public static boolean exitFlag = false;

    @Override
    public void onBackPressed() {
        exitFlag = true;
        finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android rejects window features requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pop__display1);
        // Defaults to 0 when the extra is absent; a value beyond the list size makes the get calls
        // below throw IndexOutOfBoundsException.
        itemIndex = getIntent().getIntExtra("id",0);
        picture=(ImageView)findViewById(R.id.ivpic);
        Glide.with(this).load(AppData.items.get(itemIndex).picture).into(picture);
        nameView=(TextView)findViewById(R.id.tvName);
        nameView.setText(AppData.items.get(itemIndex).name);
        cityView=(TextView)findViewById(R.id.tvCity);
        cityView.setText(AppData.items.get(itemIndex).city);
        ageView=(TextView)findViewById(R.id.tvAge);
        ageView.setText(AppData.items.get(itemIndex).age);
        hobbyView=(TextView)findViewById(R.id.tvHobby);
        hobbyView.setText(AppData.items.get(itemIndex).hobby);
        // Stored rather than shown, since the phone appears only once openDialog1 builds its
        // dialog.
        phone=AppData.items.get(itemIndex).phone;
        backButton=(ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new BackClickListener());
    }

    public void openDialog1(View view) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.pop_layout_dialog_add);
        // Lets the back key or an outside tap close the dialog too, not only txtclose.
        dialog.setCancelable(true);
        dialog.show();
        TextView phoneText = (TextView) dialog.findViewById(R.id.tv_text);
        // The empty-string concatenation shows a null phone as the text "null" instead of throwing.
        phoneText.setText(""+phone);
        dialog.findViewById(R.id.txtclose).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }

    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View view) {
            // Sends the arrow through the same path as system back, so exitFlag is set either way.
            onBackPressed();
        }
    }
}
