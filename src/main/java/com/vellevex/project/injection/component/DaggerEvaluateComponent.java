/*
 * Builds EvaluateActivity's presenter each time inject is called. The Builder needs an
 * ActivityComponent and accepts an optional module, substituting a default in build. The presenter
 * is created by its factory and given a model from the module and a lifecycle provider from the
 * activity component. Only after that is it stored in the activity, so the activity never sees a
 * partly injected presenter.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.EvaluateModule;
import com.vellevex.project.injection.module.EvaluateModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.EvaluateContract;
import com.vellevex.project.mvp.model.EvaluateMod;
import com.vellevex.project.mvp.presenter.EvaluatePresenter;
import com.vellevex.project.mvp.presenter.EvaluatePresenter_Factory;
import com.vellevex.project.ui.activity.EvaluateActivity;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerEvaluateComponent implements EvaluateComponent {
	private final ActivityComponent activityComponent;
	private final EvaluateModule module;
	
	public static final class Builder {
		private EvaluateModule module;
		private ActivityComponent activityComponent;
		public EvaluateComponent build(){
			if(module == null) {
				this.module = new EvaluateModule();
			}
			// build throws IllegalStateException if activityComponent was never called.
			Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
			return new DaggerEvaluateComponent(module, activityComponent);
		}
		/**
		 * Optional. Null throws NullPointerException, and leaving this uncalled makes build create
		 * a default EvaluateModule.
		 */
		public Builder evaluateModule(EvaluateModule module) {
			this.module = Preconditions.checkNotNull(module);
			return this;
		}
		public Builder activityComponent(ActivityComponent component) {
			this.activityComponent = Preconditions.checkNotNull(component);
			return this;
		}
		private Builder(){}
	}
	public static Builder builder() {
		return new Builder();
	}
	@Override
	public void inject(EvaluateActivity activity) {
		injectActivity(activity);
	}
	private EvaluatePresenter createPresenter() {
		// Returns a new presenter on every call, with model and lifecycle provider set by
		// injectPresenter.
		return injectPresenter(EvaluatePresenter_Factory.create());
	}
	private EvaluateContract.Model createModel() {
		return EvaluateModule_ProvideServiceFactory.provideEvaluateModel(module, new EvaluateMod());
	}
	
	private DaggerEvaluateComponent(
		EvaluateModule module,
		ActivityComponent activityComponent) {
		
		this.module = module;
		this.activityComponent = activityComponent;
		    
	}
	private EvaluateActivity injectActivity(EvaluateActivity activity) {
		// The activity gets its presenter through the base activity's member injector only after
		// createPresenter has finished.
		BaseMvpActivity_MembersInjector.injectPresenter(activity, createPresenter());
		return activity;
	}
	private EvaluatePresenter injectPresenter(EvaluatePresenter instance) {
		// Sets the model from a new EvaluateMod passed through the module. Then it sets the
		// lifecycle provider, which must not be null or NullPointerException is thrown.
		BasePresenter_MembersInjector.injectModel(instance, createModel());
		BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.<LifecycleProvider>checkNotNull(
			activityComponent.getLifecycleProvider(), 
			"Cannot return null from a non-@Nullable component method"));
		return instance;
	}
}
