/*
 * Runs network requests that a BaseService describes. The Retrofit API proxy is created once and
 * shared. The service builds the Observable from it, thread scheduling and result filtering are
 * composed onto it, and the service's own subscriber receives the outcome.
 */
package com.cytatia.goodshop.global;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class ApiManager {

    private static RestClient.ApiService apiService;

    /**
     * Builds the proxy on the first call and returns the cached instance after that.
     */
    public static RestClient.ApiService getApiService() {
        if (apiService == null) {
            apiService = RestClient.retrofit().create(RestClient.ApiService.class);
        }
        return apiService;
    }

    public static void execute(BaseService service) {
        service.getObservable(getApiService())
                .compose(ApiSchedulersHelper.io_main())
                .compose(ApiResultFilter.handleResult())
                .subscribe(service.getSubscirber());
    }

    public static void execute1(BaseService service) {
        // Waits until emissions pause for 400 ms on the main thread, then drops values whose
        // trimmed text is empty, so "  " is dropped and " a" passes. It expects CharSequence
        // values.
        service.getObservable(getApiService())
                .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        return charSequence.toString().trim().length() > 0;
                    }
                })
                .compose(ApiSchedulersHelper.io_main())
                .compose(ApiResultFilter.handleResult())
                .subscribe(service.getSubscirber());
    }

}
