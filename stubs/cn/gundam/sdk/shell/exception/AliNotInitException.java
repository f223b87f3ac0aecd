/*
 * Stand-in for the UC game SDK, which can't be had here (see README). Not the real SDK.
 */
package cn.gundam.sdk.shell.exception;

/**
 * Thrown when an SDK call comes before a successful initSdk.
 */
public class AliNotInitException extends Exception {
	public AliNotInitException(String message) {
		super(message);
	}
}
