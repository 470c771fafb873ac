// Stands in for Twitter Kit's composer callbacks under a minified name (androidx.fragment.app.n_2;
// Adapter/EditorActionListener, tweet.composer): a holds what it serves (the presenter or the
// composer screen). c(tweetText) posts the tweet; Twitter Kit is not served and no Twitter can be
// reached, so nothing is posted.
package androidx.fragment.app;

public class n_2 implements tweet.composer.ComposerCallbacks {
    public Object a;

    public n_2() {
    }

    public n_2(Object a) {
        this.a = a;
    }

    public void c(String tweetText) {
    }
}
