/*
 * Hands out Scope detail presenters: get() and newInstance() each build a new ScopeDetailPresenter
 * with no arguments.
 */
package com.vellevex.project.ui.activity.Scope.mvp.presenter;

import dagger.internal.Factory;

public final class ScopeDetailPresenter_Factory implements Factory<ScopeDetailPresenter> {
    @Override
    public ScopeDetailPresenter get() {
        return newInstance();
    }

    public static ScopeDetailPresenter newInstance() {
        return new ScopeDetailPresenter();
    }
}
