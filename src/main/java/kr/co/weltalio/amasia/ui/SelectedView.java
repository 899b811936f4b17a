/*
 * Wraps an inflated border layout and sends visibility changes to that inner container instead of
 * to itself. The outer layout keeps its own visibility while the border shows or hides.
 */
package kr.co.weltalio.amasia.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.honey.yeobo.R;

public class SelectedView extends RelativeLayout {
    @BindView(R.id.container)
    RelativeLayout container;

    public SelectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching and then added, so ButterKnife looks for R.id.container
        // within this inflated view.
        View v = layoutInflater.inflate(R.layout.view_selected_border, this,false);
        addView(v);
        ButterKnife.bind(this,v);
    }

    @Override
    public void setVisibility(int visibility) {
        container.setVisibility(visibility);
    }
}
