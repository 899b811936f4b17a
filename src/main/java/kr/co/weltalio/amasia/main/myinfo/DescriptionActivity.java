/*
 * Lets the user edit a status message limited to seven visible lines. onCreate injects the three
 * use cases, sets the layout and wires the header text button and ClickHandler to the same submit
 * flow. It then loads the current message into the edit text. Submitting runs the restrict-word
 * check first, and only a false result goes on to checkWord. A successful save returns the trimmed
 * text as the "statusMessage" extra with RESULT_OK and finishes. A save error shows a toast and
 * also finishes.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import app.usecase.BaseUseCase;
import app.usecase.CanShowSearchingPassUseCase;
import app.usecase.RestrictWordCheckUseCase;
import app.usecase.Result;
import app.usecase.WordCheckUseCase;

import com.honey.yeobo.R;
import com.weltalio.GlobalApplication;
import com.weltalio.model.MyData;
import com.weltalio.ui.common.LovetingWhiteHeader;

import app.log.ScreenTracker;

import kr.co.weltalio.amasia.util.AMActivity;

import app.model.ScreenName;

import kotlin.Unit;

public class DescriptionActivity extends AMActivity {
    @BindView(R.id.header)
    LovetingWhiteHeader header;

    @BindView(R.id.description_edit_text)
    EditText descriptionEdit;
    @BindView(R.id.description_text_count)
    TextView textCount;
    @BindView(R.id.description_ok_btn)
    Button okBtn;
    @BindView(R.id.description_x_button)
    Button xBtn;
    /**
     * Set by DescriptionActivityInjector during the inject call in onCreate; null until then.
     */
    CanShowSearchingPassUseCase myDataLoader;
    RestrictWordCheckUseCase statusUpdater;
    WordCheckUseCase wordChecker;

    /**
     * Built at construction, before onCreate; ClickHandler only stores the activity and reads its
     * views later, when a click arrives.
     */
    View.OnClickListener clickListener = new ClickHandler(this);

    private TextWatcher lengthLimitWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //글자수 세팅
            textCount.setText("" + s.length());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Past seven lines, drop the character just typed (or the last one)
            if (descriptionEdit.getLineCount() > 7) {
                String strSrc = s.toString();
                int start = descriptionEdit.getSelectionStart();
                String strNew;
                // A collapsed cursor that is neither at 0 nor at the end removes the character
                // before it: "abcd" with the cursor at 3 becomes "abd". A cursor at 0, a cursor at
                // the end or a selected range drops the last character instead. The setText below
                // calls this watcher again.
                if (start == descriptionEdit.getSelectionEnd() && start < strSrc.length() && start >= 1) {
                    strNew = strSrc.substring(0, start - 1) + strSrc.substring(start);
                } else {
                    strNew = strSrc.substring(0, s.length() - 1);
                }
                descriptionEdit.setText(strNew);
                // setText resets the selection, so the cursor is put back at the end of the new
                // text.
                descriptionEdit.setSelection(descriptionEdit.getText().length());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the use-case fields are filled before any later step uses
        // them.
        GlobalApplication.getInstance().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description);

        header.setTitle(getString(R.string.myinfo_desccription_title));
        header.setTextButton(getString(R.string.ok), this::onSubmitClicked);
        // The action bar confirm goes through ClickHandler, so both header paths reach the same
        // restrict-word check.
        setBackTwoBtnActionBar(R.string.myinfo_desccription_title, R.string.ok, R.drawable.btn_top_confirm, clickListener);
        okBtn.setOnClickListener(clickListener);
        xBtn.setOnClickListener(clickListener);
        descriptionEdit.addTextChangedListener(lengthLimitWatcher);
        descriptionEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Plain text without the multiline flag, together with IME_ACTION_DONE, gives the keyboard
        // a Done key instead of a newline key.
        descriptionEdit.setRawInputType(InputType.TYPE_CLASS_TEXT);
        loadMyData();
    }

    private void loadMyData() {
        myDataLoader.executeWith(new CanShowSearchingPassUseCase.CanShowSearchingPassRequest(false), result -> handleMyDataLoad(result));
    }

    private Unit handleMyDataLoad(Result<? extends Exception, ? extends MyData> result) {
        // A load error leaves the edit text as it was.
        result.fold(e -> ignoreLoadError(e), myData -> showStatusMessage(myData));
        return null;
    }

    private static Object ignoreLoadError(Exception e) {
        return null;
    }

    private Object showStatusMessage(MyData data) {
        // setText fires lengthLimitWatcher, so the counter and the seven-line limit also apply to
        // the loaded message.
        descriptionEdit.setText(data.getStatusMessage());
        return null;
    }

    private void onSubmitClicked(View view) {
        String word = descriptionEdit.getText().toString().trim();
        statusUpdater.executeWith(new RestrictWordCheckUseCase.RestrictWordRequest(word), result -> handleWordCheckResponse(word, result));
    }

    private Unit handleWordCheckResponse(String word, Result<? extends Exception, ? extends Boolean> result) {
        result.fold(e -> ignoreWordCheckError(e), isUsable -> handleWordCheck(word, isUsable));
        return null;
    }

    private static Object ignoreWordCheckError(Exception e) {
        return null;
    }

    /**
     * Same rule as in ClickHandler: true shows the warning and stops, and false passes the word on
     * to be saved.
     */
    private Object handleWordCheck(String word, Boolean isUsable) {
        if (isUsable) {
            Toast.makeText(this, getString(R.string.restrict_word_warning), Toast.LENGTH_LONG).show();
        } else {
            checkWord(word);
        }
        return null;
    }

    private Unit handleSaveResponse(String word, Result<? extends Exception, ? extends BaseUseCase.None> result) {
        result.fold(e -> onSubmitError(e), none -> onSaveSuccess(word, none));
        return null;
    }

    private Object onSaveSuccess(String word, BaseUseCase.None none) {
        // Reuses the launching intent as the result, so the caller gets its own extras back plus
        // "statusMessage".
        Intent intent = getIntent();
        intent.putExtra("statusMessage", word);
        setResult(Activity.RESULT_OK, intent);
        finish();
        return null;
    }

    private Object onSubmitError(Exception e) {
        Toast.makeText(this, R.string.common_error_message01, Toast.LENGTH_SHORT).show();
        finish();
        return null;
    }

    /**
     * Package-private so ClickHandler can call it; the save result is handled by
     * handleSaveResponse.
     */
    void checkWord(String word) {
        wordChecker.executeWith(new WordCheckUseCase.WordCheckRequest(word),
                result -> handleSaveResponse(word, result));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenTracker.INSTANCE.logScreenView(ScreenName.STATUS_MESSAGE);
    }

}
