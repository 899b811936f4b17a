/*
 * Lists the user's feedback conversations, one row per thread. onCreate injects dependencies,
 * wires the header's search button to a FAQ web page, and creates the shared sortedMessages map
 * and the adapter that reads it. Every onResume fetches the user's feedback messages. The response
 * is regrouped by thread id, each thread is sorted by creation time, and the adapter is notified.
 * Each row shows the thread's first message and the status of its last message. Tapping a row
 * sends that thread's message list to FeedbackChatActivity, while the new button opens the same
 * screen with nothing attached.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.honey.yeobo.R;
import com.weltalio.GlobalApplication;
import com.weltalio.ui.activity.WebViewActivity;
import com.weltalio.ui.common.LovetingWhiteHeader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import app.config.ApiUrls;
import app.log.ScreenTracker;
import app.model.ScreenName;
import app.pref.UserPrefs;

import session.AppSession;

import kr.co.weltalio.amasia.model.FeedbackModel;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AMSortedMap;

import retrofit2.Response;

/**
 * The activity is its own item-click listener and registers itself in onCreate.
 */
public class FeedbackActivity extends AMActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.listview)
    ListView listView;

    @BindView(R.id.header)
    LovetingWhiteHeader header;

    @Inject
    UserPrefs userSession;

    private FeedbackAdapter adapter;
    /**
     * Shared state: populateThreads rewrites it, and the adapter takes its row count and rows
     * directly from it, keyed by thread id and addressed by position.
     */
    private AMSortedMap sortedMessages;

    /**
     * Set in onCreate so the adapter can resolve type and status text through FeedbackModel.
     */
    private Context context;

    private void loadFeedbackList() {
        // The list is keyed by the session user's id and is refetched on every resume, so coming
        // back from a chat shows the current state.
        ApiClient.instance.getApi(this).feedbackList(AppSession.getInstance().user.getUserId())
            .enqueue(new ApiCallback(this) {
                    @Override
                    public void onResponse(Response response) {
                        populateThreads((List<FeedbackModel>)((AMResponse)response.body()).data);
                        // The map has just been rebuilt in place, so the list must be told to
                        // re-read its count and rows.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    // Groups the messages by thread and sorts each thread by creation time.
    private void populateThreads(List<FeedbackModel> feedbackModels) {
        // The map is rebuilt from scratch on each response, because the list is reloaded on every
        // resume.
        sortedMessages.clear();
        for (FeedbackModel feedbackModel : feedbackModels) {
            sortedMessages.put(feedbackModel.getThreadId(), feedbackModel);
        }
        for (int i = 0; i < sortedMessages.keySize(); i++) {
            // Each thread's messages are put in ascending createdAt order, so index 0 is the
            // earliest and the last index is the newest.
            Collections.sort(sortedMessages.getValuesByIndex(i), new CreatedAtComparator());
        }
    }

    @OnClick(R.id.new_btn)
    void onClickNewBtn() {
        // No messages are attached, unlike the row-tap path in onItemClick.
        Intent i = new Intent(this, FeedbackChatActivity.class);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so userSession is set before openFaq can read it.
        GlobalApplication.getInstance().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // The search button opens the FAQ as a web page rather than the native FAQ list.
        header.setButton(LovetingWhiteHeader.ShowPosition.RIGHT, LovetingWhiteHeader.HeaderButtonType.SEARCH, v -> openFaq(v));
        context = this;
        // The map must exist before the adapter is attached, because getCount reads it straight
        // away.
        sortedMessages = new AMSortedMap<>();
        adapter = new FeedbackAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The row position indexes the same thread order that the adapter's getItem uses. Casting
        // to ArrayList selects the Serializable putExtra overload.
        ArrayList<FeedbackModel> messages = (ArrayList<FeedbackModel>)sortedMessages.getValuesByIndex(position);
        Intent intent = new Intent(this, FeedbackChatActivity.class);
        intent.putExtra("INTENT_CHANGE_ROOMNAME_CURRENT_ROOMNAME", messages);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadFeedbackList();
        ScreenTracker.instance.logScreenView(ScreenName.CS_LIST);
    }

    private void openFaq(View v) {
        Intent faqIntent = new Intent(this, WebViewActivity.class);
        faqIntent.putExtra("HEADER_TITLE_INTENT_KEY", getString(R.string.setting_faq));
        // Gender is reduced to "F" or "M" for the FAQ URL.
        faqIntent.putExtra("Go_TO_URL_INTENT_KEY", ApiUrls.INSTANCE.faqUrl(userSession.isUserGenderIsFemale() ? "F" : "M"));
        startActivity(faqIntent);
    }

    /**
     * Reads sortedMessages directly rather than holding its own copy, so its rows change whenever
     * populateThreads runs and notifyDataSetChanged is called.
     */
    class FeedbackAdapter extends BaseAdapter {
        private LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        public FeedbackModel getFirstMessage(int position) {
            ArrayList<FeedbackModel> messages = (ArrayList<FeedbackModel>)getItem(position);
            // After sorting, the first element is the earliest message. This assumes every thread
            // holds at least one message.
            return messages.get(0);
        }

        public FeedbackModel getLastMessage(int position) {
            ArrayList<FeedbackModel> messages = (ArrayList<FeedbackModel>)getItem(position);
            return messages.get(messages.size() - 1);
        }

        @Override
        public int getCount() {
            return sortedMessages.keySize();
        }

        @Override
        public Object getItem(int position) {
            return sortedMessages.getValuesByIndex(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0. Item clicks rely on the position, not the id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // A new row view is inflated only when there is none to reuse. Reused rows get their
            // holder back from the tag, so the lookups by id are skipped.
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_feedback_title, parent, false);
                vh.bindViews(convertView);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder)convertView.getTag();
            }

            FeedbackModel firstMessage = getFirstMessage(position);
            FeedbackModel lastMessage = getLastMessage(position);

            vh.typeView.setText(firstMessage.getType(context));
            // Non-text messages show a fixed photo label in place of their content.
            vh.messageView.setText(firstMessage.isText() ? firstMessage.getMessage() : getString(R.string.feedback_photo));
            vh.dateView.setText(firstMessage.getCreatedDay());

            // The status comes from the newest message, so the row reflects the thread's latest
            // state.
            FeedbackModel.Status status = lastMessage.getStatus();

            vh.statusView.setText(status.getText(context));
            vh.statusView.setTextColor(status.getTextColor());
            vh.statusView.setBackgroundResource(status.getBackgroundDrawableId());

            return convertView;
        }
    }

    class ViewHolder {

        private TextView typeView;

        private TextView statusView;

        private TextView messageView;

        private TextView dateView;

        public void bindViews(View container) {
            typeView = container.findViewById(R.id.type_textview);
            statusView = container.findViewById(R.id.status_textview);
            messageView = container.findViewById(R.id.message_textview);
            dateView = container.findViewById(R.id.date_textview);
        }
    }

    /**
     * Orders messages by their createdAt strings lexically, not as parsed times.
     */
    class CreatedAtComparator implements Comparator<FeedbackModel> {

        @Override
        public int compare(FeedbackModel model1, FeedbackModel model2) {

            String createdAt1 = model1.getCreatedAt();
            String createdAt2 = model2.getCreatedAt();

            // Case is ignored first. For example, "abc" vs "ABC" compares as 0, and the
            // case-sensitive fallback then puts "ABC" first, because 'A' (65) is below 'a' (97).
            int compare = String.CASE_INSENSITIVE_ORDER.compare(createdAt1, createdAt2);
            if (compare == 0) {
                compare = createdAt1.compareTo(createdAt2);
            }

            return compare;
        }
    }
}
