/*
 * Creates ApplyModuleAuthPresenter instances with no arguments. get delegates to newInstance, so
 * both return a new presenter per call.
 */
package com.vellevex.project.ui.activity.ApplyModule.mvp;

import dagger.internal.Factory;

public final class ApplyModuleAuthPresenter_Factory implements Factory<ApplyModuleAuthPresenter> {
    @Override
    public ApplyModuleAuthPresenter get() {
        return newInstance();
    }

    public static ApplyModuleAuthPresenter newInstance() {
        return new ApplyModuleAuthPresenter();
    }
}
