/*
 * Shows a grid of preference choices for the user's gender and lets the user toggle them within
 * per-group limits. It then either stores the choices in the signup data and moves to the next
 * signup screen, or sends them as an update request. The activity owns the adapter and one shared
 * click listener. The inner adapter holds the flat list of groups and items plus the selected
 * list, and the view holders read both through the adapter field when they bind. The fromMyInfo
 * flag, read once in onCreate, picks the starting selection, the gender source, the tracked
 * screen, the footer label and the submit path.
 */
package kr.co.weltalio.amasia.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.config.CountryChecker;
import app.log.ScreenTracker;
import app.model.ScreenName;
import app.pref.UserPrefs;
import app.usecase.HomeUseCase;
import app.usecase.PreferenceUpdateRequest;
import app.usecase.Result;

import session.AppSession;
import app.config.AppInfo;

import com.honey.yeobo.R;
import com.weltalio.GlobalApplication;
import com.weltalio.model.Home;
import com.weltalio.ui.activity.SignupMediaInfoActivity;
import com.weltalio.ui.common.LovetingWhiteHeader;

import java.util.ArrayList;
import java.util.List;

import kr.co.weltalio.amasia.model.preference.IPreference;
import kr.co.weltalio.amasia.model.preference.Preference;
import kr.co.weltalio.amasia.model.preference.PreferenceGroup;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.Gender;

import kotlin.Unit;

