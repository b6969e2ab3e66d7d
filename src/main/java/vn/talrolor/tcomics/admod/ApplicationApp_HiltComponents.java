/*
 * Declares the Dagger component tree that Hilt uses for the application: a singleton root, with
 * retained-activity and service children; activity and view-model components under the retained
 * one; fragment and view components under the activity one; and a view-in-fragment component under
 * the fragment one. Each parent learns of a child through a small builder module in its own
 * modules list, whose @Binds maps the child's Builder to the Hilt builder type. Each component
 * also extends the injector interfaces of the classes it serves, so Dagger's implementation can
 * inject them. Its scope annotation ties scoped bindings to one component instance.
 */
package vn.talrolor.tcomics.admod;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import vn.talrolor.tcomics.activity.ActivityCrawRecycleView_GeneratedInjector;
import vn.talrolor.tcomics.activity.AnimeReadActivity_GeneratedInjector;
import vn.talrolor.tcomics.activity.DetailsActivityEnglish_GeneratedInjector;
import vn.talrolor.tcomics.activity.DetailsActivity_GeneratedInjector;
import vn.talrolor.tcomics.activity.LanguageActivity_GeneratedInjector;
import vn.talrolor.tcomics.activity.MainActivity_GeneratedInjector;
import vn.talrolor.tcomics.activity.NotifyActivity_GeneratedInjector;
import vn.talrolor.tcomics.activity.ReadLargeImageActivity_GeneratedInjector;
import vn.talrolor.tcomics.activity.ReadNewHorizontalActivity_GeneratedInjector;
import vn.talrolor.tcomics.activity.ReadsNewActivity_GeneratedInjector;
import vn.talrolor.tcomics.activity.SplashActivity_GeneratedInjector;
import vn.talrolor.tcomics.di.AppModule;
import vn.talrolor.tcomics.fragment.AnimeDownloadedFragment_GeneratedInjector;
import vn.talrolor.tcomics.fragment.MainFragment_GeneratedInjector;
import vn.talrolor.tcomics.fragment.SearchFragment_GeneratedInjector;
import vn.talrolor.tcomics.model.HomePageActivityViewModel_HiltModules;
import vn.talrolor.tcomics.novel.pulltonextlayout.NovelActivity_GeneratedInjector;
import vn.talrolor.tcomics.novel.pulltonextlayout.ReadTextNovelViewModel_HiltModules;
import vn.talrolor.tcomics.novel.pulltonextlayout.SearchFragmentNovel_GeneratedInjector;
import vn.talrolor.tcomics.novel.pulltonextlayout.model.FragmentSearchViewModelNovel_HiltModules;
import vn.talrolor.tcomics.novel.pulltonextlayout.model.NovelViewModel_HiltModules;
import vn.talrolor.tcomics.pulltonextlayout.ReadsTextActivity_GeneratedInjector;
import vn.talrolor.tcomics.service.DownloadService_GeneratedInjector;
import vn.talrolor.tcomics.service.Receiver_GeneratedInjector;
import vn.talrolor.tcomics.service.SynDataFollowPriori_HiltModule;
import vn.talrolor.tcomics.viewmodel.ActivityCrawlerViewModel_HiltModules;
import vn.talrolor.tcomics.viewmodel.ActivityDetailsEnglishViewModel_HiltModules;
import vn.talrolor.tcomics.viewmodel.ActivityDetailsViewModel_HiltModules;
import vn.talrolor.tcomics.viewmodel.ActivityHomeViewModel_HiltModules;
import vn.talrolor.tcomics.viewmodel.ActivityLanguageViewModel_HiltModules;
import vn.talrolor.tcomics.viewmodel.ActivityNotifyViewModel_HiltModules;
import vn.talrolor.tcomics.viewmodel.ActivityReadiedViewModel_HiltModules;
import vn.talrolor.tcomics.viewmodel.ActivityReadsNewPageEnglishViewModel_HiltModules;
import vn.talrolor.tcomics.viewmodel.ActivityReadsNewPageViewModel_HiltModules;
import vn.talrolor.tcomics.viewmodel.FragmentDownloadAnimeViewModel_HiltModules;
import vn.talrolor.tcomics.viewmodel.FragmentSearchViewModel_HiltModules;
import vn.talrolor.tcomics.viewmodel.HomePageViewModel_HiltModules;

