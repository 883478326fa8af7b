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
        // Each map call is synchronized; iterating still needs a lock on the map. LinkedHashMap
        // keeps insertion order.
        Map map = Collections.synchronizedMap(new LinkedHashMap());
        map.getClass();
        streamMap = map;
        Map map1 = Collections.synchronizedMap(new LinkedHashMap());
        map1.getClass();
        this.sourceMap = map1;
    }
}
