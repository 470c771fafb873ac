// Stands in for the country picker's Country (com.mukesh.countrypicker), under the name
// RegistrationActivity uses: one country with its ISO code and dialling code.
package pickermodel;

public class Country {
    public final String name;
    public final String code;
    public final String dialCode;

    public Country(String name, String code, String dialCode) {
        this.name = name;
        this.code = code;
        this.dialCode = dialCode;
    }
}
