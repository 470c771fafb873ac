// Stand-in for the minified PagerSnapHelper (androidx.recyclerview.widget.u0_2): a(list) attaches it.
package androidx.recyclerview.widget;

public class u0_2 extends PagerSnapHelper {

    public void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
