// Stand-in for the iFlytek speech SDK's InitListener (only passed as null by the app).
package com.iflytek.cloud;

/**
 * Declares no onInit(int) callback, unlike the iFlytek SDK's InitListener, which reports the
 * engine's start-up code through it.
 */
public interface InitListener {
}
