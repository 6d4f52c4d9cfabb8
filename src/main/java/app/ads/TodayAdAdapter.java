/*
 * Feeds a list widget with promoted apps, each row showing a name, a circle-cropped icon and a
 * star rating picked at random. getView inflates a row only when no convertView is offered, stores
 * a TodayHolder in the view's tag, and reuses that holder on later calls. The download area gets a
 * blinking animation once, when its row is first inflated. The rating field is shared across calls
 * and rewritten on every getView, so the stars change whenever a row is redrawn.
 */
package app.ads;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import brarinex.girlnumbersearch.R;

import promo.AdItem;

import java.util.ArrayList;
import java.util.Random;

public final class TodayAdAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<AdItem> items = new ArrayList<AdItem>();
    /**
     * Holds only the value for the row being built at the moment; every getView overwrites it
     * before use.
     */
    private float rating;

    public TodayAdAdapter(final Context context,
                          final ArrayList<AdItem> adItems) {
        this.context = context;
        items = adItems;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(final int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView,
                        final ViewGroup parent) {
        TodayHolder holder = null;
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the parent does not apply the layout_ attributes on
            // the layout's root.
            convertView = vi.inflate(R.layout.ad_list_appstore_today, null);
            holder = new TodayHolder();
            holder.name = (TextView) convertView.findViewById(R.id.txtName);
            holder.ratingBar = (SimpleRatingBar) convertView.findViewById(R.id.myRatingBar);
            holder.icon = (ImageView) convertView.findViewById(R.id.imgLogo);
            holder.container = (LinearLayout) convertView.findViewById(R.id.download);
            // The animation is loaded and attached only when a row view is created; a recycled
            // view keeps the animation it already has.
            Animation anim = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.ad_blink);
            holder.container.setAnimation(anim);
            convertView.setTag(holder);
        } else
            holder = (TodayHolder) convertView.getTag();

        holder.name.setText(items.get(position).title);

        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap()
                .load(items.get(position).imageUrl);
        // DiskCacheStrategy.ALL caches both the downloaded data and the transformed bitmap, so
        // showing a row again can skip both the download and the crop.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        request.apply(options.transform(new CircleCrop())).into(holder.icon);

        Random r = new Random();
        // nextInt(3) gives 0 to 2, so RandInt is 1, 2 or 3 and one branch below always runs; for
        // example, 2 selects 4.5 stars.
        int RandInt = r.nextInt(3) + 1;
        if (RandInt == 1) {
            rating = 4.0f;
        } else if (RandInt == 2) {
            rating = 4.5f;
        } else if (RandInt == 3) {
            rating = 5.0f;
        }

        // The rating is set on each getView, so a reused row never keeps the stars from an earlier
        // position.
        holder.ratingBar.setRating(rating);

        return convertView;
    }

    final static class TodayHolder {
        TextView name;
        ImageView icon;
        SimpleRatingBar ratingBar;
        LinearLayout container;

    }

}
