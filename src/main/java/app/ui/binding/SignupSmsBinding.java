/*
 * Binds the SMS signup screen layout, giving typed fields for its header, country display, phone
 * input, send button and info texts. Either inflate overload ends in bind, which searches ten
 * child IDs one after another; the first absent one ends the search and is named in the thrown
 * exception, and only a complete set builds the binding. Several field names differ from the
 * layout IDs they come from, so the lookups in bind are the reference for which ID feeds which
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class SignupSmsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LovetingWhiteHeader header;

    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final ImageView imageView9;

    /**
     * Filled from R.id.profile_SMS_info5.
     */
    @NonNull
    public final TextView smsInfoTextView;

    /**
     * Filled from R.id.send_code_btn.
     */
    @NonNull
    public final Button sendCodeButton;

    /**
     * This field and the next three come from the sms_country_check_image, sms_country_number,
     * sms_country_text and sms_phone_editText IDs, in that order.
     */
    @NonNull
    public final ImageView countryCheckImage;

    @NonNull
    public final TextView countryNumberTextView;

    @NonNull
    public final TextView countryTextView;

    @NonNull
    public final EditText phoneEditText;

    /**
     * Filled from R.id.textView20.
     */
    @NonNull
    public final TextView infoTextView;

    private SignupSmsBinding(@NonNull ConstraintLayout rootView, @NonNull LovetingWhiteHeader header,
            @NonNull ImageView imageView10, @NonNull ImageView imageView9,
            @NonNull TextView smsInfoTextView, @NonNull Button sendCodeButton,
            @NonNull ImageView countryCheckImage, @NonNull TextView countryNumberTextView,
            @NonNull TextView countryTextView, @NonNull EditText phoneEditText,
            @NonNull TextView infoTextView) {
        this.rootView = rootView;
        this.header = header;
        this.imageView10 = imageView10;
        this.imageView9 = imageView9;
        this.smsInfoTextView = smsInfoTextView;
        this.sendCodeButton = sendCodeButton;
        this.countryCheckImage = countryCheckImage;
        this.countryNumberTextView = countryNumberTextView;
        this.countryTextView = countryTextView;
        this.phoneEditText = phoneEditText;
        this.infoTextView = infoTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and nothing attached, so the root has no parent-specific layout
     * params.
     */
    @NonNull
    public static SignupSmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignupSmsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only uses parent for layout params; addView below performs the attaching
        // and needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_signup_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignupSmsBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it on the one that failed.
        // Example: if header through sms_country_check_image are found but sms_country_number is
        // absent, the block breaks with id equal to R.id.sms_country_number and the message names
        // that ID, never checking the three after it.
        missingId: {
            id = R.id.header;
            LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.imageView10;
            ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
            if (imageView10 == null) {
                break missingId;
            }

            id = R.id.imageView9;
            ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            id = R.id.profile_SMS_info5;
            TextView smsInfoTextView = ViewBindings.findChildViewById(rootView, id);
            if (smsInfoTextView == null) {
                break missingId;
            }

            id = R.id.send_code_btn;
            Button sendCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (sendCodeButton == null) {
                break missingId;
            }

            id = R.id.sms_country_check_image;
            ImageView countryCheckImage = ViewBindings.findChildViewById(rootView, id);
            if (countryCheckImage == null) {
                break missingId;
            }

            id = R.id.sms_country_number;
            TextView countryNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (countryNumberTextView == null) {
                break missingId;
            }

            id = R.id.sms_country_text;
            TextView countryTextView = ViewBindings.findChildViewById(rootView, id);
            if (countryTextView == null) {
                break missingId;
            }

            id = R.id.sms_phone_editText;
            // Assignment to EditText means a view of another class under this ID throws
            // ClassCastException here instead of the missing-view exception.
            EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneEditText == null) {
                break missingId;
            }

            id = R.id.textView20;
            TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
            if (infoTextView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only once all ten children are found.
            return new SignupSmsBinding((ConstraintLayout) rootView, header, imageView10, imageView9,
                    smsInfoTextView, sendCodeButton, countryCheckImage, countryNumberTextView,
                    countryTextView, phoneEditText, infoTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
