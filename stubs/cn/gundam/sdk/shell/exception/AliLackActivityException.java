/*
 * Stand-in for the UC game SDK, which can't be had here (see README). Not the real SDK.
 */
package cn.gundam.sdk.shell.exception;

/**
 * Thrown when an SDK call gets no activity.
 */
public class AliLackActivityException extends Exception {
	public AliLackActivityException(String message) {
		super(message);
	}
}
