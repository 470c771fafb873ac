// Stands in for the country picker's CountryPicker.Builder, under the name and with the field
// names NewSettingsFragment uses. Read by com.mukesh.countrypicker.CountryPicker.
package picker;

import android.content.Context;

import listener.CountryPickerListener;

public class CountryPickerBuilder {
    public Context context;
    public CountryPickerListener listener;
    /** Dialog style; the stand-in dialog keeps the app theme. */
    public int theme;
    /** Sort order: 1 by name, 2 by ISO code, 3 by dialling code. */
    public int pickerMode;
    /** Whether the list can be searched. */
    public boolean phoneCodeSearch;
    /** Display option; the stand-in has one look. */
    public int searchSelectionMode;
}
