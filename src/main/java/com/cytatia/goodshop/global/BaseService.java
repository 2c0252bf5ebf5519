/*
 * Pairs a subscriber with optional request parameters. Subclasses build the Observable from the
 * API service that ApiManager passes in.
 */
package com.cytatia.goodshop.global;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public abstract class BaseService {

    Subscriber mSubscriber;
    Map<String, Object> paramMap;

    public BaseService(Subscriber subscriber) {
        this.mSubscriber = subscriber;
    }

    /**
     * With the one-argument constructor, paramMap stays null.
     */
    public BaseService(Subscriber subscriber, Map<String, Object> paramMap) {
        this.mSubscriber = subscriber;
        this.paramMap = paramMap;
    }

    public Subscriber getSubscirber() {
        return mSubscriber;
    }

    public Map<String, Object> getParamMap() {
        return paramMap;
    }

    public abstract Observable getObservable(RestClient.ApiService apiService);
}
