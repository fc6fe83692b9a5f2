/*
 * Receives the result of PicturePopup's camera and storage permission request. On a grant it opens
 * the camera and dismisses the popup; a denial or an error does nothing.
 */
package com.landatro.mocire.hybird.navigation;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CameraPermissionObserver implements Observer<Boolean> {
    final PicturePopup owner;

    CameraPermissionObserver(PicturePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Boolean granted) {
        if (granted) {
            owner.openCamera2();
            owner.popupWindow.dismiss();
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
