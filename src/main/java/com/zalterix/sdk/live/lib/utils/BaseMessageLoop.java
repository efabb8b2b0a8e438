/*
 * Runs message handling on a dedicated background thread. run() starts a fresh HandlerThread and
 * binds a Handler to its looper, with the thread itself as the Handler's callback, so every
 * message sent through the send wrappers reaches the subclass's recvHandleMessage on that thread.
 * quit() stops the thread and drops both references. run() calls quit() first, so calling run()
 * again replaces any earlier thread. Before run() or after quit() the handler is null, and each
 * send or remove call only logs.
 */
package com.zalterix.sdk.live.lib.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.zalterix.sdk.live.lib.log.LiveLog;

/**
 * desc:线程基类
 */
public abstract class BaseMessageLoop {
    /**
     * The constructor appends the thread name, so for name "decoder" the tag becomes
     * "BaseMessageLoop_decoder" and log lines show which loop wrote them.
     */
    private String TAG = BaseMessageLoop.class.getSimpleName();

    private String name;
    private MsgHandlerThread handlerThread;
    private Handler handler;

    public BaseMessageLoop(String threadname) {
        this.TAG += "_" + threadname;
        this.name = threadname;
    }

    public MsgHandlerThread getHandlerThread() {
        return handlerThread;
    }

    public Handler getHandler() {
        return handler;
    }

    public void run() {
        quit();
        handlerThread = new MsgHandlerThread(name);
        handlerThread.start();
        // getLooper() waits until the started thread has created its looper, which is why start()
        // must come first; the handler is therefore bound only once the loop is ready.
        handler = new Handler(handlerThread.getLooper(), handlerThread);
    }

    public void quit() {
        // Ends the looper, so messages still queued are not delivered.
        if (handlerThread != null)
            handlerThread.quit();
        if (handler != null)
            handler.removeCallbacks(handlerThread);
        // Nulling both fields sends later calls down the logging branch instead of posting to a
        // stopped looper.
        handlerThread = null;
        handler = null;
    }

    public void sendMessage(int arg0, int arg1, int arg2) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(arg0, arg1, arg2));
        } else {
            LiveLog.v(TAG, "handler == null");
        }
    }

    public void sendMessage(int arg0, int arg1, int arg2, Object obj) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(arg0, arg1, arg2, obj));
        } else {
            LiveLog.v(TAG, "handler == null");
        }
    }

    public void sendMessageDelayed(int arg0, int arg1, int arg2, Object obj, long delay) {
        if (handler != null) {
            handler.sendMessageDelayed(handler.obtainMessage(arg0, arg1, arg2, obj),
                    delay);
        } else {
            LiveLog.v(TAG, "handler == null");
        }
    }

    public void sendEmptyMessage(int arg) {
        if (handler != null) {
            handler.sendEmptyMessage(arg);
        } else {
            LiveLog.v(TAG, "handler == null");
        }

    }

    public void sendEmptyMessageDelayed(int arg, long delay) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(arg, delay);
        } else {
            LiveLog.v(TAG, "handler == null");
        }
    }

    /**
     * Returns false both when there is no handler and when the handler rejects the message. The
     * time is read on the uptime clock, as Handler.sendEmptyMessageAtTime expects.
     */
    public boolean sendEmptyMessageAtTime(int arg, long time) {
        if (handler != null) {
            return handler.sendEmptyMessageAtTime(arg, time);
        } else {
            LiveLog.v(TAG, "handler == null");
        }
        return false;
    }

    public void removeMessages(int what) {
        if (handler != null) {
            handler.removeMessages(what);
        } else {
            LiveLog.v(TAG, "handler == null");
        }
    }

    public void removeMessages(int what, Object object) {
        if (handler != null) {
            handler.removeMessages(what, object);
        } else {
            LiveLog.v(TAG, "handler == null");
        }
    }

    /**
     * Called on the loop thread for each message. The result goes back to the Handler as the
     * callback result, where true means handled and stops Handler.handleMessage from running.
     */
    protected abstract boolean recvHandleMessage(Message msg);

    /**
     * Acts as both the thread and the Handler.Callback, forwarding each message into the enclosing
     * loop's recvHandleMessage.
     */
    private class MsgHandlerThread extends HandlerThread implements Handler.Callback {
        public MsgHandlerThread(String name) {
            super(name);
        }

        public MsgHandlerThread(String name, int priority) {
            super(name, priority);
        }

        @Override
        public boolean handleMessage(Message msg) {
            return recvHandleMessage(msg);
        }
    }
}
