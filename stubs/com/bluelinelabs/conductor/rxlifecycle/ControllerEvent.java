// Stand-in for conductor-rxlifecycle's ControllerEvent: the lifecycle events of a Conductor Controller.
package com.bluelinelabs.conductor.rxlifecycle;

public enum ControllerEvent {
    CREATE,
    CONTEXT_AVAILABLE,
    CREATE_VIEW,
    ATTACH,
    DETACH,
    DESTROY_VIEW,
    CONTEXT_UNAVAILABLE,
    DESTROY
}
