// Stand-in for the legacy Places API's autocomplete screen
// (com.google.android.libraries.places.widget): the user types a place and confirms it; the Place
// is built from that text, and the platform Geocoder finds its address and position when the
// caller asked for them. Nothing found gives RESULT_ERROR; Back gives RESULT_CANCELED.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    private EditText query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bare text field stands in for the real widget's search box and live prediction list.
        query = new EditText(this);
        query.setHint("Search");
        query.setSingleLine(true);
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        query.setOnEditorActionListener((v, actionId, event) -> {
            choose(v.getText().toString().trim());
            return true;
        });
        setContentView(query);
    }

    private void choose(String text) {
        if (text.isEmpty()) {
            return;
        }
        List<String> fields = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        if (fields == null) {
            fields = new ArrayList<>();
        }
        String address = null;
        LatLng latLng = null;
        if (fields.contains(Place.Field.ADDRESS.name()) || fields.contains(Place.Field.LAT_LNG.name())) {
            Address found = geocode(text);
            if (found == null) {
                setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS,
                        new Status(CommonStatusCodes.ERROR, "No place found for " + text)));
                finish();
                return;
            }
            address = found.getMaxAddressLineIndex() >= 0 ? found.getAddressLine(0) : text;
            latLng = new LatLng(found.getLatitude(), found.getLongitude());
        }
        // Name and ID both come from the typed text, e.g. "New  York" gives the ID
        // "local:new-york", where the real widget returns the chosen prediction's Places ID.
        String id = "local:" + text.toLowerCase().replaceAll("\\s+", "-");
        setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, new Place(id, text, address, latLng)));
        finish();
    }

    private Address geocode(String text) {
        try {
            List<Address> results = new Geocoder(this).getFromLocationName(text, 1);
            return results == null || results.isEmpty() ? null : results.get(0);
        } catch (IOException e) {
            return null;
        }
    }
}
