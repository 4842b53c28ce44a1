/*
 * Creates TechnologyPayDetailPresenter objects with the no-argument constructor; both get and
 * create return a new instance every time.
 */
package com.vellevex.project.ui.activity.Oversee.mvp;

import dagger.internal.Factory;

public final class TechnologyPayDetailPresenter_Factory implements Factory<TechnologyPayDetailPresenter> {
    public TechnologyPayDetailPresenter get() {
        return new TechnologyPayDetailPresenter();
    }

    public static TechnologyPayDetailPresenter create() {
        return new TechnologyPayDetailPresenter();
    }
}
