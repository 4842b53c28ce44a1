/*
 * Creates ApplyModuleListPresenter instances with no arguments. get delegates to newInstance, so
 * both return a new presenter per call.
 */
package com.vellevex.project.ui.activity.ApplyModule.mvp;

import dagger.internal.Factory;

public final class ApplyModuleListPresenter_Factory implements Factory<ApplyModuleListPresenter> {
    @Override
    public ApplyModuleListPresenter get() {
        return newInstance();
    }

    public static ApplyModuleListPresenter newInstance() {
        return new ApplyModuleListPresenter();
    }
}
