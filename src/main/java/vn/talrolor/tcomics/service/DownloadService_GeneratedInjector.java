/*
 * Hook a Hilt component implements to inject a DownloadService.
 */
package vn.talrolor.tcomics.service;

public interface DownloadService_GeneratedInjector {
  void injectDownloadService(DownloadService downloadService);
}
