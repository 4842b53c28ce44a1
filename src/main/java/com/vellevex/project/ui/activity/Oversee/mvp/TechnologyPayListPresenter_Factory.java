/*
 * Supplies TechnologyPayListPresenter instances, building a fresh one on every get or static
 * create call.
 */
package com.vellevex.project.ui.activity.Oversee.mvp;

import dagger.internal.Factory;

public final class TechnologyPayListPresenter_Factory implements Factory<TechnologyPayListPresenter> {
    public TechnologyPayListPresenter get() {
        return new TechnologyPayListPresenter();
    }

    public static TechnologyPayListPresenter create() {
        return new TechnologyPayListPresenter();
    }
}
