/*
 * Makes ProjectReviewAddPresenter instances through its no-argument constructor, one new instance
 * per get or create call.
 */
package com.vellevex.project.ui.activity.Oversee.mvp;

import dagger.internal.Factory;

public final class ProjectReviewAddPresenter_Factory implements Factory<ProjectReviewAddPresenter> {
    public ProjectReviewAddPresenter get() {
        return new ProjectReviewAddPresenter();
    }

    public static ProjectReviewAddPresenter create() {
        return new ProjectReviewAddPresenter();
    }
}
