/*
 * Shows a searchable country list in a dialog, passes the tapped AMLocale to the caller's
 * listener, then closes. onCreate fills one list from AMLocale.getLocalesForNationalNumber and
 * gives that same list object to CountryAdapter. Each later change from the search box goes
 * through filterLocales, which clears and refills the list in place and notifies the adapter, so
 * the click handler can index it by the clicked position. Search matches text anywhere in a
 * country name, and a Hangul initial consonant in the query stands for any syllable that begins
 * with it.
 */
package kr.co.weltalio.amasia.account;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import app.ui.binding.DialogCountryBinding;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import kr.co.weltalio.amasia.util.AMLocale;

public class CountryPickerDialog extends Dialog {

    private DialogCountryBinding binding;

    private Context context;
    private OnLocaleSelectedListener listener;
    private ArrayList locales;
    private CountryAdapter adapter;

    /**
     * Ordered as the 19 leading consonants of Unicode's precomposed Hangul syllables, so
     * getInitialConsonant can use a computed index directly into this array.
     */
    private static final char[] HANGUL_INITIALS = {
            'ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ', 'ㅁ', 'ㅂ', 'ㅃ', 'ㅅ',
            'ㅆ', 'ㅇ', 'ㅈ', 'ㅉ', 'ㅊ', 'ㅋ', 'ㅌ', 'ㅍ', 'ㅎ'
    };

    public CountryPickerDialog(Context context, OnLocaleSelectedListener listener) {
        super(context);

        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding = DialogCountryBinding.inflate(getLayoutInflater());
        this.setContentView(binding.getRoot());

        this.locales = new ArrayList();
        this.locales.addAll(AMLocale.getLocalesForNationalNumber());
        this.adapter = new CountryAdapter(context, locales);
        binding.countryDialogListView.setOnItemClickListener(itemClickListener);
        binding.countryDialogListView.setAdapter(adapter);

        binding.countryDialogSearchEdit.addTextChangedListener(searchWatcher);

        bindClickListeners();
    }

    public interface OnLocaleSelectedListener {
        void onLocaleSelected(AMLocale l);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView adapterView, View view, int position, long id) {
            // Reads the current, possibly filtered, list, which is the same object the adapter
            // displays, so the clicked position lines up with it.
            listener.onLocaleSelected((AMLocale) locales.get(position));
            dismiss();
        }
    };

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            filterLocales(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void bindClickListeners() {
        binding.countryDialogXBtn.setOnClickListener((View view) -> dismissOnClick(view));
    }

    private void dismissOnClick(View view) {
        dismiss();
    }

    /**
     * The comparator passes its arguments to the collator in swapped order, so names end up in
     * descending order under the default locale's collation.
     */
    void sortLocales() {
        Comparator c = new Comparator() {
            private final Collator collator = Collator.getInstance();
            public int compare(Object object1, Object object2) {
                return compareLocales((AMLocale) object1, (AMLocale) object2);
            }
            public int compareLocales(AMLocale locale1, AMLocale locale2) {
                return collator.compare((locale2).getCountryName(), (locale1).getCountryName());
            }
        };
        Collections.sort(this.locales, c);
    }

    public void filterLocales(String filterText) {
        // An empty query restores the full list in its source order without sorting; only filtered
        // results are sorted.
        if (filterText.isEmpty()) {
            this.locales.clear();
            this.locales.addAll(AMLocale.getLocalesForNationalNumber());
            this.adapter.notifyDataSetChanged();
        } else {
            this.locales.clear();
            for (AMLocale l : AMLocale.getLocalesForNationalNumber()) {
                if (matchesInitials(l.getCountryName(), filterText)) {
                    this.locales.add(l);
                }
            }

            sortLocales();
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Tries each start offset in str where start fits and returns true at the first offset where
     * every character matches. A query character that is an initial consonant matches a syllable
     * with that initial, and any other pair must be equal. For example, "ㅎㄱ" against "한국": 한
     * yields ㅎ and 국 yields ㄱ, so offset 0 matches.
     */
    public boolean matchesInitials(String str, String start) {
        int maxIndex = str.length() - start.length();
        int startLength = start.length();
        // A query longer than the name can never match, and this check also keeps the loops from
        // reading past the end of str.
        if (maxIndex < 0) return false;
        for (int i = 0; i <= maxIndex; i++) {
            int j = 0;
            for (; j < startLength; j++) {
                if (isInitialConsonant(start.charAt(j)) && isHangulSyllable(str.charAt(i + j))) {
                    if (getInitialConsonant(str.charAt(i + j)) != start.charAt(j)) {
                        break;
                    }
                } else {
                    if (str.charAt(i + j) != start.charAt(j)) {
                        break;
                    }
                }
            }

            if (j == startLength) {
                return true;
            }
        }
        return false;
    }

    private boolean isInitialConsonant(char c) {
        for (char initialConsonant : CountryPickerDialog.HANGUL_INITIALS) {
            if (initialConsonant == c) {
                return true;
            }
        }
        return false;
    }

    private boolean isHangulSyllable(char c) {
        // Limiting the check to the precomposed syllable block keeps the index in
        // getInitialConsonant within 0..18.
        return 0xAC00 <= c && c <= 0xD7A3;
    }

    private char getInitialConsonant(char c) {
        int hangulBase = 0xAC00; // Unicode of '가'
        int syllableCount = 21;  // Number of medial vowels
        // Each initial covers 21 × 28 = 588 syllables, so dividing the offset by 28 and then by 21
        // gives the initial's index. For 국 (U+AD6D) the offset is 365, which gives index 0, ㄱ.
        int index = (c - hangulBase) / 28 / syllableCount;
        return CountryPickerDialog.HANGUL_INITIALS[index];
    }
}
