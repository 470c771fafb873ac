// Stands in for the Facebook SDK's GraphRequest.Callback under its minified name (MainActivity):
// told the response of a Graph request.
package y5;

public interface i0_2 {
    void onCompleted(s0 response);
}
