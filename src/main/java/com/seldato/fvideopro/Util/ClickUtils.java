/*
 * Looks up the audio service from the caller's context on every call and asks it to play the
 * standard key-click effect.
 */
package com.seldato.fvideopro.Util;

import android.content.Context;
import android.media.AudioManager;

public class ClickUtils {
    /**
     * Tap feedback: the system's click sound.
     */
    public static void Click(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
    }
}
