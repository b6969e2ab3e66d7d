/*
 * Declares one method that fills the dependencies of a NovelActivity.
 */
package vn.talrolor.tcomics.novel.pulltonextlayout;

public interface NovelActivity_GeneratedInjector {
  void injectNovelActivity(NovelActivity novelActivity);
}
