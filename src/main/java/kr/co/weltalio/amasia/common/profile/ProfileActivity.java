/*
 * Shows one user's profile screen, for either the signed-in user or someone else. onCreate reads
 * the target id from the intent and compares it with the session user to set isMyProfile, then
 * requestProfile loads the user. On success the model is stored and setupProfile binds a presenter
 * chosen by own-or-other and gender, then fills the views. Picture changes come back through
 * onActivityResult from the gallery (1003) or the camera (1001) and are uploaded, then saved to
 * the session user. Other-profile actions cover blocking (JoinChatRoom then BlockUserUseCase),
 * reporting and voice playback, and purchase callbacks refresh through the presenter.
 */
package kr.co.weltalio.amasia.common.profile;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import account.state.AccessError;
import block.BlockManager;
import callback.IntCallback;
import app.dialog.FemaleReviewDialog;
import app.dialog.PurchasePinFragment;
import app.log.ScreenTracker;
import app.log.Logger;
import app.model.EntryPoint;
import app.model.EntryType;
import app.model.ScreenName;
import app.pref.AppPrefs;
import app.profile.MyProfilePresenter;
import app.profile.MyFemaleProfilePresenter;
import app.profile.OtherProfilePresenter;
import app.profile.ProfilePresenter;
import app.profile.OtherFemaleProfilePresenter;
import session.AppSession;
import app.ui.searchingpass.SearchingPassFragment;
import app.usecase.ActionPopupUseCase;
import app.usecase.BlockUserUseCase;
import app.usecase.CanShowSearchingPassUseCase;
import app.usecase.CheckUserViewable;
import app.usecase.JoinChatRoom;
import app.usecase.ProfileUseCase;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.honey.yeobo.R;
import com.weltalio.EventLogger;
import com.weltalio.GlobalApplication;
import com.weltalio.model.ImageDetail;
import com.weltalio.model.MyData;
import com.weltalio.ui.activity.FragmentContextActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import kr.co.weltalio.amasia.common.gallery.GalleryActivity;
import kr.co.weltalio.amasia.main.memberlist.memberlistsubs.ReportActivity;
import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.model.PublishModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.network.RequestParams;
import kr.co.weltalio.amasia.payment.PurchaseStarDialog;
import kr.co.weltalio.amasia.ui.GradeImageView;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AMFileUploader;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.Grade;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;

import retrofit2.Response;

/**
 * Implements IntCallback so PurchasePinFragment can report back through onResult, and
 * PurchaseStarDialog.Listener for star purchases and pin-purchase requests.
 */
public class ProfileActivity extends AMActivity implements IntCallback, PurchaseStarDialog.Listener {

    /**
     * requestProfile runs this ProfileUseCase to load the shown user.
     */
    @Inject ProfileUseCase userInfoUseCase;
    /**
     * A JoinChatRoom use case; submitBlock runs it first, and a success leads to the block call.
     */
    @Inject JoinChatRoom blockUseCase;
    /**
     * A BlockUserUseCase; submitBlock runs it only after blockUseCase succeeds.
     */
    @Inject BlockUserUseCase reportUseCase;
    /**
     * An ActionPopupUseCase; playVoice asks it for the content of the review dialog.
     */
    @Inject ActionPopupUseCase voiceUseCase;
    /**
     * A CheckUserViewable use case, started after a successful load; its result is ignored.
     */
    @Inject CheckUserViewable profileUseCase;
    /**
     * A CanShowSearchingPassUseCase, run on every onResume to decide whether to show the
     * searching-pass dialog.
     */
    @Inject CanShowSearchingPassUseCase onlineStatusUseCase;

    @Inject AppPrefs pendingRequest;

    /**
     * Taken from the "INTENT_PROFILE_ACTIVITY" extra; it must be present, because onCreate calls
     * equals on it.
     */
    private String profileUserId;
    /**
     * Written by openCamera just before the camera starts, and read when request 1001 returns, so
     * the same path is uploaded.
     */
    private String imageFilePath;
    /**
     * Stays null until requestProfile succeeds, so handlers that can run earlier check it or use
     * getUserModel.
     */
    public UserModel userModel;
    private boolean isMyProfile;

    /**
     * Null until setupProfile runs, so refreshProfileView and onPause must allow for null.
     */
    private ProfilePresenter profileStrategy;

