/*
 * Holds two objects. Either they are two fresh hash maps, one of which getMap picks by its flag,
 * or they are tile overlay options paired with the options' f field.
 */
package image.cache;

import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.HashMap;
import java.util.Map;

public final class MapPair
{

    public final Object first;

    public final Object second;

    public MapPair()
    {
        first = new HashMap();
        second = new HashMap();
    }

	public Map getMap(boolean usedForNeverEvictedResources)
	{
		// true selects second; false selects first.
		return (Map) (usedForNeverEvictedResources ? second : first);
	}

    public MapPair(TileOverlayOptions options) {
        this.second = options;
        this.first = options.f;
    }

}
