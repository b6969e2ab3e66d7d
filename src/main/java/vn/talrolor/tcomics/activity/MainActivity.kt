package vn.talrolor.tcomics.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Parcelable
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import vn.talrolor.tcomics.R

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

@JvmName("openWebPageOf")
fun openWebPage(activity: Activity, url: String) = activity.openWebPage(url)

// A message with one button; onDismiss runs however the dialog goes away.
fun Activity.showAlertEmpty(message: String, onDismiss: (() -> Unit)? = null) {
    if (isFinishing) return
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(R.string.ok, null)
        .setOnDismissListener { onDismiss?.invoke() }
        .show()
}

@JvmName("showAlertEmptyOf")
fun showAlertEmpty(activity: Activity, message: String, onDismiss: (() -> Unit)? = null) =
    activity.showAlertEmpty(message, onDismiss)

fun showDialogYesNo(
    activity: Activity,
    title: String,
    message: String,
    onYes: (DialogInterface, Int) -> Unit,
    onNo: (DialogInterface, Int) -> Unit,
) {
    if (activity.isFinishing) return
    AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.yes, onYes)
        .setNegativeButton(R.string.no, onNo)
        .show()
}

// Fragments are tagged, and put on the back stack, under their class name.
fun AppCompatActivity.addFragment(fragment: Fragment, frameId: Int, addToStack: Boolean) {
    val transaction = supportFragmentManager.beginTransaction()
    (if (addToStack)
        transaction.add(frameId, fragment, fragment.javaClass.simpleName).addToBackStack(fragment.javaClass.simpleName)
    else
        transaction.add(frameId, fragment)).commit()
}

fun AppCompatActivity.findFragmentByTag(tag: String): Fragment? = supportFragmentManager.findFragmentByTag(tag)

// The fragment on top of the back stack.
fun getCurrentFragment(activity: AppCompatActivity): Fragment? {
    val manager = activity.supportFragmentManager
    if (manager.backStackEntryCount == 0) return null
    return manager.findFragmentByTag(manager.getBackStackEntryAt(manager.backStackEntryCount - 1).name)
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
