/*
 * Asks for an issue's details as a UI action that also implements StartActivity, holding either
 * the full Issue or only its id.
 */
package com.obmenix.base.actions.feed

import com.obmenix.base.objects.Issue
import com.obmenix.base.util.Either
import com.obmenix.base.util.eitherLeft
import com.obmenix.base.util.eitherRight
import com.obmenix.ma.android.actions.StartActivity
import com.obmenix.ma.android.actions.UIAction

data class ShowIssueDetail(val issueEither: Either<Issue, Int>) : UIAction(), StartActivity {
    /**
     * The secondary constructors put a full Issue on the left side of the Either and a bare id on
     * the right side.
     */
    constructor(issue: Issue) : this(eitherLeft(issue))
    constructor(issueId: Int) : this(eitherRight(issueId))
}
