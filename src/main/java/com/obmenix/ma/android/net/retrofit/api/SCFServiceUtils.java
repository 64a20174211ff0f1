/*
 * Wraps a local image file as a multipart form part for upload, either plainly or with byte-level
 * progress sent to an RxJava emitter. It also works out a file extension for a content uri. Each
 * part's MIME type comes from the file name's extension through Android's MimeTypeMap, with
 * image/jpeg as the fallback.
 */
package com.obmenix.ma.android.net.retrofit.api;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.obmenix.base.api.objects.TransientFileResponse;

import java.io.File;

import io.reactivex.FlowableEmitter;
import kotlin.Pair;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Multipart bodies for image uploads.
 */
public class SCFServiceUtils {

    private static final String DEFAULT_EXTENSION = "jpg";
    private static final String DEFAULT_MIME_TYPE = "image/jpeg";

    public static MultipartBody.Part getImageMultipartBody(String paramName, String filename, Context context) {
        File file = new File(filename);
        // The part carries only the last path segment as its file name, not the full path.
        return MultipartBody.Part.createFormData(paramName, file.getName(), RequestBody.create(mediaType(filename), file));
    }

    /**
     * Reports the share of the file written so far to the emitter, paired with no response yet.
     */
    public static MultipartBody.Part getCountingImageMultipartBody(String paramName, String filename,
                                                                   final FlowableEmitter<Pair<Double, TransientFileResponse>> emitter) {
        File file = new File(filename);
        RequestBody body = new CountingRequestBody(RequestBody.create(mediaType(filename), file), false,
                new CountingRequestBody.Listener() {
                    @Override
                    public void onRequestProgress(long bytesWritten, long contentLength) {
                        // Progress is skipped while the length is unknown (negative) or zero,
                        // which also avoids dividing by zero. Example: 512 of 2048 bytes written
                        // emits 0.25 with a null response.
                        if (contentLength > 0) {
                            emitter.onNext(new Pair<Double, TransientFileResponse>((double) bytesWritten / contentLength, null));
                        }
                    }
                });
        return MultipartBody.Part.createFormData(paramName, file.getName(), body);
    }

    /**
     * Taken from the content type when the resolver knows it, else from the uri's path.
     */
    public static String getExtension(Uri uri, Context context) {
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String type = context.getContentResolver().getType(uri);
        // Example: a resolver type of image/png maps to png. A type that MimeTypeMap doesn't know
        // yields null and falls through to the uri text.
        String extension = type != null ? mimeTypeMap.getExtensionFromMimeType(type) : null;
        if (extension == null || extension.isEmpty()) {
            // getFileExtensionFromUrl reads the extension after the last dot of the path, so a
            // content uri without one ends up with the jpg default.
            extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        }
        return extension == null || extension.isEmpty() ? DEFAULT_EXTENSION : extension;
    }

    private static MediaType mediaType(String filename) {
        // The file name is passed as a file uri so the extension lookup sees a URL-shaped string.
        // For example, /x/a.png gives png and then image/png, while a missing or unknown extension
        // gives image/jpeg.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(filename)).toString()));
        return MediaType.parse(type != null ? type : DEFAULT_MIME_TYPE);
    }
}
