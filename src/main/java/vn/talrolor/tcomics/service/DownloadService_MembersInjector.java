/*
 * Fills the downloadDataSource field of a DownloadService that already exists. injectMembers reads
 * one value from the provider and hands it to the static injectDownloadDataSource, which writes
 * the field.
 */
package vn.talrolor.tcomics.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import vn.talrolor.tcomics.server.en.DownloadDataSource;

public final class DownloadService_MembersInjector implements MembersInjector<DownloadService> {
  private final Provider<DownloadDataSource> downloadDataSourceProvider;

  public DownloadService_MembersInjector(
      Provider<DownloadDataSource> downloadDataSourceProvider) {
    this.downloadDataSourceProvider = downloadDataSourceProvider;
  }

  public static MembersInjector<DownloadService> create(
      Provider<DownloadDataSource> downloadDataSourceProvider) {
    return new DownloadService_MembersInjector(downloadDataSourceProvider);
  }

  @Override
  public void injectMembers(DownloadService instance) {
    injectDownloadDataSource(instance, downloadDataSourceProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay visible to this package. A second call replaces
   * the earlier value.
   */
  public static void injectDownloadDataSource(DownloadService instance,
      DownloadDataSource downloadDataSource) {
    instance.downloadDataSource = downloadDataSource;
  }
}
