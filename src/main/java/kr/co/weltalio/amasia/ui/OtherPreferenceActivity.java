/*
 * Shows another user's preferences as a three-column grid and, on back navigation, runs an
 * action-popup request before closing. onCreate loads the user by the id from the intent; on
 * success the user is stored and bindUser builds the grid, while a failure shows a blocked or
 * network-error dialog whose OK button closes the screen. The adapter lists what
 * PreferenceGroup.getAll returns for the user's gender, puts a header row at position 0, and
 * highlights the preferences the user holds. Back presses and the header back button both go
 * through requestProfileDetail, which either opens the review dialog or finishes. The adapter and
 * view holders read the activity's user, adapter and context fields through small accessors.
 */
package kr.co.weltalio.amasia.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.usecase.ActionPopupUseCase;
import app.usecase.ProfileUseCase;
import app.usecase.Result;

import com.honey.yeobo.R;
import com.weltalio.GlobalApplication;
import com.weltalio.ui.common.LovetingWhiteHeader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import account.state.AccessError;

import app.dialog.FemaleReviewDialog;
import app.log.ScreenTracker;
import app.model.ScreenName;

import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.model.preference.IPreference;
import kr.co.weltalio.amasia.model.preference.PreferenceGroup;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;

import kotlin.Unit;

