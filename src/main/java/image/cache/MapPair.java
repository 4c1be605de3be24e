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
        super();
        Map map = new HashMap();
        first = map;
        map = new HashMap();
        second = map;
    }

	/**
	 * true selects second and false selects first. Either one is cast to Map.
	 */
	public Map getMap(boolean usedForNeverEvictedResources)
	{
		Object map;
		if (usedForNeverEvictedResources)
			map = second;
		else
			map = first;
		return (Map)map;
	}

    /**
     * Here second holds the options object, not a Map.
     */
    public MapPair(TileOverlayOptions options) {
        this.second = options;
        this.first = options.f;
    }

}
