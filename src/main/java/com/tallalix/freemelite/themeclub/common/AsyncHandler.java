/*
 * Runs work off the main thread on one shared background HandlerThread, started when the class
 * loads, and hops back to the main thread on request. post, postDelayed and removeTask all go
 * through the worker's queue, so tasks there run one at a time in the order they fall due.
 * runOnUiThread compares the current thread with the main looper's thread and either runs the task
 * inline or queues it on the main thread.
 */
package com.tallalix.freemelite.themeclub.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AsyncHandler {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private static final Handler mainHandler;
  
  private static final Thread mainThread;
  
  private static final Handler workerHandler;
  
  private static final HandlerThread workerThread;
  
  static {
    workerThread = new HandlerThread("Common-AsyncHandler");
    workerThread.start();
    // getLooper waits until the started thread has prepared its looper, so the handler is ready
    // once class loading ends.
    workerHandler = new Handler(workerThread.getLooper());
    mainThread = Looper.getMainLooper().getThread();
    mainHandler = new Handler(Looper.getMainLooper());
  }
  
  private AsyncHandler() {}
  
  public static void post(Runnable task) {
    if (PatchProxy.proxy(new Object[] { task }, null, changeQuickRedirect, true, 2196, new Class[] { Runnable.class }, void.class).isSupported)
      return; 
    workerHandler.post(task);
  }
  
  public static boolean postDelayed(Runnable task, long delayMillis) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { task, new Long(delayMillis) }, null, changeQuickRedirect, true, 2197, new Class[] { Runnable.class, long.class }, boolean.class);
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : workerHandler.postDelayed(task, delayMillis);
  }
  
  public static void removeTask(Runnable task) {
    if (PatchProxy.proxy(new Object[] { task }, null, changeQuickRedirect, true, 2199, new Class[] { Runnable.class }, void.class).isSupported)
      return; 
    // Removes only pending posts of this same Runnable instance; a task already running is not
    // stopped.
    workerHandler.removeCallbacks(task);
  }
  
  public static void runOnUiThread(Runnable task) {
    if (PatchProxy.proxy(new Object[] { task }, null, changeQuickRedirect, true, 2198, new Class[] { Runnable.class }, void.class).isSupported)
      return; 
    if (Thread.currentThread() != mainThread) {
      mainHandler.post(task);
      return;
    } 
    task.run();
  }
}
