// Stand-in for the legacy Places API (com.google.android.libraries.places.api.model).
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS,
    CITIES,
    ESTABLISHMENT
}
