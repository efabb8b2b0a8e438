/*
 * Base type for events sent through the bus. It names each event by its runtime class, uses a
 * speed type to decide whether delivery is immediate or batched, and logs toString() only when a
 * subclass opts in.
 */
package com.zalterix.sdk.live.lib.eventbus.base;

import com.zalterix.sdk.live.lib.log.LiveLog;

/**
 * 事件基类
 */
public class EventBaseObj implements EventInterface{
    
    public static final String TAG = "event";
    
    /**反馈实时性。耗时小于1ms*/
    public static final int TYPE_FAST = 1;
    /**反馈非实时性。耗时大于1ms*/
    public static final int TYPE_SLOW = 0;
    
    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    /**
     * Does nothing by default. It is called when a later slow event with the same name is merged
     * into this one during batching.
     */
    public void addSub(Object subEvent) {
        
    }

    /**
     * 0: 慢，非实时，耗时大于1ms；
     * 1： 快，即时反馈，耗时小于1ms
     * @return 0 慢; 1: 快
     */
    @Override
    public int getType() {
        return TYPE_FAST;
    }
    
    /**
     * 是否需要打印日志 默认不需要
     * @return boolean
     */
    public boolean getNeedPrintLog() {
        return false;
    }
    
    /**
     * 打印Event日志
     * 子类重载toString()方法，描述自定义业务参数
     */
    public void print() {
        if (getNeedPrintLog()) {
            LiveLog.d(TAG, "[Event]:" + toString());
        }
    }
}
