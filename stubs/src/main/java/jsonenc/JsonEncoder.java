// Stand-in: the Firebase JSON DataEncoder name (renamed) that app.dispatch calls; nothing runs it.
package jsonenc;

import java.io.IOException;
import java.io.Writer;

public class JsonEncoder {
    public void encode(Object value, Writer writer) throws IOException {
    }
}
