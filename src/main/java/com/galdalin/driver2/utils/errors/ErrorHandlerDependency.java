/*
 * Holds the ordered list of parts that ErrorHandler walks. Order of addPart calls is the order the
 * parts run in.
 */
package com.galdalin.driver2.utils.errors;

import com.galdalin.driver2.utils.errors.parts.ErrorHandlerPart;

import java.util.ArrayList;
import java.util.List;

public class ErrorHandlerDependency {

    private final List<ErrorHandlerPart> parts;

    public ErrorHandlerDependency() {
        parts = new ArrayList<>();
    }

    public void addPart(ErrorHandlerPart part) {
        parts.add(part);
    }

    /**
     * Returns the backing list itself, so parts added later are seen by subsequent handleError
     * runs.
     */
    public List<ErrorHandlerPart> getParts() {
        return parts;
    }
}
