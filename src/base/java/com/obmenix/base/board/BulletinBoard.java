/*
 * Read-only JSON:API resource. @Json maps the snake_case keys image_url, branding_only and
 * accepts_reports to these camel-case fields. A new instance starts with brandingOnly false,
 * acceptsReports true and every other field null.
 */
package com.obmenix.base.board;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * One bulletin board of a place, as served by the boards API (JSON:API type "bulletin_boards").
 */
@JsonApi(type = "bulletin_boards")
public class BulletinBoard extends Resource {

    private String title;

    private String body;

    @Json(name = "image_url")
    private String imageUrl;

    // branding colour "#RRGGBB", null when the board has none
    private String color;

    // the board has branding but no bulletin
    @Json(name = "branding_only")
    private boolean brandingOnly = false;

    @Json(name = "accepts_reports")
    private boolean acceptsReports = true;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getColor() {
        return color;
    }

    public boolean getBrandingOnly() {
        return brandingOnly;
    }

    public boolean getAcceptsReports() {
        return acceptsReports;
    }
}
