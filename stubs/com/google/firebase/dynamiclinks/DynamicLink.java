/*
 * Stand-in for Firebase Dynamic Links (not served here): the builder of a link, which shortens a
 * long dynamic link on this device, with no service behind it.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {

    private DynamicLink() {
    }

    public static final class Builder {

        private Uri longLink;

        Builder() {
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        /** The short link is the long link's host with a code of its own; getDynamicLink resolves it. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            Uri shortLink = FirebaseDynamicLinks.getInstance().shorten(longLink);
            return Tasks.forResult(new ShortDynamicLink() {
                @Override
                public Uri getShortLink() {
                    return shortLink;
                }

                @Override
                public Uri getPreviewLink() {
                    return shortLink.buildUpon().appendQueryParameter("d", "1").build();
                }
            });
        }
    }
}
