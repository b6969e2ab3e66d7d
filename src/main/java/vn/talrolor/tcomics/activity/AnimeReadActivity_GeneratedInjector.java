/*
 * The inject method of Hilt_AnimeReadActivity casts its component to this interface and calls it
 * at most once.
 */
package vn.talrolor.tcomics.activity;

public interface AnimeReadActivity_GeneratedInjector {
  void injectAnimeReadActivity(AnimeReadActivity animeReadActivity);
}
