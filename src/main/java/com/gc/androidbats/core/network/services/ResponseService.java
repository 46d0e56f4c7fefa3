/*
 * Base class for the network services. It gives them a transformer that checks each emitted
 * response and turns a failed check into a stream error. validateItem decides what a check means
 * according to the item's type and recurses into lists.
 */
package com.gc.androidbats.core.network.services;

import com.gc.androidbats.core.network.models.responses.BaseResponse;

import app.analytics.rx.RxException;
import f.d.a.d.e.error.ApiErrorException;
import f.d.a.d.e.error.NetworkException;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ResponseService {
    protected <T> Observable.Transformer<T, T> validatedResponses() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source
                        .filter(new Func1<T, Boolean>() {
                            @Override
                            public Boolean call(T response) {
                                try {
                                    validateItem(response);
                                } catch (NetworkException e) {
                                    // Rethrows so the validation error reaches the subscriber
                                    RxException.throwUnchecked(e);
                                }
                                return true;
                            }
                        })
                        .compose(RxException.<T>errorTransformer());
            }
        };
    }

    protected void validateItem(Object item) throws NetworkException {
        // A null item fails with ApiErrorException, and a BaseResponse runs its own validate. A
        // List is checked element by element, recursing into nested lists, so an empty list passes
        // and a single null element fails the whole list. Any other type passes unchecked.
        if (item == null) {
            throw new ApiErrorException();
        } else if (item instanceof BaseResponse) {
            ((BaseResponse) item).validate();
        } else if (item instanceof List) {
            for (Object i : (List<?>) item) {
                validateItem(i);
            }
        }
    }
}
