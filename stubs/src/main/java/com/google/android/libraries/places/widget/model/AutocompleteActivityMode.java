// Stand-in for the legacy Places API (com.google.android.libraries.places.widget.model).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN,
    OVERLAY
}
