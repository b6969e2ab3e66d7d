/*
 * Gives view model creation extras from the optional producer, or the activity's defaults when
 * there is no producer or it returns null.
 */
package vn.talrolor.tcomics.pulltonextlayout

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ReadsTextActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
