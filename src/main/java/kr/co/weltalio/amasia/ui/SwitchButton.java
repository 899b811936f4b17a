/*
 * A custom view that inflates view_switch_button into itself and treats the visibility of the
 * child 'on' as its on/off state. A tap on the layout view flips that state and reports the new
 * value to the registered listener. setToggle sets the state without notifying anyone.
 */
package kr.co.weltalio.amasia.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.honey.yeobo.R;

public class SwitchButton extends RelativeLayout {

    @BindView(R.id.on)
    RelativeLayout on;

    private SwitchToggleListener toggleListener;

    /**
     * This two-argument constructor is the only one, so the view is always built with an
     * AttributeSet, as happens when it is inflated from XML.
     */
    public SwitchButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateView();
    }

    private void inflateView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added, so the inflated root becomes a child of
        // this view and is the view that ButterKnife binds against.
        View view = inflater.inflate(R.layout.view_switch_button, this, false);
        addView(view);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.layout)
    void onClick() {
        if (on.getVisibility() == View.VISIBLE) {
            on.setVisibility(View.INVISIBLE);
            if (toggleListener != null) {
                toggleListener.onToggle(this, false);
            }
        } else {
            on.setVisibility(View.VISIBLE);
            if (toggleListener != null) {
                toggleListener.onToggle(this, true);
            }
        }
    }

    public void setSwitchToggleListener(SwitchToggleListener listener) {
        this.toggleListener = listener;
    }

    /**
     * Unlike a tap, this does not call the toggle listener, so setting the state from code fires
     * no callback.
     */
    public void setToggle(boolean set) {
        if (set) {
            on.setVisibility(View.VISIBLE);
        } else {
            on.setVisibility(View.INVISIBLE);
        }
    }

    public interface SwitchToggleListener {
        void onToggle(SwitchButton button, boolean isOn);
    }
}
