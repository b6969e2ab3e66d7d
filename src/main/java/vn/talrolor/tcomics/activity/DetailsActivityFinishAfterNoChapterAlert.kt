/*
 * Sets the details activity's result to RESULT_OK before finishing it, so the result is delivered.
 */
package vn.talrolor.tcomics.activity

import android.app.Activity

class DetailsActivityFinishAfterNoChapterAlert(private val activity: DetailsActivity) : () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
