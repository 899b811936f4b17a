package kr.co.weltalio.amasia.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.Locale;

import adapter.RegionAdapterFactory;
import app.log.ScreenTracker;
import app.model.ScreenName;
import app.ui.binding.SignupInfoBinding;

import com.honey.yeobo.R;

import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AMLocale;

import session.AppSession;

/**
 * Sign-up step 2: gender, age (two digit buttons) and where the user lives (province and city, or
 * overseas). The choices go into the signup session, then step 3 (SignupProfileActivity) opens.
 */
public class SignupInfoActivity extends AMActivity {

    private static final String PROFILE_SCREEN = "kr.co.weltalio.amasia.account.SignupProfileActivity";

    private SignupInfoBinding binding;

    /** "M", "F", or null until a gender button is tapped. */
    private String gender;

    /** Tens digit 1-9 and units digit 0-9; 0 tens means the age is not chosen yet. */
    private int tensDigit = 0;
    private int unitsDigit = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SignupInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.header.setTitle(getString(R.string.signup_info_title));
        binding.header.setBackButton(v -> finish());

        binding.btnMale.setOnClickListener(v -> selectGender("M"));
        binding.btnFemale.setOnClickListener(v -> selectGender("F"));

        // Each tap moves the digit on by one and wraps around.
        binding.btn10thDigit.setOnClickListener(v -> {
            tensDigit = tensDigit % 9 + 1;
            showAge();
        });
        binding.btnSingleDigit.setOnClickListener(v -> {
            unitsDigit = (unitsDigit + 1) % 10;
            showAge();
        });
        showAge();

        ArrayAdapter<CharSequence> provinceAdapter = ArrayAdapter.createFromResource(this, R.array.province_array, android.R.layout.simple_spinner_item);
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerProvince.setAdapter(provinceAdapter);
        // The cities follow the province picked.
        binding.spinnerProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                binding.spinnerCity.setAdapter(RegionAdapterFactory.Companion.createCityAdapter(SignupInfoActivity.this, position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // While overseas is checked, both spinners are disabled and their selections are ignored.
        binding.accessOversee.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.spinnerProvince.setEnabled(!isChecked);
            binding.spinnerCity.setEnabled(!isChecked);
        });

        binding.infoNextBtn.setOnClickListener(v -> submitInfo());
    }

    private void selectGender(String selected) {
        gender = selected;
        binding.btnMale.setSelected("M".equals(selected));
        binding.btnFemale.setSelected("F".equals(selected));
        binding.genderGuideline.setVisibility(View.INVISIBLE);
    }

    private void showAge() {
        binding.btn10thDigit.setText(tensDigit == 0 ? "-" : String.valueOf(tensDigit));
        binding.btnSingleDigit.setText(String.valueOf(unitsDigit));
        binding.ageTextview.setText(tensDigit == 0 ? "" : String.valueOf(tensDigit * 10 + unitsDigit));
        if (tensDigit != 0) {
            binding.ageGuideline.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Gender and age are required; the first missing one shows its guideline and nothing is saved.
     */
    private void submitInfo() {
        if (gender == null) {
            binding.genderGuideline.setVisibility(View.VISIBLE);
            return;
        }
        if (tensDigit == 0) {
            binding.ageGuideline.setVisibility(View.VISIBLE);
            return;
        }

        AppSession.current().signupUser.gender = gender;
        AppSession.current().signupUser.age = String.valueOf(tensDigit * 10 + unitsDigit);

        if (binding.accessOversee.isChecked()) {
            // Overseas users sign up under the device's country when the app knows it.
            String deviceCountry = Locale.getDefault().getCountry();
            AMLocale locale = AMLocale.localeByCode(deviceCountry);
            AppSession.current().signupUser.country = (locale != null && !locale.isKorea()) ? locale.getCountryCode() : "US";
            AppSession.current().signupUser.province = getString(R.string.oversea);
            AppSession.current().signupUser.city = Locale.getDefault().getDisplayCountry();
        } else {
            Object province = binding.spinnerProvince.getSelectedItem();
            Object city = binding.spinnerCity.getSelectedItem();
            AppSession.current().signupUser.country = AMLocale.KOREA().getCountryCode();
            AppSession.current().signupUser.province = province == null ? null : province.toString();
            AppSession.current().signupUser.city = city == null ? AppSession.current().signupUser.province : city.toString();
        }

        startActivity(new Intent().setClassName(this, PROFILE_SCREEN));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenTracker.INSTANCE.logScreenView(ScreenName.SIGNUP_AGE);
    }
}
