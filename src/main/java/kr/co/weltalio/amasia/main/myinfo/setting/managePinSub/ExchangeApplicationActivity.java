/*
 * Screen where the user applies to exchange held pins for a bank payout. onCreate injects
 * currencyRateProvider and requestSender, takes the commission rate from the user's grade, shows
 * bank and fee information, and starts loading explain messages. Typing, or toggling the quick
 * checkbox, recomputes the cost preview through formatPin. The OK button runs submitExchange,
 * which checks the amount against minimumPin and the balance. It then opens a confirmation dialog
 * whose ConfirmClickListener sends the request. For Korean users the typed value is used as pins
 * as is; for other users it is multiplied by the currency rate.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.config.AppInfo;

import com.honey.yeobo.R;
import com.weltalio.GlobalApplication;
import com.weltalio.model.response.FeedbackExchangeMessageResponse;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kr.co.weltalio.amasia.model.BankModel;
import kr.co.weltalio.amasia.model.ExchangeModel;
import kr.co.weltalio.amasia.network.RequestParams;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;

import app.pref.AppPrefs;

import app.model.ScreenName;

import session.AppSession;

import app.log.ScreenTracker;

import app.usecase.BaseUseCase;
import app.usecase.GetExchangeExplainMessages;
import app.usecase.Result;

import kotlin.Unit;

/**
 * 환전 신청 페이지
 */

public class ExchangeApplicationActivity extends AMActivity {

    @BindView(R.id.exchange_pin_edit) EditText exchangePinEdit;//환전 신청 핀
    @BindView(R.id.exchange_all_pin) TextView allPin;//보유 핀
    @BindView(R.id.exchange_pin) TextView exchangePin;//환전 예정핀

    @BindView(R.id.exchange_check_box_quick) CheckBox quickExchangeCheck;

    @BindView(R.id.exchange_application_info) TextView exchangInfo;
    @BindView(R.id.exchange_application_global_info) TextView exchangegGlobalInfo;
    @BindView(R.id.exchange_bank_name) TextView bankNameTextView;
    @BindView(R.id.exchange_accuont_name) TextView accountNameTextView;
    @BindView(R.id.exchange_account_number) TextView accountNumberTextView;
    @BindView(R.id.global_info) View globalView;
    @BindView(R.id.korean_info) View koreanView;
    @BindView(R.id.minimum_pin_hint) TextView minimumPinHintTextView;

    @BindView(R.id.explainArea) LinearLayout explainArea;

    /**
     * Fixed fee added on top of the commission when quick exchange is checked, both in the preview
     * and in submitExchange.
     */
    private double flatFee = 1000;
    /**
     * Set in onCreate from the user's grade and used as a fraction, e.g. 0.15 means 15 percent of
     * the converted pin.
     */
    private double commissionRate;
    /**
     * Evaluated once, when the activity is constructed, from the session locale. For non-Korean
     * users it is compared with the raw typed amount, not the converted pin.
     */
    private int minimumPin = AppSession.get().user.getLocale().isKorea() ? 5000 : 50;
    private int reservedValue = 30;


    @Inject
    AppPrefs currencyRateProvider;

    @Inject
    GetExchangeExplainMessages requestSender;

    private void loadExplainMessages() {
        requestSender.executeWith(new BaseUseCase.None(), this::handleExplainResult);
    }

    /**
     * Builds the preview text from the typed string. Empty input shows 0. Otherwise the value is
     * multiplied by the currency rate for non-Korean users, the commission is added, flatFee is
     * added if quick is checked, and the sum is truncated to int. Example: Korean, input 10000,
     * rate 0.15, quick → 10000 + 1500 + 1000 = 12000. Non-Korean, input 20, currency 1100, rate
     * 0.1, not quick → 22000 + 2200 = 24200.
     */
    private String formatPin(String pin) {
        String result;
        double pinAmount;

        // 입력한 금액이 없을경우
        if (pin.isEmpty()) {
            return String.format(getResources().getString(R.string.multimsg_pin), 0);
        }

        // 숫자값을 받아온다.
        pinAmount = Double.valueOf(pin);

        // 환율계산
        if (!isKoreanLocale()) {
            pinAmount = pinAmount * currencyRateProvider.getCurrency();
        }

        // 수수료 계산
        double commissionFee = pinAmount * commissionRate;

        // 금액 표시.
        if (quickExchangeCheck.isChecked()) {
            pinAmount = pinAmount + commissionFee + flatFee;
        } else {
            pinAmount += commissionFee;
        }

        // 포맷 적용/ 변환
        result = String.format(getResources().getString(R.string.multimsg_pin), (int)pinAmount);

        return result;
    }

