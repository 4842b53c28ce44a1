/*
 * Hands out CompanyReviewDetailPresenter objects; get and the static create both call the
 * no-argument constructor, giving a new presenter per call.
 */
package com.vellevex.project.ui.activity.Oversee.mvp;

import dagger.internal.Factory;

public final class CompanyReviewDetailPresenter_Factory implements Factory<CompanyReviewDetailPresenter> {
    public CompanyReviewDetailPresenter get() {
        return new CompanyReviewDetailPresenter();
    }

    public static CompanyReviewDetailPresenter create() {
        return new CompanyReviewDetailPresenter();
    }
}
