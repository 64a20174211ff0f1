/*
 * Every instance reports isInternal as true; all other state and behavior come from CommentV2.
 */
package com.obmenix.base.api.objects;

import com.obmenix.base.objects.CommentV2;

/**
 * A comment only the organization's staff see.
 */
public class InternalComment extends CommentV2 {

    public InternalComment() {
    }

    @Override
    public boolean isInternal() {
        return true;
    }
}
