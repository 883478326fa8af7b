/*
 * Pairs one SoundPool with two insertion-ordered maps, each wrapped by Collections.synchronizedMap
 * so that single calls lock on the wrapper; iterating over them still requires holding that lock.
 */
package unnamed;

import android.media.SoundPool;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SoundPoolHolder {
    public final Map sourceMap;
    public final SoundPool soundPool;
    public final Map streamMap;

    public SoundPoolHolder(SoundPool soundPool) {
        this.soundPool = soundPool;
        streamMap = Collections.synchronizedMap(new LinkedHashMap());
        this.sourceMap = Collections.synchronizedMap(new LinkedHashMap());
    }
}
