/*
 * Shows the admin push messages sent to the current user. onCreate inflates the layout and calls
 * loadPushes once. When the request returns, the response data list is wrapped in a new adapter
 * and set on the list view. onResume only logs the screen view. The adapter and row holder follow
 * the usual recycled-row pattern.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import app.log.ScreenTracker;
import app.model.ScreenName;

import session.AppSession;

import com.honey.yeobo.R;

import java.util.List;

import kr.co.weltalio.amasia.model.PushModel;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

public class PushMessageViewActivity extends AMActivity {

    @BindView(R.id.listview) ListView listView;

    /**
     * Hides the progress dialog on both outcomes. On a response, a new adapter is built over the
     * returned list and replaces any earlier one. On a failure, the list keeps whatever adapter it
     * had, or none.
     */
    private void loadPushes() {
        ApiClient client = ApiClient.instance;

        client.getApi(this).getAdminPushes(AppSession.getInstance().user.getUserId()).enqueue(new ApiCallback() {
            @Override
            public void onResponse(Response response) {
                PushMessageViewActivity.this.hideProgressDialog();

                List<PushModel> pushModels = (List<PushModel>) ((AMResponse) response.body()).data;
                PushMessageAdapter adapter = new PushMessageAdapter(PushMessageViewActivity.this, pushModels);
                PushMessageViewActivity.this.listView.setAdapter(adapter);
            }

            @Override
            public void onFailure(Throwable t) {
                PushMessageViewActivity.this.hideProgressDialog();
            }
        });
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_message_view);

        loadPushes();
    }

    protected void onResume() {
        super.onResume();
        ScreenTracker.instance.logScreenView(ScreenName.SETTING_RECEIVED_NOTIFICATION);
    }

    /**
     * Reads rows straight from the list it is given, and the item id is the position.
     */
    class PushMessageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List items;

        public PushMessageAdapter(Context context, List items) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.items = items;
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int i) {
            return items.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        /**
         * Inflates and binds a row only when none is recycled, then fills it with the push message
         * and its creation time.
         */
        public View getView(int index, View view, ViewGroup parent) {
            PushItemViewHolder holder;
            if (view == null) {
                holder = new PushItemViewHolder();
                view = inflater.inflate(R.layout.item_admin_push, parent, false);
                holder.bindViews(view);
                view.setTag(holder);
            } else {
                holder = (PushItemViewHolder) view.getTag();
            }
            PushItemViewHolder.getMessageView(holder).setText(((PushModel) items.get(index)).getMessage());
            PushItemViewHolder.getDateView(holder).setText(((PushModel) items.get(index)).getCreatedAt());

            return view;
        }
    }

    /**
     * Caches a row's message and date views, and the static accessors let the adapter read them.
     */
    static class PushItemViewHolder {

        private TextView messageView;
        private TextView dateView;


        private static TextView getMessageView(PushItemViewHolder holder){
            return holder.messageView;
        }

        private static TextView getDateView(PushItemViewHolder holder){
            return holder.dateView;
        }


        public PushItemViewHolder() {
        }


        /**
         * Looks the two text views up once per inflated row.
         */
        public void bindViews(View view) {
            messageView = (TextView) view.findViewById(R.id.message_textview);
            dateView = (TextView) view.findViewById(R.id.date_textview);
        }
    }
}
