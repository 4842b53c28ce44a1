/*
 * Attaches a new CertificateDetailPresenter to a CertificateDetailActivity through Dagger. The
 * Builder gathers a module and the parent ActivityComponent, and build passes both to the
 * component. inject calls injectActivity, which takes a presenter from newPresenter after
 * injectPresenter has set its model and lifecycle provider. Every injection makes its own
 * presenter and a new CertificateDetailMod, since the component holds only the module and parent
 * component.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.CertificateDetailModule;
import com.vellevex.project.injection.module.CertificateDetailModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.CertificateDetailContract;
import com.vellevex.project.mvp.model.CertificateDetailMod;
import com.vellevex.project.mvp.presenter.CertificateDetailPresenter;
import com.vellevex.project.mvp.presenter.CertificateDetailPresenter_Factory;
import com.vellevex.project.ui.activity.CertificateDetailActivity;

import dagger.internal.Preconditions;

public final class DaggerCertificateDetailComponent implements CertificateDetailComponent {
    /**
     * The module's provide method is called on every injection.
     */
    private final CertificateDetailModule module;

    /**
     * The lifecycle provider is read from here on each injection, not stored at build.
     */
    private final ActivityComponent activityComponent;

    private DaggerCertificateDetailComponent(CertificateDetailModule module,
            ActivityComponent activityComponent) {

        this.module = module;
        this.activityComponent = activityComponent;

    }

    public static Builder builder() {
        return new Builder();
    }

    private CertificateDetailPresenter newPresenter() {
        // The factory gives a presenter with no dependencies; injectPresenter sets them before it
        // is returned.
        return injectPresenter(CertificateDetailPresenter_Factory.newInstance());
    }

    private CertificateDetailActivity injectActivity(CertificateDetailActivity instance) {
        // The presenter arrives fully wired, so the activity never holds a half-built one.
        BaseMvpActivity_MembersInjector.injectPresenter(instance,
                newPresenter());
        return instance;
    }

    private CertificateDetailContract.Model createModel() {
        // The certificateDetailModule's provide method receives the new CertificateDetailMod and decides which
        // model the presenter gets.
        return CertificateDetailModule_ProvideServiceFactory.provideCertificateDetailService(this.module, new CertificateDetailMod());
    }

    private CertificateDetailPresenter injectPresenter(CertificateDetailPresenter instance) {
        // The model is set first, then the lifecycle provider; both are in place before the
        // presenter is returned.
        BasePresenter_MembersInjector.injectModel(instance, this.createModel());
        // Throws NullPointerException with this message if the lifecycle provider is null, and the
        // activity then gets no presenter.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance,
                Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(CertificateDetailActivity activity) {
        injectActivity(activity);
    }

    public static final class Builder {
        private CertificateDetailModule module;

        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder certificateDetailModule(CertificateDetailModule module) {
            // Null throws at once. The default certificateDetailModule applies only if this is never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        public CertificateDetailComponent build() {
            if (module == null) {
                // Saved in the builder, so a second build reuses this default module.
                this.module = new CertificateDetailModule();
            }
            // Throws IllegalStateException when activityComponent is missing; only the module has
            // a default.
            Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
            return new DaggerCertificateDetailComponent(module, activityComponent);
        }
    }
}
