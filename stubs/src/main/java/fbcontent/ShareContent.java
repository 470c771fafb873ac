// Stands in for the Facebook SDK's ShareContent (com.facebook.share.model) under the app's renamed
// share-model package: what a share dialog shares (a link, photos or media).
package fbcontent;

public abstract class ShareContent extends share.ShareContent {
}