public class PreferenceActivity extends AMActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Assigned nowhere in this class; in edit mode validateAndSubmit calls it to send the updated
     * selection.
     */
    HomeUseCase apiRequester;

    /**
     * Assigned nowhere in this class; resolveGender reads the signed-in user's gender from it when
     * editing.
     */
    UserPrefs userProfileManager;
    private PreferenceAdapter adapter;
    private Context context;
    /**
     * True when the activity was started with the isFromMyInfo extra set, meaning saved
     * preferences are being edited rather than chosen during signup. It is fixed for the
     * activity's life.
     */
    private boolean fromMyInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference);

        // Called before the adapter is built below, because in edit mode the adapter constructor
        // calls resolveGender, which reads userProfileManager.
        GlobalApplication.getInstance().getAppComponent().inject(this);

        // Saved so the inner adapter and view holders can pass it to resource and Toast calls.
        context = this;
        fromMyInfo = getIntent().getBooleanExtra("isFromMyInfo", false);
        // Three columns: header, footer and group title rows span all three, and each plain item
        // takes one cell. Items therefore flow three per line under their group title.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // HeaderType or FooterType
                if (adapter.getItemViewType(position) == adapter.headerType || adapter.getItemViewType(position) == adapter.footerType) {
                    return 3;
                }
                // Checked only after header and footer are ruled out, because getItem subtracts
                // one. At position 0 or at the footer position it would index outside the list.
                if (adapter.getItem(position).isGroup()) {
                    return 3;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        ((LovetingWhiteHeader) findViewById(R.id.header)).setTitle(getString(R.string.pref_title));


        // When editing, the adapter starts with a copy of the session user's saved preferences
        // selected; during signup it starts with nothing selected.
        if (fromMyInfo) {
            adapter = new PreferenceAdapter(AppSession.getSession().user.getPreferences());
        } else {
            adapter = new PreferenceAdapter();
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, not only on creation, so returning to this screen counts as
        // another view.
        if (fromMyInfo) {
            ScreenTracker.INSTANCE.logScreenView(ScreenName.MODIFY_PREFERENCE);
        } else {
            ScreenTracker.INSTANCE.logScreenView(ScreenName.SIGNUP_PREFERENCE);
        }
    }

    /**
     * Shared by the footer and every item cell, while header and group rows get no listener, so it
     * branches on the view type at the clicked child's position.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = recyclerView.getChildLayoutPosition(v);
            if (adapter.getItemViewType(position) == adapter.footerType) {
                errorLog("next");
                // Builds comma-separated display names and raw values of the current selection
                // only for the errorLog calls; neither string is used after that.
                String strTemp = "";
                String rwalValue = "";
                for (IPreference pref : adapter.getSelectedItems()) {
                    strTemp += pref.getUIName(context) + ",";
                    rwalValue += pref.rawValue() + ",";
                }
                errorLog(strTemp);
                errorLog(rwalValue);
                validateAndSubmit();
            } else {
                // Any clickable position other than the footer is an item cell, so getItem is in
                // range here.
                IPreference item = adapter.getItem(position);
                errorLog(item.getUIName(context));
                adapter.toggle(item);
            }
        }
    };

    /**
     * Edit mode takes the gender from the stored profile. Signup mode compares the signup user's
     * gender string with Gender.MALE's toString form, and any other value counts as FEMALE.
     */
    private Gender resolveGender() {
        if (fromMyInfo) {
            return userProfileManager.getMyData().getGender();
        } else {
            if (AppSession.getSession().signupUser.gender.equals(Gender.MALE.toString())) {
                return Gender.MALE;
            } else {
                return Gender.FEMALE;
            }
        }
    }

    /**
     * Each failing check shows the same pref_min_warn toast. The rules are at least two items in
     * total, plus at least one item from group A and one from group B. For example, three A items
     * and no B item pass the first check but stop at the second.
     */
    private void validateAndSubmit() {
        if (adapter.selected.size() < 2) {
            Toast.makeText(this, getString(R.string.pref_min_warn), Toast.LENGTH_SHORT).show();
            return;
        }
        int groupAcount = 0;
        int groupBcount = 0;
        for (IPreference item : (List<IPreference>) adapter.selected) {
            Preference preference = (Preference) item;
            // Items whose group is neither A nor B count toward the total of two but toward
            // neither group check.
            if (preference.getGroup(resolveGender()) == PreferenceGroup.A)
                groupAcount++;
            else if (preference.getGroup(resolveGender()) == PreferenceGroup.B)
                groupBcount++;
        }

        if (groupAcount == 0 || groupBcount == 0) {
            Toast.makeText(this, getString(R.string.pref_min_warn), Toast.LENGTH_SHORT).show();
            return;
        }

        // Signup path: copies the selection and the device, consent and app details from the
        // session into the pending signup user, then replaces this screen with the next signup
        // step. No request is made here.
        if (!fromMyInfo) {
            AppSession.getSession().signupUser.preferences = Preference.toStringArray(adapter.selected);
            AppSession.getSession().signupUser.deviceToken = AppSession.getSession().getDeviceToken();
            AppSession.getSession().signupUser.deviceId = AppSession.getSession().deviceId;
            AppSession.getSession().signupUser.deviceInfo = AppSession.getSession().deviceInfo;
            AppSession.getSession().signupUser.marketingAgreement = AppSession.getSession().marketingAgreement;
            AppSession.getSession().signupUser.app = AppInfo.INSTANCE.getApp();
            AppSession.getSession().signupUser.platform = AppInfo.INSTANCE.getPlatform();
            // Outside Korea the city is cleared and the country value is reused as the province.
            if (!CountryChecker.INSTANCE.isKorea(AppSession.getSession().signupUser.country)) {
                AppSession.getSession().signupUser.city = null;
                AppSession.getSession().signupUser.province = AppSession.getSession().signupUser.country;
            }
            Intent intent = new Intent(this, SignupMediaInfoActivity.class);
            startActivity(intent);
            finish();
        } else {
            // Edit path: sends the selection as an update. The screen stays open until
            // subscribeResult routes the result to onChangeSuccess or onNetworkError.
            apiRequester.executeWith(new PreferenceUpdateRequest(Preference.toStringArray(adapter.selected)), (Result result) -> {
                return subscribeResult(result);
            });
        }

    }

    /**
     * A failure arrives as an Exception and a success as a Home. The null return only satisfies
     * the callback's Unit type.
     */
    private Unit subscribeResult(Result result) {
        result.foldSafe((it) -> {
                    onNetworkError((Exception) it);
                    return null;
                },
                (it) -> {
                    onChangeSuccess((Home) it);
                    return null;
                });
        return null;
    }

    /**
     * Hands the adapter's selection to the session user only after the request succeeds, so a
     * failed request leaves the saved preferences as they were; then closes the screen.
     */
    private Object onChangeSuccess(Home home) {
        Toast.makeText(this, getString(R.string.change_ok), Toast.LENGTH_SHORT).show();
        AppSession.getSession().user.setPreferences(adapter.selected);
        finish();
        return null;
    }

    /**
     * Only shows a toast; the screen and the selection stay as they are, so the user can press the
     * footer again.
     */
    private Object onNetworkError(Exception it) {
        Toast.makeText(this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        return null;
    }

    /**
     * Position 0 is the header, positions 1 to n hold the n entries of preferences (group titles
     * and items in one flat list), and n+1 is the footer. The selected list keeps items in click
     * order and is read directly by the activity.
     */
    class PreferenceAdapter extends RecyclerView.Adapter {
        /**
         * View type codes returned by getItemViewType and matched in onCreateViewHolder, the span
         * lookup and the click listener.
         */
        private final int headerType = 0;
        private final int groupType = 1;
        private final int itemType = 2;
        private final int footerType = 3;
        private List preferences;
        private List selected = new ArrayList<Preference>();

        public PreferenceAdapter() {
            preferences = PreferenceGroup.getAll(resolveGender());
        }

        /**
         * Copies the given list into a new one, so later toggles do not change the caller's list.
         */
        public PreferenceAdapter(List selected) {
            preferences = PreferenceGroup.getAll(resolveGender());
            this.selected = new ArrayList<Preference>();
            this.selected.addAll(selected);
        }

        /**
         * Counts the selected items in the candidate's group and allows one more only while that
         * count is below the group's maximum. With a maximum of 3 and three already chosen from
         * that group, it returns false.
         */
        public boolean canSelect(Preference preference) {
            PreferenceGroup group = preference.getGroup(resolveGender());
            int count = 0;
            for (Object pref : selected) {
                if (group == ((Preference) pref).getGroup(resolveGender())) {
                    count++;
                }
            }
            return count < group.getMaxCount();
        }

        public IPreference getItem(int position) {
            // Subtracts one for the header row; valid only for positions 1 through
            // preferences.size().
            return (IPreference) preferences.get(position - 1);
        }

        public List<IPreference> getSelectedItems() {
            return selected;
        }

        @Override
        public int getItemCount() {
            // Two extra rows for the header and the footer, so an empty preference list still
            // shows both.
            return preferences.size() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return headerType;
            } else if (position == preferences.size() + 1) {
                return footerType;
            } else if (getItem(position).isGroup()) {
                return groupType;
            } else {
                return itemType;
            }
        }

        public boolean isSelected(IPreference item) {
            // Relies on the item's equals, as do remove and indexOf in toggle.
            return selected.contains(item);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewTppe) {
            BaseViewHolder viewHolder = null;
            if (viewTppe == headerType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_pref_header, null);
                viewHolder = new HeaderViewHolder(view);
            } else if (viewTppe == footerType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_pref_footer, null);
                view.setOnClickListener(itemClickListener);
                viewHolder = new FooterViewHolder(view);
            } else if (viewTppe == groupType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_pref_group, null);
                viewHolder = new GroupViewHolder(view);
            } else { // itemType
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_pref_item, null);
                view.setOnClickListener(itemClickListener);
                viewHolder = new ItemViewHolder(view);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((BaseViewHolder) holder, position);
        }

        public void bindHolder(BaseViewHolder holder, int position) {
            holder.bind(position);
        }

        /**
         * Removing is always allowed. Adding goes through canSelect, and when the group is full it
         * shows preference_err formatted with that group's maximum instead. The row is redrawn in
         * every case so ItemViewHolder picks up the current colours.
         */
        public void toggle(IPreference item) {
            // Turns the list index back into an adapter position by adding the header offset.
            int position = preferences.indexOf(item) + 1;
            if (selected.contains(item)) {
                selected.remove(item);
            } else {
                Preference preference = (Preference) item;
                if (canSelect(preference)) {
                    selected.add(item);
                } else {
                    int count = preference.getGroup(resolveGender()).getMaxCount();
                    Toast.makeText(context, String.format(getString(R.string.preference_err), count),
                            Toast.LENGTH_SHORT).show();
                }
            }
            notifyItemChanged(position);
        }

    }

    /**
     * Base holder whose bind does nothing by default, so the header row shows its layout
     * unchanged.
     */
    abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(int position) {
        }
    }

    class HeaderViewHolder extends BaseViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    class GroupViewHolder extends BaseViewHolder {

        public GroupViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            // Shows the group's icon and name; group rows have no click listener, so tapping them
            // does nothing.
            IPreference data = adapter.getItem(position);

            ImageView imageView = itemView.findViewById(R.id.image_view);
            TextView textView = itemView.findViewById(R.id.text_view);

            imageView.setImageDrawable(data.getDrawable(context));
            textView.setText(data.getUIName(context));
        }

    }

    class ItemViewHolder extends BaseViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            IPreference data = adapter.getItem(position);

            TextView textView = itemView.findViewById(R.id.text_view);
            textView.setText(data.getUIName(context));

            // Selected items get white text on pref_bg_on and others greyish brown text on
            // pref_bg. Both branches set both properties because a holder is reused for other
            // positions.
            if (adapter.isSelected(data)) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.pref_bg_on));
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.greyish_brown));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.pref_bg));
            }
        }
    }

    class FooterViewHolder extends BaseViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            // In edit mode the footer button reads ok instead of the layout's own text.
            if (fromMyInfo) {
                TextView textView = itemView.findViewById(R.id.next_btn);
                textView.setText(getString(R.string.ok));
            }
        }
    }
}
