package com.galdalin.driver2.di.modules;

import com.bluelinelabs.conductor.Controller;

import dagger.Module;
import dagger.Provides;

/**
 * provide controller dependencies
 */
@Module
public class ControllerModule {

    /**
     * controller who requested the injection
     */
    private final Controller controller;

    /**
     * constructor
     *
     * @param controller controller who requested injection
     */
    public ControllerModule(Controller controller) {
        // This module belongs to one controller and hands back that same instance, so a new module
        // is needed for each injected controller.
        this.controller = controller;
    }

    /**
     * controller provider
     *
     * @return controller who requested injection
     */
    @Provides
    Controller provideController() {
        return controller;
    }
}
