/*
 * Edits a chat room's name and saves it on the server. onCreate reads the channel id, the
 * receiver's name (used as the hint and as the fallback) and the current name from the intent. The
 * header's OK button calls onConfirmClicked, which passes the typed text to updateRoomName, or the
 * receiver's name when the field is empty. On a successful response, the cached room in
 * ChatListManager is renamed and the new name is returned as the result under "name".
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.side;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

import app.log.ScreenTracker;

import kr.co.weltalio.amasia.main.chatlist.ChatListManager;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.util.AMActivity;

import app.model.ScreenName;

import session.AppSession;

import retrofit2.Response;

public class RoomNameActivity extends AMActivity implements View.OnClickListener, TextWatcher {

    @BindView(R.id.edit_text) EditText editText;
    @BindView(R.id.count_textview) TextView countTextView;
    @BindView(R.id.header) LovetingWhiteHeader header;

    /**
     * channelId identifies the room both in the API call and in the ChatListManager lookup.
     */
    private String channelId;
    private String receiverName;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_button) {
            finish();
        } else if (view.getId() == R.id.ok) {

            String str = editText.getText().toString();
            if (str != null && str.length() > 0) {
                updateRoomName(str);
            } else {
                updateRoomName(receiverName);
            }

        } else if (view.getId() == R.id.cancel_btn) {
            editText.setText("");
        }
    }

    /**
     * Makes the same choice as the ok branch of onClick: empty text falls back to receiverName.
     */
    private void onConfirmClicked(View view) {
        String str = editText.getText().toString();
        if (str != null && str.length() > 0) {
            updateRoomName(str);
        } else {
            updateRoomName(receiverName);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_name);


        // header and editText are used right after setContentView, so they must already be bound
        // by then.
        header.setTitle(getString(R.string.make_roomname_title));
        header.setTextButton(getString(R.string.ok), this::onConfirmClicked);

        findViewById(R.id.cancel_btn).setOnClickListener(this);

        // The watcher is added before setText(""), so that call runs onTextChanged and the counter
        // starts at 0/20.
        editText.addTextChangedListener(this);
        editText.setText("");

        channelId = getIntent().getStringExtra("INTENT_CHANGE_ROOMNAME_CHANNEL_ID");
        receiverName = getIntent().getStringExtra("INTENT_CHANGE_ROOMNAME_RECEIVER_NAME");
        String currentRoomName = getIntent().getStringExtra("INTENT_CHANGE_ROOMNAME_CURRENT_ROOMNAME");

        editText.setHint(receiverName);
        // Setting the current name also refreshes the counter, e.g. a 7-character name shows 7/20.
        if (currentRoomName != null)
            editText.setText(currentRoomName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenTracker.INSTANCE.logScreenView(ScreenName.CHATROOM_CHANGE_ROOM_NAME);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The counter shows the full current length, e.g. "hello" gives 5/20; the 20 is only text
        // here.
        String string = String.valueOf(charSequence.toString().length());
        countTextView.setText(string + "/20");
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    private void updateRoomName(final String roomName) {
        // The signed-in user's gender from AppSession is sent as a string along with the channel
        // id and the name.
        ApiClient.INSTANCE.getApi(this).updateRoomName(channelId , roomName , AppSession.getInstance().user.getGender().toString())
                .enqueue(new ApiCallback(this) {
            @Override
            public void onResponse(Response result) {

                Toast.makeText(RoomNameActivity.this, getString(R.string.change_ok), Toast.LENGTH_SHORT).show();
                // Updates the cached room so the local copy matches the name just saved.
                ChatListManager.getInstance().getRoom(channelId).setRoomName(roomName);

                Intent intent = new Intent();
                intent.putExtra("name", roomName);
                setResult(RESULT_OK, intent);
                finish();
            }

            // Nothing happens on failure: the screen stays open with the typed text.
            @Override
            public void onFailure(Throwable t) {
            }
        });

    }
}
