// Stands in for the country picker's Country (com.mukesh.countrypicker): one country with its ISO
// code and dialling code.
package com.mukesh.countrypicker;

public class Country {
    private final String name;
    private final String code;
    private final String dialCode;

    Country(String name, String code, String dialCode) {
        this.name = name;
        this.code = code;
        this.dialCode = dialCode;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getDialCode() {
        return dialCode;
    }
}
