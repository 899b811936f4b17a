/*
 * Holds the name and number TextViews of one country row, so CountryAdapter looks them up once per
 * inflated view instead of on every bind.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;
import android.widget.TextView;

import com.honey.yeobo.R;

class CountryViewHolder {
    public TextView nameView;
    public TextView numberView;

    public void bindViews(View itemView) {
        nameView = (TextView) itemView.findViewById(R.id.country_item_name);
        numberView = (TextView) itemView.findViewById(R.id.country_item_number);
    }
}
