/*
 * Exposes the error-handler dependency to any component that extends this interface.
 */
package com.galdalin.driver2.di.components.parts;

import com.galdalin.driver2.utils.errors.ErrorHandlerDependency;

public interface ErrorHandlerComponent {
    ErrorHandlerDependency errorHandlerDependency();
}
