/*
 * Shows the user's pin balance and a two-tab list of recent pin history, where tab 0 holds saved
 * pins and tab 1 holds spent pins. Each onResume shows the balance and calls loadBankInfo, which
 * stores the bank and exchange data and then loads the history for the current tab. Tab clicks
 * also reload the matching history. Both loaders refill the one items list that the adapter reads,
 * then call updateList to refresh the view. Tapping exchange either shows a pending exchange,
 * refuses an unapproved bank or opens the application screen. A separate camera path saves a photo
 * to a cache file, uploads it and submits the returned URL as a selfie.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import app.pref.AppPrefs;
import app.log.ScreenTracker;
import app.model.ScreenName;
import app.usecase.CertGuideUrlUseCase;

import session.AppSession;

import com.honey.yeobo.R;
import com.weltalio.GlobalApplication;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kr.co.weltalio.amasia.main.myinfo.setting.managePinSub.ExchangeApplicationActivity;
import kr.co.weltalio.amasia.model.BankExchangeModel;
import kr.co.weltalio.amasia.model.BankModel;
import kr.co.weltalio.amasia.model.PaymentModel;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.network.RequestParams;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AMFileUploader;
import kr.co.weltalio.amasia.util.AMLocale;
import kr.co.weltalio.amasia.util.AMSortedMap;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;

import retrofit2.Response;

public class PinManagementActivity extends AMActivity {

    /**
     * Used as both the permission request code and the activity request code, so
     * onRequestPermissionsResult and onActivityResult both match on it.
     */
    final int TAKE_PHOTO = 1001;

    /**
     * This is the same list instance the adapter holds, so loaders must clear and add in place;
     * reassigning it would leave the adapter showing the old list.
     */
    private ArrayList<PinHistoryItem> items;
    private PinListAdapter adapter;
    /**
     * Null until loadBankInfo succeeds; onExchangeClicked does nothing while it is null.
     */
    private BankExchangeModel bankExchange;
    /**
     * 0 selects saved-pin (payment) history and 1 selects spent-pin (exchange) history; it decides
     * which loader loadBankInfo calls and which info text updateList shows.
     */
    private int tab = 0;
    private AMLocale locale = null;
    /**
     * Path of the file the camera app is asked to write; set before capture starts and read back
     * in onActivityResult.
     */
    private String pendingImagePath = "";

    @BindView(R.id.manage_pin_save_btn) Button saveBtn;
    @BindView(R.id.manage_pin_use_btn) Button useBtn;
    @BindView(R.id.manage_pin_btn_line1) View saveBtnLine;
    @BindView(R.id.manage_pin_btn_line2) View useBtnLine;
    @BindView(R.id.manage_pin_text) TextView pinCount;
    @BindView(R.id.manage_pin_listview) ListView listView;
    @BindView(R.id.manage_pin_list_info) TextView listTextInfo;

    @Inject
    CertGuideUrlUseCase gateway;
    /**
     * Supplies the currency divisor used when formatting a pending exchange amount outside Korea.
     */
    @Inject
    AppPrefs helper;

    /**
     * Reads rows straight from the list passed in, so it reflects in-place changes after
     * notifyDataSetChanged; the item id is just the position.
     */
    class PinListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private ArrayList items;

        public PinListAdapter(Context context, ArrayList items) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.items = items;
        }


        public int getCount() {
            return items.size();
        }


        public Object getItem(int position) {
            return items.get(position);
        }


        public long getItemId(int position) {
            return position;
        }


        /**
         * Reuses a recycled row through the holder stored in its tag, so view lookups happen only
         * when a row is first inflated.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            PinItemViewHolder holder;
            if (convertView == null) {
                holder = new PinItemViewHolder();
                convertView = inflater.inflate(R.layout.item_manage_pin_list, parent, false);
                holder.bindViews(convertView);
                convertView.setTag(holder);
            } else {
                holder = (PinItemViewHolder) convertView.getTag();
            }
            PinItemViewHolder.getDateView(holder).setText(((PinHistoryItem) items.get(position)).date);
            PinItemViewHolder.getTopicView(holder).setText(((PinHistoryItem) items.get(position)).type);
            PinItemViewHolder.getPinView(holder).setText(((PinHistoryItem) items.get(position)).pin);

            return convertView;
        }
    }

    /**
     * Caches one row's three text views; the static accessors give the adapter access to the
     * private fields.
     */
    static class PinItemViewHolder {

        private TextView dateView;
        private TextView topicView;
        private TextView pinView;

        private static TextView getDateView(PinItemViewHolder holder){
            return holder.dateView;
        }

        private static TextView getTopicView(PinItemViewHolder holder){
            return holder.topicView;
        }

        private static TextView getPinView(PinItemViewHolder holder){
            return holder.pinView;
        }

        public PinItemViewHolder() {
        }

        public void bindViews(View view) {
            dateView = (TextView) view.findViewById(R.id.manage_pin_listview_item_date);
            topicView = (TextView) view.findViewById(R.id.manage_pin_listview_item_topic);
            pinView = (TextView) view.findViewById(R.id.manage_pin_listview_item_pin);
        }
    }

    /**
     * One display row; pin is already a formatted string ending in "P".
     */
    class PinHistoryItem {
        String date;
        String type;
        String pin;

        public PinHistoryItem(String date, String type, String pin) {
            this.date = date;
            this.type = type;
            this.pin = pin;
        }
    }

    /**
     * One handler for the four views wired in the binding class. Each tab button swaps the
     * highlight colours of text and underline, sets tab and reloads that tab's history.
     */
    @OnClick
    void OnClickeBtn(View v) {
        switch (v.getId()) {
            case R.id.manage_pin_save_btn:{
                saveBtn.setTextColor(ContextCompat.getColor(this, R.color.maincolor));
                useBtn.setTextColor(ContextCompat.getColor(this, R.color.greyish_brown));
                saveBtnLine.setBackgroundColor(ContextCompat.getColor(this, R.color.maincolor));
                useBtnLine.setBackgroundColor(ContextCompat.getColor(this, R.color.line));
                tab = 0;
                loadPaymentHistory();
                break;
            }
            case R.id.manage_pin_use_btn:{
                saveBtn.setTextColor(ContextCompat.getColor(this, R.color.greyish_brown));
                useBtn.setTextColor(ContextCompat.getColor(this, R.color.maincolor));
                saveBtnLine.setBackgroundColor(ContextCompat.getColor(this, R.color.line));
                useBtnLine.setBackgroundColor(ContextCompat.getColor(this, R.color.maincolor));
                tab = 1;
                loadExchangeHistory();
                break;
            }
            // Has no effect until bank info has loaded, because onExchangeClicked returns while
            // bankExchange is null.
            case R.id.manage_pin_exchange_layout:{
                debugLog("exchange");
                onExchangeClicked();
                break;
            }
            case R.id.manage_pin_top_btn:{
                listView.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Called after a loader refills items. It sets the tab's info text, hides the list when there
     * are no rows, and tells the adapter the data changed.
     */
    private void updateList() {
        if (tab == 0) {
            listTextInfo.setText(getString(R.string.manage_pin_list_info1));
        } else if (tab == 1) {
            listTextInfo.setText(getString(R.string.manage_pin_list_info2));
        }
        if (items.size() == 0) {
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs on every onResume. On success it stores the bank data and hands off to the current
     * tab's loader, returning before hideProgressDialog. On an unsuccessful body or a failure it
     * hides the progress dialog here.
     */
    private void loadBankInfo() {
        ApiClient.INSTANCE.getApi(this).getBankInfo(AppSession.getInstance().user.getUserId()).enqueue(new ApiCallback() {
            public void onResponse(Response response) {
                if (((AMResponse) response.body()).success) {
                    bankExchange = (BankExchangeModel) ((AMResponse) response.body()).data;
                    if (tab == 0) {
                        loadPaymentHistory();
                        return;
                    } else {
                        loadExchangeHistory();
                        return;
                    }
                }
                PinManagementActivity.this.hideProgressDialog();
            }

            @Override
            public void onFailure(Throwable t) {
                PinManagementActivity.this.hideProgressDialog();
            }
        });
    }

    /**
     * Lists each spent payment as its own row without grouping. The pin is negated for display, so
     * a stored -300 appears as "300P". On a failure or an unsuccessful body, the old rows stay.
     */
    private void loadExchangeHistory() {
        ApiClient.INSTANCE.getApi(this).getLastWeekExpensePayments(AppSession.getInstance().user.getUserId()).enqueue(new ApiCallback(this) {
            @Override
            public void onResponse(Response response) {
                if (((AMResponse) response.body()).success) {
                    items.clear();
                    for (PaymentModel pm : (List<PaymentModel>) ((AMResponse) response.body()).data) {
                        items.add(new PinHistoryItem(pm.getCreatedDate(), pm.getTypeString(PinManagementActivity.this), (pm.getPin() * -1) + "P"));
                    }

                    updateList();
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    /**
     * Groups payments by a "date:type" key and sums the pins that share a key. For example, two
     * entries on date D of type T with 100 and 50 give one row "150P".
     */
    private void loadPaymentHistory() {
        ApiClient.INSTANCE.getApi(this).getLastWeekPayments(AppSession.getInstance().user.getUserId()).enqueue(new ApiCallback(this) {
            @Override
            public void onResponse(Response response) {
                if (((AMResponse) response.body()).success) {
                    items.clear();
                    List<PaymentModel> paymentModels = (List<PaymentModel>) ((AMResponse) response.body()).data;
                    // Values put under the same key are read back as a list by getValuesByKey, and
                    // that list is summed below.
                    AMSortedMap<String, Integer> map = new AMSortedMap<String, Integer>();
                    int i = 0;
                    for (PaymentModel pm : paymentModels) {
                        String key = pm.getCreatedDate() + ":" + pm.getTypeString(PinManagementActivity.this);
                        // each exchange gets its own key so it is not summed with others of the same date
                        if (pm.getType().equals("exchange")) {
                            // i counts only exchange entries, so two exchanges on D of type T get
                            // keys D:T:0 and D:T:1 and stay separate rows.
                            key += ":" + i;
                            i++;
                        }
                        map.put(key, pm.getPin());
                    }
                    for (int index = 0; index < map.keySize(); index++) {
                        // Date and type come from the first two colon-separated fields; the
                        // counter suffix on exchange keys is dropped.
                        String date = map.getKey(index).split(":")[0];
                        String type = map.getKey(index).split(":")[1];
                        int pinSum = 0;
                        for (int j = 0; j < map.getValuesByKey(map.getKey(index)).size(); j++) {
                            pinSum += map.getValuesByKey(map.getKey(index)).get(j).intValue();
                        }
                        // Totals of zero or less produce no row.
                        if (pinSum > 0) {
                            // US grouping formats a total of 12345 as "12,345P".
                            items.add(new PinHistoryItem(date, type, NumberFormat.getNumberInstance(Locale.US).format((long) pinSum) + "P"));
                        }
                    }
                    updateList();
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    /**
     * Has three outcomes. A missing or unapproved bank shows a toast. An exchange already in
     * progress shows its details. Otherwise the application screen opens.
     */
    private void onExchangeClicked() {
        if (bankExchange == null) return;
        if (bankExchange.getBank() == null || bankExchange.getBank().getStatus() != BankModel.Status.ACCEPT) {
            Toast.makeText(this, getString(R.string.manage_pin_no_auth), Toast.LENGTH_SHORT).show();
        } else if (bankExchange.hasExchange()) {
            String price = "";
            // Korea shows the raw pin amount; other locales divide it by the stored currency rate
            // first, so 10000 with a rate of 1000 shows as 10.
            if (AppSession.getInstance().user.getLocale().isKorea()) {
                price = NumberFormat.getNumberInstance(Locale.US).format(bankExchange.getExchange().getPin());
            } else {
                price = NumberFormat.getNumberInstance(Locale.US).format(bankExchange.getExchange().getPin() / helper.getCurrency());
            }
            // Argument order must match the placeholders in the waiting string: amount, created
            // time, type, bank name, name, account number.
            BasicDialogBuilder.createOneBtn(this, String.format(getString(R.string.manage_pin_exchange_waiting),
                    price,
                    bankExchange.getExchange().getCreatedAt(),
                    bankExchange.getExchange().getType(this),
                    bankExchange.getBank().getBankName(),
                    bankExchange.getBank().getName(),
                    bankExchange.getBank().getBankNumber()
            )).show();
        } else {
            Intent intent = new Intent(this, ExchangeApplicationActivity.class);
            // The next screen receives the approved bank model under this key.
            intent.putExtra("INTENT_BANK_INFO", bankExchange.getBank());
            startActivity(intent);
        }
    }

    /**
     * Without camera permission it only requests it, and onRequestPermissionsResult calls back
     * here once permission is granted. With permission it asks the camera app to write into a file
     * in the external cache, shared through a FileProvider at the package name plus ".provider".
     */
    private void openCamera() {
        int check = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (check != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CAMERA},
                    TAKE_PHOTO
            );
        } else {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

            // Drops the first five digits of the millisecond time, so 1234567890123 names the file
            // "67890123".
            String imageFileName = String.valueOf(System.currentTimeMillis()).substring(5);
            String storageDirectory = getExternalCacheDir().getPath() + "/";

            File destination = new File(storageDirectory, imageFileName);
            intent.putExtra("output", FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", destination));

            // Stored before starting the capture, because the result intent is not read for the
            // path.
            pendingImagePath = storageDirectory + imageFileName;
            startActivityForResult(intent, TAKE_PHOTO);
        }
    }

    /**
     * Posts the user id and the uploaded image URL; only a successful response shows the
     * confirmation dialog, and a failure shows nothing.
     */
    private void submitSelfie(String imageUrl){
        RequestParams params = new RequestParams();
        params.put("userId", AppSession.getInstance().user.getUserId());
        params.put("imageUrl", imageUrl);
        ApiClient.INSTANCE.getApi(this).addSelfieImage(params.build()).enqueue(new ApiCallback(this) {
            public void onResponse(Response response) {
                if (((AMResponse) response.body()).success) {
                    BasicDialogBuilder.createOneBtn(PinManagementActivity.this, PinManagementActivity.this.getString(R.string.pin_management_dialog_selfie_submit_title), PinManagementActivity.this.getString(R.string.pin_management_dialog_selfie_submit)).show();
                }
            }
            @Override public void onFailure(Throwable t) {}
        });
    }

    /**
     * Uploads the captured file with the "other" label; on success the response data is the image
     * URL, which is passed to submitSelfie.
     */
    private void uploadImage(String path) {
        AMFileUploader amFileUploader = new AMFileUploader();
        amFileUploader.uploadBitmap(path, "other", new ApiCallback() {

            public void onResponse(Response response) {
                if (((AMResponse) response.body()).success) {
                    String url = (String) ((AMResponse) response.body()).data;
                    submitSelfie(url);
                }
            }

            @Override public void onFailure(Throwable t) {
            }
        });
    }

    /**
     * Any result other than OK, such as a cancelled capture, is ignored, and TAKE_PHOTO is the
     * only request code handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            case TAKE_PHOTO:
                uploadImage(pendingImagePath);
                break;
            default:
                break;
        }
    }

    /**
     * Injection must run before helper is read in onExchangeClicked. items is created before the
     * adapter so both share one list, and the initial info text matches tab 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info_manage_pin);
        GlobalApplication.getInstance().getAppComponent().inject(this);
        items = new ArrayList<PinHistoryItem>();
        listTextInfo.setText(getString(R.string.manage_pin_list_info1));
        adapter = new PinListAdapter(this, items);
        listView.setAdapter(adapter);
        locale = AppSession.getInstance().user.getLocale();
    }

    /**
     * Re-checks the permission instead of reading grantResults, and on denial shows the
     * storage-permission message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == TAKE_PHOTO) {
            int check = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (check == PackageManager.PERMISSION_GRANTED)
                openCamera();
            else
                Toast.makeText(this, getString(R.string.permission_denied_external_storage), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Refreshes the balance and reloads bank info on every return to this screen, so data changed
     * elsewhere, such as after an exchange application, is shown again.
     */
    protected void onResume() {
        super.onResume();
        pinCount.setText(AppSession.getInstance().user.getFormattedPin() + "P");
        loadBankInfo();
        ScreenTracker.instance.logScreenView(ScreenName.PIN_MANAGEMENT);
    }
}
