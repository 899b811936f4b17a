/*
 * Shows a static FAQ screen by inflating the FAQ layout and adding a back-button action bar titled
 * with the FAQ string.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.os.Bundle;

import com.honey.yeobo.R;

import kr.co.weltalio.amasia.util.AMActivity;

public class FAQActivity extends AMActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        setBackButtonActionBar(R.string.setting_faq);
    }
}
