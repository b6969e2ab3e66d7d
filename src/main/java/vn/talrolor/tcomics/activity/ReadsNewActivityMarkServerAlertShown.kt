/*
 * Sets the IS_NOT_FIRST_READ_ANIME preference to true on invoke; repeated calls rewrite the same
 * value.
 */
package vn.talrolor.tcomics.activity

import vn.talrolor.tcomics.localize.SharedPrefs

internal class ReadsNewActivityMarkServerAlertShown(
    private val sharedPrefs: SharedPrefs
) : Function0<Unit> {
    override fun invoke() {
        sharedPrefs.put("IS_NOT_FIRST_READ_ANIME", true)
    }
}
