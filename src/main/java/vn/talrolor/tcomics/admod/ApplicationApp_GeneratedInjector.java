package vn.talrolor.tcomics.admod;

public interface ApplicationApp_GeneratedInjector {
  void injectApplicationApp(ApplicationApp applicationApp);
}
