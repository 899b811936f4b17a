/*
 * Lets the user pick a province and a city from two linked spinners, or mark the location as
 * overseas, and saves the choice to the server. Picking a province rebuilds the city list for that
 * position, and checking the overseas box disables both spinners. The confirm click, wired by the
 * view binding, sends the pair through updateUserInfo. A successful response updates the session
 * user, returns "province" and "city" extras with RESULT_OK and finishes.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.honey.yeobo.R;

import java.util.Locale;

import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.network.RequestParams;
import kr.co.weltalio.amasia.util.AMActivity;

import app.log.ScreenTracker;

import app.model.ScreenName;

import session.AppSession;

import retrofit2.Response;

import adapter.RegionAdapterFactory;

public class MyInfoChangeLocationActivity extends AMActivity {
    /**
     * Both adapters are reassigned: cityAdapter is replaced on every province selection.
     */
    ArrayAdapter provinceAdapter;
    ArrayAdapter cityAdapter;

    @BindView(R.id.spinner_city)
    Spinner citySpinner;
    @BindView(R.id.spinner_province)
    Spinner provinceSpinner;

    @BindView(R.id.oversea_checkbox)
    CheckBox overseaCheckbox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info_change_location);

        setupSpinners();
        setupOverseaCheckbox();
    }

    private void setupOverseaCheckbox() {
        overseaCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    provinceSpinner.setEnabled(false);
                    citySpinner.setEnabled(false);
                } else {
                    provinceSpinner.setEnabled(true);
                    citySpinner.setEnabled(true);
                }
            }
        });
    }

    private void setupSpinners() {
        provinceAdapter = ArrayAdapter.createFromResource(this, R.array.province_array, R.layout.spinner_item);
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        provinceSpinner.setAdapter(provinceAdapter);

        // Starts with the city list for province index 0, so the city spinner has items before any
        // province is picked.
        cityAdapter = RegionAdapterFactory.Companion.createCityAdapter(this, 0);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySpinner.setAdapter(cityAdapter);

        provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                debugLog(Integer.toString(position));
                // The spinner position is passed as the province index, so the cities follow the
                // order of province_array.
                loadCityAdapter(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                debugLog("Spinner Do Nothing");
            }
        });
    }

    private void loadCityAdapter(int provinceIndex) {
        // Setting a new adapter replaces the city list, so the previous city choice does not carry
        // over.
        cityAdapter = RegionAdapterFactory.Companion.createCityAdapter(this, provinceIndex);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySpinner.setAdapter(cityAdapter);
    }

    /**
     * No id is given here; the binding class attaches this method to
     * myinfo_change_location_ok_btn.
     */
    @OnClick
    void clickedOkBtn() {
        RequestParams params = new RequestParams();
        Locale currentLocale;
        final String sentProvince;
        final String sentCity;

        if (overseaCheckbox.isChecked()) {
            // API 24 and later read the first configured locale, and older versions read the
            // single locale field. The city is that locale's country name, e.g. an en-US locale in
            // an English UI gives "United States".
            currentLocale = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? getResources().getConfiguration().getLocales().get(0) : getResources().getConfiguration().locale;
            sentProvince = getString(R.string.oversea);
            sentCity = currentLocale.getDisplayCountry();
            params.put("province", sentProvince);
            params.put("city", sentCity);
        } else {
            sentProvince = provinceSpinner.getSelectedItem().toString();
            sentCity = citySpinner.getSelectedItem().toString();
            params.put("province", sentProvince);
            params.put("city", sentCity);
        }

        ApiClient.instance.getApi(this).updateUserInfo(
                AppSession.getInstance().user.getUserId(),
                params.build()
        ).enqueue(new ApiCallback(this) {
            @Override
            public void onResponse(Response response) {
                // Only success set to true updates the session and closes the screen; otherwise
                // the activity stays open.
                if (((AMResponse) response.body()).success) {
                    // Uses the values captured for the request so the session matches what was
                    // sent.
                    AppSession.getInstance().user.setProvince(sentProvince);
                    // The captured values are set, so the extras read back below equal what was
                    // sent.
                    AppSession.getInstance().user.setCity(sentCity);
                    Intent intent = getIntent();
                    intent.putExtra("province", AppSession.getInstance().user.getProvince());
                    intent.putExtra("city", AppSession.getInstance().user.getCity());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a screen view on every resume, not only on creation.
        ScreenTracker.INSTANCE.logScreenView(ScreenName.CHANGE_LOCATION);
    }
}
