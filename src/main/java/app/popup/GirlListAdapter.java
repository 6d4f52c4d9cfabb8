/*
 * Binds a list of GirlContact entries to the rows of a list widget, showing a picture, name, hobby
 * and city. getView inflates a row only when no recycled view is given. It caches the row's child
 * views in a GirlViewHolder stored as the view's tag, then fills them on every call from the entry
 * at that position.
 */
package app.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import model.GirlContact;

import brarinex.girlnumbersearch.Other.GirlViewHolder;
import brarinex.girlnumbersearch.Other.Pop_Roundcorner;
import brarinex.girlnumbersearch.R;

import java.util.List;

public final class GirlListAdapter extends BaseAdapter {

    private List<GirlContact> girls;
    private Context context;
    
    /**
     * The list is kept by reference, so getCount and getView read it as it is at each call.
     */
    public GirlListAdapter(Context ctx, List<GirlContact> girlsList) {
    	context = ctx;
    	girls = girlsList;
    	
    }
	
	@Override
	public int getCount() {
		return girls.size();
	}

	@Override
	public Object getItem(int position) {
		return girls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GirlViewHolder holder;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Passing the parent with attachToRoot false keeps the root's layout params while
			// leaving it to the list to attach the view.
			convertView = inflater.inflate(R.layout.pop_save_image_adapter_list, parent, false);

			holder = new GirlViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.txt_name);
			holder.hobbyView = (TextView) convertView
					.findViewById(R.id.txt_relation);
			holder.cityView = (TextView) convertView
					.findViewById(R.id.txt_city);
			holder.image = (ImageView) convertView
					.findViewById(R.id.img_link);
			holder.roundImage = (Pop_Roundcorner) convertView
					.findViewById(R.id.img_gif);

			// Reused views come back through convertView, and the stored tag saves repeating the
			// findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (GirlViewHolder) convertView.getTag();
		}

		// picture is used as a resource id and set as the background of the rounded view, not
		// loaded into the image view looked up above.
		holder.roundImage.setBackgroundResource(girls.get(position).picture);
		holder.nameView.setText(girls.get(position).name);
		holder.hobbyView.setText(girls.get(position).hobby);
		holder.cityView.setText(girls.get(position).city);

		return convertView;
	}
}
