/*
 * Holds four image URLs, one per server, plus ad and local-cache flags that both default to false.
 */
package vn.talrolor.tcomics.model

data class ReadNewContainAdsModel(
    var urlImage: String,
    var urlImageServer2: String,
    var urlImageServer3: String,
    var urlImageServer4: String,
    var isAds: Boolean = false, var isCacheLocal: Boolean = false
)
