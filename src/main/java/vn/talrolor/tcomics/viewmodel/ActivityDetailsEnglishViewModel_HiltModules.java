/*
 * Makes ActivityDetailsEnglishViewModel findable through Hilt's view model lookup. BindsModule
 * puts the class into a ViewModel map under its full name. KeyModule contributes the same name to
 * the key set.
 */
package vn.talrolor.tcomics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ActivityDetailsEnglishViewModel_HiltModules {
  /**
   * Not meant to be instantiated; it only holds the nested modules.
   */
  private ActivityDetailsEnglishViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key must equal the text returned by KeyModule.provide, or the map and key set
     * would disagree.
     */
    @Binds
    @IntoMap
    @StringKey("vn.talrolor.tcomics.viewmodel.ActivityDetailsEnglishViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ActivityDetailsEnglishViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "vn.talrolor.tcomics.viewmodel.ActivityDetailsEnglishViewModel";
    }
  }
}
