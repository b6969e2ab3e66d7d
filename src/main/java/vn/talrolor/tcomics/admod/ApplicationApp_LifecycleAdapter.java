/*
 * Forwards lifecycle events to ApplicationApp: on ON_START it calls onMoveToForeground, and when a
 * logger is given it calls only if approveCall allows that name, so one event cannot trigger it
 * twice.
 */
package vn.talrolor.tcomics.admod;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ApplicationApp_LifecycleAdapter implements GeneratedAdapter {
  final ApplicationApp mReceiver;

  ApplicationApp_LifecycleAdapter(ApplicationApp receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The onAny pass returns at once, so only the event-specific pass can reach
    // onMoveToForeground; every other event does nothing.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
        mReceiver.onMoveToForeground();
      }
    }
  }
}
