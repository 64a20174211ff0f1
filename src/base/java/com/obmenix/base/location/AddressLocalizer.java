/*
 * Turns an android.location.Address into display strings. The public methods share two private
 * helpers that append to a caller-owned list, and each result is the list joined with a comma and
 * space through StringUtils.join.
 */
package com.obmenix.base.location;

import android.location.Address;

import com.obmenix.base.util.StringUtils;

import java.util.ArrayList;

public class AddressLocalizer {

    public static String getShortAddressString(Address address) {
        ArrayList<String> addressLines = new ArrayList<>();
        getAddressLocalityString(address, addressLines);
        // With neither locality nor sub-locality, the short name falls back to the full joined
        // address lines.
        if (addressLines.isEmpty())
            return getAddressString(address);
        else
            return addressLines.get(0);
    }

    public static String getAddressString(Address address) {
        ArrayList<String> addressLines = new ArrayList<>();
        // The bound is inclusive because getMaxAddressLineIndex returns the last valid index; when
        // it returns -1 the loop adds nothing.
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            addressLines.add(address.getAddressLine(i));
        }
        return StringUtils.join(addressLines, ", ");
    }

    public static String getAddressLocalityAndRegionString(Address address) {
        ArrayList<String> addressLines = new ArrayList<>();
        getAddressLocalityString(address, addressLines);
        // Locality goes before the admin area, so with locality null, sub-locality Soho and admin
        // area England the list is Soho, England.
        getAddressAdminString(address, addressLines);
        return StringUtils.join(addressLines, ", ");
    }

    private static void getAddressLocalityString(Address address, ArrayList<String> addressLines) {
        if (address.getLocality() != null) {
            addressLines.add(address.getLocality());
        } else if (address.getSubLocality() != null) {
            addressLines.add(address.getSubLocality());
        }
    }

    private static void getAddressAdminString(Address address, ArrayList<String> addressLines) {
        if (address.getAdminArea() != null) {
            addressLines.add(address.getAdminArea());
        }
    }

}
