/*
 * Creation extras for the large-image reader's ViewModels: the caller's producer is used when
 * present, else the activity's default extras.
 */
package vn.talrolor.tcomics.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ReadLargeImageActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
