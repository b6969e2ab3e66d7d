package vn.talrolor.tcomics.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class AnimeReadActivitySpecialInlinedViewModelsDefaultClosure3(private val extrasProducer: (() -> CreationExtras?)?, private val thisViewModels: ComponentActivity) :
    (() -> CreationExtras) {
    override operator fun invoke(): CreationExtras {
        val producer = extrasProducer
        val extras = producer?.invoke()
        return extras ?: thisViewModels.defaultViewModelCreationExtras
    }
}
