// Stand-in for a minified result consumer type (sf.b_2); its implementers take results in accept.
package sf;

public interface b_2 {

    void accept(Object item) throws Exception;
}
