/*
 * Stand-in for Firebase Dynamic Links (not served here): makes short links, and resolves the link
 * an app was opened with into its deep link on this device, with no service behind it.
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    /** The short links made here, each with the long link it stands for. */
    private final Map<Uri, Uri> longLinks = new HashMap<>();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    synchronized Uri shorten(Uri longLink) {
        Uri shortLink = new Uri.Builder().scheme(longLink.getScheme()).authority(longLink.getAuthority())
                .path(Integer.toString(longLink.toString().hashCode() & 0x7fffffff, 36)).build();
        longLinks.put(shortLink, longLink);
        return shortLink;
    }

    /**
     * A short link made here stands for its long link. A long dynamic link carries its deep link
     * in the "link" query parameter; any other link is the deep link itself. An intent with no data has no dynamic link (a null result).
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) {
            return Tasks.forResult(null);
        }
        synchronized (this) {
            data = longLinks.getOrDefault(data, data);
        }
        String link = data.isHierarchical() ? data.getQueryParameter("link") : null;
        return Tasks.forResult(new PendingDynamicLinkData(link != null ? Uri.parse(link) : data));
    }
}
