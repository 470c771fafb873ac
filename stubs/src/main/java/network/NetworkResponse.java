// Stand-in: a Crashlytics builder/encoder name (renamed) that app.dispatch uses; nothing runs it.
package network;

import java.io.IOException;
import java.io.OutputStream;

public class NetworkResponse {
    public Object frames;
    public String name;
    public int importance;

    public NetworkResponse(int kind) {
    }

    public Object build() {
        return null;
    }

    public void writeTo(Object value, OutputStream stream) throws IOException {
    }

    // Read by app.tasks4.MultiTaskRunnable as Vungle's network response; nothing runs them.
    public Object raw;

    public boolean isSuccessful() {
        return false;
    }

    public Object body() {
        return null;
    }
}
