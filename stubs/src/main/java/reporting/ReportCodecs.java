// Stand-in: a datatransport encoder holder name (renamed) that app.dispatch reads; nothing runs it.
package reporting;

import network.NetworkResponse;

public final class ReportCodecs {
    public static NetworkResponse encoder;
}
