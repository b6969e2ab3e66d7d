/*
 * Registers HomePageActivityViewModel with Hilt's view model lookup through two Dagger modules
 * that use the same class-name string. KeyModule adds the name to the key set. BindsModule maps
 * that name to the view model, exposed as the ViewModel base type.
 */
package vn.talrolor.tcomics.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomePageActivityViewModel_HiltModules {
  private HomePageActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "vn.talrolor.tcomics.model.HomePageActivityViewModel"; 
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("vn.talrolor.tcomics.model.HomePageActivityViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HomePageActivityViewModel vm);
  }
}
