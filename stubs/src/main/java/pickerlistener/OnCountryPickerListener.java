// Stands in for the country picker's OnCountryPickerListener, under the name RegistrationActivity
// implements.
package pickerlistener;

import pickermodel.Country;

public interface OnCountryPickerListener {
    void onSelectCountry(Country country);
}
