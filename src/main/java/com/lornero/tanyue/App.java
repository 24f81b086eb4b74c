/*
 * Creates process-wide singletons in onCreate and exposes them as statics, so they exist before
 * any activity runs.
 */
package com.lornero.tanyue;

import android.app.Application;
import android.content.Context;

import com.iflytek.cloud.SpeechSynthesizer;
import com.lornero.tanyue.utils.Constants;
import com.tencent.tauth.Tencent;

/**
 * The application: keeps the app context and the shared QQ and speech instances.
 */
public class App extends Application {
    private static Context context;

    public static Tencent tencent;

    public static SpeechSynthesizer speechSynthesizer;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        tencent = Tencent.createInstance(Constants.QQ_APPID, context);
        // The second argument is null, so no init listener is told when the synthesizer is ready.
        speechSynthesizer = SpeechSynthesizer.createSynthesizer(context, null);
    }
}
