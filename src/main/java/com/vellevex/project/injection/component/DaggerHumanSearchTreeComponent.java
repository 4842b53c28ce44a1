/*
 * Builds the dependencies for a HumanSearchTreeActivity. The Builder keeps a
 * HumanSearchTreeModule, defaulted in build, and an ActivityComponent that must be supplied. Each
 * inject call constructs a new HumanSearchTreePresenter, sets a model from a new
 * HumanSearchTreeMod and the ActivityComponent's lifecycle provider on it, then sets the presenter
 * on the activity. The module and the ActivityComponent are the only state kept across inject
 * calls.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.HumanSearchTreeModule;
import com.vellevex.project.injection.module.HumanSearchTreeModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.HumanSearchTreeContract;
import com.vellevex.project.mvp.model.HumanSearchTreeMod;
import com.vellevex.project.mvp.presenter.HumanSearchTreePresenter;
import com.vellevex.project.mvp.presenter.HumanSearchTreePresenter_Factory;
import com.vellevex.project.ui.activity.HumanSearchTreeActivity;

import dagger.internal.Preconditions;

public final class DaggerHumanSearchTreeComponent implements HumanSearchTreeComponent {
  private final ActivityComponent activityComponent;

  private final HumanSearchTreeModule module;

  /**
   * Called only from build, which ensures neither argument is null.
   */
  private DaggerHumanSearchTreeComponent(HumanSearchTreeModule humanSearchTreeModuleParam, ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
    this.module = humanSearchTreeModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every call builds a new HumanSearchTreeMod and lets the module's provide method turn it into
   * the model used for injection.
   */
  private HumanSearchTreeContract.Model getModel() {
    return HumanSearchTreeModule_ProvideServiceFactory.provideHumanSearchTreeModel(module, new HumanSearchTreeMod());
  }

  private HumanSearchTreePresenter getHumanSearchTreePresenter() {
    return injectHumanSearchTreePresenter(HumanSearchTreePresenter_Factory.newHumanSearchTreePresenter());
  }

  /**
   * The model is set before the lifecycle provider. A null from getLifecycleProvider throws a
   * NullPointerException with the message below.
   */
  private HumanSearchTreePresenter injectHumanSearchTreePresenter(HumanSearchTreePresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(HumanSearchTreeActivity humanSearchTreeActivity) {
    injectHumanSearchTreeActivity(humanSearchTreeActivity);
  }

  /**
   * The activity gets a presenter only after its model and lifecycle provider are in place.
   */
  private HumanSearchTreeActivity injectHumanSearchTreeActivity(HumanSearchTreeActivity instance) {
    BaseMvpActivity_MembersInjector.injectPresenter(instance, getHumanSearchTreePresenter());
    return instance;
  }

  public static final class Builder {
    private HumanSearchTreeModule humanSearchTreeModule;

    private ActivityComponent activityComponent;

    /**
     * Private, so a Builder can only come from builder().
     */
    private Builder() {
    }

    /**
     * Throws a NullPointerException for null. Skipping this call leaves build to create a default
     * module.
     */
    public Builder humanSearchTreeModule(HumanSearchTreeModule module) {
      this.humanSearchTreeModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ActivityComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public HumanSearchTreeComponent build() {
      if (humanSearchTreeModule == null) {
        this.humanSearchTreeModule = new HumanSearchTreeModule();
      }
      // There is no default ActivityComponent, so build fails here when activityComponent was
      // never called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerHumanSearchTreeComponent(humanSearchTreeModule, activityComponent);
    }
  }
}
