/*
 * Groups the view references of one list row in public fields; it has no behaviour.
 */
package brarinex.girlnumbersearch.Other;

import android.widget.ImageView;
import android.widget.TextView;

public final class GirlViewHolder {

    public Pop_Roundcorner roundImage;
    public ImageView image;
    public TextView nameView;
    public TextView cityView;
    public TextView hobbyView;

}
