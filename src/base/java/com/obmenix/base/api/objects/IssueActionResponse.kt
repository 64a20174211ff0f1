package com.obmenix.base.api.objects

/**
 * Body of an issue or comment action; callers only need it to be present.
 */
class IssueActionResponse
