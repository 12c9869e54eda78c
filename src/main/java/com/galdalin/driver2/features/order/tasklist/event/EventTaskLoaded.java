/*
 * Immutable event value that carries a single count of pickup tasks, fixed at construction.
 */
package com.galdalin.driver2.features.order.tasklist.event;

public class EventTaskLoaded {
    private final int taskPickupCount;

    public EventTaskLoaded(int taskPickupCount) {
        this.taskPickupCount = taskPickupCount;
    }

    public int getTaskPickupCount() {
        return taskPickupCount;
    }
}