    @BindView(R.id.profile_activity_containerView) public FrameLayout containerView;
    @BindView(R.id.profile_bg_ImageView) public ImageView backgroundImageView;
    @BindView(R.id.profile_image_imageview) public GradeImageView profileImageView;
    @BindView(R.id.profile_img_edit_btn) public ImageButton profileImgEditBtn;

    @BindView(R.id.profile_info_holder) public View bgHolder;
    @BindView(R.id.profile_bg_thumb_imageview) public ImageView bgThumbImageView;
    @BindView(R.id.profile_left_money) public TextView chatPinTextView;
    @BindView(R.id.profile_bg_edit_btn) public ImageButton bgEditBtn;
    @BindView(R.id.profile_remained_money_layout) public LinearLayout pinInfoView;

    @BindView(R.id.profile_content_ll) public View extendView;
    @BindView(R.id.profile_description_edit_btn) public ImageButton descEditBtn;
    @BindView(R.id.profile_description) public TextView descTextView;

    @BindView(R.id.voice_intro_btn) public ImageButton voicePlayBtn;

    @BindView(R.id.payment_ll) public FrameLayout paymentContainerView;

    @BindView(R.id.profile_publish_layout) public LinearLayout publishInfoView;
    @BindView(R.id.profile_publish_rest_btn) public ImageButton publishImageBtn;
    @BindView(R.id.profile_publish_rest_tv) public TextView publishRemainTextView;
    @BindView(R.id.profile_publish_hint) public TextView publishHintTextview;
    @BindView(R.id.profile_grade_image_btn) public ImageButton heartBtn;
    @BindView(R.id.profile_fan_tv) public TextView fanCountTextView;
    @BindView(R.id.profile_pro_report_ly) LinearLayout profileProReportLayout;

