// Stand-in for Firebase Dynamic Links (see FirebaseDynamicLinks): the short link made for a long one.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
