/*
 * Provides ProjectReviewListPresenter objects; each call to get or the static create builds a
 * separate instance.
 */
package com.vellevex.project.ui.activity.Oversee.mvp;

import dagger.internal.Factory;

public final class ProjectReviewListPresenter_Factory implements Factory<ProjectReviewListPresenter> {
    public ProjectReviewListPresenter get() {
        return new ProjectReviewListPresenter();
    }

    public static ProjectReviewListPresenter create() {
        return new ProjectReviewListPresenter();
    }
}
