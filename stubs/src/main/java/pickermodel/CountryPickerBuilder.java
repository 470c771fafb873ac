// Stands in for the country picker's CountryPicker.Builder, under the name and with the field
// names RegistrationActivity uses. Read by com.mukesh.countrypicker.CountryPicker.
package pickermodel;

import android.content.Context;

import pickerlistener.OnCountryPickerListener;

public class CountryPickerBuilder {
    public Context context;
    public OnCountryPickerListener listener;
    /** Dialog style; the stand-in dialog keeps the app theme. */
    public int style;
    /** 1 by name, 2 by ISO code, 3 by dialling code. */
    public int sortBy;
    public boolean searchEnabled;
    /** Display option; the stand-in has one look. */
    public int displayOption;
}
