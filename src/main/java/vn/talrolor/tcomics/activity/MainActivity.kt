package vn.talrolor.tcomics.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

var isOnCrawler = false

fun Activity.openWebPage(url: String) {
    var newUrl = url
    if (!url.startsWith("http://") && !url.startsWith("https://")) {
        newUrl = "http://$url"
    }

    val webpage: Uri = Uri.parse(newUrl)
    val intent = Intent(Intent.ACTION_VIEW, webpage)
    if (this.baseContext != null && intent.resolveActivity(this.baseContext.packageManager) != null) {
        startActivity(intent)
    }
}

inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    SDK_INT >= 33 -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key) as? T
}

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    SDK_INT >= 33 -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key) as? T
}

inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? = when {
    SDK_INT >= 33 -> getParcelableArrayList(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableArrayList<T>(key)
}

inline fun <reified T : Parcelable> Intent.parcelableArrayList(key: String): ArrayList<T>? = when {
    SDK_INT >= 33 -> getParcelableArrayListExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableArrayListExtra(key)
}

fun Fragment.openWebPage(url: String) {
    var newUrl = url
    if (!url.startsWith("http://") && !url.startsWith("https://")) {
        newUrl = "http://$url"
    }

    val webpage: Uri = Uri.parse(newUrl)
    val intent = Intent(Intent.ACTION_VIEW, webpage)

    if (context != null && intent.resolveActivity(context!!.packageManager) != null) {
        startActivity(intent)
    }
}
