package vn.talrolor.tcomics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ActivityDetailsViewModel_HiltModules {
  private ActivityDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("vn.talrolor.tcomics.viewmodel.ActivityDetailsViewModel")
    public abstract ViewModel binds(ActivityDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "vn.talrolor.tcomics.viewmodel.ActivityDetailsViewModel";
    }
  }
}
