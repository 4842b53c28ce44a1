/*
 * Gives PointCheckListActivity its presenter. The Builder collects a mandatory ActivityComponent
 * and an optional PointCheckListModule, and build hands both to the private constructor, which
 * keeps them as final fields. Each inject call runs presenter creation, model creation through
 * PointCheckListModule_ProvideServiceFactory, and lifecycle provider lookup, then stores the
 * finished presenter on the activity.
 */
package com.vellevex.project.ui.activity.PointCheck.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.PointCheck.activity.PointCheckListActivity;
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckListContract;
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckListMod;
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckListPresenter;
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckListPresenter_Factory;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerPointCheckListComponent implements PointCheckListComponent {
    private final ActivityComponent activityComponent;
    private final PointCheckListModule module;

    public static final class Builder {
        private ActivityComponent activityComponent;
        private PointCheckListModule module;

        private Builder() {}

        public Builder activityComponent(ActivityComponent activityComponent) {
            // A null argument throws NullPointerException immediately, so a stored value is never
            // null.
            this.activityComponent = (ActivityComponent) Preconditions.checkNotNull(activityComponent);
            return this;
        }

        public Builder pointCheckListModule(PointCheckListModule module) {
            this.module = (PointCheckListModule) Preconditions.checkNotNull(module);
            return this;
        }

        public PointCheckListComponent build() {
            // The module is optional and defaults to a new instance when pointCheckListModule was never
            // called.
            if (this.module == null) {
                this.module = new PointCheckListModule();
            }
            // build throws IllegalStateException when activityComponent was never set, since the
            // lifecycle provider comes from it.
            Preconditions.checkBuilderRequirement(this.activityComponent, ActivityComponent.class);
            return new DaggerPointCheckListComponent(this);
        }
    }

    private DaggerPointCheckListComponent(Builder builder) {
        this.module = builder.module;
        this.activityComponent = builder.activityComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PointCheckListActivity listActivity) {
        injectPointCheckListActivity(listActivity);
    }

    private PointCheckListActivity injectPointCheckListActivity(PointCheckListActivity listActivity) {
        // createPresenter runs first, so the presenter is fully populated before it reaches the
        // activity.
        BaseMvpActivity_MembersInjector.injectPresenter(listActivity, createPresenter());
        return listActivity;
    }

    private PointCheckListPresenter createPresenter() {
        // The factory's create returns a new PointCheckListPresenter each time, which then gets
        // its model and lifecycle provider.
        return injectPointCheckListPresenter(PointCheckListPresenter_Factory.create());
    }

    private PointCheckListContract.Model createModel() {
        // One module serves every call, while PointCheckListMod is constructed anew, so no two
        // presenters share a model.
        return PointCheckListModule_ProvideServiceFactory.provideService(this.module, new PointCheckListMod());
    }

    private PointCheckListPresenter injectPointCheckListPresenter(PointCheckListPresenter pointCheckListPresenter) {
        BasePresenter_MembersInjector.injectModel(pointCheckListPresenter, createModel());
        // The lifecycle provider is fetched from the activity component on every injection; a null
        // result throws NullPointerException with the message given.
        BasePresenter_MembersInjector.injectLifecycleProvider(pointCheckListPresenter, (LifecycleProvider) Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return pointCheckListPresenter;
    }
}
