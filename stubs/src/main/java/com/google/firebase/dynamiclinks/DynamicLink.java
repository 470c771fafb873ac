// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks): the long link is
// {domain prefix}/?link=...&apn=...&amv=..., built locally. Shortening needs Firebase's server,
// so a "short" link is that same long link, which opens the same way.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * buildShortDynamicLink reuses buildDynamicLink, so a domain prefix that was never set throws
 * IllegalArgumentException from the long build and comes back from the short build as a failed
 * task.
 */
public final class DynamicLink {
    private final Uri uri;

    private DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class AndroidParameters {
        final String packageName;
        final int minimumVersion;

        private AndroidParameters(String packageName, int minimumVersion) {
            this.packageName = packageName;
            this.minimumVersion = minimumVersion;
        }

        public static final class Builder {
            private final String packageName;
            private int minimumVersion;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public Builder setMinimumVersion(int minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName, minimumVersion);
            }
        }
    }

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String prefix) {
            this.domainUriPrefix = prefix.endsWith("/") ? prefix.substring(0, prefix.length() - 1) : prefix;
            return this;
        }

        public Builder setDynamicLinkDomain(String domain) {
            return setDomainUriPrefix("https://" + domain);
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            this.androidParameters = parameters;
            return this;
        }

        public DynamicLink buildDynamicLink() {
            if (domainUriPrefix == null) {
                throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
            }
            Uri.Builder uri = Uri.parse(domainUriPrefix + "/").buildUpon();
            if (link != null) {
                uri.appendQueryParameter("link", link.toString());
            }
            if (androidParameters != null) {
                uri.appendQueryParameter("apn", androidParameters.packageName);
                if (androidParameters.minimumVersion > 0) {
                    uri.appendQueryParameter("amv", String.valueOf(androidParameters.minimumVersion));
                }
            }
            return new DynamicLink(uri.build());
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            return buildShortDynamicLink(ShortDynamicLink.Suffix.UNGUESSABLE);
        }

        /**
         * The suffix is ignored in this stub, unlike Firebase, where it chooses between a short
         * and an unguessable path on the server.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            try {
                Uri longLink = buildDynamicLink().getUri();
                ShortDynamicLink result = () -> longLink;
                return Tasks.forResult(result);
            } catch (IllegalArgumentException e) {
                return Tasks.forException(e);
            }
        }
    }
}
