package com.cytatia.goodshop.global;

import com.cytatia.goodshop.bean.BaseJSON;

import rx.Observable;
import rx.functions.Func1;

/**
 * The shared check of API replies: a BaseJSON reply whose returnCode is set and not "0000" is
 * turned into an error carrying the server's message; every other item passes unchanged.
 */
public class ApiResultFilter {

    public static final String SUCCESS_CODE = "0000";

    public static <T> Observable.Transformer<T, T> handleResult() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.flatMap(new Func1<T, Observable<T>>() {
                    @Override
                    public Observable<T> call(T result) {
                        if (result instanceof BaseJSON) {
                            BaseJSON json = (BaseJSON) result;
                            String code = json.getReturnCode();
                            if (code != null && !SUCCESS_CODE.equals(code)) {
                                return Observable.error(new ApiException(code, json.getReturnMessage()));
                            }
                        }
                        return Observable.just(result);
                    }
                });
            }
        };
    }

    /**
     * A reply the server marked as failed.
     */
    public static class ApiException extends RuntimeException {
        private final String code;

        public ApiException(String code, String message) {
            super(message);
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
