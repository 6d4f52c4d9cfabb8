/*
 * Shows promoted apps in a RecyclerView, each row a card with a title and a circle-cropped icon
 * that Glide loads from the item's image address. The constructor keeps the caller's list.
 * onCreateViewHolder builds an AppStoreHolder for each row, and onBindViewHolder fills it by
 * position. Tapping a card sends a VIEW intent for the item's url, so the list must still hold
 * that item when the tap arrives.
 */
package app.ads;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.request.RequestOptions;

import brarinex.girlnumbersearch.R;

import promo.AdItem;

import java.util.ArrayList;

public final class AppStoreAdAdapter extends RecyclerView.Adapter {
    View view;
    Context context;
    LayoutInflater inflater;
    /**
     * The constructor replaces this empty list with its argument, so a null argument leaves items
     * null and getItemCount would throw.
     */
    ArrayList<AdItem> items = new ArrayList<AdItem>();

    public AppStoreAdAdapter(final Context context,
                             final ArrayList<AdItem> adItems) {
        this.context = context;
        // The list is stored by reference, so getItemCount and binding read the caller's list
        // directly.
        items = adItems;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // attachToRoot is false, so RecyclerView attaches the row itself while the parent still
        // supplies layout params; the view field only keeps the row inflated most recently.
        view = inflater.inflate(
                R.layout.ad_list_appstore_main, viewGroup, false);
        return new AppStoreHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                  final int position) {
        AppStoreHolder mainHolder = (AppStoreHolder) holder;

        mainHolder.name.setText(items.get(position).title);

        // Glide ties the load to the context and circle-crops the image before setting it; a
        // rebound holder's earlier request is replaced because into() targets the same ImageView.
        Glide.with(context)
                .load(items.get(position).imageUrl)
                .apply(RequestOptions.circleCropTransform()).into(mainHolder.icon);

    }

    final class AppStoreHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView icon;
        CardView card;
        FrameLayout container;

        public AppStoreHolder(final View itemView) {
            super(itemView);
            // container and card come from different ids, and only card gets a listener, so the
            // tappable area is the cv_main2 view.
            container = (FrameLayout) itemView.findViewById(R.id.cv_main);

            name = (TextView) itemView.findViewById(R.id.txtName);

            icon = (ImageView) itemView.findViewById(R.id.imgLogo);
            card = (CardView) itemView.findViewById(R.id.cv_main2);
            // The listener is created once per holder and reused for every item later bound to it.
            card.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    // The item is read via getAdapterPosition() at click time. If no activity can open the URL, the
                    // catch shows a toast instead of letting the exception escape.
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse(items.get(getAdapterPosition()).url)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Toast.makeText(context,
                                "You don't have Google Play installed", Toast.LENGTH_LONG)
                                .show();
                    }

                }
            });
        }
    }

}
