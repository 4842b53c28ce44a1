/*
 * Wires EvaluteListSubFragment to a presenter, injecting a fragment rather than an activity. The
 * Builder still needs an ActivityComponent and takes an optional module, creating a default in
 * build. inject makes a presenter from its factory and gives it a model from the module and a
 * lifecycle provider from the activity component. It then stores the presenter in the fragment
 * through the base fragment's member injector. Each injection gets a new presenter and model.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.vellevex.project.injection.module.EvaluteListModule;
import com.vellevex.project.injection.module.EvaluteListModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.EvaluteListSubContract;
import com.vellevex.project.mvp.model.EvaluteListMod;
import com.vellevex.project.mvp.presenter.EvaluteListPresenter;
import com.vellevex.project.mvp.presenter.EvaluteListPresenter_Factory;
import com.vellevex.project.ui.fragment.EvaluteListSubFragment;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerEvaluteListComonent implements EvaluteListComonent {
	private final ActivityComponent activityComponent;
	private final EvaluteListModule module;
	
	public static final class Builder {
		private EvaluteListModule module;
		private ActivityComponent activityComponent;
		public EvaluteListComonent build(){
			if(module == null) {
				this.module = new EvaluteListModule();
			}
			// Build fails with IllegalStateException without an activity component, even though
			// the inject target is a fragment.
			Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
			return new DaggerEvaluteListComonent(module, activityComponent);
		}
		public Builder evaluteListModule(EvaluteListModule module) {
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
	public void inject(EvaluteListSubFragment fragment) {
		// Each call replaces the fragment's presenter with a newly built one.
		injectFragment(fragment);
	}
	private EvaluteListPresenter createPresenter() {
		return injectPresenter(EvaluteListPresenter_Factory.create());
	}
	private EvaluteListSubContract.Model createModel() {
		return EvaluteListModule_ProvideServiceFactory.provideEvaluteListSubModel(module, new EvaluteListMod());
	}
	
	private DaggerEvaluteListComonent(
		EvaluteListModule module,
		ActivityComponent activityComponent) {
		
		this.module = module;
		this.activityComponent = activityComponent;
		    
	}
	private EvaluteListSubFragment injectFragment(EvaluteListSubFragment fragment) {
		// Uses the base fragment's member injector. The presenter is already complete when it
		// arrives here.
		BaseMvpFragment_MembersInjector.injectPresenter(fragment, createPresenter());
		return fragment;
	}
	private EvaluteListPresenter injectPresenter(EvaluteListPresenter instance) {
		BasePresenter_MembersInjector.injectModel(instance, createModel());
		// The lifecycle provider comes from the activity component, not from the fragment. A null
		// result throws NullPointerException after the model was already set.
		BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.<LifecycleProvider>checkNotNull(
			activityComponent.getLifecycleProvider(), 
			"Cannot return null from a non-@Nullable component method"));
		return instance;
	}
}
