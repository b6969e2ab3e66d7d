/*
 * Declares one method that fills the dependencies of a MainFragment.
 */
package vn.talrolor.tcomics.fragment;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
