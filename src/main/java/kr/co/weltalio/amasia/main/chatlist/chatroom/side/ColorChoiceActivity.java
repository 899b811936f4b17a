/*
 * Lets the user pick one of nine background colours and returns the choice as a hex string.
 * onCreate wires each colour view to onClick and preselects the colour named in the intent, or the
 * first one. onClick moves the selection by making the chosen view visible and the previous one
 * invisible. The header's OK button calls finishWithColor, which returns the chosen string under a
 * room key or a list key, depending on the type extra.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.side;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

import app.log.ScreenTracker;

import kr.co.weltalio.amasia.ui.SelectedView;
import kr.co.weltalio.amasia.util.AMActivity;

import app.model.ChatType;
import app.model.ScreenName;

/**
 * 채팅창배경색, 채팅방 배경색을 변경 한다.
 *
 */

public class ColorChoiceActivity extends AMActivity implements View.OnClickListener {

    /**
     * colorViews[i], colors[i] and resIds[i] in onCreate refer to the same swatch by position.
     */
    private SelectedView[] colorViews;
    /**
     * -1 means nothing is chosen, and finishing in that state does nothing.
     */
    private int selectedIndex = -1;
    private final String[] colors = new String[] {"#e9ebee","#f0f6dc","#f0f8e2","#e4f8eb","#daeff7","#d7e6f7","#dfe4f8","#f8e2eb","#f9e7f7"};

    private ChatType roomType = ChatType.ROOM;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_button) {
            finish();
        } else if (view.getId() == R.id.ok) {

            if (selectedIndex != -1) {
                Intent intent = new Intent();
                if (roomType == ChatType.ROOM)
                    intent.putExtra("INTENT_CHAT_ROOM_COLOR", colors[selectedIndex]);
                else
                    intent.putExtra("INTENT_CHAT_ROOM_LIST_COLOR", colors[selectedIndex]);

                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            // Hides the previous choice before showing the new one and recording its index.
            for (int i=0; i < colorViews.length;i++) {
                if (view == colorViews[i]) {
                    if (selectedIndex != -1)
                        colorViews[selectedIndex].setVisibility(View.INVISIBLE);
                    colorViews[i].setVisibility(View.VISIBLE);
                    selectedIndex = i;
                    break;
                }
            }
        }
    }

    private void finishWithColor(View view) {
        if (selectedIndex != -1) {
            Intent intent = new Intent();
            if (roomType == ChatType.ROOM)
                intent.putExtra("INTENT_CHAT_ROOM_COLOR", colors[selectedIndex]);
            else
                intent.putExtra("INTENT_CHAT_ROOM_LIST_COLOR", colors[selectedIndex]);

            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_choice);

        LovetingWhiteHeader header = findViewById(R.id.header);
        header.setTextButton(getString(R.string.ok), this::finishWithColor);
        header.setTitle(getIntent().getStringExtra("INTENT_COLOR_CHOICE_TITLE"));

        // An absent type extra gives null, which is not ROOM, so the list key is used.
        roomType =  (ChatType)getIntent().getSerializableExtra("type");

        int[] resIds = new int[] {R.id.color1,R.id.color2,R.id.color3,
                R.id.color4,R.id.color5,R.id.color6,
                R.id.color7,R.id.color8,R.id.color9};
        colorViews = new SelectedView[colors.length];

        for (int i=0; i < colors.length; i++) {
            colorViews[i] = findViewById(resIds[i]);
            colorViews[i].setOnClickListener(this);
        }

        // Matching is exact and case-sensitive: "#E9EBEE" matches nothing, which leaves
        // selectedIndex at -1, so OK does nothing until a colour is tapped.
        String selected = getIntent().getStringExtra("INTENT_COLOR_CHOICE_SELECTED");
        if (selected != null) {
            for (int i=0; i < colors.length; i++) {
                if (colors[i].equals(selected)) onClick(colorViews[i]);
            }
        } else {
            // Without a preselected colour, the first one is chosen.
            onClick(colorViews[0]);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenTracker.INSTANCE.logScreenView(ScreenName.CHAT_CHANGE_ROOM_COLOR);
    }
}
