/*
 * Shows a notice with up to three message views and an OK button, in a two-button or one-button
 * mode chosen by setTwoBtn or setOneBtn. Those setters and setGoneInfo2 only record values.
 * onCreate runs when the dialog is first shown; it binds the views and applies those values, so
 * they must be called before showing. The OK button runs the optional listener and then dismisses;
 * the cancel button only dismisses.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.honey.yeobo.R;

public class CommonDialog extends Dialog {

    @BindView(R.id.info1)
    TextView info1TextView;

    @BindView(R.id.info2)
    TextView info2TextView;

    @BindView(R.id.info3)
    TextView info3TextView;

    @BindView(R.id.ok_btn)
    Button okBtn;

    @BindView(R.id.cancel_btn)
    Button cancelBtn;

    private String info1;
    private String info3;
    /**
     * The defaults select two-button mode, which hides info2 in onCreate whatever isGoneInfo2
     * says.
     */
    private boolean isGoneCancelBtn = false;
    private boolean isGoneInfo2 = false;
    private View.OnClickListener btnListener;
    /**
     * Kept so onCreate can look up button labels from string resources.
     */
    private Context context;

    public CommonDialog(Context context) {
        super(context);
        this.context = context;
    }

    @OnClick(R.id.cancel_btn)
    void cancelClicked() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_common);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

        // This only matters in one-button mode, because the two-button branch below hides info2
        // anyway. For example, setTwoBtn(a, b) hides it with or without setGoneInfo2.
        if (isGoneInfo2) info2TextView.setVisibility(View.GONE);

        // In both branches info1 is parsed as HTML so its markup renders as styled text, while
        // info3 is set as plain text.
        if (!isGoneCancelBtn) {
            okBtn.setText(context.getString(R.string.commonDialog_ok_btn));
            info1TextView.setText(Html.fromHtml(info1));
            info3TextView.setText(info3);
            info2TextView.setVisibility(View.GONE);
        } else {
            okBtn.setText(context.getString(R.string.ok));
            cancelBtn.setVisibility(View.GONE);
            info1TextView.setText(Html.fromHtml(info1));
            info3TextView.setText(info3);
        }

        // btnListener is read at click time, so unlike the text setters, setBtnListener still
        // takes effect after the dialog is shown.
        okBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (btnListener != null) btnListener.onClick(v);
                        dismiss();
                    }
                });
    }

    public CommonDialog setBtnListener(View.OnClickListener btnListener) {
        this.btnListener = btnListener;
        return this;
    }

    public CommonDialog setTwoBtn(String info1, String info3) {
        this.isGoneCancelBtn = false;
        this.info1 = info1;
        this.info3 = info3;
        return this;
    }

    public CommonDialog setOneBtn(String info1, String info3) {
        this.isGoneCancelBtn = true;
        this.info1 = info1;
        this.info3 = info3;
        return this;
    }

    public CommonDialog setGoneInfo2() {
        this.isGoneInfo2 = true;
        return this;
    }
}
