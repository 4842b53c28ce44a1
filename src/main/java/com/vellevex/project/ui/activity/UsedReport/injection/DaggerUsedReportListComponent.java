/*
 * Wires up a UsedReportListActivity. inject(activity) creates a new presenter, sets its model and
 * lifecycle provider, and hands it to the activity. The model comes from the held
 * UsedReportListModule through UsedReportListModule_ProvideServiceFactory, and the lifecycle
 * provider comes from the ActivityComponent. Both sources are fixed when build() runs, so a
 * component must come from builder() with activityComponent set before build().
 */
package com.vellevex.project.ui.activity.UsedReport.injection;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.ui.activity.UsedReport.activity.UsedReportListActivity;
import com.vellevex.project.ui.activity.UsedReport.mvp.UsedReportListContract;
import com.vellevex.project.ui.activity.UsedReport.mvp.UsedReportListMod;
import com.vellevex.project.ui.activity.UsedReport.mvp.UsedReportListPresenter;
import com.vellevex.project.ui.activity.UsedReport.mvp.UsedReportListPresenter_Factory;

import dagger.internal.Preconditions;

public final class DaggerUsedReportListComponent implements UsedReportListComponent {
    private final UsedReportListModule module;

    private final ActivityComponent activityComponent;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The model is set before the lifecycle provider. A null from getLifecycleProvider() throws
     * NullPointerException with the message shown rather than being injected.
     */
    private UsedReportListPresenter injectPresenter(UsedReportListPresenter execPlanListPresenter) {
        BasePresenter_MembersInjector.injectModel(execPlanListPresenter, provideModel());

        BasePresenter_MembersInjector.injectLifecycleProvider(execPlanListPresenter, Preconditions.checkNotNull(
                activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return execPlanListPresenter;
    }

    /**
     * Each call creates a new UsedReportListMod, so presenters from separate inject calls never
     * share a model.
     */
    private UsedReportListContract.Model provideModel() {
        return UsedReportListModule_ProvideServiceFactory.provideService(module, new UsedReportListMod());
    }

    /**
     * The presenter's fields are filled in before it is returned, so the activity never receives
     * it half-wired.
     */
    private UsedReportListPresenter createPresenter() {
        UsedReportListPresenter presenter = UsedReportListPresenter_Factory.newInstance();
        injectPresenter(presenter);
        return presenter;
    }

    public static final class Builder {
        /**
         * Stays null unless usedReportListModule is called; build() then replaces the null with a
         * new module.
         */
        private UsedReportListModule taskModule;

        private ActivityComponent activityComponent;

        private Builder() {
        }

        /**
         * A null usedReportListModule is rejected here at once.
         */
        public Builder usedReportListModule(UsedReportListModule taskModule) {
            this.taskModule = Preconditions.checkNotNull(taskModule);
            return this;
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        /**
         * The usedReportListModule is optional and defaults to a new instance; activityComponent is required and
         * its absence throws IllegalStateException.
         */
        public UsedReportListComponent build() {
            if (taskModule == null) {
                this.taskModule = new UsedReportListModule();
            }
            Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
            return new DaggerUsedReportListComponent(taskModule, activityComponent);
        }
    }

    private DaggerUsedReportListComponent(UsedReportListModule taskModule,
                                          ActivityComponent activityComponentParam) {
        this.module = taskModule;
        this.activityComponent = activityComponentParam;
    }

    /**
     * Every call builds a new presenter, so injecting the same activity twice gives it a second,
     * separate presenter.
     */
    private UsedReportListActivity injectActivity(UsedReportListActivity execPlanListActivity) {
        BaseMvpActivity_MembersInjector.injectPresenter(execPlanListActivity, createPresenter());
        return execPlanListActivity;
    }

    @Override
    public void inject(UsedReportListActivity activity) {
        injectActivity(activity);
    }
}
