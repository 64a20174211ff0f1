/*
 * Holds one category's full report form: the questions it asks, plus flags for where and by whom
 * it may be reported, on top of the list fields inherited from ServiceRequestType.
 */
package com.obmenix.base.objects;

import java.util.ArrayList;
import java.util.List;

/**
 * A category with its report questions. isForeign and isUnaffiliated tell that the place lies
 * outside the organization's zones, or that no organization takes the category there.
 */
public class DetailedServiceRequestType extends ServiceRequestType {
    private List<Question> questions = new ArrayList<>();
    private boolean isForeign;
    private boolean isUnaffiliated;
    private boolean permitGuestReporting;

    public DetailedServiceRequestType() {
    }

    public List<Question> getQuestions() {
        // A null field yields a new empty list on each call, so items added to that list are not
        // kept.
        return questions != null ? questions : new ArrayList<>();
    }

    public boolean isForeign() {
        return isForeign;
    }

    public boolean isUnaffiliated() {
        return isUnaffiliated;
    }

    /**
     * Whether a signed-out user may report in this category as a guest.
     */
    public boolean getPermitGuestReporting() {
        return permitGuestReporting;
    }
}
