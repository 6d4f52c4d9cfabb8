/*
 * Shows promoted apps in an exit list, each row with a scrolling title and a circle-cropped icon
 * loaded with Glide. Tapping a row opens the item's url through a VIEW intent. items is public and
 * shares the caller's list by reference. onCreateViewHolder makes an ExitHolder along with its
 * click listener, and onBindViewHolder refreshes the text and image for the bound position.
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

public final class ExitAdAdapter extends RecyclerView.Adapter {
    View view;
    Context context;
    LayoutInflater inflater;
    /**
     * Public so other code can reach the list; the constructor replaces this empty list with the
     * caller's list.
     */
    public ArrayList<AdItem> items = new ArrayList<AdItem>();

    public ExitAdAdapter(final Context context,
                         final ArrayList<AdItem> adItems) {
        this.context = context;
        items = adItems;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returning the position gives every row its own view type, so onCreateViewHolder receives the
     * position as viewType and a holder made for position 3 is only reused for position 3.
     */
    @Override
    public int getItemViewType(final int position) {
        return position;
    }

    @Override
    public long getItemId(final int position) {
        // Ids equal positions, so an id names a row only while no item is inserted or removed
        // before it.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        view = inflater.inflate(
                R.layout.ad_list_item_exit, viewGroup, false);
        return new ExitHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                  final int position) {
        ExitHolder mainHolder = (ExitHolder) holder;

        // Text and image are set on every bind, because a holder of the same type can come back
        // after being scrolled off.
        mainHolder.name.setText(items.get(position).title);
        Glide.with(context)
                .load(items.get(position).imageUrl)
                .apply(RequestOptions.circleCropTransform()).into(mainHolder.icon);

    }

    final class ExitHolder extends RecyclerView.ViewHolder {

        TextView name;
        ImageView icon;
        RelativeLayout container;

        public ExitHolder(final View itemView) {
            super(itemView);
            name = (TextView) itemView
                    .findViewById(R.id.txt_explore_app_name);
            // If the layout uses marquee ellipsizing, selecting the TextView is what makes a long
            // name scroll; an unselected marquee stays still.
            name.setSelected(true);
            icon = (ImageView) itemView
                    .findViewById(R.id.img_explore_app_icon);
            container = (RelativeLayout) itemView
                    .findViewById(R.id.rl_explore_app_single_main);

            // Set once per holder. The item opened is looked up via getAdapterPosition() when the click happens, so
            // no position is captured at construction.
            container.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse(items.get(getAdapterPosition()).url)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        // The toast is the only outcome of the failure; the exception is neither
                        // logged nor rethrown.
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
