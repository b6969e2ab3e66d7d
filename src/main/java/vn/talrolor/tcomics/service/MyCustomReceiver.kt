/*
 * Broadcast receiver whose onReceive does nothing; subclasses supply the handling.
 */
package vn.talrolor.tcomics.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class MyCustomReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {}
}
