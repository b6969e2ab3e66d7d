/*
 * Builds ActivityLanguageViewModel objects for Dagger from a single Context provider: get() pulls
 * a Context and passes it to newInstance, which calls the constructor.
 */
package vn.talrolor.tcomics.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLanguageViewModel_Factory implements Factory<ActivityLanguageViewModel> {
  private final Provider<Context> contextProvider;

  public ActivityLanguageViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityLanguageViewModel get() {
    // The provider is queried on every call, and every call yields a new ViewModel.
    return newInstance(contextProvider.get());
  }

  public static ActivityLanguageViewModel_Factory create(Provider<Context> contextProvider) {
    return new ActivityLanguageViewModel_Factory(contextProvider);
  }

  public static ActivityLanguageViewModel newInstance(Context context) {
    return new ActivityLanguageViewModel(context);
  }
}
