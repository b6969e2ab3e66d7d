/*
 * Declares one method that fills the dependencies of a SearchFragmentNovel.
 */
package vn.talrolor.tcomics.novel.pulltonextlayout;

public interface SearchFragmentNovel_GeneratedInjector {
  void injectSearchFragmentNovel(SearchFragmentNovel searchFragmentNovel);
}
