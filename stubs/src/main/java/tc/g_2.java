// Stand-in for the minified call that shortens a dynamic link. Without a link service the long link
// itself is returned as the short link.
package tc;

import android.os.Bundle;

public class g_2 implements j_2.Call<sc.c_2> {

    private final Bundle parameters;

    public g_2(Bundle parameters) {
        this.parameters = parameters;
    }

    @Override
    public sc.c_2 run() {
        return new p_2(c8.i_2.longLink(parameters, parameters.getBundle("parameters")));
    }
}
