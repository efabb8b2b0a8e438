/*
 * Routes events onto the default EventBus. sendUIEvent posts on the caller's thread, while
 * sendEventMsg and sendStickyEventMsg hand the event to DataThreadPool. On that thread, sticky and
 * fast events post at once, and slow events are queued and flushed by a one-shot timer about one
 * second later, with queued events that share a name merged into one. sLock guards the queue and
 * the timer, and sObjectLock guards the set of registered subscribers.
 */
package com.zalterix.sdk.live.lib.eventbus.base;

import com.zalterix.sdk.live.lib.task.DataThreadPool;
import com.zalterix.sdk.live.lib.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息发送代理类
 */
public class EventDelegate {
    
    /**
     * Delay in milliseconds between the first queued slow event and the flush of its batch.
     */
    private static final int INTERVAL_TIMES = 1000;
    
    private static final Lock sLock = new ReentrantLock();
    private static final Lock sObjectLock = new ReentrantLock();
    /**
     * Non-null only while a flush is scheduled; the timer task sets it back to null when it
     * finishes.
     */
    private static Timer sTimer = null;

    /**
     * Slow events waiting for the next flush. The list is created lazily, cleared after each flush
     * and read or written under sLock.
     */
    private static ArrayList<EventBaseObj> sPendingEvents = null;
    private static HashSet<Object> mRegisterObjects = null;
    
    /**
     * synchronized so that two first callers cannot each create a separate set.
     */
    private static synchronized void init() {
        if (mRegisterObjects == null) {
            mRegisterObjects = new HashSet<>();
        }
    }
    
    /**
     * 注册一个用于接收EventBus的对象
     * 
     * @param subscriber
     *            接收EventBus的对象
     */
    public static void register(Object subscriber) {
        init();
        sObjectLock.lock();
        try {
            // Returning early for a known subscriber avoids registering the same object with
            // EventBus a second time.
            if (mRegisterObjects.contains(subscriber)) {
                return;
            }
        } finally {
            sObjectLock.unlock();
        }
        mRegisterObjects.add(subscriber);
        EventBus.getDefault().register(subscriber);
    }

    /**
     * 移除注册的对象
     * 
     * @param subscriber
     *            需要移除的对象
     */
    public static void unregister(Object subscriber) {
        init();
        sObjectLock.lock();
        try {
            mRegisterObjects.remove(subscriber);
        } finally {
            sObjectLock.unlock();
        }
        EventBus.getDefault().unregister(subscriber);
    }

    /**
     * 发送UI事件，只限于主线程调用
     * 
     * @param obj
     *            需要发送的事件
     */
    public static void sendUIEvent(EventBaseObj obj) {
        // Posts synchronously on the calling thread and skips the pool and the slow-event queue,
        // so getType() is not consulted.
        EventBus.getDefault().post(obj);
        obj.print();
    }

    /**
     * 发送消息事件
     * 
     * @param obj
     *            需要发送的事件
     */
    public static void sendEventMsg(final EventBaseObj obj) {
        // Returns at once; the event is delivered later from a DataThreadPool thread.
        DataThreadPool.getInstance().submit(() -> addPendingEvent(obj, false));
    }

    public static void sendStickyEventMsg(final EventBaseObj obj) {
        DataThreadPool.getInstance().submit(() -> addPendingEvent(obj, true));
    }

    /**
     * 清除粘性消息
     *
     * @param event 需要清除的事件
     */
    public static void removeStickyEvent(Object event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * 加入事件执行队列
     * @param obj
     * @param isSticky 是否是粘性消息
     */
    private static void addPendingEvent(EventBaseObj obj, boolean isSticky) {
        // A null event is dropped without any error.
        if (obj == null) {
            return;
        }
        sLock.lock();
        try {
            if (isSticky) {
                //粘性消息，直接发送
                EventBus.getDefault().postSticky(obj);
                obj.print();
            } else {
                // A type other than TYPE_FAST or TYPE_SLOW matches neither branch, so that event
                // is dropped.
                if (obj.getType() == EventBaseObj.TYPE_FAST) {
                    EventBus.getDefault().post(obj);
                    obj.print();
                } else if (obj.getType() == EventBaseObj.TYPE_SLOW) {
                    if (sPendingEvents == null) {
                        sPendingEvents = new ArrayList<>();
                    }
                    sPendingEvents.add(obj);
                    // Only the first slow event since the last flush starts a timer; later events
                    // join the same batch and wait out the rest of that one second.
                    if (sTimer == null) {
                        createThread();
                    }
                }
            }
        } finally {
            sLock.unlock();
        }
    }
    
    /**
     * 创建后台定时框架
     */
    private static void createThread() {
        if (sTimer == null) {
            sTimer = new Timer();
            sTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    sLock.lock();
                    try {
                        // Groups the queue by getName(), the simple class name. For queued A1, B1,
                        // A2, the map keeps A1 and B1, and A2 goes to A1.addSub. Because the base
                        // addSub does nothing, only the first event of each class is posted unless
                        // a subclass merges the others.
                        HashMap<String, EventBaseObj> events = new HashMap<String, EventBaseObj>();
                        if (CommonUtil.isValid(sPendingEvents)) {
                            // 将事件进行分类
                            for (EventBaseObj event : sPendingEvents) {
                                if (events.containsKey(event.getName())) {
                                    events.get(event.getName()).addSub(event);
                                } else {
                                    events.put(event.getName(), event);
                                }
                            }
                            // 发送事件
                            Set<String> keys = events.keySet();
                            if (CommonUtil.isValid(keys)) {
                                Iterator<String> iterator = keys.iterator();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    final EventBaseObj obj = filter(events.get(key));
                                    if (obj != null) {
                                        EventBus.getDefault().post(obj);
                                        obj.print();
                                    }
                                }
                            }
                            // The queue is cleared only after every grouped event has been posted.
                            sPendingEvents.clear();
                        }
                        // The timer is cancelled and cleared while sLock is still held, so a slow
                        // event that arrives afterwards creates a new timer instead of joining a
                        // finished one.
                        sTimer.cancel();
                        sTimer = null;
                    } finally {
                        sLock.unlock();
                    }
                }
            }, INTERVAL_TIMES);
        }
    }

    /**
     * 过滤事件，当前原样返回
     * 
     * @param obj
     *            待过滤的事件
     * @return 返回过滤后的事件
     */
    private static EventBaseObj filter(EventBaseObj obj) {
        // Returns the event unchanged; a null result here would skip the post.
        return obj;
    }
}
