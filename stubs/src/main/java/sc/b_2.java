// Stand-in for the minified PendingDynamicLinkData: the link data found for an opening intent.
package sc;

public class b_2 {

    public final tc.a_2 a;

    public b_2(tc.a_2 data) {
        this.a = data;
    }
}
