// Stand-in for the Facebook SDK's settings object under the tree's renamed name
// (app.sdk.AppContextProvider): the domains Facebook's mobile endpoints are built on.
package app.sdk;

public final class AppContextProvider {
    public static final AppContextProvider INSTANCE = new AppContextProvider();
    public static String mobileEndpoint = "facebook.com";
    public static String mobileDomain = "facebook.com";

    private AppContextProvider() {
    }
}
