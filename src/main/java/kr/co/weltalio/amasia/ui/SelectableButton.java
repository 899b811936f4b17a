/*
 * A composite button that inflates its own layout and keeps a selected flag. It shows white text
 * on one background when selected and grey text on another when not. The flag and label can come
 * from XML attributes, flip on each click or be set from code, and each of these paths goes
 * through updateState. Clicks also notify an optional listener.
 */
package kr.co.weltalio.amasia.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.honey.yeobo.R;

import adapter.StyleableAttrIds;

public class SelectableButton extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.button)
    public Button button;
    @BindColor(R.color.white)
    int colorWhite;
    @BindColor(R.color.greyish_brown)
    int colorGray;

    /**
     * Backgrounds swapped by updateState: the first is used while selected is true, the second
     * otherwise.
     */
    private int selectedBackgroundRes = R.drawable.selector_common_btn;
    private int unselectedBackgroundRes = R.drawable.selector_common_btn_w;
    private OnSelectListener listener;

    /**
     * Also written by setSelected and onClick. A direct write skips updateState, so the look
     * catches up only after setSelected or a click.
     */
    public boolean selected = false;

    public SelectableButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initView must run first, because setAttrs writes to button, which is bound during
        // initView.
        initView();
        setAttrs(attrs);
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.view_selectable_button, this, false);
        addView(v);
        ButterKnife.bind(this, v);
        button.setOnClickListener(this);
    }

    private void setAttrs(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrIds.selectableButtonAttrs);
        // Index 1 of the attribute array holds the label and index 0 the starting selected state,
        // which defaults to false when absent.
        String text = a.getString(1);
        button.setText(text);
        selected = a.getBoolean(0, false);
        updateState(selected);
        // Returns the TypedArray to the system for reuse; it must not be read after this.
        a.recycle();
    }

    public void updateState(boolean selected) {
        if (selected) {
            button.setBackgroundResource(selectedBackgroundRes);
            button.setTextColor(colorWhite);
        } else {
            button.setBackgroundResource(unselectedBackgroundRes);
            button.setTextColor(colorGray);
        }
    }

    public String getText() {
        return button.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // The flag flips before the listener runs, so the listener receives the new state.
        selected = !selected;
        {
            updateState(selected);
            if (listener != null) {
                listener.onSelected(this, selected);
            }
        }
    }

    public interface OnSelectListener {
        void onSelected(View v, boolean selected);
    }

    public void setSelectableListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelected(boolean selected) {
        // Does not call super, so only this class's flag and colours change, while the framework's
        // own selected state on this layout is left as it is.
        this.selected = selected;
        updateState(selected);
    }

    public void setTextColor(int color) {
        button.setTextColor(color);
    }

    public void setbuttonText(int resId) {
        button.setText(getContext().getString(resId));
    }
}
