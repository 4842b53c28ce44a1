/*
 * Wires the presenter of PointCheckDetailActivity. Its Builder takes a required ActivityComponent
 * and an optional PointCheckDetailModule; inject then creates a new PointCheckDetailPresenter,
 * gives it a new model built through the module's provide factory plus the lifecycle provider from
 * the activity component, and sets it on the activity. Module and activity component are held for
 * the component's lifetime and shared by all inject calls.
 */
package com.vellevex.project.ui.activity.PointCheck.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.PointCheck.activity.PointCheckDetailActivity;
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckDetailContract;
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckDetailMod;
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckDetailPresenter;
import com.vellevex.project.ui.activity.PointCheck.mvp.PointCheckDetailPresenter_Factory;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerPointCheckDetailComponent implements PointCheckDetailComponent {
    private final ActivityComponent activityComponent;
    private final PointCheckDetailModule module;

    public static final class Builder {
        private ActivityComponent activityComponent;
        private PointCheckDetailModule module;

        private Builder() {}

        public Builder setActivityComponent(ActivityComponent activityComponent) {
            // Null is rejected here with NullPointerException rather than left for build to
            // report.
            this.activityComponent = (ActivityComponent) Preconditions.checkNotNull(activityComponent);
            return this;
        }

        public Builder setModule(PointCheckDetailModule module) {
            this.module = (PointCheckDetailModule) Preconditions.checkNotNull(module);
            return this;
        }

        public PointCheckDetailComponent build() {
            // An unset module is replaced by a default one, so only the activity component must be
            // supplied.
            if (this.module == null) {
                this.module = new PointCheckDetailModule();
            }
            // Throws IllegalStateException if setActivityComponent was never called.
            Preconditions.checkBuilderRequirement(this.activityComponent, ActivityComponent.class);
            return new DaggerPointCheckDetailComponent(this);
        }
    }

    private DaggerPointCheckDetailComponent(Builder builder) {
        this.module = builder.module;
        this.activityComponent = builder.activityComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PointCheckDetailActivity detailActivity) {
        injectPointCheckDetailActivity(detailActivity);
    }

    private PointCheckDetailActivity injectPointCheckDetailActivity(PointCheckDetailActivity detailActivity) {
        // Each call builds a fresh presenter; nothing is reused between activities or repeated
        // injections.
        BaseMvpActivity_MembersInjector.injectPresenter(detailActivity, createPresenter());
        return detailActivity;
    }

    private PointCheckDetailPresenter createPresenter() {
        return injectPointCheckDetailPresenter(PointCheckDetailPresenter_Factory.create());
    }

    private PointCheckDetailContract.Model createModel() {
        // The shared module is paired with a new PointCheckDetailMod on each call, so every
        // presenter owns its own model.
        return PointCheckDetailModule_ProvideServiceFactory.provideService(this.module, new PointCheckDetailMod());
    }

    private PointCheckDetailPresenter injectPointCheckDetailPresenter(PointCheckDetailPresenter pointCheckDetailPresenter) {
        BasePresenter_MembersInjector.injectModel(pointCheckDetailPresenter, createModel());
        // Runs after the model is set; the provider is read anew for each injection, and a null
        // one throws NullPointerException with this message.
        BasePresenter_MembersInjector.injectLifecycleProvider(pointCheckDetailPresenter, (LifecycleProvider) Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return pointCheckDetailPresenter;
    }
}
