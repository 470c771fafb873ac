// Stand-in for Firebase Dynamic Links' ShortDynamicLinkImpl
// (com.google.firebase.dynamiclinks.internal): the result of shortening a link, which holds the
// short link.
package com.google.firebase.dynamiclinks.internal;

import android.net.Uri;

import com.google.firebase.dynamiclinks.ShortDynamicLink;

public final class ShortDynamicLinkImpl implements ShortDynamicLink {

    private final Uri shortLink;

    public ShortDynamicLinkImpl(Uri shortLink) {
        this.shortLink = shortLink;
    }

    @Override
    public Uri getShortLink() {
        return shortLink;
    }
}