/**
 * The Hilt component hierarchy of the application.
 */
public final class ApplicationApp_HiltComponents {
  /**
   * Only a holder for the nested components and modules; the private constructor keeps it from
   * being instantiated.
   */
  private ApplicationApp_HiltComponents() {
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  @Component(
    modules = {
        AppModule.class,
        ActivityRetainedCBuilderModule.class,
        ServiceCBuilderModule.class,
        ApplicationContextModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        HiltWrapper_WorkerFactoryModule.class,
        SynDataFollowPriori_HiltModule.class
    }
  )
  @Singleton
  public abstract static class SingletonC implements ApplicationApp_GeneratedInjector,
      // expose the ActivityRetainedComponentBuilder to be used by subcomponents
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      // expose the ServiceComponentBuilder to be used by subcomponents
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      Receiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the service.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements DownloadService_GeneratedInjector,
      GeneratedComponent,
      ServiceComponent {

    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the retained activity.
   */
  @Subcomponent(
      modules = {
          ActivityCrawlerViewModel_HiltModules.KeyModule.class,
          ActivityDetailsEnglishViewModel_HiltModules.KeyModule.class,
          ActivityDetailsViewModel_HiltModules.KeyModule.class,
          ActivityHomeViewModel_HiltModules.KeyModule.class,
          ActivityLanguageViewModel_HiltModules.KeyModule.class,
          ActivityNotifyViewModel_HiltModules.KeyModule.class,
          ActivityReadiedViewModel_HiltModules.KeyModule.class,
          ActivityReadsNewPageEnglishViewModel_HiltModules.KeyModule.class,
          ActivityReadsNewPageViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          FragmentDownloadAnimeViewModel_HiltModules.KeyModule.class,
          FragmentSearchViewModelNovel_HiltModules.KeyModule.class,
          FragmentSearchViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomePageActivityViewModel_HiltModules.KeyModule.class,
          HomePageViewModel_HiltModules.KeyModule.class,
          NovelViewModel_HiltModules.KeyModule.class,
          ReadTextNovelViewModel_HiltModules.KeyModule.class,
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      // expose the ActivityComponentBuilder to be used by subcomponents
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {

    // Built from the root via the ActivityRetainedComponentBuilder entry point. This component
    // lists each view model's KeyModule while ViewModelC lists the matching BindsModule, so adding
    // or removing a view model means changing both lists together.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity.
   */
  @Subcomponent(
    modules = {
        FragmentCBuilderModule.class,
        ViewCBuilderModule.class,
        HiltWrapper_ActivityModule.class,
        HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
    }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityCrawRecycleView_GeneratedInjector,
      AnimeReadActivity_GeneratedInjector,
      DetailsActivityEnglish_GeneratedInjector,
      DetailsActivity_GeneratedInjector,
      LanguageActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      NotifyActivity_GeneratedInjector,
      ReadLargeImageActivity_GeneratedInjector,
      ReadNewHorizontalActivity_GeneratedInjector,
      ReadsNewActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      NovelActivity_GeneratedInjector,
      ReadsTextActivity_GeneratedInjector,
      ActivityComponent,
      // Expose this so that the FragmentComponentBuilder can be used as a subcomponent of the
      // ActivityComponent in the parent.
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      // Expose this so that the ViewComponentBuilder can be used as a subcomponent of the
      // ActivityComponent in the parent.
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      // Allow lookup of the default view model.
      DefaultViewModelFactories.ActivityEntryPoint,
      // Allow lookup of the Hilt ViewModel assisted injection.
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      GeneratedComponent {

    // ActivityCBuilderModule sits in ActivityRetainedC's modules, so each activity component is a
    // child of a retained one and can read retained-scoped and singleton bindings. The thirteen
    // injector interfaces this class extends name the activities it can inject.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment.
   */
  @Subcomponent(
    modules = {
        ViewWithFragmentCBuilderModule.class
    }
  )
  @FragmentScoped
  public abstract static class FragmentC implements AnimeDownloadedFragment_GeneratedInjector,
      MainFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SearchFragmentNovel_GeneratedInjector,
      FragmentComponent,
      // Expose this so that the ViewWithFragmentComponentBuilder can be used as a subcomponent of
      // the FragmentComponent in the parent.
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      // Allow lookup of the default view model.
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {

    // FragmentCBuilderModule is installed in ActivityC, so a fragment component inherits activity,
    // retained and singleton bindings; its four injector interfaces name the fragments it injects.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of a view.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements GeneratedComponent,
      ViewComponent {

    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of a view inside a fragment.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements GeneratedComponent,
      ViewWithFragmentComponent {

    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of a view model.
   */
  @Subcomponent(
    modules = {
        ActivityCrawlerViewModel_HiltModules.BindsModule.class,
        ActivityDetailsEnglishViewModel_HiltModules.BindsModule.class,
        ActivityDetailsViewModel_HiltModules.BindsModule.class,
        ActivityHomeViewModel_HiltModules.BindsModule.class,
        ActivityLanguageViewModel_HiltModules.BindsModule.class,
        ActivityNotifyViewModel_HiltModules.BindsModule.class,
        ActivityReadiedViewModel_HiltModules.BindsModule.class,
        ActivityReadsNewPageEnglishViewModel_HiltModules.BindsModule.class,
        ActivityReadsNewPageViewModel_HiltModules.BindsModule.class,
        FragmentDownloadAnimeViewModel_HiltModules.BindsModule.class,
        FragmentSearchViewModelNovel_HiltModules.BindsModule.class,
        FragmentSearchViewModel_HiltModules.BindsModule.class,
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        HomePageActivityViewModel_HiltModules.BindsModule.class,
        HomePageViewModel_HiltModules.BindsModule.class,
        NovelViewModel_HiltModules.BindsModule.class,
        ReadTextNovelViewModel_HiltModules.BindsModule.class,
    }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {

    // Installed in ActivityRetainedC via ViewModelCBuilderModule, so view model dependencies can
    // use retained-scoped and singleton bindings but nothing from ActivityC or FragmentC; a
    // @ViewModelScoped binding gives one instance per built ViewModelC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * The subcomponents attribute makes ActivityC a child of whichever component lists this module,
   * here ActivityRetainedC; moving the module to another component moves the child in the tree.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Listed in SingletonC's modules, so ActivityRetainedC is a direct child of the root component.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets code that asks for the Hilt ActivityRetainedComponentBuilder type receive the builder
     * of ActivityRetainedC.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Listed in SingletonC's modules, which makes ServiceC a child of the root rather than of any
   * activity component.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Requests for ServiceComponentBuilder resolve to ServiceC.Builder through this alias.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Listed in ActivityRetainedC's modules, so view model components are children of the retained
   * component, not of ActivityC.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Maps the Hilt ViewModelComponentBuilder type to ViewModelC.Builder for any code that asks
     * for the Hilt builder type.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Listed in ActivityC's modules, so FragmentC is always built from an activity component.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Requests for FragmentComponentBuilder resolve to FragmentC.Builder through this alias.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Listed in ActivityC's modules next to FragmentCBuilderModule, so plain views get a component
   * with activity bindings but no fragment bindings.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Requests for ViewComponentBuilder resolve to ViewC.Builder through this alias.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Listed only in FragmentC's modules, so a view built inside a fragment also sees that
   * fragment's bindings.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Requests for ViewWithFragmentComponentBuilder resolve to ViewWithFragmentC.Builder through
     * this alias.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
