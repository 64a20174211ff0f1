/*
 * Read-only holder of an organization's name and default place, with no setters and no constructor
 * arguments. A fresh instance has a null name, location and point, and a fresh Point has
 * coordinates of 0.0. Callers must therefore check getDefaultLocationPoint for null.
 */
package com.obmenix.base.api.objects;

/**
 * defaultLocation names the organization's default place; defaultLocationPoint is where it lies.
 */
public class Organization {
    private String name;
    private String defaultLocation;
    private Point defaultLocationPoint;

    public Organization() {
    }

    public String getName() {
        return name;
    }

    public String getDefaultLocation() {
        return defaultLocation;
    }

    public Point getDefaultLocationPoint() {
        return defaultLocationPoint;
    }

    public static class Point {
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
