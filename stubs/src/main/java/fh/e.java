// Stand-in for a minified item-selected listener (fh.e): a(text, old index, new index, item).
package fh;

public interface e {

    void a(CharSequence text, int oldIndex, int newIndex, Object item);
}
