/*
 * Stand-in for the UC game SDK, which can't be had here (see README). Not the real SDK.
 */
package cn.gundam.sdk.shell.even;

/**
 * Base of the receivers that UCGameSdk hands its events to, through their @Subscribe methods.
 */
public abstract class SDKEventReceiver {
}
