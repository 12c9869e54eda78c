/*
 * Uploads an image source for an order, emitting the result as an Observable.
 */
package com.galdalin.driver.data.uploader;

import rx.Observable;

public interface ImageUploader<T, R> {

    Observable<R> upload(String orderId, T src, ImageUploadType type);

}
