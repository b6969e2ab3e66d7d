/*
 * Registers FragmentSearchViewModelNovel with Hilt's view model lookup using two Dagger modules
 * that share its class-name string. KeyModule places the name into the key set. BindsModule maps
 * that name to the view model under the ViewModel base type.
 */
package vn.talrolor.tcomics.novel.pulltonextlayout.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FragmentSearchViewModelNovel_HiltModules {
  private FragmentSearchViewModelNovel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "vn.talrolor.tcomics.novel.pulltonextlayout.model.FragmentSearchViewModelNovel"; 
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("vn.talrolor.tcomics.novel.pulltonextlayout.model.FragmentSearchViewModelNovel")
    @HiltViewModelMap
    public abstract ViewModel binds(FragmentSearchViewModelNovel vm);
  }
}
