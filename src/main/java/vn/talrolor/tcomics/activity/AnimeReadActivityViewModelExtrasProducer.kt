/*
 * Supplies view-model creation extras: the given producer's result when it yields one, otherwise
 * the activity's defaults.
 */
package vn.talrolor.tcomics.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class AnimeReadActivityViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) :
    (() -> CreationExtras) {
    override operator fun invoke(): CreationExtras {
        // Defaults are used both when no producer was passed and when it returns null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
