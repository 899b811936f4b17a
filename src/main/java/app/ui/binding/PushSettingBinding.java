/*
 * Inflates fragment_push_setting and exposes eleven children of its RelativeLayout root: a header,
 * two SwitchButton toggles, a CustomRadioGroup, three LinearLayouts named for sound, vibe and
 * sound-plus-vibe, each with a matching RadioButton, and a bottom LinearLayout. Callers use the
 * one-argument inflate, the three-argument inflate with a parent, or bind on a tree inflated
 * elsewhere; both inflate paths end in bind. bind looks up ids in field order and breaks out on
 * the first null. The holder exists only when every child was found; otherwise a
 * NullPointerException reports the missing id by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.ixsalio.libs.view.CustomRadioGroup;
import com.weltalio.ui.common.LovetingWhiteHeader;

import kr.co.weltalio.amasia.ui.SwitchButton;

public final class PushSettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * A LinearLayout bound to bottom_view; it is the first id bind checks.
     */
    @NonNull
    public final LinearLayout bottomView;

    @NonNull
    public final LovetingWhiteHeader header;

    /**
     * Bound to the id marketing_switch_btn; the other SwitchButton, switchButton, is bound to
     * switch_btn.
     */
    @NonNull
    public final SwitchButton marketingSwitchButton;

    @NonNull
    public final LinearLayout notiSettingSound;

    /**
     * The three RadioButton fields are bound to ids ending in _img, such as
     * noti_setting_sound_img, though their Java names end in Image.
     */
    @NonNull
    public final RadioButton notiSettingSoundImage;

    @NonNull
    public final LinearLayout notiSettingSoundVibe;

    @NonNull
    public final RadioButton notiSettingSoundVibeImage;

    @NonNull
    public final LinearLayout notiSettingVibe;

    @NonNull
    public final RadioButton notiSettingVibeImage;

    /**
     * A CustomRadioGroup from the imported library package, not the platform RadioGroup.
     */
    @NonNull
    public final CustomRadioGroup radioGroup;

    @NonNull
    public final SwitchButton switchButton;

    private PushSettingBinding(
            @NonNull RelativeLayout root,
            @NonNull LinearLayout bottomView,
            @NonNull LovetingWhiteHeader header,
            @NonNull SwitchButton marketingSwitchButton,
            @NonNull LinearLayout notiSettingSound,
            @NonNull RadioButton notiSettingSoundImage,
            @NonNull LinearLayout notiSettingSoundVibe,
            @NonNull RadioButton notiSettingSoundVibeImage,
            @NonNull LinearLayout notiSettingVibe,
            @NonNull RadioButton notiSettingVibeImage,
            @NonNull CustomRadioGroup radioGroup,
            @NonNull SwitchButton switchButton
    ) {
        this.root = root;
        this.bottomView = bottomView;
        this.header = header;
        this.marketingSwitchButton = marketingSwitchButton;
        this.notiSettingSound = notiSettingSound;
        this.notiSettingSoundImage = notiSettingSoundImage;
        this.notiSettingSoundVibe = notiSettingSoundVibe;
        this.notiSettingSoundVibeImage = notiSettingSoundVibeImage;
        this.notiSettingVibe = notiSettingVibe;
        this.notiSettingVibeImage = notiSettingVibeImage;
        this.radioGroup = radioGroup;
        this.switchButton = switchButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PushSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for callers with no container: it inflates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PushSettingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is false so the inflater never adds the view itself; the branch below does it at
        // most once, when requested.
        View view = inflater.inflate(R.layout.fragment_push_setting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PushSettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step sets id first, so a break leaves id on the lookup that failed. For example, if
        // noti_setting_vibe is missing while the seven ids before it exist, the message names
        // noti_setting_vibe.
        missingId:
        {
            id = R.id.bottom_view;
            LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.header;
            // The generic lookup inserts a cast on assignment, so a view of another class under
            // header throws ClassCastException instead of returning null.
            LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.marketing_switch_btn;
            SwitchButton marketingSwitchButton = ViewBindings.findChildViewById(rootView, id);
            if (marketingSwitchButton == null) {
                break missingId;
            }

            id = R.id.noti_setting_sound;
            LinearLayout notiSettingSound = ViewBindings.findChildViewById(rootView, id);
            if (notiSettingSound == null) {
                break missingId;
            }

            id = R.id.noti_setting_sound_img;
            RadioButton notiSettingSoundImage = ViewBindings.findChildViewById(rootView, id);
            if (notiSettingSoundImage == null) {
                break missingId;
            }

            id = R.id.noti_setting_sound_vibe;
            LinearLayout notiSettingSoundVibe = ViewBindings.findChildViewById(rootView, id);
            if (notiSettingSoundVibe == null) {
                break missingId;
            }

            id = R.id.noti_setting_sound_vibe_img;
            RadioButton notiSettingSoundVibeImage = ViewBindings.findChildViewById(rootView, id);
            if (notiSettingSoundVibeImage == null) {
                break missingId;
            }

            id = R.id.noti_setting_vibe;
            LinearLayout notiSettingVibe = ViewBindings.findChildViewById(rootView, id);
            if (notiSettingVibe == null) {
                break missingId;
            }

            id = R.id.noti_setting_vibe_img;
            RadioButton notiSettingVibeImage = ViewBindings.findChildViewById(rootView, id);
            if (notiSettingVibeImage == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            CustomRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.switch_btn;
            SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            // Built only after all eleven checks; casting the root throws ClassCastException
            // unless the layout's top element is a RelativeLayout.
            return new PushSettingBinding((RelativeLayout) rootView, bottomView, header,
                    marketingSwitchButton, notiSettingSound, notiSettingSoundImage,
                    notiSettingSoundVibe, notiSettingSoundVibeImage, notiSettingVibe,
                    notiSettingVibeImage, radioGroup, switchButton);
        }
        // getResourceName gives the id's full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
