/*
 * Callback for a source that produces no values, with onCompleted signalling normal completion.
 */
package rx;

public interface CompletableEmitter {
	void onCompleted();
}
