/*
 * Hilt_DetailsActivityEnglish calls this once, passing itself cast to DetailsActivityEnglish.
 */
package vn.talrolor.tcomics.activity;

public interface DetailsActivityEnglish_GeneratedInjector {
  void injectDetailsActivityEnglish(DetailsActivityEnglish detailsActivityEnglish);
}
