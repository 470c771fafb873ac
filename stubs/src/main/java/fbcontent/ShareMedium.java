// Stands in for the Facebook SDK's ShareMedia (com.facebook.share.model) under the app's renamed
// share-model package: one photo or video of a share.
package fbcontent;

public abstract class ShareMedium {
}
