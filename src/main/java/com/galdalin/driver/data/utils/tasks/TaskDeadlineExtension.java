/*
 * Sorts a task into a deadline state by comparing the current time with two instants. The first is
 * the task's deadline, parsed by TaskExtension.formatDeadline. The second is an earlier warning
 * point, found by subtracting hours that depend on the task type and on the trip type of the first
 * order. Past the deadline gives OVER, past the warning point gives NEAR, and anything else gives
 * FAR.
 */
package com.galdalin.driver.data.utils.tasks;

import com.galdalin.driver.data.model.orders.TripType;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver.data.utils.Strings;

import java.util.Calendar;
import java.util.Date;

public class TaskDeadlineExtension {
    public static DeadlineMode getDeadlineMode(Task task) {
        DeadlineMode deadlineMode;

        // A task with no deadline returns FAR without reading its orders, so the
        // IllegalStateException that getTripType throws for an empty order list cannot happen on
        // this path.
        if (Strings.isEmpty(task.getDeadline())) {
            deadlineMode = DeadlineMode.FAR;
        } else {
            TripType tripType = TaskExtension.getTripType(task);
            TaskType taskType = task.getTaskType();
            Date taskDate = TaskExtension.formatDeadline(task.getDeadline());

            Calendar taskCalendarDeadline = getDeadlineCalendar(taskDate);
            Calendar taskCalendarAlmostDeadline = getAlmostDeadlineCalendar(taskType, tripType, taskDate);
            Calendar calendar = Calendar.getInstance();

            // The OVER test must come first because the warning point is never later than the
            // deadline. Calendar.after is strict, so a time exactly equal to the deadline is not
            // OVER.
            if (calendar.after(taskCalendarDeadline)) {
                deadlineMode = DeadlineMode.OVER;
            } else if (calendar.after(taskCalendarAlmostDeadline)) {
                deadlineMode = DeadlineMode.NEAR;
            } else {
                deadlineMode = DeadlineMode.FAR;
            }
        }
        return deadlineMode;
    }

    //---------------------
    //UTIL
    //---------------------
    private static Calendar getDeadlineCalendar(Date taskDate) {
        Calendar deadline = Calendar.getInstance();
        deadline.setTime(taskDate);
        return deadline;
    }

    /**
     * Returns the deadline moved back by 1 to 3 hours. For example, a LASTLEG DROPOFF due at 18:00
     * becomes NEAR after 15:00. Any combination not listed gets no offset, so the warning point
     * equals the deadline and the task goes straight from FAR to OVER.
     */
    private static Calendar getAlmostDeadlineCalendar(TaskType taskType, TripType tripType, Date taskDate) {
        Calendar deadline = Calendar.getInstance();
        deadline.setTime(taskDate);
        if (taskType == TaskType.PICKUP && tripType == TripType.FIRSTLEG) {
            deadline.add(Calendar.HOUR, -1);
        }

        if (taskType == TaskType.DROPOFF && tripType == TripType.FIRSTLEG) {
            deadline.add(Calendar.HOUR, -1);
        }

        if (taskType == TaskType.PICKUP && tripType == TripType.INTERHUB) {
            deadline.add(Calendar.HOUR, -2);
        }

        if (taskType == TaskType.DROPOFF && tripType == TripType.INTERHUB) {
            deadline.add(Calendar.HOUR, -2);
        }

        if (taskType == TaskType.PICKUP && tripType == TripType.LASTLEG) {
            deadline.add(Calendar.HOUR, -2);
        }

        if (taskType == TaskType.DROPOFF && tripType == TripType.LASTLEG) {
            deadline.add(Calendar.HOUR, -3);
        }

        return deadline;
    }
}
