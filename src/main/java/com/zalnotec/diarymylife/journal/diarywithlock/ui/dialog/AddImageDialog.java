/*
 * A bottom sheet that lets the user add an image by taking a photo or by picking one from the
 * gallery. A button click requests the needed permissions and passes the result to
 * CaptureResultHandler or ActionConsumer2. Each subscription is kept in disposables so that
 * onDestroy can cancel it. The image comes back through onActivityResult, which turns a Uri into a
 * string for ImageSelectListener and then closes the sheet.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import app.callbacks.CaptureResultHandler;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import ui.dialog.CallbackBottomSheetDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.application.ErrorLogger;

import permission.PermissionRequester;

import app.screen.BindScreen;

import app.diary.support.ActionConsumer2;

@BindScreen(layout = R.layout.dialog_add_image)
public class AddImageDialog extends CallbackBottomSheetDialog<AddImageDialog.ImageSelectListener> {
    /**
     * Read only by the 1002 result branch and never assigned in this class. It must be filled
     * before the camera result arrives, or that branch returns without reporting anything.
     */
    public Uri imageUri;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onViewReady() {

    }

    @Override
    public void onInit(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        // clear cancels pending permission subscriptions so their handlers don't act on a
        // destroyed dialog. Unlike dispose, it leaves the container reusable.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no callback there is nowhere to deliver the image, so the result is ignored and the
        // sheet stays open.
        if (getCallback() == null) return;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // photo taken with the camera
                case 1002:
                    if (imageUri == null) return;
                    getCallback().onImageSelected(imageUri.toString());
                    break;
                // image picked from the gallery
                case 1001:
                    if (data == null) return;
                    // This local variable shadows the imageUri field, which stays unchanged by the
                    // gallery path.
                    Uri imageUri = data.getData();
                    if (imageUri == null) return;
                    getCallback().onImageSelected(imageUri.toString());
                    break;
                default:
                    return;
            }
            // Reached only after the callback received an image. Cancelled results, unknown
            // request codes and null data or Uris all return earlier and leave the sheet open.
            dismissAllowingStateLoss();
        }
    }

    @OnClick({R.id.buttonTakePhoto, R.id.buttonPickGallery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonTakePhoto:
                // The camera path asks for write-storage and camera together, and errors go to
                // ErrorLogger.INSTANCE.
                Disposable disposable = PermissionRequester
                        .forFragment(this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new CaptureResultHandler(this), ErrorLogger.INSTANCE);
                disposables.add(disposable);
                break;
            case R.id.buttonPickGallery:
                // The gallery path needs only read-storage, and its errors are just printed.
                disposable = PermissionRequester
                        .forFragment(this)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new ActionConsumer2(this), Throwable::printStackTrace);
                disposables.add(disposable);
                break;
        }
    }

    public interface ImageSelectListener {
        void onImageSelected(String filename);
    }
}
