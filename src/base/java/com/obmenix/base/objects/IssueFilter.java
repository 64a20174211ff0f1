/*
 * Holds an issue-list filter (chosen statuses, a sort key and search keywords) and turns it into
 * query parameters through get(). A new filter sorts by newest, with no statuses and empty
 * keywords, which is the state checkIfDefault recognises. The string constants are the values
 * placed in the status and sort parameters.
 */
package com.obmenix.base.objects;

import com.obmenix.base.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class IssueFilter implements Serializable {

	public static final String STATUS_OPEN = "open";
	public static final String STATUS_CLOSED = "closed";
	public static final String STATUS_ARCHIVED = "archived";
	public static final String STATUS_ACK = "acknowledged";

	public static final String SORT_BY_NEWEST = "created_at";
	public static final String SORT_BY_VOTES = "rating";
	public static final String SORT_BY_CLOSEST = "distance";
	
	private List<String> statusFilters = new ArrayList<String>(); // Default: view all statuses.
	private String sortFilter;
	private String keywords = "";
	/**
	 * Reused parameter map; get() overwrites its three keys on every call and returns this same
	 * instance.
	 */
	private Map<String, String> mParams = new HashMap<>();

	public IssueFilter() {
		setSortFilter(SORT_BY_NEWEST);
	}

	
	/**
	 * True only for the constructor's state: no status filters, empty keywords and newest-first
	 * sort.
	 */
	public boolean checkIfDefault() {
		return statusFilters.isEmpty() && getKeywords().isEmpty()
				&& sortFilter.equals(SORT_BY_NEWEST);
	}
	
	/**
	 * Refreshes and returns the shared map, so a caller holding an earlier result sees later
	 * changes. The statuses are passed to StringUtils.join with a comma separator.
	 */
	public Map<String, String> get() {
		mParams.put("status", StringUtils.join(statusFilters, ","));
		mParams.put("sort", sortFilter);
		mParams.put("search", keywords);
		return mParams;
		
		
	}



	public String getSortFilter() {
		return sortFilter;
	}

	public void setSortFilter(String sortFilter) {
		this.sortFilter = sortFilter;
	}

	public void setStatusFilters(List<String> filters) {
		statusFilters = filters;
	}

	public List<String> getStatusFilters() {
		return statusFilters;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	@Override
	public boolean equals(Object obj) {
		boolean answer = false;
		// Keywords and sort must match; the statuses match when this filter's list contains every
		// status in the other's.
		if (obj instanceof IssueFilter) {
			final IssueFilter other = (IssueFilter) obj;
			answer = StringUtils.equals(this.getKeywords(), other.getKeywords())
					&& StringUtils.equals(this.getSortFilter(), other.getSortFilter())
					&& this.getStatusFilters().containsAll(other.getStatusFilters());
		}
		return answer;
	}

	@Override
	public int hashCode() {
		// Mixes keywords, statuses and sort using the multiplier 41.
		int result = 41;
		result = result * 41 + getKeywords().hashCode();
		result = result * 41 + getStatusFilters().hashCode();
		result = result * 41 + getSortFilter().hashCode();
		return result;
	}
}
