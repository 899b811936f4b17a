/*
 * Feeds a ListView with country rows built from AMLocale items. The adapter holds the caller's
 * list by reference, so the owner can change its contents in place and then call
 * notifyDataSetChanged. Each row shows the country name and the country number with a plus sign in
 * front.
 */
package kr.co.weltalio.amasia.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.honey.yeobo.R;

import java.util.ArrayList;

import kr.co.weltalio.amasia.util.AMLocale;

class CountryAdapter extends BaseAdapter {

    private ArrayList locales;
	private LayoutInflater inflater;


    public CountryAdapter(Context context, ArrayList locales) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.locales = locales;
    }

    @Override
    public int getCount() {
        return locales.size();
    }

    @Override
    public Object getItem(int position) {
        return locales.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        
        // Only newly inflated rows get a holder; a recycled row already carries one in its tag,
        // which the cast below relies on.
        if(convertView == null) {        	
        	convertView = inflater.inflate(R.layout.item_country_dialog, parent, false);
        	CountryViewHolder holder = new CountryViewHolder();
        	holder.bindViews(convertView);

            convertView.setTag(holder);
        }

		final CountryViewHolder holder = (CountryViewHolder) convertView.getTag();

        holder.nameView.setText(((AMLocale) locales.get(position)).getCountryName());
		holder.numberView.setText("+" + ((AMLocale) locales.get(position)).getCountryNumber());

		return convertView;
    }
}
