// Stands in for mukeshsolanki's country picker (CountryPicker): a dialog listing the countries
// with their dialling codes, searchable by name or code, that hands the chosen one to the
// builder's listener.
package com.mukesh.countrypicker;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import com.mukesh.countrypicker.listeners.OnCountryPickerListener;

public class CountryPicker {

    public static final int SORT_BY_NAME = 1;
    public static final int SORT_BY_ISO = 2;
    public static final int SORT_BY_DIAL_CODE = 3;
    public static final int THEME_OLD = 1;

    /** ISO code and dialling code of every country. */
    private static final String CODES = "AD376 AE971 AF93 AG1 AI1 AL355 AM374 AO244 AR54 AS1 AT43 AU61 AW297 AX358 AZ994 "
            + "BA387 BB1 BD880 BE32 BF226 BG359 BH973 BI257 BJ229 BL590 BM1 BN673 BO591 BQ599 BR55 BS1 BT975 BW267 BY375 "
            + "BZ501 CA1 CC61 CD243 CF236 CG242 CH41 CI225 CK682 CL56 CM237 CN86 CO57 CR506 CU53 CV238 CW599 CX61 CY357 "
            + "CZ420 DE49 DJ253 DK45 DM1 DO1 DZ213 EC593 EE372 EG20 EH212 ER291 ES34 ET251 FI358 FJ679 FK500 FM691 FO298 "
            + "FR33 GA241 GB44 GD1 GE995 GF594 GG44 GH233 GI350 GL299 GM220 GN224 GP590 GQ240 GR30 GT502 GU1 GW245 GY592 "
            + "HK852 HN504 HR385 HT509 HU36 ID62 IE353 IL972 IM44 IN91 IO246 IQ964 IR98 IS354 IT39 JE44 JM1 JO962 JP81 "
            + "KE254 KG996 KH855 KI686 KM269 KN1 KP850 KR82 KW965 KY1 KZ7 LA856 LB961 LC1 LI423 LK94 LR231 LS266 LT370 "
            + "LU352 LV371 LY218 MA212 MC377 MD373 ME382 MF590 MG261 MH692 MK389 ML223 MM95 MN976 MO853 MP1 MQ596 MR222 "
            + "MS1 MT356 MU230 MV960 MW265 MX52 MY60 MZ258 NA264 NC687 NE227 NF672 NG234 NI505 NL31 NO47 NP977 NR674 "
            + "NU683 NZ64 OM968 PA507 PE51 PF689 PG675 PH63 PK92 PL48 PM508 PR1 PS970 PT351 PW680 PY595 QA974 RE262 RO40 "
            + "RS381 RU7 RW250 SA966 SB677 SC248 SD249 SE46 SG65 SH290 SI386 SJ47 SK421 SL232 SM378 SN221 SO252 SR597 "
            + "SS211 ST239 SV503 SX1 SY963 SZ268 TC1 TD235 TG228 TH66 TJ992 TK690 TL670 TM993 TN216 TO676 TR90 TT1 TV688 "
            + "TW886 TZ255 UA380 UG256 US1 UY598 UZ998 VA39 VC1 VE58 VG1 VI1 VN84 VU678 WF681 WS685 XK383 YE967 YT262 "
            + "ZA27 ZM260 ZW263";

    private final Context context;
    private final int sortBy;
    private final boolean canSearch;
    private final OnCountryPickerListener onCountryPickerListener;

    CountryPicker(Builder builder) {
        this.context = builder.context;
        this.sortBy = builder.sortBy;
        this.canSearch = builder.canSearch;
        this.onCountryPickerListener = builder.onCountryPickerListener;
    }

    /** Shows the picker over the activity. */
    public void showDialog(AppCompatActivity activity) {
        final List<String[]> countries = countries();
        final List<String[]> shown = new ArrayList<>(countries);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, labels(shown));
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        if (canSearch) {
            EditText search = new EditText(activity);
            search.setHint("Search");
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String query = s.toString().trim().toLowerCase(Locale.ROOT);
                    shown.clear();
                    for (String[] country : countries) {
                        if (country[0].toLowerCase(Locale.ROOT).contains(query) || country[2].contains(query)) {
                            shown.add(country);
                        }
                    }
                    adapter.clear();
                    adapter.addAll(labels(shown));
                }
            });
            root.addView(search);
        }
        root.addView(list);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("Select Country").setView(root).create();
        list.setOnItemClickListener((parent, view, position, id) -> {
            String[] country = shown.get(position);
            onCountryPickerListener.onSelectCountry(new Country(country[0], country[1], country[2]));
            dialog.dismiss();
        });
        dialog.show();
    }

    /** Name, ISO code and dialling code of each country, in the builder's order. */
    private List<String[]> countries() {
        List<String[]> countries = new ArrayList<>();
        for (String entry : CODES.split(" ")) {
            String code = entry.substring(0, 2);
            countries.add(new String[]{new Locale("", code).getDisplayCountry(), code, "+" + entry.substring(2)});
        }
        // By name, by ISO code (the table's order) or by dialling code.
        if (sortBy == SORT_BY_NAME || sortBy == SORT_BY_DIAL_CODE) {
            final int column = sortBy == SORT_BY_NAME ? 0 : 2;
            Collections.sort(countries, new Comparator<String[]>() {
                @Override
                public int compare(String[] left, String[] right) {
                    return left[column].compareTo(right[column]);
                }
            });
        }
        return countries;
    }

    private static List<String> labels(List<String[]> countries) {
        List<String> labels = new ArrayList<>();
        for (String[] country : countries) {
            labels.add(country[0] + " (" + country[2] + ")");
        }
        return labels;
    }

    /** The picker's settings; the stand-in dialog keeps the app theme and has one look. */
    public static class Builder {
        private Context context;
        private OnCountryPickerListener onCountryPickerListener;
        private int style;
        private int sortBy;
        private boolean canSearch = true;
        private int theme;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder listener(OnCountryPickerListener onCountryPickerListener) {
            this.onCountryPickerListener = onCountryPickerListener;
            return this;
        }

        public Builder style(int style) {
            this.style = style;
            return this;
        }

        /** SORT_BY_NAME, SORT_BY_ISO or SORT_BY_DIAL_CODE. */
        public Builder sortBy(int sortBy) {
            this.sortBy = sortBy;
            return this;
        }

        /** Whether the list can be searched. */
        public Builder canSearch(boolean canSearch) {
            this.canSearch = canSearch;
            return this;
        }

        public Builder theme(int theme) {
            this.theme = theme;
            return this;
        }

        public CountryPicker build() {
            return new CountryPicker(this);
        }
    }
}
