/*
 * Gives a ConsoleFragment a new ConsolePresenter through Dagger. The Builder holds a module and
 * the parent ActivityComponent until build creates the component. inject runs injectFragment,
 * which gets its presenter from newPresenter only after injectPresenter has set the model and
 * lifecycle provider. Nothing carries over between calls, so each injection makes a new presenter
 * and model.
 */
package com.vellevex.project.injection.component;

import com.vellevex.base.injection.component.ActivityComponent;
import com.vellevex.base.presenter.BasePresenter_MembersInjector;
import com.vellevex.base.ui.fragment.BaseMvpFragment_MembersInjector;
import com.vellevex.project.injection.module.ConsoleModule;
import com.vellevex.project.injection.module.ConsoleModule_ProvideServiceFactory;
import com.vellevex.project.mvp.contract.ConsoleContract;
import com.vellevex.project.mvp.model.ConsoleMod;
import com.vellevex.project.mvp.presenter.ConsolePresenter;
import com.vellevex.project.mvp.presenter.ConsolePresenter_Factory;
import com.vellevex.project.ui.fragment.ConsoleFragment;

import dagger.internal.Preconditions;

public final class DaggerConsoleComponent implements ConsoleComponent {
    private final ConsoleModule module;

    /**
     * The lifecycle provider comes from here and is read again on each injection.
     */
    private final ActivityComponent activityComponent;

    private DaggerConsoleComponent(ConsoleModule module, ActivityComponent activityComponent) {

        this.module = module;
        this.activityComponent = activityComponent;

    }

    public static Builder builder() {
        return new Builder();
    }

    private ConsolePresenter newPresenter() {
        // Returns the factory's presenter only after injectPresenter has wired it.
        return injectPresenter(ConsolePresenter_Factory.newInstance());
    }

    private ConsoleFragment injectFragment(ConsoleFragment instance) {
        // The fragment receives a presenter that already has its model and lifecycle provider.
        BaseMvpFragment_MembersInjector.injectPresenter(instance,
                newPresenter());
        return instance;
    }

    private ConsoleContract.Model createModel() {
        // A new ConsoleMod is built on each call and passed to the module's provide method, whose
        // result is the model.
        return ConsoleModule_ProvideServiceFactory.provideConsoleService(this.module, new ConsoleMod());
    }

    private ConsolePresenter injectPresenter(ConsolePresenter instance) {
        BasePresenter_MembersInjector.injectModel(instance, this.createModel());
        // A null lifecycle provider throws NullPointerException with this message, so the fragment
        // is left without a presenter.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance,
                Preconditions.checkNotNull(this.activityComponent.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(ConsoleFragment fragment) {
        injectFragment(fragment);
    }

    public static final class Builder {
        private ConsoleModule module;

        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder consoleModule(ConsoleModule module) {
            // Null throws immediately. The default consoleModule is used only when this setter is
            // skipped.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        public ConsoleComponent build() {
            if (module == null) {
                // The default stays in the builder, so building again reuses the same module.
                this.module = new ConsoleModule();
            }
            // Throws IllegalStateException if activityComponent was never set; it has no default.
            Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
            return new DaggerConsoleComponent(module, activityComponent);
        }
    }
}
