/*
 * Provides a JXActivity with a new JXPresenter each time inject runs. The presenter is created by
 * its factory's newInstance. injectPresenter then sets a model that the JXModule produces from a
 * fresh JXMod, plus the lifecycle provider of the parent ActivityComponent, and injectActivity
 * finally stores it on the activity. Instances come from the Builder, which defaults the module
 * and requires the parent.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.JXModule;
import com.vellevex.project.injection.module.JXModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.JXContract;
import com.vellevex.project.mvp.model.JXMod;
import com.vellevex.project.mvp.presenter.JXPresenter;
import com.vellevex.project.mvp.presenter.JXPresenter_Factory;
import com.vellevex.project.ui.activity.JXActivity;

import dagger.internal.Preconditions;

public final class DaggerJXComponent implements JXComponent {
  /**
   * Never null after build, since an unset module is replaced by a default one.
   */
  private final JXModule jXModule;

  private final ActivityComponent activityComponent;

  private DaggerJXComponent(JXModule jXModuleParam, ActivityComponent activityComponentParam) {
    this.jXModule = jXModuleParam;
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private JXPresenter injectPresenter(JXPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, createModel());
    // A null lifecycle provider from the parent raises NullPointerException with the message
    // shown, and the activity then gets no presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private JXActivity injectActivity(JXActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private JXPresenter createPresenter() {
    return injectPresenter(JXPresenter_Factory.newInstance());
  }

  private JXContract.Model createModel() {
    return JXModule_ProvideServiceFactory.proxyProvideJXModel(jXModule, new JXMod());
  }

  @Override
  public void inject(JXActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private JXModule jXModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder withModule(JXModule module) {
      // Rejects null with NullPointerException; repeated calls keep the last module.
      this.jXModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder withActivityComponent(ActivityComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public JXComponent build() {
      if (jXModule == null) {
        this.jXModule = new JXModule();
      }
      // Throws IllegalStateException if withActivityComponent was never called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerJXComponent(jXModule, activityComponent);
    }
  }
}
