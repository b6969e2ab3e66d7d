/*
 * Contract through which an activity component injects LanguageActivity's members.
 */
package vn.talrolor.tcomics.activity;

public interface LanguageActivity_GeneratedInjector {
  void injectLanguageActivity(LanguageActivity languageActivity);
}
