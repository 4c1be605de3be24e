package com.google.android.gms.maps.model;

/**
 * Stand-in for Play services maps' TileOverlayOptions (not served), with only the field that
 * image.cache.MapPair reads.
 */
public final class TileOverlayOptions {
    public Object f;
}
