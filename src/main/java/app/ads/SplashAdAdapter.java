/*
 * Shows promoted apps for the splash screen. Each row has a scrolling name, a circle-cropped icon
 * loaded with Glide, and a rating text produced at bind time. Binding reads items by position. The
 * rating is drawn again on every bind, so the same row can show a different value after it scrolls
 * back into view. A tap opens the item's url with a VIEW intent, and a toast appears when no
 * activity can handle it.
 */
package app.ads;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.request.RequestOptions;

import brarinex.girlnumbersearch.R;

import promo.AdItem;

import java.util.ArrayList;

public final class SplashAdAdapter extends RecyclerView.Adapter {
    View view;
    Context context;
    LayoutInflater inflater;
    /**
     * Public and replaced in the constructor by the caller's list, which is stored by reference.
     */
    public ArrayList<AdItem> items = new ArrayList<AdItem>();

    public SplashAdAdapter(final Context context,
                           final ArrayList<AdItem> adItems) {
        this.context = context;
        items = adItems;
        inflater = LayoutInflater.from(context);
    }

    /**
     * One view type per position, so each position creates its own holder the first time it is
     * shown and holders are never bound to a different position.
     */
    @Override
    public int getItemViewType(final int position) {
        return position;
    }

    @Override
    public long getItemId(final int position) {
        // Ids equal positions and stay correct only while items before a row are not added or
        // removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        view = inflater.inflate(
                R.layout.ad_list_item_splash, viewGroup, false);
        return new SplashHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                  final int position) {
        SplashHolder mainHolder = (SplashHolder) holder;

        mainHolder.name.setText(items.get(position).title);

        // random display rating from 4.3 to 5.0
        String rate = String.valueOf(4.3f + Math.random() * 0.79f);
        // Math.random() returns a double, so the sum is a double in [4.3, 5.09). For a random
        // value of 0.5 the sum is about 4.695, whose string is cut to "4.6". The largest sum stays
        // below 5.09, which gives "5.0".
        rate = rate.substring(0, 3);

        // The value is not stored anywhere, so rebinding the same position shows a new number.
        mainHolder.rating.setText(rate);

        Glide.with(context)
                .load(items.get(position).imageUrl)
                .apply(RequestOptions.circleCropTransform()).into(mainHolder.icon);

    }

    final class SplashHolder extends RecyclerView.ViewHolder {

        TextView name, rating;
        ImageView icon;
        RelativeLayout container;

        public SplashHolder(final View itemView) {
            super(itemView);

            // rating must exist in ad_list_item_splash, because onBindViewHolder writes to it
            // without a null check.
            rating = (TextView) itemView.findViewById(R.id.textrate);

            name = (TextView) itemView
                    .findViewById(R.id.txt_explore_app_name);
            // Selecting the name lets a marquee setting in the layout scroll long titles.
            name.setSelected(true);

            icon = (ImageView) itemView
                    .findViewById(R.id.img_explore_app_icon);

            container = (RelativeLayout) itemView
                    .findViewById(R.id.rl_explore_app_single_main);

            // The listener is set once per holder and reads the item through getAdapterPosition() when clicked, not
            // through a position captured here.
            container.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse(items.get(getAdapterPosition()).url)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Toast.makeText(
                                context,
                                "You don't have Google Play installed", Toast.LENGTH_LONG)
                                .show();
                    }

                }
            });
        }
    }

}
