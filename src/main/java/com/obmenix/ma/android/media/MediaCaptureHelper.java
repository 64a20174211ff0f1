/*
 * One instance, built through its Builder, loads one photo with Picasso. setPic makes the optional
 * holder view visible, turns the path or URI string into a Uri, and loads the image fitted and
 * centred inside the image view. A failed load is reported through the optional FailureCallback
 * with a new exception naming the string; a successful one triggers nothing further. cancel drops
 * any pending request for the same image view, for when that view goes away before loading ends.
 */
package com.obmenix.ma.android.media;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Loads one photo, a local file path or a content/remote URI, into an image view and shows the
 * view that holds it.
 */
public class MediaCaptureHelper {

    public interface FailureCallback {
        void onFailure(Exception exception, String photoUri);
    }

    private final Context context;
    private final ImageView imageView;
    private final View viewToShow;
    private final String photoUri;
    private final FailureCallback failureCallback;

    private MediaCaptureHelper(Builder builder) {
        context = builder.context;
        imageView = builder.imageView;
        viewToShow = builder.viewToShow;
        photoUri = builder.photoUri;
        failureCallback = builder.failureCallback;
    }

    public void setPic() {
        // The holder view is optional. Without it, only the image view is loaded.
        if (viewToShow != null) {
            viewToShow.setVisibility(View.VISIBLE);
        }
        Uri uri = photoUri.startsWith("/") ? Uri.fromFile(new File(photoUri)) : Uri.parse(photoUri);
        // fit() waits until the image view is measured and scales the image to its bounds, and
        // centerInside keeps the whole image visible.
        Picasso.with(context).load(uri).fit().centerInside().into(imageView, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
                if (failureCallback != null) {
                    failureCallback.onFailure(new Exception("Unable to load " + photoUri), photoUri);
                }
            }
        });
    }

    public void cancel() {
        Picasso.with(context).cancelRequest(imageView);
    }

    public static class Builder {
        private Context context;
        private ImageView imageView;
        private View viewToShow;
        private String photoUri;
        private FailureCallback failureCallback;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder viewToShow(View viewToShow) {
            this.viewToShow = viewToShow;
            return this;
        }

        public Builder photoUri(String photoUri) {
            this.photoUri = photoUri;
            return this;
        }

        public Builder failureCallback(FailureCallback failureCallback) {
            this.failureCallback = failureCallback;
            return this;
        }

        /**
         * Nothing is checked here. The context, the image view and photoUri are only needed later,
         * by setPic and cancel.
         */
        public MediaCaptureHelper build() {
            return new MediaCaptureHelper(this);
        }
    }
}
