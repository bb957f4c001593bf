/*
 * Stand-in for Firebase Dynamic Links (not served here): a short link made from a long one.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {

    Uri getShortLink();

    Uri getPreviewLink();
}
