/*
 * Binds a FeedbackChatActivity to its inflated layout: the constructor looks up each required view
 * under source and assigns it to the activity's fields, wires three buttons to the activity's
 * click handlers, gathers eleven category buttons into one array and loads two arrow drawables.
 * The views of the clickable buttons are kept here so unbind can detach their listeners later.
 * Construction runs on the UI thread against a layout that already holds every listed id, and
 * unbind reverses only the listener wiring.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

import kr.co.weltalio.amasia.ui.SelectableButton;

public class FeedbackChatActivity_ViewBinding implements Unbinder {
    private FeedbackChatActivity target;

    /**
     * Kept so unbind can clear the listener on the same view objects the constructor wired.
     */
    private View categoryArrowButtonView;
    private View galleryButtonView;
    private View sendButtonView;

    @UiThread
    public FeedbackChatActivity_ViewBinding(final FeedbackChatActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has another type, and the
        // quoted description names the field in that error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.msgEditText = Utils.findRequiredViewAsType(source, R.id.message_edittext, "field 'msgEditText'", EditText.class);
        target.categoryTItleTextView = Utils.findRequiredViewAsType(source, R.id.category_title_textview, "field 'categoryTItleTextView'", TextView.class);
        target.editTextArea = Utils.findRequiredViewAsType(source, R.id.edit_text_area, "field 'editTextArea'", LinearLayout.class);
        
        // The category arrow button is both the categoryImageBtn field and a click target, so it
        // is fetched once as a View and then cast, rather than looked up twice.
        View categoryArrowBtn = Utils.findRequiredView(source, R.id.category_arrow_btn, "field 'categoryImageBtn' and method 'onClickCategoryArrowBtn'");
        target.categoryImageBtn = Utils.castView(categoryArrowBtn, R.id.category_arrow_btn, "field 'categoryImageBtn'", ImageButton.class);
        categoryArrowButtonView = categoryArrowBtn;
        // DebouncingOnClickListener folds rapid repeated taps into a single call to the handler.
        categoryArrowBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCategoryArrowBtn();
            }
        });
        
        target.categoryView = Utils.findRequiredViewAsType(source, R.id.category_view, "field 'categoryView'", LinearLayout.class);
        target.categoryArrowView = Utils.findRequiredViewAsType(source, R.id.category_arrow_holder, "field 'categoryArrowView'", LinearLayout.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LovetingWhiteHeader.class);

        // The gallery and send buttons have click handlers but no fields on the activity, so only
        // the raw View is kept, for unbind.
        View galleryBtn = Utils.findRequiredView(source, R.id.gallery_btn, "method 'onClickGalleryBtn'");
        galleryButtonView = galleryBtn;
        galleryBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGalleryBtn();
            }
        });

        View sendBtn = Utils.findRequiredView(source, R.id.send_btn, "method 'onClickSendBtn'");
        sendButtonView = sendBtn;
        sendBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSendBtn();
            }
        });

        // All eleven lookups are required, so none can be null and the filtering keeps every
        // entry; the activity sees them in the order type0 through type9, then type99.
        target.selectableButtons = Utils.arrayFilteringNull(new SelectableButton[]{
                Utils.findRequiredViewAsType(source, R.id.type0, "field 'selectableButtons'", SelectableButton.class),
                Utils.findRequiredViewAsType(source, R.id.type1, "field 'selectableButtons'", SelectableButton.class),
                Utils.findRequiredViewAsType(source, R.id.type2, "field 'selectableButtons'", SelectableButton.class),
                Utils.findRequiredViewAsType(source, R.id.type3, "field 'selectableButtons'", SelectableButton.class),
                Utils.findRequiredViewAsType(source, R.id.type4, "field 'selectableButtons'", SelectableButton.class),
                Utils.findRequiredViewAsType(source, R.id.type5, "field 'selectableButtons'", SelectableButton.class),
                Utils.findRequiredViewAsType(source, R.id.type6, "field 'selectableButtons'", SelectableButton.class),
                Utils.findRequiredViewAsType(source, R.id.type7, "field 'selectableButtons'", SelectableButton.class),
                Utils.findRequiredViewAsType(source, R.id.type8, "field 'selectableButtons'", SelectableButton.class),
                Utils.findRequiredViewAsType(source, R.id.type9, "field 'selectableButtons'", SelectableButton.class),
                Utils.findRequiredViewAsType(source, R.id.type99, "field 'selectableButtons'", SelectableButton.class)});
        // Resolves both arrow drawables once through the source view's context and hands them to
        // the activity as downArrow and upArrow.
        Context context = source.getContext();
        target.downArrow = ContextCompat.getDrawable(context, R.drawable.btn_main_arrow);
        target.upArrow = ContextCompat.getDrawable(context, R.drawable.btn_main_arrow_on);
    }

    @Override
    public void unbind() {
        // Detach the click listeners set in the constructor and drop the references.
        if (target == null) {
            // A repeated unbind finds target already null and returns here, so the listener views
            // are never touched twice.
            return;
        }
        // Nulling target before the other steps makes the guard above apply to every later call.
        target = null;
        categoryArrowButtonView.setOnClickListener(null);
        categoryArrowButtonView = null;
        galleryButtonView.setOnClickListener(null);
        galleryButtonView = null;
        sendButtonView.setOnClickListener(null);
        sendButtonView = null;
    }

}
