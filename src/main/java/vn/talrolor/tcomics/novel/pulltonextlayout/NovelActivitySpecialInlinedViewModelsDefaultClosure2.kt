package vn.talrolor.tcomics.novel.pulltonextlayout

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class NovelActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
