// Stand-in for Firebase Dynamic Links: the real library makes short links through Google Play
// services and the Dynamic Links server, neither of which is here. This one shortens links itself:
// see DynamicLink.Builder.buildShortDynamicLink.
package com.google.firebase.dynamiclinks;

public final class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
