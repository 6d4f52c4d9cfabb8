package app.ads;

import al.c_2;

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

import bi.e_2;

import brarinex.girlnumbersearch.R;

import promo.AdItem;

import java.util.ArrayList;

/**
 * Same binding as SplashAdAdapter, with the ad_list_item_exit layout and no rating text.
 */
public final class ExitAdAdapter extends RecyclerView.a_2 {
    View view;
    Context context;
    LayoutInflater inflater;
    public ArrayList<AdItem> items = new ArrayList<AdItem>();

    public ExitAdAdapter(final Context context,
                         final ArrayList<AdItem> adItems) {
        this.context = context;
        // The field initializer list is replaced. items refers to the caller's list, so later
        // changes to it are read on the next bind or click.
        items = adItems;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int a(final int position) {
        return position;
    }

    @Override
    public long b(final int position) {
        return position;
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public RecyclerView.w_2 a(final ViewGroup viewGroup) {
        view = inflater.inflate(
                R.layout.ad_list_item_exit, viewGroup, false);
        return new ExitHolder(view);
    }

    @Override
    public void a(final RecyclerView.w_2 holder,
                  final int position) {
        ExitHolder mainHolder = (ExitHolder) holder;

        mainHolder.name.setText(items.get(position).title);
        c_2.b(context)
                .a(items.get(position).imageUrl)
                .a(e_2.a()).a((mainHolder.icon));

    }

    final class ExitHolder extends RecyclerView.w_2 {

        TextView name;
        ImageView icon;
        RelativeLayout container;

        public ExitHolder(final View itemView) {
            super(itemView);
            name = (TextView) itemView
                    .findViewById(R.id.txt_explore_app_name);
            name.setSelected(true);
            icon = (ImageView) itemView
                    .findViewById(R.id.img_explore_app_icon);
            container = (RelativeLayout) itemView
                    .findViewById(R.id.rl_explore_app_single_main);

            // Set once per holder. The item opened is looked up via e() when the click happens, so
            // no position is captured at construction.
            container.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse(items.get(e()).url)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        // Reached when no installed activity handles the VIEW intent for that URL.
                        // The app continues after the toast.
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
