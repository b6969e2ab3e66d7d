/*
 * Pairs a native ad with a flag that tracks its load state.
 */
package vn.talrolor.tcomics.model

import com.google.android.gms.ads.nativead.NativeAd

data class ItemLoadNativeAd(var nativeAd: NativeAd, var isLoad: Boolean = false) {
}
