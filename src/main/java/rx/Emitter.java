/*
 * An Observer that also accepts a Subscription, with BackpressureMode naming overflow strategies.
 */
package rx;

public interface Emitter<T> extends Observer<T> {
	void setSubscription(Subscription s);

	enum BackpressureMode { NONE, ERROR, BUFFER, DROP, LATEST }
}
