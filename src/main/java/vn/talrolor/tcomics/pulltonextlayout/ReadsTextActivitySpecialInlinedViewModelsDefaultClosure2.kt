package vn.talrolor.tcomics.pulltonextlayout

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ReadsTextActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
