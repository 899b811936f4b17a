/*
 * Shows an HTML-formatted notice with a checkbox and a closing button. Each change to the checkbox
 * is saved at once to the FEMALE_MYINFO_DIALOG_NO_SHOW_CHECKED preference and swaps its icon.
 * Tapping the surrounding area toggles the box through the same listener. The text comes from a
 * string resource that is injected along with the views.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.honey.yeobo.R;

import kr.co.weltalio.amasia.util.AmasiaPreferences;

public class MyInfoFemaleDialog extends Dialog {

    @BindView(R.id.check_box)
    CheckBox checkBox;

    @BindView(R.id.info_textview)
    TextView infoTextView;

    /**
     * Filled from resources during binding, before onCreate passes it to Html.fromHtml.
     */
    @BindString(R.string.myinfo_female_dialog_content)
    String infoText;

    public MyInfoFemaleDialog(Context context) {
        super(context);
    }

    /**
     * The switch handles only left_btn, the single id registered, and that case dismisses the
     * dialog.
     */
    @OnClick({R.id.left_btn})
    void buttonClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                dismiss();
                break;
        }
    }

    @OnClick({R.id.checkbox_area})
    void onClickCheckboxArea() {
        // Toggling through setChecked fires the checked-change listener, so taps on the area also
        // save the preference and change the icon.
        checkBox.setChecked(!checkBox.isChecked());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_myinfo_female);
        ButterKnife.bind(this);

        // The listener is attached after binding, so the layout's initial checked state fires
        // nothing and writes nothing. Unchecking stores false rather than removing the key.
        checkBox.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        AmasiaPreferences.getInstance()
                                .setBoolean("FEMALE_MYINFO_DIALOG_NO_SHOW_CHECKED", isChecked);
                        if (isChecked) {
                            checkBox.setButtonDrawable(R.drawable.icon_popup_check_on);
                        } else {
                            checkBox.setButtonDrawable(R.drawable.icon_popup_check);
                        }
                    }
                });

        // fromHtml renders any markup in the resource string as styled text.
        infoTextView.setText(Html.fromHtml(infoText));
    }
}
