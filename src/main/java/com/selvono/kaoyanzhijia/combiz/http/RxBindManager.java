package com.selvono.kaoyanzhijia.combiz.http;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler and delivers its results on the main thread.
 */
public class RxBindManager {
    private static final RxBindManager INSTANCE = new RxBindManager();

    private RxBindManager() {
    }

    public static RxBindManager getInstance() {
        return INSTANCE;
    }

    /**
     * All of the observer's callbacks run on the main thread, so it may touch views. The observer
     * gets its Disposable in onSubscribe and must dispose of it itself.
     */
    public <T> void doSubscribe(Observable<T> observable, Observer<? super T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
