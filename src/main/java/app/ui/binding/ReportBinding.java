/*
 * Inflates activity_report and binds nineteen children beneath a ScrollView root. They are a
 * header, a RadioGroup and six RadioButtons, an EditText and a TextView, a CheckBox and its own
 * LinearLayout, two Buttons, an ImageView, a plain View, and three area containers. The inflate
 * overloads build the tree detached, attach it on request and pass it to bind; bind can also take
 * a tree inflated elsewhere. bind checks the ids one after another and leaves the labeled block on
 * the first null, so either every field is set or a NullPointerException names the first absent
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class ReportBinding implements ViewBinding {
    /**
     * A ScrollView; bind casts the passed view to this type.
     */
    @NonNull
    private final ScrollView root;

    /**
     * Typed as plain View, so any view class under bottomLine satisfies the lookup.
     */
    @NonNull
    public final View bottomLine;

    /**
     * Bound to the id goToGovReportBtn.
     */
    @NonNull
    public final Button goToGovReportButton;

    @NonNull
    public final LinearLayout govReportArea;

    @NonNull
    public final LovetingWhiteHeader header;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final LinearLayout inputReportArea;

    /**
     * The six RadioButtons are separate fields with ids radioBtn01 through radioBtn06; bind checks
     * them in numeric order.
     */
    @NonNull
    public final RadioButton radioBtn01;

    @NonNull
    public final RadioButton radioBtn02;

    @NonNull
    public final RadioButton radioBtn03;

    @NonNull
    public final RadioButton radioBtn04;

    @NonNull
    public final RadioButton radioBtn05;

    @NonNull
    public final RadioButton radioBtn06;

    /**
     * Bound to report_block_checkbox; reportBlockCheckboxLayout below is a distinct LinearLayout
     * bound to report_block_checkbox_layout.
     */
    @NonNull
    public final CheckBox reportBlockCheckbox;

    @NonNull
    public final LinearLayout reportBlockCheckboxLayout;

    /**
     * Bound to the id reportBtn.
     */
    @NonNull
    public final Button reportButton;

    @NonNull
    public final EditText reportEditText;

    @NonNull
    public final TextView reportTextCount;

    @NonNull
    public final RadioGroup reportTypeRadioGroup;

    /**
     * A ConstraintLayout, unlike the LinearLayout areas above.
     */
    @NonNull
    public final ConstraintLayout warningArea;

    /**
     * Private, with twenty parameters in the order bind passes them; adding a view means adding a
     * field, a parameter, an assignment and a lookup in matching positions.
     */
    private ReportBinding(
            @NonNull ScrollView root,
            @NonNull View bottomLine,
            @NonNull Button goToGovReportButton,
            @NonNull LinearLayout govReportArea,
            @NonNull LovetingWhiteHeader header,
            @NonNull ImageView iconImageView,
            @NonNull LinearLayout inputReportArea,
            @NonNull RadioButton radioBtn01,
            @NonNull RadioButton radioBtn02,
            @NonNull RadioButton radioBtn03,
            @NonNull RadioButton radioBtn04,
            @NonNull RadioButton radioBtn05,
            @NonNull RadioButton radioBtn06,
            @NonNull CheckBox reportBlockCheckbox,
            @NonNull LinearLayout reportBlockCheckboxLayout,
            @NonNull Button reportButton,
            @NonNull EditText reportEditText,
            @NonNull TextView reportTextCount,
            @NonNull RadioGroup reportTypeRadioGroup,
            @NonNull ConstraintLayout warningArea
    ) {
        this.root = root;
        this.bottomLine = bottomLine;
        this.goToGovReportButton = goToGovReportButton;
        this.govReportArea = govReportArea;
        this.header = header;
        this.iconImageView = iconImageView;
        this.inputReportArea = inputReportArea;
        this.radioBtn01 = radioBtn01;
        this.radioBtn02 = radioBtn02;
        this.radioBtn03 = radioBtn03;
        this.radioBtn04 = radioBtn04;
        this.radioBtn05 = radioBtn05;
        this.radioBtn06 = radioBtn06;
        this.reportBlockCheckbox = reportBlockCheckbox;
        this.reportBlockCheckboxLayout = reportBlockCheckboxLayout;
        this.reportButton = reportButton;
        this.reportEditText = reportEditText;
        this.reportTextCount = reportTextCount;
        this.reportTypeRadioGroup = reportTypeRadioGroup;
        this.warningArea = warningArea;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the same root instance on every call; the holder never replaces it.
        return root;
    }

    @NonNull
    public static ReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root's layout_ attributes have no container to produce
        // layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates detached; a true attachToParent adds the view once, in the next step.
        View view = inflater.inflate(R.layout.activity_report, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ReportBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is updated before every lookup. For example, if radioBtn04 is the first missing id,
        // bottomLine through radioBtn03 are found, the break leaves id equal to R.id.radioBtn04,
        // and the message names it even if later ids are missing too.
        missingId:
        {
            id = R.id.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.goToGovReportBtn;
            // The generic lookup casts to Button on assignment, so a different view class under
            // goToGovReportBtn throws ClassCastException.
            Button goToGovReportButton = ViewBindings.findChildViewById(rootView, id);
            if (goToGovReportButton == null) {
                break missingId;
            }

            id = R.id.govReportArea;
            LinearLayout govReportArea = ViewBindings.findChildViewById(rootView, id);
            if (govReportArea == null) {
                break missingId;
            }

            id = R.id.header;
            LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.iconImageView;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.inputReportArea;
            LinearLayout inputReportArea = ViewBindings.findChildViewById(rootView, id);
            if (inputReportArea == null) {
                break missingId;
            }

            id = R.id.radioBtn01;
            RadioButton radioBtn01 = ViewBindings.findChildViewById(rootView, id);
            if (radioBtn01 == null) {
                break missingId;
            }

            id = R.id.radioBtn02;
            RadioButton radioBtn02 = ViewBindings.findChildViewById(rootView, id);
            if (radioBtn02 == null) {
                break missingId;
            }

            id = R.id.radioBtn03;
            RadioButton radioBtn03 = ViewBindings.findChildViewById(rootView, id);
            if (radioBtn03 == null) {
                break missingId;
            }

            id = R.id.radioBtn04;
            RadioButton radioBtn04 = ViewBindings.findChildViewById(rootView, id);
            if (radioBtn04 == null) {
                break missingId;
            }

            id = R.id.radioBtn05;
            RadioButton radioBtn05 = ViewBindings.findChildViewById(rootView, id);
            if (radioBtn05 == null) {
                break missingId;
            }

            id = R.id.radioBtn06;
            RadioButton radioBtn06 = ViewBindings.findChildViewById(rootView, id);
            if (radioBtn06 == null) {
                break missingId;
            }

            // Lookups follow field order rather than id spelling, which mixes snake_case and
            // camelCase ids.
            id = R.id.report_block_checkbox;
            CheckBox reportBlockCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (reportBlockCheckbox == null) {
                break missingId;
            }

            id = R.id.report_block_checkbox_layout;
            LinearLayout reportBlockCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (reportBlockCheckboxLayout == null) {
                break missingId;
            }

            id = R.id.reportBtn;
            Button reportButton = ViewBindings.findChildViewById(rootView, id);
            if (reportButton == null) {
                break missingId;
            }

            id = R.id.report_edit_text;
            EditText reportEditText = ViewBindings.findChildViewById(rootView, id);
            if (reportEditText == null) {
                break missingId;
            }

            id = R.id.report_text_count;
            TextView reportTextCount = ViewBindings.findChildViewById(rootView, id);
            if (reportTextCount == null) {
                break missingId;
            }

            id = R.id.reportTypeRadioGroup;
            RadioGroup reportTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (reportTypeRadioGroup == null) {
                break missingId;
            }

            id = R.id.warningArea;
            ConstraintLayout warningArea = ViewBindings.findChildViewById(rootView, id);
            if (warningArea == null) {
                break missingId;
            }

            // Reached only after all nineteen checks; the root cast requires the layout's top
            // element to be a ScrollView.
            return new ReportBinding((ScrollView) rootView, bottomLine, goToGovReportButton,
                    govReportArea, header, iconImageView, inputReportArea, radioBtn01, radioBtn02,
                    radioBtn03, radioBtn04, radioBtn05, radioBtn06, reportBlockCheckbox,
                    reportBlockCheckboxLayout, reportButton, reportEditText, reportTextCount,
                    reportTypeRadioGroup, warningArea);
        }
        // Only a break leads here; getResourceName expands the failed id to its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
