// Stands in for the country picker's OnCountryPickerListener, under the name NewSettingsFragment
// implements.
package listener;

import picker.Country;

public interface CountryPickerListener {
    void onSelectCountry(Country country);
}
