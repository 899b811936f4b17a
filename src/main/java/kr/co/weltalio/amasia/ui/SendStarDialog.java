/*
 * Shows a dialog anchored to the bottom of the screen that offers up to eight fixed star amounts
 * and reports the user's choice through SendStarListener. The constructor takes the list of
 * amounts and builds a UserPrefs from the context. onCreate inflates the layout, binds the views
 * with ButterKnife, and fills in the balance and the eight slots from that list. A tap on a slot
 * compares its amount with the stored balance. It then either reports a shortfall or opens a
 * confirmation dialog whose OK button calls onSendStar and closes this dialog. The dialog itself
 * only reads the balance and never changes it.
 */
package kr.co.weltalio.amasia.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.honey.yeobo.R;
import com.weltalio.EventLogger;

import app.pref.UserPrefs;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;

public class SendStarDialog extends Dialog {

    // NOTE : View instances
    @BindView(R.id.star_textview)
    TextView starTextView;

    @BindView(R.id.star1)
    RelativeLayout star1;
    @BindView(R.id.star2)
    RelativeLayout star2;
    @BindView(R.id.star3)
    RelativeLayout star3;
    @BindView(R.id.star4)
    RelativeLayout star4;
    @BindView(R.id.star5)
    RelativeLayout star5;
    @BindView(R.id.star6)
    RelativeLayout star6;
    @BindView(R.id.star7)
    RelativeLayout star7;
    @BindView(R.id.star8)
    RelativeLayout star8;

    @BindView(R.id.star1TextView)
    TextView star1TextView;
    @BindView(R.id.star2TextView)
    TextView star2TextView;
    @BindView(R.id.star3TextView)
    TextView star3TextView;
    @BindView(R.id.star4TextView)
    TextView star4TextView;
    @BindView(R.id.star5TextView)
    TextView star5TextView;
    @BindView(R.id.star6TextView)
    TextView star6TextView;
    @BindView(R.id.star7TextView)
    TextView star7TextView;
    @BindView(R.id.star8TextView)
    TextView star8TextView;

    private Context context;
    private SendStarListener listener;
    UserPrefs starBalance;
    /**
     * Star amounts in slot order. Entries are cast to Integer, so each one must be an Integer, and
     * only the first eight are shown.
     */
    private List starCounts;

    public SendStarDialog(Context context, List starCounts, SendStarListener listener) {
        super(context);
        // This must run before any content is set on the window, which is why it sits in the
        // constructor rather than after setContentView in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own background show in place of the
        // default dialog background.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.context = context;
        this.listener = listener;
        // Source of the balance. It is read again on every tap, so a change to the stored count
        // made while the dialog is open is seen.
        this.starBalance = new UserPrefs(context);
        this.starCounts = starCounts;
    }

    @OnClick(R.id.close_btn)
    void onClickCloseBtn() {
        dismiss();
    }

    @OnClick(R.id.purchase_star)
    void onClickPurchaseStarBtn() {
        listener.onPurchaseStar();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_star);

        Window window = getWindow();
        WindowManager.LayoutParams windowAttributes = window.getAttributes();
        windowAttributes.gravity = Gravity.BOTTOM;
        // Clearing the dim flag leaves the screen behind the dialog undimmed.
        windowAttributes.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowAttributes);

        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);

        // Locale.US gives comma grouping whatever the device locale. For example, a balance of
        // 12345 shows as 12,345.
        starTextView.setText(NumberFormat.getNumberInstance(Locale.US).format(starBalance.getUserStarCount()));

        // Slot n is shown only when the list has at least n entries. With three amounts, slots 1
        // to 3 are visible and slots 4 to 8 are INVISIBLE, which keeps their space in the layout.
        star1.setVisibility(starCounts.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        star2.setVisibility(starCounts.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        star3.setVisibility(starCounts.size() > 2 ? View.VISIBLE : View.INVISIBLE);
        star4.setVisibility(starCounts.size() > 3 ? View.VISIBLE : View.INVISIBLE);
        star5.setVisibility(starCounts.size() > 4 ? View.VISIBLE : View.INVISIBLE);
        star6.setVisibility(starCounts.size() > 5 ? View.VISIBLE : View.INVISIBLE);
        star7.setVisibility(starCounts.size() > 6 ? View.VISIBLE : View.INVISIBLE);
        star8.setVisibility(starCounts.size() > 7 ? View.VISIBLE : View.INVISIBLE);

        // A slot with no entry gets the text 0. An entry that is not an Integer throws
        // ClassCastException here.
        star1TextView.setText(String.format("%d", starCounts.size() > 0 ? (Integer) starCounts.get(0) : 0));
        star2TextView.setText(String.format("%d", starCounts.size() > 1 ? (Integer) starCounts.get(1) : 0));
        star3TextView.setText(String.format("%d", starCounts.size() > 2 ? (Integer) starCounts.get(2) : 0));
        star4TextView.setText(String.format("%d", starCounts.size() > 3 ? (Integer) starCounts.get(3) : 0));
        star5TextView.setText(String.format("%d", starCounts.size() > 4 ? (Integer) starCounts.get(4) : 0));
        star6TextView.setText(String.format("%d", starCounts.size() > 5 ? (Integer) starCounts.get(5) : 0));
        star7TextView.setText(String.format("%d", starCounts.size() > 6 ? (Integer) starCounts.get(6) : 0));
        star8TextView.setText(String.format("%d", starCounts.size() > 7 ? (Integer) starCounts.get(7) : 0));
    }

    @OnClick({R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5, R.id.star6, R.id.star7, R.id.star8})
    void starBtnsClick(View view) {
        int starCount = 0;
        // Maps the tapped slot's id to a list index. The list must hold an entry at that index,
        // and starCount stays 0 for any id not in the switch.
        switch (view.getId()) {
            case R.id.star1: starCount = (int) starCounts.get(0); break;
            case R.id.star2: starCount = (int) starCounts.get(1); break;
            case R.id.star3: starCount = (int) starCounts.get(2); break;
            case R.id.star4: starCount = (int) starCounts.get(3); break;
            case R.id.star5: starCount = (int) starCounts.get(4); break;
            case R.id.star6: starCount = (int) starCounts.get(5); break;
            case R.id.star7: starCount = (int) starCounts.get(6); break;
            case R.id.star8: starCount = (int) starCounts.get(7); break;
        }
        // Final copy so the anonymous OK listener can capture the chosen amount.
        final int starValue = starCount;
        // Example: with a balance of 30 and a tapped amount of 50, a toast is shown and
        // onNotEnoughStars is called while this dialog stays open. With a balance of 50 or more,
        // the send path runs instead.
        if (starBalance.getUserStarCount() < starCount) {
            Toast.makeText(getContext(), getContext().getString(R.string.star_dialog_need_more_star_info), Toast.LENGTH_SHORT).show();
            listener.onNotEnoughStars();
        } else {
            // This is logged as soon as the confirmation opens, so the choice is tracked even if
            // OK is never pressed.
            EventLogger.instance.trackSendStar(starCount);

            BasicDialogBuilder.createTwoBtn(
                getContext(),
                String.format(getContext().getString(R.string.star_dialog_send_info), starCount)
            ).setOKBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the OK button reports the send. The chosen amount is passed on, and
                    // then this dialog closes as well.
                    listener.onSendStar(starValue);
                    dismiss();
                }
            }).show();
        }
    }

    public interface SendStarListener {
        void onSendStar(int starCount);
        void onPurchaseStar();
        void onNotEnoughStars();
    }
}
