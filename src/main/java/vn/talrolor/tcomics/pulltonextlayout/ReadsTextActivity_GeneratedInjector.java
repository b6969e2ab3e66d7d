/*
 * Contract a Hilt component fulfils to set a ReadsTextActivity's injected fields.
 */
package vn.talrolor.tcomics.pulltonextlayout;

public interface ReadsTextActivity_GeneratedInjector {
  void injectReadsTextActivity(ReadsTextActivity readsTextActivity);
}
