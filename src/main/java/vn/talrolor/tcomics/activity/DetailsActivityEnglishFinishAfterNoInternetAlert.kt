/*
 * Marks the English details activity's result as RESULT_OK first, then finishes it so the caller
 * gets that result.
 */
package vn.talrolor.tcomics.activity

import android.app.Activity

internal class DetailsActivityEnglishFinishAfterNoInternetAlert(private val activity: DetailsActivityEnglish) : () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
