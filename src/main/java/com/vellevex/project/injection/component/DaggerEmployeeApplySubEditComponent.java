/*
 * Injects EmployeeApplySubEditActivity with a presenter. A Builder gathers a required
 * ActivityComponent and an optional module, and build supplies a default module before
 * constructing the component. inject calls injectActivity, which gets its presenter from
 * createPresenter. createPresenter runs the factory's instance through injectPresenter, setting
 * the model first and the lifecycle provider second. The model comes from EmployeeApplyEditSubMod
 * passed through the module's provide method. No object is reused between injections.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.activity.BaseMvpActivity_MembersInjector;
import com.vellevex.project.injection.module.EmployeeApplySubEditModule;
import com.vellevex.project.injection.module.EmployeeApplySubEditModule_ProvideServiceFactory;
import com.vellevex.project.ui.activity.EmployeeApply.activity.EmployeeApplySubEditActivity;
import com.vellevex.project.ui.activity.EmployeeApply.mvp.contract.EmployeeApplySubEditContract;
import com.vellevex.project.ui.activity.EmployeeApply.mvp.model.EmployeeApplyEditSubMod;
import com.vellevex.project.ui.activity.EmployeeApply.mvp.presenter.EmployeeApplySubEditPresenter;
import com.vellevex.project.ui.activity.EmployeeApply.mvp.presenter.EmployeeApplySubEditPresenter_Factory;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

public final class DaggerEmployeeApplySubEditComponent implements EmployeeApplySubEditComponent {
	private final ActivityComponent activityComponent;
	private final EmployeeApplySubEditModule module;
	
	public static final class Builder {
		private EmployeeApplySubEditModule module;
		private ActivityComponent activityComponent;
		public EmployeeApplySubEditComponent build(){
			if(module == null) {
				this.module = new EmployeeApplySubEditModule();
			}
			// Throws IllegalStateException if activityComponent was never set. That component is
			// needed later for every lifecycle provider lookup.
			Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
			return new DaggerEmployeeApplySubEditComponent(module, activityComponent);
		}
		public Builder employeeApplySubEditModule(EmployeeApplySubEditModule module) {
			// Null throws NullPointerException at once. The default module applies only when
			// employeeApplySubEditModule is never called.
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
	public void inject(EmployeeApplySubEditActivity activity) {
		injectActivity(activity);
	}
	private EmployeeApplySubEditPresenter createPresenter() {
		// The presenter comes from the factory bare and is completed by injectPresenter before
		// being returned.
		return injectPresenter(EmployeeApplySubEditPresenter_Factory.create());
	}
	private EmployeeApplySubEditContract.Model createModel() {
		return EmployeeApplySubEditModule_ProvideServiceFactory.provideEmployeeApplySubEditModel(module, new EmployeeApplyEditSubMod());
	}
	
	private DaggerEmployeeApplySubEditComponent(
		EmployeeApplySubEditModule module,
		ActivityComponent activityComponent) {
		
		this.module = module;
		this.activityComponent = activityComponent;
		    
	}
	private EmployeeApplySubEditActivity injectActivity(EmployeeApplySubEditActivity activity) {
		// The presenter stored here is already complete. Its model and lifecycle provider were set
		// inside createPresenter.
		BaseMvpActivity_MembersInjector.injectPresenter(activity, createPresenter());
		return activity;
	}
	private EmployeeApplySubEditPresenter injectPresenter(EmployeeApplySubEditPresenter instance) {
		// A new EmployeeApplyEditSubMod model is built here for each presenter. Null from
		// getLifecycleProvider on the next line aborts the injection with NullPointerException.
		BasePresenter_MembersInjector.injectModel(instance, createModel());
		BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.<LifecycleProvider>checkNotNull(
			activityComponent.getLifecycleProvider(), 
			"Cannot return null from a non-@Nullable component method"));
		return instance;
	}
}
