// Stand-in for the minified FirebaseDynamicLinksImpl (the app also calls it tc.AppComponent,
// tc.LinkComponents and linkproviderimpl.LinkProviderImpl). Its calls run on the device and
// complete at once.
package tc;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class j_2 extends sc.a_2 {

    // One request to the link service.
    public interface Call<R> {
        R run() throws Exception;
    }

    public static final class Api {
        public <R> Task<R> doWrite(Call<R> call) {
            try {
                return Tasks.forResult(call.run());
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }
    }

    public final Api a = new Api();
    // The app the links belong to; none here.
    public final Object b = null;

    // Checks the parameters of a link before it is sent.
    public static void b(Bundle parameters) {
        if (parameters.getString("domainUriPrefix") == null && parameters.getParcelable("dynamicLink") == null) {
            throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
        }
    }
}
