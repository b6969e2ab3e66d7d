package vn.talrolor.tcomics.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DetailsActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
