/*
 * Builds the dependencies for an EvalutePersonalListFragment. The Builder gathers an
 * EvalutePersonalListMoudel and an ActivityComponent, and build returns the component. inject then
 * builds an EvalutePersonalListPresenter and fills in its model and its lifecycle provider, in
 * that order, before handing it to the fragment. Each inject call creates its own presenter and
 * model; nothing is kept between calls except the module and the ActivityComponent.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.vellevex.project.injection.module.EvalutePersonalListMoudel;
import com.vellevex.project.injection.module.EvalutePersonalListMoudel_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.EvalutePersonalListContract;
import com.vellevex.project.mvp.model.EvalutePersonalListMod;
import com.vellevex.project.mvp.presenter.EvalutePersonalListPresenter;
import com.vellevex.project.mvp.presenter.EvalutePersonalListPresenter_Factory;
import com.vellevex.project.ui.fragment.EvalutePersonalListFragment;

import dagger.internal.Preconditions;

public final class DaggerEvalutePersonalListComponent implements EvalutePersonalListComponent {
  private final ActivityComponent activityComponent;

  /**
   * Used by every getModel call. build never passes null here, because it falls back to a new
   * EvalutePersonalListMoudel.
   */
  private final EvalutePersonalListMoudel evalutePersonalListMoudel;

  private DaggerEvalutePersonalListComponent(EvalutePersonalListMoudel evalutePersonalListMoudelParam, ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
    this.evalutePersonalListMoudel = evalutePersonalListMoudelParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new EvalutePersonalListMod is created per call and routed through the module's provide
   * method, which decides the model object that is actually injected.
   */
  private EvalutePersonalListContract.Model getModel() {
    return EvalutePersonalListMoudel_ProvideServiceFactory.provideEvalutePersonalListModel(evalutePersonalListMoudel, new EvalutePersonalListMod());
  }

  private EvalutePersonalListPresenter getEvalutePersonalListPresenter() {
    return injectEvalutePersonalListPresenter(EvalutePersonalListPresenter_Factory.newEvalutePersonalListPresenter());
  }

  private EvalutePersonalListPresenter injectEvalutePersonalListPresenter(EvalutePersonalListPresenter instance) {
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    // The lifecycle provider is read from activityComponent at each injection and is not stored in
    // this class. A null result aborts injection with a NullPointerException.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(EvalutePersonalListFragment evalutePersonalListFragment) {
    // Nothing is returned. The fragment is changed in place, and calling inject again gives it
    // another newly built presenter.
    injectEvalutePersonalListFragment(evalutePersonalListFragment);
  }

  private EvalutePersonalListFragment injectEvalutePersonalListFragment(EvalutePersonalListFragment instance) {
    BaseMvpFragment_MembersInjector.injectPresenter(instance, getEvalutePersonalListPresenter());
    return instance;
  }

  public static final class Builder {
    private EvalutePersonalListMoudel evalutePersonalListMoudel;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * A null argument is rejected at once with a NullPointerException. Leaving this setter
     * uncalled is allowed, because build supplies a module.
     */
    public Builder evalutePersonalListMoudel(EvalutePersonalListMoudel moudel) {
      this.evalutePersonalListMoudel = Preconditions.checkNotNull(moudel);
      return this;
    }

    public Builder activityComponent(ActivityComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public EvalutePersonalListComponent build() {
      // A default module is created only when the setter was never called, so a module passed in
      // explicitly is always kept.
      if (evalutePersonalListMoudel == null) {
        this.evalutePersonalListMoudel = new EvalutePersonalListMoudel();
      }
      // Fails with IllegalStateException when activityComponent was not called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerEvalutePersonalListComponent(evalutePersonalListMoudel, activityComponent);
    }
  }
}