    /**
     * Only onTextChanged acts. It rereads the whole field rather than using the changed slice, so
     * the preview always matches the current text.
     */
    private TextWatcher pinTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            exchangePin.setText(formatPin(exchangePinEdit.getText().toString()));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    private boolean isKoreanLocale() {
        return AppSession.get().user.getLocale().isKorea();
    }

    /**
     * Result.fold sends failures to ignoreError, which drops them silently, and sends successful
     * responses to showExplainMessages.
     */
    private Unit handleExplainResult(Result result) {
        result.fold(exception -> {
                    return ignoreError((Exception) exception);
                }
                , response -> {
                    return showExplainMessages((GetExchangeExplainMessages.Response)response);
                });
        return null;
    }

    private static Object ignoreError(Exception exception) {
        return null;
    }


    /**
     * Inflates one row per message without attaching it, which is why the parent is passed with
     * false, then appends the row to explainArea. Messages flagged bold get a bold typeface. Rows
     * are only ever added, never cleared.
     */
    private Object showExplainMessages(GetExchangeExplainMessages.Response response) {
        for (FeedbackExchangeMessageResponse msg : (List<FeedbackExchangeMessageResponse>) response.getList()) {
            View v = getLayoutInflater().inflate(R.layout.include_exchange_explain, explainArea, false);
            TextView tv = v.findViewById(R.id.explainTextView);
            tv.setText(msg.getMessage());
            if (msg.isBold()) tv.setTypeface(null, Typeface.BOLD);
            explainArea.addView(v);
        }
        return null;
    }

    /**
     * Validates the typed amount and asks for confirmation. The steps are: empty check,
     * conversion, commission plus optional flatFee, minimum check, balance check, request params,
     * and finally the two-button dialog.
     */
    private void submitExchange() {
        // An empty field gets the same low-pin dialog as an amount below the minimum.
        if (exchangePinEdit.getText() == null || exchangePinEdit.getText().length() < 1) {
            BasicDialogBuilder.createOneBtn(this, String.format(getString(R.string.exchange_application_low_pin), minimumPin)).show();
            return;
        }

        int exchangePin = Integer.parseInt(exchangePinEdit.getText().toString());

        if (!isKoreanLocale()) {//환전 신청 핀
            // The compound assignment multiplies and narrows back to int, so the converted pin is
            // an integer.
            exchangePin *= currencyRateProvider.getCurrency();//글로벌이면 환전 핀을 환율에 맞게 조정해야함
        }

        //수수료 = 환전 신청 핀 * 수수료율 + 퀵서비스 수수료율
        int pinExchangeCommission = (int)(exchangePin * commissionRate);

        //신청비용 = 수수료 + 퀵서비스 수수료
        boolean quickService = quickExchangeCheck.isChecked();//퀵 서비스 선택 유무
        if (quickService) {
            // flatFee is a double; += on the int narrows the sum, so 1500 becomes 2500.
            pinExchangeCommission += flatFee;
        }

        // Korean users are checked on the pin itself. Other users are checked on the typed amount
        // before conversion, so the minimum of 50 applies to that raw value.
        if (isKoreanLocale()) {
            //최소 환전 금액
            if (exchangePin < minimumPin) { //환전 핀이 최소 환전 핀보다 작음
                BasicDialogBuilder.createOneBtn(this, String.format(getString(R.string.exchange_application_low_pin)
                        , minimumPin)).show();
                return;
            }
        } else {
            //최소 환전 금액
            if (Integer.parseInt(exchangePinEdit.getText().toString()) < minimumPin) { //입력한 금액이 최소 환전 금액보다 작음
                BasicDialogBuilder.createOneBtn(this, String.format(getString(R.string.exchange_application_low_pin)
                        , minimumPin)).show();
                return;
            }
        }

        //최대 환전 금액
        int totalPin = exchangePin + pinExchangeCommission;//수수료 포함 금액

        if (totalPin > AppSession.get().user.getPin()) {//수수료 금액 + 환전신청핀 > 현재 보유핀일 경우
            BasicDialogBuilder.createOneBtn(this, getString(R.string.exchange_application_pin_overflow)).show();
            return;
        }


        // These values become the addExchange request body when ConfirmClickListener is clicked.
        RequestParams params = new RequestParams();
        params.put("pin", exchangePin);
        params.put("charge", pinExchangeCommission);
        params.put("isQuick", quickService);
        params.put("userId", AppSession.get().user.getUserId());
        params.put("app", AppInfo.instance.appCode());

        String exchangeText = NumberFormat.getNumberInstance(Locale.US).format(exchangePin); // 환전량
        String totalText = NumberFormat.getNumberInstance(Locale.US).format(totalPin); // 수수료 포함 금액


        new ExchangeModel(quickService).getType(this);

        // The dialog shows the pin count for Korean users. For others it converts back with
        // integer division, e.g. 22000 / 1100 = 20.
        String dollarStr = exchangeText;
        if(!isKoreanLocale()) { // 글로벌
            int usd = exchangePin/currencyRateProvider.getCurrency();// USD
            dollarStr = NumberFormat.getNumberInstance(Locale.US).format(usd);
        }

        // The listener receives the converted pin and the commission including the quick fee, so
        // ConfirmCallback deducts exactly totalPin on success.
        BasicDialogBuilder.createTwoBtn(this
                , String.format(getString(R.string.exchange_application_confirm_dialog), totalText, dollarStr))
                .setOKBtnClickListener(new ConfirmClickListener(this, params, exchangePin, pinExchangeCommission))
                .show();
    }

