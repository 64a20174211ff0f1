package com.obmenix.ma.android.media;

import java.util.ArrayList;
import java.util.List;

/**
 * The image paths chosen so far and the index of the one being viewed.
 */
public class ImageCollection {

    private final List<String> imagePaths = new ArrayList<>();
    private int imageIndex = 0;

    public boolean isEmpty() {
        return imagePaths.isEmpty();
    }

    public int size() {
        return imagePaths.size();
    }

    public int getImageIndex() {
        return imageIndex;
    }

    public String getCurrentImagePath() {
        return imagePaths.isEmpty() ? null : imagePaths.get(imageIndex);
    }

    /**
     * Moves the viewed index by delta, kept inside the collection.
     */
    public void shiftImageViewed(int delta) {
        imageIndex = Math.max(0, Math.min(imagePaths.size() - 1, imageIndex + delta));
    }

    public void addImagePath(String path) {
        imagePaths.add(path);
    }

    public void removeCurrentImagePath() {
        if (!imagePaths.isEmpty()) {
            imagePaths.remove(imageIndex);
            shiftImageViewed(0);
        }
    }

    public void removeImagePath(String path) {
        imagePaths.remove(path);
        shiftImageViewed(0);
    }
}
