/*
 * Creation-extras supplier for the horizontal reader. A missing producer and a producer returning
 * null both fall back to the activity's default extras.
 */
package vn.talrolor.tcomics.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ReadNewHorizontalActivityViewModelExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
