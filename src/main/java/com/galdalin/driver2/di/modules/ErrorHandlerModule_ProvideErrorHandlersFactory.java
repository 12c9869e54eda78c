/*
 * Dagger factory for ErrorHandlerDependency: it keeps providers for the location and session
 * handlers and, on each get(), resolves both and passes them to
 * ErrorHandlerModule.provideErrorHandlers, which assembles a new handler chain around them. The
 * factory holds no built object, so each call yields a separate chain.
 */
package com.galdalin.driver2.di.modules;

import com.galdalin.driver2.utils.errors.ErrorHandlerDependency;
import com.galdalin.driver2.utils.errors.parts.LocationErrorHandler;
import com.galdalin.driver2.utils.errors.parts.SessionErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ErrorHandlerModule_ProvideErrorHandlersFactory implements Factory<ErrorHandlerDependency> {
  private final ErrorHandlerModule module;

  private final Provider<LocationErrorHandler> locationErrorHandlerProvider;

  private final Provider<SessionErrorHandler> sessionErrorHandlerProvider;

  /**
   * All three arguments are only checked by assert, which runs only when assertions are enabled; a
   * null provider otherwise stays until get() dereferences it.
   */
  public ErrorHandlerModule_ProvideErrorHandlersFactory(ErrorHandlerModule module, Provider<LocationErrorHandler> locationErrorHandlerProvider, Provider<SessionErrorHandler> sessionErrorHandlerProvider) {  
    assert module != null;
    this.module = module;
    assert locationErrorHandlerProvider != null;
    this.locationErrorHandlerProvider = locationErrorHandlerProvider;
    assert sessionErrorHandlerProvider != null;
    this.sessionErrorHandlerProvider = sessionErrorHandlerProvider;
  }

  @Override 
  public ErrorHandlerDependency get() {  
    // Java evaluates arguments left to right, so the location handler is requested before the
    // session handler.
    return Preconditions.checkNotNull(
        module.provideErrorHandlers(locationErrorHandlerProvider.get(), sessionErrorHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ErrorHandlerDependency> create(ErrorHandlerModule module, Provider<LocationErrorHandler> locationErrorHandlerProvider, Provider<SessionErrorHandler> sessionErrorHandlerProvider) {  
    return new ErrorHandlerModule_ProvideErrorHandlersFactory(module, locationErrorHandlerProvider, sessionErrorHandlerProvider);
  }
}
