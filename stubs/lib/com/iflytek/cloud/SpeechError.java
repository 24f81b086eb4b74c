// Stand-in for the iFlytek speech SDK's SpeechError (a parameter type only; the stand-in reports none).
package com.iflytek.cloud;

/**
 * Empty in this stub, unlike the SDK's SpeechError, which carries an error code and description.
 */
public class SpeechError {
}