    //계좌번호 표시
    private void showBankInfo() {
        // Reads the BankModel passed as a serializable extra under "INTENT_BANK_INFO" by whoever
        // launched this screen.
        BankModel model = (BankModel)getIntent().getSerializableExtra("INTENT_BANK_INFO");
        bankNameTextView.setText(model.getBankName());
        accountNameTextView.setText(model.getName());
        accountNumberTextView.setText(model.getBankNumber());
    }

    /**
     * The clear button empties the field, which fires the text watcher and resets the preview to
     * 0. The OK button runs submitExchange.
     */
    @OnClick void clickedBtn(View v){
        switch (v.getId()) {
            case R.id.exchange_pin_edit_x_Btn:
                exchangePinEdit.setText("");
                break;
            case R.id.exchange_ok_btn:
                debugLog("exchange_ok_btn");
                submitExchange();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_application);

        // Injection has to come before the preview and info text below, which read
        // currencyRateProvider.
        GlobalApplication.getInstance().getAppComponent().inject(this);

        // The watcher is registered before the initial preview so that every later edit refreshes
        // it.
        exchangePinEdit.addTextChangedListener(pinTextWatcher);

        // 초기값은 0으로 설정
        exchangePin.setText(formatPin(exchangePinEdit.getText().toString()));


        quickExchangeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                exchangePin.setText(formatPin(exchangePinEdit.getText().toString()));

            }
        });

        allPin.setText(AppSession.get().user.getFormattedPin());

        //계좌 정보 가져오기
        showBankInfo();


        // The rate is read after the initial preview; later typing or checkbox changes use it.
        commissionRate = AppSession.get().user.getGrade().getCommission();


        // The rate is shown as a truncated percentage, e.g. 0.15 gives "15%" and 0.155 also gives
        // "15%".
        String commissionText = (int)(commissionRate * 100) + "%";
        String gradeName = AppSession.get().user.getGrade().getGradeName(this);

        // 환전 안내 정보 표시
        exchangInfo.setText(String.format(getString(R.string.exchange_application_info), gradeName,  commissionText));


        // 글로벌 환전 안내
        exchangegGlobalInfo.setText(String.format(getString(R.string.exchange_application_global_info),
                currencyRateProvider.getCurrency(), commissionText, gradeName));


        // 한국이면 한국 안내 표시
        if(AppSession.get().user.getLocale().isKorea()) {
            // Both locale branches set the same minimum hint; only the visibility of the global
            // and Korean info views differs.
            minimumPinHintTextView.setText(String.format(getString(R.string.exchange_application_info2), minimumPin));
            globalView.setVisibility(View.GONE);
            koreanView.setVisibility(View.VISIBLE);
        } else { // 글로벌은 글로벌 안내 표시
            minimumPinHintTextView.setText(String.format(getString(R.string.exchange_application_info2), minimumPin));
            globalView.setVisibility(View.VISIBLE);
            koreanView.setVisibility(View.GONE);
        }


        // Limits typed digits to 8 for Korean users and 4 for others, which bounds the values that
        // the parseInt and Double.valueOf calls receive.
        if(isKoreanLocale())
            exchangePinEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
        else
            exchangePinEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });


        // Runs asynchronously; the messages are appended later through handleExplainResult.
        loadExplainMessages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a screen view on every resume, not only on first creation.
        ScreenTracker.instance.logScreenView(ScreenName.EXCHANGE);
    }
}
