/*
 * Hook a Hilt component implements to inject a Receiver.
 */
package vn.talrolor.tcomics.service;

public interface Receiver_GeneratedInjector {
  void injectReceiver(Receiver receiver);
}