    /**
     * setVoicePlaying swaps between these two icons on voicePlayBtn.
     */
    @BindDrawable(R.drawable.pause_ic) public Drawable pauseDrawable;
    @BindDrawable(R.drawable.play_ic) public Drawable playDrawable;

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Fills the shared views from the loaded model; presenter-specific parts are left to
     * profileStrategy.refresh.
     */
    private void updateViews() {
        setProfileImage(getUserModel().getImageUrl());

        ((RequestBuilder) Glide.with(this).load(getUserModel().getMainBgImage()).centerCrop()).into(backgroundImageView);
        // A null background list hides the holder; any non-null list shows it with the main
        // background as its thumbnail.
        if (getUserModel().getBgImages() == null) {
            bgHolder.setVisibility(View.GONE);
        } else {
            bgHolder.setVisibility(View.VISIBLE);
            ((RequestBuilder) Glide.with(this).load(getUserModel().getMainBgImage()).centerCrop()).into(bgThumbImageView);
        }

        descTextView.setText(getUserModel().getStatusMessage());
        // The pin count is shown with a "P" suffix, so 30 reads "30P".
        chatPinTextView.setText(getUserModel().getChatPin() + "P");

        // The pin box keeps its space but is hidden unless the viewed user is someone else whose
        // gender is not MALE.
        if (getUserModel().getGender() == Gender.MALE || isMyProfile) {
            pinInfoView.setVisibility(View.INVISIBLE);
        } else {
            pinInfoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Publishers always get the GRADE_PUBLISHER badge in place of their own grade.
     */
    private void setProfileImage(String url) {
        if (getUserModel().isPublisher()) {
            profileImageView.showProfile(url, Grade.GRADE_PUBLISHER, getUserModel().getGender());
        } else  {
            profileImageView.showProfile(url, getUserModel().getGrade(), getUserModel().getGender());
        }
    }

    /**
     * Uploads in two steps: the file goes up under the "profile" kind, and the returned data URL
     * is then saved as the session user's imageUrl. Only after the second call succeeds are the
     * session and the view changed.
     */
    private void uploadProfileImage(String filePath) {
        new AMFileUploader(this).uploadBitmap(filePath, "profile", new ApiCallback() {
            @Override
            public void onResponse(Response response) {
                if (((AMResponse) response.body()).success) {
                    String imageUrl = (String) ((AMResponse) response.body()).data;
                    RequestParams params = new RequestParams();
                    params.put("imageUrl", imageUrl);

                    // The session user's id is always used here, since only the owner changes this
                    // picture.
                    ApiClient.INSTANCE.getApi().updateUserInfo(AppSession.getInstance().user.getUserId(), params.build()).enqueue(new ApiCallback(ProfileActivity.this) {
                        @Override
                        public void onResponse(Response updateResponse) {
                            if (((AMResponse) updateResponse.body()).success) {
                                AppSession.getInstance().user.setImageUrl(imageUrl);
                                setProfileImage(imageUrl);
                            }
                        }
                        @Override
                        public void onFailure(Throwable t) {

                        }
                    });
                } else {
                    // Sends an unsuccessful upload body to the same handler as a transport
                    // failure, which hides progress and shows the failure dialog.
                    onFailure(new Throwable("upload image failed"));
                }
            }
            @Override
            public void onFailure(Throwable t) {
                hideProgressDialog();
                BasicDialogBuilder.createOneBtn(ProfileActivity.this, getString(R.string.upload_image_fail)).show();
            }
        });
    }

    /**
     * Does only the second step of uploadProfileImage, for an image that already has a URL, and
     * updates the session and view on success.
     */
    public void updateProfileImage(final String url) {
        RequestParams params = new RequestParams();
        params.put("imageUrl", url);

        ApiClient.INSTANCE.getApi(this).updateUserInfo(AppSession.getInstance().user.getUserId(), params.build()).enqueue(new ApiCallback(this) {
            @Override
            public void onResponse(Response response) {
                if (((AMResponse) response.body()).success) {
                    AppSession.getInstance().user.setImageUrl(url);
                    setProfileImage(url);
                }
            }
            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * Checks run in order, and each one ends the call. Master ids get a toast, users already
     * blocked get a dialog, and anyone else gets a confirm dialog whose OK leads to submitBlock.
     */
    private void blockUser(final UserModel otherUser) {
        if (AppSession.getInstance().masterIds.contains(otherUser.getUserId())) {
            Toast.makeText(this, getString(R.string.masterid_block), Toast.LENGTH_SHORT).show();
            return;
        }

        final String otherUserId = otherUser.getUserId();
        if (BlockManager.getInstance().isBlocked(otherUserId)) {
            BasicDialogBuilder.createOneBtn(ProfileActivity.this, getString(R.string.block_already_blocked))
                    .show();
            return;
        }

        String blockMessage = String.format(getString(R.string.block_check), otherUser.getNickname());
        BasicDialogBuilder.createTwoBtn(this, blockMessage)
                .setOKBtnClickListener(view -> submitBlock(otherUser, view))
                .show();
    }

    /**
     * Chains two use cases under one progress dialog. The JoinChatRoom request (empty first
     * argument, other id, chat pin) must succeed before BlockUserUseCase runs. A failure at either
     * step only hides progress.
     */
    private void submitBlock(UserModel otherUser, View view) {
        showProgressDialog();

        JoinChatRoom.Request request = new JoinChatRoom.Request("", otherUser.getUserId(), otherUser.getChatPin());

        blockUseCase.executeWith(request, (result) -> {
            // Each fold branch returns null because the callbacks must yield a value; nothing
            // reads it.
            result.fold(
                    (error) -> {
                        hideProgressDialog();
                        return null;
                    },
                    (submitSuccess) -> {
                        reportUseCase.executeWith(
                                new BlockUserUseCase.Request(otherUser.getUserId(), BlockUserUseCase.BlockEntryPoint.프로필),
                                (blockResult) -> {
                                    blockResult.fold(
                            (exception) -> {
                                hideProgressDialog();
                                return null;
                            },
                                (blockModel) -> {
                                    Toast.makeText(ProfileActivity.this, String.format(getString(R.string.block_blocked), otherUser.getNickname()), Toast.LENGTH_SHORT).show();
                                    hideProgressDialog();
                                    // RESULT_OK tells a caller that started this screen for a
                                    // result that the user is now blocked, before the screen
                                    // closes.
                                    setResult(RESULT_OK);
                                    finish();
                                    return null;
                                }
                            );
                                    return null;
                        });
                        return null;
                    }
            );
            return null;
        });
    }

    /**
     * Picks the presenter from two facts. Own profile gives MyProfilePresenter for MALE and
     * MyFemaleProfilePresenter otherwise; another user's profile gives OtherProfilePresenter or
     * OtherFemaleProfilePresenter. It binds the presenter before updateViews and refresh.
     */
    private void setupProfile() {
        Gender gender = getUserModel().getGender();
        if (getUserModel().isWithdraw()) {
            Toast.makeText(this, getString(R.string.profile_withrawed), Toast.LENGTH_SHORT).show();
            // finish() does not return, so a withdrawn profile still goes on to updateViews,
            // refresh and the visit log below.
            finish();
        } else if (isMyProfile) {
            if (gender == Gender.MALE) {
                profileStrategy = new MyProfilePresenter(this);
            } else {
                profileStrategy = new MyFemaleProfilePresenter(this);
            }
            profileStrategy.bind();
        } else {
            if (gender == Gender.MALE) {
                profileStrategy = new OtherProfilePresenter(this);
            } else {
                profileStrategy = new OtherFemaleProfilePresenter(this);
            }
            profileStrategy.bind();
        }

        updateViews();
        refreshProfileView();

        logProfileView(gender);
    }

    /**
     * Does nothing before a presenter exists, for example when a purchase callback arrives before
     * the profile has loaded.
     */
    public void refreshProfileView() {
        if (profileStrategy != null) {
            profileStrategy.refresh();
        }
    }

    /**
     * Called only for publishers; it shows the publish layout and puts the fan count into the
     * fancount format.
     */
    private void loadPublisherInfo() {
        ApiClient.INSTANCE.getApi().getPublisherInfo(profileUserId).enqueue(new ApiCallback() {
            @Override
            public void onResponse(Response response) {
                PublishModel publishModel = (PublishModel) ((AMResponse) response.body()).data;

                publishInfoView.setVisibility(View.VISIBLE);

                String fanCount = String.format(getString(R.string.fancount), publishModel.getFanCount());
                fanCountTextView.setText(fanCount);
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * Request 1008 returns before super, so the base class never sees it. Gallery results need a
     * data intent; the camera result does not, since the photo is written to imageFilePath.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 1008) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1003:
                    // Only the first picked image is uploaded; onClickGalleryBtn opens the gallery
                    // with a limit of 1.
                    ArrayList<String> imageList = (ArrayList<String>) data.getSerializableExtra("INTENT_ALBUM_IMG_LIST");
                    debugLog(imageList.get(0));
                    for (String uri : imageList) {
                        debugLog(uri);
                    }
                    uploadProfileImage(imageList.get(0));
            }
        }

        if(resultCode == RESULT_OK && requestCode == 1001) {
            uploadProfileImage(imageFilePath);
        }
    }

    @OnClick
    void onClickBackBtn() {
        finish();
    }

    /**
     * Own profile: with no backgrounds it opens the background editor, otherwise the image detail
     * screen as MINE. Another user's profile opens the viewer as PROFILE_BACKGROUND and logs the
     * view, but only when backgrounds exist; if not, the tap does nothing.
     */
    @OnClick
    void onClickBackgroundImg() {

        UserModel profileUser = getUserModel();
        // Guards a tap that arrives before the profile has loaded, or after loading failed.
        if(profileUser == null) {
            Logger.INSTANCE.error(new Throwable("Profile User Model is Null :: " + profileUserId));
            Toast.makeText(this, R.string.common_error_message01, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (isMyProfile) {
            if(profileUser.getBgImages() == null) {
                Intent intent = new Intent(this, ProfileBackgroundImageChangeActivity.class);
                startActivity(intent);
            } else {
                ImageDetail imageDetail = new ImageDetail(profileUser.getUserId(), profileUser.getNickname(), profileUser.getChatPin(), Arrays.asList(getUserModel().getBgImages()), EntryType.MINE);
                Bundle bundle = new Bundle();
                bundle.putParcelable("imageDetail", imageDetail);
                FragmentContextActivity.Companion.start(this, FragmentContextActivity.FragmentType.ImageDetail, bundle);
            }
        } else {
            if (profileUser.getBgImages() != null) {
                EventLogger.INSTANCE.trackViewBackgroundProfile();
                ImageDetail imageDetail = new ImageDetail(profileUser.getUserId(), profileUser.getNickname(), profileUser.getChatPin(), Arrays.asList(getUserModel().getBgImages()), EntryType.PROFILE_BACKGROUND);
                Bundle bundle = new Bundle();
                bundle.putParcelable("imageDetail", imageDetail);
                FragmentContextActivity.Companion.start(this, FragmentContextActivity.FragmentType.ImageDetail, bundle);
            }
        }
    }

    /**
     * Returns through onActivityResult with request 1003.
     */
    public void onClickGalleryBtn() {
        Intent intent = new Intent(this, GalleryActivity.class);
        intent.putExtra("INTENT_GALLERY_ACTIVITY_MAX_NUM", 1);
        startActivityForResult(intent, 1003);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, ahead of the content view being set.
        hideActionBar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Injection comes before the session check, so the use case fields are filled before
        // requestProfile uses them.
        GlobalApplication.getInstance().getAppComponent().inject(this);
        // With no signed-in user there is no id to compare against, so the screen closes.
        if (AppSession.getInstance().user == null) {
            finish();
            return;
        }

        Intent intent = getIntent();
        profileUserId = intent.getStringExtra("INTENT_PROFILE_ACTIVITY");
        isMyProfile = profileUserId.equals(AppSession.getInstance().user.getUserId());

        if(isMyProfile) {
            // INVISIBLE hides the block and report controls but keeps their space in the layout.
            profileProReportLayout.setVisibility(View.INVISIBLE);
        } else {
            profileProReportLayout.setVisibility(View.VISIBLE);
        }

        requestProfile(profileUserId);
    }

    /**
     * Only the two other-user presenters play voice, so only they are stopped when the screen
     * leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (profileStrategy instanceof OtherFemaleProfilePresenter) {
            ((OtherFemaleProfilePresenter) profileStrategy).stopVoicePlayback();
        } else if (profileStrategy instanceof OtherProfilePresenter) {
            ((OtherProfilePresenter) profileStrategy).stopVoice();
        }
    }

    /**
     * Request 1001 comes from openCamera. The permission is checked again, not read from
     * grantResults, and if granted openCamera now launches the camera.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(this, this.getString(R.string.permission_denied_external_storage), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs on every resume, including the first. It checks the session again, logs the screen and
     * asks whether to show the searching-pass dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppSession.getInstance().user == null) {
            finish();
            return;
        }
        // Picks the screen name from the viewer's gender, not the profile's: a MALE viewer logs
        // PROFILE_FEMALE, and any other viewer logs PROFILE_MALE.
        if (AppSession.getInstance().user.getGender() == Gender.MALE)
            ScreenTracker.INSTANCE.logScreenView(ScreenName.PROFILE_FEMALE);
        else
            ScreenTracker.INSTANCE.logScreenView(ScreenName.PROFILE_MALE);

        CanShowSearchingPassUseCase.CanShowSearchingPassRequest request = new CanShowSearchingPassUseCase.CanShowSearchingPassRequest(false);

        // Errors are ignored; the dialog appears only when the result's flag is true.
        onlineStatusUseCase.executeWith(request, (data) -> {
            data.fold(
                    (error) -> {
                        return null;
                    },
                    (myData) -> {
                        if (myData.getCanShowSearchingPassDialog()) {
                            SearchingPassFragment dialogFragment = new SearchingPassFragment(new SearchingPassFragment.SearchingPassConfig(SearchingPassFragment.EntryPoint.Profile));
                            dialogFragment.show(getSupportFragmentManager(), null);
                        }
                        return null;
                    }
            );
            return null;
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @OnClick
    void prifileReportClick(View view)
    {
        // Before the profile has loaded (or when it failed) there is no one to block or report.
        if(!isMyProfile && getUserModel() != null) {
            // The block button goes to blockUser's checks, and the report button opens
            // ReportActivity with the "profile" source and the viewed user.
            switch (view.getId()) {
                case R.id.profile_block_btn:
                    blockUser(getUserModel());
                    break;
                case R.id.profile_report_btn:
                    ReportActivity.start(this, "profile", getUserModel().getUserId(), getUserModel().getNickname());
                    break;
            }
        }
    }

    /**
     * Without camera permission it only asks for it with 1001; onRequestPermissionsResult calls
     * back in once it is granted.
     */
    public void openCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1001);
        } else {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // Names the file after the millisecond clock with its first five digits cut off, so
            // 1700000123456 gives "00123456", placed in the external cache dir.
            String timeStamp = String.valueOf(System.currentTimeMillis()).substring(5);
            String filePath = getExternalCacheDir().getPath() + "/";
            File file = new File(filePath, timeStamp);
            imageFilePath = filePath + timeStamp;

            // The camera writes to a FileProvider URI under the package name plus ".provider",
            // which points at the same file as imageFilePath.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file));
            startActivityForResult(cameraIntent, 1001);
        }
    }

    /**
     * Reads the userModel field directly, so it relies on the profile having loaded. The response
     * fills a FemaleReviewDialog, and errors show nothing.
     */
    public void playVoice() {
        ActionPopupUseCase.ActionPopupRequest request = new ActionPopupUseCase.ActionPopupRequest(userModel.getUserId(), userModel.getNickname(), ActionPopupUseCase.ActionType.PlayVoice);
        voiceUseCase.executeWith(request, (result) -> {
            result.fold(
                    (error) -> null,
                    (response) -> {
                        FemaleReviewDialog dialog = new FemaleReviewDialog(ProfileActivity.this, new FemaleReviewDialog.ReviewData(userModel.getUserId(), userModel.getNickname(), response.getTitle(), response.getButtonTitle(), response.getExplain(), response.getAction(), response.getType(), response.getActionNum()), new ProfileDialogListener(ProfileActivity.this));
                        dialog.show();
                        return null;
                    }
            );
            return null;
        });
    }

    @Override
    public void onStarsPurchased(int totalStars) {
        refreshProfileView();
    }

    /**
     * Registers this activity as callback, so the fragment's result arrives in onResult.
     */
    @Override
    public void onPurchasePinRequested() {
        PurchasePinFragment fragment = new PurchasePinFragment(EntryPoint.PROFILE);
        fragment.setCallback(this);
        fragment.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onResult(int pin) {
        refreshProfileView();
    }

    public UserModel getUserModel() {
        return userModel;
    }

    /**
     * Picks the event by the viewer's gender: FEMALE viewers go to trackVisitProfileF and any
     * other viewer to trackVisitProfileM. Each gets the viewed user's id, gender, age and country.
     */
    private void logProfileView(Gender gender) {
        if (AppSession.getInstance().user.getGender() == Gender.FEMALE)
            EventLogger.INSTANCE.trackVisitProfileF(profileUserId, gender, getUserModel().getAge(), getUserModel().getCountry());
        else
            EventLogger.INSTANCE.trackVisitProfileM(profileUserId, gender, getUserModel().getAge(), getUserModel().getCountry());
    }

    /**
     * A Blocked access error shows the already-blocked dialog, and any other failure shows the
     * network error dialog; OK closes the screen in both cases. On success the model is stored
     * before setupProfile, which reads it through getUserModel.
     */
    private void requestProfile(String userId)  {

        ProfileUseCase.Request request = new ProfileUseCase.Request(userId);

        userInfoUseCase.executeWith(request, (result) -> {
            result.fold(
                    (exception) -> {
                if (exception instanceof AccessError.Blocked) {
                    BasicDialogBuilder.createOneBtn(ProfileActivity.this, getString(R.string.block_already_blocked))
                        .setOKBtnClickListener(this::finishActivity)
                        .show();
                } else {            // 네트워크 에러
                    BasicDialogBuilder.createOneBtn(this, getString(R.string.network_error))
                            .setOKBtnClickListener(this::finishOnNetworkError)
                            .show();
                }
                return null;
            },
                    (user) -> {

                // Starts the viewable check and ignores its result.
                profileUseCase.executeWith(new CheckUserViewable.Request(userId), (res) -> {
                    return null;
                });

                userModel = user;

                setupProfile();

                // setupProfile has already shown this toast and called finish for withdrawn users,
                // so a withdrawn profile gets both again here.
                if (getUserModel().isWithdraw()) {
                    Toast.makeText(this, getString(R.string.profile_withrawed), Toast.LENGTH_SHORT).show();
                    finish();
                }

                // Publisher data comes from a separate call, after the main views have been set
                // up.
                if (getUserModel().isPublisher()) {
                    loadPublisherInfo();
                }

                return null;
            }
            );
            return null;
        });

    }

    /**
     * Takes a View so it fits the dialog's OK listener signature.
     */
    private void finishActivity(View v) {
        finish();
    }

    private void finishOnNetworkError(View v) {
        finish();
    }

    /**
     * Shows the pause icon while playing and the play icon otherwise.
     */
    public void setVoicePlaying(boolean playing) {
        if (playing)
            voicePlayBtn.setImageDrawable(pauseDrawable);
        else
            voicePlayBtn.setImageDrawable(playDrawable);
    }
}
