/*
 * Gives a PerformanceAdjustActivity its presenter. A caller takes a Builder, must set an
 * ActivityComponent, may set a PerformanceAdjustModule, then calls build. Each inject call asks
 * PerformanceAdjustPresenter_Factory.newInstance for a presenter, fills in its model and lifecycle
 * provider, and only then passes it to the activity. The module and activity component are fixed
 * at build time and shared by all later inject calls.
 */
package com.vellevex.project.ui.activity.NewPerformance.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.NewPerformance.activity.PerformanceAdjustActivity;
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceAdjustContract;
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceAdjustMod;
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceAdjustPresenter;
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceAdjustPresenter_Factory;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerPerformanceAdjustComponent implements PerformanceAdjustComponent {
    private final PerformanceAdjustModule performanceAdjustModule;
    private final ActivityComponent activityComponent;

    private DaggerPerformanceAdjustComponent(PerformanceAdjustModule performanceAdjustModule, ActivityComponent activityComponent) {
        this.performanceAdjustModule = performanceAdjustModule;
        this.activityComponent = activityComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PerformanceAdjustActivity activity) {
        injectActivity(activity);
    }

    private PerformanceAdjustActivity injectActivity(PerformanceAdjustActivity instance) {
        // createPresenter runs first and returns a fully populated presenter, so the activity
        // never receives one whose model or lifecycle provider is still unset.
        BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    private PerformanceAdjustPresenter createPresenter() {
        return injectPresenter(PerformanceAdjustPresenter_Factory.newInstance());
    }


    private PerformanceAdjustPresenter injectPresenter(PerformanceAdjustPresenter instance) {
        BasePresenter_MembersInjector.injectModel(instance, provideModel());
        // If the activity component returns a null lifecycle provider, checkNotNull throws a
        // NullPointerException with this message. The model is already set by then, but the
        // activity gets no presenter.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private PerformanceAdjustContract.Model provideModel() {
        // A new PerformanceAdjustMod is built on every call and handed, together with the shared
        // module, to provideService. Its result becomes the presenter's model.
        return PerformanceAdjustModule_ProvideServiceFactory.provideService(this.performanceAdjustModule, new PerformanceAdjustMod());
    }

    public static final class Builder {
        private PerformanceAdjustModule module;
        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder performanceAdjustModule(PerformanceAdjustModule module) {
            // An explicit null throws here. To get the default module, leave this setter uncalled
            // instead.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        public PerformanceAdjustComponent build() {
            // A module is optional: without one, a default PerformanceAdjustModule is built here.
            if (this.module == null) {
                this.module = new PerformanceAdjustModule();
            }

            // The activity component has no default. If activityComponent was never called, this
            // throws an IllegalStateException and nothing is built.
            Preconditions.checkBuilderRequirement(this.activityComponent, ActivityComponent.class);
            return new DaggerPerformanceAdjustComponent(this.module, this.activityComponent);
        }
    }
}
