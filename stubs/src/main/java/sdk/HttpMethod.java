// Stands in for the Facebook SDK's HttpMethod under the tree's renamed name (sdk.HttpMethod;
// com.bumptech.glide.g_2): the method of a Graph request (com.facebook.GraphRequest).
package sdk;

public enum HttpMethod {
    POST
}