public class OtherPreferenceActivity extends AMActivity {
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.header)
	LovetingWhiteHeader header;

	@Inject
	ProfileUseCase preferenceLoader;
	@Inject
	ActionPopupUseCase profileRequester;

	/**
	 * Same object as this activity, kept so the inner view holders can reach it through contextOf.
	 */
	private Context context;
	private PreferenceAdapter adapter;
	/**
	 * Null until the profile load succeeds; requestProfileDetail checks this to finish without a
	 * request, and the adapter and header read gender and nickname from it.
	 */
	private UserModel user;
	private String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Fills preferenceLoader and profileRequester, which are used at the end of this method,
		// so it has to run first.
		GlobalApplication.getInstance().getAppComponent().inject(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preference);
		context = this;
		// Null if the intent lacks the extra; it is passed on to the load request unchanged.
		userId = getIntent().getStringExtra("INTENT_USER_ID");
		errorLog(userId);
		// The result is delivered to subscribeUserLoad; until it succeeds, user stays null.
		preferenceLoader
			.executeWith(
				new ProfileUseCase.Request(userId),
				this::subscribeUserLoad
			);
	}

	/**
	 * Splits the load result: the failure goes to onBlockError and the success value, cast to
	 * UserModel, to onUserLoaded. It returns null to satisfy the Unit-typed callback.
	 */
	private Unit subscribeUserLoad(Result result) {
		result.fold(
			e -> onBlockError((Exception) e),
			arg -> onUserLoaded((UserModel) arg)
		);
		return null;
	}

	private Object onUserLoaded(UserModel userModel) {
		// Must be set before bindUser, because the adapter constructor reads the gender through
		// getUserModel().
		user = userModel;
		bindUser(userModel);
		return null;
	}

	private Object onBlockError(Exception e) {
		// A Blocked access error gets its own message, and every other failure is reported as a
		// network error; either dialog's OK button closes the screen.
		if (e instanceof AccessError.Blocked) {
			BasicDialogBuilder
				.createOneBtn(this, getString(R.string.block_already_blocked))
				.setOKBtnClickListener(this::onBlockedDialogOk)
				.show();
		} else {
			BasicDialogBuilder
				.createOneBtn(this, getString(R.string.network_error))
				.setOKBtnClickListener(this::onNetworkErrorOk)
				.show();
		}
		return null;
	}

	private void onBlockedDialogOk(View v) {
		finish();
	}

	private void onNetworkErrorOk(View v) {
		finish();
	}

	/**
	 * Header back arrow, registered in bindUser; it takes the same path as the system back key.
	 */
	private void onBackButtonClick(View view) {
		requestProfileDetail();
	}

	@Override
	public void onBackPressed() {
		requestProfileDetail();
	}

	private void requestProfileDetail() {
		// the user is not loaded yet, so there is nothing to report
		if (user == null) {
			finish();
			return;
		}
		// Reports that this user's profile detail was opened; the response decides in
		// onBlockResult whether a review dialog appears.
		profileRequester
			.executeWith(
					new ActionPopupUseCase.ActionPopupRequest(
							user.getUserId(),
							user.getNickname(),
							ActionPopupUseCase.ActionType.ProfileDetailOpen
					),
					this::subscribeSaveResult
			);
	}

	/**
	 * Any failure of the popup request just closes the screen; a success goes to onBlockResult.
	 */
	private Unit subscribeSaveResult(Result result) {
		result.fold(
			e -> finishOnLoadError((Exception) e),
			arg -> onBlockResult((ActionPopupUseCase.ActionPopupResponse) arg)
		);
		return null;
	}

	private Object onBlockResult(ActionPopupUseCase.ActionPopupResponse response) {
		// When the response asks for the popup, the screen stays open until DismissListener
		// finishes it on cancel or submit; otherwise it closes at once.
		if (response.isShow()) {
			new FemaleReviewDialog(
					OtherPreferenceActivity.this,
					new FemaleReviewDialog.ReviewData(
							user.getUserId(),
							user.getNickname(),
							response.getTitle(),
							response.getButtonTitle(),
							response.getExplain(),
							response.getAction(),
							response.getType(),
							response.getActionNum()
					),
					new DismissListener(OtherPreferenceActivity.this)
			).show();
		} else {
			finish();
		}
		return null;
	}

	private Object finishOnLoadError(Exception e) {
		finish();
		return null;
	}

	private void bindUser(UserModel user) {
		// Three columns: header and group rows take all 3 spans and items take 1, so items sit
		// three to a row under each group. For example, a group followed by five items gives one
		// full-width row, then a row of three and a row of two.
		GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
		layoutManager.setSpanSizeLookup(
				new GridLayoutManager.SpanSizeLookup() {
					@Override
					public int getSpanSize(int position) {
						// The lookup reads the adapter field, which is set further down in this
						// method; span sizes are only requested once that adapter supplies rows.
						int itemViewType = adapterOf(OtherPreferenceActivity.this)
								.getItemViewType(position);
						if (itemViewType == adapterOf(OtherPreferenceActivity.this)
								.TYPE_HEADER) {
							return 3;
						} else if (
								adapterOf(OtherPreferenceActivity.this)
										.getPreference(position).isGroup()
						) {
							return 3;
						} else {
							return 1;
						}
					}
				}
		);
		recyclerView.setLayoutManager(layoutManager);
		String title = String.format(getString(R.string.pref_other_title), user.getNickname());
		header.setTitle(title);
		header.setBackButton(this::onBackButtonClick);
		// The user's own preferences become the selection, while the full list shown comes from
		// the gender inside the constructor.
		this.adapter = new PreferenceAdapter(user.getPreferences());
		recyclerView.setAdapter(this.adapter);
	}

	/**
	 * One header row at position 0 is followed by one row per entry of preferences, so adapter
	 * position p maps to preferences index p - 1.
	 */
	class PreferenceAdapter extends RecyclerView.Adapter {
		private List<IPreference> preferences;
		/**
		 * A new list holding the user's chosen preferences, used only for highlighting through
		 * isSelected.
		 */
		private List<IPreference> selectedPreferences;
		private final int TYPE_HEADER = 0;
		private final int TYPE_GROUP = 1;
		private final int TYPE_ITEM = 2;

		public IPreference getPreference(int position) {
			// Example: position 1 reads index 0, while position 0 would read index -1 and throw,
			// which is why callers test for the header first.
			return preferences.get(position - 1); // 1 is a header
		}

		public boolean isSelected(IPreference preference) {
			// Matches through List.contains, so highlighting depends on IPreference equality
			// between the full list's entries and the user's entries.
			return selectedPreferences.contains(preference);
		}

		public PreferenceAdapter(List<? extends IPreference> userPreferences) {
			preferences = PreferenceGroup.getAll(getGender());
			selectedPreferences = new ArrayList<>();
			selectedPreferences.addAll(userPreferences);
		}

		public void bindItem(BaseViewHolder holder, int position) {
			holder.bind(position);
		}

		@Override
		public int getItemCount() {
			// 1 view is a header view
			return preferences.size() + 1;
		}

		@Override
		public int getItemViewType(int position) {
			if (position == 0) {
				return TYPE_HEADER;
			} else if (getPreference(position).isGroup()) {
				return TYPE_GROUP;
			} else {
				return TYPE_ITEM;
			}
		}

		@Override
		public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			BaseViewHolder holder;
			View v;
			// Each view type gets its own layout and holder; the holder's bind then fills the
			// views for its row.
			if (viewType == TYPE_HEADER) {
				v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pref_header_other, null);
				holder = new HeaderViewHolder(v);
			} else if (viewType == TYPE_GROUP) {
				v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pref_group, null);
				holder = new GroupViewHolder(v);
			} else { // viewType == TYPE_ITEM
				v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pref_item, null);
				holder = new ItemViewHolder(v);
			}
			return holder;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			// The cast holds because onCreateViewHolder creates only BaseViewHolder subclasses.
			BaseViewHolder baseHolder = (BaseViewHolder) holder;
				bindItem(baseHolder, position);
		}
	}

	/**
	 * Lets onBindViewHolder bind any row type through one call with the adapter position.
	 */
	abstract class BaseViewHolder extends RecyclerView.ViewHolder {
		public BaseViewHolder(View itemView) {
			super(itemView);
		}
		public abstract void bind(int position);
	}

	class HeaderViewHolder extends BaseViewHolder {
		public HeaderViewHolder(View itemView) {
			super(itemView);
		}

		@Override
		public void bind(int position) {
			// The header puts the user's nickname into a format string, so it relies on user being
			// loaded.
			TextView title = this.itemView.findViewById(R.id.pref_title_textview);
			title.setText(
					String.format(
							getString(R.string.preference_other_title),
							getUserModel().getNickname()
					)
			);
		}
	}

	class ItemViewHolder extends BaseViewHolder {
		public ItemViewHolder(View itemView) {
			super(itemView);
		}

		@Override
		public void bind(int position) {
			IPreference preference = adapterOf(OtherPreferenceActivity.this).getPreference(position);
			TextView textView = this.itemView.findViewById(R.id.text_view);
			textView.setText(preference.getUIName(contextOf(OtherPreferenceActivity.this)));
			// Selected preferences get white text on the on-state background and others get
			// greyish-brown text on the plain one; both branches set both values because
			// RecyclerView reuses holders between rows.
			if (adapterOf(OtherPreferenceActivity.this).isSelected(preference)) {
				textView.setTextColor(
						ContextCompat.getColor(
								contextOf(OtherPreferenceActivity.this),
								R.color.white
						)
				);
				textView.setBackground(
						ContextCompat.getDrawable(
								contextOf(OtherPreferenceActivity.this),
								R.drawable.pref_bg_on
						)
				);
			} else {
				textView.setTextColor(
						ContextCompat.getColor(
								contextOf(OtherPreferenceActivity.this),
								R.color.greyish_brown
						)
				);
				textView.setBackground(
						ContextCompat.getDrawable(
								contextOf(OtherPreferenceActivity.this),
								R.drawable.pref_bg
						)
				);
			}
		}
	}

	class GroupViewHolder extends BaseViewHolder {
		public GroupViewHolder(View itemView) {
			super(itemView);
		}

		@Override
		public void bind(int position) {
			// Group rows show an icon and a name taken from the preference itself and have no
			// selected state.
			IPreference preference = adapterOf(OtherPreferenceActivity.this).getPreference(position);
			ImageView imageView = this.itemView.findViewById(R.id.image_view);
			TextView textView = this.itemView.findViewById(R.id.text_view);
			imageView.setImageDrawable(preference.getDrawable(contextOf(OtherPreferenceActivity.this)));
			textView.setText(preference.getUIName(contextOf(OtherPreferenceActivity.this)));
		}
	}

	/**
	 * Accessors used by the inner classes and the span lookup to read the activity's adapter and
	 * context fields.
	 */
	static PreferenceAdapter adapterOf(OtherPreferenceActivity viewer) {
		return viewer.adapter;
	}
	static Context contextOf(OtherPreferenceActivity viewer) {
		return viewer.context;
	}
	/**
	 * Delegates to user, so it throws a NullPointerException if called before the load succeeds.
	 */
	private Gender getGender() {
		return getUserModel().getGender();
	}
	private UserModel getUserModel() {
		return user;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Logged on every resume, including returns from other screens, not only on first
		// creation.
		ScreenTracker.INSTANCE.logScreenView(ScreenName.OTHER_PREFERENCE);
	}
}
