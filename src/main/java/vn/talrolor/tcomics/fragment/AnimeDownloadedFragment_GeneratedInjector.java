/*
 * Declares one method that fills the dependencies of an AnimeDownloadedFragment.
 */
package vn.talrolor.tcomics.fragment;

public interface AnimeDownloadedFragment_GeneratedInjector {
  void injectAnimeDownloadedFragment(AnimeDownloadedFragment animeDownloadedFragment);
}
