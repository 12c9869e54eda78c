/*
 * Turns each EventTaskRefresh on the bus into a sequence of task list states: cached tasks marked
 * loading, then fetched tasks, then loading off. Each state is both emitted downstream and posted
 * back to the bus, so other listeners see the same states.
 */
package com.galdalin.driver2.features.order.tasklist.usecases;

import com.galdalin.driver.data.manager.tasks.TaskDataManager;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.events.EventTaskRefresh;
import com.galdalin.driver2.features.order.tasklist.event.EventTaskListState;
import com.galdalin.driver2.utils.errors.ErrorHandler;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class LoadTaskUseCase {
  private final RxBus bus;
  private final TaskDataManager dataManager;

  @Inject
  public LoadTaskUseCase(RxBus bus, TaskDataManager taskDataManager) {
    this.bus = bus;
    this.dataManager = taskDataManager;
  }

  public Observable<EventTaskListState> execute() {
    // switchMap drops the sequence still running for an older refresh when a new refresh arrives;
    // retry then resubscribes after any error, once the error state has been posted and handled,
    // so later refresh events still trigger loads.
    return bus.filteredObservable(EventTaskRefresh.class)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .switchMap(eventTaskRefresh -> getSequenceOfState())
        .doOnNext(bus::post)
        .doOnError(throwable -> bus.post(EventTaskListState.error(throwable)))
        .doOnError(ErrorHandler::handleError)
        .retry();
  }

  private Observable<EventTaskListState> getSequenceOfState() {
    return Observable.concat(
        getLocalTask(),
        getTaskList(),
        Observable.just(EventTaskListState.loading(false)));
  }

  private Observable<EventTaskListState> getLocalTask() {
    return dataManager.getLocalTask()
        .map(tasks -> new EventTaskListState(true, tasks, null));
  }

  private Observable<EventTaskListState> getTaskList() {
    return dataManager.getTaskList()
        .map(EventTaskListState::content);
  }
}
