/*
 * Produces CompanyReviewListPresenter objects, a new one from each get or create call, with
 * nothing cached.
 */
package com.vellevex.project.ui.activity.Oversee.mvp;

import dagger.internal.Factory;

public final class CompanyReviewListPresenter_Factory implements Factory<CompanyReviewListPresenter> {
    public CompanyReviewListPresenter get() {
        return new CompanyReviewListPresenter();
    }

    public static CompanyReviewListPresenter create() {
        return new CompanyReviewListPresenter();
    }
}
