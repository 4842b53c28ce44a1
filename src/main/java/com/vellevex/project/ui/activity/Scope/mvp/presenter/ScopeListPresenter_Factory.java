/*
 * Hands out Scope list presenters: get() and newInstance() each build a new ScopeListPresenter
 * with no arguments.
 */
package com.vellevex.project.ui.activity.Scope.mvp.presenter;

import dagger.internal.Factory;

public final class ScopeListPresenter_Factory implements Factory<ScopeListPresenter> {
    @Override
    public ScopeListPresenter get() {
        return newInstance();
    }

    public static ScopeListPresenter newInstance() {
        return new ScopeListPresenter();
    }
}
