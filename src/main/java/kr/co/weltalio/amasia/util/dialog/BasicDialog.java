/*
 * Shows a configurable alert with an optional title, a message, an optional second message and one
 * or two buttons. Callers, including the static factories in this package, fill the text fields,
 * visibility flags and listeners first. onCreate runs when the dialog is first shown; it binds the
 * layout views and copies each stored value onto them once. Both buttons dismiss the dialog after
 * running their optional listener, and touches outside the dialog do not cancel it.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.honey.yeobo.R;

public class BasicDialog extends Dialog {

    @BindView(R.id.basic_dialog_title_text)
    TextView titleTextView;

    @BindView(R.id.basic_dialog_info_text)
    TextView infoTextView;

    @BindView(R.id.basic_dialog_info2_text)
    TextView infoTextview2;

    @BindView(R.id.basic_dialog_left_btn)
    Button leftBtn;

    @BindView(R.id.basic_dialog_right_btn)
    Button rightBtn;

    /**
     * These flags are read only in onCreate. Title and left button show unless a caller hides
     * them, while the second message is only forced visible when isShowInfo2 is set.
     */
    public boolean isHideTitle = false;
    boolean isHideLeftBtn = false;
    boolean isShowInfo2 = false;

    /**
     * Text for each view, copied in onCreate; a field left unset is passed to setText as null.
     */
    String title;
    public String info;
    String info2;
    String leftBtnText;
    String rightBtnText;

    /**
     * Optional callbacks that run before dismissal; onCreate reads them when choosing each
     * button's listener, so they must be set before the dialog is shown.
     */
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;

    public BasicDialog(Context context) {
        super(context);
    }

    /**
     * Fills every field except info2 and the listeners, so this form shows no second message
     * unless same-package code also sets info2 and isShowInfo2.
     */
    public BasicDialog(
            Context context,
            String title,
            String info,
            String leftBtnText,
            String rightBtnText,
            boolean isHideTitle,
            boolean isHideLeftBtn) {
        super(context);
        this.title = title;
        this.info = info;
        this.leftBtnText = leftBtnText;
        this.rightBtnText = rightBtnText;
        this.isHideLeftBtn = isHideLeftBtn;
        this.isHideTitle = isHideTitle;
    }

    /**
     * The binding wires this during ButterKnife.bind, but onCreate later sets its own listener on
     * the same button, which replaces this one. The left button's behaviour therefore comes from
     * the block in onCreate.
     */
    @OnClick(R.id.basic_dialog_left_btn)
    void clickedLeftBtn() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView. The transparent background
        // removes the default dialog frame so the layout's own shape shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_basic);
        // Binding has to follow setContentView so the lookups find the inflated views; the view
        // fields stay null until this runs.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

        titleTextView.setText(title);

        infoTextView.setText(info);

        leftBtn.setText(leftBtnText);

        rightBtn.setText(rightBtnText);

        infoTextview2.setText(info2);

        // GONE removes the view from layout, so the remaining content closes up instead of leaving
        // a gap.
        if (isHideTitle) {
            titleTextView.setVisibility(View.GONE);
        }

        if (isHideLeftBtn) {
            leftBtn.setVisibility(View.GONE);
        }

        if (isShowInfo2) {
            infoTextview2.setVisibility(View.VISIBLE);
        }

        // Each branch wraps the click so the dialog is dismissed after the caller's listener; with
        // no listener the button only dismisses.
        if (rightClickListener != null) {
            rightBtn.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rightClickListener.onClick(v);
                            dismiss();
                        }
                    });
        } else {
            rightBtn.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
        }

        if (leftClickListener != null) {
            leftBtn.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            leftClickListener.onClick(v);
                            dismiss();
                        }
                    });
        } else {
            leftBtn.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
        }
    }

    /**
     * Returns this so calls can be chained, e.g. createTwoBtn(ctx,
     * info).setOKBtnClickListener(ok).setCancelBtnClickListener(cancel), before show().
     */
    public BasicDialog setOKBtnClickListener(View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
        return this;
    }

    /**
     * Like the other setters this only reaches the view if called before the dialog is first
     * shown, since the text is copied in onCreate.
     */
    public BasicDialog setRightBtnText(String text) {
        this.rightBtnText = text;
        return this;
    }

    public BasicDialog setLeftBtnText(String text) {
        this.leftBtnText = text;
        return this;
    }

    public BasicDialog setCancelBtnClickListener(View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
        return this;
    }
}
