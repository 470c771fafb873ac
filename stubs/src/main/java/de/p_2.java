// Stand-in for the minified GsonBuilder (de.p_2): a() builds the serializer.
package de;

import com.google.gson.GsonBuilder;

public class p_2 {

    private final GsonBuilder builder = new GsonBuilder();

    public o_2 a() {
        return new o_2(builder.create());
    }
}
