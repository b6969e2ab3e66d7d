/*
 * Declares one method that fills the dependencies of a SearchFragment.
 */
package vn.talrolor.tcomics.fragment;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
