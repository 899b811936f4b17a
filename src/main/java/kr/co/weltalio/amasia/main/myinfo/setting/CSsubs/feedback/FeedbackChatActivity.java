/*
 * Shows a support feedback conversation as a chat list and sends new questions. onCreate runs
 * GetFeedbackMessageUseCase, and on success onFirstMessageReady builds messages. That list is
 * either the one passed in the intent, for an existing conversation, or a new one. In both cases a
 * synthesized first message carrying the returned thread id is put at index 0. Typed text, or the
 * URL returned by an image upload, goes through sendMessage, which posts it with selectedType and
 * appends it locally once the server responds. FeedbackAdapter reads messages directly and picks
 * one of four row layouts per item.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.usecase.GetFeedbackMessageUseCase;
import app.usecase.Result;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.honey.yeobo.R;
import com.weltalio.GlobalApplication;
import com.weltalio.model.ImageDetail;
import com.weltalio.ui.activity.FragmentContextActivity;
import com.weltalio.ui.activity.WebViewActivity;
import com.weltalio.ui.common.LovetingWhiteHeader;

import app.config.ApiUrls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import app.log.ScreenTracker;
import session.AppSession;

import kr.co.weltalio.amasia.common.gallery.GalleryActivity;
import kr.co.weltalio.amasia.model.FeedbackModel;
import kr.co.weltalio.amasia.model.response.AddFeedBackResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.RequestParams;
import kr.co.weltalio.amasia.ui.SelectableButton;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AMAsyncTask;
import kr.co.weltalio.amasia.util.AMDateUtil;
import kr.co.weltalio.amasia.util.AMFileUploader;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;

import app.pref.UserPrefs;

import app.model.EntryType;
import app.model.ScreenName;

import retrofit2.Call;
import retrofit2.Response;

import kotlin.Unit;

public class FeedbackChatActivity extends AMActivity {
    private FeedbackAdapter adapter;
    /**
     * Stays null until the use case succeeds, and sendMessage does nothing while it is null. Once
     * set, index 0 holds the message made by FeedbackModel.createFirstMsg.
     */
    private List<FeedbackModel> messages;
    private Context context;
    /**
     * This is the index into selectableButtons of the chosen category, not a value read from the
     * button. It is passed to FeedbackType.byInt and sent as "type". For example, the type99
     * button sits at array index 10, so choosing it sets 10.
     */
    private int selectedType = 0;
    /**
     * These four values are returned by getItemViewType and turned back into layouts by
     * onCreateViewHolder.
     */
    private final int myTextType = 0;
    private final int myPhotoType = 1;
    private final int yourTextType = 2;
    private final int yourPhotoType = 3;

    /**
     * True when the intent carries no existing message list, meaning the conversation starts
     * empty.
     */
    private boolean newChat;

    @BindDrawable(R.drawable.btn_main_arrow_on)
    Drawable upArrow;
    @BindDrawable(R.drawable.btn_main_arrow)
    Drawable downArrow;

    @BindView(R.id.header)
    LovetingWhiteHeader header;

    @BindView(R.id.category_arrow_holder)
    LinearLayout categoryArrowView;
    @BindView(R.id.category_title_textview)
    TextView categoryTItleTextView;
    @BindView(R.id.category_arrow_btn)
    ImageButton categoryImageBtn;
    @BindView(R.id.category_view)
    LinearLayout categoryView;
    @BindView(R.id.message_edittext)
    EditText msgEditText;
    @BindView(R.id.edit_text_area)
    LinearLayout editTextArea;

    @BindViews({R.id.type0, R.id.type1, R.id.type2, R.id.type3, R.id.type4, R.id.type5, R.id.type6, R.id.type7, R.id.type8, R.id.type9, R.id.type99})
    SelectableButton[] selectableButtons;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @Inject
    GetFeedbackMessageUseCase presenter;
    @Inject
    UserPrefs userProfile;

    /**
     * Toggles the category panel. The arrow drawable is switched by the hide and show helpers.
     */
    @OnClick
    void onClickCategoryArrowBtn() {
        if (categoryView.getVisibility() == View.VISIBLE) {
            hideCategoryView();
        } else {
            showCategoryView();
        }
    }

    /**
     * Limits the gallery to one picked image. The result comes back in onActivityResult under
     * request code 1003.
     */
    @OnClick
    void onClickGalleryBtn() {
        Intent galleryActivity = new Intent(this, GalleryActivity.class);
        int maxSelectCount = 1;
        galleryActivity.putExtra("INTENT_GALLERY_ACTIVITY_MAX_NUM", maxSelectCount);
        startActivityForResult(galleryActivity, 1003);
    }

    @OnClick
    void onClickSendBtn() {
        String message = msgEditText.getText().toString();

        // Needs at least 5 characters. For example, "help" (4) only shows a toast and nothing is
        // sent.
        if (message == null || message.length() < 5) {
            Toast.makeText(this, getString(R.string.feedback_chat_too_short), Toast.LENGTH_SHORT).show();
            return;
        }

        sendMessage(message, "text");
    }

    private void hideCategoryView() {
        categoryView.setVisibility(View.GONE);
        categoryImageBtn.setImageDrawable(upArrow);
    }

    private void showCategoryView() {
        categoryView.setVisibility(View.VISIBLE);
        categoryImageBtn.setImageDrawable(downArrow);
    }

    private void openFaq(View view) {
        Intent intent = new Intent(this, WebViewActivity.class);

        intent.putExtra("HEADER_TITLE_INTENT_KEY", getString(R.string.setting_faq));
        // The FAQ URL depends on the profile gender, passed as "F" or "M".
        String sex = userProfile.isUserGenderIsFemale() ? "F" : "M";
        intent.putExtra("Go_TO_URL_INTENT_KEY", ApiUrls.INSTANCE.faqUrl(sex));

        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before anything else here, so presenter and userProfile are set by the
        // time this method uses them.
        GlobalApplication.getInstance().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_chat);

        header.setTitle(getString(R.string.feedback_title));
        header.setButton(LovetingWhiteHeader.ShowPosition.RIGHT, LovetingWhiteHeader.HeaderButtonType.SEARCH, view -> openFaq(view));

        context = this;
        // The same extra key is read again in onFirstMessageReady as the serialized message list.
        newChat = !getIntent().hasExtra("INTENT_CHANGE_ROOMNAME_CURRENT_ROOMNAME");
        GetFeedbackMessageUseCase.FeedbackRequest param = new GetFeedbackMessageUseCase.FeedbackRequest("");
        // The request string is empty. On failure the error is dropped, so messages stays null, no
        // adapter is attached and sending is ignored.
        presenter.executeWith(
                param,
                result -> this.subscribeToPresenter(result));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenTracker.instance.logScreenView(ScreenName.CS_CHAT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Only the first path is uploaded, which matches the single-image limit set in
                // onClickGalleryBtn.
                ArrayList<String> image_pathList = (ArrayList<String>) data.getSerializableExtra("INTENT_ALBUM_IMG_LIST");

                debugLog(image_pathList.get(0));
                uploadImage(image_pathList.get(0));
            }
        }
    }

    private void updateCategoryTitle() {
        FeedbackModel.FeedbackType type = FeedbackModel.FeedbackType.byInt(selectedType);
        String typeString = type.toString(this);
        // The category's display name is inserted into the feedback_chat_category format string.
        String title = String.format(getString(R.string.feedback_chat_category), typeString);
        categoryTItleTextView.setText(title);
    }

    /**
     * The image goes into the "other" sub directory. On a successful response the data is taken as
     * the image URL and sent as an "image" message. An unsuccessful response or a failure sends
     * nothing.
     */
    private void uploadImage(String path) {
        AMFileUploader uploader = new AMFileUploader(this);
        String subDir = "other";
        uploader.uploadBitmap(path, subDir, new ApiCallback() {

            @Override
            public void onResponse(Response response) {
                AMResponse amResponse = (AMResponse) response.body();
                if (amResponse.success) {
                    String url = (String) amResponse.data;
                    sendMessage(url, "image");
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    /**
     * Joins the user id, "_" and the current time as 14 digits in yyyyMMddHHmmss form, so a user
     * who starts two threads within the same second gets the same id twice.
     */
    private String createThreadId() {
        return AppSession.getInstance().user.getUserId() + "_" + AMDateUtil.getCurrent("yyyyMMddHHmmss");
    }

    private void sendMessage(String text, String messageType) {
        final String message = text;

        if (messages == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(msgEditText.getWindowToken(), 0);

        // Reuses the thread id of the last message, which is the synthesized first message in a
        // new chat. A new id is made only when that is null.
        final String threadId = getLastMessage().getThreadId() == null ? createThreadId() : getLastMessage().getThreadId();

        RequestParams params = new RequestParams();
        params.put("userId", AppSession.getInstance().user.getUserId());
        params.put("threadId", threadId);
        params.put("type", selectedType);
        params.put("message", message);
        params.put("messageType", messageType);
        // Marks the message as a question. The local copy built in onResponse also uses "Q".
        params.put("qna", "Q");
        params.put("isEnd", Boolean.FALSE);

        Call call = ApiClient.INSTANCE.getApi(this).addFeedback(params.build());
        call.enqueue(new ApiCallback(this) {

            @Override
            public void onResponse(Response response) {
                // The message is added only after a response, not when it is sent. For example,
                // with 3 messages the new one goes to index 3 and that index is then inserted and
                // scrolled to.
                FeedbackModel m = new FeedbackModel(threadId, selectedType, message, messageType, "Q");
                messages.add(m);
                adapter.notifyItemInserted(messages.size() - 1);
                recyclerView.smoothScrollToPosition(messages.size() - 1);

                msgEditText.setText("");
                // After the first successful send the category selector is hidden for good, so the
                // thread keeps its type.
                categoryArrowView.setVisibility(View.GONE);
                hideCategoryView();

                Toast.makeText(FeedbackChatActivity.this, getString(R.string.feedback_chat_ok), Toast.LENGTH_SHORT).show();
                AMResponse amResponse = (AMResponse) response.body();
                // When the server reports the question as closed, a dialog is shown that cannot be
                // cancelled and whose OK button finishes the activity.
                if(amResponse.data != null) {
                    AddFeedBackResponse data = (AddFeedBackResponse) amResponse.data;
                    boolean isClosedQuestion = data.isClosedQuestion();
                    if(isClosedQuestion) {
                        Dialog dialog = BasicDialogBuilder.createOneBtn(FeedbackChatActivity.this, getString(R.string.dialog_content_cschat_finish))
                                .setOKBtnClickListener(view -> finishActivity(view));
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                }
            }

            private void finishActivity(View view) {
                finish();
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    /**
     * Holds no data of its own. Every count and item comes from the activity's messages, so that
     * list has to be set before this adapter is attached.
     */
    class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.FeedbackViewHolder> {

        FeedbackModel getItem(int position) {
            return messages.get(position);
        }

        @Override
        public void onBindViewHolder(@NonNull FeedbackViewHolder holder, int position) {
            holder.bind(getItem(position), position);
        }

        @NonNull
        @Override
        public FeedbackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FeedbackViewHolder holder;
            View view;
            // Any view type other than 2, 0 or 3 falls through to the my-photo layout.
            if (viewType == yourTextType) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_your, parent, false);
                holder = new YourViewHolder(view);
            } else if (viewType == myTextType) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_my, parent, false);
                holder = new MyViewHolder(view);
            } else if (viewType == yourPhotoType) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_your_photo, parent, false);
                holder = new YourPhotoViewHolder(view);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_my_photo, parent, false);
                holder = new MyPhotoViewHolder(view);
            }

            // Every row gets the same listener. Only non-text items react to the click.
            view.setOnClickListener(itemClickListener);
            return holder;
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public int getItemViewType(int position) {
            // A question with text gives 0 and a question with a photo gives 1. An answer with
            // text gives 2 and an answer with a photo gives 3.
            FeedbackModel model = getItem(position);
            if (model.isQuestion()) {
                if (model.isText()) {
                    return myTextType;
                } else {
                    return myPhotoType;
                }
            } else {
                if (model.isText()) {
                    return yourTextType;
                } else {
                    return yourPhotoType;
                }
            }
        }

        abstract class FeedbackViewHolder extends RecyclerView.ViewHolder {

            public FeedbackViewHolder(@NonNull View itemView) {
                super(itemView);
                // Binding the views here means each subclass's @BindView fields are filled when
                // its holder is constructed.
                ButterKnife.bind(this, itemView);
            }

            abstract void bind(FeedbackModel model, int position);
        }

        class YourViewHolder extends FeedbackViewHolder {

            @BindView(R.id.message_textview)
            TextView messageTextView;
            @BindView(R.id.start_view)
            LinearLayout startDateView;
            @BindView(R.id.end_view)
            LinearLayout endDateView;
            @BindView(R.id.start_date_textview)
            TextView startDateTextView;
            @BindView(R.id.end_date_textview)
            TextView endDateTextView;

            public YourViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @Override
            void bind(FeedbackModel model, int position) {
                messageTextView.setText(model.getMessage());

                // Only row 0 shows the start header. It shows the item's creation minutes when it
                // has a creation time, otherwise the generic start text.
                if (position == 0) {
                    startDateView.setVisibility(View.VISIBLE);
                    if (model.hasCreatedAt()) {
                        startDateTextView.setText(model.getCreatedMins());
                    } else {
                        startDateTextView.setText(context.getString(R.string.feedback_chat_start));
                    }
                } else {
                    startDateView.setVisibility(View.GONE);
                }

                // The end footer appears only on the last row, and only when that item is ended.
                // For example, with 5 messages only position 4 can show it.
                if (position == (messages.size() - 1)) {
                    if (model.isEnd()) {
                        endDateView.setVisibility(View.VISIBLE);
                        endDateTextView.setText(getString(R.string.feedback_chat_end_title) + " " + model.getCreatedMins());
                    } else {
                        endDateView.setVisibility(View.GONE);
                    }
                } else {
                    endDateView.setVisibility(View.GONE);
                }
            }
        }

        class MyViewHolder extends FeedbackViewHolder {

            @BindView(R.id.message_textview)
            TextView messageTextView;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @Override
            void bind(FeedbackModel model, int position) {
                messageTextView.setText(model.getMessage());
            }
        }

        class YourPhotoViewHolder extends FeedbackViewHolder {

            @BindView(R.id.photo_imageview)
            ImageView imageView;
            @BindView(R.id.end_view)
            LinearLayout endDateView;
            @BindView(R.id.end_date_textview)
            TextView endDateTextView;

            public YourPhotoViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @Override
            void bind(FeedbackModel model, int position) {
                ((RequestBuilder) Glide.with(context).load(model.getMessage()).centerCrop()).into(imageView);

                // As in the text rows, only the last row can show the end footer, but here it
                // shows just the time with no title prefix.
                if (position == (messages.size() - 1)) {
                    if (model.isEnd()) {
                        endDateView.setVisibility(View.VISIBLE);
                        endDateTextView.setText(model.getCreatedMins());
                    } else {
                        endDateView.setVisibility(View.GONE);
                    }
                } else {
                    endDateView.setVisibility(View.GONE);
                }
            }
        }

        class MyPhotoViewHolder extends FeedbackViewHolder {

            @BindView(R.id.photo_imageview)
            ImageView imageView;

            public MyPhotoViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @Override
            void bind(FeedbackModel model, int position) {
                ((RequestBuilder) Glide.with(context).load(model.getMessage()).centerCrop()).into(imageView);
            }
        }
    }

    /**
     * Runs with the thread id returned by the use case. For an existing conversation of 3
     * messages, the first message is inserted at 0 using the creation time of the old first item,
     * giving 4 items. The category is then read from index 1, which is the oldest original
     * message.
     */
    private Object onFirstMessageReady(String threadId) {
        String threadId1 = threadId;

        if (!newChat) {
            messages = (ArrayList<FeedbackModel>) getIntent().getSerializableExtra("INTENT_CHANGE_ROOMNAME_CURRENT_ROOMNAME");

            messages.add(0, FeedbackModel.createFirstMsg(this, threadId1, messages.get(0).getCreatedAt()));
            categoryArrowView.setVisibility(View.GONE);
            selectedType = messages.get(1).getType();
            hideCategoryView();
        } else {
            messages = new ArrayList<>();
            messages.add(0, FeedbackModel.createFirstMsg(this, threadId1, null));
        }

        // An ended conversation hides the input area, so no more questions can be sent.
        if (getLastMessage().isEnd()) {
            editTextArea.setVisibility(View.GONE);
        }

        adapter = new FeedbackAdapter();
        recyclerView.setAdapter(adapter);
        // Starts the list at the newest message. With only the synthesized message this is
        // position 0.
        recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);

        // Listeners are attached only here, so the category buttons do nothing until the use case
        // succeeds.
        for (SelectableButton button : selectableButtons) {
            button.setSelectableListener(selectableListener);
        }

        updateCategoryTitle();

        return null;
    }

    /**
     * Errors from the use case are dropped without any feedback to the user.
     */
    private static Object ignoreError(Exception exception) {
        return null;
    }

    private Unit subscribeToPresenter(Result<? extends Exception, ? extends String> result) {
        // The left branch gets the exception and the right branch gets the thread id string.
        result.fold(
                value -> ignoreError(value),
                value -> onFirstMessageReady(value));
        return null;
    }

    /**
     * Requires a non-empty list. After onFirstMessageReady this holds, because the first message
     * is always added.
     */
    private FeedbackModel getLastMessage() {
        return messages.get(messages.size() - 1);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // The layout position is used directly as the index into messages, since the adapter
            // maps positions one to one.
            int item = recyclerView.getChildLayoutPosition(view);
            FeedbackModel model = messages.get(item);

            if (!model.isText()) {
                // Wraps the photo URL as a one-item list for the image detail screen.
                ImageDetail imageDetail = new ImageDetail("", "", 0, Arrays.asList(model.getMessage()), EntryType.MINE);

                Bundle bundle = new Bundle();
                bundle.putParcelable("imageDetail", imageDetail);

                FragmentContextActivity.Companion.start(FeedbackChatActivity.this, FragmentContextActivity.FragmentType.ImageDetail, bundle);
            }
        }
    };

    private SelectableButton.OnSelectListener selectableListener = new SelectableButton.OnSelectListener() {

        @Override
        public void onSelected(View view, boolean selected) {
            // The buttons act as a single choice. Selecting one clears the others and records its
            // array index. An attempt to deselect the current button is undone by selecting it
            // again.
            if (selected) {
                for (int i = 0; i < selectableButtons.length; i++) {
                    if (selectableButtons[i].getId() != view.getId()) {
                        selectableButtons[i].setSelected(false);
                    } else {
                        selectedType = i;
                        updateCategoryTitle();
                    }
                }
            } else {
                ((SelectableButton) view).setSelected(true);
            }

            // Every tap, selecting or not, schedules hideCategoryView through AMAsyncTask.after
            // with a delay argument of 500 instead of closing the panel at once.
            AMAsyncTask.after(FeedbackChatActivity.this, 500, new Runnable() {

                @Override
                public void run() {
                    hideCategoryView();
                }
            });
        }
    };
}
